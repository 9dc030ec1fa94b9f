package com.garterel.sap.hana.com.sap.db.jdbc;

import com.garterel.sap.hana.com.sap.db.comunication.protocol.Packet;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.ConnectionException;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.InternalReconnectException;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.MultiLineOptionsPart;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.OptionsPart;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.PartEnumeration;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.ReplyPacket;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.ReplyPacketFactory;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.RequestPacket;
import com.garterel.sap.hana.com.sap.db.jdbc.topology.Location;
import com.garterel.sap.hana.com.sap.db.jdbc.trace.TraceControl;
import com.garterel.sap.hana.com.sap.db.rte.comm.JdbcCommunication;
import com.garterel.sap.hana.com.sap.db.rte.comm.RTEException;
import com.garterel.sap.hana.com.sap.db.util.CountingSemaphore;
import com.garterel.sap.hana.com.sap.db.util.GarbageCursor;
import com.garterel.sap.hana.com.sap.db.util.GarbageParseid;
import com.garterel.sap.hana.com.sap.db.util.MessageTranslator;
import com.garterel.sap.hana.com.sap.db.util.RecordGenerator;
import com.garterel.sap.hana.com.sap.db.util.StringUtil;
import com.garterel.sap.hana.com.sap.db.util.StructuredMem;
import com.garterel.sap.hana.com.sap.db.util.Tracer;
import com.garterel.sap.hana.com.sap.db.util.UniqueID;
import com.garterel.sap.hana.com.sap.db.util.security.AbstractAuthenticationManager;
import com.garterel.sap.hana.com.sap.db.util.security.AuthenticationManager;
import com.garterel.sap.hana.com.sap.db.util.security.NativeAuthenticationManagerImpl;
import com.garterel.sap.hana.com.sap.db.vsp001.Feature;
import com.garterel.sap.hana.com.sap.db.vsp001.PartKind;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Stack;
import java.util.concurrent.Executor;

import javax.security.auth.Subject;

/**
 * Public class for the implementation of the <code>java.sql.Connection</code>
 * interface for SAP DB JDBC applications.
 * 
 * <code>ConnectionSapDB</code> extends <code>WrapperDummy</code>. Internaly the
 * class uses various helper-classes. They do not appear in the interfaces of
 * <code>ConnectionSapDB</code>. These classes divide into the following mainparts:
 * <ul>
 * <li>Implementation of the basic commands, which are used from SAP DB protocol
 * <li>Metadata for the connection
 * <li>Caches for Parse information, used from the different statement
 * </ul>
 */
public class ConnectionSapDB extends WrapperDummy implements Connection {
	/**
	 * Values for the gcFlags argument of execute.
	 */
	public static final int GC_ALLOWED  = 1;
	public static final int GC_DELAYED  = 2;
	public static final int GC_NONE     = 3;
	
	/**
	 * Distribution modes. doConnect downgrades them when the authentication method cannot
	 * reconnect, and tryReconnect treats CONNECTION and STATEMENT_CONNECTION alike.
	 */
	public static final int DISTRIBUTION_UNKNOWN            = -1;
	public static final int DISTRIBUTION_OFF                = 0;
	public static final int DISTRIBUTION_CONNECTION         = 1;
	public static final int DISTRIBUTION_STATEMENT_ONLY     = 2;
	public static final int DISTRIBUTION_STATEMENT_CONNECTION = 3;
	
	// Maps the isolation level reported by the server (used as index)
	// to the corresponding JDBC isolation constant.
	private static final int[] isolationLevelInternal2JDBC = {TRANSACTION_READ_UNCOMMITTED, TRANSACTION_READ_COMMITTED, TRANSACTION_REPEATABLE_READ, TRANSACTION_SERIALIZABLE};

    protected CountingSemaphore m_communicationSemaphore = new CountingSemaphore();
	
	SessionPool m_sessionPool = new SessionPool();	
	int m_distributionMode             = DISTRIBUTION_STATEMENT_CONNECTION;
    protected boolean inReconnect = false;
	private GarbageParseid garbageParseids = null;
	private GarbageCursor garbageCursors = null;
	
	/**
	 * Contains weak references to statements that were created
	 * for this connection.
	 */
	ArrayList statementContainer = null; 
	
	 /**
     * helper class to monitor transaction states
     */
	Transaction m_transaction;
	
	/**
	 * Latest statement context from the server (reply option 1). It is sent back with commit,
	 * rollback, the validity ping and error packets.
	 */
	private byte[] m_statementcontext=null;
	
    /**
     * PacketPool to recycle packets between statements.
     */
    Stack packetPool = new Stack();

	private SQLWarning warningList;
	private Properties connectProperties;
	
	private byte[] m_cookie = null; 
	private javax.security.auth.Subject authenticatedSubject;
	private UniqueID UniqueID = new UniqueID();
	private Map typeMap;
	/**
	 * The object currently executing on this connection. Only statements
	 * started by this object are cancelled by cancel(..).
	 */
	private Object executingObject = null; 
	private boolean keepGarbage = false;
	private int isolationLevel = TRANSACTION_READ_COMMITTED;
	private int resultSetHoldability = ResultSet.HOLD_CURSORS_OVER_COMMIT;
	private int defaultResultSetType = ResultSet.TYPE_FORWARD_ONLY;
	private boolean readOnly = false;
	
	// Each ParseinfoCache belongs to one connection.
	ParseinfoCache parseCache = null;

	DbsCache dbsCache = null;


	private AbstractAuthenticationManager m_authMan	= null;
	private DatabaseMetaDataNGDB DatabaseMetaData;
	private String cursorPrefix = "JDBC_CURSOR_";
	/**
	 * A string literal is interned, so every ConnectionSapDB in the JVM locks this same object,
	 * and reconnects are serialized across all connections.
	 */
	private static final String syncObj = "";

	/**
	 * Counts executions that ran while parse id drops were pending but not sent; reset to 0 once
	 * they are dropped.
	 */
	private int nonRecyclingExecutions = 0;
    //This is for the upperbound of the packet.
    private int defaultStatementLength = -1;
	/**
	 * Read by getKernelVersion.
	 */
	private int kernelversion;
	private Object mClientInfo = null;
	private boolean releaseSavePointSupported = true;
	boolean picky = false;
    private boolean isTracingDisabled;
	

    /**
     * DDL-committed flag as last reported by the server.
     */
    protected boolean isDDLCommitted = true;
    
    public Tracer tracer;
    public TraceControl m_trcCtl;
    protected int m_rollbackCount = 0;
    protected EngineFeatures m_engineFeatures;
    
	/**
	 * <code>isClosed</code> tracks the status of the connection. It is set to
	 * false during the creating of an object. The method <code>close()</code>
	 * sets <code>isClosed</code> to true.
	 */
	boolean isClosed							= true;


	/**
	 * Creates a new instance of an Connection.
	 * @param session is reference to the JdbcCommunication interface which is created by the driver
	 * @param info contains the useful properties like user, host and database name
	 * @throws java.sql.SQLException is thrown if there is a connection problem
	 */
	public ConnectionSapDB(JdbcCommunication session, Properties info, TraceControl mytrc) throws java.sql.SQLException {

		// Marked open before connecting because doConnect already runs statements through execute,
		// whose assertOpen would otherwise reject them.
		isClosed								= false;
        m_trcCtl = mytrc;
        tracer = m_trcCtl.tracer;
        m_transaction = new Transaction(m_sessionPool, tracer);
		
		/**
		 * generates a copy of the props where the connect properties of the driver are stored
		 */
		connectProperties = (Properties)info.clone();
        
        isTracingDisabled = Driver.getBooleanProperty( connectProperties, "disableTracing",
                                                           false);

		// note: defaultResultSetType is used in doConnect, we have to read this
		// property before doConnect.
		defaultResultSetType = Driver.resultSetTypeString2Jdbc(connectProperties.getProperty("defaultresultsettype", String.valueOf(ResultSet.TYPE_FORWARD_ONLY)));
		
		/**
		 * default distribution mode is STATEMENT.
		 */
		String dist = connectProperties.getProperty("distribution", "STATEMENT");
		m_distributionMode = Driver.parseDistributionMode(dist);


		try {
			doConnect(connectProperties, session);
		} catch (SQLException e) {
			mytrc.tracer.traceException(e);
			throw e;
		}
		// Created only after a successful connect; closeCursorAtCommit tolerates null while
		// connecting.
		statementContainer	= new ArrayList();

}
	/**
	 * Internal method to store a SQLWarning
	 * @param warning is created and filled in various methods of the software
	 */
	final void addWarning(SQLWarning warning) {
		if (warningList == null) {
			warningList			= warning;
		}
		else {
			// setNextWarning appends at the end of the chain, so warnings keep their arrival
			// order.
			warningList.setNextWarning(warning);
		}
	}
	/**
	 * Internal method to assure that the connection is still open.
	 */
	protected void assertOpen() throws SQLException {
		if (isClosed)
			throw SQLExceptionSapDB.generateSQLException("error.objectisclosed", this);
	}
	/**
	 * Cancels the statement currently executing on this connection, but only
	 * if it was started by <code>requestingObject</code>. Otherwise nothing happens.
	 */
	public final void cancel(Object requestingObject)throws SQLException {
		if (executingObject == requestingObject) {
            cancelInternal();
		}
	}
	/**
	 * Cancels the statement currently executing on this connection, but only
	 * if it was started by one of the given (non-null) objects. Otherwise
	 * nothing happens.
	 */
	public final void cancel(Object firstObject, Object secondObject)throws SQLException {
		// Null arguments never match, so a call with nulls never cancels a running statement.
		if ((executingObject==firstObject && firstObject!=null) ||
			(executingObject==secondObject && secondObject!=null)) {
			cancelInternal();
		}
	}
	/**
	 * The cancel runs over a second connection opened with the same properties, because this
	 * connection's semaphore is held by the statement that is executing. The target is the primary
	 * session's connection ID. The helper connection is closed in every case.
	 */
	private final void cancelInternal() throws SQLException {
		Connection conn = null;
		try {
			conn = Driver.singleton().connect(connectProperties.getProperty("dburl"), connectProperties);
			long connID = getConnectionID();
			Statement stmt = conn.createStatement();
			stmt.executeUpdate("ALTER SYSTEM CANCEL SESSION '"+connID+"'");
			stmt.close();
		} finally {
			if (conn != null) conn.close();
		}
	}
	
