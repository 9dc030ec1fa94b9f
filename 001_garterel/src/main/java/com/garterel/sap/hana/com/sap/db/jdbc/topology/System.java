package com.garterel.sap.hana.com.sap.db.jdbc.topology;

import com.garterel.sap.hana.com.sap.db.comunication.protocol.Packet;
import com.garterel.sap.hana.com.sap.db.jdbc.Driver;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.MultiLineOptionsPart;
import com.garterel.sap.hana.com.sap.db.jdbc.trace.TraceControl;
import com.garterel.sap.hana.com.sap.db.rte.comm.JdbcCommFactory;
import com.garterel.sap.hana.com.sap.db.rte.comm.JdbcCommunication;
import com.garterel.sap.hana.com.sap.db.rte.comm.RTEException;
import com.garterel.sap.hana.com.sap.db.rte.comm.SecureCommunication;
import com.garterel.sap.hana.com.sap.db.rte.comm.SocketComm;
import com.garterel.sap.hana.com.sap.db.util.MessageTranslator;
import com.garterel.sap.hana.com.sap.db.util.Tracer;

import java.io.PrintStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;

/**
 *
 * This class represents a system which this driver is connected to.
 * A system represents an distinct set of servers working together as an
 * engine which delivers one or more tenants.
 * A System consists of 1 or more locations, each with a volume id.
 * Each system has a unique id called sid.
 */

public class System {

	/**
	 * Locations of this system, keyed by host
	 */

	private Hashtable m_locations = new Hashtable();
	private boolean m_isAvailable;
	private String m_sid;
	private int m_nextlocation = 0;

	// Distribution Mode information
	private int m_engineDistributionMode = -1;

	/**
	 *
	 * Get a location by a given volume id
	 * @param volumeID volume id of location
	 */
	private Location getLocation(int volumeID) {
		// Linear scan. With duplicate volume ids, the first match in Hashtable order is returned.
		Location tmpLoc = null;

		for (Enumeration enu = m_locations.elements(); enu.hasMoreElements();) {
			tmpLoc = (Location) enu.nextElement();
			if (tmpLoc.getVolumeID() == volumeID) {
				return tmpLoc;
			}
		}
		return null;
	}

	public void updateSID(String sid) {
		m_sid = sid;
	}

	public String getSid() {
		return m_sid;
	}

	public System(String sid) {
		m_sid = sid;
	}

	/**
	 * Merge the topology information in MultiLineOptionsPart to Location Data.
	 * If the volume id, port number or host name of a line is missing,
	 * processing stops at that line.
	 *
	 * Return own location which is found during the procedure. Otherwise, return NULL
	 *
	 * @param mo MultiLineOptionsPart which contains topology information for this system
	 */

