/*
 * Keeps a connection's client info as string properties under upper-cased keys, records which keys
 * were removed, and raises a changed flag on every write. The static helpers take the holder as a
 * plain Object that may be null. The setters then create a new ClientInfo and return it, so the
 * caller must keep the returned instance, while the getters answer with an empty result. Name
 * lookups upper-case the name first, so "appName" and "APPNAME" reach the same entry.
 */
package com.garterel.sap.hana.com.sap.db.jdbc;

import java.sql.ClientInfoStatus;
import java.sql.SQLClientInfoException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Properties;

public class ClientInfo {

	private final Properties			m_properties;
	/**
	 * Upper-cased keys that held a value and were removed, either through a null value or by
	 * clearing with empty properties.
	 */
	private final HashSet 				m_unsetProperties;
	/**
	 * Raised by every write or clear, and read and reset only through the package-level hasChanged
	 * and setHasChanged helpers.
	 */
	boolean 							m_hasChanged;
	
	@SuppressWarnings("unchecked")
	public static ClientInfo setClientInfo(Object ci, Properties props)
	throws SQLClientInfoException {
		ClientInfo erg;
		if (ci == null) erg = new ClientInfo(); else erg = (ClientInfo)ci;
		erg.parseProperties(props);
		return erg;
	}


	public static Properties getClientInfo(Object ci) {
		if (ci == null) return new Properties();
		return ((ClientInfo)ci).getProperties();
	}


	public static String getClientInfo(Object ci, String name) {
		if (ci == null) return null;
		return ((ClientInfo)ci).getProperties().getProperty(name.toUpperCase(), null);		
	}


	@SuppressWarnings("unchecked")
	public static ClientInfo setClientInfo(Object ci, String name, String value)
	throws SQLClientInfoException {
		ClientInfo erg;
		if (ci == null) erg = new ClientInfo(); else erg = (ClientInfo)ci;
		if (! erg.setProperty(name, value)) {
			@SuppressWarnings("rawtypes")
			HashMap failureProps = new HashMap();
			failureProps.put(name.toUpperCase(), ClientInfoStatus.REASON_UNKNOWN_PROPERTY);
			throw com.garterel.sap.hana.com.sap.db.jdbc.exceptions.jdbc40.SQLClientInfoException.createException(failureProps);
		}
		return erg;
	}


	public ClientInfo() {
		m_properties 	 = new Properties();
		m_unsetProperties = new HashSet();
		m_hasChanged		 = false;
	}
	
	
	@SuppressWarnings("unchecked")
	public void parseProperties(Properties props)
	throws SQLClientInfoException {
		// Null or empty input clears everything: each stored key is removed and added to the unset
		// set, and the flag is raised even when nothing was stored.
		if ((props == null) || (props.isEmpty())) {
			for (Enumeration enumer = m_properties.keys(); enumer.hasMoreElements();) {
				String key = ((String)enumer.nextElement()).toUpperCase();
				if (null != m_properties.remove(key)) {
					m_unsetProperties.add(key);
				}
			}
			m_hasChanged = true;
			return;
		}
		else {
			@SuppressWarnings("rawtypes")
			HashMap failureProps = null;
			// Each entry is stored under its upper-cased name, so {"ApplicationName"="x"} lands as
			// APPLICATIONNAME. Keys that fail are gathered so that one exception after the loop
			// reports them all.
			for (Enumeration enumer = props.keys(); enumer.hasMoreElements();) {
				String name = (String)enumer.nextElement();
				String key = name.toUpperCase();
				String val = props.getProperty(name);
				if (! setProperty(key, val)) {
					if (failureProps == null) {
						failureProps = new HashMap();
					}
					failureProps.put(key, ClientInfoStatus.REASON_UNKNOWN_PROPERTY);
				}
			}
			if (failureProps != null) {
				throw com.garterel.sap.hana.com.sap.db.jdbc.exceptions.jdbc40.SQLClientInfoException.createException(failureProps);
			}
		}
	}

	
	private boolean setProperty(String key, String value)
	throws SQLClientInfoException {
		if (key == null) {
			@SuppressWarnings("rawtypes")
			HashMap failureProps = new HashMap();
			failureProps.put(key, ClientInfoStatus.REASON_UNKNOWN_PROPERTY);
			throw com.garterel.sap.hana.com.sap.db.jdbc.exceptions.jdbc40.SQLClientInfoException.createException(failureProps);
		}
		key = key.toUpperCase();
		// A null value removes the key, and only a key that actually held a value is recorded as
		// unset.
		if (value == null) {
			if (null != m_properties.remove(key)) {
				m_unsetProperties.add(key);
			}
		}
		else {
			m_properties.put(key, value);
		}
		m_hasChanged = true;
		return true;
	}
	
	
	public Properties getProperties() {
		// Builds a fresh copy, so changes to the result do not reach this holder.
		Properties erg = new Properties();
		for (Enumeration enumer = m_properties.keys(); enumer.hasMoreElements();) {
			String key = (String)enumer.nextElement();
			String val = (String)m_properties.get(key);
			erg.put(key, val);
		}
		return erg;
	}


	public static HashSet getUnsetProperties(Object ci) {
		if (ci == null) return new HashSet();
		ClientInfo cli = (ClientInfo)ci;
		// Returns the live set, not a copy.
		return cli.m_unsetProperties;
	}


	
	static boolean hasChanged(Object ci) {
		if (ci == null) return false;
		return ((ClientInfo)ci).m_hasChanged;
	}


	static void setHasChanged(Object ci, boolean val) {
		if (ci == null) return;
		((ClientInfo)ci).m_hasChanged = val;
	}
	
}
