/*
 * Turns the rows of an event query into resources that each carry one event per row. load reads
 * the event's type, label, severity and message column after Query.load has read the shared
 * attributes. getEventDefinition builds the event's definition from these for parseResult and for
 * the collector's description of a resource kind. parseResult identifies each row's resource by
 * the resource kind's name and key columns, so rows naming the same resource share one resource
 * object and their events accumulate on it.
 */
package com.garterel.JdbcCore.Configuration.Queries;

import com.garterel.JdbcCore.Configuration.Field;
import com.garterel.JdbcCore.Configuration.Query;
import com.garterel.JdbcCore.Configuration.ResourceKind;
import com.garterel.JdbcCore.ITimeHandler;
import com.garterel.exuno.definition.EventDefinition;
import com.garterel.exuno.definition.ResourceDefinition;
import com.garterel.exuno.result.ExUnoMetric;
import com.garterel.exuno.result.ExUnoResource;
import com.garterel.exuno.result.IMetric;
import com.garterel.exuno.result.IResource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns each result row into an event on the resource that the row's key columns name. The event's text is the
 * row's messageColumn; its type, label and severity (info, warning or critical) come from the query.
 */
public class EventQuery extends Query {
    private String eventType;
    private String eventLabel;
    private String severity;
    private String messageColumn;

    @Override
    public void load(Map<String, Object> definition, ITimeHandler timeHandler){
        // Query.load must run first, because it fills the fields that parseResult later searches
        // for key columns.
        super.load(definition, timeHandler);
        eventType = (String) definition.get("eventType");
        // Without an eventLabel the type doubles as the label.
        eventLabel = (String) definition.getOrDefault("eventLabel", eventType);
        severity = (String) definition.get("severity");
        messageColumn = (String) definition.get("messageColumn");
    }

    public EventDefinition getEventDefinition(){
        EventDefinition definition = new EventDefinition(eventType, eventLabel);
        // Only "warning" and "critical" change the definition; any other severity, an absent one
        // included, leaves it as constructed.
        if("warning".equals(severity)){
            definition.asWarning();
        }
        else if("critical".equals(severity)){
            definition.asCritical();
        }
        return definition;
    }

    @Override
    public Map<String, IResource> parseResult(List<Map<String, Object>> result, Map<String, ?> executionFlags, ResourceKind resourceKind, boolean useExUnoDefinitions){
        // Built once per call and shared by every row's event, so all events of this query carry
        // the same type, label and severity.
        ResourceDefinition events = new ResourceDefinition(resourceKind.getResourceKind(), resourceKind.getResourceKindLabel())
                .withEventDefinitions(List.of(getEventDefinition()));
        Map<String, IResource> resources = new HashMap<>();

        for(Map<String, Object> row : result){
            List<ExUnoMetric> keys = new ArrayList<>();
            for(String key : resourceKind.getKeys()){
                Field field = getFieldByKey(key);
                // A key column counts only when one of this query's fields has it as resultKey and
                // the row's value is not null. A value the field can't convert makes
                // createExUnoMetric return null, and that key is left out.
                if(field != null && row.get(key) != null){
                    IMetric metric = createExUnoMetric(field, row.get(key), true, getDate(row), field.getTags());
                    if(metric != null){
                        keys.add((ExUnoMetric) metric);
                    }
                }
            }
            // A null or absent name column gives an empty name rather than a failure.
            Object name = row.get(resourceKind.getName());
            ExUnoResource rowResource = new ExUnoResource(resourceKind.getResourceKind(),
                    resourceKind.getResourceKindLabel(), name == null ? "" : name.toString(), keys);
            // Rows with the same uniqueId map to the first row's resource; a later row's resource
            // object is dropped, and only its event is added.
            ExUnoResource resource = (ExUnoResource) resources.computeIfAbsent(rowResource.getUniqueId(), uniqueId -> rowResource);
            // String.valueOf turns a null or missing message column into the text "null".
            resource.addEvents(List.of(events.toEvent(eventType, String.valueOf(row.get(messageColumn)))));
        }
        return resources;
    }
}
