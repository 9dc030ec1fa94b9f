package com.garterel.sap.hana.com.sap.db.rte.comm;

import com.garterel.sap.hana.com.sap.db.jdbc.topology.Location;
import com.garterel.sap.hana.com.sap.db.jdbc.topology.System;
import com.garterel.sap.hana.com.sap.db.jdbc.topology.Topology;
import com.garterel.sap.hana.com.sap.db.util.StructuredMem;
import com.garterel.sap.hana.com.sap.db.util.UniqueID;

import java.sql.SQLException;

/**
 * This class serves as a base class for all communication classes
 * used by the Jdbc driver.
 */
public abstract class JdbcCommunication
{
	/**
	 * Get a unique session context countID
	 */
	private static UniqueID m_globalSessionContextCount = new UniqueID();

	/**
	 * The connectionID of the session 
	 */
	protected int m_connectionID = 0;

	/**
	 * The uniqueID of the session context, that is changed whenever the server_session changes
	 * This could happen for example if the connection is reconnected
	 */
	protected long m_sessionContextCount = 0; //invalid count

	/**
	 * boolean that stores if the connection is part of a distributedTransaction or not
	 */
	protected boolean m_isPartOfDistributedTransaction = false;

	/**
	 * boolean that stores if the connection is part of a transaction or not
	 * The difference between this flag and the flag 'isPartOfDistributedTransaction'
	 * is, that this flag is set to true, whenever an sql statement is sent and
	 * the flag is set to false, if commit or rollback is executed
	 */
	protected boolean m_isPartOfTransaction = false;

	/**
	 * False until setSendSessionContextInfo changes it.
	 */
	private boolean m_sendSessionContextInfo = false;


	/**
	 * Determine if the sql commands for setting the user information and controlling if analyze is on or off will be sent to the corresponding database (server).
	 * @return If this method returns 'true' ==> the sql commands will be sent. If the returnvalue is equal 'false' no sql commands will be sent.
	 */
	public boolean sendSessionContextInfo() {
		return m_sendSessionContextInfo;
	}

	/**
	 * Sets if the sql commands for setting the user information and controlling if analyze is on or off will be sent to the different database (server)
	 * @param m_sendSessionContext set to 'true' will causing sending the commands for setting the user information and controlling if analyze is on or off
	 */
	public void setSendSessionContextInfo(boolean m_sendSessionContext) {
		this.m_sendSessionContextInfo = m_sendSessionContext;
	}


	/**
	 * The location of the session
	 */
	protected Location m_location;



	/**
	 * Get the current uniqueID of the session context 
	 * This id identifies, if the session context gets lost 
	 */
	public long getSessionContextCount() {
		return m_sessionContextCount;
	}

	/**
	 * Set new location for communication
	 * @param location  new location
	 */
	public void setLocation(Location location) {
		m_location = location;
	}

	/**
	 * Get location for communication
	 * @return location
	 */
	public Location getLocation() {
		return m_location;
	}

	/**
	 * Get the current volumeID
	 * @return volumeID
	 * @see com.garterel.sap.hana.com.sap.db.jdbc.topology.Location#getVolumeID()
	 */
	public int getVolumeID()
	{
		// Needs a non-null location, as do the other location getters.
		return m_location.getVolumeID();
	}


	/**
	 * Get the current system
	 * @return system or null
	 * @see com.garterel.sap.hana.com.sap.db.jdbc.topology.Location#getSystem()
	 */
	public System getSystem() {
		return m_location.getSystem();
	}

	/**
	 * Set system id for current location and try to add the corresponding system
	 * if the location has none yet
	 * @param sid system id
	 * @return the system of the location, which may be null
	 * @see com.garterel.sap.hana.com.sap.db.jdbc.topology.Location#setSystem(System)
	 * @see com.garterel.sap.hana.com.sap.db.jdbc.topology.Topology#addSystem(String)
	 */
	public System setSystemID(String sid) {
		// A system already on the location is kept and sid is ignored. Only a location with none
		// gets Topology.addSystem(sid), and the result may still be null.
		System sys = m_location.getSystem();
		if (sys == null)
		{
			sys = Topology.addSystem(sid);
		}
		m_location.setSystem(sys);
		return sys; 
	}

	/**
	 * Constructor for new JdbcCommunication
	 * @param location location for the communication
	 */
	public JdbcCommunication(Location location)
	{
		m_location = location;
		// Each instance draws its count from the one static counter shared by all communications.
		m_sessionContextCount = m_globalSessionContextCount.getNextID();
	}

	/**
	 * Send a cancel of the last command
	 * 
	 * @exception SQLException thrown on any error
	 */
	abstract public void cancel() throws SQLException;