	public Location updateLocations(MultiLineOptionsPart mo)
			throws SQLException {
		String m_hostName = null;
		String m_tenantName = null;
		int m_portNumber = 0;
		int m_volumeID = 0;
		double m_Loadfactor = 0;
		boolean isOwn = false;
		boolean isStandby = false;
		int serviceType = Packet.ServiceType_IndexServer;

		Location ownLocation = null; // assume not own location
		try {
			// addLocation takes this same monitor again, which Java allows for the owning thread.
			synchronized (m_locations) {
				do {
					// These values are reset for every line.
					m_volumeID = -1;
					serviceType = Packet.ServiceType_IndexServer;
					m_hostName = null;
					m_portNumber = 0;
					m_tenantName = null;
					m_Loadfactor = 0;
					boolean isMaster = false;
					isStandby = false;
					isOwn = false;
					String ipAdresses = null;
					String hostNames = null;
					String networkDomain = null;

					// The inner loop walks the options of one line and the outer loop walks the
					// lines. Option codes not listed are skipped.
					do {
						switch (mo.getOptionName()) {
						case Packet.TopologyInformation_HostName_C: // host
							m_hostName = mo.getOptionStringValue();
							break;

						case Packet.TopologyInformation_HostPortNumber_C: // port number
							m_portNumber = mo.getOptionIntValue();
							break;

						case Packet.TopologyInformation_TenatName_C: // tenant name
							m_tenantName = mo.getOptionStringValue();
							break;

						case Packet.TopologyInformation_LoadFactor_C: // load factor
							m_Loadfactor = mo.getOptionDoubleValue();
							break;

						case Packet.TopologyInformation_VolumeID_C: // volume id
							m_volumeID = mo.getOptionIntValue();
							break;
						case Packet.TopologyInformation_IsMaster_C: // is master
							isMaster = mo.getOptionBoolValue();
							break;

						case Packet.TopologyInformation_IsCurrentSession_C: // is current session
							isOwn = mo.getOptionBoolValue();
							break;

						case Packet.TopologyInformation_ServiceType: // service type
							serviceType = mo.getOptionIntValue();
							break;

						case Packet.TopologyInformation_NetworkDomain: // network domain
							networkDomain = mo.getOptionStringValue();
							break;

						case Packet.TopologyInformation_IsStandby: // is standby
							isStandby = mo.getOptionBoolValue();
							break;

						case Packet.TopologyInformation_AllIpAdresses: // ip addresses
							ipAdresses = mo.getOptionStringValue();
							break;

						case Packet.TopologyInformation_AllHostNames: // host names
							hostNames = mo.getOptionStringValue();
							break;

						default:
							break;
						}
					} while (mo.nextOption());

					// Each line starts with volume id -1, so this fires when a line has no
					// volume id.
					if (m_volumeID == -1) { // Volume id is missed.
						throw SQLExceptionSapDB.generateSQLException(
								"error.topology.missinginfo", "Volume id");
					}
					if (m_portNumber == 0) { // index server port number is
												// missed.
						throw SQLExceptionSapDB.generateSQLException(
								"error.topology.missinginfo", "Port number");
					}
					if (m_hostName == null) { // host name is missed.
						throw SQLExceptionSapDB.generateSQLException(
								"error.topology.missinginfo", "Host name");
					}

					Host host = new Host(m_hostName, m_portNumber, ipAdresses,
							hostNames, networkDomain);

					// A known host keeps its Location object. Only the master flag, volume id,
					// load factor and tenant are refreshed; the standby flag and service type keep
					// their first values.
					Location loc = (Location) m_locations.get(host);
					if (null != loc) {
						loc.setMaster(isMaster);
						loc.setVolumeID(m_volumeID);
						loc.setLoadfactor(m_Loadfactor);
						loc.setTenantName(m_tenantName);
					} else {
						loc = addLocation(m_volumeID, host, m_tenantName,
								m_Loadfactor, isMaster, isStandby,
								serviceType);
					}

					if (isOwn) {
						ownLocation = loc;
					}
				} while (mo.nextLine());
			}
		} catch (Exception e) {
			// errors while reading the topology are ignored
		}
		// Any exception, including the missing-info ones above, ends the merge silently. Lines
		// merged before it stay in m_locations, and the own location found so far (or null) is
		// returned.
		return ownLocation;
	}
/**
 * DON'T USE IN PRODUCTION CODE ONLY FOR TESTING
 */
	public Location addLocation_for_test_only(int m_volumeID, Host m_host,
			String m_tenantName, double m_Loadfactor, boolean isMaster,
			boolean isStandby, int serviceType) {
		return addLocation(m_volumeID, m_host, m_tenantName, m_Loadfactor,
				isMaster, isStandby, serviceType);
	}

	private Location addLocation(int m_volumeID, Host m_host,
			String m_tenantName, double m_Loadfactor, boolean isMaster,
			boolean isStandby, int serviceType) {

		Location loc = new Location(m_volumeID, m_host, m_tenantName,
				m_Loadfactor, isMaster, isStandby, serviceType, this);

		synchronized (m_locations) {
			m_locations.put(m_host, loc);
		}
		return loc;
	}

	public Location getLocation(Host hostNameAndPort) {
		return (Location) m_locations.get(hostNameAndPort);
	}

	public Enumeration getLocations() {
		return m_locations.elements();
	}

	/**
	 * Identity is the sid alone, so m_sid must be non-null, and updateSID changes the hash.
	 */
	public int hashCode() {
		return m_sid.hashCode();
	}

	public boolean equals(Object obj) {
		return m_sid.equals(((System) obj).getSid());
	}

