/*
 * Runs the connect step that follows method negotiation. It builds a connect request carrying the
 * client proof, client ID and connect options, and sends it. It then checks that the server's
 * authentication reply names the same method and lets that method turn the reply into an optional
 * session cookie. Subclasses supply the method-specific pieces through the abstract hooks, and
 * connect calls addClientProofPart, then evaluateConnectReply, then onAuthenticationCompleted, in
 * that order.
 */
package com.garterel.sap.hana.com.sap.db.util.security;

import com.garterel.sap.hana.com.sap.db.jdbc.ConnectionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.NameHandling;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPartAuthentication;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.ReplyPacket;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.RequestPacket;
import com.garterel.sap.hana.com.sap.db.rte.comm.JdbcCommunication;
import com.garterel.sap.hana.com.sap.db.util.Tracer;

import java.sql.SQLException;
import java.util.Properties;

public abstract class AbstractAuthenticationManager
{

  public ReplyPacket connect(ConnectionSapDB conn, Properties info, String user, String password, boolean isUserPasswdAscii, JdbcCommunication session)
    throws SQLException
  {
    RequestPacket requestPacket = conn.getRequestPacket(session);
    requestPacket.initConnectRequest();

    // A user name deferred to the server takes precedence; otherwise the given user, with null
    // treated as empty, is stripped before it goes into the proof.
    String userNameFromServer = getUserNameFromServer();
    String strippedUserName = userNameFromServer;
    if(strippedUserName == null) {
      strippedUserName = (user == null) ? "" : user;
    }
    
    strippedUserName = NameHandling.stripUsername(strippedUserName);
    addClientProofPart(requestPacket, strippedUserName, password, !isUserPasswdAscii);
    requestPacket.addClientIDPart(conn.getTermID());
    requestPacket.addConnectOptionsPart(info, conn.getDistributionMode());
    
    ReplyPacket replyPacket = conn.execute(requestPacket, this, 2, session, true);
    DataPartAuthentication authData = replyPacket.getAuthenticationPart();
    // The reply must carry an authentication part with at least a first field, which holds the
    // method name the server answers with.
    if((authData == null) || (!authData.nextField())) {
      throw SQLExceptionSapDB.generateSQLException("error.connection.wrongserverchallengereceived");
    }

    // The name check is skipped for a method reporting NATIVE; after the check, nextField moves on
    // to the method's own reply data for evaluateConnectReply.
    if(getMethodName().equals("NATIVE") || authData.getString(1, 0).equals(getMethodName())) {
      authData.nextField();
    } else {
      throw SQLExceptionSapDB.generateSQLException("error.connection.wrongserverchallengereceived");
    }
    
    byte[] cookie = evaluateConnectReply(authData, conn.tracer);
    // A cookie is stored only together with a server-supplied user name; a cookie arriving without
    // one fails the connect.
    if(cookie != null) {
      if (userNameFromServer == null)
      {
        throw SQLExceptionSapDB.generateSQLException("error.connection.wrongserverchallengereceived");
      }
      conn.setUserNameFromServer(userNameFromServer);
      conn.setCookie(cookie);
    }

    onAuthenticationCompleted();

    return replyPacket;
  }
  
  public abstract boolean supportsReconnect();
  
  public abstract byte[] evaluateConnectReply(DataPartAuthentication dataPartAuthentication, Tracer tracer) throws SQLException;

  public String getUserNameFromServer() {
    return null;
  }

  public abstract String getMethodName();

  public abstract void addClientProofPart(RequestPacket paramRequestPacket, String user, String password, boolean isUnicode)
    throws SQLException;

  public abstract void authenticate(ConnectionSapDB conn, String user, String password, boolean isUserPasswdAscii, JdbcCommunication session)
    throws SQLException;

  public abstract int  getMaxPasswordLength();

  public void onAuthenticationCompleted() {
    
  }

}
