/*
 * Authenticates a connection through a native library that is reached only by reflection. The
 * constructor creates an instance of the class returned by Driver.loadNativeAuthentication.
 * authenticate calls its init method to get a numeric handle, then loops on evaluate, sending each
 * non-final token to the server through exchangePackets and passing the reply back in, and finally
 * calls release on the handle. The last token stays in finalValue, which addClientProofPart writes
 * into a request later, so that method relies on authenticate having finished first. Reflection
 * and instantiation failures are turned into SQLExceptions.
 */
package com.garterel.sap.hana.com.sap.db.util.security;

import com.garterel.sap.hana.com.sap.db.jdbc.ConnectionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.Driver;
import com.garterel.sap.hana.com.sap.db.jdbc.NameHandling;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPartAuthentication;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.ReplyPacket;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.RequestPacket;
import com.garterel.sap.hana.com.sap.db.rte.comm.JdbcCommunication;
import com.garterel.sap.hana.com.sap.db.rte.comm.RTEException;
import com.garterel.sap.hana.com.sap.db.util.Tracer;
import com.garterel.sap.hana.com.sap.db.vsp001.PartKind;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.SQLException;

public class NativeAuthenticationManagerImpl extends AbstractAuthenticationManager {

	/**
	 * Holds the token from the most recent evaluate result. After a successful loop this is the
	 * final token that addClientProofPart sends. It is null before authentication.
	 */
	private byte[] finalValue = null;
	/**
	 * Every native call is looked up with getMethod on this object's runtime class, so the method
	 * names and parameter types used below must match that class exactly.
	 */
	private Object nativeProxy = null;

	public NativeAuthenticationManagerImpl() throws SQLException {
		// get the java class for native authentication
		try {
			// Both kinds of newInstance failure map to the same library-not-loaded error, which
			// names "jniauthentication" and carries the cause text.
			nativeProxy = Driver.loadNativeAuthentication().newInstance();
		} catch (InstantiationException e) {
			throw SQLExceptionSapDB.generateSQLException("error.library.notloaded", "jniauthentication",
					e.toString());
		} catch (IllegalAccessException e) {
			throw SQLExceptionSapDB.generateSQLException("error.library.notloaded", "jniauthentication",
					e.toString());
		}

	}

	/**
	 * Authenticates the user through the native library.
	 * 
	 * @throws SQLException
	 */
	public void authenticate(final ConnectionSapDB conn, final String userRaw, final String password, boolean isUserPasswdAscii, JdbcCommunication session) throws SQLException {

		try {
			// An RTEException from a server round trip becomes a generic native-authentication
			// failure without its message, while SQLExceptions pass through unchanged.
			authenticateNative(conn, userRaw, password, isUserPasswdAscii, session);
		} catch (RTEException e) {
			throw SQLExceptionSapDB.generateSQLException("error.connect.nativeauthenticationfailed");
		}
	}

	/**
	 * Using the native authentication manager, the final data happens in
	 * while(evaluate()). There is no seperate method.
	 */
	public byte[] evaluateConnectReply(DataPartAuthentication input, Tracer tracer) throws SQLException {
		// this returns null, everything happens in while(evaluate())
		return null;
	}

	/**
	 * Authenticate via native vm
	 * 
	 * @param userRaw username
	 * @param password password
	 * @throws SQLException corresponding message parts throws SQLException
	 * @throws RTEException
	 */
	protected void authenticateNative(final Object conn, final String userRaw, final String password, boolean isUserPasswdAscii, JdbcCommunication session)
			throws SQLException, RTEException {
		try {
			// invoke initialization method, reuturns an authentication manager object
			String userStripped = NameHandling.stripUsername(userRaw);
			Method mt = this.nativeProxy.getClass().getMethod("init", String.class, String.class);
			// init receives the stripped user name and the password and returns a Long handle to
			// the native manager. The handle is passed to every later evaluate call and to
			// release.
			Long authManager = (Long) mt.invoke(this.nativeProxy, userStripped, password);

			// a zero handle means no authentication manager was created
			if (authManager.longValue() == 0) {
				throw SQLExceptionSapDB.generateSQLException("error.connect.nativeauthenticationfailed");
			}
			// The finally block calls release on the handle whether doAuthenticate returns or
			// throws, so a failed exchange still frees the native manager.
			try {
				// execute Authentication
				doAuthenticate(conn, authManager, isUserPasswdAscii, userRaw, session);
			}finally {
				// release authManager
				mt = this.nativeProxy.getClass().getMethod("release", long.class);
				// If release itself throws, Java's finally rules make its exception replace any
				// exception from doAuthenticate.
				mt.invoke(this.nativeProxy, authManager);
			}
		} catch (SecurityException e) {
			throw SQLExceptionSapDB.generateSQLException("error.connect.nativeauthenticationfailed", e.toString());
		} catch (NoSuchMethodException e) {
			throw SQLExceptionSapDB.generateSQLException("error.connect.nativeauthenticationfailed", e.toString());
		} catch (IllegalArgumentException e) {
			throw SQLExceptionSapDB.generateSQLException("error.connect.nativeauthenticationfailed", e.toString());
		} catch (IllegalAccessException e) {
			throw SQLExceptionSapDB.generateSQLException("error.connect.nativeauthenticationfailed", e.toString());
		} catch (InvocationTargetException e) {
			throw SQLExceptionSapDB.generateSQLException("error.connect.nativeauthenticationfailed", e.toString());
		}
	}

