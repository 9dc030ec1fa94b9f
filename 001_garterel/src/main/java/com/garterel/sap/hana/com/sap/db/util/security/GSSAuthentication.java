/*
 * Drives a GSS-API initiator through the server's multi-round handshake, encoding every client
 * message with pack as a counted list of length-prefixed chunks. getInitialData announces the
 * client's canonical name. evaluateAuthReply answers each server round by creating or advancing
 * m_context, and the final round leaves m_finalData for getFinalData to hand to the connect step.
 * When the connection carries a Subject, both entry points run under Subject.doAs through
 * PrivilegedAction wrappers.
 */
package com.garterel.sap.hana.com.sap.db.util.security;

import com.garterel.sap.hana.com.sap.db.comunication.protocol.Packet;
import com.garterel.sap.hana.com.sap.db.jdbc.ConnectionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPartAuthentication;
import com.garterel.sap.hana.com.sap.db.util.StructuredBytes;
import com.garterel.sap.hana.com.sap.db.util.Tracer;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.sql.SQLException;

import javax.security.auth.Subject;

import org.ietf.jgss.GSSContext;
import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.GSSManager;
import org.ietf.jgss.GSSName;
import org.ietf.jgss.Oid;

/**
* This class implements the communication between JDBC and GSS authentication entities.
*/
public class GSSAuthentication extends AbstractAuthenticationMethod{

  /** Context states. */
  final static int             c_init          = 0;
  final static int             c_unestablished = 1;
  final static int             c_established   = 2;

  /**
   * Used to create the context and to canonicalize the client name; its string form opens every
   * packed message and must equal the OID the server sends.
   */
  Oid                          m_krb5Oid;
  GSSManager                   m_manager;
  /**
   * Created in the round that carries the server name; later rounds keep advancing it.
   */
  GSSContext                   m_context       = null;
  /**
   * Set only when the final round succeeds; until then getFinalData throws.
   */
  byte[]                       m_finalData     = null;
  int                          m_state;
  private ConnectionSapDB      connection;
  /**
   * Subject taken from the connection; when it is non-null, the GSS calls run as this subject.
   */
  private Subject              authenticatedSubject;
  /**
   * Subject of the caller's access context, handed to the connection by onAuthenticationCompleted.
   */
  private Subject              currentContextSubject;
	  

  public GSSAuthentication(Tracer tracer, ConnectionSapDB connection) throws GSSException {

    if (tracer != null) {
      // Logs the JAAS login configuration and useSubjectCredsOnly system properties, printing "not
      // set" when either is absent.
      tracer.println("Property: java.security.auth.login.config=" + 
                      System.getProperty("java.security.auth.login.config", "not set"));
      tracer.println("Property: javax.security.auth.useSubjectCredsOnly=" + 
                      System.getProperty("javax.security.auth.useSubjectCredsOnly", "not set"));
    }

    m_manager = GSSManager.getInstance();
    m_krb5Oid = new Oid("1.2.840.113554.1.2.2");
    m_state   = c_init;
    this.connection = connection;
    authenticatedSubject = this.connection.getAuthenticatedSubject();
    if(tracer != null) {
      if(authenticatedSubject != null) {
        tracer.println("Reusing connection subject");
      } else {
        // Captured only on this path, that is, when a tracer is given and the connection holds no
        // subject.
        currentContextSubject = Subject.getSubject(AccessController.getContext());
        tracer.println("Using current access context subject");	  
      }
    }
  }

  
  private byte[] reject() {
    // A rejection is the OID followed by a one-byte code 0; it is returned as ordinary reply data,
    // so the manager sends it to the server like any other answer.
    return pack(new byte[][] { m_krb5Oid.toString().getBytes(), new byte[]{0} });
  }

  /**
   * Adapter for Subject.doAs: run cannot throw the checked SQLException, so it stores either the
   * result or the exception in fields for the caller.
   */
  private class EvaluateAuthReplyAction implements PrivilegedAction
  {
	  private DataPartAuthentication input;
	  private Tracer tracer;
	  byte [] result;
	  SQLException exception;
	  
	  public EvaluateAuthReplyAction(DataPartAuthentication input, Tracer tracer)
	  {
		  this.input = input;
		  this.tracer = tracer;
	  }
	  public Object run() 
	  {
		  try {
			  result = evaluateAuthReplyInternal(input, tracer);
		  } catch(SQLException e) {
			  exception = e;
		  }

		  return null;
	  }
  }

  byte[] evaluateAuthReply(DataPartAuthentication input, Tracer tracer)  throws SQLException
  {
	// no subject from the connection: evaluate in the current access context
	if(authenticatedSubject == null)
	{
		return evaluateAuthReplyInternal(input, tracer);
	}

	// we have a Subject, so do it as that user
	EvaluateAuthReplyAction action = new EvaluateAuthReplyAction(input, tracer);
	// doAs runs the action synchronously, so its fields are filled when it returns; a stored
	// exception is rethrown unchanged.
	Subject.doAs(authenticatedSubject, action);
	if(action.exception != null)
	{
		throw action.exception;
	}
	else 
	{
		return action.result;
	}
  }

