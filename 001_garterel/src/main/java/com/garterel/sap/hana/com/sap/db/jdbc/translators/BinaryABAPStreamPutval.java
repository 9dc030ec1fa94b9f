package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import java.io.InputStream;

/**
 * Transfers a binary ABAP input stream: the bytes go out unchanged, as ASCII data does on a
 * non-unicode connection.
 */
public class BinaryABAPStreamPutval extends AsciiABAPStreamPutval {

	public BinaryABAPStreamPutval(ABAPStreamTranslator translator, InputStream stream, long length) {
		super(translator, stream, length, false);
	}
}
