/*
 * Checks a connection by running the test queries that the configuration names, taking their SQL
 * from the class-path queries file. getTestConnectionResultDefinition describes one test result
 * per test query. testRequiredConnection and testOptionalConnection both go through test. test
 * picks the queries of one requirement, runs them all on a single connection, and files their
 * results as critical or optional. When the connection fails, every selected query becomes a
 * critical failure.
 */
package com.garterel.JdbcCore;

import com.garterel.JdbcCore.Configuration.Query;
import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.definition.ITestConnectionResultDefinition;
import com.garterel.exuno.definition.TestConnectionResultDefinition;
import com.garterel.exuno.definition.TestResultDefinition;
import com.garterel.exuno.logging.ExUnoLogger;
import com.garterel.exuno.request.ConnectionInfo;
import com.garterel.exuno.result.ExUnoTestConnectionResult;
import com.garterel.exuno.result.ExUnoTestResult;
import com.garterel.exuno.result.ITestConnectionResult;
import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.MapListHandler;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Tests a connection by running the configuration's test queries. A failure's message is the driver's message, then
 * " Query: " and the query.
 */
public class JdbcConnectionTester {

    /**
     * One test result per test query: its name is the type, its description the label.
     */
    public static ITestConnectionResultDefinition getTestConnectionResultDefinition(JdbcConfiguration configuration){
        TestConnectionResultDefinition definition = new TestConnectionResultDefinition();
        // Covers every test query, REQUIRED and OPTIONAL alike, so both tests look up their
        // results in the same definition.
        for(JdbcConfiguration.QueryInfo queryInfo : configuration.getTestQueries()){
            definition.with(new TestResultDefinition(queryInfo.getQueryName(), queryInfo.getDescription()));
        }
        return definition;
    }

    /**
     * Runs the REQUIRED test queries; each result is critical.
     */
    public static ITestConnectionResult testRequiredConnection(JdbcConfiguration configuration, ConnectionInfo connectionInfo) throws ExUnoException {
        return test(configuration, connectionInfo, JdbcConfiguration.RequirementEnum.REQUIRED);
    }

    /**
     * Runs the OPTIONAL test queries; each result is optional, except that when no connection can be opened every
     * query fails critically.
     */
    public static ITestConnectionResult testOptionalConnection(JdbcConfiguration configuration, ConnectionInfo connectionInfo) throws ExUnoException {
        return test(configuration, connectionInfo, JdbcConfiguration.RequirementEnum.OPTIONAL);
    }

    private static ITestConnectionResult test(JdbcConfiguration configuration, ConnectionInfo connectionInfo,
                                              JdbcConfiguration.RequirementEnum requirement) throws ExUnoException {
        ITestConnectionResultDefinition definition = getTestConnectionResultDefinition(configuration);
        ExUnoTestConnectionResult result = new ExUnoTestConnectionResult();
        // Only the class-path queries file is read; an auxiliary file plays no part in testing.
        JdbcCollector.QueriesFile queriesFile = JdbcCollector.QueriesFile.load(configuration, null);
        List<Query> queries = new ArrayList<>();
        for(JdbcConfiguration.QueryInfo queryInfo : configuration.getTestQueries()){
            if(queryInfo.getRequirement() == requirement){
                // Test queries are looked up by name among the file's queries, in the
                // configuration's order.
                queries.add(queriesFile.queries.get(queryInfo.getQueryName()));
            }
        }
        // With no test query of this requirement, the result comes back empty and no connection is
        // opened.
        if(queries.isEmpty()){
            return result;
        }

        QueryRunner queryRunner = configuration.getConnectionManager(connectionInfo).getQueryRunner(connectionInfo);
        // One connection serves all selected queries, and try-with-resources closes it when the
        // block ends.
        try (Connection connection = queryRunner.getDataSource().getConnection()){
            List<ExUnoTestResult> results = new ArrayList<>();
            for(Query query : queries){
                String message;
                boolean success;
                try {
                    // Success means only that the query ran; the row count goes into the message,
                    // e.g. 3 rows give "Query returned 3 rows.", and zero rows still succeed.
                    int rows = queryRunner.query(connection, query.getSql(), new MapListHandler()).size();
                    success = true;
                    message = "Query returned " + rows + " rows.";
                }
                catch (SQLException e){
                    // A failing query is recorded and the loop goes on, so one failure does not
                    // hide the results of later queries.
                    success = false;
                    message = e.getMessage() + " Query: " + query.getSql();
                }
                results.add(definition.toTestResult(query.getName(), success, message));
            }
            // Results are added only after every query has run, all with the severity the
            // requirement gives.
            if(requirement == JdbcConfiguration.RequirementEnum.REQUIRED){
                result.addCriticalResults(results);
            }
            else{
                result.addOptionalResults(results);
            }
        }
        catch (SQLException e){
            // Reached when opening or closing the connection throws. Each selected query then gets
            // a critical failure carrying the connection's message, even in the optional test.
            ExUnoLogger.debug("Unable to connect: ", e);
            for(Query query : queries){
                result.addCriticalResult(definition.toTestResult(query.getName(), false, e.getMessage() + " Query: " + query.getSql()));
            }
        }
        return result;
    }
}
