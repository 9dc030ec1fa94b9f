package com.garterel.sap.hana.com.sap.db.jdbcext;

import com.garterel.sap.hana.com.sap.db.util.MessageTranslator;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.logging.Logger;

import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.sql.DataSource;

public class DataSourceSAP extends DataSourceSAPBase implements DataSource, Referenceable
{
	/**
	 * Each call opens a new physical connection from the current settings.
	 */
	public Connection getConnection() throws SQLException
	{
		return this.openPhysicalConnection();
	}

	public Connection getConnection(String username, String password) throws SQLException
	{
		return this.openPhysicalConnection(username, password);
	}

	/**
	 * The driver writes its trace through its own tracer, not through java.util.logging.
	 */
	public Logger getParentLogger() throws SQLFeatureNotSupportedException
	{
		throw new SQLFeatureNotSupportedException(
				MessageTranslator.translate("error.method.unsupported", "getParentLogger", "DataSourceSAP"));
	}

	public Reference getReference() throws NamingException
	{
		return this.createReference(this.getClass().getName());
	}
}
