/*
 * Parses one printf conversion such as "%-8.3s" into flags, width, precision and kind. At format
 * time it reads any '*' width and precision and then the value from the shared argument
 * enumeration, and hands them to the subclass's formatObject. formatString holds the common
 * padding and truncation step.
 */
package com.garterel.sap.hana.com.sap.db.util.printf;

abstract class DataFormatter
	extends Formatter {

    protected char kind;
    protected int width = -1;
    protected int precision = -1;
    protected boolean alignRight = true;
    protected char padChar = ' ';

	/**
	 * -1 leaves width or precision unset; -2 marks a '*' whose value is read from the arguments.
	 */
	protected static final int defaultValue_C = -1;
	protected static final int dynamicValue_C = -2;

	protected DataFormatter(String format)
		throws FormatException {
		parseFormatString(format);
	}

    java.lang.String format(
		OArrayEnumeration objects)
		throws PrintfArgumentMismatch {
		int actualWidth = width;
		int actualPrecision = precision;
		java.lang.Number argValue;
		Object obj;
		java.lang.String result;

		try {
			// Arguments are read in the order width, precision, value, so "%*.*d" takes three.
			// Running out raises ArrayIndexOutOfBoundsException, which is reported as too few
			// arguments.
			if (width == dynamicValue_C) {
				argValue = (java.lang.Number)objects.nextElement();
				actualWidth = argValue.intValue();
    			}
			if (precision == dynamicValue_C) {
				argValue = (java.lang.Number)objects.nextElement();
				actualPrecision = argValue.intValue();
    			}
			obj = objects.nextElement();
		} catch (ArrayIndexOutOfBoundsException exc) {
			throw new PrintfArgumentMismatch(com.garterel.sap.hana.com.sap.db.util.MessageTranslator.translate("error.format.toofewargs"));
			}
		result = formatObject(
				obj,
				kind,
				actualWidth,
				actualPrecision,
				alignRight,
				padChar);
		return result;
    }

    protected abstract java.lang.String formatObject(
		Object obj,
		int kind,
		int width,
		int precision,
		boolean alignRight,
		char padChar)
				throws PrintfArgumentMismatch;

	protected java.lang.String formatString(
		java.lang.String str,
		int kind,
		int width,
		int precision,
		boolean alignRight,
		char padChar) {
		java.lang.String result;

		// Padding and truncation never both apply: a string shorter than width is padded and never
		// cut, otherwise it is cut to a shorter precision; "abcdef" with width 2 and precision 3
		// gives "abc".
		if (width > str.length()) {
			if (alignRight) {
				result = com.garterel.sap.hana.com.sap.db.util.StringUtil.padLeft(str, width, padChar);
				}
			else {
				result = com.garterel.sap.hana.com.sap.db.util.StringUtil.padRight(str, width, padChar);
				}
			}
		else {
			if ((precision >= 0) && (precision < str.length()))  {
				result = str.substring(0, precision);
				}
			else {
				result = str;
				}
			}
		return result;
	}

	private void parseFormatString(
	    java.lang.String format) throws FormatException {
		boolean inFlags = true;
		char current = 1;
		int pos = 0;
		int intval;

	    if (format.charAt(0) != '%') {
			throw new FormatException(com.garterel.sap.hana.com.sap.db.util.MessageTranslator.translate("error.format.percent"));
			}

		// parse flags
		while (inFlags) {
			// Characters after '%' count as flags until the first non-flag; ' ', '+' and '#' are
			// accepted but change nothing. In "%05d" the '0' is read here as the pad flag, leaving
			// "5" as the width.
			pos++;
			current = format.charAt(pos);
			switch (current) {
				case '0' :
					padChar = '0';
					break;
				case '-' :
					alignRight = false;
					break;
				case ' ' :
				case '+' :
				case '#' :
					break;
				default :
					inFlags = false;
					break;
				}
			}

		// parse width
		if (current == '*') {
			width = dynamicValue_C;
			++pos;
			current = format.charAt(pos);
			}
		else {
			intval = 0;
			while (('0' <= current) && (current <= '9')) {
				intval *= 10;
				intval += (current - '0');
				++pos;
				current = format.charAt(pos);
				}
			// A width of 0 keeps the default -1.
			if (intval != 0) {
				width = intval;
				}
			}

		// parse precision
		if (current == '.') {
			++pos;
			current = format.charAt(pos);
			if (current == '*') {
				precision = dynamicValue_C;
				++pos;
				current = format.charAt(pos);
				}
			else {
				intval = 0;
				while (('0' <= current) && (current <= '9')) {
					intval *= 10;
					intval += (current - '0');
					++pos;
					current = format.charAt(pos);
					}
				// A precision of 0 likewise keeps -1, so "%.0s" does not truncate.
				if (intval != 0) {
					precision = intval;
					}
				}
			}

		// The character after width and precision becomes the kind, which subclass constructors
		// read once this constructor returns.
		kind = current;
    	}

}
