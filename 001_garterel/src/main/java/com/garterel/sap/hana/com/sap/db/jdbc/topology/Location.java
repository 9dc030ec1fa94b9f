/*
 * Records where one database volume is served: its host endpoint, tenant, load factor, master and
 * standby flags, service type and owning system. New instances start available. equals, update and
 * the setters let a topology refresh keep one Location object and overwrite its changing fields
 * while its host stays fixed.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.topology;

import com.garterel.sap.hana.com.sap.db.comunication.protocol.Packet;

import java.io.PrintStream;
import java.util.Iterator;

public class Location {
	private int m_volumeID;
	private Host m_host;
	private String m_tenantName;
	private double m_Loadfactor;
  private boolean isMaster; 
  private boolean isStandby; 
  private int serviceType;
  private System m_system;
  private boolean isAvailable;
   
	public Location(int volumeID,  Host ahost, String tenantName, double loadfactor, 
                  boolean isMaster, boolean isStandby, int serviceType, System system){ 
		m_system = system;
		m_volumeID = volumeID;
		m_host = ahost;
		m_tenantName = tenantName;
		m_Loadfactor = loadfactor;
    this.isMaster = isMaster;
    this.isStandby = isStandby;
    this.serviceType = serviceType;
    this.isAvailable = true;
	}

	public int getVolumeID() {
		return m_volumeID;
	}

  public Host getPrimarayHostPort() {
  	return m_host;
  }
	
	public String getPrimaryHostName() {
		return m_host.host;
	}

  /**
   * Iterates the host's alias list, starting with the plain host name.
   */
  public Iterator getHostNames(){
    return m_host.hostList.iterator();
  }

	public int getPortNumber() {
    return m_host.port;
	}
	
	public String getTenantName() {
		return m_tenantName;
	}
	
	public double getLoadfactor() {
		return m_Loadfactor;
	}

  public boolean isMaster() {
  	return isMaster;
  }

  public boolean isStandby() {
  	return isStandby;
  }

  
  public boolean isAvailable() {
  	return isAvailable;
  }    
  

  
  /**
   * The service type is fixed at construction; update never changes it.
   */
  public boolean isIndexServer() {
  	return serviceType == Packet.ServiceType_IndexServer;
  }  
  

  
  public boolean isStatisticServer() {
  	return serviceType == Packet.ServiceType_StatisticsServer;
  }   
  
  
/**
 * Two locations are equal when volume, host and port, tenant and master flag all match; load
 * factor, standby, availability and system are ignored.
 */
public boolean equals(Object obj) {
  Location loc = (Location) obj;
  return m_volumeID == loc.getVolumeID() && m_host.equals(loc.getPrimarayHostPort()) &&
           m_tenantName.equals(loc.getTenantName()) && isMaster == loc.isMaster();    
}	
	
	/**
	 * Compares only the host endpoint, so different volumes on one server count as the same
	 * target.
	 */
	public boolean isSameTarget(Location host) {
		return m_host.equals(host.getPrimarayHostPort());
	}

	/**
	 * Uses only host name and port, which equal locations always share, so it stays consistent
	 * with equals.
	 */
	public int hashCode() {
		return m_host.host.hashCode()*m_host.port;
	}	
	
	
	public String getAsString(){
		// A null system prints as the word null.
		return "System="+((m_system == null)?"null":m_system.toString())+
           " VolumeID="      +m_volumeID+
           " HostName="      + m_host.host+
           " PortNumber="    +m_host.port+
           " TenantName="    +m_tenantName+
           " Loadfactor="    +m_Loadfactor+
           " isMaster="      +isMaster+
           " serviceType="   +serviceType+
           " isAvailable="   +isAvailable;	
	}
	
   public String getAsShortString(){
      return (m_host.host+":"+m_host.port +" ["+"Volume="+m_volumeID+"]");
   }
	
	
	public System getSystem() {
		return m_system;
	}
	
	public void setSystem(System sys) {
		m_system = sys;
	}
	
	public void dump(PrintStream out) {
		out.println(getAsString());
	}
		
	public void setAvailable(boolean isAvailable) {
		this.isAvailable = isAvailable;
	}
	
  public void setMaster(boolean isMaster) {
    this.isMaster = isMaster;
  }  
  
  public void setVolumeID(int volumeID) {
    this.m_volumeID = volumeID;
  }  
  
  public void setTenantName(String tenantName) {
    this.m_tenantName = tenantName;
  }  
  
  public void setLoadfactor(double loadfactor) {
    this.m_Loadfactor = loadfactor;
  }
  
	/**
	 * Copies every changing field from loc but keeps this object's host, service type and standby
	 * flag.
	 */
	public void update(Location loc) {
		m_volumeID = loc.m_volumeID;
		m_tenantName = loc.m_tenantName;
		m_Loadfactor = loc.m_Loadfactor;
	  isMaster = loc.isMaster; 		
	  m_system = loc.m_system;
    isAvailable = loc.isAvailable;
	}

}
