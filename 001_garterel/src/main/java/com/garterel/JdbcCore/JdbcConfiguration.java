package com.garterel.JdbcCore;

import com.garterel.exuno.request.ConnectionInfo;

import java.util.List;

/**
 * What a JDBC collector supplies: its connection manager, its queries file on the class path, the queries that test
 * a connection, its time handler, and whether metrics come from the ExUno definitions.
 */
public interface JdbcConfiguration {
    JdbcConnectionManager getConnectionManager(ConnectionInfo databaseConnection);

    List<QueryInfo> getTestQueries();

    String getQueriesFilePath();

    ITimeHandler getTimeHandler();

    boolean useExUnoDefinitions();

    enum RequirementEnum {
        REQUIRED,
        OPTIONAL
    }

    /**
     * Names a query of the queries file that tests the connection; a REQUIRED one fails the test when it fails.
     */
    class QueryInfo {
        private final String queryName;
        private final String description;
        private final RequirementEnum requirement;

        public QueryInfo(String queryName, String description, RequirementEnum requirement){
            this.queryName = queryName;
            this.description = description;
            this.requirement = requirement;
        }

        public String getQueryName(){
            return queryName;
        }

        public String getDescription(){
            return description;
        }

        public RequirementEnum getRequirement(){
            return requirement;
        }
    }
}
