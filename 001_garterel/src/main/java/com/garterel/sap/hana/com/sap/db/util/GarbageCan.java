package com.garterel.sap.hana.com.sap.db.util;

import com.garterel.sap.hana.com.sap.db.jdbc.ConnectionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.RequestPacket;
import com.garterel.sap.hana.com.sap.db.rte.comm.JdbcCommunication;

import java.sql.SQLException;

/**
 * Holds objects whose drop requests are batched into request packets once canTresholdC of them
 * wait.
 */
public abstract class GarbageCan {
	
    protected int canTresholdC=20;
    protected boolean objPending=false;
    protected boolean currentEmptyRun=false;
	protected boolean currentEmptyRun2=false;
	
    public GarbageCan(){
        this(20);
    }
    public GarbageCan(int aTreshhold){
        canTresholdC=aTreshhold;
    }
    
    public boolean isPending(){
    	// Sets the flag once the size reaches the threshold; a flag set by forceGarbageCollection
    	// stays until the can is emptied.
    	objPending = objPending || getGarbageSize()>=canTresholdC;
        return objPending;
    }
    
    final public void forceGarbageCollection(){
    	objPending=true;
    }
    
    /**
     * Technically empties the can (discarding the Objects), e.g. in case the connection is closed.
     */
    public abstract void emptyCan();
    
    public abstract boolean emptyCan(RequestPacket requestPacket);
    
	public final void emptyCan(ConnectionSapDB conn, JdbcCommunication session){
        if(currentEmptyRun) return;  // guard against re-entrant calls
        currentEmptyRun=true;
        RequestPacket requestPacket=null;
        objPending=false;
        // Each pass fills one packet, and a full packet leads to another pass until the can is
        // empty. SQLExceptions are dropped so cleanup never fails the caller.
        while(getGarbageSize()>0){
	    	try{
	    		requestPacket=conn.getRequestPacket(session);
	            requestPacket.initializePacket((short) 32767);
	            emptyCan(requestPacket);
	            conn.execute(requestPacket, false, false, this, 3, session, true);
	    	}catch(SQLException sqle){}//ignore
        }
        currentEmptyRun=false;
    }
    
    protected abstract int getGarbageSize();
    
    public abstract void throwIntoGarbageCan(Object o);
	
}
