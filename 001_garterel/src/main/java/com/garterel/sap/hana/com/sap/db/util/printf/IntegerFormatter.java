/*
 * Formats a Number argument as an integer in base 8, 16 or 10, chosen by the kind letter, keeping
 * the sign ahead of any zero padding.
 */
package com.garterel.sap.hana.com.sap.db.util.printf;

class IntegerFormatter
	extends DataFormatter {

    protected int radix;

	protected IntegerFormatter(
	    java.lang.String format)
	    	throws FormatException {
	    super(format);
		switch (kind) {
			case 'o':
				radix = 8;
				break;
			case 'x':
				radix = 16;
				break;
			default :
				radix = 10;
				break;
		}
    }

    protected java.lang.String formatObject(
		Object obj,
		int kind,
		int width,
		int precision,
		boolean alignRight,
		char padChar)
		throws PrintfArgumentMismatch {
		java.lang.Number number;

		try {
			number = (java.lang.Number)obj;
		} catch (ClassCastException exc) {
			throw new PrintfArgumentMismatch(com.garterel.sap.hana.com.sap.db.util.MessageTranslator.translate("error.format.notanumber", obj.toString()));
			}

		// Zero padding is dropped when the '-' flag left-aligns, so "%-05d" with 42 pads with spaces.
		if (! alignRight) {
		        padChar = ' ';
        }
		
		// The digits are padded with zeros to the precision before the sign is put back, so -42
		// gives "-0042" with "%.4d" and "-2a" with "%x".
		long longVal = number.longValue();
		String stringVal = Long.toString(longVal, radix);
		String sign = "";
		if (longVal < 0) {
			sign = "-";
			stringVal = stringVal.substring(1);
		}
		while (stringVal.length() < precision) {
			stringVal = "0" + stringVal;
		}
		stringVal = sign + stringVal;

		// Passing the string's own length as precision keeps formatString from truncating the
		// digits.
		return formatString(
				stringVal,
				kind,
				width,
				stringVal.length(),
				alignRight,
				padChar);
    	}

}
