/*
 * Finalizer for a connection that closes it on garbage collection and then runs the superclass
 * finalizer.
 */
package com.garterel.sap.hana.com.sap.db.jdbc;

import com.garterel.sap.hana.com.sap.db.jdbc.trace.TraceControl;
import com.garterel.sap.hana.com.sap.db.rte.comm.JdbcCommunication;

import java.sql.SQLException;
import java.util.Properties;

public class ConnectionSapDBFinalize extends ConnectionSapDB 
{
    public ConnectionSapDBFinalize(JdbcCommunication comm, Properties info,
            TraceControl mytrc) throws SQLException 
	{
		super(comm, info, mytrc);
	}
	public void finalize() throws Throwable
	{
		try
		{
			// The flag is set before close, and only an SQLException from close is swallowed.
			inReconnect = true;
			close();
		}
		catch(SQLException sqlExc)
		{
			// ignored during finalization
		}
		super.finalize();
	}
}
