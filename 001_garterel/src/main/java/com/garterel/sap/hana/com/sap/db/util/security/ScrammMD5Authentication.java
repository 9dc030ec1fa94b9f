/*
 * Implements SCRAMMD5 challenge-response authentication. getInitialData supplies a 64-byte random
 * client challenge, cached per instance. evaluateAuthReply, or parseServerChallenge, extracts the
 * salt, the server challenge and an optional maxpasswordlen. getFinalData then computes the proof
 * with SCRAMMD5.scrammMD5 from the password, the salt, the cached client challenge and the server
 * challenge. The reply must be evaluated before getFinalData so that salt1 and serverchallenge are
 * set.
 */
package com.garterel.sap.hana.com.sap.db.util.security;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPartAuthentication;
import com.garterel.sap.hana.com.sap.db.util.StructuredBytes;
import com.garterel.sap.hana.com.sap.db.util.Tracer;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.sql.SQLException;

/**
 * SCRAMMD5 authentication method: sends a random client challenge, parses
 * salt and server challenge from the reply and answers with the client proof.
 */

public class ScrammMD5Authentication extends AbstractAuthenticationMethod {

	private byte[] salt1;
	protected byte[] clientchallenge = null;
	protected byte[] serverchallenge;
	private int maxpasswordLen = 0;
	protected static long internalseed = 17;

	public byte[] getClientchallenge() throws SQLException {
		internalseed += System.currentTimeMillis();

		// The challenge is created once and then reused, so the proof is computed over the same
		// bytes that were sent in the initial request.
		if (clientchallenge == null) {
			clientchallenge = new byte[64];
			// Each caught exception lowers retrycount by one. The tenth failure brings it to 0 and
			// raises an SQLException carrying the exception text.
			int retrycount = 10;
			while (true) {
				try {
					SecureRandom srnd = new SecureRandom();
					srnd.nextBytes(clientchallenge);
					return clientchallenge;
				} catch (Exception e) {
					clientchallenge = null;
					retrycount--;
					if (retrycount <= 0) {
						throw SQLExceptionSapDB.generateSQLException("error.connection.challengeresponserandombytes", e.toString());
					}
				}
			}
		} else {
			return clientchallenge;
		}
	}

	/**
	 * Converts the password to bytes; with isUnicode set the characters are
	 * written big endian.
	 * 
	 * @param pwd
	 * @param isUnicode
	 * @return the password bytes
	 */
	private static byte[] preprocessPassword(String pwd, boolean isUnicode) {
		// In Unicode mode each character becomes two big-endian bytes, for example "ab" becomes 00
		// 61 00 62. Otherwise String.getBytes uses the platform default charset.
		if(isUnicode){
			StructuredBytes pwdBytes = new StructuredBytes(pwd.length() * 2);
			pwdBytes.putBigUnicode(pwd.toCharArray(), 0, pwd.length() * 2);
			return pwdBytes.getBytes(0, pwdBytes.size());
		}
		else
			return pwd.getBytes();
	}

	/**
	 * calculate client proof/verifier needed to authenticate
	 */
	protected byte[] getClientProof(String pass, boolean isUnicode) throws SQLException {

		try {
			byte[] passwdByte = preprocessPassword(pass, isUnicode);
			internalseed += System.currentTimeMillis();
			// Because the digest is MD5, the proof is 16 bytes long. It depends on the cached
			// client challenge, so the challenge must be the one sent earlier.
			return SCRAMMD5.scrammMD5(salt1, passwdByte, getClientchallenge(), serverchallenge);
		} catch (NoSuchAlgorithmException ex) {
			throw SQLExceptionSapDB.generateSQLException("error.connection.wrongserverchallengereceived",
					"NoSuchAlgorithmException - algorithm \"MD5\" not supported by the java vm");
		}
	}

	/**
	 * parse the serverchallenge from the vData bytes which was received while
	 * trying to connect
	 * 
	 * @param vData
	 *            response from the server
	 */
	public void parseServerChallenge(byte[] vData) throws SQLException {
		internalseed += System.currentTimeMillis();

		// parse reply packet
		DataPartAuthentication vd = new DataPartAuthentication(new StructuredBytes(vData), 1);
		// The data must hold at least two fields: the salt, then the server challenge. If either
		// is missing, an error is raised that includes a hex dump of the data.
		if (!vd.nextField())
			throw SQLExceptionSapDB.generateSQLException("error.connection.wrongserverchallengereceived", Tracer.Hex2String(vData));
		
		salt1 = vd.getBase().getBytes(vd.getCurrentOffset(), vd.getCurrentFieldLen());
		if (!vd.nextField())
			throw SQLExceptionSapDB.generateSQLException("error.connection.wrongserverchallengereceived", Tracer.Hex2String(vData));
		
		serverchallenge = vd.getBase().getBytes(vd.getCurrentOffset(), vd.getCurrentFieldLen());
		internalseed += System.currentTimeMillis();	
	}

