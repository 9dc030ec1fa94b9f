/*
 * Base of format pieces, each consuming arguments from one shared enumeration.
 */
package com.garterel.sap.hana.com.sap.db.util.printf;

abstract class Formatter {

	protected Formatter() {
	}

    abstract java.lang.String format(
		OArrayEnumeration objects) throws PrintfArgumentMismatch;

}
