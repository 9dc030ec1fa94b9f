/*
 * Runs the queries of a collector's queries file against a database, gathers their rows into
 * resources, and describes those resources without running anything. QueriesFile.load reads the
 * class-path file and then an optional auxiliary file into resource kinds and into queries keyed
 * by name. collect filters, runs and parses each query in file order, and merge folds resources
 * that share a uniqueId into one. getCollectionResultDefinition and the connection tester reuse
 * QueriesFile but pass no auxiliary file, so they see only the class-path file.
 */
package com.garterel.JdbcCore;

import com.garterel.JdbcCore.Configuration.Field;
import com.garterel.JdbcCore.Configuration.Query;
import com.garterel.JdbcCore.Configuration.ResourceKind;
import com.garterel.JdbcCore.Configuration.Queries.EventQuery;
import com.garterel.JdbcCore.Configuration.Queries.MetricQuery;
import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.definition.CollectionResultDefinition;
import com.garterel.exuno.definition.EventDefinition;
import com.garterel.exuno.definition.ICollectionResultDefinition;
import com.garterel.exuno.definition.IMetricDefinition;
import com.garterel.exuno.definition.ResourceDefinition;
import com.garterel.exuno.logging.ExUnoLogger;
import com.garterel.exuno.request.ConnectionInfo;
import com.garterel.exuno.result.ExUnoCollectionResult;
import com.garterel.exuno.result.ExUnoMetric;
import com.garterel.exuno.result.ExUnoResource;
import com.garterel.exuno.result.IMetric;
import com.garterel.exuno.result.ICollectionResult;
import com.garterel.exuno.result.IResource;
import org.yaml.snakeyaml.Yaml;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Collects resources by running the queries of a collector's queries file, and describes them.
 *
 * The queries file (YAML) lists resourceKinds (resourceKind, label, name: the column that names a resource, keys:
 * its key columns) and queries (name, sql, resourceKind, metricLayout column_based or row_based with nameColumn and
 * valueColumn, optional shouldThrow, filters and fields; type: event for an EventQuery).
 */
public class JdbcCollector {

    public static ICollectionResult collect(JdbcConfiguration configuration, ConnectionInfo connectionInfo,
                                            Map<String, Object> executionFlags, Set<String> excludedQueries,
                                            String auxiliaryFileLocation) throws ExUnoException {
        // The queries file is read anew on every call; nothing is kept between collections.
        QueriesFile queriesFile = QueriesFile.load(configuration, auxiliaryFileLocation);
        JdbcConnectionManager connectionManager = configuration.getConnectionManager(connectionInfo);
        Map<String, IResource> resources = new LinkedHashMap<>();

        // queries is a LinkedHashMap, so queries run in file order. A query replaced by the
        // auxiliary file keeps the position of the one it replaced.
        for(Query query : queriesFile.queries.values()){
            if(excludedQueries.contains(query.getName())){
                ExUnoLogger.debug("Skipping excluded query ", query.getName());
                continue;
            }
            // Query.shouldExecute already logs which filter refused.
            if(!query.shouldExecute(executionFlags)){
                continue;
            }
            // With the query's shouldThrow set, a failure raises ExUnoException and ends the whole
            // collection. Otherwise runQuery logs the failure and returns null, and only this
            // query is skipped.
            List<Map<String, Object>> rows = connectionManager.runQuery(query.getSql(), query.getErrorConfig());
            if(rows == null){
                continue;
            }
            ResourceKind resourceKind = queriesFile.resourceKinds.get(query.getResourceKind());
            // Resources come back keyed by uniqueId, so several queries can add metrics and events
            // to the same resource.
            query.parseResult(rows, executionFlags, resourceKind, configuration.useExUnoDefinitions())
                    .forEach((uniqueId, resource) -> merge(resources, uniqueId, resource));
        }

        ExUnoCollectionResult collectionResult = new ExUnoCollectionResult();
        collectionResult.addResources(resources.values());
        return collectionResult;
    }

