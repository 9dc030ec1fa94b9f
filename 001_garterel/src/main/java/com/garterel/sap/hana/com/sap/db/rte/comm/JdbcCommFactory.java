package com.garterel.sap.hana.com.sap.db.rte.comm;

import com.garterel.sap.hana.com.sap.db.jdbc.topology.Location;
import com.garterel.sap.hana.com.sap.db.util.Tracer;

import java.sql.SQLException;
import java.util.Properties;

/**
 *  Interface for creating the right JdbcCommunication object by calling open().
 */
public interface JdbcCommFactory
{
	/** 
     * Open a JdbcCommunication returned from factory
     * 
     * @param location location 
     * @param  properties properties for communication
     * @param tracer Tracer used for communication 
     * 
     * @return the opened JdbcCommunication
     * 
     * @exception RTEException thrown on any communication error
     */
	public JdbcCommunication open(Location location, Properties properties, Tracer tracer)
		throws RTEException, SQLException;
}