	/**
	 * Try to open a connection to this system
	 * The default connection will be done to the location which have
	 * registered the engine
	 *
	 * @param info Properties for this system
	 */
	public synchronized JdbcCommunication getSession(
			ArrayList preferedHostList, Properties info,
			boolean connectionRoutingEnabled, TraceControl mytrc)
			throws RTEException {

		String transport;
		JdbcCommFactory factory;
		// The "encrypt" flag overrides "transport". Only "socket" (the default) and "secure" are
		// accepted; any other value fails before any host is tried.
		if (Driver.getBooleanProperty(info, "encrypt", false)) {
			transport = "secure";
		} else {
			transport = info.getProperty("transport", "socket");
		}

		if (transport.equals("socket")) {
			factory = SocketComm.factory;
		} else if (transport.equals("secure")) {
			factory = SecureCommunication.factory;
		} else {
			throw new RTEException(MessageTranslator.translate(
					"error.invalid.transport", transport), -10899,
					mytrc.tracer, 1);
		    
		}
		/*
		 * The contents of all hosts needs to be added but not more Last in the
		 * List, the systems hosts will be added However if we have already a
		 * system for a host the values must be taken from the system and NOT
		 * from the host otherwise ConnectionRouting wont be able to handle
		 * multiple clients!
		 */
		StringBuffer errorMsg = new StringBuffer();
		int tryCnt = 0;
		RTEException catchedRTE = null;
		ArrayList locations = new ArrayList();
		/* add preferred locations */
		Host host;
		Location loc;

		// Preferred hosts become placeholder Locations (volume 0, service type 3).
		// getLocationsList then swaps in the system's own Location for any that match, so
		// availability is recorded on the system's objects.
		Iterator iter = preferedHostList.iterator();
		while (iter.hasNext()) {
			host = (Host) iter.next();
			loc = new Location(0, host, "", 0.0, false, false,
					Packet.ServiceType_IndexServer, this);
			locations.add(loc);
		}
		getLocationsList(locations, connectionRoutingEnabled);
		iter = locations.iterator();
		while (iter.hasNext()) {
			loc = (Location) iter.next();
			try {
				// Hosts are tried in list order. The first successful open returns, and the
				// remaining hosts are not touched.
				return factory.open(loc, info, mytrc.tracer);
			} catch (UnsatisfiedLinkError linkErr) {
				// A missing native library fails the whole call at once instead of moving on to
				// the next host.
				throw new RTEException(MessageTranslator.translate(
						"error.library.notloaded", "jniauthentication", linkErr
								.toString()), -10899,
						mytrc.tracer, 1);
			} catch (RTEException rteex) {

				// The first error is kept bare and later ones get host and port, e.g. "msgA host =
				// h2:p2 error = msgB; host = h3:p3 error = msgC; ".
				if (tryCnt == 0) {
					errorMsg.append(rteex.getMessage());
				} else {
					errorMsg.append("host = ");
					errorMsg.append(loc.getPrimaryHostName() + ":"
							+ loc.getPortNumber());
					errorMsg.append(" error = ");
					errorMsg.append(rteex.getMessage());
					errorMsg.append("; ");
				}
				loc.setAvailable(false);
				tryCnt++;
				if (catchedRTE == null) {
					catchedRTE = rteex;
				}

			} catch (Exception e) {
				if (tryCnt == 0) {
					errorMsg.append(e.getMessage());
				} else {
					errorMsg.append("host = ");
					errorMsg.append(loc.getPrimaryHostName() + ":"
							+ loc.getPortNumber());
					errorMsg.append(" error = ");
					errorMsg.append(e.getMessage());
					errorMsg.append("; ");
				}
				loc.setAvailable(false);
				tryCnt++;
			}
		}
		// Two or more failures give the combined message, and a single RTEException is rethrown as
		// is. An empty list also ends here, with an RTEException carrying an empty message.
		if (tryCnt > 1)
			throw new RTEException(
					"None of the hosts could be reached. [" + errorMsg + "]",
					mytrc.tracer, 1);
		else if (catchedRTE == null) {
			/*
			 * no RTEException was caught
			 */
			throw new RTEException(errorMsg.toString(), mytrc.tracer, 1);
		} else
			throw catchedRTE; // hardfailure: so it is only one host and we
								// already tried here and it did not succeed
	}

	/**
	 * Try to reopen a connection to this system
	 *
	 * @param session
	 *            Real connection to SAP DB (to be reconnect)
	 *
	 */
	public synchronized void reconnect(JdbcCommunication session,
			Tracer tracer, boolean connectionRoutingEnabled)
			throws RTEException {
		StringBuffer errorMsg = new StringBuffer();
		int tryCnt = 0;
		ArrayList locations = new ArrayList();
		Location loc;
		// The session is pointed at each candidate before reconnecting, so after total failure it
		// holds the last location tried.
		getLocationsList(locations, connectionRoutingEnabled);
		Iterator iter = locations.iterator();

		while (iter.hasNext()) {
			loc = (Location) iter.next();
			try {
				session.setLocation(loc);
				session.reconnect();
				return;
			} catch (Exception e) {
				if (tryCnt == 0) {
					errorMsg.append(e.getMessage());
				} else {
					errorMsg.append("host = ");
					errorMsg.append(loc.getPrimaryHostName() + ":"
							+ loc.getPortNumber());
					errorMsg.append(" error = ");
					errorMsg.append(e.getMessage());
					errorMsg.append("; ");
				}
				loc.setAvailable(false);
				tryCnt++;
			}
		}
		// With zero or one failure the plain message is thrown. It is empty when there was no
		// location to try.
		if (tryCnt > 1)
			throw new RTEException(
					"None of the hosts could be reached. [" + errorMsg + "]",
					tracer, 1);
		throw new RTEException(errorMsg.toString(), tracer, 1);
	}

