/*
 * Holds one server endpoint, a host name and port, plus the addresses it can be reached by.
 * hostList is filled once in the constructor, in this order: the plain host name, then the name
 * joined with each comma-separated domain, then each listed IP address not starting with 127. A
 * null list adds nothing.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.topology;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class Host {	
	public ArrayList hostList;
  public String host;
  public int port;

	private String ipAdresses;
  private String hostNames;
  private String networkDomain;	

	public Host(String host, int port, String ipadresseList, String hostNameList, String networkDomainList) {
		hostList = new ArrayList();
		this.host = host;
		this.port = port;
		this.hostList.add(host);
		if (networkDomainList != null) {
			StringTokenizer st = new StringTokenizer(networkDomainList,","); 
      while(st.hasMoreTokens())
      {
      	String domain = st.nextToken();
      	hostList.add(host+"."+domain);
      }			
		}
		if (ipadresseList != null) {
			StringTokenizer st = new StringTokenizer(ipadresseList,","); 
      while(st.hasMoreTokens())
      {
      	String ipadresse = st.nextToken();
      	// loopback addresses are not usable from other hosts
      	if (!ipadresse.startsWith("127.")) {
      		hostList.add(ipadresse);
      	}
      }	
		}
	}
	
	/**
	 * Equality and hash use only host and port, so the alias list does not affect lookups.
	 */
	public boolean equals(Object obj) {
		Host h1 = (Host) obj;
	  return host.equals(h1.host) && port == h1.port; 		
	}
	
	public int hashCode() {
		return host.hashCode() + port;
	}		
	
	public String toString() {
		return host+":"+port;
	}
}
