package com.garterel.sap.hana.com.sap.db.util.security;

import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPartAuthentication;
import com.garterel.sap.hana.com.sap.db.util.Tracer;

import java.sql.SQLException;

/**
* This abstract class is the parent of all SQLDBC authentication methods.
* It provides the shared interface to access the methods, but it does also 
* provide a default implementation for some of them.
*/
public abstract class AbstractAuthenticationMethod {
  /**
   * Sentinel meaning no limit. Positive values are a character limit on the UTF-8 password.
   */
  public static final int MaxPasswordLengthInfinite=-1;

  /** 
   * This method is called by the authentication manager to 
   * build the initial authentication data for the protocol exchange.
   * @param pass The password as byte array
   * @return The initial authentication data
   * @exception java.sql.SQLException If local authentication data cannot be constructed.
   */
  abstract byte[] getInitialData(byte[] pass) throws java.sql.SQLException;

  /** 
   * This method is called by the JDBC driver to get the constructed 
   * protocol exchange authentication data.
   * @param pass The password
   * @param isUnicode flag to indicate if pass is constructed by wchar or char by char
   * @return The final data to construct the user name authentication component in the encrypted connect packet
   * @exception java.sql.SQLException If local signature cannot be returned.
   */
  abstract byte[] getFinalData(String pass, boolean isUnicode) throws java.sql.SQLException;

  /** 
   * Returns the maximum length of a password for the underlying authentication
   * method.
   * The following values are possible:
   * MaxPasswordLengthInfinite: no limitation for this method
   * (n > 0): maximum character length is n for the utf8 encoded password
   * @return The length limit 
   */
  int getMaxPasswordLength()
  {
    // No limit unless a subclass overrides this.
    return MaxPasswordLengthInfinite;
  }

  /** 
   * Evaluates the server reply
   * @param verifier The authentication data send by the server
   * @return The authentication data send by the client substitute (or null)
   * @exception SQLException If authentication data cannot be evaluated
   */
  abstract byte[] evaluateAuthReply(DataPartAuthentication verifier, Tracer tracer) throws SQLException;

  /** 
   * Evaluates the server reply to the connect request
   * @param input The authentication data send by the server
   * @return The session cookie (or null)
   * @exception SQLException If authentication data cannot be evaluated
   */
  byte[] evaluateConnectReply(DataPartAuthentication input, Tracer tracer) throws SQLException {
    // Null means no session cookie, so connect stores no cookie for this method.
    return null;
  }

  /** 
   * Return the method name
   *
   * @return  The name of the method 
   */
  abstract String getMethodName(); 
  
  /** 
   * Method to fetch userName name (if it was defered until authentication)
   *
   * @return  The user name 
   */
  public String getUserNameFromServer() {
    // Null means no user name was deferred, and connect falls back to the user it was given.
    return null;
  }
  
  /** 
   * Checks reconnection support
   *
   * @return  true in case of relogon support
   */
  public abstract boolean supportsReconnect();

  /**
   * Used to perform special handling for an authentication method right
   * after the authentication handshake is completed.
   */
  public void onAuthenticationCompleted()
  {
  }
}
