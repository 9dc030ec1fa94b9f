/*
 * A JdbcCommunication whose transport is implemented by native methods. The constructor calls
 * connect at once, so creating an instance, directly or through the factory, opens the connection.
 * The Java-side request methods copy len bytes out of each packet with getBytes and pass them to
 * rawRequest. getKernelTaskID returns a constant, and finalize calls release.
 */
package com.garterel.sap.hana.com.sap.db.rte.comm;

import com.garterel.sap.hana.com.sap.db.jdbc.topology.Location;
import com.garterel.sap.hana.com.sap.db.util.StructuredMem;
import com.garterel.sap.hana.com.sap.db.util.Tracer;

import java.sql.SQLException;
import java.util.Properties;

public class NativeComm extends JdbcCommunication {

    private byte[] nativeStruct;
    private String host;
    private int port;
    private String dbroot;
    private String pgm;
    
    /**
     * The factory builds the instance from the location alone.
     */
    public final static JdbcCommFactory factory = new JdbcCommFactory() {
    		public JdbcCommunication open(Location location, Properties property, Tracer tracer) throws RTEException{
	    		return new NativeComm(location);
	    	}
    };
    
    public NativeComm(Location location) throws RTEException {
    	super(location);
    	connect();
    }
    
    public native void connect() throws RTEException;
    public native void connectX() throws RTEException;
    public native void cancel() throws SQLException;
    public native StructuredMem getRequestPacket(int size);
    public native boolean isConnected();
    public native StructuredMem receive() throws RTEException;
    public native void reconnectInner() throws RTEException;
    public native void release();
    /**
     * Each packet is sent with its own rawRequest call, in array order, using the length at the
     * same index.
     */
    public void request(StructuredMem[] packetVec, int[] lengthVec) throws RTEException {
    	for ( int i = 0; i < packetVec.length; i++ ){
    		rawRequest(packetVec[i].getBytes(0, lengthVec[i]), lengthVec[i]);
    	}
    }
    public void request(StructuredMem userPacket, int len) throws RTEException{
    	rawRequest(userPacket.getBytes(0, len), len);
    }
    public native void rawRequest(byte bytes[], int len) throws RTEException;
    public void finalize(){
    	release();
    }
    public int getKernelTaskID(){
    	return -42;
    }
    public native long getSessionID();
    public native int getMajorDBVersion();
    public native int getMinorDBVersion();
}
