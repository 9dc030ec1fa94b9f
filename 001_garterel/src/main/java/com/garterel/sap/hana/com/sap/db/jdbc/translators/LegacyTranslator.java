/*
 * Abstract base that adds nothing to DBTechTranslator: its one constructor passes all nine column
 * settings unchanged to the superclass.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.translators;

public abstract class LegacyTranslator extends DBTechTranslator {
	public LegacyTranslator(
		int dMode,
		int dIoType,
		int dDataType,
		int dlen,
		int dIoLen,
		int bufposIn,
		int bufposOut,
		boolean isReadOnly,
		boolean isAutoIncre) {
		super(
			dMode,
			dIoType,
			dDataType,
			dlen,
			dIoLen,
			bufposIn,
			bufposOut,
			isReadOnly,
			isAutoIncre);
	}

}
