/*
 * Computes the client side of a salted challenge-response login that uses SHA-256 proofs, in the
 * same steps as the MD5 variant. parseServerChallenge or evaluateAuthReply splits the server data
 * into salts, stored in a list, and a final server challenge. getClientProof then builds one
 * 32-byte proof per salt from the UTF-8 password, the inherited client challenge and that
 * challenge. One parser must run first; otherwise no salts exist and the result is just the two
 * header bytes.
 */
package com.garterel.sap.hana.com.sap.db.util.security;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPartAuthentication;
import com.garterel.sap.hana.com.sap.db.util.FullswapMem;
import com.garterel.sap.hana.com.sap.db.util.StructuredBytes;
import com.garterel.sap.hana.com.sap.db.util.Tracer;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.sql.SQLException;
import java.util.ArrayList;

public class ScrammSHA256Authentication extends ScrammMD5Authentication {
	public final static String algorithmname = "SCRAMSHA256";
	/**
	 * Constructor <br>
	 */
	public ScrammSHA256Authentication() {
		// Created here because both parsers append to it; nothing in this class empties it, so
		// repeated parses accumulate salts.
		salt = new ArrayList();
	}

	private static byte[] preprocessPassword(String pwd, boolean isUnicode) throws SQLException {
		try {
			// UTF-8 is used whatever isUnicode says.
			return pwd.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw SQLExceptionSapDB.generateSQLException("error.connection.wrongserverchallengereceived",
					"UnsupportedEncodingException - character set \"UTF-8\" not supported by the java vm");
		}
	}

	private ArrayList<byte[]> salt;

	/*
	 * Builds one length-prefixed 32-byte proof per salt, preceded by a
	 * zero byte and the number of proofs.
	 */
	protected byte[] getClientProof(String pass, boolean isUnicode) throws SQLException {
		try {
			byte[] passwdByte = preprocessPassword(pass, isUnicode);
			// Mixes the current time into the inherited seed.
			internalseed += System.currentTimeMillis();
			// Each salt takes 33 bytes, a length byte plus 32 proof bytes; with two salts the
			// array is 2 + 66 = 68 bytes.
			byte[] erg = new byte[2 + 33 * salt.size()];
			erg[0] = 0;
			// The salt count is stored as one byte.
			erg[1] = (byte) salt.size();
			for (int j = 0; j < salt.size(); j++) {
				byte[] clientproof = SCRAMMD5.scrammSHA256((byte[]) salt.get(j), passwdByte, getClientchallenge(),
						serverchallenge);
				erg[2 + j * 33] = SCRAMMD5.clientProofSizeSHA256;
				// 2 + (j+1) + 32j is 3 + 33j, just past slot j's length byte; with two salts the
				// proofs start at 3 and 36.
				System.arraycopy(clientproof, 0, erg, 2 + (j + 1) * 1 + j * 32, clientproof.length);
			}
			return erg;
		} catch (NoSuchAlgorithmException ex) {
			throw SQLExceptionSapDB.generateSQLException("error.connection.wrongserverchallengereceived",
					"NoSuchAlgorithmException - algorithm \"SHA-256\" not supported by the java vm");
		}
	}

	/*
	 * All fields but the last are salts; the last field is the server challenge.
	 */
	public void parseServerChallenge(byte[] vData) throws SQLException {
		internalseed += System.currentTimeMillis();
		DataPartAuthentication vd = new DataPartAuthentication(new StructuredBytes(vData), 0x01);
		byte[] salt;
		// The data must hold at least a salt field and a challenge field.
		if (!vd.nextField()) {
			throw SQLExceptionSapDB.generateSQLException(
					"error.connection.wrongserverchallengereceived", Tracer.Hex2String(vData));
		}
		salt = vd.getBase().getBytes(vd.getCurrentOffset(), vd.getCurrentFieldLen());
		this.salt.add(salt);
		if (!vd.nextField()) {
			throw SQLExceptionSapDB.generateSQLException(
					"error.connection.wrongserverchallengereceived", Tracer.Hex2String(vData));
		}
		// The field read last, with nothing after it, becomes the server challenge; every earlier
		// field is a salt.
		for (;;) {
			salt = vd.getBase().getBytes(vd.getCurrentOffset(), vd.getCurrentFieldLen());
			if (!vd.nextField()) {
				serverchallenge = salt;
				internalseed += System.currentTimeMillis();
				return;
			} else {
				this.salt.add(salt);
			}
		}
	}

	public int getMaxPasswordLength() {
		return MaxPasswordLengthInfinite;
	}

	String getMethodName() {
		return algorithmname;
	}

	byte[] evaluateAuthReply(DataPartAuthentication vData, Tracer tracer) throws SQLException {
		internalseed += System.currentTimeMillis();
		// Only the current field of the reply is parsed, after being copied into its own buffer.
		DataPartAuthentication vd = new DataPartAuthentication(new FullswapMem(vData.getBase().getBytes(vData.getCurrentOffset(), vData.getCurrentFieldLen())), 0x01);
		byte[] salt;
		if (!vd.nextField()) {
			throw SQLExceptionSapDB.generateSQLException("error.connection.wrongserverchallengereceived", Tracer.Hex2String(vData.getBase().getBytes(0, vData.size())));
		}
		salt = vd.getBase().getBytes(vd.getCurrentOffset(), vd.getCurrentFieldLen());
		this.salt.add(salt);
		if (!vd.nextField()) {
			throw SQLExceptionSapDB.generateSQLException("error.connection.wrongserverchallengereceived", Tracer.Hex2String(vData.getBase().getBytes(0, vData.size())));
		}
		for (;;) {
			salt = vd.getBase().getBytes(vd.getCurrentOffset(), vd.getCurrentFieldLen());
			if (!vd.nextField()) {
				serverchallenge = salt;
				internalseed += System.currentTimeMillis();
				// Returns no reply data; the parsed salts and challenge feed getClientProof.
				return null;
			} else {
				this.salt.add(salt);
			}
		}
	}

	boolean supportsMultipleFinalData() throws SQLException {
		return true;
	}

}
