package com.garterel.sap.hana.com.sap.db.jdbc.topology;

import com.garterel.sap.hana.com.sap.db.comunication.protocol.Packet;
import com.garterel.sap.hana.com.sap.db.jdbc.Driver;
import com.garterel.sap.hana.com.sap.db.jdbc.trace.TraceControl;
import com.garterel.sap.hana.com.sap.db.rte.comm.JdbcCommunication;
import com.garterel.sap.hana.com.sap.db.rte.comm.RTEException;
import com.garterel.sap.hana.com.sap.db.util.MessageTranslator;
import com.garterel.sap.hana.com.sap.db.util.UniqueID;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.Random;

/**
 *
 * This class is the base class for the topology information of all systems
 * which this driver is connected to.
 * Topology information contains details about systems, locations, hosts
 */
public class Topology {

	   /**
	    * Shared by every connection in the JVM and keyed by the sid string.
	    */
	   static Hashtable    m_systems = new Hashtable();
	   private static UniqueID UniqueID = new UniqueID();
	   static final String initialSystemID = "unknownSystem";
	   public static Random m_random = new Random(java.lang.System.currentTimeMillis());

	   public static Enumeration getSystems() {
	       return m_systems.elements();
	   }

	   public static int getNumberOfRegisteredSystems() {
	       return m_systems.size();
	   }

	   /**
	    * Returns the already registered System for a known sid; otherwise registers a new one.
	    */
	   public static System addSystem(String sid) {
	       synchronized (m_systems) {
	           System erg = getSystem(sid);
	           if (getSystem(sid) != null) { return erg; };
	           erg = new System(sid);
	           m_systems.put(sid, erg );
	           return erg;
	       }
	   }

	   public static System getSystem(String sid) {
	       return (System)m_systems.get(sid);
	   }

	   /**
	    * Matches by exact Host key. If several systems hold the host, the first in Hashtable order
	    * wins.
	    */
	   public static System getSystemByHost(Host hostNameAndPort) {
	       for (Enumeration en = m_systems.elements(); en.hasMoreElements();) {
	           System sys =(System) en.nextElement();
	           Location loc = sys.getLocation(hostNameAndPort);
	           if (loc != null)
	           {
	               return sys;
	           }
	       }
	       return null;
	   }
	   
	   /**
	    * Like method with same name in System class, see System.getSession method for details
	    * @see System
	    * @return the connected JdbcCommunication instance for the communication
	    */
	   public static synchronized JdbcCommunication getSession(
	                   ArrayList preferedHostList, Properties info, boolean connectionRoutingEnabled, TraceControl mytrc)
	                   throws RTEException {

	       // This method locks the Topology class, not the System instances whose getLocationsList
	       // it calls. "encrypt" overrides "transport", and only "socket" and "secure" are
	       // accepted.
	       String transport;
	       com.garterel.sap.hana.com.sap.db.rte.comm.JdbcCommFactory factory;
	       if (Driver.getBooleanProperty(info, "encrypt", false))
	           transport = "secure";
	       else
	           transport = info.getProperty("transport", "socket");
	       if (transport.equals("socket")) {
	           factory = com.garterel.sap.hana.com.sap.db.rte.comm.SocketComm.factory;
	       } else if (transport.equals("secure")) {
	           factory = com.garterel.sap.hana.com.sap.db.rte.comm.SecureCommunication.factory;
	       } else {
	           throw new com.garterel.sap.hana.com.sap.db.rte.comm.RTEException(MessageTranslator.translate(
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
	       com.garterel.sap.hana.com.sap.db.rte.comm.RTEException catchedRTE = null;
	       ArrayList locations = new ArrayList();
	       /* add preferred locations */
	       Host host;
	       Location loc;
	       Iterator iter = preferedHostList.iterator();
	       while (iter.hasNext()) {
	           host = (Host) iter.next();
	           // Placeholders built here have no owning System, unlike those built in
	           // System.getSession.
	           loc = new Location(0, host, "", 0.0, false, false,
	                           Packet.ServiceType_IndexServer, null);
	           locations.add(loc);
	       }
	       /* check now if we have a system for the preferred locations */
	       System tmpSys = null;
	       // Each preferred host belonging to a known system merges that system's locations again.
	       // With routing, a system matched by several preferred hosts rotates the list and
	       // advances its counter once per match.
	       for (int i = 0; i < preferedHostList.size(); i++) {
	           if (null != (tmpSys = getSystemByHost((Host) preferedHostList.get(i)))) {
	               tmpSys
	                               .getLocationsList(locations, connectionRoutingEnabled);
	           }
	       }
	       iter = locations.iterator();
	       while (iter.hasNext()) {
	           loc = (Location) iter.next();
	           try {
	               // The first successful open returns; later hosts are not tried.
	               return factory.open(loc, info, mytrc.tracer);
	           } catch (UnsatisfiedLinkError linkErr) {
	               // A missing native library aborts at once instead of trying further hosts.
	               throw new com.garterel.sap.hana.com.sap.db.rte.comm.RTEException(MessageTranslator.translate(
	                               "error.library.notloaded", "jniauthentication", linkErr
	                                               .toString()), -10899,
	                               mytrc.tracer, 1);
	           } catch (com.garterel.sap.hana.com.sap.db.rte.comm.RTEException rteex) {

	               // The first error is kept bare; later ones are prefixed with host and port.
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
	       // Two or more failures give the combined message, and a single RTEException is rethrown
	       // unchanged. An empty list ends with an RTEException carrying an empty message.
	       if (tryCnt > 1)
	           throw new com.garterel.sap.hana.com.sap.db.rte.comm.RTEException(
	                           "None of the hosts could be reached. [" + errorMsg + "]",
	                           mytrc.tracer, 1);
	       else if (catchedRTE == null) {
	           /*
	            * no RTEException was caught
	            */
	           throw new com.garterel.sap.hana.com.sap.db.rte.comm.RTEException(errorMsg.toString(), mytrc.tracer, 1);
	       } else
	           throw catchedRTE; // hardfailure: so it is only one host and we
	       // already tried here and it did not succeed
	   }
}
