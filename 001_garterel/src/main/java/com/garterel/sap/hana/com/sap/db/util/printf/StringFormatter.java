package com.garterel.sap.hana.com.sap.db.util.printf;

/**
 * Formatter for "%s": any argument is formatted through its string form, null as "null".
 */
class StringFormatter
	extends DataFormatter {

	protected StringFormatter(
	    java.lang.String format)
	    	throws FormatException {
	    super(format);
    }

    protected java.lang.String formatObject(
		Object obj,
		int kind,
		int width,
		int precision,
		boolean alignRight,
		char padChar) {
		return formatString(
				String.valueOf(obj),
				kind,
				width,
				precision,
				alignRight,
				padChar);
    	}

}
