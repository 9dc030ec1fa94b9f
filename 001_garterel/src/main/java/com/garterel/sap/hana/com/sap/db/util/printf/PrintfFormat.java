/*
 * Splits the format string once, at construction, into alternating literal and conversion
 * formatters. It then formats argument arrays by running that list in order against one shared
 * enumeration. Each conversion pulls its own arguments, and any arguments still unread at the end
 * are rejected.
 */
package com.garterel.sap.hana.com.sap.db.util.printf;

/**
 *
 * Class to perform formatting similar to the POSIX specifications printf,
 * sprintf, vfprintf, and vsprintf. However, this implementation is not
 * complete with respect to data types; only d, i, o, x and s are supported.
 * Format expansion (%*.*d) is handled.
 *
 *
 */
public class PrintfFormat {

   	private Formatter[] formats;
   	/**
   	 * Count of used entries in formats; the array may have spare slots.
   	 */
   	private int elements;

    public PrintfFormat(
        String formatString) throws FormatException {
        super();
       	formats = parseFormatString(formatString);
    }

    private Formatter createFormatter(
	    String format,
	    char kind) throws FormatException {
    	Formatter result;

    	switch (kind) {
    		case 'd' :
    		case 'i' :
    		case 'o' :
    		case 'x' :
    			result = new IntegerFormatter(format);
    			break;
    		case 's' :
    		    result = new StringFormatter(format);
    		    break;
    		default :
    			throw new FormatException(com.garterel.sap.hana.com.sap.db.util.MessageTranslator.translate("error.format.unknown", String.valueOf(kind)));
    	}
    	return result;
    }

    public String format(Object[] objects) throws PrintfArgumentMismatch {
    	OArrayEnumeration enume = new OArrayEnumeration(objects);
    	StringBuffer buf = new StringBuffer();

		for (int i = 0; i < elements; ++i) {
			buf.append(formats[i].format(enume));
			}
		// An argument still unread after every piece has run means the array is longer than the
		// format needs.
		if (enume.hasMoreElements()) {
			throw new PrintfArgumentMismatch(com.garterel.sap.hana.com.sap.db.util.MessageTranslator.translate("error.format.toomanyargs"));
			}
    	return buf.toString();
    }

    private Formatter[] parseFormatString(String formatString) throws FormatException {
    	char current;
    	Formatter[] result;
    	Formatter[] tmp;
    	int arrayLength = 8;
		int stringPos = 0;
		int lastPos = 0;
		int endPos = formatString.length();
		int arrayPos = 0;

		result = new Formatter[arrayLength];
		while (stringPos < endPos) {
			stringPos = formatString.indexOf('%', lastPos);
			if (stringPos == -1) {
				break;
				}
			// One pass adds at most two formatters, and one more literal follows the loop, so
			// three free slots are kept before each pass.
			if ((arrayPos + 3) > arrayLength) {
                tmp = new Formatter[2 * arrayLength];
                System.arraycopy(result, 0, tmp, 0, arrayLength);
                arrayLength *= 2;
                result = tmp;
	 	        }
			// For "100%% done" this yields the literal "100%" and resumes after the second '%',
			// leaving " done" for the final literal.
			if (formatString.charAt(stringPos + 1) == '%') {
				// literal text up to and including a single '%'
				result[arrayPos] = new LiteralFormatter(formatString.substring(lastPos, stringPos + 1));
				++arrayPos;
				++stringPos;
				lastPos = stringPos + 1;
				continue;
				}
			result[arrayPos] = new LiteralFormatter(formatString.substring(lastPos, stringPos));
			++arrayPos;
			lastPos = stringPos;
			// the conversion ends at the first lower case letter
			do {
				++stringPos;
				current = formatString.charAt(stringPos);
				}
			while (('a' > current) || (current > 'z') || (('A' <= current) && (current <= 'Z')));
			// The text from '%' through the kind letter, such as "%-5d", goes to createFormatter,
			// which rejects letters other than d, i, o, x and s.
			result[arrayPos] = createFormatter(formatString.substring(lastPos, stringPos + 1), current);
			++arrayPos;
			lastPos = stringPos + 1;
			}
		// The trailing literal is added even when empty, so "Row %d" gives three pieces: "Row ",
		// "%d" and "".
		result[arrayPos] = new LiteralFormatter(formatString.substring(lastPos));
		elements = arrayPos + 1;
    	return result;
    }


}
