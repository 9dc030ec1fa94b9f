/*
 * Common checked base for this package's format and argument errors.
 */
package com.garterel.sap.hana.com.sap.db.util.printf;

public class PrintfException
	extends java.lang.Exception {
	public PrintfException() {
	}

	public PrintfException(
		String reason) {
	    super(reason);
	}

}
