/*
 * Checks the client proofs that ScrammSHA256Authentication produces for a server challenge
 * carrying two salts. The test builds the reply's Authentication part by hand and steps it to the
 * challenge field past the method name. It then passes the part to evaluateAuthReply. getFinalData
 * must return a fixed prefix followed by one length-prefixed proof per salt. The first proof is a
 * known value, and the second is recomputed by proof with standard SHA-256 and HMAC-SHA256, so
 * both a fixed vector and the formula are checked.
 */
package com.garterel.sap.hana.com.sap.db.util.security;

import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPartAuthentication;
import com.garterel.sap.hana.com.sap.db.util.FullswapMem;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HexFormat;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The SCRAMSHA256 client proofs for a server challenge with two salts, as the CONNECT request
 * carries them.
 */
public class ScrammSHA256AuthenticationTest {

	/**
	 * Lowercase hex, matching PROOF_1 and the expected output string.
	 */
	private static final HexFormat HEX = HexFormat.of();

	/** Known proof for salt 00..0F, client challenge 40..7F, server challenge 80..AF, "Secret1!". */
	private static final String PROOF_1 = "e94355305a51de6796dd628c9aa64468756f34ab2a09c12ca7661f212bebefc8";

	@Test
	public void clientProofPerSalt() throws Exception {
		// bytes gives runs of consecutive values: salt1 is 0x00..0x0F, salt2 is 0x10..0x1F, server
		// is 48 bytes 0x80..0xAF and client is 64 bytes 0x40..0x7F, the inputs PROOF_1 was
		// computed for.
		byte[] salt1 = bytes(0x00, 16), salt2 = bytes(0x10, 16), server = bytes(0x80, 48), client = bytes(0x40, 64);
		ByteArrayOutputStream challenge = new ByteArrayOutputStream();
		challenge.writeBytes(HEX.parseHex("0300"));
		for (byte[] field : new byte[][] {salt1, salt2, server}) {
			// Each field gets a one-byte length; write(int) keeps only the low 8 bits, and these
			// lengths are 16, 16 and 48.
			challenge.write(field.length);
			challenge.writeBytes(field);
		}
		// the Authentication part of the reply: method name, then the challenge as one field
		ByteArrayOutputStream part = new ByteArrayOutputStream();
		part.writeBytes(HEX.parseHex("02000b"));
		part.writeBytes(ScrammSHA256Authentication.algorithmname.getBytes(StandardCharsets.US_ASCII));
		// The challenge length is also one byte: 2 header bytes plus (1+16) + (1+16) + (1+48)
		// makes 85, which fits.
		part.write(challenge.size());
		part.writeBytes(challenge.toByteArray());
		DataPartAuthentication reply = new DataPartAuthentication(new FullswapMem(part.toByteArray()), 1);
		// The first nextField lands on the method name, and the second on the challenge, which is
		// where evaluateAuthReply is handed the reply.
		assertTrue(reply.nextField());
		assertEquals("SCRAMSHA256", reply.getString(1, 0));
		assertTrue(reply.nextField());

		ScrammSHA256Authentication scram = new ScrammSHA256Authentication();
		// The client challenge is fixed here so that the proofs are deterministic and PROOF_1 can
		// be compared as a constant.
		scram.clientchallenge = client;
		scram.evaluateAuthReply(reply, null);
		// After the prefix, each salt gives the length byte 0x20, because an HMAC-SHA256 output is
		// 32 bytes, followed by that proof, in salt order.
		assertEquals("0002" + "20" + PROOF_1 + "20" + HEX.formatHex(proof(salt2, server, client, "Secret1!")),
				HEX.formatHex(scram.getFinalData("Secret1!", false)));
	}

	/** proof = HMAC(SHA256(clientKey), salt | server | client) XOR clientKey, clientKey = SHA256(HMAC(password, salt)) */
	private static byte[] proof(byte[] salt, byte[] server, byte[] client, String password) throws Exception {
		MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
		Mac hmac = Mac.getInstance("HmacSHA256");
		hmac.init(new SecretKeySpec(password.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
		// clientKey is SHA-256 over the HMAC that is keyed by the UTF-8 password and applied to
		// the salt.
		byte[] clientKey = sha256.digest(hmac.doFinal(salt));
		// The HMAC is re-keyed with SHA256(clientKey) and then fed salt, server and client in that
		// order; any other order gives another proof.
		hmac.init(new SecretKeySpec(sha256.digest(clientKey), "HmacSHA256"));
		hmac.update(salt);
		hmac.update(server);
		byte[] proof = hmac.doFinal(client);
		// proof and clientKey are both 32 bytes, so the XOR covers the whole proof.
		for (int i = 0; i < proof.length; i++) {
			proof[i] ^= clientKey[i];
		}
		return proof;
	}

	private static byte[] bytes(int first, int count) {
		byte[] result = new byte[count];
		for (int i = 0; i < count; i++) {
			// The cast wraps values above 127; for example, 0x80 + 47 = 0xAF is stored as a
			// negative byte with the same bits.
			result[i] = (byte) (first + i);
		}
		return result;
	}
}