	/**
	 * Merge the locations of this system into the hostList. Entries of the
	 * hostList that match a location are replaced by that location; other
	 * index server locations are appended if connection routing is enabled
	 * or they are master or standby.
	 * With connection routing the list is rotated, unless a statistic server
	 * was found in the list.
	 *
	 * @param hostList the list, where all found locations are added.
     * @param connectionRoutingEnabled the connection routing setting.
	 *
	 */	
	protected void getLocationsList(ArrayList hostList, boolean connectionRoutingEnabled) {
		Location loc;
		boolean isInList;
		boolean isStatisticServerConnect = false;
		// Requested routing is dropped unless the engine's distribution mode accepts it. The
		// initial mode -1 never does.
		boolean doRoutingForThis=connectionRoutingEnabled;
        if ( doRoutingForThis && ! IsEngineConnectionRoutingOn() ){
        	doRoutingForThis = false; /* ignore asked connectionrouting because engine doesn't accept is */
        }
		for (Enumeration en = m_locations.elements(); en.hasMoreElements();) {
			loc = (Location) en.nextElement();
            isInList=false;
			for ( int i=0; i<hostList.size(); i++ ) {
				Location location = (Location) hostList.get(i);
				// A location replaces only the first list entry with the same primary host and
				// port or the same target.
				if ((loc.getPrimarayHostPort().equals( location.getPrimarayHostPort()) ) ||
					(loc.isSameTarget(location))) {
					hostList.set(i,loc);
					isInList=true;
					if ( loc.isStatisticServer() ) {
						isStatisticServerConnect = true;
					}
					break;
					}
			}
			// Unmatched locations are appended only if they are index servers and routing is on or
			// they are master or standby. Their order follows Hashtable enumeration, which is
			// unspecified.
			if ( isInList ) { // we have to modify location, so ignore
			} else if(  (doRoutingForThis   ||
						loc.isMaster()      || // maybe we have a master without standby
						loc.isStandby())       && // maybe we have a standby without master
						loc.isIndexServer() ) {
					hostList.add( loc );
			}			
		}
		// Rotation spreads successive sessions across hosts. With [A,B,C] and m_nextlocation 1 the
		// list becomes [B,C,A] and the counter moves to 2. Once it reaches the list size it
		// restarts at 0. Rotation is skipped when a statistics server was matched.
		if ( doRoutingForThis	&& !isStatisticServerConnect && hostList.size() > 1 ) {
			if ( m_nextlocation >= hostList.size() ) {
				m_nextlocation = 0;			
			}
			for ( int i= 0; i < m_nextlocation; i++ ) {
				hostList.add(hostList.remove(0));
			}
			m_nextlocation++;
		}
	}

	/**
	 * Try to open a connection to the location with the given volume id
	 *
	 * @param volumeID volume id of the location
	 * @param info Properties for this system
	 */
	public synchronized JdbcCommunication getSession(int volumeID,
			Properties info, TraceControl mytrc) throws RTEException {
		String transport;
		JdbcCommFactory factory;

		if (Driver.getBooleanProperty(info, "encrypt", false)) {
			transport = "secure";
		} else {
			transport = info.getProperty("transport", "socket");
		}

		if (transport.equals("socket")) {
			factory = SocketComm.factory;
		} else if (transport.equals("secure")) {
			factory = SecureCommunication.factory;
		} else {
			throw new RTEException(MessageTranslator.translate(
					"error.invalid.transport", transport), -10899,
					mytrc.tracer, 1);
		}

		Location loc = getLocation(volumeID);
		// No location with that volume id yields null, not an exception.
		if (loc == null) {
			return null;
		}

		try {
			return factory.open(loc, info, mytrc.tracer);
		} catch (UnsatisfiedLinkError linkErr) {
			throw new RTEException(MessageTranslator
					.translate("error.library.notloaded", "jniauthentication",
							linkErr.toString()), -10899,
					mytrc.tracer, 1);
		} catch (Exception e) {
			// Any other failure marks the location unavailable and is rethrown carrying only its
			// message.
			loc.setAvailable(false);
			throw new RTEException(e.getMessage(), mytrc.tracer, 1);
		}
	}

	/**
	 * Dump all location of this system to a given stream
	 *
	 * @param out stream to be printed to
	 */
	public void dump(PrintStream out) {
		out.println("System=" + m_sid);
		Enumeration locList = getLocations();
		Location loc;
		while (locList.hasMoreElements()) {
			loc = (Location) locList.nextElement();
			out.print("    ");
			loc.dump(out);
		}
	}

	public int getNumberOfLocations() {
		return m_locations.size();
	}

	// connection routing is accepted by the engine in distribution modes 0 and 2
	public boolean IsEngineConnectionRoutingOn() {
		return (m_engineDistributionMode == 0 || 
				m_engineDistributionMode == 2);
	}

	public void setEngineDistributionMode(int i) {
		m_engineDistributionMode = i;
	}

}