	/**
	 * Do authentication using the Native Client library
	 * 
	 * @param authManager
	 * @param userRaw username
	 * @throws SQLException
	 * @throws RTEException
	 */
	private void doAuthenticate(final Object conn, final Long authManager, boolean isUserPasswdAscii, String userRaw, JdbcCommunication session) throws SQLException,
			RTEException {
		// Invoke EvaluateAuthentication
		try {
			byte[] inputData = null;
			// The escaped form of the user name goes with each exchange, while init received the
			// stripped form.
			String userEscaped = NameHandling.stripUsernameEscaped(userRaw);
			Method mt = this.nativeProxy.getClass().getMethod("evaluate", long.class, byte[].class);
			Method mt_final = null;
			Method mt_getValue = null;
			boolean isFinal = false;
			// The first evaluate call gets null input. For example, evaluate(null) yields token A,
			// not final, so A is sent and the server reply R becomes the input. evaluate(R) then
			// yields token B, marked final, so the loop exits with finalValue = B, which is not
			// sent here.
			do {
				// evaluate the authentication data
				Object output = mt.invoke(this.nativeProxy, authManager, inputData);
				if (output == null)
					throw SQLExceptionSapDB.generateSQLException("error.connect.nativeauthenticationfailed");
				// isFinal and getValue are looked up once, on the class of the first output, and
				// reused on later outputs.
				if (mt_final == null || mt_getValue == null) {
					mt_final = output.getClass().getMethod("isFinal");
					mt_getValue = output.getClass().getMethod("getValue");
				}
				// get the output
				finalValue = (byte[]) mt_getValue.invoke(output);
				if (finalValue == null)
					throw SQLExceptionSapDB.generateSQLException("error.connect.nativeauthenticationfailed");
				isFinal = (Boolean) mt_final.invoke(output);
				if (!isFinal) {
					inputData = exchangePackets(conn, userEscaped, isUserPasswdAscii, finalValue, session);
				}
				// repeat until last token
			} while (!isFinal);
		} catch (SecurityException e) {
			throw SQLExceptionSapDB.generateSQLException("error.connect.nativeauthenticationfailed", e.toString());
		} catch (NoSuchMethodException e) {
			throw SQLExceptionSapDB.generateSQLException("error.connect.nativeauthenticationfailed", e.toString());
		} catch (IllegalArgumentException e) {
			throw SQLExceptionSapDB.generateSQLException("error.connect.nativeauthenticationfailed", e.toString());
		} catch (IllegalAccessException e) {
			throw SQLExceptionSapDB.generateSQLException("error.connect.nativeauthenticationfailed", e.toString());
		} catch (InvocationTargetException e) {
			throw SQLExceptionSapDB.generateSQLException("error.connect.nativeauthenticationfailed", e.toString());
		}
	}

	protected byte[] exchangePackets(final Object conn, final String user, boolean isUserPasswdAscii, byte[] value, JdbcCommunication session)
			throws SQLException, RTEException {
		// The request carries one authentication part: an argument header from addArg(0, 0)
		// followed by the raw token. The reply must contain a VarPartAuthentication_C part, or the
		// exchange fails. Its raw bytes become the next evaluate input.
		RequestPacket reqPckg = ((ConnectionSapDB) conn).getRequestPacket(session);
		DataPartAuthentication dpOutput = reqPckg.initAuthenticationMethodRequest();

		dpOutput.addArg(0, 0);
		dpOutput.putRawData(value, dpOutput.getCurrentOffset());
		dpOutput.close();

		// second round trip needed
		ReplyPacket replPckg = ((ConnectionSapDB) conn).execute(reqPckg, this, 2, session, true);

		if (!replPckg.existsPart(PartKind.VarPartAuthentication_C)) {
			throw SQLExceptionSapDB.generateSQLException("error.connect.nativeauthenticationfailed");
		}

		return replPckg.getRawPart();
	}
	
	public int getMaxPasswordLength() {
		return -1;
	}

	/**
	 * The user, pwd and isUnicode parameters are ignored. The part holds whatever token the last
	 * evaluate stored.
	 */
	public void addClientProofPart(RequestPacket requestPacket, String user, String pwd, boolean isUnicode) throws SQLException {
		DataPartAuthentication dpOutput = (DataPartAuthentication) requestPacket.newAuthenticationPart();
		
		dpOutput.addArg(0, 0);
		dpOutput.putRawData(finalValue, dpOutput.getCurrentOffset());
		dpOutput.close();
	}
	
	public boolean supportsReconnect() {
		return true;
	}
	
	public String getMethodName(){
		return "NATIVE";
	}
}