    /**
     * One resource definition per resource kind of the queries file, with a metric definition per field of its
     * queries, and an event definition per event query.
     */
    public static ICollectionResultDefinition getCollectionResultDefinition(JdbcConfiguration configuration) throws ExUnoException {
        // No auxiliary file is read here, so the description covers only the class-path file's
        // queries.
        QueriesFile queriesFile = QueriesFile.load(configuration, null);
        CollectionResultDefinition collectionResultDefinition = new CollectionResultDefinition();

        for(ResourceKind resourceKind : queriesFile.resourceKinds.values()){
            Map<String, IMetricDefinition> metricDefinitions = new LinkedHashMap<>();
            List<EventDefinition> eventDefinitions = new ArrayList<>();
            for(Query query : queriesFile.queries.values()){
                // A query belongs to the kind whose type equals its resourceKind.
                if(!resourceKind.getResourceKind().equals(query.getResourceKind())){
                    continue;
                }
                for(Field field : query.getFields()){
                    // putIfAbsent keeps the first definition of a result key, so when two queries
                    // of a kind share a field, the earlier one's label, type and unit win. A field
                    // is a key when its result key is among the kind's key columns.
                    metricDefinitions.putIfAbsent(field.getResultKey(),
                            field.toMetricDefinition(resourceKind.getKeys().contains(field.getResultKey())));
                }
                // Each event query adds its own event definition, even when two of them share an
                // event type.
                if(query instanceof EventQuery){
                    eventDefinitions.add(((EventQuery) query).getEventDefinition());
                }
            }
            collectionResultDefinition.withResourceDefinition(
                    new ResourceDefinition(resourceKind.getResourceKind(), resourceKind.getResourceKindLabel())
                            .withMetricDefinitions(metricDefinitions.values())
                            .withEventDefinitions(eventDefinitions));
        }
        return collectionResultDefinition;
    }

    /**
     * Resources that share a uniqueId are one resource: the later one's metrics and events join the first.
     */
    private static void merge(Map<String, IResource> resources, String uniqueId, IResource resource){
        // putIfAbsent returns the resource already stored under the id, or null when there is
        // none. In the null case the incoming resource itself becomes the stored one.
        ExUnoResource existing = (ExUnoResource) resources.putIfAbsent(uniqueId, resource);
        if(existing != null){
            // When a resource was already stored, the incoming one is not stored; its metrics and
            // events are added to the stored one instead.
            for(IMetric metric : ((ExUnoResource) resource).getMetrics()){
                existing.addMetric((ExUnoMetric) metric);
            }
            existing.addEvents(((ExUnoResource) resource).getEvents());
        }
    }

    /**
     * The resource kinds and queries of a collector's queries file, read from the class path, and of an auxiliary
     * file, whose queries are added to them or replace those of the same name.
     */
    static class QueriesFile {
        /**
         * Keyed by resource kind type and by query name, so a second read replaces entries with
         * the same key.
         */
        final Map<String, ResourceKind> resourceKinds = new LinkedHashMap<>();
        final Map<String, Query> queries = new LinkedHashMap<>();

        static QueriesFile load(JdbcConfiguration configuration, String auxiliaryFileLocation) throws ExUnoException {
            QueriesFile queriesFile = new QueriesFile();
            String path = configuration.getQueriesFilePath();
            // getResourceAsStream returns null for a missing resource instead of throwing, hence
            // the explicit check.
            try (InputStream stream = JdbcCollector.class.getClassLoader().getResourceAsStream(path)){
                if(stream == null){
                    throw new ExUnoException("Queries file [" + path + "] not found on the class path");
                }
                queriesFile.read(stream, configuration.getTimeHandler());
                // The auxiliary file is read after the main one so that its entries overwrite
                // those with the same key.
                if(auxiliaryFileLocation != null){
                    ExUnoLogger.debug("Reading auxiliary queries file ", auxiliaryFileLocation);
                    // A missing or unreadable auxiliary file raises an IOException, which is
                    // wrapped in an ExUnoException below, as a failure of the main file is.
                    try (InputStream auxiliary = new FileInputStream(auxiliaryFileLocation)){
                        queriesFile.read(auxiliary, configuration.getTimeHandler());
                    }
                }
            }
            catch (IOException e){
                throw new ExUnoException("Unable to read queries file: " + e.getMessage(), e);
            }
            return queriesFile;
        }

        private void read(InputStream stream, ITimeHandler timeHandler){
            // The top level is read as a map from section name to a list of entries; an absent
            // resourceKinds or queries section reads as empty.
            Map<String, List<Map<String, Object>>> file = new Yaml().load(stream);
            for(Map<String, Object> kind : file.getOrDefault("resourceKinds", List.of())){
                ResourceKind resourceKind = new ResourceKind((String) kind.get("resourceKind"), (String) kind.get("label"),
                        (String) kind.get("name"), (List<String>) kind.get("keys"));
                resourceKinds.put(resourceKind.getResourceKind(), resourceKind);
            }
            for(Map<String, Object> definition : file.getOrDefault("queries", List.of())){
                // Only type "event" makes an EventQuery; any other type, including none, makes a
                // MetricQuery.
                Query query = "event".equals(definition.get("type")) ? new EventQuery() : new MetricQuery();
                query.load(definition, timeHandler);
                queries.put(query.getName(), query);
            }
        }
    }
}
