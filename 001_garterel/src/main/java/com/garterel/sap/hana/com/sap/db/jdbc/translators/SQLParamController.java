package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.ConnectionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPart;
import com.garterel.sap.hana.com.sap.db.rte.comm.JdbcCommunication;

import java.sql.SQLException;
import java.sql.SQLWarning;

/**
 * I N T E R F AC E
 * used as the 'overall' controller for translations
 * in order to get the result translator
 * and query warnings, etc.
 * 
 * Add on communication for OMS streaming methods used in overall conv
 * 
 */
public interface SQLParamController {
	/**
	 * Translators use this to reach the session, the connection and the reply data, to add
	 * warnings, and to record whether the last value read was null.
	 */
	public JdbcCommunication getSession(boolean doPing, boolean withServerRequests) throws SQLException;
	public void addWarning(SQLWarning warning);
	public void setLastWasNull(boolean b);
	public boolean wasNull() throws SQLException;
	public ConnectionSapDB getConnectionSapDB();
        public DataPart getReplyData ()
		throws SQLException;
	public AbstractABAPStreamGetval getOMSGetval (int partType) 
		throws SQLException;
}
