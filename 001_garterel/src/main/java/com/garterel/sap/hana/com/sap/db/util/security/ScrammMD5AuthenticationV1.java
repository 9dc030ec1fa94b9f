/*
 * Computes the client side of a salted challenge-response login that uses MD5 proofs. The server
 * challenge is split into salts and one server challenge, by either parseServerChallenge or
 * evaluateAuthReply. getClientProof then builds one proof per stored salt from the password, the
 * inherited client challenge and that server challenge. So one of the parsers must run before the
 * proof is built, or the salt list is empty and only the two header bytes are returned.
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

/**
 * Replies with a proof for every salt at once, which is why supportsMultipleFinalData returns
 * true.
 */
public class ScrammMD5AuthenticationV1 extends ScrammMD5Authentication {
	public final static String algorithmname = "SCRAMMD5";
	/**
	 * Constructor <br>
	 */
	public ScrammMD5AuthenticationV1() {
		// The list must exist before either parser appends to it; this class never clears it, so
		// each parse adds to the salts from earlier calls.
		salt = new ArrayList();
	}

	private static byte[] preprocessPassword(String pwd, boolean isUnicode) throws SQLException {
		try {
			// The isUnicode flag is ignored, so the password is always encoded as UTF-8 bytes.
			return pwd.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw SQLExceptionSapDB.generateSQLException("error.connection.wrongserverchallengereceived",
					"UnsupportedEncodingException - character set \"UTF-8\" not supported by the java vm");
		}
	}

	private ArrayList<byte[]> salt;

	/*
	 * Builds one length-prefixed 16-byte proof per salt, preceded by a
	 * zero byte and the number of proofs.
	 */
	protected byte[] getClientProof(String pass, boolean isUnicode) throws SQLException {
		try {
			byte[] passwdByte = preprocessPassword(pass, isUnicode);
			// Mixes the current time into the inherited seed.
			internalseed += System.currentTimeMillis();
			// The layout is two header bytes plus 17 bytes per salt; with three salts the array is
			// 53 bytes long.
			byte[] erg = new byte[2 + 17 * salt.size()];
			erg[0] = 0;
			// The salt count is stored in a single byte.
			erg[1] = (byte) salt.size();
			for (int j = 0; j < salt.size(); j++) {
				byte[] clientproof = SCRAMMD5.scrammMD5((byte[]) salt.get(j), passwdByte, getClientchallenge(),
						serverchallenge);
				erg[2 + j * 17] = SCRAMMD5.clientProofSize;
				// The offset 2 + (j+1) + 16j equals 3 + 17j, the byte right after slot j's length
				// byte; with three salts the proofs start at 3, 20 and 37.
				System.arraycopy(clientproof, 0, erg, 2 + (j + 1) * 1 + j * 16, clientproof.length);
			}
			return erg;
		} catch (NoSuchAlgorithmException ex) {
			throw SQLExceptionSapDB.generateSQLException("error.connection.wrongserverchallengereceived",
					"NoSuchAlgorithmException - algorithm \"MD5\" not supported by the java vm");
		}
	}

	/*
	 * All fields but the last are salts; the last field is the server challenge.
	 */
	public void parseServerChallenge(byte[] vData) throws SQLException {
		internalseed += System.currentTimeMillis();
		DataPartAuthentication vd = new DataPartAuthentication(new StructuredBytes(vData), 0x01);
		byte[] salt;
		// At least two fields are required, one salt and the server challenge.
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
		// Each field is read and then the cursor advances; if no field follows, the one just read
		// was the last. With fields A, B and C, the salts are A and B and the challenge is C.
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
		// Parses only the current field of the reply, copied into its own buffer, with the same
		// salts-then-challenge rule as parseServerChallenge.
		DataPartAuthentication vd = new DataPartAuthentication(new FullswapMem(vData.getBase().getBytes(vData.getCurrentOffset(), vData.getCurrentFieldLen())), 0x01);
		byte[] salt;
		if (!vd.nextField()) {
			// The error text holds the hex of the whole reply part, not just the current field.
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
				// No reply data is produced; the parsed values feed the later getClientProof call.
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
