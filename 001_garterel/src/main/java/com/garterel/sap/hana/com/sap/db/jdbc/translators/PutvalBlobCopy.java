package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPart;
import com.garterel.sap.hana.com.sap.db.vsp00.LongDesc;

import java.sql.SQLException;

/**
 * This Putval is used when a WRITELOB request is sent to
 * copy the LOB from internal pos 1 within the server.
 */

public class PutvalBlobCopy extends Putval {
	
	boolean alreadyRead = false;
	
	public PutvalBlobCopy(byte [] ablob, int length, int bufpos) {
		// No stream and data type 1; atEnd and transferStream are overridden below.
		super( bufpos, 1 );
		// The descriptor changes are made on a copy, so the caller's array stays as it was.
		byte[] l_descr = new byte[ablob.length];
		System.arraycopy( ablob, 0, l_descr, 0, ablob.length );
		/*This is done to ensure the flag is set properly*/
		LongDesc.addLD_State(l_descr,LongDesc.StateCopy_C);
		LongDesc.setValmode(l_descr,LongDesc.AllData_C);
		LongDesc.setInternPos(l_descr,1L);
	}
	
    public PutvalBlobCopy(byte [] ablob, int bufpos) {	
		this(ablob, -1, bufpos);
	}
	
	public Object cloneForBatch() {
		// Clearing the flag lets the same instance serve the next batch row; reset does the same.
		alreadyRead = false;
		return this;
	}
	/**
	 * We are at end when we already read the data.
	 */
	public boolean atEnd() {
		return alreadyRead;
	}

	/**
	 * Now we are also on the end of the data.
	 */
	protected void transferStream(DataPart dataPart) throws SQLException {
		// Writes no data; marking the value as read ends the transfer after one call.
		alreadyRead = true;
	}
	
	public String toString() {
		return "<PutvalBlobCopy "+descriptorMark+">";
	}

	/**
	 * Reset this method to default state.
	 */
	public void reset() {
		alreadyRead = false;
	}

}
