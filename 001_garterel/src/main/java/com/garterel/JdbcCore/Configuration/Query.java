package com.garterel.JdbcCore.Configuration;

import com.garterel.JdbcCore.Configuration.Filters.ContainsFilter;
import com.garterel.JdbcCore.Configuration.Filters.MaxFilter;
import com.garterel.JdbcCore.Configuration.Filters.MaxVersionFilter;
import com.garterel.JdbcCore.Configuration.Filters.MinFilter;
import com.garterel.JdbcCore.Configuration.Filters.MinVersionFilter;
import com.garterel.JdbcCore.ITimeHandler;
import com.garterel.exuno.definition.ExUnoDefinition;
import com.garterel.exuno.logging.ExUnoLogger;
import com.garterel.exuno.result.IMetric;
import com.garterel.exuno.result.IResource;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A query of the queries file: its SQL, the resource kind its rows fill, how its rows are laid out, its filters and
 * error handling, and its fields. Subclasses turn the rows into resources.
 */
public abstract class Query {
    private static final Pattern PLACEHOLDER = Pattern.compile("\\$\\{([^}]*)}");

    protected String name;
    protected String sql;
    protected String resourceKind;
    protected String metricLayout;
    protected String nameColumn;
    protected String valueColumn;
    protected ErrorConfig errorConfig = new ErrorConfig();
    protected List<IFilter> filters = new ArrayList<>();
    protected List<Field> fields = new ArrayList<>();
    protected ITimeHandler timeHandler;

    public abstract Map<String, IResource> parseResult(List<Map<String, Object>> result, Map<String, ?> executionFlags, ResourceKind resourceKind, boolean useExUnoDefinitions);

    /**
     * Reads the query's attributes from its entry in the queries file.
     */
    public void load(Map<String, Object> definition, ITimeHandler timeHandler){
        name = (String) definition.get("name");
        sql = (String) definition.get("sql");
        resourceKind = (String) definition.get("resourceKind");
        metricLayout = (String) definition.get("metricLayout");
        nameColumn = (String) definition.get("nameColumn");
        valueColumn = (String) definition.get("valueColumn");
        errorConfig.setShouldThrow(Boolean.TRUE.equals(definition.get("shouldThrow")));
        filters = toFilters(definition.get("filters"));
        fields = new ArrayList<>();
        if(definition.get("fields") != null){
            for(Map<String, Object> field : (List<Map<String, Object>>) definition.get("fields")){
                fields.add(new Field(field));
            }
        }
        this.timeHandler = timeHandler;
    }

    public String getName(){
        return name;
    }

    public String getSql(){
        return sql;
    }

    public String getResourceKind(){
        return resourceKind;
    }

    public ErrorConfig getErrorConfig(){
        return errorConfig;
    }

    public Iterable<Field> getFields(){
        return fields;
    }

    /**
     * Whether every filter of the query passes; each refusal is logged with its reason.
     */
    public boolean shouldExecute(Map<String, ?> executionFlags){
        for(IFilter filter : filters){
            if(!filter.shouldExecute(executionFlags)){
                ExUnoLogger.debug("Skipping query ", name, ": ", filter.why(executionFlags));
                return false;
            }
        }
        return true;
    }

    protected Date getDate(Map<String, Object> row){
        return timeHandler == null ? new Date() : timeHandler.getDate(row);
    }

    protected Field getFieldByKey(String column){
        for(Field field : fields){
            if(column.equals(field.getResultKey())){
                return field;
            }
        }
        return null;
    }

    /**
     * Pivots name/value rows into one row whose columns are the names.
     */
    protected List<Map<String, Object>> convertRowBasedResult(List<Map<String, Object>> result){
        Map<String, Object> row = new HashMap<>();
        for(Map<String, Object> nameValue : result){
            Object metricName = nameValue.get(nameColumn);
            if(metricName != null){
                row.put(metricName.toString(), nameValue.get(valueColumn));
            }
        }
        return row.isEmpty() ? new ArrayList<>() : List.of(row);
    }

    /**
     * The metric of the field through the resource kind's ExUno definition, read at the timestamp; null when the
     * definition refuses it.
     */
    protected IMetric createExUnoMetric(String resourceKind, Field field, Object value, Date timestamp){
        try {
            return ExUnoDefinition.getResourceDefinition(resourceKind).toMetric(field.getResultKey(), value)
                    .withTimestamp(timestamp);
        }
        catch (Exception e){
            ExUnoLogger.warn("Skipping metric ", field.getResultKey(), " of ", resourceKind, ": ", e.getMessage());
            return null;
        }
    }

    /**
     * The metric of the field through the field's own definition, read at the timestamp and with the tags; null when
     * the value doesn't fit it.
     */
    protected IMetric createExUnoMetric(Field field, Object value, Boolean isKey, Date timestamp, Set<String> tags){
        try {
            return field.toMetricDefinition(isKey).toMetric(field.toValue(value)).withTimestamp(timestamp).withTags(tags);
        }
        catch (Exception e){
            ExUnoLogger.warn("Skipping metric ", field.getResultKey(), " of query ", name, ": ", e.getMessage());
            return null;
        }
    }

    /**
     * Replaces each ${flag} with the execution flag's value, or with nothing when the flag is absent.
     */
    protected String replacePlaceholders(String value, Map<String, ?> executionFlags){
        Matcher matcher = PLACEHOLDER.matcher(value);
        StringBuilder output = new StringBuilder();
        while(matcher.find()){
            Object flag = executionFlags.get(matcher.group(1));
            matcher.appendReplacement(output, Matcher.quoteReplacement(flag == null ? "" : flag.toString()));
        }
        matcher.appendTail(output);
        return output.toString();
    }

    /**
     * Builds the filters of a query or field: each has a type (contains, min, max, min_version or max_version), the
     * execution flag's key and a value.
     */
    static List<IFilter> toFilters(Object definitions){
        List<IFilter> output = new ArrayList<>();
        if(definitions == null){
            return output;
        }
        for(Map<String, Object> filter : (List<Map<String, Object>>) definitions){
            String key = (String) filter.get("key");
            String value = String.valueOf(filter.get("value"));
            String type = (String) filter.get("type");
            switch(type){
                case "contains": output.add(new ContainsFilter(key, value)); break;
                case "min": output.add(new MinFilter(key, value)); break;
                case "max": output.add(new MaxFilter(key, value)); break;
                case "min_version": output.add(new MinVersionFilter(key, value)); break;
                case "max_version": output.add(new MaxVersionFilter(key, value)); break;
                default: throw new IllegalArgumentException("Unknown filter type [" + type + "]");
            }
        }
        return output;
    }
}
