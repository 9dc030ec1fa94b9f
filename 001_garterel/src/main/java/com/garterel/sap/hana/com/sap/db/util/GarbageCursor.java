/*
 * Collects cursors in a Hashtable keyed by the cursor itself, so an equal cursor thrown in twice
 * is held once. With a threshold of 1, the can reports pending as soon as it holds anything.
 * emptyCan(RequestPacket) moves cursors into one drop-cursor part of the packet until all are
 * added or the packet refuses one.
 */
package com.garterel.sap.hana.com.sap.db.util;

import com.garterel.sap.hana.com.sap.db.jdbc.Cursor;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.RequestPacket;

import java.util.Enumeration;
import java.util.Hashtable;

public class GarbageCursor extends GarbageCan{
	
	private Hashtable garbage=new Hashtable();
    
    public GarbageCursor(){
        super(1);
    }

    public void throwIntoGarbageCan(Object o){
        garbage.put(o, o);
    }

    protected int getGarbageSize(){
        return garbage.size();
    }
    
    /**
     * Returns false without touching the packet if a run is already active; a refused cursor is
     * put back and stays for the next packet.
     */
    synchronized public boolean emptyCan(RequestPacket requestPacket){
    	if(currentEmptyRun2) return false;
    	currentEmptyRun2=true;
    	boolean packetActionFailed=false;
		Enumeration keys=garbage.keys();
    	
        if(keys.hasMoreElements()){
        	//do initdropCursorPart
            Object o=garbage.remove(keys.nextElement());
            packetActionFailed=!requestPacket.initdropCursorPart(((Cursor)o), false);
            if(packetActionFailed){
                garbage.put(o,o);
            }else{
	            while(keys.hasMoreElements() && !packetActionFailed){
	                o=garbage.remove(keys.nextElement());
	                packetActionFailed=(!(requestPacket.addCursorToDropCursorPart(((Cursor)o))));
	                if(packetActionFailed){
	                    garbage.put(o,o);
	                }
	            }
            }
        }
        
		currentEmptyRun2=false;
		return !packetActionFailed;
    }
    
	public void emptyCan() {
		garbage.clear();
	}

    /**
     * Returns true only if o was in the can, which then no longer drops it.
     */
    public boolean restoreFromGarbageCan(Object o){
        return garbage.remove(o)!=null;
    }
}
