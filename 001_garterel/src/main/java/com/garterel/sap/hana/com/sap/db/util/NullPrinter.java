/*
 * Overrides PrintStream's byte-array write to do nothing, on a stream built over System.out.
 */
package com.garterel.sap.hana.com.sap.db.util;

import java.io.PrintStream;

public class NullPrinter extends PrintStream {

	public NullPrinter() {
		super(System.out);
	}

	// Discards all output
	@Override
	public void write(byte[] b, int off, int len) {
	}
}