	/**
	 * Removes all status messages from the SQLWarning object chain
	 * @see #getWarnings
	 */
	public final void clearWarnings()							throws SQLException {
		warningList 											= null;
	}
	/**
	 * Closes the connection and releases the sessions that are used for it.
	 */

	public synchronized void close() throws SQLException {
		// Pending drops are discarded without being sent, because the sessions are released right
		// after. The flag is set last so releaseSession still sees an open connection.
		if (!isClosed) {
			if (garbageCursors != null) garbageCursors.emptyCan();
			if (garbageParseids != null) garbageParseids.emptyCan();
			m_sessionPool.releaseAll(this);
			m_transaction.clear();
			releaseSession();
			isClosed = true;
		}
	}
	
	void releaseSession() {
		if (!isClosed) {
			m_sessionPool.releaseAll(this);
		}
		
		// After this, getMetaData returns null until refreshMetaData runs again.
		DatabaseMetaData = null;
	}
	
	/**
     * 
     * @return  true if any Cursor has been forced to be closed
     * @throws SQLException
     */
    boolean closeCursorAtCommit() throws SQLException {
    	// Statements are held through weak references, so collected ones are skipped. The
    	// container is cleared after every pass, so a statement is visited only until the next
    	// commit.
    	boolean forceGC = false; 
        if(statementContainer!=null){
        	int sz = statementContainer.size();
            for(int i=0; i<sz; i++){
                StatementSapDB st = (StatementSapDB)( (WeakReference)statementContainer.get(i) ).get();
                if(st != null){
                    ResultSet rs = st.currentResultSet;
                    if (st.getResultSetHoldability() == ResultSet.CLOSE_CURSORS_AT_COMMIT
                        &&   (rs != null)         
                        ){
                    	// At least one result set closed at commit, so pending cursor drops are
                    	// forced out now.
                    	forceGC = true;
                        rs.close();
                    }
                }
            }
            statementContainer.clear();
            if (forceGC && garbageCursors != null)
                garbageCursors.forceGarbageCollection(); 
        }
        return forceGC;
    }
    
    /**
     * Makes all changes made since the previous
     * commit/rollback permanent and releases any database locks
     * currently held by the Connection. This method should be
     * used only when auto-commit has been disabled.  
     * @exception SQLException thrown on failure
     */
    public synchronized void commit() throws SQLException {
        assertOpen();
        if (getAutoCommit()) {
        	throw SQLExceptionSapDB.generateSQLException("error.connection.autocommit");
        }
        commitInternal();
    }

