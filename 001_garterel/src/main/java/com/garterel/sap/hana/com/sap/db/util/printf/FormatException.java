/*
 * Signals a malformed format string or an unsupported conversion letter.
 */
package com.garterel.sap.hana.com.sap.db.util.printf;

public class FormatException
	extends PrintfException {
	FormatException() {
	}

    FormatException(java.lang.String s) {
    	super(s);
	}

}
