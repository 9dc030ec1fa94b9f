/*
 * Plain holder for column naming data; schema and table start empty, not null.
 */
package com.garterel.sap.hana.com.sap.db.jdbc;

public class ColumnInfo {
	
    public String columnName;
    public String columnDisplayName;
    public String schemaName;
    public String tableName;
    
    public ColumnInfo() {
    	schemaName = "";
    	tableName = "";
    }
}