	void commitInternal() throws SQLException {
        JdbcCommunication session = m_sessionPool.getSessionForTransactionHandling();

        RequestPacket requestPacket = getRequestPacket(session);
        requestPacket.initCommit(true, m_statementcontext);
        // Cursors that close at commit are closed before the commit is sent.
        closeCursorAtCommit();
        try{
            execute(requestPacket, this, GC_ALLOWED, session, true); 

        } catch (SQLException sqlEx) {
            // Error code 700 is tolerated and still counts as a completed commit; every other
            // error propagates and leaves the transaction state untouched.
            if (sqlEx.getErrorCode() != 700)
                throw sqlEx;
        }
        m_transaction.clear();
	}
	/**
	 * Creates an SQL statement with the default ResultSet Type,
	 * <code>ResultSet.CONCUR_READ_ONLY</code> concurrency and
	 * <code>ResultSet.HOLD_CURSORS_OVER_COMMIT</code> holdability.
	 * @return The generated statement
	 */
	public Statement createStatement() throws SQLException {
		assertOpen();
		if (Driver.getBooleanProperty(connectProperties, "closehandlesonfinalize", true)) {
			return new StatementSapDBFinalize(this, defaultResultSetType, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
		}
		return new StatementSapDB(this, defaultResultSetType, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
	}
	/**
	 * Creates an SQL statement with a given ResultSet type and ResultSet concurrency.
	 * @param resultSetType with the value <code>ResultSet.TYPE_FORWARD_ONLY</code>, <code>ResultSet.TYPE_SCROLL_SENSITIVE</code> or <code>ResultSet.TYPE_SCROLL_INSENSITIVE</code>
	 * @param resultSetConcurrency with the value <code>ResultSet.CONCUR_READ_ONLY</code> or <code>ResultSet.CONCUR_UPDATABLE</code>
	 * @return is the generated statement
	 */
	public Statement createStatement(int resultSetType, int resultSetConcurrency) throws java.sql.SQLException {
		assertOpen();
		if (Driver.getBooleanProperty(connectProperties, "closehandlesonfinalize", true)) {
			return new StatementSapDBFinalize(this, resultSetType, resultSetConcurrency, ResultSet.HOLD_CURSORS_OVER_COMMIT);
		}
		return new StatementSapDB(this, resultSetType, resultSetConcurrency, ResultSet.HOLD_CURSORS_OVER_COMMIT);
	}
	

	/**
	 * Builds a terminal identification from the process id and computer name,
	 * or from the hash code of this connection if no process id is known.
	 * @return String the terminal identification
	 */
	public String getTermID(){
		StringBuffer termidsb = new StringBuffer(18);
		// A process id of 0 means unknown. The ID then becomes "java@" plus this object's hash
		// code in hex, for example "java@1b6d3586".
		if (Driver.processid == 0) {
			termidsb.append("java@");
			termidsb.append(Integer.toHexString(hashCode()));
		}
		else {
			termidsb.append(Driver.processid);
			termidsb.append('@');
			termidsb.append(Driver.fullcomputername);
		}
		return termidsb.toString();
	}
	/**
	 * Internal method to open the given session and initialize the connection.
     * @throws java.sql.SQLException is thrown if something goes wrong with the Connection
     */
	protected void doConnect(Properties info, JdbcCommunication session) throws SQLException {
		openSession(info, session);
		m_sessionPool.addSession(session);
		if (! m_engineFeatures.isCompleteArrayExecutionSupported) {
			SQLException exc = SQLExceptionSapDB.generateSQLException("error.connection.updateengine", "NEW_TABLE_UPDATE");
			addWarning(new SQLWarning(exc.getMessage(), exc.getSQLState(), exc.getErrorCode()));
		}
        // The mode reported by the server replaces the one parsed from the "distribution" property
        // in the constructor.
        m_distributionMode = m_engineFeatures.distributionMode;

		/**
		 * disable distribution for authentication methods that do not support reconnect.
		 */
		if (m_authMan != null && ! m_authMan.supportsReconnect()) {
			// Authentication without reconnect support loses the statement-level routing:
			// STATEMENT_ONLY becomes OFF, STATEMENT_CONNECTION becomes CONNECTION, and the other
			// modes stay unchanged.
			switch (m_distributionMode) {
			case DISTRIBUTION_STATEMENT_ONLY:
				m_distributionMode = DISTRIBUTION_OFF;
				tracer.print("Disable distribution (mode statement_only) because it isn't supported with authentication mode " +
						  m_authMan.getMethodName() + ".");
				break;
			case DISTRIBUTION_STATEMENT_CONNECTION:
				m_distributionMode = DISTRIBUTION_CONNECTION;
				tracer.print("Disable distribution (mode statement) because it isn't supported with authentication mode " +
						  m_authMan.getMethodName() + ".");
				break;
			}
		}                
		
		
		/**
		 * Store connection ID in session.
		 */
		session.setConnectionID(m_engineFeatures.connectionID);

    	refreshMetaData();
		// The "autocommit" property wins. Without it, the transaction keeps its current mode.
		m_transaction.setAutocommit(Driver.getBooleanProperty(info, "autocommit", m_transaction.m_autocommit));
		
	    // A parse info cache exists only when a "cache" property is given at all, whatever its
	    // value.
	    if(info.containsKey("cache")) {
	        parseCache = new ParseinfoCache(info);
	    }
	    
		
		String currentSchema = info.getProperty("currentschema");
		if (currentSchema != null && currentSchema.length() !=0) {
			String cmd = "SET SCHEMA " + currentSchema;
			Statement setSchemaStmt = new InternalStatementSapDB(this);
			// a failing SET SCHEMA does not make the connect fail
			try{
				setSchemaStmt.executeUpdate(cmd);
			}catch(Exception ignore){}
		}
	}
	
		
    /**
     * Returns the pooled session for the volume if there is one. Otherwise it opens and logs in a
     * new one through the system topology, and returns null when no location is known for the
     * volume.
     */
    protected JdbcCommunication openSession(int volumeID) throws SQLException {
        
    	
        JdbcCommunication session = m_sessionPool.getSession(volumeID);
        if (session != null) {
            return session;
        }

        ReplyPacket reply = null;
        if (session == null){
            com.garterel.sap.hana.com.sap.db.jdbc.topology.System sys = m_sessionPool.getSystem();
            tracer.print("new session '" + volumeID + "'");
            try {
                session = sys.getSession(volumeID, connectProperties, m_trcCtl);
                if(session==null){
                    tracer.println("=> FAILED because of missing location information for volumeID "+ volumeID + ".");
                    return null;
                }
                reply = openSession(connectProperties, session);
                
            } catch (RTEException rteExc) {
				tracer.print("using " + session);
                tracer.print("=> FAILED");
                throw SQLExceptionSapDB.generateDatabaseException("error.connect.rteexception", 
                                                                  "", 
                                                                  rteExc.getDetailErrorCode(), 
                                                                  0, //warning flag
                                                                  rteExc.getRTEReturncode(),
                                                                  SQLExceptionSapDB.NO_UPDATE_COUNTS,
                                                                  "VolumeID=" + volumeID,
                                                                  rteExc.getMessage());
                
            } catch (SQLException exc){
				tracer.print("using " + session);
                tracer.print("=> FAILED " + exc.toString());
                throw exc;
            } 
         
            tracer.println("=> " + session + " " + session.getLocation());
        }

        EngineFeatures engineFeatures = reply.findEngineFeatures();

        m_sessionPool.addSession(session);
        
        /**
         * Store connection ID in session.
         */
        session.setConnectionID(engineFeatures.connectionID);
       
        String currentSchema = connectProperties.getProperty("currentschema");
        if (currentSchema != null && currentSchema.length() !=0) {
            String cmd = "SET SCHEMA " + currentSchema;
            Statement setSchemaStmt = new InternalStatementSapDB(this);
            // For an additional session a failing SET SCHEMA is propagated to the caller.
            setSchemaStmt.executeUpdate(cmd);
        }   
        return session;
    }


	private ReplyPacket openSession(Properties info, JdbcCommunication session) throws SQLException {
		
		String userName = connectProperties.getProperty("user");
		if (userName == null || userName.length() == 0) userName = "";
		String userEscaped = NameHandling.stripUsernameEscaped(userName);
		String passwd = connectProperties.getProperty("password");
		if (passwd == null) passwd = "";
        // The ISO-8859-1 flag is true only if both the password and the escaped user name pass the
        // check; the authentication manager receives it.
        boolean isUserPasswdAscii = StringUtil.isIso8859_1(passwd);
        if(isUserPasswdAscii){
         isUserPasswdAscii = StringUtil.isIso8859_1(userEscaped);
        }
		String strippedPassword = NameHandling.stripPassword(passwd);

		// Use the native authentication manager if requested; fall back to the
		// default one if the native library cannot be loaded.
		if (Driver.getBooleanProperty(info, "nativeAuthentication", false)) {
			try {
				m_authMan = new NativeAuthenticationManagerImpl();
			} catch (SQLException e) {
				// Only this error code from loading the native library falls back to the default
				// manager; any other error aborts the connect.
				if(e.getErrorCode() == -11204){
					tracer.print("Cannot load native authentication library [" + e.toString() +"].");
					m_authMan = new AuthenticationManager();
				}else{
					throw e;
				}
			}
		}
		else {
			m_authMan = new AuthenticationManager();
		}
		
        m_authMan.authenticate(this, userName, strippedPassword, isUserPasswdAscii, session);
		
		// -1 means no limit. Otherwise the password is cut, for example to its first 8 characters
		// for a limit of 8. The cut happens after authenticate, so only connect receives the
		// shortened password.
		int maxpwdLen = m_authMan.getMaxPasswordLength();
		if (maxpwdLen != -1 && strippedPassword.length() > maxpwdLen) {
			strippedPassword = strippedPassword.substring(0, maxpwdLen);
		}        
		// Setting "authentication" to true is always rejected with an error.
		if (Driver.getBooleanProperty(info, "authentication", false)) {
			throw SQLExceptionSapDB.generateSQLException("error.connection.challengeresponsenotsupported");
		}

		return m_authMan.connect(this, info, userName, strippedPassword, isUserPasswdAscii, session);
	}

	/**
	 * Executes the packets of the record generator, not ignoring errors.
	 */
	public ReplyPacket execute(RequestPacket requestPacket, RecordGenerator recordGenerator, Object executingObject, int gcFlags, JdbcCommunication session, boolean avoidReconnect) throws SQLException {
        return execute(requestPacket, recordGenerator, false, false, executingObject, gcFlags, session, avoidReconnect);
    }
	
	/**
	 * Send implements the statement execution. 
	 * Everything else is part of this operation: Garbage collection, error messages analyzing, etc. 
	 * If <code>ignoreErrors</code> is true send does not throw an exception.
	 */
	public ReplyPacket execute(RequestPacket requestPacket, RecordGenerator recordGenerator, boolean ignoreErrors, boolean isParse, Object executingObject, int gcFlags, JdbcCommunication session, boolean avoidReconnect) throws SQLException {

        
        int[]     updateCnt         = null;   

		StructuredMem errorPart          = null;
        

        // Only one request at a time may use this connection. The semaphore is released in the
        // outer finally, together with returning the request packet to the pool, on every path
        // including exceptions.
        m_communicationSemaphore.acquire();
        try
        {
            ReplyPacket replyPacket      = null;
            int localWeakReturnCode     = 0;
            int functionCode            = 0;
            
            // assure that the connection is open
            assertOpen();

            if (!isTracingDisabled) {
                // Every time execute is called, the trace settings are checked.
                m_trcCtl.checkTraceSettings();
            }
            
            // Client info goes out only when it changed since the last request. The changed flag
            // is reset in the finally block even if the send failed.
            if(mClientInfo != null){
                if(ClientInfo.hasChanged(mClientInfo)){
                    Properties prop = ClientInfo.getClientInfo(mClientInfo);
                    HashSet unset = ClientInfo.getUnsetProperties(mClientInfo);
                    requestPacket.addClientInfoPart(prop, unset, m_engineFeatures.canHandleNullClientInfoValues);
                }
            }
    		
    		// Cursors and parse ids are never dropped inside the request packet;
    		// this is done after the execution instead.
    		gcFlags = GC_DELAYED;
    		
            if(gcFlags == GC_ALLOWED) {
    			boolean spaceleft = true;
    			if(garbageCursors != null && garbageCursors.isPending()){
    				if (inReconnect){
                        garbageCursors.emptyCan();
                    }else{
                        spaceleft = garbageCursors.emptyCan(requestPacket); // close cursor
                    }
    			}    			
    			if (spaceleft && garbageParseids != null && garbageParseids.isPending()) {
                    if (inReconnect) {
                        garbageParseids.emptyCan();
                    }
                    else{
                        garbageParseids.emptyCan(requestPacket); // free statement
                    }
                }
            }
            else /*  no garbage collection allowed */ if(garbageParseids != null && garbageParseids.isPending()) {
                nonRecyclingExecutions++;
            }
            
            

			// The packet must be closed before it is sent, so that its lengths are final.
			requestPacket.closePacket();
            

            /********* execution **********/
            try
            {
            	// Recorded so that cancel(..) only matches while this request is in flight;
            	// cleared in the finally block.
            	this.executingObject = executingObject;
                replyPacket = ReplyPacketFactory.getReplyPacket(
                    session.execute(recordGenerator.getPacketVec(), 
                                    recordGenerator.getLengthVec()),
                    isKernelFeaturesupported(Feature.sp1f_ascii_in_and_output),
                    isKernelFeaturesupported(Feature.sp1f_cesu8_names));
                
                replyPacket.firstSegment();

                localWeakReturnCode = replyPacket.returnCode();

                OptionsPart      transFlags  = null;
                OptionsPart      scpart      = null;
                MultiLineOptionsPart topoPart    = null;
                boolean transWriteNoWriteFlagFound = false;

                PartEnumeration enume = replyPacket.partEnumeration();
                while(enume.hasMoreElements()) {
                    enume.nextElement();
                    switch(enume.partKind()){
                      case PartKind.Error_C: // error
                        //error part is analyzed afterwards
						errorPart = replyPacket.getPartPointer();
                      break;

                      case PartKind.StatementContext_C: // statement context
                          scpart = replyPacket.getStatementContext();
                      break;

                      case PartKind.TopologyInformation_C: // topology
                          topoPart = replyPacket.getTopology();
                      break;

                      case PartKind.PartKind_TransactionFlags: // transaction flags
                          transFlags = replyPacket.getTransactionFlags();
                      break;
                      
                      case PartKind.ConnectOptions_C: // engine features
                          m_engineFeatures = replyPacket.getEngineFeatures();
                          break;
                      
                      case PartKind.RowsAffected_C: // update counts
                        //yes there may be more than one update count part in the result
                        updateCnt = replyPacket.getBatchUpdateCounts(true);
                        break;
                    }
                }
               
                com.garterel.sap.hana.com.sap.db.jdbc.topology.System sys = null;
                if (m_engineFeatures != null && m_engineFeatures.systemID != null) {
                    sys = session.setSystemID(m_engineFeatures.systemID);
                }
    
                if (sys != null) {
                    // update, move locations to other servers.
                    sys.setEngineDistributionMode(m_engineFeatures.distributionMode);
                    if (topoPart != null) {
                        Location loc = sys.updateLocations(topoPart);
                        if(loc != null) {
                            session.getLocation().update(loc);
                        }
                    }
                }

                if(scpart != null){
                    do {
                        switch (scpart.getOptionName()) {
                        case Packet.StatementContext_StatementSequenceInfo: // statement context
                            m_statementcontext = scpart.getOptionBinaryValue();
                            break;
                        case 2: // result set position, read but not used
                            scpart.getOptionLongValue();
                            break;
                        default:
                            break;
                        }
                    } while (scpart.nextOption());
                }


                // if there is a TransactionFlags Part, this part contains all relevant
                // information, otherwise the function code has to be evaluated
                if(transFlags != null){
                    do {
                        switch (transFlags.getOptionName()) {
                        case Packet.TransactionFlag_RolledBack: // rolled back
                            if(transFlags.getOptionBoolValue()){
                                m_rollbackCount++;
                                m_transaction.clear();
                            }
                            break;
                        case Packet.TransactionFlag_Committed: // committed
                            if(transFlags.getOptionBoolValue()){
                                m_transaction.clear();
                                closeCursorAtCommit();
                            }
                            break;
                        case Packet.TransactionFlag_NewIsolationLevel: // isolation level
                            int is = transFlags.getOptionIntValue();
                            // The server value indexes the mapping table; a value outside 0..3
                            // throws ArrayIndexOutOfBoundsException.
                            isolationLevel = isolationLevelInternal2JDBC[is];
                            break;
                        case Packet.TransactionFlag_DDLCommitModeChanged: // DDL committed
                            isDDLCommitted = transFlags.getOptionBoolValue();
                            break;
                        case Packet.TransactionFlag_WriteTransactionStarted: // write transaction started
                            if(transFlags.getOptionBoolValue()){
                                m_transaction.setTransactionState(Transaction.WRITE_TRANSACTION, session);
                                transWriteNoWriteFlagFound = true;
                            }
                            break;
                        case Packet.TransactionFlag_NoWriteTransactionStarted: // no write transaction started
                            if(transFlags.getOptionBoolValue()){
                                m_transaction.setTransactionState(Transaction.READ_TRANSACTION, session);
                                transWriteNoWriteFlagFound = true;
                            }
                            break;
                        // The server ended the session, so the connection is closed while still
                        // inside execute; later calls fail in assertOpen.
                        case Packet.TransactionFlag_SessionClosingTransactionErrror: // session closed by the server
                            close();
                            break;
                        }
                    } while (transFlags.nextOption());

                } else if(!m_transaction.m_autocommit && !isParse) {
                    if(!transWriteNoWriteFlagFound && (!m_transaction.isWriteTransaction() && !m_engineFeatures.useTransactionFlagsOnly) ){
                        // if no transaction information was returned we can use the command
                        // to find out what has to be done...
                        if( m_transaction.setTransactionState(replyPacket.functionCode(), session, isDDLCommitted) ){
                            closeCursorAtCommit();
                        }
                    }
                }
                // In auto-commit every statement ends its transaction, so the state is cleared and
                // cursors that close at commit are closed after each execution.
                if(m_transaction.m_autocommit){
                	m_transaction.clear();
                    closeCursorAtCommit();
                }
                        
                //Garbage collection is done at the end.
                //As the function wants to drop cursors etc it has to be called on
                //the same connection id on which they were created
                if(gcFlags != GC_NONE){
                    if(garbageCursors != null && garbageCursors.isPending() && localWeakReturnCode == 0) {
                        if (inReconnect)
                            garbageCursors.emptyCan();
                        else
                            garbageCursors.emptyCan(this, session);
                    }
                    if(garbageParseids != null && garbageParseids.isPending() && localWeakReturnCode == 0) {
                        nonRecyclingExecutions = 0;
                        if (garbageParseids != null && garbageParseids.isPending()) {

                            if (inReconnect)
                                garbageParseids.emptyCan();
                            else
                                garbageParseids.emptyCan(this, session);
                        }
                        nonRecyclingExecutions = 0;
                    }
                }
                
            } 
            catch(RTEException rteExc) {
                if(!isClosed && !session.isConnected()){
                	releaseSession();
            	}
              // Reconnecting is refused when the caller asked to avoid it, the "reconnect"
              // property is false, a reconnect is already running, a write transaction is open, or
              // the isolation is SERIALIZABLE or REPEATABLE READ. In those cases a new session
              // could not carry over the open transaction or its isolation guarantees.
              if(avoidReconnect || !Driver.getBooleanProperty(connectProperties, "reconnect", true)
                || inReconnect || m_transaction.isWriteTransaction() || getTransactionIsolation() == Connection.TRANSACTION_SERIALIZABLE
                || getTransactionIsolation() == Connection.TRANSACTION_REPEATABLE_READ) {
                    throw ConnectionException.createException(rteExc);
                }
                
                // tryReconnect never returns normally. After a successful reconnect it throws
                // InternalReconnectException, so the caller has to send the request again.
                tryReconnect(rteExc, session);
            }
            finally
            {
            	this.executingObject = null;
            	if(mClientInfo!=null && ClientInfo.hasChanged(mClientInfo)){
            		ClientInfo.setHasChanged(mClientInfo,false);
                }
            	// A reply may carry an error part together with return code 0. Warnings are
            	// chained onto the connection. Errors count as a rollback in auto-commit mode and
            	// are thrown only when the return code is nonzero and ignoreErrors is false.
            	if(errorPart!=null) {
   	            	SQLException exc = replyPacket.buildExceptionChain(errorPart, updateCnt);
   	                if(exc instanceof SQLWarning){
   	                    addWarning((SQLWarning)exc);
   	                }else{
   	                    if(m_transaction.m_autocommit){
   	                        m_rollbackCount++;
   	                    }
   	                    //errors may also be returned when the
   	                    //return code is 0 
   	                    if (!ignoreErrors && localWeakReturnCode!=0){
   	                        throw exc;
   	                    }
   	                } 
   	            }
            }

            return replyPacket;
        }
        finally
        {
            // The request packet always goes back to the pool here, so a caller must neither reuse
            // nor free it after execute returns or throws.
            freeRequestPacket(requestPacket);
            m_communicationSemaphore.release();
        }
    }

    /**
     * Default non-batched execute for most calls: uses the same session for execution as the statement 
     * is associated with.
     * 
     * Use this method to execute all single statements.
     * 
     * @see #execute(RequestPacket, boolean, boolean, Object, int, JdbcCommunication, boolean)
     */
	public ReplyPacket execute(RequestPacket requestPacket, Object executingObject, int gcFlags, JdbcCommunication session, boolean avoidReconnect) throws SQLException {
        return execute(requestPacket, false, false, executingObject, gcFlags, session, avoidReconnect);
    }
    
	/**
	 * Send implements the statement execution. This means: the method gets a request packet as Input that has to be executed. 
	 * Everything else is part of this operation: Garbage collection, error messages analyzing, etc. 
	 * If ignoreErrors is true send does not throw an exception.
	 */
	public ReplyPacket execute(RequestPacket requestPacket, boolean ignoreErrors, boolean isParse, Object executingObject, int gcFlags, JdbcCommunication session, boolean avoidReconnect) throws SQLException {

        int[]     updateCnt         = null;   

		StructuredMem errorPart          = null;
        

        m_communicationSemaphore.acquire();
        try
        {
            ReplyPacket replyPacket      = null;
            int localWeakReturnCode     = 0;
            int functionCode            = 0;
            
            // assure that the connection is open
            assertOpen();

            if (!isTracingDisabled) {
                // Every time execute is called, the trace settings are checked.
                m_trcCtl.checkTraceSettings();
            }
            
            if(mClientInfo != null){
                if(ClientInfo.hasChanged(mClientInfo)){
                    Properties prop = ClientInfo.getClientInfo(mClientInfo);
                    HashSet unset = ClientInfo.getUnsetProperties(mClientInfo);
                    requestPacket.addClientInfoPart(prop, unset, m_engineFeatures.canHandleNullClientInfoValues);
                }
            }
    		
    		// Cursors and parse ids are never dropped inside the request packet;
    		// this is done after the execution instead.
    		gcFlags = GC_DELAYED;
    		
            if(gcFlags == GC_ALLOWED) {
    			boolean spaceleft = true;
    			if(garbageCursors != null && garbageCursors.isPending()){
    				if (inReconnect){
                        garbageCursors.emptyCan();
                    }else{
                        spaceleft = garbageCursors.emptyCan(requestPacket); // close cursor
                    }
    			}    			
    			if (spaceleft && garbageParseids != null && garbageParseids.isPending()) {
                    if (inReconnect){
                        garbageParseids.emptyCan();
                    }
                    else{
                        garbageParseids.emptyCan(requestPacket); // free statement
                    }
                }
            }
            else /*  no garbage collection allowed */ if(garbageParseids != null && garbageParseids.isPending()) {
                nonRecyclingExecutions++;
            }

			// closePacket finalizes the packet, so the length read next is the one actually sent.
			requestPacket.closePacket();
            
            int requestLen = requestPacket.length();
                        
            try
            {
            	this.executingObject = executingObject;
                replyPacket = ReplyPacketFactory.getReplyPacket(
                   session.execute(requestPacket.getBase(), requestLen),
                   isKernelFeaturesupported(Feature.sp1f_ascii_in_and_output),
                   isKernelFeaturesupported(Feature.sp1f_cesu8_names));
                
                replyPacket.firstSegment();

                localWeakReturnCode = replyPacket.returnCode();

                OptionsPart      transFlags  = null;
                OptionsPart      scpart      = null;
                MultiLineOptionsPart topoPart    = null;
                boolean transWriteNoWriteFlagFound = false;

                PartEnumeration enume = replyPacket.partEnumeration();
                while(enume.hasMoreElements()) {
                    enume.nextElement();
                    switch(enume.partKind()){
                      case PartKind.Error_C: // error
                        //error part is analyzed afterwards
						errorPart = replyPacket.getPartPointer();
                      break;

                      case PartKind.StatementContext_C: // statement context
                          scpart = replyPacket.getStatementContext();
                      break;

                      case PartKind.TopologyInformation_C: // topology
                          topoPart = replyPacket.getTopology();
                      break;

                      case PartKind.PartKind_TransactionFlags: // transaction flags
                          transFlags = replyPacket.getTransactionFlags();
                      break;
                      
                      case PartKind.ConnectOptions_C: // engine features
                          m_engineFeatures = replyPacket.getEngineFeatures();
                          break;
                      
                      case PartKind.RowsAffected_C: // update counts
                        //yes there may be more than one update count part in the result
                        updateCnt = replyPacket.getBatchUpdateCounts(true);
                        break;
                    }
                }
               
                com.garterel.sap.hana.com.sap.db.jdbc.topology.System sys = null;
                if (m_engineFeatures != null && m_engineFeatures.systemID != null) {
                    sys = session.setSystemID(m_engineFeatures.systemID);
                }
    
                if (sys != null) {
                    // update, move locations to other servers.
                    sys.setEngineDistributionMode(m_engineFeatures.distributionMode);
                    if (topoPart != null) {
                        Location loc = sys.updateLocations(topoPart);
                        if(loc != null) {
                            session.getLocation().update(loc);
                        }
                    }
                }

                if(scpart != null){
                    do {
                        switch (scpart.getOptionName()) {
                        case Packet.StatementContext_StatementSequenceInfo: // statement context
                            m_statementcontext = scpart.getOptionBinaryValue();
                            break;
                        case 2: // result set position, read but not used
                            scpart.getOptionLongValue();
                            break;
                        default:
                            break;
                        }
                    } while (scpart.nextOption());
                }


                // if there is a TransactionFlags Part, this part contains all relevant
                // information, otherwise the function code has to be evaluated
                if(transFlags != null){
                    do {
                        switch (transFlags.getOptionName()) {
                        case Packet.TransactionFlag_RolledBack: // rolled back
                            if(transFlags.getOptionBoolValue()){
                                m_rollbackCount++;
                                m_transaction.clear();
                            }
                            break;
                        case Packet.TransactionFlag_Committed: // committed
                            if(transFlags.getOptionBoolValue()){
                                m_transaction.clear();
                                closeCursorAtCommit();
                            }
                            break;
                        case Packet.TransactionFlag_NewIsolationLevel: // isolation level
                            int is = transFlags.getOptionIntValue();
                            isolationLevel = isolationLevelInternal2JDBC[is];
                            break;
                        case Packet.TransactionFlag_DDLCommitModeChanged: // DDL committed
                            isDDLCommitted = transFlags.getOptionBoolValue();
                            break;
                        case Packet.TransactionFlag_WriteTransactionStarted: // write transaction started
                            if(transFlags.getOptionBoolValue()){
                                m_transaction.setTransactionState(Transaction.WRITE_TRANSACTION, session);
                                transWriteNoWriteFlagFound = true;
                            }
                            break;
                        case Packet.TransactionFlag_NoWriteTransactionStarted: // no write transaction started
                            if(transFlags.getOptionBoolValue()){
                                m_transaction.setTransactionState(Transaction.READ_TRANSACTION, session);
                                transWriteNoWriteFlagFound = true;
                            }
                            break;
                        case Packet.TransactionFlag_SessionClosingTransactionErrror: // session closed by the server
                            close();
                            break;
                        }
                    } while (transFlags.nextOption());

                } else if(!m_transaction.m_autocommit && !isParse) {
                    if(!transWriteNoWriteFlagFound && (!m_transaction.isWriteTransaction() && !m_engineFeatures.useTransactionFlagsOnly) ){
                        // if no transaction information was returned we can use the command
                        // to find out what has to be done...
                        if( m_transaction.setTransactionState(replyPacket.functionCode(), session, isDDLCommitted) ){
                            closeCursorAtCommit();
                        }
                    }
                }
                if(m_transaction.m_autocommit){
                	m_transaction.clear();
                    closeCursorAtCommit();
                }
                        
                //Garbage collection is done at the end.
                //As the function wants to drop cursors etc it has to be called on
                //the same connection id on which they were created
                if(gcFlags != GC_NONE){
                    if(garbageCursors != null && garbageCursors.isPending() && localWeakReturnCode == 0) {
                        if (inReconnect)
                            garbageCursors.emptyCan();
                        else
                            garbageCursors.emptyCan(this, session);
                    }
                    if(garbageParseids != null && garbageParseids.isPending() && localWeakReturnCode == 0) {
                        nonRecyclingExecutions = 0;
                        if (garbageParseids != null && garbageParseids.isPending()) {

                            if (inReconnect)
                                garbageParseids.emptyCan();
                            else
                                garbageParseids.emptyCan(this, session);
                        }
                        nonRecyclingExecutions = 0;
                    }
                }
                
            } 
            catch(RTEException rteExc) {
                if(!isClosed && !session.isConnected()){
                	releaseSession();
            	}
              // Reconnect is refused under the same conditions as in the record-generator variant:
              // avoidReconnect set, "reconnect" false, already reconnecting, an open write
              // transaction, or SERIALIZABLE / REPEATABLE READ isolation.
              if(avoidReconnect || !Driver.getBooleanProperty(connectProperties, "reconnect", true)
                || inReconnect || m_transaction.isWriteTransaction() || getTransactionIsolation() == Connection.TRANSACTION_SERIALIZABLE
                || getTransactionIsolation() == Connection.TRANSACTION_REPEATABLE_READ) {
                    throw ConnectionException.createException(rteExc);
                }
                
                
                // Always throws. InternalReconnectException tells the caller that the reconnect
                // succeeded and the request must be repeated.
                tryReconnect(rteExc, session);
            }
            finally
            {
            	this.executingObject = null;
            	if(mClientInfo!=null && ClientInfo.hasChanged(mClientInfo)){
            		ClientInfo.setHasChanged(mClientInfo,false);
                }
            	// Same error handling as the record-generator variant: warnings are chained,
            	// errors in auto-commit count as a rollback, and an error is thrown only for a
            	// nonzero return code unless ignoreErrors is set.
            	if(errorPart!=null) {
   	            	SQLException exc = replyPacket.buildExceptionChain(errorPart, updateCnt);
   	                if(exc instanceof SQLWarning){
   	                    addWarning((SQLWarning)exc);
   	                }else{
   	                    if(m_transaction.m_autocommit){
   	                        m_rollbackCount++;
   	                    }
   	                    //errors may also be returned when the
   	                    //return code is 0 
   	                    if (!ignoreErrors && localWeakReturnCode!=0){
   	                        throw exc;
   	                    }
   	                } 
   	            }
            }

            return replyPacket;
        }
        finally
        {
            freeRequestPacket(requestPacket);
            m_communicationSemaphore.release();
        }
    }

	/**
	 * Returns the auto-commit mode of this connection.
	 */
	public final boolean getAutoCommit()						throws SQLException    {
		assertOpen();
		return m_transaction.m_autocommit;
	}

	/**
	 * Catalogs are not supported, always returns null.
	 */
	public final String getCatalog()								throws SQLException    {
		assertOpen();
		return null;
	}
	
	final String getConnectProperty(String key) {
		return connectProperties.getProperty(key, "");
	}
	
	/**
	 * Retrieves a <code>DatabaseMetaData</code> object that contains
	 * metadata about the database.
	 */
	public final DatabaseMetaData getMetaData()				throws SQLException{
		assertOpen();
		return DatabaseMetaData;
	}
	
	final void refreshMetaData() throws SQLException {
		/**
		 * Make sure to create the metadata in using stored queries regardless
		 * of what kernel we are dealing with.
		 */
		if (DatabaseMetaData == null) {
			DatabaseMetaData = new DatabaseMetaDataNGDB_StoredQueries(this);
		}
		else {
			DatabaseMetaData.getDBInfo();
		}
	}
	
	public final RequestPacket getRequestPacket(JdbcCommunication session) throws SQLException {
        return getRequestPacket(-1, session);
    }
    
    /**
     * get a RequestPacket object that could be reused.
     * @return the (recycled) RequestPacket. The Packet has an inUse flag 
     * to track non-freed packets.
     * @throws SQLException when the session's getRequestPacket call fails. 
     */
    public final RequestPacket getRequestPacket(int size, JdbcCommunication session) throws SQLException {
        // The pool lock makes pop and allocation atomic. A pooled packet smaller than the aligned
        // request size is dropped and a new one is allocated.
        synchronized (packetPool) {
            RequestPacket erg = null;
            // Sizes of 0 or below, such as the -1 default, are passed to the session unaligned.
            if(size > 0){
                size = RequestPacket.aligned(size);
            }
            try{
                if (packetPool.isEmpty()) {
                    erg = new RequestPacket(session.getRequestPacket(size));
					
                } else {
                    erg = (RequestPacket) packetPool.pop();
                    if( erg.size() < size ){
                        erg = new RequestPacket(session.getRequestPacket(size));
                    }
                }
            }catch (RTEException rteEx){
                throw ConnectionException.createException(rteEx);
            }

            erg.inUse = true;
        
            // The session context part is attached to the first packet taken after the flag is
            // raised; clearing the flag keeps it out of every later packet.
            if (session.sendSessionContextInfo()) {
                // get additional session context info
                JdbcCommunication masterSession = m_sessionPool.getMasterSession();
                JdbcCommunication primarySession = m_sessionPool.getPrimarySession();
                
                byte[] sc = erg.createSessionContextPart(primarySession, masterSession);
                
                erg.addAdditionalPart(PartKind.SessionContext_C, sc, 6); // 34: session context part
                session.setSendSessionContextInfo(false);
            }
            
            return erg;
        }
    }
    

	
	/**
     * returns a RequestPacket to the pool.
     */
	public final void freeRequestPacket(RequestPacket requestPacket) {
        // Stack is synchronized itself, so no pool lock is taken. A packet must be freed exactly
        // once, or it ends up in the pool twice.
        requestPacket.inUse = false;
        packetPool.push(requestPacket);
    }

	/**
	 * Gets the current transaction isolation
	 * @return The isolation level value
	 * @exception SQLException thrown on failure
	 */
	public final int getTransactionIsolation()
	throws SQLException {
		assertOpen();
		return isolationLevel;
	}

	/**
	 * Gets the type-map assigned to the connection.
	 * @return The typemap.
	 * @exception SQLException thrown on failure
	 */
	public final Map getTypeMap() throws SQLException {
		return typeMap;
	}
	/**
	 * With the methods <code>getWarnings()</code> if is possible to access
	 * warnings of the connections.
	 */
	public final SQLWarning getWarnings()						throws SQLException    {
		return warningList;
	}
	/**
	 * Returns true when the connection has been closed.
	 */
	public boolean isClosed()									throws SQLException {
		return isClosed;
	}
	/**
	 * Test whether the attribute of the Variable readOnly is true
	 */
	public final boolean isReadOnly()							throws SQLException    {
		assertOpen();
		return readOnly;
	}
	
	final synchronized int maxStatementLength() throws SQLException {
		if (defaultStatementLength == -1) {
            RequestPacket requestPacket = getRequestPacket(m_sessionPool.getPrimarySession());
			int packetSize = requestPacket.size(); 
			// packet, segment and part header sizes
			int result = packetSize - 32 - 24 - 16;
			freeRequestPacket(requestPacket);
			defaultStatementLength = result;
		}
		return defaultStatementLength;
		
		
	}
	/**
	 * Returns the SQL unchanged.
	 */
	public final String nativeSQL(String sql)					throws SQLException    {
		return sql;
	}
	/**
	 * Returns the next unique cursor name with the current prefix
	 */
	final String nextCursorName(){
		return UniqueID.getNextID(cursorPrefix);
	}
	/**
	 * Changes the prefix for the name of a cursor
	 */
	protected final void setCursorPrefix(String prefix) {
		cursorPrefix = prefix;
	}
	/**
	 * Creates a <code>CallableStatement</code> object for calling
	 * database stored procedures.
	 * ResultSets have the default ResultSet Type and the default ResultSet Concurrency (the defaults are the same as for Statements)
	 * @param sql the passed command as a <code>String<code>.
	 * @return A new CallableStatement object containing the pre-compiled SQL statement
	 */
	public final CallableStatement prepareCall(String sql)		throws SQLException    {
		assertOpen();
		if (Driver.getBooleanProperty(connectProperties, "closehandlesonfinalize", true)) {
			return new CallableStatementSapDBFinalize(this, sql, defaultResultSetType, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
		}
		return new CallableStatementSapDB(this, sql, defaultResultSetType, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
	}
	public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency)
	throws SQLException {
		assertOpen();
		if (Driver.getBooleanProperty(connectProperties, "closehandlesonfinalize", true)) {
			return new CallableStatementSapDBFinalize(this, sql, resultSetType, resultSetConcurrency, ResultSet.HOLD_CURSORS_OVER_COMMIT);
		}
		return new CallableStatementSapDB(this, sql, resultSetType, resultSetConcurrency, ResultSet.HOLD_CURSORS_OVER_COMMIT);
	}
	/**
	 * Creates a <code>PreparedStatement</code> object.
	 * ResultSets have the default ResultSet Type and the default ResultSet Concurrency (Defaults are the same as for Statements).
	 * @see #createStatement
	 * @param sql The SQL statement that has to be compiled
	 */
	public PreparedStatement prepareStatement(String sql)		throws SQLException    {
		assertOpen();
		if (Driver.getBooleanProperty(connectProperties, "closehandlesonfinalize", true)) {
			return new CallableStatementSapDBFinalize(this, sql, defaultResultSetType, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
		}
		return new CallableStatementSapDB(this, sql, defaultResultSetType, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
	}
	public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency)
	throws SQLException {
		assertOpen();
		if (Driver.getBooleanProperty(connectProperties, "closehandlesonfinalize", true)) {
			return new CallableStatementSapDBFinalize(this, sql, resultSetType, resultSetConcurrency, ResultSet.HOLD_CURSORS_OVER_COMMIT);
		}
		return new CallableStatementSapDB(this, sql, resultSetType, resultSetConcurrency, ResultSet.HOLD_CURSORS_OVER_COMMIT);
	}
	/**
	 * Undoes all changes made in the current transaction and
	 * releases any database locks currently held
	 * by this Connection. This method should be
	 * used only when auto-commit has been disabled.
	 * @see #setAutoCommit     
	 * @exception SQLException thrown on failure
	 */
	public void rollback() 
	throws SQLException 
	{
		// rollback() itself does not check for a closed connection; getAutoCommit and
		// rollbackInternal do.
		if (getAutoCommit()) {
        	throw SQLExceptionSapDB.generateSQLException("error.connection.autocommit");
        }
        rollbackInternal();    
	}
	
	/**
	 * Uses the transaction-handling session, the same one commit uses.
	 */
	void rollbackInternal() 
	throws SQLException 
	{
		assertOpen();
        // use the same session that is used for the commit.
		JdbcCommunication session = m_sessionPool.getSessionForTransactionHandling();
		RequestPacket requestPacket = getRequestPacket(session);
		
		requestPacket.initRollback(m_statementcontext);
		
        try 
        {
			execute(requestPacket, this, GC_ALLOWED, session, true);
        } 
        catch (SQLException sqlEx) 
        {
            // Error code 700 ends the rollback quietly. Any error still counts a rollback and
            // clears the transaction in the finally block.
            if (sqlEx.getErrorCode() != 700)
                throw sqlEx;
            return;
        } 
		finally 
		{
			// assume that the rollback was successfull, even in edge cases...
			m_rollbackCount++;
			m_transaction.clear();
		}
	}

	/**
	 * With <code>setAutoCommit()</code> the mode of auto-commit can be set toggled.
	 * If autoCommit() is set to <code>TRUE</code>, then every statement will automatically be commited as soon as it is completed.
	 * Otherwise, it has to be committed through <code>commit()</code>.
	 */
	public synchronized void setAutoCommit(boolean SetAutoCommit)					throws SQLException    {
		assertOpen();
        // The property is stored before the change so that reinitialize restores this mode after a
        // reconnect.
        connectProperties.setProperty("autocommit", SetAutoCommit ? "TRUE" : "FALSE");
        // Switching auto-commit on commits the open transaction first. This must happen before
        // setAutocommit, because commit() refuses to run while auto-commit is on.
        if(SetAutoCommit && !m_transaction.m_autocommit){
            // also commit all uncommited transactions
            commit();
        }
        m_transaction.setAutocommit(SetAutoCommit);
	}
	/**
	 * Catalogs are not supported, the call is ignored.
	 */
	public final void setCatalog(String catalog)					throws SQLException    {}

	/**
	 * <code>setReadOnly</code> sets the read-only property of the transaction.
	 */
	public final void setReadOnly(boolean readonly)				throws SQLException    {
		assertOpen();
		// The property is stored before the command runs, but the flag changes only after SET
		// TRANSACTION succeeds.
		if (readOnly != readonly) {
            connectProperties.setProperty("readonly", (readonly ? "TRUE" : "FALSE"));
			String cmd = "SET TRANSACTION " + (readonly ? "READ ONLY" : "READ WRITE");
			Statement roSt = new InternalStatementSapDB(this);
			roSt.executeUpdate(cmd);
			readOnly = readonly;
		}
	}
	/**
	 * Sets the transaction isolation
	 * @param level The isolation level value
	 */
	public final void setTransactionIsolation(int level)			throws SQLException    {
		assertOpen();
		// Only a changed level is sent; the stored property lets reinitialize restore it after a
		// reconnect.
		if (isolationLevel != level) {
            connectProperties.setProperty("isolation", String.valueOf(level));
            
			String nativeLevel = Driver.isolevelJdbc2native(level);
			assertOpen();
			String cmd = "SET TRANSACTION ISOLATION LEVEL   " + nativeLevel;
			Statement setIso = new InternalStatementSapDB(this);
			setIso.executeUpdate(cmd);
			isolationLevel = level;
		}
	}
	/**
	 * Sets the type-map.
	 */
	public final void setTypeMap(Map map)					throws SQLException    {
		assertOpen();
		typeMap = map;
	}

	/**
	 * Tries to reopen a complete lost connection
	 * @throws java.sql.SQLException is thrown if a reconnects is not possible,
	 * otherwise an InternalReconnectException is thrown after the reconnect
	 */
	public void tryReconnect(RTEException outerRteExc, JdbcCommunication session) throws SQLException {
		// Everything cached refers to the lost session, so parse infos, DBS cache entries, pending
		// cursor and parse id drops, and pooled packets are discarded before the new login.
		synchronized (syncObj) {
		    if(parseCache!=null) {
		        parseCache.clear();
			}
			if(dbsCache!=null){
				dbsCache.clear();
			}
			if(garbageCursors != null){
				garbageCursors.emptyCan();
			}
			if(garbageParseids != null){
				garbageParseids.emptyCan();
			}
			// Emptying the pool makes every later request use a packet obtained from the
			// reconnected session.
			packetPool.setSize(0); // start with fresh packets
			// While this is set, execute discards pending drops instead of sending them, and a
			// further RTEException is not retried.
			inReconnect = true;
			try {
				// Reconnect is only possible with an authentication method that can log in again
				// unattended; the original communication error is chained to the exception.
				if (m_authMan == null || ! m_authMan.supportsReconnect()) {
					SQLException ex = SQLExceptionSapDB.generateSQLException("error.reconnect.notpossible", m_authMan == null ? "NULL" : m_authMan.getMethodName());
					ex.setNextException(ConnectionException.createException(outerRteExc));
					throw ex;
				}
				session.getSystem().reconnect(session, tracer, (m_distributionMode == DISTRIBUTION_CONNECTION || m_distributionMode == DISTRIBUTION_STATEMENT_CONNECTION));
				tracer.print("try to reconnect ", connectProperties);
				doConnect(connectProperties, session);
				
				// the transaction is gone.
				m_transaction.clear();
				reinitialize();
			} catch (RTEException rteExc) {
				// An RTEException during the reconnect is reported as the original communication
				// failure, not the new one.
				throw ConnectionException.createException(outerRteExc);
			} finally {
				inReconnect = false;
			}
			// Signals success. Callers catch this and repeat their request, as isValid does.
			throw new InternalReconnectException();
		}
	}
	
	
	// Central method to remove a parseid...
	public final void dropParseid(byte[] pid, JdbcCommunication session) {
		// With keepGarbage set, parse ids are never dropped.
		if (keepGarbage) return; 

		if (pid == null) return; // nothing to do
		
		try{
            RequestPacket requestPacket = getRequestPacket(session);
			requestPacket.dropPid(pid, true);
			// Errors are ignored; the server drops parse ids when the connection closes.
			execute(requestPacket, this, GC_ALLOWED, session, true);
		} catch (SQLException ignore) {
			// do nothing, parseids are dropped when the connection is closed.
		} 
	}

	public final void dropCursor(Cursor cursor, boolean forceGarbageCollection, JdbcCommunication session){
			if (cursor == null) return;

            // Nothing is sent or queued for a disconnected session.
            if(session.isConnected()==false)return;
			// Without forcing, the cursor is only queued and dropped by a later execute; forcing
			// sends the drop right away and ignores errors.
			if (!forceGarbageCollection) {
				synchronized (this) {
					if(garbageCursors == null) {
						garbageCursors = new GarbageCursor();
					}
					garbageCursors.throwIntoGarbageCan(cursor);
				}
			}
			else{				
                try{
                    RequestPacket requestPacket = getRequestPacket(session);
                    requestPacket.initdropCursorPart(cursor, true);
                    execute(requestPacket, this, GC_ALLOWED, session, true);
                } catch (SQLException ignore) {
                }
			}
	}
	
	public final boolean restoreCursor(Cursor cursorname){
        synchronized (this) {
            if (garbageCursors != null){
                // Takes a queued cursor back out of the drop queue; false when nothing was queued
                // or the cursor is not in it.
                return garbageCursors.restoreFromGarbageCan(cursorname);
            }
	        return false;
		}
	}
	
	public void printCacheStats(PrintStream stream){
		if(parseCache==null){
			stream.println("no cache available");
		}else{
			parseCache.dumpStats(stream);
		}
  
	}
	
	public void printCacheStats(PrintWriter stream){
		if(parseCache==null){
			stream.println("no cache available");
		}else{
			parseCache.dumpStats(stream);
		}
  
	}
    
    /**
     * Sets the resultset holdability property according to the input.
     *
     * @param holdability  
     *		<code>ResultSet.HOLD_CURSORS_OVER_COMMIT</code> or <code>ResultSet.CLOSE_CURSORS_AT_COMMIT</code> 
     */
    public void setHoldability(int holdability)throws SQLException {
        assertOpen();
        this.resultSetHoldability = holdability;
    }
    /**
     * Returns the resultset holdability property value.
     *
     * @return           resultset holdability property value.
    */
    public int getHoldability()throws SQLException {
        assertOpen();
        return resultSetHoldability;
    }

    /**
    * Savepoints are not supported.
    *
    * @exception SQLException always thrown
    */
    public Savepoint setSavepoint()throws SQLException {
        throw SQLExceptionSapDB.generateSQLException("error.method.unsupported","setSavepoint","ConnectionSapDB");
    }

    /**
    * Savepoints are not supported.
    *
    * @exception SQLException always thrown
    */
    public Savepoint setSavepoint(String SavepointName)throws SQLException{
        throw SQLExceptionSapDB.generateSQLException("error.method.unsupported","setSavepoint","ConnectionSapDB");
    }
 
    /**
    * The rollback method undoes all changes made after the savepoint was set.
    * This method should be used only when auto-commit has been disabled.
    *
    * @param savepoint Undoes all changes made after the given Savepoint object was set.   
    */		                 
    public void rollback(Savepoint savepoint)throws SQLException {
        if (getAutoCommit()) {
            throw SQLExceptionSapDB.generateSQLException("error.connection.autocommit");
        }
        SavepointSapDB.rollback(savepoint);
    }
    
    /**
    * Releasing savepoints is not supported.
    *
    * @exception SQLException always thrown
    */		                 
    public void releaseSavepoint(Savepoint savepoint)throws SQLException {
        throw SQLExceptionSapDB.generateSQLException("error.method.unsupported","releaseSavepoint","ConnectionSapDB");
    }

	/**
    * Creates a Statement object that will generate ResultSet objects with the given type, concurrency, and holdability.
    * @param resultSetType specifies the type of the ResultSet
    * @param resultSetConcurrency specifies the concurrency of the ResultSet
    * @param resultSetHoldability specifies the holdability of the ResultSet
    * @return the new Statement object
    * @exception SQLException is thrown on failure.
    */
	public Statement createStatement (int resultSetType,
                           int resultSetConcurrency,
                           int resultSetHoldability) throws SQLException{
        assertOpen();
		if (Driver.getBooleanProperty(connectProperties, "closehandlesonfinalize", true)) {
			return new StatementSapDBFinalize(this, resultSetType, resultSetConcurrency, resultSetHoldability);
		}
		return new StatementSapDB(this, resultSetType, resultSetConcurrency, resultSetHoldability);
    }
	
   /**
    * Creates a PreparedStatement object that will generate ResultSet objects with the given type, concurrency, and holdability.
    * @param sql specifies the SQL-statement
    * @param resultSetType specifies the type of the ResultSet
    * @param resultSetConcurrency specifies the concurrency of the ResultSet
    * @param resultSetHoldability specifies the holdability of the ResultSet
    * @return the new Statement object
    * @exception SQLException is thrown on failure.
    */
	public PreparedStatement prepareStatement (String sql,
                                    int resultSetType,
                                    int resultSetConcurrency,
                                    int resultSetHoldability) throws SQLException{
        assertOpen();
		if (Driver.getBooleanProperty(connectProperties, "closehandlesonfinalize", true)) {
			return new CallableStatementSapDBFinalize(this, sql, resultSetType, resultSetConcurrency, resultSetHoldability);
		}
		return new CallableStatementSapDB(this, sql, resultSetType, resultSetConcurrency, resultSetHoldability);
    }
    /**
    * Creates a CallableStatement object that will generate ResultSet objects with the given type, concurrency, and holdability.
    * @param sql specifies the SQL-statement
    * @param resultSetType specifies the type of the ResultSet
    * @param resultSetConcurrency specifies the concurrency of the ResultSet
    * @param resultSetHoldability specifies the holdability of the ResultSet
    * @return the new Statement object
    * @exception SQLException is thrown on failure.
    */
	public CallableStatement prepareCall (String sql,
                            int resultSetType,
                            int resultSetConcurrency,
                            int resultSetHoldability) throws SQLException{
        assertOpen();
		if (Driver.getBooleanProperty(connectProperties, "closehandlesonfinalize", true)) {
			return new CallableStatementSapDBFinalize(this, sql, resultSetType, resultSetConcurrency, resultSetHoldability);
		}
		return new CallableStatementSapDB(this, sql, resultSetType, resultSetConcurrency, resultSetHoldability);
    }
    
	public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys)
		                                              throws SQLException{
        throw new UnsupportedOperationException(MessageTranslator.translate("error.preparestatement.notimplemented"));
    }

   /**
    * Retrieval of auto-generated keys is not supported.
    *
    * @exception UnsupportedOperationException always thrown
    */
    public PreparedStatement prepareStatement(String sql,
                                              int[] columnIndexes) 
                                              throws SQLException{
        throw new UnsupportedOperationException(MessageTranslator.translate("error.autogenkeys.retrieval.unsupported"));
    }


   /**
    * Retrieval of auto-generated keys is not supported.
    *
    * @exception UnsupportedOperationException always thrown
    */
    public PreparedStatement prepareStatement(String sql,
                                              String[] columnNames)
                                              throws SQLException{
        throw new UnsupportedOperationException(MessageTranslator.translate("error.autogenkeys.retrieval.unsupported"));
    }

	
	public void reinitialize() throws SQLException{
        /**
         *  drop the PARSEIDs that are now invalid.
         */
        if(parseCache!=null) {
            // Parse ids from before the reconnect are invalid on the new session, so every cached
            // parse info drops its ids.
            Object[] parseInfos = parseCache.clearAll();
            
            for( int i = 0; i < parseInfos.length; ++i ){
                ((Parseinfo)parseInfos[i]).dropParseIDs();        
            }
        }
 
		String isolation = connectProperties.getProperty("isolation");
        // Without an "isolation" property the session is assumed to be at READ_COMMITTED, which is
        // also the initial value of isolationLevel.
        int preset_isolationlevel = (isolation == null) ? Connection.TRANSACTION_READ_COMMITTED : Driver.isolevelString2Jdbc(isolation);

        if (preset_isolationlevel != getTransactionIsolation()){
			setTransactionIsolation(preset_isolationlevel);
		}
		// Cleared first because setReadOnly only sends its command when the value changes. A fresh
		// session always starts read-write, so the stored flag must match that before the stored
		// property is applied.
		readOnly = false;
		boolean readonly = Driver.getBooleanProperty(connectProperties, "readonly", false);
		if (readonly){
			setReadOnly( readonly );
		}
        boolean autoCommitMode = Driver.getBooleanProperty(connectProperties, "autocommit", true);
        // Simplifies to: apply the stored mode when it is false, or when it is true but the
        // transaction is not yet in auto-commit.
        if ( ! autoCommitMode || (autoCommitMode && ! m_transaction.m_autocommit)) {
			setAutoCommit(autoCommitMode);
		}
		resultSetHoldability = ResultSet.HOLD_CURSORS_OVER_COMMIT;
		
		typeMap = null;
	}

	int getKernelVersion(){
		return kernelversion;
	}

	public boolean isKernelFeaturesupported(int feature){
		return true;
	}

	public Properties getConnectProperties() {
		return connectProperties;
	}
	
	public byte[] getCookie() { 
        return m_cookie;
	}

    public boolean isReleaseSavePointSupported(){
        return releaseSavePointSupported;
    }

    public void setReleaseSavePointSupported(boolean value){
        releaseSavePointSupported = value;
    }

    public String toString() {
        JdbcCommunication session = m_sessionPool.getPrimarySession();
        if (session != null) {
            return super.toString() + "[ID " + session.getConnectionID() + "]";
        }
        else return super.toString();
    }

    /** 
     * For internal use: sets the picky flag of this connection.
     */
    public void setPicky(boolean picky) {
        this.picky = picky;
    }

	public boolean equals(Object obj) {
		return (super.equals(obj) && ((ConnectionSapDB) obj).getSessionID() == getSessionID());
	}
	
	public Properties getClientInfo() throws SQLException {
		return ClientInfo.getClientInfo(mClientInfo);
	}
	
	public String getClientInfo(String name) throws SQLException{
		return ClientInfo.getClientInfo(mClientInfo,name);
	}
	
	public boolean isValid(int timeout) throws SQLException {
		// Only a negative timeout is rejected.
		if (timeout < 0)
			throw SQLExceptionSapDB.generateSQLException("error.invalid.argumentvalue", new Integer(timeout));
		
		if (isClosed)
			return false;
		
	   	
		try{
            JdbcCommunication session = m_sessionPool.getSessionForTransactionHandling();
			RequestPacket requestPacket = getRequestPacket(0, session);
	
			requestPacket.initDbsCommand(m_transaction.m_autocommit, "SELECT 'PING' FROM SYS.DUMMY", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CLOSE_CURSORS_AT_COMMIT, m_statementcontext);
			execute(requestPacket, this, GC_ALLOWED, session, false);
			return true;
		} catch (InternalReconnectException e) {
			// The ping may reconnect because avoidReconnect is false; after a successful reconnect
			// the check is repeated on the new session.
			return isValid(timeout);
		} catch (SQLException exc) {
			// Any other failure marks the connection closed and drops its metadata, so a false
			// result is final.
			try { 
				releaseSession();
			} catch (Exception ignore) {
				// no need to care about exceptions here, since the 
				// SQL exception happened before.
			}
			isClosed = true;
			DatabaseMetaData = null; 
		}
		
		return false;
	}

	public EngineFeatures getEngineFeatures() {
	    return m_engineFeatures;
	}
	
	public void setClientInfo(Properties properties) throws SQLClientInfoException{
		mClientInfo =	ClientInfo.setClientInfo(mClientInfo, properties);
	}
	
	public void setClientInfo(String name, String value) throws SQLClientInfoException{
		mClientInfo =	ClientInfo.setClientInfo(mClientInfo, name, value);
	}

	public Array createArrayOf(String typeName, Object[] elements)
			throws SQLException {
		throw SQLExceptionSapDB.generateSQLException("error.method.unsupported","createArrayOf","ConnectionSapDB"); 
	}

	public Blob createBlob() throws SQLException {
		throw SQLExceptionSapDB.generateSQLException("error.method.unsupported","createBlob","ConnectionSapDB"); 
	}

	public Clob createClob() throws SQLException {
		throw SQLExceptionSapDB.generateSQLException("error.method.unsupported","createClob","ConnectionSapDB"); 
	}

	public NClob createNClob() throws SQLException {
		throw SQLExceptionSapDB.generateSQLException("error.method.unsupported","createNClob","ConnectionSapDB"); 
	}

	public SQLXML createSQLXML() throws SQLException {
		throw SQLExceptionSapDB.generateSQLException("error.method.unsupported","createSQLXML","ConnectionSapDB"); 
	}

	public ReplyPacket sendStreamErrorPacket(SQLException sqlEx, JdbcCommunication session)  {
		try{
			RequestPacket requestPacket = getRequestPacket(session);
			requestPacket.initDbs(m_transaction.m_autocommit,
								  ResultSet.TYPE_FORWARD_ONLY,
								  ResultSet.CLOSE_CURSORS_AT_COMMIT,
								  m_statementcontext);
			String errorMsg = MessageTranslator.translate("error.message.notavailable");
			// Defaults apply when the exception has no message or has error code 0. For example,
			// code 0 with state "42000" is still sent as -9999 / S9999.
			int errorCode = -9999;
			String sqlState = "S9999";
			if (sqlEx.getMessage() != null && sqlEx.getMessage().length() != 0) { 
				errorMsg = sqlEx.getMessage();
			}
			if (sqlEx.getErrorCode() != 0) {
				errorCode = sqlEx.getErrorCode();
				sqlState = sqlEx.getSQLState();
			}

			requestPacket.addErrorPart(errorCode, 0, 1, sqlState, errorMsg);
			// Sent with GC_NONE and without reconnect. Any failure while sending yields null
			// instead of an exception.
			return execute(requestPacket, false, false, this, GC_NONE, session, true);
		} catch (Exception ex) {
			return null;
		}
	}

	public Struct createStruct(String typeName, Object[] attributes)
			throws SQLException {
		throw SQLExceptionSapDB.generateSQLException("error.method.unsupported","createStruct","ConnectionSapDB"); 
	}

	public long getSessionID(){
		JdbcCommunication session = m_sessionPool.getPrimarySession();
		return session.getSessionID();
	}

	public long getConnectionID(){
		JdbcCommunication session = m_sessionPool.getPrimarySession();
		return session.getConnectionID();
	}
    
    public SessionPool getSessionPool() {
		return m_sessionPool;
	}
    
    public int getTransactionState(){
    	return m_transaction.getTransactionState();
    }
    
    public byte[] getStatementContext(){
    	return m_statementcontext;
    }
    
    public int getDistributionMode() {
    	return m_distributionMode;
    }
    
    /**
     * Returns the number of servers that participate on this connection.
     */
    public int getNumberOfServers() {
        return m_sessionPool.getSystem().getNumberOfLocations();
    }

    public void setCookie(byte[] cookie) {
        m_cookie = cookie; 
    }

	public void setUserNameFromServer(String user) {
		connectProperties.setProperty("user", user);
	}

	public javax.security.auth.Subject getAuthenticatedSubject() {
		return authenticatedSubject;
	}
	
	public void setAuthenticatedSubject(javax.security.auth.Subject subject) {
		authenticatedSubject = subject;
	}

	/**
	 * Sets the current schema like the currentschema property at connect. The name is sent as a
	 * quoted identifier and kept for the sessions opened later.
	 */
	public void setSchema(String schema) throws SQLException {
		assertOpen();
		String identifier = "\"" + schema.replace("\"", "\"\"") + "\"";
		Statement stmt = new InternalStatementSapDB(this);
		try {
			stmt.executeUpdate("SET SCHEMA " + identifier);
		} finally {
			stmt.close();
		}
		connectProperties.setProperty("currentschema", identifier);
	}

	public String getSchema() throws SQLException {
		assertOpen();
		Statement stmt = new InternalStatementSapDB(this);
		try {
			ResultSet rs = stmt.executeQuery("SELECT CURRENT_SCHEMA FROM DUMMY");
			return rs.next() ? rs.getString(1) : null;
		} finally {
			stmt.close();
		}
	}

	/**
	 * Closes the connection on the given executor; a closed connection is left alone.
	 */
	public void abort(Executor executor) throws SQLException {
		if (executor == null)
			throw SQLExceptionSapDB.generateSQLException("error.invalid.argumentvalue", "executor");
		if (isClosed)
			return;
		executor.execute(new Runnable() {
			public void run() {
				try {
					close();
				} catch (SQLException ignore) {}
			}
		});
	}

	/**
	 * The socket timeout of the sessions is fixed at connect (property communicationtimeout).
	 */
	public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException {
		throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "setNetworkTimeout", "ConnectionSapDB");
	}

	public int getNetworkTimeout() throws SQLException {
		assertOpen();
		return Driver.getIntProperty(connectProperties, Driver.communicationtimeout_C, 0);
	}
}
