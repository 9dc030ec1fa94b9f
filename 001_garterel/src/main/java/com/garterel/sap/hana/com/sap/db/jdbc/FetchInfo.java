/*
 * Builds and sends fetch requests for one server cursor, and serves as the row-format description
 * attached to each data part it returns. Each executeFetch method gets a request packet from
 * initFetchCommand. Absolute and relative fetches also add a cursor position option. The packet
 * then goes to executeFetch, which runs it on the connection, adds up the server time and checks
 * that the reply holds a result-set part. Name lookups use two tables built on first use from the
 * translator array given to the constructor, whose physical lengths also add up to the record
 * size.
 */
package com.garterel.sap.hana.com.sap.db.jdbc;

import com.garterel.sap.hana.com.sap.db.comunication.protocol.Packet;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPart;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPartNGDB;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.OptionsPart;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.ReplyPacket;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.RequestPacket;
import com.garterel.sap.hana.com.sap.db.jdbc.translators.DBTechTranslator;
import com.garterel.sap.hana.com.sap.db.jdbc.translators.DataFormatDescription;
import com.garterel.sap.hana.com.sap.db.rte.comm.JdbcCommunication;
import com.garterel.sap.hana.com.sap.db.vsp001.CmdMessType;
import com.garterel.sap.hana.com.sap.db.vsp001.PartKind;

import java.sql.SQLException;
import java.util.Hashtable;

/**
* Sends the fetch requests of a cursor and describes the format of the fetched rows.
*
*/
public class FetchInfo implements DataFormatDescription
{
	/**
	 * Supplies request packets and runs them, and reports auto-commit, statement context and
	 * engine features.
	 */
	private ConnectionSapDB connection;
	
	private Cursor cursor;
	
	private DBTechTranslator[] columnInfo;
	
	/**
	 * The record size of a row.
	 */
	private int recordSize;
	
	/**
	 * Name and label lookup tables, null until the first getColumnInfo call fills both.
	 */
	private Hashtable columnMapping = null;
	private Hashtable columnLabelMapping = null;

	private String _fetchparamstring;
	
	/** true, if Unicode encoding is used for SQL statements and return values of
	 *  string type. */
	private boolean packetEncodingUnicode = false;
	
	/**
	 * Sum of the server times reported by this cursor's fetches; executeFetch may replace it with
	 * a negative value.
	 */
	private long serverProcessingTime = 0;
	
	/**
	 * @return the accumulated server processing time or 0 if not initialized
	 */
	public long getServerProcessingTime(){
		return serverProcessingTime;
	} 
	
	public FetchInfo(ConnectionSapDB connection, Cursor cursorName, DBTechTranslator[] infos, boolean apacketEncodingUnicode) throws SQLException
	{
		this.connection	= connection;
		this.cursor = cursorName;
		packetEncodingUnicode = apacketEncodingUnicode;
		setColumnInfo(infos);
	}
	
	/**
	 * Tables are sized at twice the column count. When columns share a name or label, the first
	 * column keeps the entry. A null translator fails with its 1-based column number.
	 */
	private void setColMapping() throws SQLException{
		int colCnt = columnInfo.length;
		columnMapping = new Hashtable(2*colCnt);
		columnLabelMapping = new Hashtable(2*colCnt);
		for( int i = 0; i < colCnt; ++i){
			DBTechTranslator currentInfo = columnInfo[i];
			if( currentInfo == null)
				throw SQLExceptionSapDB.generateSQLException("error.internal.invalidColumnDescription", new Integer(i+1));
			if( !columnMapping.containsKey( currentInfo.getColumnName()))
				columnMapping.put( currentInfo.getColumnName(), currentInfo);
			if( !columnLabelMapping.containsKey(currentInfo.getColumnLabel()))
				columnLabelMapping.put( currentInfo.getColumnLabel(), currentInfo);
		}
	}

	public Cursor getCursorName()
	{
		return cursor;
	}
	
	public DataPart executeFetchNext(int fetchSize, JdbcCommunication session) throws SQLException
	{
		RequestPacket r = initFetchCommand(CmdMessType.FetchNext_C, fetchSize, session);
		return executeFetch(r, session);
	}
	