	/**
	 * Stays 0 unless the auth reply carried a maxpasswordlen parameter.
	 */
	public int getMaxPasswordLength() {
		return maxpasswordLen;
	}
	
	@Override
	String getMethodName() {
		return SCRAMMD5.algorithmname;
	}

	@Override
	byte[] getInitialData(byte[] pass) throws SQLException {
		return this.getClientchallenge();
	}

	@Override
	byte[] evaluateAuthReply(DataPartAuthentication vData, Tracer tracer) throws SQLException {
		// read salt, server challenge and optional parameters from the reply
		internalseed += System.currentTimeMillis();
		// A field of exactly 40 bytes is read flat: 8 bytes of salt, then 32 bytes of server
		// challenge. Any other length is parsed as nested fields, salt first and then challenge.
		if (vData.getCurrentFieldLen() == 40) {
			salt1 = vData.getBase().getBytes(vData.getCurrentOffset(), 8);
			serverchallenge = vData.getBase().getBytes(vData.getCurrentOffset() + 8, vData.getCurrentFieldLen() - 8);
		}
		else{
			DataPartAuthentication vd2 = new DataPartAuthentication(new StructuredBytes(vData.getBase().getBytes(
					vData.getCurrentOffset(),vData.getCurrentFieldLen())), 1);

			if (!vd2.nextField())
				throw SQLExceptionSapDB.generateSQLException("error.connection.wrongserverchallengereceived", Tracer.Hex2String(vData.getBase()
						.getBytes(0, vData.size())));
			salt1 = vd2.getBase().getBytes(vd2.getCurrentOffset(), vd2.getCurrentFieldLen());
			if (!vd2.nextField())
				throw SQLExceptionSapDB.generateSQLException("error.connection.wrongserverchallengereceived", Tracer.Hex2String(vData.getBase()
						.getBytes(0, vData.size())));
			serverchallenge = vd2.getBase().getBytes(vd2.getCurrentOffset(), vd2.getCurrentFieldLen());

			// additional fields
			if(vData.nextField()){
				DataPartAuthentication mp_vd = new DataPartAuthentication(new StructuredBytes(vData.getBase().getBytes(
						vData.getCurrentOffset(),vData.getCurrentFieldLen())), 1);
				if (!mp_vd.nextField())
					throw SQLExceptionSapDB.generateSQLException("error.connection.wrongserverchallengereceived", Tracer.Hex2String(vData.getBase()
							.getBytes(0, vData.size())));
				do {
					if (mp_vd.getBase().getString(mp_vd.getCurrentOffset(), mp_vd.getCurrentFieldLen()).equals("maxpasswordlen")) {
						if (!mp_vd.nextField())
							throw SQLExceptionSapDB.generateSQLException("error.connection.wrongserverchallengereceived", Tracer.Hex2String(vData
									.getBase().getBytes(0, vData.size())));
						try {
							maxpasswordLen = Integer.parseInt(mp_vd.getBase().getString(mp_vd.getCurrentOffset(), mp_vd.getCurrentFieldLen()));
						} catch (NumberFormatException e) {
							throw SQLExceptionSapDB.generateSQLException("error.connection.wrongserverchallengereceived", Tracer.Hex2String(vData
									.getBase().getBytes(0, vData.size())));
						}
					} else if (!mp_vd.nextField())
						throw SQLExceptionSapDB.generateSQLException("error.connection.wrongserverchallengereceived", Tracer.Hex2String(vData
								.getBase().getBytes(0, vData.size())));
				} while (mp_vd.nextField());
			}
		}
		internalseed += System.currentTimeMillis();
		
		// Nothing is sent back in response to this reply; the proof comes later from getFinalData.
		return null;
	}

	@Override
	public byte[] getFinalData(String pass, boolean isUnicode) throws SQLException {

		// A null password is rejected before any proof is computed.
		if (pass == null)
			throw SQLExceptionSapDB.generateSQLException("error.nopassword");

		internalseed += System.currentTimeMillis();
		return getClientProof(pass, isUnicode);
	}

	@Override
	public boolean supportsReconnect() {
		return true;
	}
}
