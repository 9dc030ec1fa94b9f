/*
 * Holds fixed text from the format string and returns it unchanged, consuming no arguments.
 */
package com.garterel.sap.hana.com.sap.db.util.printf;

class LiteralFormatter
	extends Formatter {

	private java.lang.String literal;

	LiteralFormatter(
	    java.lang.String literal) {
	    super();
		this.literal = literal;
    }

    java.lang.String format(
		OArrayEnumeration objects) {
		return literal;
	}

}
