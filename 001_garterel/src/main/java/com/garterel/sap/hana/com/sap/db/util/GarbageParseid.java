/*
 * Holds parse ids as byte arrays in a Vector, with the default threshold of 20, and drains them
 * from the end into a request packet. When supportsMultipleDropParseIDs is set, the first id opens
 * a part via dropPid and the rest are appended with dropPidAddtoParsidPart; otherwise every id
 * goes through dropPid on its own.
 */
package com.garterel.sap.hana.com.sap.db.util;

import com.garterel.sap.hana.com.sap.db.jdbc.packet.RequestPacket;

import java.util.Vector;

public class GarbageParseid extends GarbageCan{

	private Vector garbage;
	private boolean supportsMultipleDropParseIDs=false;
	
	public GarbageParseid(boolean asupportsMultipleDropParseIDs){
		supportsMultipleDropParseIDs=asupportsMultipleDropParseIDs;
		garbage=new Vector(canTresholdC);
	}
	
	public void throwIntoGarbageCan(Object o){
		garbage.addElement(o);
	}

	protected int getGarbageSize(){
		return garbage.size();
	}
	
	synchronized public boolean emptyCan(RequestPacket requestPacket){
        if(currentEmptyRun2) return false;
        currentEmptyRun2=true;
		boolean packetActionFailed=false;
		int sz=getGarbageSize();
		if(!supportsMultipleDropParseIDs){
			while(sz>0 && !packetActionFailed){
				// Only the last element is ever removed, so re-adding a refused id puts it back
				// where it was: with [a,b,c] and b refused, c is dropped and [a,b] remains.
				Object o=garbage.remove(sz-1);
				packetActionFailed=(!(requestPacket.dropPid((byte[])o, false)));
				if(packetActionFailed){
				  garbage.addElement(o);
				}
				sz--;
			}
		}else{
			if(sz>0){
				//do initdropParseIDPart
				Object o=garbage.remove(sz-1);
				packetActionFailed=(!(requestPacket.dropPid((byte[])o, false)));
				if(packetActionFailed){
					garbage.addElement(o);
				}else{
				    sz--;
				    while(sz>0 && !packetActionFailed){
					    o=garbage.remove(sz-1);
					    packetActionFailed=(!(requestPacket.dropPidAddtoParsidPart((byte[])o)));
					    if(packetActionFailed){
						    garbage.addElement(o);
					    }
					    sz--;
				    }
				}
			}
		}
		currentEmptyRun2=false;
		return !packetActionFailed;
	}
    
	public void emptyCan() {
		garbage.removeAllElements();
	}
}
