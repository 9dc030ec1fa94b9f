/*
 * Finalizer for a callable statement. On garbage collection it closes the current result set, then
 * the statement, each in its own try so one failure cannot skip the other, and then runs the
 * superclass finalizer.
 */
package com.garterel.sap.hana.com.sap.db.jdbc;

import java.sql.SQLException;

public class CallableStatementSapDBFinalize extends CallableStatementSapDB {

	CallableStatementSapDBFinalize(ConnectionSapDB connection, String sql,
			int resultSetType, int resultSetConcurrency,
			int resultSetHoldability) throws SQLException {
		super(connection, sql, resultSetType, resultSetConcurrency, resultSetHoldability);
	}

    @Override
    protected void finalize() throws Throwable {
		try {
			if (currentResultSet != null) {
				currentResultSet.closeForFinalize();
			}
		}
		catch (Exception exc) {
			// ignored during finalization
		}
		
		try {
			closeForFinalize();
		}
		catch (Exception exc) {
			// ignored during finalization
		}

		super.finalize();
    }
}
