package com.garterel.sap.hana.com.sap.db.util.security;

import com.garterel.sap.hana.com.sap.db.util.Tracer;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Client proof computation for the SCRAM style challenge/response
 * authentication, based on MD5 or SHA-256.
 */

public class SCRAMMD5 {
	final static public String algorithmname = "SCRAMMD5";
	final static public int clientProofSize = 16;
	final static public int clientProofSizeSHA256 = 32;

	/**
	 * HMAC calculation with the given digest
	 */
	private static byte[] hmac(byte[] data, byte[] key, MessageDigest digest) throws NoSuchAlgorithmException {

		// length of G = 64
		byte[] ipad = new byte[64]; // 0x36 repeated
		byte[] opad = new byte[64]; // 0x5c repeated
		byte[] content;

		// Step 1
		// if length of K is > G than set K as hash(K)
		if (key.length > 64) {
			digest.update(key);
			key = digest.digest();
		}

		// Step 2
		// initalize ipad and opad with 0x36 and 0x5C
		// copy K to ipad and opad, align on high order
		for (int i = 0; i < 64; i++) {
			ipad[i] = 0x36;
			opad[i] = (byte) 0x5C;
		}
		for (int i = key.length - 1; i >= 0; i--) {
			ipad[i] ^= key[i];
			opad[i] ^= key[i];
		}

		// Step 3
		// calculate hash(ipad+data)
		content = new byte[data.length + 64];
		System.arraycopy(ipad, 0, content, 0, 64);
		System.arraycopy(data, 0, content, 64, data.length);
		data = digest.digest(content);

		// Step 4
		// calculate hash(opad+hash(ipad+data))
		content = new byte[data.length + 64];
		System.arraycopy(opad, 0, content, 0, 64);
		System.arraycopy(data, 0, content, 64, data.length);
		return digest.digest(content);
	}

	private static void RTESec_DumpHex(String text, byte[] bytearr) {
		System.out.println(text + ": " + Tracer.Hex2String(bytearr));
	}

	public static byte[] scrammMD5(byte[] salt, byte[] password, byte[] clientkey, byte[] serverkey) throws NoSuchAlgorithmException {
		MessageDigest md5 = MessageDigest.getInstance("MD5");
		MessageDigest digest = MessageDigest.getInstance("MD5");

		byte[] salt_sk = null;
		byte[] share_key = null;
		byte[] clinet_verifier = null;
		byte[] client_key;
		byte[] client_proof = null;
		int i;

		// salted password = HMAC(salt, password)
		salt_sk = hmac(salt, password, digest);

		// client key = hash(salted password)
		client_key = md5.digest(salt_sk);

		// client verifier = hash(client key)
		clinet_verifier = md5.digest(client_key);

		// shared key = HMAC(salt + server key + client key, client verifier)
		final int saltLen = salt.length;
		final int serverkeyLen = serverkey.length;
		final int clientkeyLen = clientkey.length;
		byte[] content = new byte[saltLen + serverkeyLen + clientkeyLen];
		System.arraycopy(salt, 0, content, 0, saltLen);
		System.arraycopy(serverkey, 0, content, saltLen, serverkeyLen);
		System.arraycopy(clientkey, 0, content, saltLen + serverkeyLen, clientkey.length);

		share_key = hmac(content, clinet_verifier, digest);

		// create proof:
		// proof = shared key XOR client key
		client_proof = new byte[share_key.length];

		for (i = share_key.length - 1; i >= 0; i--) {
			client_proof[i] = (byte) (share_key[i] ^ client_key[i]);
		}

		return client_proof;
	}

	public static byte[] scrammSHA256(byte[] salt, byte[] password, byte[] clientkey, byte[] serverkey)
			throws NoSuchAlgorithmException {
		MessageDigest digest = MessageDigest.getInstance("SHA-256");

		byte[] salt_sk = null;
		byte[] share_key = null;
		byte[] clinet_verifier = null;
		byte[] client_key;
		byte[] client_proof = null;
		int i;

		// salted password = HMAC(salt, password)
		salt_sk = hmac(salt, password, digest);

		// client key = hash(salted password)
		client_key = digest.digest(salt_sk);

		// client verifier = hash(client key)
		clinet_verifier = digest.digest(client_key);

		final int saltLen = salt.length;
		final int serverkeyLen = serverkey.length;
		final int clientkeyLen = clientkey.length;
		byte[] content = new byte[saltLen + serverkeyLen + clientkeyLen];
		System.arraycopy(salt, 0, content, 0, saltLen);
		System.arraycopy(serverkey, 0, content, saltLen, serverkeyLen);
		System.arraycopy(clientkey, 0, content, saltLen + serverkeyLen, clientkey.length);

		// shared key = HMAC(salt + server key + client key, client verifier)
		share_key = hmac(content, clinet_verifier, digest);

		// create proof:
		// proof = shared key XOR client key
		client_proof = new byte[share_key.length];

		for (i = share_key.length - 1; i >= 0; i--) {
			client_proof[i] = (byte) (share_key[i] ^ client_key[i]);
		}

		return client_proof;
	}

	static public void maintest(String[] args) {
		String client_proof = "5d7f4505accba4e92c5778ea808dbc6a";
		byte[] salt = "der Salt".getBytes();
		byte[] password = "secret".getBytes();
		byte[] clientkey = "eine UserId und eine Zufallszahl".getBytes();
		byte[] serverkey = "-Value und eine andere Zufallszahl".getBytes();
		try {
			byte[] erg = scrammMD5(salt, password, clientkey, serverkey);
			RTESec_DumpHex("scrammMD5: client_proof", erg);
			String ergAsString = Tracer.Hex2String(erg);
			if (client_proof.equalsIgnoreCase(ergAsString) != true) {
				System.out.println("Error wrong client proof: \n" + "found: " + ergAsString + "\n"
						+ "expected " + client_proof);
			} else {
				System.out.println("Correct client proof computed");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
