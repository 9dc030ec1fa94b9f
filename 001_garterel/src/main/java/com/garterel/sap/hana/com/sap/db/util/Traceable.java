package com.garterel.sap.hana.com.sap.db.util;

/**
 * An interface for supporting traceOn() functionality.
 */

public interface Traceable {
	
	void traceOn(java.io.PrintStream p);
	
	/**
	 * Same as above, but an int id is also passed with the stream.
	 */
	void traceOn(java.io.PrintStream p, int id);
}
