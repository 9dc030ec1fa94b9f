/*
 * Logs in again by sending the connection's session cookie instead of a password proof. The
 * initial data is the cookie bytes followed by the terminal id bytes, the final data is empty, and
 * the server reply is ignored.
 */
package com.garterel.sap.hana.com.sap.db.util.security;

import com.garterel.sap.hana.com.sap.db.jdbc.ConnectionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPartAuthentication;
import com.garterel.sap.hana.com.sap.db.util.Tracer;

import java.sql.SQLException;

public class SessionCookieAuthentication extends AbstractAuthenticationMethod {
	static final String methodNameC = "SessionCookie";

	/**
	 * Constructor <br>
	 */
	public SessionCookieAuthentication(ConnectionSapDB conn) {
		// Kept for getInitialData, which reads the cookie and terminal id from it.
		connection = conn;
	}

	byte[] evaluateAuthReply(DataPartAuthentication input, Tracer tracer) throws SQLException {
		return null;
	}

	byte[] getFinalData(String pass, boolean isUnicode) throws SQLException {
		return new byte[0];
	}

	/*
	 * Initial data is the session cookie followed by the terminal id.
	 */
	byte[] getInitialData(byte[] pass) throws SQLException {
		// The pass argument is ignored. With a 10-byte cookie and terminal id "T1", the result is
		// 12 bytes with the id at offset 10.
		byte[] cookieRaw = connection.getCookie();
		// getBytes() with no argument uses the platform default charset.
		byte[] termId = connection.getTermID().getBytes();
		byte[] cookieCombined = new byte[cookieRaw.length + termId.length];
		System.arraycopy(cookieRaw, 0, cookieCombined, 0, cookieRaw.length);
		System.arraycopy(termId, 0, cookieCombined, cookieRaw.length, termId.length);
		return cookieCombined;
	}

	String getMethodName() {
		return methodNameC;
	}

	public boolean supportsReconnect() {
		return true;
	}

	private ConnectionSapDB connection = null;
}
