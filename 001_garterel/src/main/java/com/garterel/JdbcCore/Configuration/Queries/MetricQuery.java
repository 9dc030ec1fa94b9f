/*
 * Turns JDBC result rows into resources keyed by unique id, one resource per row. parseResult
 * picks the layout: column-based rows are parsed directly, and row-based results first pass
 * through convertRowBasedResult. Each row's mapped columns become metrics, then each constant
 * field that passes its filters is added. The metrics are then wrapped either through a registered
 * ExUno resource definition or directly as an ExUnoResource.
 */
package com.garterel.JdbcCore.Configuration.Queries;

import com.garterel.JdbcCore.Configuration.Field;
import com.garterel.JdbcCore.Configuration.Query;
import com.garterel.JdbcCore.Configuration.ResourceKind;
import com.garterel.exuno.common.DefinitionNotFoundException;
import com.garterel.exuno.common.KeyNotSpecifiedException;
import com.garterel.exuno.definition.ExUnoDefinition;
import com.garterel.exuno.definition.IResourceDefinition;
import com.garterel.exuno.logging.ExUnoLogger;
import com.garterel.exuno.result.ExUnoResource;
import com.garterel.exuno.result.IMetric;
import com.garterel.exuno.result.IResource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MetricQuery extends Query {
    @Override
    public Map<String, IResource> parseResult(List<Map<String, Object>> result, Map<String, ?> executionFlags, ResourceKind resourceKind, boolean useExUnoDefinitions ) {
        // A null or unrecognised layout falls through to the exception below; the match ignores
        // case, so COLUMN_BASED is accepted.
        if(metricLayout != null){
            if(metricLayout.equalsIgnoreCase("column_based")){
                return parseColumnBasedResult(result, executionFlags, resourceKind, useExUnoDefinitions);
            }
            else if(metricLayout.equalsIgnoreCase("row_based")){
                // Row-based conversion is only attempted when both nameColumn and valueColumn are
                // set.
                if(nameColumn == null || valueColumn == null){
                    throw new IllegalStateException("Query attributes nameColumn and nameValue must exist when " +
                            "metricLayout is 'row_based'");
                }

                return parseColumnBasedResult(convertRowBasedResult(result), executionFlags, resourceKind, useExUnoDefinitions);
            }
        }

        throw new IllegalStateException("Query attribute metricLayout must exist and be either 'column_based' or " +
                "'row_based'");
    }

    protected Map<String, IResource> parseColumnBasedResult(List<Map<String, Object>> result, Map<String, ?> executionFlags, ResourceKind resourceKind, boolean useExUnoDefinitions){
        Map<String, IResource> resources = new HashMap<>();

        for(Map<String, Object> row : result){
            List<IMetric> metrics = new ArrayList<>();
            Date timestamp = getDate(row);
            // Stays empty when neither a column nor a constant field matches the resource kind's
            // name key.
            String resourceName = "";

            for(String fieldName : row.keySet()){
                Field field = getFieldByKey(fieldName);
                Object metricValue = row.get(fieldName);
                // Columns without a configured Field, and null cell values, are skipped without
                // producing a metric.
                if(field != null && metricValue != null){
                    Boolean isKey = resourceKind.getKeys().contains(fieldName);

                    // The column whose name equals the resource kind's name key supplies the
                    // resource name, besides being a metric.
                    if(resourceKind.getName().equals(fieldName)){
                        resourceName = metricValue.toString();
                    }

                    Set<String> tags = field.getTags();
                    // A null tag set is replaced by an empty one so the query tag can be added;
                    // query name sales adds q_sales.
                    if(tags == null){
                        tags = new HashSet<>();
                    }

                    if(name != null){
                        tags.add("q_" + name);
                    }

                    // With definitions, the metric is built from the resource kind, field, value
                    // and timestamp alone; the key flag and tags are only passed on the other
                    // path.
                    if(useExUnoDefinitions){
                        IMetric metric = createExUnoMetric(
                                resourceKind.getResourceKind(),
                                field,
                                metricValue,
                                timestamp);

                        // A null metric from either builder is dropped rather than added to the
                        // list.
                        if(metric != null){
                            metrics.add(metric);
                        }
                    }
                    else{
                        IMetric metric = createExUnoMetric(field, metricValue, isKey, timestamp, tags);
                        if(metric != null){
                            metrics.add(metric);
                        }
                    }
                }
            }

            // Constant fields run after the row's columns, so a constant matching the name key
            // overrides a name taken from a column.
            for(Field field : getFields()){
                // Only fields with a constant value whose filters pass for the current execution
                // flags contribute here.
                if(field.getConstantValue() != null && field.shouldCollect(executionFlags)){
                    Boolean isKey = resourceKind.getKeys().contains(field.getResultKey());

                    // this allows users to reference values set as execution flags in their constant field values.
                    // (note, we do not do this for the metric names of measured fields)
                    String value = replacePlaceholders(field.getConstantValue(), executionFlags);

                    // A constant that resolves to an empty string after placeholder replacement
                    // produces no metric and cannot set the name.
                    if(value.equals("")){
                        continue;
                    }

                    if(resourceKind.getName().equals(field.getResultKey())){
                        resourceName = value;
                    }

                    if(useExUnoDefinitions){
                        IMetric metric = createExUnoMetric(resourceKind.getResourceKind(), field, value, timestamp);
                        if(metric != null){
                            metrics.add(metric);
                        }
                    }
                    else {
                        IMetric metric = createExUnoMetric(field, value, isKey, timestamp, field.getTags());
                        if(metric != null){
                            metrics.add(metric);
                        }
                    }
                }
            }

            // The definition is looked up per row by the resource kind's identifier, and that
            // definition builds the resource from the name and collected metrics.
            if(useExUnoDefinitions){
                try {
                    IResourceDefinition resourceDefinition = ExUnoDefinition.getResourceDefinition(resourceKind.getResourceKind());
                    IResource resource = resourceDefinition.toResource(resourceName, (Collection) metrics);
                    // Rows that produce the same unique id overwrite earlier entries in the result
                    // map.
                    resources.put(resource.getUniqueId(), resource);
                }
                // A missing definition or key only skips this resource,
                // so we just log these and continue forward.
                catch (DefinitionNotFoundException dnfe){
                    ExUnoLogger.error("Could not find metric definition for resource type: " + resourceKind);
                }
                catch (KeyNotSpecifiedException e) {
                    ExUnoLogger.error("Key not specified for resource type: " + resourceKind + "\n" + e.getMessage());
                }
            }
            else {
                // Without definitions the resource is assembled directly from the kind, its label,
                // the name and the metrics.
                IResource resource= new ExUnoResource(resourceKind.getResourceKind(),
                        resourceKind.getResourceKindLabel(), resourceName, (Collection) metrics);
                resources.put(resource.getUniqueId(), resource);
            }
        }

        return resources;
    }
}
