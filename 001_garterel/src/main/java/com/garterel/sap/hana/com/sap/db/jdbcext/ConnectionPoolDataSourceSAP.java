/*
 * Hands out pooled connections by opening a new physical connection with the inherited settings
 * and wrapping it in a PooledConnectionSAP. It also exports those settings as a JNDI Reference
 * that DataSourceSAPFactory can turn back into this type.
 */
package com.garterel.sap.hana.com.sap.db.jdbcext;

import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.sql.ConnectionPoolDataSource;
import javax.sql.PooledConnection;

public class ConnectionPoolDataSourceSAP extends DataSourceSAPBase implements
		ConnectionPoolDataSource, Referenceable
{
	public PooledConnection getPooledConnection() throws SQLException
	{
		// Each call opens a fresh physical connection, so pooling and reuse are left to whoever
		// holds the returned object.
		Connection c = this.openPhysicalConnection();
		return new PooledConnectionSAP(c);
	}

	public PooledConnection getPooledConnection(String username,
			String password) throws SQLException
	{
		Connection c = this.openPhysicalConnection(username, password);
		return new PooledConnectionSAP(c);
	}

	public Reference getReference() throws NamingException
	{
		// The reference carries this class's name, which the factory matches to rebuild a
		// ConnectionPoolDataSourceSAP.
		return this.createReference(this.getClass().getName());
	}

	/**
	 * Like Driver.getParentLogger: the data source logs through the driver's own Tracer.
	 */
	public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException
	{
		// Always throws; nothing is ever returned.
		throw (java.sql.SQLFeatureNotSupportedException) com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB.generateSQLException("error.method.unsupported", "getParentLogger", "ConnectionPoolDataSourceSAP");
	}
}