	/**
	 * Executes a given command
	 * 
	 * @param packetVec Request packets
	 * @param lenthVec length of the request packets
	 * 
	 * @return result from database
	 * 
	 * @exception RTEException thrown on runtime error
	 */
	public StructuredMem execute(StructuredMem[] packetVec, int[] lenthVec)
	throws RTEException
	{
		// Blocks for the reply only after every packet was sent. A send error propagates before
		// any receive.
		request(packetVec, lenthVec);
		return receive();
	}

	/**
	 * Executes a given command
	 * 
	 * @param userPacket Request packet
	 * @param len Length of the request packet
	 * 
	 * @return result from database
	 * 
	 * @exception RTEException thrown on runtime error
	 */
	public StructuredMem execute(StructuredMem userPacket, int len)
	throws RTEException
	{
		// One request, one blocking receive.
		request(userPacket, len);
		return receive();
	}

	/**
	 * Get request packet from internal attributes
	 * 
	 * @param size  size of the packet to prepare
	 * 
	 * @return result packet
	 * 
	 * @exception RTEException thrown on runtime error
	 */
	abstract public StructuredMem getRequestPacket(int size) throws RTEException;

	/**
	 * Is this communication open
	 * 
	 * @return true if a session is opened
	 */
	abstract public boolean isConnected();

	/**
	 * Receive data from connection, blocking
	 * @return result from database
	 * 
	 * @exception RTEException thrown on runtime error
	 */
	abstract public StructuredMem receive() throws RTEException;

	/**
	 * Releases a connection
	 */
	abstract public void release();

	/**
	 * Sends a request which can be split in packets
	 * 
	 * @param packetVec Request packets
	 * @param lengthVec Lengths of request packets
	 * 
	 * @exception RTEException thrown on any error
	 */
	abstract public void request(StructuredMem[] packetVec, int[] lengthVec)
	throws RTEException;

	/**
	 * Sends a simple request
	 * 
	 * @param userPacket Request packet
	 * @param len  the size of request packet to send
	 * 
	 * @exception RTEException thrown on any communication error
	 */
	abstract public void request(StructuredMem userPacket, int len)
	throws RTEException;

	/**
	 * The ID of the connected database kernel task
	 * 
	 * @return the database taskID
	 */
	abstract public int getKernelTaskID(); 

	/**
	 * The current session id
	 * 
	 * @return the sessionID 
	 */
	abstract public long getSessionID();

	/**
	 * The server_session major database version
	 * 
	 * @return the MajorDatabaseVersion
	 */
	abstract public int getMajorDBVersion();

	/**
	 * The server_session minor database version
	 * 
	 * @return the MinorDatabaseVersion
	 */
	abstract public int getMinorDBVersion();
    
    
	/**
	 * Set the connectionID of the session
	 * @param connectionID The connectionID of the session
	 */
	public void setConnectionID(int connectionID)
	{
		m_connectionID = connectionID;
	}

	/**
	 * Get connectionID of the session
	 * @return The connectionID of the session
	 */
	public int getConnectionID()
	{
		return m_connectionID;
	} 


	/**
	 * Reconnects the session  
	 * Before you call this method it has to be ensurred, that no DATA (open ResultSets,etc.) is lost
	 * After calling this method, only the session_self related information (sharedSections, sessionID,
	 * task, ...) get lost. But there is no data loss.  
	 */
	public void reconnect() throws RTEException
	{
		// The count is renewed only after reconnectInner returns. If it throws, the old count
		// stays. A changed count tells callers the session context was lost.
		reconnectInner();
		m_sessionContextCount = m_globalSessionContextCount.getNextID();
	}

	/**
	 * Inner method to reconnect the session_self
	 */
	abstract public void reconnectInner() throws RTEException;

	/**
	 * Get isPartOfDistributedTransaction flag
	 * @return The current value of isPartOfDistributedTransaction
	 */
	public boolean isPartOfDistributedTransaction() {
		return m_isPartOfDistributedTransaction;
	}

	/**
	 * Join a distributed transaction 
	 * This method should be called if an sql command for a new TRANSACTION is sent
	 * this also sets the flag 'isPartOfTransaction' to 'true'
	 */
	public void joinDistributedTransaction() {
		// Joining a distributed transaction also sets the plain transaction flag.
		m_isPartOfDistributedTransaction = true;
		m_isPartOfTransaction = true;
	}

	/**
	 * Get isPartOfTransaction flag 
	 * @return The current value of isPartOfTransaction
	 */
	public boolean isPartOfTransaction() {
		return m_isPartOfTransaction;
	}

	/**
	 * This method should be called if an sql command as part of a transaction is sent 
	 */
	public void joinTransaction() {
		m_isPartOfTransaction = true;		
	}


	/**
	 * This method should be called if a commit or rollback is executed 
	 */
	public void leaveTransaction() {
		// Commit or rollback ends both the plain and the distributed transaction.
		m_isPartOfDistributedTransaction = false;
		m_isPartOfTransaction = false;
	}

}
