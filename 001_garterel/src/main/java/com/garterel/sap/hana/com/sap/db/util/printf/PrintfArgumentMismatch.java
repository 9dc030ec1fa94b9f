/*
 * Signals too few, too many or wrongly typed arguments for a format.
 */
package com.garterel.sap.hana.com.sap.db.util.printf;

public class PrintfArgumentMismatch
	extends PrintfException {
	public PrintfArgumentMismatch() {
	}

    public PrintfArgumentMismatch(java.lang.String s) {
    	super(s);
	}

}
