/*
 * Negotiates an authentication method with the server and then, through the inherited connect,
 * sends that method's final proof. authenticate fills m_authMethods with candidates and sends
 * their names and initial data in one request. It then loops on server challenges, each answered
 * by the method the server named, which it keeps in m_method. The remaining methods delegate to
 * m_method, so authenticate must run before connect, addClientProofPart, getMaxPasswordLength,
 * getUserNameFromServer or onAuthenticationCompleted.
 */
package com.garterel.sap.hana.com.sap.db.util.security;

import com.garterel.sap.hana.com.sap.db.jdbc.ConnectionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPartAuthentication;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.ReplyPacket;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.RequestPacket;
import com.garterel.sap.hana.com.sap.db.rte.comm.JdbcCommunication;
import com.garterel.sap.hana.com.sap.db.util.MessageTranslator;
import com.garterel.sap.hana.com.sap.db.util.Tracer;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * provides access to all authentication methods
 */
public class AuthenticationManager extends AbstractAuthenticationManager {
  /**
   * Candidate methods in the order they are offered; an entry whose initial data fails is removed
   * while the request is built.
   */
  ArrayList m_authMethods = new ArrayList(2);
  /**
   * Method named in the server's latest reply; null until authenticate has read one.
   */
  AbstractAuthenticationMethod m_method;

  public void authenticate(ConnectionSapDB conn,
                           String user,
                           String password,
                           boolean isUserPasswdAscii, 
                           JdbcCommunication session) throws SQLException {

    // NOTE: Cookie based authentication is only used in case of disconnect/reconnect
    // not in case of normal user login/connect
    if((conn.getCookie() != null) && (user != null)&& (user.length() != 0)) {
      // A stored cookie with a non-empty user offers cookie authentication ahead of the two SCRAM
      // methods; GSS and SAML are not considered then.
      m_authMethods.add(new SessionCookieAuthentication(conn));
    } else {
      // NOTE: comparing password and user here is backed by knowledge of delivering
      // password and user
      if((password == null) || (password.length() == 0)) {
        // GSS is offered only with a null or empty password; if its constructor throws, it is
        // simply left out of the offer.
        try {
          m_authMethods.add(new GSSAuthentication(conn.tracer, conn));
        } catch(Exception e) {
          conn.tracer.println("Reject GSS Authentication: exception caught");
          conn.tracer.traceException(e);
          // Method GSS cannot be used => drop it from offered authentication methods
        }
      } else {
        conn.tracer.println("Reject GSS Authentication - password is not empty");

        // With a password present, SAML is offered only when the user name is null or empty.
        if(((user != null) && (user.length() != 0))) {
          conn.tracer.println("Reject SAML Authentication - user name is not empty");
        } else {
          m_authMethods.add(new SAMLAuthentication());
        }
      }
    }
    
    // These two are appended in every case, so the list is never empty when request building
    // starts.
    m_authMethods.add(new ScrammSHA256Authentication());
    m_authMethods.add(new ScrammMD5AuthenticationV1());

    boolean errorOccured = false;
    RequestPacket reqPckg = conn.getRequestPacket(session);
    // Each pass rebuilds the whole request from scratch, so removing a method whose getInitialData
    // failed leaves no partial fields behind.
    do {
      DataPartAuthentication dataPart = reqPckg.initAuthenticationMethodRequest();
      int index = 0;
      dataPart.addArg(0, 0);

      /* Add all authentication methods to first part */
      dataPart.addRow(1+2*m_authMethods.size());
      // The row holds 1 + 2n fields: the user bytes, then a name and initial-data pair for each
      // method; three candidates give 7 fields.
      dataPart.putBytes((user == null) ? new byte[0] : user.getBytes(), dataPart.getCurrentOffset());
      errorOccured = false;
      for(index = 0; (index < m_authMethods.size())&&(!errorOccured); ++index) {
        AbstractAuthenticationMethod method = (AbstractAuthenticationMethod)m_authMethods.get(index);

        try {
          /* send the authentication methods and his initial data to the server */
          dataPart.putBytes(method.getMethodName().getBytes(), dataPart.getCurrentOffset());
          // A null password is passed as an empty array; an SQLException here rejects only this
          // one method.
          dataPart.putBytes(method.getInitialData((password == null) ? new byte[0] : password.getBytes()), dataPart.getCurrentOffset());
        } catch(SQLException e) {
          conn.tracer.println("Reject authentication method "+method.getMethodName());
          conn.tracer.traceException(e);
          // drop the failing method and rebuild the request without it
          m_authMethods.remove(index);
          errorOccured = true;
          // Once every candidate is gone, the packet is released and the connect fails with
          // SQLState 08001.
          if(m_authMethods.size() == 0) {
            conn.freeRequestPacket(reqPckg);
            throw new SQLException(MessageTranslator.translate("error.connection.noauthenticationmethodavailable"),"08001",-11111);
          }
        }
      }
      if(!errorOccured) { dataPart.close(); }
    } while(errorOccured);
    
    byte[] data = null;
    do {
      /* execute the request */
      ReplyPacket replPckg = conn.execute(reqPckg, this, 2, session, true); 
      DataPartAuthentication authData = replPckg.getAuthenticationPart();
      if((authData != null) && (authData.nextField())) {
        /* extract the initial authentication data for the authentication method */
        String methodName = authData.getString(1, 0);
        authData.nextField();
        
        /* get the corresponding authentication method */
        for(int index = 0; (index < m_authMethods.size())&&(!errorOccured); ++index) {
          m_method = (AbstractAuthenticationMethod)m_authMethods.get(index);
          if(m_method.getMethodName().equals(methodName)) {
            break;
          }
        }
        
        
        // A non-null result goes back as a two-field request of method name and data, and the loop
        // repeats; null ends the exchange and leaves m_method set for the connect step.
        data = m_method.evaluateAuthReply(authData, conn.tracer);  /* evaluate the challenge send from server */
        /* send more authentication data to the server */
        if(data != null) {
          reqPckg = conn.getRequestPacket(session);
          DataPartAuthentication dpOutput = reqPckg.initAuthenticationMethodRequest();
          dpOutput.addArg(0, 0);
          dpOutput.addRow(2);
          dpOutput.putBytes(methodName.getBytes(), dpOutput.getCurrentOffset());
          dpOutput.putBytes(data, dpOutput.getCurrentOffset());
          dpOutput.close();
        }
      } else {
        // A reply lacking an authentication part or first field ends negotiation with this error.
        throw SQLExceptionSapDB.generateSQLException("error.connection.noauthenticationmethodavailable");
      }
    } while(data != null);
  }