  /** 
  * Evaluates security context initialization
  * @param input The authentication data send by the server
  * @return The authentication data (message token) send by the client
  */
  private byte[] evaluateAuthReplyInternal(DataPartAuthentication input, Tracer tracer) throws SQLException {
    GSSCredential     defaultCred = null;

    // The current field is itself a nested list, read as a separate authentication part: the OID,
    // a one-byte communication type, an optional token and, in the first round, the server name.
    DataPartAuthentication vd = new DataPartAuthentication(new StructuredBytes(input.getBytes(input.getCurrentOffset(),input.getCurrentFieldLen())),1);

    if(!vd.nextField()) {  throw SQLExceptionSapDB.generateSQLException("error.packet.wrongpacketformat"); }
    final String  kerneloid = vd.getBase().getString(vd.getCurrentOffset(), vd.getCurrentFieldLen());
    // A server OID that differs from ours yields a rejection rather than an exception.
    if(!kerneloid.equals(m_krb5Oid.toString())) { 
      if (tracer != null) 
        tracer.println("Reject GSS Authentication - wrong OID found " + kerneloid + " expected " + m_krb5Oid.toString());

      return reject();   
    }

    if(!vd.nextField()) {  throw SQLExceptionSapDB.generateSQLException("error.packet.wrongpacketformat"); }
    final int commType = vd.getBase().getInt1(vd.getCurrentOffset());

    // Extract the input token
    byte token[] = null;
    // Only type 6 may arrive without a token; for any other type, a missing field is a format
    // error.
    if(!vd.nextField()){
      if (commType != 6) throw SQLExceptionSapDB.generateSQLException("error.packet.wrongpacketformat");
    } else {
      token = vd.getBase().getBytes(vd.getCurrentOffset(), vd.getCurrentFieldLen());
    }

    // Extract servername only in the first round
    if (commType == 2) {
      // Type 2 carries the server name after the token field; any token sent with it is replaced
      // below by an empty one, so initSecContext starts from no input.
      if(!vd.nextField()) { throw SQLExceptionSapDB.generateSQLException("error.packet.wrongpacketformat"); }
      final String plainServerName = vd.getBase().getString(vd.getCurrentOffset(), vd.getCurrentFieldLen());
      try {
        GSSName   serverName = m_manager.createName(plainServerName, null) ;
        // A null credential makes the manager use the default initiator credential; mutual
        // authentication, confidentiality and integrity are all requested.
        m_context = m_manager.createContext(serverName, m_krb5Oid, defaultCred, GSSContext.DEFAULT_LIFETIME);
        m_context.requestMutualAuth(true);  // Mutual authentication
        m_context.requestConf(true);
        m_context.requestInteg(true);
      } catch(Exception err) {
        if (tracer != null) { 
          tracer.println("Reject GSS Authentication"); 
          tracer.traceException(err); 
        }
        return reject();    
      }
      token = new byte[0];
    }

    if (commType == 4 || commType == 2) {
      // Authentication continues
      try {
        // Types 4 and 2 advance the context one step; the output token is sent back with code 5
        // once the context is established, otherwise with code 3.
        token = m_context.initSecContext(token, 0, token.length);
      } catch (Exception e) {
        if (tracer != null) { 
          tracer.println("Reject GSS Authentication"); 
          tracer.traceException(e); 
        }
        return reject();
      }
      // A null output token in this branch is treated as a protocol error and rejected.
      if (token == null) {
        if (tracer != null) { tracer.print("Reject GSS Authentication due to protocol error"); }
        return reject();
      }
      if (m_context.isEstablished()) {
        return pack(new byte[][] { m_krb5Oid.toString().getBytes(), new byte[]{5}, token } );
      } else {
        return pack(new byte[][] { m_krb5Oid.toString().getBytes(), new byte[]{3}, token } );
      }
    } else if (commType == 6) {
      // Final check in Client
      if (token == null) {
        // Type 6 without a token: the final data is just the OID and code 5, and returning null
        // ends the challenge loop in AuthenticationManager.
        m_finalData =  pack(new byte[][] { m_krb5Oid.toString().getBytes(), new byte[]{5} });
        return null;
      }
      try {
        // With a token, one more step must leave the context established; any output token is
        // appended to the final data.
        token = m_context.initSecContext(token, 0, token.length);
      } catch (Exception e) {
        if (tracer != null) {
          tracer.println("Reject GSS Authentication"); 
          tracer.traceException(e); 
        }	
        return reject();	
      }
      if (m_context.isEstablished()) {
        if (token == null) {
          m_finalData = pack(new byte[][] { m_krb5Oid.toString().getBytes(), new byte[]{5} } );
        } else {
          m_finalData = pack(new byte[][] { m_krb5Oid.toString().getBytes(), new byte[]{5}, token } );
        }
      } else {
        if (tracer != null) { tracer.println("Reject GSS Authentication - communocation type 6 but not established"); }
        return reject();	
      }
    } else {
      // Protocoll error
      if (tracer != null) { tracer.println("Reject GSS Authentication - no suitable communication type"); }
      return reject();	
    }

    return null;
  }

