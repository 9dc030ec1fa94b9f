package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPart;

import java.sql.SQLException;

/**
 * Utility class for transferring stream parameters to server 
 * 
 */
public abstract class AbstractABAPStreamPutval extends ABAPStreamDescriptor {
	/**
	 * Constructor: just Constructs & inits super 
	 * 
	 * @param translator	The <tt>ABAPStreamTranslator</tt> that created this Putval
	 */
	public AbstractABAPStreamPutval(ABAPStreamTranslator translator)
	{
		// Inherits the descriptor layout, so a putval can itself be passed to putSpecific.
		// Subclasses define the transfer through atEnd and transferStream.
		super(translator);
	}
	
	/**
	 * indicates if the objects has been dealt with 
	 */
	public abstract boolean atEnd();

	/**
	 * transfers the object to the target <tt>DataPart</tt>
	 */
	public abstract void transferStream(DataPart mem) throws SQLException;

}
