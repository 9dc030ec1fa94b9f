package com.garterel.sap.hana.com.sap.db.jdbc;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;

import java.sql.SQLException;
import java.sql.Savepoint;

/**
 * Savepoint handling of ConnectionSapDB. Since setSavepoint is not supported, no savepoint of this
 * driver exists that a rollback could return to.
 */
public class SavepointSapDB {

	static void rollback(Savepoint savepoint) throws SQLException {
		throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "rollback", "SavepointSapDB");
	}
}