  /** 
  * Returns the final data
  * @param pwd Ignored
  * @param isUnicode Ignored
  * @return final data
  * @exception SQLException If there is a protocol error
  */
  byte[] getFinalData(String pwd, boolean isUnicode) throws java.sql.SQLException {
    // Available only after a successful type 6 round; pwd and isUnicode play no part.
    if(m_finalData != null) { return m_finalData; }
    throw SQLExceptionSapDB.generateSQLException("error.connection.gssauthenticationerror", "GSS Protokoll error, context is still unestablished." );
  }

  /** 
  * Return the method name
  *   
  * @return The name of the method 
  */
  String  getMethodName() { return("GSS"); }


  /** 
  * Concatenates byte arrays, prefixed by the chunk count and
  * each chunk prefixed by its length
  *   
  * @return Concatenated array 
  */
  private byte[] pack(byte[][] chunks) {
    // The first pass sizes the buffer: 2 bytes for the chunk count, then each chunk's bytes plus a
    // 1-byte length up to 250, or 3 bytes above that. Chunks of 3 and 300 bytes give 2 + 4 + 303 =
    // 309.
    int length_pos = 2;
    for (int i=0; i < chunks.length; ++i) {
      int chunkLen = chunks[i].length;
      length_pos += chunkLen;
      length_pos += (chunkLen <= 250) ? 1 : 3;
    }
    StructuredBytes part = new StructuredBytes(length_pos);
    part.putInt2(chunks.length, 0);
    length_pos = 2;
    for (int i=0; i < chunks.length; ++i) {
      int chunkLen = chunks[i].length;
      // The second pass writes that layout; a long chunk gets the two-byte-length marker from
      // Packet, followed by its length as a two-byte integer.
      if (chunkLen <= 250) { part.putInt1(chunkLen, length_pos++); }
      else { part.putInt1(Packet.csp1_fi_2byte_length_C, length_pos++); part.putInt2(chunkLen, length_pos); length_pos += 2; }
      part.putBytes(chunks[i], length_pos);
      length_pos += chunkLen;
    }
    return part.bytes();
  }
  
  private class GetInitialDataAction implements PrivilegedAction
  {
	  private byte[] pass;
	  private byte[] result;
	  private SQLException exception;
	  
	  public GetInitialDataAction(byte[] pass)
	  {
		  this.pass = pass;
	  }

	  public Object run() 
	  {
		  try {
			  result = getInitialDataInternal(pass);
		  } catch(SQLException e) {
			  exception = e;
		  }

		  return null;
	  }
  }

  byte[] getInitialData(byte[] pass) throws java.sql.SQLException {
	  
	// The action is built up front but used only when there is a subject to run as.
	GetInitialDataAction action = new GetInitialDataAction(pass);
	if(authenticatedSubject == null)
	{
		return getInitialDataInternal(pass);
	}

	// we have a Subject, so do it as that user
	Subject.doAs(authenticatedSubject, action);
	if(action.exception != null)
	{
		 throw action.exception;
	}
	else
	{
		return action.result;
	}

  }

  private byte[] getInitialDataInternal(byte[] pass) throws java.sql.SQLException {
    // Any failure, including a missing credential, becomes an SQLException, which
    // AuthenticationManager catches to drop GSS from the offer.
    try {
      // Acquires the default initiate-only credential and canonicalizes its name for the
      // mechanism; pass is not used. The message is the OID, code 1, the name-type OID and the
      // name text.
      GSSCredential    clientCredential = m_manager.createCredential(GSSCredential.INITIATE_ONLY);
      GSSName          client = clientCredential.getName().canonicalize(m_krb5Oid);
      Oid              typeOID = client.getStringNameType();

      return pack(new byte[][] { m_krb5Oid.toString().getBytes(), 
                                 new byte[]{1}, 
                                 typeOID.toString().getBytes(), 
                                 client.toString().getBytes()
                                 }
                  );
    }
    catch (GSSException e) { throw SQLExceptionSapDB.generateSQLException("error.connection.gssauthenticationerror", e.toString() ); }
    catch (Exception e) {  throw SQLExceptionSapDB.generateSQLException("error.connection.gssauthenticationerror", e.toString() ); }
  }
  
  public boolean supportsReconnect() {
    return true;
  }

  /**
   * When the connection held no Subject, sets it to the one captured in the constructor. That value is null
   * unless it was captured there.
   */
  public void onAuthenticationCompleted() {
    // Authentication was performed as currentContextSubject, switch to it
    if (authenticatedSubject == null) {
      connection.setAuthenticatedSubject(currentContextSubject);
    }
  }
  
}
