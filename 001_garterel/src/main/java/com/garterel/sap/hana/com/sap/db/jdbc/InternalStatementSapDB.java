package com.garterel.sap.hana.com.sap.db.jdbc;

import com.garterel.sap.hana.com.sap.db.jdbc.packet.ReplyPacket;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.RequestPacket;
import com.garterel.sap.hana.com.sap.db.rte.comm.JdbcCommunication;
import com.garterel.sap.hana.com.sap.db.vsp001.SqlMode;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * <p>Internally used statement. This shall be used for queries that shall not lead to a user visible
 * update count to the client.
 * </p>
 */
class InternalStatementSapDB extends StatementSapDB
{

	private int currentSqlMode = SqlMode.Internal_C; // holder for the last used SQL mode
	
	/**
	 * <p>Creates an internally used statement.</p>
	 * @param connection parent connection
	 * @throws SQLException if a database error occurred
	 */
	InternalStatementSapDB(ConnectionSapDB connection) throws SQLException
	{
		super(connection, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
	}
	
	InternalStatementSapDB(ConnectionSapDB connection,int sqlmode) throws SQLException 
	{
		super(connection, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
		currentSqlMode = sqlmode;
	}

	ReplyPacket sendCommand(RequestPacket requestPacket, String sqlCmd, int gcFlags, JdbcCommunication session) throws SQLException
	{
		requestPacket.initDbsCommandThrowSQLExc(connection.m_transaction.m_autocommit, sqlCmd, resultSetType, resultSetHoldability, connection.getStatementContext());
		
		return connection.execute(requestPacket, this, gcFlags, session, false);
	}	
	
}
