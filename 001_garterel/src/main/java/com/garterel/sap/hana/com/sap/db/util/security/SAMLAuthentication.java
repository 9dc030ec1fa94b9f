/*
 * Handles SAML authentication. The initial data is returned exactly as the caller passed it in.
 * The auth reply's current field is read as the user name that getUserNameFromServer reports. The
 * connect reply's current field is returned as raw bytes. The final data is an empty array,
 * because no password proof is computed.
 */
package com.garterel.sap.hana.com.sap.db.util.security;

import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPartAuthentication;
import com.garterel.sap.hana.com.sap.db.util.Tracer;

import java.sql.SQLException;

public class SAMLAuthentication extends AbstractAuthenticationMethod {

	final static String methodNameC = "SAML";

	
	@Override
	String getMethodName() {
		return methodNameC;
	}
	
	@Override
	public boolean supportsReconnect() {
		return true;
	}

	@Override
	byte[] getInitialData(byte[] rawDataIn) throws SQLException {
		
		return rawDataIn;
	}
	
	public String getUserNameFromServer(){
		return userName;
	}
	
	@Override
	byte[] evaluateAuthReply(DataPartAuthentication input, Tracer tracer) throws SQLException {
		userName = input.getBase().getString(input.getCurrentOffset(), input.getCurrentFieldLen());
		return  null;
	}

	@Override
	byte[] evaluateConnectReply(DataPartAuthentication input, Tracer tracer) throws SQLException {

		return input.getBase().getBytes(input.getCurrentOffset(), input.getCurrentFieldLen());
		
	}
	@Override
	byte[] getFinalData(String pass, boolean isUnicode) throws SQLException {

		return new byte[0];
	}
	
	
	private String userName = null;
	
}