	private DataPart executeFetch( RequestPacket r, JdbcCommunication session) throws SQLException
	{
		ReplyPacket rep = connection.execute(r, this, ConnectionSapDB.GC_DELAYED, session, false);
		long processingTime = rep.getServerExecutionTime(false);
		// A negative time from the reply replaces the sum; once the sum equals
		// StatementSapDB.Statement_ServerProcessingTimeNotAvailable, no later fetch changes it.
		if( serverProcessingTime != StatementSapDB.Statement_ServerProcessingTimeNotAvailable){
			if( processingTime < 0)
				serverProcessingTime = processingTime;
			else{
				serverProcessingTime += processingTime;
			}
		}
		// A missing result-set part, or an empty one not marked as the last part, raises an error;
		// an empty last part is accepted as the end of the rows.
		DataPartNGDB data = rep.findResultSetPart();
		if( data == null )
			throw SQLExceptionSapDB.generateSQLException("error.packet.fetchnodatapart");
		else if( data.size() <= 0 && !data.isLastPart() )
			throw SQLExceptionSapDB.generateSQLException("error.packet.fetchnodatapart");
		else{
			// Attaching this object lets the data part decode its rows with the column
			// descriptions held here.
			data.setDataFormatDescription( this);
		}
		return data;
	}
	
	
	public DataPart executeFetchAbsolute(long position, int fetchSize, JdbcCommunication session) throws SQLException
	{
		RequestPacket r = initFetchCommand(CmdMessType.FetchAbsolute_C, fetchSize, session);
		
		// The target position goes as a long option in a fetch options part, which is closed
		// before executeFetch sends the request.
		OptionsPart op = r.addOptionsPart(PartKind.FetchOptions_C);
		op.addLongOption(Packet.FetchOption_CursorPosition_C, position);
		op.close();
		return executeFetch(r, session);
	}
	
	public DataPart executeFetchLastWithRowNo(int fetchSize, JdbcCommunication session) throws SQLException
	{
		RequestPacket r = initFetchCommand(CmdMessType.FetchLastWithRowNo_C, fetchSize, session);
		return executeFetch(r, session);
	}
	
	public DataPart executeFetchRelative(long position, int fetchSize, JdbcCommunication session) throws SQLException
	{
		RequestPacket r = initFetchCommand(CmdMessType.FetchRelative_C, fetchSize, session);
		
		OptionsPart op = r.addOptionsPart(PartKind.FetchOptions_C);
		op.addLongOption(Packet.FetchOption_CursorPosition_C, position);
		op.close();
		return executeFetch(r, session);
	}
	
	public DataPart executeFetchFirst(int fetchSize, JdbcCommunication session) throws SQLException
	{
		RequestPacket r = initFetchCommand(CmdMessType.FetchFirst_C, fetchSize, session);
		return executeFetch(r, session);
	}

	public DataPart executeFetchLast(int fetchSize, JdbcCommunication session) throws SQLException
	{
		RequestPacket r = initFetchCommand(CmdMessType.FetchLast_C, fetchSize, session);
		return executeFetch(r, session);
	}

	boolean marker = false;
	
	private RequestPacket initFetchCommand(int messType, int fetchSize, JdbcCommunication session) throws SQLException
	{
		// A fetch size below 1, such as 0 or a negative value, is raised to 1, so each request
		// asks for at least one row.
		if(fetchSize < 1)
			fetchSize = 1;
		
		RequestPacket request = connection.getRequestPacket(session);
		request.initFetch(messType, connection.getAutoCommit(), cursor, fetchSize, connection.getStatementContext());
		
		return	request;
	}
	
	/**
	 * Looks up a column by its exact name, then by the upper-cased name, then tries labels the
	 * same two ways, and returns null when nothing matches. A mixed-case stored name is found only
	 * by an exact match, since upper-casing the query cannot reach it.
	 */
	public final DBTechTranslator getColumnInfo( String name) throws SQLException
	{
		if( columnMapping == null)
			setColMapping();
		Object o;
		o = columnMapping.get( name);
		if((o == null))
		{
			String uc = name.toUpperCase();
			o = columnMapping.get(uc);
			if (o != null)
			{
				columnMapping.put(uc, o);
			}
		}
		if((o == null) )
		{
			o = columnLabelMapping.get( name);
			if((o == null))
			{
				String uc = name.toUpperCase();
				o = columnLabelMapping.get(uc);
				if (o != null)
				{
					columnLabelMapping.put(uc, o);
				}
			}
		}
		return (DBTechTranslator) o;
	}
	
	public DBTechTranslator[] getColInfo() throws SQLException
	{
		return columnInfo;
	}
	
	int numberOfColumns()
	{
		return columnInfo.length;
	}
	
	int getRecordSize()
	{
		return recordSize;
	}
	
	public int getNumberOfFields()
	{
		return columnInfo.length;
	}
	
	/**
	 * The index is 1-based, so index 1 reads columnInfo[0].
	 */
	public int getDataTypeCode( int index) throws SQLException{
		return columnInfo[index -1].getDataTypeCode();
	}
	
	/**
	 * recordSize starts at 0 and gains each column's physical length: columns of 4, 8 and 10 bytes
	 * give 22.
	 */
	private void setColumnInfo(DBTechTranslator[] infos)
	{
		columnInfo = infos;
		for (int i = 0; i < columnInfo.length; i++)
		{
			DBTechTranslator currentInfo = infos[i];
			recordSize += currentInfo.getPhysicalLength();
		}
	}
	
	/**
	 * Asks the connection's engine features on each call instead of caching the answer.
	 */
	public boolean isCompleteDatatypeSupported()
	{
		return connection.getEngineFeatures().isCompleteDataTypeSupported();
	}
}
