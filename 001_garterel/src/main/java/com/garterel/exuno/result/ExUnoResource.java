/*
 * Holds one resource's identity, metrics and events. Metrics are kept by type, and the key metrics
 * among them decide the unique id that relationships and lookups match on. getUniqueId is
 * recomputed on each call, so adding or replacing a key metric after the resource has been related
 * changes its id.
 */
package com.garterel.exuno.result;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A resource with at most one metric per type; adding a metric of a type it has replaces that metric.
 */
public class ExUnoResource implements IResource {
    private final String type;
    private final String typeLabel;
    private final String name;
    /**
     * Keyed by metric type in insertion order; a replaced metric keeps the position of the one it
     * replaced.
     */
    private final Map<String, ExUnoMetric> metrics = new LinkedHashMap<>();
    private final List<ExUnoEvent> events = new ArrayList<>();

    public ExUnoResource(String type, String typeLabel, String name, Collection<ExUnoMetric> metrics){
        this.type = type;
        this.typeLabel = typeLabel;
        this.name = name;
        // Goes through addMetric so that duplicate types in the input collapse, with the last one
        // winning.
        addMetrics(metrics);
    }

    public void addMetric(ExUnoMetric metric){
        metrics.put(metric.getType(), metric);
    }

    public void addMetrics(Collection<? extends ExUnoMetric> metrics){
        for(ExUnoMetric metric : metrics){
            addMetric(metric);
        }
    }

    public void addEvents(Collection<ExUnoEvent> events){
        this.events.addAll(events);
    }

    @Override
    public String getType(){
        return type;
    }

    @Override
    public String getName(){
        return name;
    }

    /**
     * The type, then each key metric as type=value, ordered by type and separated by '|'.
     */
    @Override
    public String getUniqueId(){
        // The TreeMap sorts by metric type, so the id does not depend on the order the metrics
        // were added. Type host with keys port=80 and name=web1 gives "host|name=web1|port=80";
        // with no key metrics the id is just "host".
        Map<String, String> keys = new TreeMap<>();
        for(IMetric key : getKeys()){
            keys.put(key.getType(), key.getStringValue());
        }

        StringBuilder uniqueId = new StringBuilder(type);
        for(Map.Entry<String, String> key : keys.entrySet()){
            uniqueId.append('|').append(key.getKey()).append('=').append(key.getValue());
        }
        return uniqueId.toString();
    }

    @Override
    public Collection<IMetric> getKeys(){
        List<IMetric> keys = new ArrayList<>();
        for(ExUnoMetric metric : metrics.values()){
            if(metric.isKey()){
                keys.add(metric);
            }
        }
        return keys;
    }

    /**
     * Returns a copy, so changing the list leaves the resource unchanged.
     */
    public Collection<IMetric> getMetrics(){
        return new ArrayList<>(metrics.values());
    }

    public List<ExUnoEvent> getEvents(){
        return new ArrayList<>(events);
    }

    @Override
    public ExUnoMetric getMetric(String type){
        return metrics.get(type);
    }

    @Override
    public boolean hasMetric(String type){
        return metrics.containsKey(type);
    }

    @Override
    public String getMetricStringValue(String type){
        return hasMetric(type) ? getMetric(type).getStringValue() : null;
    }

    @Override
    public Number getMetricNumberValue(String type){
        // Always a Double when present, e.g. an int 80 gives 80.0; a non-numeric value gives null.
        return hasMetric(type) ? getMetric(type).getDoubleValue() : null;
    }

    @Override
    public String toString(){
        StringBuilder text = new StringBuilder(typeLabel + " '" + name + "' [" + getUniqueId() + "]");
        for(ExUnoMetric metric : metrics.values()){
            text.append("\n  ").append(metric);
        }
        for(ExUnoEvent event : events){
            text.append("\n  ").append(event);
        }
        return text.toString();
    }
}