  public byte[] evaluateConnectReply(DataPartAuthentication input, Tracer tracer) throws SQLException {
    return m_method.evaluateConnectReply(input, tracer);
  }

  /**
   * Writes three fields: the user, the method name and the method's final data, recording each
   * field's end offset with addArg. In Unicode mode the user takes two bytes per char, so "abc"
   * occupies 6 bytes.
   */
  public void addClientProofPart(RequestPacket requestPacket, String user, String pwd, boolean isUnicode) throws SQLException {

    DataPartAuthentication data  = (DataPartAuthentication)(requestPacket.newAuthenticationPart());
    data.addRow(3);

    if(isUnicode) {
      char[] userArray = user.toCharArray();
      data.putBigUnicode(userArray, data.getExtent(), userArray.length*2);
    } else {
      data.putString(user, data.getExtent());
    }
    data.addArg(data.getExtent(), 0);
    data.putString(m_method.getMethodName(), data.getExtent());
    data.addArg(data.getExtent(), 0);
    data.putBytes(m_method.getFinalData(pwd, isUnicode), data.getExtent());
    data.addArg(data.getExtent(), 0);

    data.close();
  }

  public String getFinalDBMConnectCmd(String pwd, boolean isUnicode) throws SQLException {
    // Produces USER_RESPONSE, the method name and the final data as upper-cased hex text,
    // separated by single spaces.
    return "USER_RESPONSE " + m_method.getMethodName() + " " + Tracer.Hex2String(m_method.getFinalData(pwd, isUnicode)).toUpperCase();
  }

  public int getMaxPasswordLength() {
    return m_method.getMaxPasswordLength();
  }

  public boolean supportsReconnect() {
    // Before any method is chosen, this reports no reconnect support and getMethodName below
    // reports NULL.
    if(m_method == null) { return false; }
    return m_method.supportsReconnect();
  }
  
  public String getMethodName() {
    if(m_method == null) { return "NULL"; }
    return m_method.getMethodName();
  }
  
  public String getUserNameFromServer() {
    return m_method.getUserNameFromServer();
  }

  public void onAuthenticationCompleted() {
    m_method.onAuthenticationCompleted();
  }

}
