package com.garterel.sap.hana.com.sap.db.util;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.util.printf.PrintfException;
import com.garterel.sap.hana.com.sap.db.util.printf.PrintfFormat;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Library with utility methods working with Strings.
 *
 */
abstract public class StringUtil {

    // -------------------------------------------------------------------------
    // Test some string properties


    /**
     * Test, whether a string only uses ISO latin-1 characters.
     * @param text  String to be tested.
     * @return true, if text contains only iso-8859-1 characters,
     *      else false.
     */
    public static boolean isIso8859_1 (String text)
    {
    	// An empty string counts as Latin-1. Each UTF-16 unit is checked alone, so any surrogate
    	// makes the result false.
    	boolean result = true;
    	int length = text.length();
    	for (int i=0; i<length; i++) {
    		char ch = text.charAt(i);
    		if (ch > 0xff) {
    		    result = false;
    		    break;
    		}
	    }
	    return result;
    }

    // -------------------------------------------------------------------------
    // Conversions for byte arrays


	/**
	 * Convert a String into a byte array. The byte array has character code
	 * values for ISO 8859-1, whenever possible. The actual Java-Unicode-
	 * encoding is ignored. This may be necessary because some Java implementations
	 * (wrongly) mangle 8-bit city characters, e. g. umlauts.
	 *
	 * <bl>
	 * <li>Characters &lt;= 127 are copied (both 7-bit ASCII and ISO-8859-1)
	 * <li>Unicode Characters 128..255 (equal to ISO-8859-1 128..255) are copied
	 * <li>All other characters are replaced by 63 (question mark)
	 * </bl>
	 *
	 * @param text String to be converted.
	 * @return byte[] ISO-8859-1-encoded byte array.
	 */
    public static byte[] bytes_iso8859_1 (String text)
    {
        char[] chars = text.toCharArray();
        byte[] result = new byte[chars.length];

        for (int i = 0, length = chars.length;  i < length; i++) {
			char ch = chars[i];
			// Chars 128..255 become negative bytes; for example, 233 becomes -23. Anything above
			// 255, each surrogate half included, becomes '?'. There is always one byte per char.
			result[i] = (ch <= '\u00ff') ? (byte)ch : 63;
        }

        return result;
    }

	/**
	 * Convert a String into a byte array. The byte array has character code
	 * values for US-ASCII, whenever possible. The actual Java-Unicode-
	 * encoding is ignored. This may be necessary because some Java implementations
	 * (wrongly) mangle 8-bit city characters, e. g. umlauts.
	 *
	 * <bl>
	 * <li>Characters &lt;= 127 are copied (US-ASCII)
	 * <li>All other characters are replaced by 63 (question mark)
	 * </bl>
	 *
	 * @param text String to be converted.
	 * @return byte[] US-ASCII-encoded byte array.
	 */
    public static byte[] bytes_ascii7bit (String text)
    {
        char[] chars = text.toCharArray();
        byte[] result = new byte[chars.length];

        for (int i = 0, length = chars.length;  i < length; i++) {
			char ch = chars[i];
			// Anything above 127, each surrogate half included, becomes '?'. There is always one
			// byte per char.
			result[i] = (ch <= '\u007f') ? (byte)ch : 63;
        }

        return result;
    }

    // -------------------------------------------------------------------------
    // Extraction of parts

    /**
     * Break command line string in pieces. This is a very simple minded tokenizer.
     * <p>
     * Rules: Tokens (arguments) are separated by any BLANK character.
     * Delimited strings are possible. Various delimiter pairs are
     * allowed.<p>
     * Notes: The routine uses a big buffer (random access). <br>
     *  Maybe a front end state machine is useful for long command lines.<br>
     *  In-place substitution of environment variables is missing.
     *
     * @param source Command line.
     * @return String[] Array of strings (command arguments).
     **/
    public static String[] breakCommandLine(String source) {

        // The (growable) Array of tokens
        Vector tmpvec=new Vector(10);

        // The final parse string and his (character) length.
        int endPos=source.length();
        char[] chars=source.toCharArray();

        // Characters which are delimiters
        char delim=0;

        // States and transition conditions.
        final int inWS_C=0; // In white space
        final int inWord_C=1; // In word

        // The current parse state.
        int state=inWS_C;
        // Whether or not we scan a string withing quotes.
        boolean inQuote=false;

        // Position in the token currently being collected.
        int wordLen=0;
        // A token is never longer than the source, so this buffer cannot overflow.
        char[] word=new char[chars.length];

        // Cursor in the incoming character array.
        int pos=0;

        while (pos<endPos) {
            char current=chars[pos];
            if (Character.isWhitespace(current)) {
                // Whitespace ends a token only outside quotes. Inside quotes it becomes part of
                // the token.
                switch (state) {
                    case inWS_C:
                        break;
                    case inWord_C:
                        if (inQuote) {
                            word[wordLen]=current;
                            wordLen++;
                            break;
                        }
                        // We have collected a token. Save it and reset position for next.
                        String newval= String.copyValueOf(word,0, wordLen);
                        tmpvec.addElement(newval);
                        wordLen=0;
                        state=inWS_C;
                        break;
                }
            } else {
                switch (current) {
                    // Either quote char opens a quoted section. Inside it, only the same quote
                    // char closes it and the other one is kept as text. The quote chars themselves
                    // are dropped and the token goes on after the closing quote, so a"b c"d yields
                    // the single token ab cd.
                    case'\"':
                    case'\'':
                        if (inQuote) {
                            if (delim==current)
                                inQuote=false;
                            else {
                                word[wordLen]=current;
                                wordLen++;
                            }
                        } else {
                            inQuote=true;
                            delim=current;
                            // Entering inWord_C before any char is collected makes an empty pair
                            // "" produce an empty token.
                            state=inWord_C;
                        }
                        break;
                    // A backslash takes the next char literally, so a quote or blank after it goes
                    // into the token without quoting or splitting.
                    case'\\':
                        if (pos+1<endPos) pos++;
                        current=chars[pos];
                        word[wordLen]=current;
                        wordLen++;
                        state=inWord_C;
                        break;
                    default:
                        word[wordLen]=current;
                        wordLen++;
                        state=inWord_C;
                        break;
                }
            }

            pos++;
        }

        // Process the last token, if any
        if (state==inWord_C) {
            // We have collected a token. Save it and reset parse parameters.
            String newval= String.copyValueOf(word,0, wordLen);
            tmpvec.addElement(newval);
        }


        // Convert we array of tokens (strings) into an array of strings.
        String[] result=new String[tmpvec.size()];
        for (int i=0; i<result.length; i++) {
            result[i]=(String)tmpvec.elementAt(i);
        }
        return result;
    }

    // -----------------------------------------------------------------------
    // Formatted printing

    /**
     * Print to a stream according to a format.
     * @param stream Output stream.
     * @param format Print format
     * @param objects Arguments to be inserted into the format.
     **/
    public static void fprintfs(PrintStream stream, String format, Object[] objects) {
        // print adds no line separator, so the format must supply any newline.
        stream.print(sprintfs(format,objects));
    }

    /**
     * Print to a stream according to a format.
     * @param stream Output stream.
     * @param format Print format
     * @param objects Arguments to be inserted into the format.
     **/
    public static void fprintfs(PrintWriter stream, String format, Object[] objects) {
        stream.print(sprintfs(format,objects));
    }

    // -----------------------------------------------------------------------
    // Hex dump handling

    // Hex digits 0..9a..f
    static public final char[] hexDigits_C = {
        '0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'
    };

    static public String hexDump(byte[] buf) {
        return hexDump(buf, 0, buf.length,0);
    }
    
    static public String hexDump(byte[] buf, int from, int to) {
        return hexDump(buf, from, to,0);
    }
    
	/**
	 * Dump chunk of a byte array in hex and as characters.
	 * Non-printable characters are shown as dot.
	 * Hex dump goes from offset 'from' to offset 'to'.
	 * <p>
	 * Array elements are numbered relative to the actual array.
	 *
	 * @param buf     byte[] array to be dumped.
	 * @param from    Starting array index of dump.
	 * @param to      Array index after the last dumped element.
	 * @param logicalPos Logical array position for display.
	 * @return String containing the hex dump.
	 */
	static public String hexDump(byte[] buf, int from, int to, int logicalPos)
	{
	    StringBuffer result=new StringBuffer();
	    final int chunkSize_C=16;  // Number of bytes on a line
	    final int posExtent_C=4;  // Number of digits for position display
	    // Layout: columns 0-3 hold the position. Hex pairs sit at hexStart_C + 3*i + 1, so byte 0
	    // uses columns 8-9 and byte 15 uses 53-54. The text part starts at column 59, bracketed by
	    // quotes at 58 and at 59 + count.
	    final int hexStart_C=posExtent_C+1+2*1; // Column for first hex digit
	    final int clearStart_C=59; // Column for first display char
	    // These 78 columns plus the newline appended below make each dumped line 79 chars long.
	    final int lineLen_C=78;

        // Buffer for current line to be displayed.
	    StringBuffer line=new StringBuffer(lineLen_C);
	    // Make an initial filled line.
        for (int i=0; i<posExtent_C; i++) line.append('0');
        for (int i=posExtent_C; i<lineLen_C; i++) line.append(' ');
        line.append('\n');

        // Starting offset of current line.
	    int iLast=0;
	    // Process one display line per iteration
	    while (from<to) {
	       // Determine offset of first element in buf.
	       iLast=from-(from%chunkSize_C);
	       // Determine offset of end of current line.
	       int nextCorner=iLast+chunkSize_C;
	       // Rows are aligned to multiples of 16 in buf. With from = 20, iLast is 16 and the first
	       // row fills slots 4 to 15 only. The final row ends at to.
	       if (nextCorner>to) nextCorner=to;
	       // The position column shows from + logicalPos, not iLast, so a partial first row is
	       // labelled with the offset of its first dumped byte.
	       int writePos=from+logicalPos;
	       // Write logical line display position.
	       for (int i=posExtent_C-1; writePos>0 && i>=0; i--) {
	           // Written right to left in base 16, with chunkSize_C doubling as the radix.
	           // Positions only grow from row to row, so columns not overwritten still hold the
	           // initial '0'.
	           line.setCharAt(i,hexDigits_C[writePos%chunkSize_C]);
	           writePos=writePos/chunkSize_C;
	       }
	       // Clear the column in front of the char portion
	       line.setCharAt(clearStart_C-1,' ');
	       // Opening quote in front of the first dumped character
	       line.setCharAt(clearStart_C-1+(from-iLast),'\'');
	       // Write the chars ...
	       for (int i=from-iLast; i<nextCorner-iLast; i++) {
	           // The line buffer is reused for every row, so every cell that can differ must be
	           // overwritten or blanked here or below.
	           byte b=buf[i+iLast];
	           // Maps the signed byte to 0..255; for example, -1 becomes 255 and is shown as ff.
	           char ch=(b>=0)?(char)b:(char)(256+b);
	           line.setCharAt(hexStart_C+(1+2)*i+1,hexDigits_C[ch/16]);
	           line.setCharAt(hexStart_C+(1+2)*i+2,hexDigits_C[ch%16]);
	           // Values below 32 are shown as a dot. Values 127 and above go into the text part
	           // unchanged.
	           if (ch<32) ch='.';
	           line.setCharAt(clearStart_C+i,ch);
	       }
	       // Put end delimiter for char portion.
	       line.setCharAt(clearStart_C+(nextCorner-iLast),'\'');
	       // Blank out the rest of this line
	       for (int i=to-iLast; i<chunkSize_C; i++) {
	           line.setCharAt(hexStart_C+(1+2)*i+1,' ');
	           line.setCharAt(hexStart_C+(1+2)*i+2,' ');
	           line.setCharAt(clearStart_C+i+1,' ');
	       }
	       // Dump the line into the result string and go to next offset
	       result.append(line.toString());
	       // Every row after the first starts on a multiple of 16.
	       from=nextCorner;
	    }
	    return result.toString();
	}

    // -----------------------------------------------------------------------
    // Tiny utility methods

    static public String join (Enumeration enume) {
        return join(enume," ");
    }

    static public String join (Enumeration enume, String delimiter) {
        StringBuffer buf=new StringBuffer();
        // Elements go through StringBuffer.append(Object), so null shows as "null". An empty
        // enumeration gives "". The delimiter goes only between elements.
        if (enume.hasMoreElements()) {
            buf.append(enume.nextElement());
        }
        while (enume.hasMoreElements()) {
            buf.append(delimiter);
            buf.append(enume.nextElement());
        }
        return buf.toString();
    }


    /**
     * Add characters to the start of a string to bring it's length to
     * the desired value.
     *
     * @param text String to be padded.
     * @param len Desired length.
     * @return text, extended by pad characters as necessary.
     */
    static public String padLeft(String text, int len) {
        return padLeft(text,len,' ');
    }

    /**
     * Add characters to the start of a string to bring it's length to
     * the desired value.
     *
     * @param text String to be padded.
     * @param len Desired length.
     * @param ch Pad character.
     * @return text, extended by pad characters as necessary.
     */
    static public String padLeft(String text, int len, char ch) {
        int length=text.length();
        // A text already at or beyond len is returned unchanged, never cut.
        if (len<=length) return text;
        StringBuffer buf=new StringBuffer(len);
        for (int i=length; i<len; i++) buf.append(ch);
        buf.append(text);
        return buf.toString();
    }

	/**
	 * Add characters to the end of a string to bring it's length to
	 * the desired value.
	 *
	 * @param text String to be padded.
	 * @param len Desired length.
	 * @return text, extended by pad characters as necessary.
	 */
	static public String padRight(String text, int len) {
	    return padRight(text,len,' ');
	}
	
	/**
	 * Add characters to the end of a string to bring it's length to
	 * the desired value.
	 *
	 * @param text String to be padded.
	 * @param len Desired length.
	 * @param ch Pad character.
	 * @return text, extended by pad characters as necessary.
	 */
	static public String padRight(String text, int len, char ch) {
	    int length=text.length();
	    // A text already at or beyond len is returned unchanged, never cut.
	    if (len<=length) return text;
	    StringBuffer buf=new StringBuffer(len);
	    buf.append(text);
	    for (int i=length; i<len; i++) buf.append(ch);
	    return buf.toString();
	}

    /**
	 * Generate a string from a string by repeating it count times
     * @param unit String to be repeated.
     * @param count Number of repetitions.
     * @return unit, repeated count times.
     */
    static public String repeat(String unit, int count) {
        // A count of 0 yields an empty string.
        StringBuffer buf=new StringBuffer(count*unit.length());
        for (int i=0; i<count; i++)
            buf.append(unit);
        return buf.toString();
    }


    /**
     * Replace all occurrences of a substring in source.
     * @param source  Source string.
     * @param oldPart Old substring.
     * @param newPart New substring.
     * @return Source string, where all occurrences of oldPart replaced by new part.
	 * 		If oldPart does not occur in soirce, the original string may be returned.
     **/
	static public String replace(String source, String oldPart, String newPart) {
		int startPos=0;
		int foundPos = 0;
		foundPos = source.indexOf(oldPart,startPos);
		// When oldPart is absent, the same String instance is returned.
		if (foundPos==-1) return source;
		StringBuffer result = new StringBuffer();
		int oldLen=oldPart.length();

	    while (foundPos != -1) {
			result.append(source.substring(startPos,foundPos));
			result.append(newPart);
			// Matches are replaced left to right without overlap, so replace("aaa", "aa", "b")
			// gives "ba".
			startPos = foundPos+oldLen;
			foundPos = source.indexOf(oldPart,startPos);
	    }
		result.append(source.substring(startPos,source.length()));
		return result.toString();
	}

	/**
	 * Splits in input source at occurrence of single character delimiter.
	 * The platform dependant line separator,  newline character, or indeed any Java whitespace
	 * character may be used as splitter. <p>
	 * When splitting the output of (external) commands, watch the
	 * line separators: <pr>
	 * * Some operating system have newline \n as line separator, e. g.,  UNIX.
	 * * Other operating systems have carriage return \r as line sparator, e. g. Mac OS 9, if Core Java is used.
	 * * Windows uses the pair carriage return new line \r\n as line separator.
	 * <p>
	 * Be careful here: If you splt an input line containing 'a\r\b' in which should be a 'carriage return newline' at
	 * the character 'I', you will get two elements 'a\r' and 'b'. Neither containing a cr-nelw. This may lead
	 * to unexpected results.</p>
	 *
	 * @param source String to be split into slices.
	 * @param delimiter Separator at which to split in lenient mode.
	 * @return String[] Array of strings colleced from source.
	 **/
	static public String[] split(String source, String delimiter) {

	    // The (growable) Array of tokens
	    Vector tmpvec=new Vector(10);

	    final int delimLen=delimiter.length();

	    int lastPos=0;
        int pos=0;

	    // Splits at every occurrence of the whole delimiter string. Example: split("a,,b,", ",")
	    // yields "a", "", "b", "". An empty source yields one empty string.
	    pos = source.indexOf(delimiter,lastPos);
	    while (pos != -1) {
	        String newval= source.substring(lastPos,pos);
            tmpvec.addElement(newval);

            // Skipping delimLen chars keeps matches from overlapping.
            lastPos=pos+delimLen;
    	    pos = source.indexOf(delimiter,lastPos);
	    }

	    // Capture the last part, even if it is empty.
        String newval= source.substring(lastPos);
	    tmpvec.addElement(newval);

	    // Convert Vector of tokens (strings) into an array of strings.
	    String[] result=new String[tmpvec.size()];
	    for (int i=0; i<result.length; i++) {
	        result[i]=(String)tmpvec.elementAt(i);
	    }

	    return result;
	}


    /**
     * Split a string at spaces, trying to mimic program sed.
     * <p>Multiple blanks are condensed into a single one.</p>
     * <p>
     * Trailing blanks are ignored and do not produce trailing null tokens.
     *
     * @param source Input string.
     * @return Array of splitted tokens.
     */
    static public String[] splitOnSpace(String source) {
        // The (growable) Array for tokens
        Vector tmpvec=new Vector(10);

        int lastPos=0;
        int pos=0;

        final int endPos=source.length();
        final char[] chars=source.toCharArray();
        
        // Empty or all-whitespace input yields an empty array, and runs of separators never yield
        // empty tokens.
        while (pos<endPos) {
            // Eat all leading whitespace, put starting fence post right after it.
            boolean inWhiteSpace=true;
            while (lastPos<endPos && inWhiteSpace) {
                char current=chars[lastPos];
                switch (current) {
                    // Only blank, tab, CR and LF separate tokens. Other whitespace, such as form
                    // feed, stays inside a token.
                    case' ': case'\t':  case '\r':  case'\n': 
		    lastPos++; break;
                default: inWhiteSpace=false; break;
                }
            }
            pos=lastPos;
            // Capture next token
            if (pos<endPos) {
                inWhiteSpace=false;
                while (pos<endPos && inWhiteSpace==false) {
                    char current=chars[pos];
                    switch (current) {
                    case' ': case'\t':  case '\r':  case'\n': 
		    	inWhiteSpace=true;
		    	break;
        		default: 
        		    pos++;
        		    break;
                    }
                }
                String newval= String.copyValueOf(chars,lastPos,pos-lastPos);
                tmpvec.addElement(newval);
                lastPos=pos;
            }
	    }

        // Convert we array of tokens (strings) into an array of strings.
        String[] result=new String[tmpvec.size()];
        for (int i=0; i<result.length; i++) {
            result[i]=(String)tmpvec.elementAt(i);
        }

        return result;
    }


    /**
     * Split a string at spaces, trying to mimic program sed.
     * <p>Multiple blanks are condensed into a single one.</p>
     * <p>
     * Trailing blanks are ignored and do not produce trailing null tokens.
     *
     * @param source Input string.
     * @return Array of splitted tokens.
     */
    static public String[] splitOnSpaceIsWhiteSpace(String source) {
        // The (growable) Array for tokens
        Vector tmpvec=new Vector(10);

        int lastPos=0;
        int pos=0;

        final int endPos=source.length();
        final char[] chars=source.toCharArray();
        
        while (pos<endPos) {
            // Eat all leading whitespace, put starting fence post right after it.
            while (lastPos<endPos && Character.isWhitespace(chars[lastPos])) lastPos++;
            // Character.isWhitespace also counts form feed and other Unicode separators as breaks,
            // unlike splitOnSpace.
            pos=lastPos;
            // Capture next token
            if (pos<endPos) {
                while (pos<endPos && Character.isWhitespace(chars[pos])==false) pos++;
                String newval= String.copyValueOf(chars,lastPos,pos-lastPos);
                tmpvec.addElement(newval);
                lastPos=pos;
            }
	    }

        // Convert we array of tokens (strings) into an array of strings.
        String[] result=new String[tmpvec.size()];
        for (int i=0; i<result.length; i++) {
            result[i]=(String)tmpvec.elementAt(i);
        }

        return result;
    }



    /**
     * Split a string at spaces, trying to mimic program sed.
     * <p>Multiple blanks are condensed into a single one.</p>
     * <p>
     * Trailing blanks are ignored and do not produce trailing null tokens.
     *
     * @param source Input string.
     * @return Array of splitted tokens.
     */
    static public String[] splitOnSpaceRaw(String source) {
        // The (growable) Array for tokens
        Vector tmpvec=new Vector(10);

        int lastPos=0;
        int pos=0;

        final int endPos=source.length();
        final char[] chars=source.toCharArray();
        
        while (pos<endPos) {
            // Eat all leading whitespace, put starting fence post right after it.
            boolean inWhiteSpace=true;
            while (lastPos<endPos && inWhiteSpace) {
                char current=chars[lastPos];
                switch (current) {
                case' ': case'\t': case'\n': case'\r': lastPos++; break;
                default: inWhiteSpace=false; break;
                }
            }
            pos=lastPos;
            // Capture next token
            if (pos<endPos) {
                inWhiteSpace=false;
                while (pos<endPos && inWhiteSpace==false) {
                    char current=chars[pos];
                    switch (current) {
                    case' ': case'\t': case'\n': case'\r': inWhiteSpace=true; break;
					default: pos++; break;
                    }
                }
                String newval= String.copyValueOf(chars,lastPos,pos-lastPos);
                tmpvec.addElement(newval);
                lastPos=pos;
            }
	    }

        // Convert we array of tokens (strings) into an array of strings.
        String[] result=new String[tmpvec.size()];
        for (int i=0; i<result.length; i++) {
            result[i]=(String)tmpvec.elementAt(i);
        }

        return result;
    }


    /**
     * Split a string at spaces, trying to mimic program sed.
     * <p>Multiple blanks are condensed into a single one.</p>
     * <p>
     * Trailing blanks are ignored and do not produce trailing null tokens.
     *
     * @param source Input string.
     * @return Array of splitted tokens.
     */
    static public String[] splitOnSpaceStringTokenizer(String source) {
        // The (growable) Array for tokens
        Vector tmpvec=new Vector(10);

        // The default delimiter set is blank, tab, LF, CR and form feed. Delimiters are not
        // returned as tokens.
        StringTokenizer tokenizer=new StringTokenizer(source);
        
        while (tokenizer.hasMoreTokens()) {
            tmpvec.addElement(tokenizer.nextToken());
	    }

        // Convert we array of tokens (strings) into an array of strings.
        String[] result=new String[tmpvec.size()];
        for (int i=0; i<result.length; i++) {
            result[i]=(String)tmpvec.elementAt(i);
        }

        return result;
    }

    // -----------------------------------------------------------------------
    // C printf functions

    /**
     * sprintf for Strings.
     *
     * @param format Format string (C-style).
     * @param objects Arguments to be inserted in format substitutions.
     * @return Formatted String. This always is a new String object.
     * @throws com.garterel.sap.hana.com.sap.db.util.printf.PrintfException
     *       Formatting error.
     **/
    static public String sprintf(String format, Object[] objects) throws PrintfException {
        PrintfFormat formatter=new PrintfFormat(format);
        return formatter.format(objects);
    }

    /**
     * sprintf for Strings and error capture.
     * <p>
     * Same as StringUtil.sprintf, but returns error message containing errormessage, if there
     * is a formatting error.
     *
     * @param format Format string (C-style).
     * @param objects Arguments to be inserted in format substitutions.
     * @return Formatted String. This always is a new String object.
     **/
    static public String sprintfs(String format, Object[] objects) {
        String result;
        try {
            result=sprintf(format,objects);
        }
        catch (PrintfException exc) {
            // Formatting errors become text in the result, so callers, fprintfs included, never
            // see PrintfException.
            result="<PrintfError: "+exc.getMessage()+" >";
        }
        return result;
    }

    // -----------------------------------------------------------------------
    // Asorted string library functions

    /**
     * Returns substring.
     * <p>Note: If from or to is negative, the offset is counted from the end of the source.</p>
     *  
     * @param  text the source string.
     * @param  from the first buffer index whose character goes into the
     *         result.
     * @param  to 1 + buffer index at which substring stops.
     * @return substring. May be empty.
     */
    static public String substring(String text, int from, int to) {
        String result;
        int length=text.length();
        // Negative offsets count from the end. For "abcdef", from -2 becomes 4 and to -1 becomes
        // 5, giving "e".
        if (from<0) from=length+from;
        if (from<0) from=0;
        if (to<0) to=length+to;
        if (to>length) to=length;

    	// Offsets still outside the string after adjustment give an empty result. If from exceeds
    	// to after adjustment, String.substring throws.
    	if (from<=length && to>=0)
            result=text.substring(from,to);
        else
            result="";

        return result;
    }

    /**
     * Trim trailing blanks from a string.
     *
     * @param fullString
     *            String to be trimmed.
     * @return String without trailing blanks.
     */
    static public String trimRight(String fullString) {

        int l = fullString.length();

        // Only the blank ' ' is removed, and only at the end; tabs and leading blanks stay. A
        // string without trailing blanks comes back as the same instance, and an empty or
        // all-blank string as "".
        for (int i = l - 1; i >= 0; i--) {
            if (fullString.charAt(i) != ' ') {
                if (i == l - 1) {
                    return fullString;
                } else {
                    return new String(fullString.substring(0, i + 1));
                }
            }
        }
        return "";
    }

    /**
     * Formats the nanoseconds field of a timestamp as a five digit fraction
     * of a second.
     * @param ts A timestamp whose fractional seconds should be shown.
     * @return Fraction with leading zeros
	 */
    static public String formatMilliSeconds(Timestamp ts) {
	    // getNanos lies in 0..999999999, so dividing by 10000 leaves at most five digits, in units
	    // of 10 microseconds. Example: 123456789 ns gives "12345"; 5000000 ns gives 500, padded to
	    // "00500".
	    long millis = ts.getNanos()/10000;
	    String result = Long.toString(millis);
	    return ("00000".substring(0,5 - result.length()) + result);
	}

	/**
	 * Produce UTF8 equivalent of a string.
	 * CESU is used, that is, surrogate pairs are not composed as 4-byte
	 * sequences, but as two 3-byte sequences representing the half characters.
	 * Compare www.unicode.org/reports/tr26/ bullet 5.3
	 *
	 *  Usage: The method returns a byte array containing the UTF8 encoding
	 *  for the argument string.
	 *
	 * @param text Input string to convert to UTF8 (Unicode UCS-16).
	 * @return Byte array containing the UTF8 encoding for text.
	 */
	public static byte[] bytes_cesu8(String text){
		/*
		 	  Bits	 0	-	7		0...
		 	  Bits	 8	-   11		110... 10...
		 	  Bits 12 - 15		1110... 10... 10...
		 */
		byte buf[]=new byte[text.length()*3]; // maximum length considering composed and uncomposed surrogates
		char chars[]=new char[text.length()];
		text.getChars(0,text.length(),chars,0);
		int offset=0;
		for (int i=0;i<chars.length;i++) {
			// The limits 128 and 2048 must stay in step with getCesu8Length and with the
			// text.length()*3 buffer size. Each char becomes one to three bytes, never more.
			if (chars[i]<128) {
				//one byte UTF projects to ASCII encoding
				buf[offset++] = (byte) (chars [i] & 0x0000007f);
			} else if (chars[i] < 2048) {
				//two byte UTF need only 11 bits
				buf[offset++] = (byte) (chars[i] >>> 6  & 0x001f | 0x000000c0);
				// Example: U+00E9 (233) gives 0xC3, then 0xA9.
				buf[offset++] = (byte) (chars[i] & 0x003f | 0x00000080);
			} else {
				//three byte UTF need 16 bits for characters in Unicode UCS-16
				buf[offset++] = (byte) (chars[i] >>> 12 & 0x000f | 0x000000e0);
				// Example: U+20AC gives 0xE2, 0x82, 0xAC. Surrogate halves lie above 0x7FF, so
				// each half of a pair takes this branch on its own and a supplementary character
				// becomes six bytes.
				buf[offset++] = (byte) (chars[i] >>> 6  & 0x003f | 0x00000080);
				// Casting to byte keeps only the low eight bits, so 0xffffff80 yields the same
				// continuation marker 0x80 as the other branches.
				buf[offset++] = (byte) (chars[i]  & 0x003f | 0xffffff80);
			}
		}
		// Trim to the bytes actually written. For pure ASCII input this is text.length(), and it
		// is at most three times that.
		byte[] ret = new byte [offset];
		System.arraycopy(buf, 0, ret, 0, offset);
		return ret;
	}
	
	
    /**
     * Produce UTF8 equivalent of a string.
     * CESU is used, that is, surrogate pairs are not composed as 4-byte
     * sequences, but as two 3-byte sequences representing the half characters.
     * Compare www.unicode.org/reports/tr26/ bullet 5.3
     *
     *  Usage: The method writes the UTF8 encoding for the argument string
     *  into the given byte array.
     *
     * @param text Input string to convert to UTF8 (Unicode UCS-16).
     * @param buf byte array to receive UTF8 encoding
     * @param offset to put data in byte array
     * @return Number of bytes written into buf.
     * @throws SQLException if buf is too small for the encoding.
     */
   public static int bytes_cesu8(String text, byte[] buf, int offset) throws SQLException{
	 
       int startOffset = offset;
       char chars[]=new char[text.length()]; 
       text.getChars(0,text.length(),chars,0);
       try {
           for (int i=0;i<chars.length;i++) 
           {
               if (chars[i]<128)
               {
                   //one byte UTF projects to ASCII encoding
                   buf[offset++] = (byte) (chars [i] & 0x0000007f);
               } 
               else if (chars[i] < 2048)
               {
                   //two byte UTF need only 11 bits
                   buf[offset++] = (byte) (chars[i] >>> 6  & 0x001f | 0x000000c0);
                   buf[offset++] = (byte) (chars[i] & 0x003f | 0x00000080);
               } 
               else 
               {
                   //three byte UTF need 16 bits for characters in Unicode UCS-16
                   buf[offset++] = (byte) (chars[i] >>> 12 & 0x000f | 0x000000e0);
                   buf[offset++] = (byte) (chars[i] >>> 6  & 0x003f | 0x00000080);
                   buf[offset++] = (byte) (chars[i]  & 0x003f | 0xffffff80);
               }
           }
       } catch (ArrayIndexOutOfBoundsException e){
           // An overrun of buf is reported as an SQLException. Bytes written before the overrun
           // stay in buf.
           throw SQLExceptionSapDB.generateSQLException("error.sqlstatement.toolong");
       }
       // Number of bytes written. On success this equals getCesu8Length(text).
       return offset - startOffset;
    }

    /**
     * Computes, how many bytes in the CESU8 representation the given string would need.
     *
     * @param text String.
     * @return Length of the CESU8 respresentation
     */
    public static final int getCesu8Length(String text) {
        // Uses the same branch limits as bytes_cesu8, char by char, so the result is the exact
        // size to reserve before calling the buffer variant. Example: "aé€" needs 1+2+3 = 6 bytes.
        char[] chars = text.toCharArray();
        int result = 0;
        int count = chars.length;
        for (int i = 0; i < count; i++) {
            int c = chars[i];
            if (c < 0x80) {
                result++;
            }
            else if (c < 0x800) {
                result += 2;
            }
            else {
                result += 3;
            }
        }
        return result;
    }

    /**
     * Converts a java char to 2 bytes.
     * @param src java char to be converted.
     * @param dst destination buffer.
     * @param dstOfs offset in destination buffer.
     */
    public static void splitCharTo2bytes(char src, byte[] dst, int dstOfs)
    {
        // High byte first: U+20AC gives 0x20, then 0xAC.
        dst[dstOfs] = (byte)((src >>> 8) & 0xFF);
        dst[dstOfs + 1] = (byte)(src & 0xFF);
    }

    /**
     *
     * @param bytes byte array containing CESU-8 string.
     * @param offset start offset in byte array.
     * @param len length of the bytes to be converted.
     * @throws SQLException if the string contains invalid UTF-8 characters.
     * @return java.lang.String
     */
	public static String getStringFromCesu8(byte[] bytes, int offset, int len) throws SQLException
    {
        int srcPos = offset;
        int dstPos = 0;
        // The char count is taken first, so dstBuf has exactly one slot per decoded char. Unknown
        // lead bytes already raise SQLException here.
        int charLen = getCesu8StringCharLen(bytes, offset, len);
        char[] dstBuf = new char[charLen];
        if (len == 0) {
            len = bytes.length;
        }
        // Stops at the end of the array, when dstBuf is full, or after len bytes from offset,
        // whichever comes first.
        while (srcPos < bytes.length && dstPos < dstBuf.length && (srcPos - offset) < len)
        {
            // A clear top bit marks a one-byte char. The byte is then non-negative and casts
            // directly to its char value.
            if ((bytes[srcPos] & 0x80) == 0)
            {
                // 7 - ASCII
                dstBuf[dstPos] = (char)bytes[srcPos];
                srcPos++;
            }
            else if ((bytes[srcPos] & 0xE0) == 0xC0)
            {
                // 11 bit
                assertThat((bytes[srcPos + 1] & 0xC0) == 0x80);
                // A lead byte 110xxxxx carries 5 bits and the continuation byte 6. Example: 0xC3
                // 0xA9 gives (3<<6)+0x29 = 233.
                dstBuf[dstPos] = (char)((short)((bytes[srcPos] & (short)0x1F)<<6)
                                       +(short)(bytes [srcPos + 1]  & (short)0x3F));
                srcPos+= 2;
            }
            else if ((bytes[srcPos] & 0xF0) == 0xE0)
            {
                // 16 bit
                assertThat((bytes[srcPos + 1] & 0xC0) == 0x80);
                assertThat((bytes[srcPos + 2] & 0xC0) == 0x80);
                // A lead byte 1110xxxx carries 4 bits and each continuation byte 6. Example: 0xE2
                // 0x82 0xAC gives 0x2000+0x80+0x2C = 0x20AC.
                dstBuf[dstPos] = (char)((short)((bytes[srcPos] & (short)0x0F)<<12)
                                        +(short)((bytes[srcPos + 1] & (short)0x3F)<<6)
                                        +(short)(bytes[srcPos + 2] & (short)0x3F));
                // Any lead byte not matched above falls to the SQLException below. This covers a
                // stray continuation byte 10xxxxxx and a four-byte lead 11110xxx. Supplementary
                // characters are accepted only as two 3-byte surrogate halves.
                srcPos+= 3;
            }
            else throw new SQLException();
            dstPos++;
        }

        return String.valueOf(dstBuf);
    }

	/**
     * Decode a CESU-8 string into two bytes per character (high byte first).
     *
     * @param dstBuf byte array to receive the decoded characters.
     * @param bytes byte array containing CESU-8 string.
     * @param offset start offset in byte array.
     * @param len length of the bytes to be converted.
     * @throws SQLException if the string contains invalid UTF-8 characters.
     * @return Number of decoded characters.
     */
	public static int getStringFromCesu8(byte[] dstBuf, byte[] bytes, int offset, int len) throws SQLException
    {
        int srcPos = offset;
        int dstPos = 0;
        if (len == 0) {
            len = bytes.length;
        }
        // The same three stop conditions as the String variant, except that here dstBuf limits the
        // number of output bytes, not chars.
        while (srcPos < bytes.length && dstPos < dstBuf.length && (srcPos - offset) < len)
        {
            if ((bytes[srcPos] & 0x80) == 0)
            {
                // 7 - ASCII
                splitCharTo2bytes((char)bytes[srcPos], dstBuf, dstPos);
                srcPos++;
            }
            else if ((bytes[srcPos] & 0xE0) == 0xC0)
            {
                // 11 bit
                assertThat((bytes[srcPos + 1] & 0xC0) == 0x80);
                splitCharTo2bytes((char)((short)((bytes[srcPos] & (short)0x1F)<<6)
                        +(short)(bytes [srcPos + 1]  & (short)0x3F)), dstBuf, dstPos);
                srcPos+= 2;
            }
            else if ((bytes[srcPos] & 0xF0) == 0xE0)
            {
                // 16 bit
                assertThat((bytes[srcPos+1] & 0xC0) == 0x80);
                assertThat((bytes[srcPos+2] & 0xC0) == 0x80);
                splitCharTo2bytes((char)((short)((bytes[srcPos] & (short)0x0F)<<12)
                                        +(short)((bytes[srcPos+1] & (short)0x3F)<<6)
                                        +(short)(bytes[srcPos+2] & (short)0x3F)), dstBuf, dstPos);
                srcPos+= 3;
            }
            else throw new SQLException();
            // dstPos counts bytes, two per char, so the char count returned is dstPos / 2.
            dstPos+= 2;
        }

        return dstPos / 2;
    }

    /**
     * @param bytes CESU-8 string.
     * @param offset start offset in byte array.
     * @param byteLen length of the bytes.
     * @throws SQLException if the given string is not in valid CESU-8 format.
     *
     * @return returns the number of chars of a CESU8 string.
     */
	public static int getCesu8StringCharLen(byte[] bytes, int offset, int byteLen) throws SQLException
    {
        int srcPos = offset;
        int len = 0;
        // Scanning never runs past the array, even if offset + byteLen does.
        int endPos = Math.min(bytes.length, (offset + byteLen));
        while (srcPos < endPos)
        {
            if ((bytes[srcPos] & 0x80) == 0)
            {
                // 7 - ASCII
                srcPos++;
            }
            else if ((bytes[srcPos] & 0xE0) == 0xC0)
            {
                // 11 bit
                assertThat((bytes[srcPos + 1] & 0xC0) == 0x80);
                srcPos+= 2;
            }
            else if ((bytes[srcPos] & 0xF0) == 0xE0)
            {
                // 16 bit
                assertThat((bytes[srcPos + 1] & 0xC0) == 0x80);
                assertThat((bytes[srcPos + 2] & 0xC0) == 0x80);
                srcPos+= 3;
            }
            else throw new SQLException();
            // Each lead byte counts as one char whatever its width, so a surrogate pair counts as
            // two.
            len++;
        }
        return len;
    }

    /**
     * Returns the byte offset after the first charSize characters of a CESU8 string.
     * @param bytes CESU-8 string.
     * @param offset start offset in byte array.
     * @param charSize number of characters to skip.
     * @return int
     */
	public static int getCesu8EndOffset(byte[] bytes, int offset, int charSize)
    {
        int endPos = offset;
        int index = offset;
        for (int i = 0; i < charSize; i++)
        {
            
            // index + i is the byte position of the i-th char, because index picks up the extra
            // bytes of each multi-byte char. Example: bytes 61 C3 A9 62 with offset 0 and charSize
            // 3 are read at positions 0, 1 and 3, and the result is 4. Lead bytes are classified
            // by their top bits only; continuation bytes are not inspected.
            if ((bytes[index + i] & 0x80) == 0)
            {
                // 7 - ASCII
                endPos++;
            }
            else if ((bytes[index + i] & 0xE0) == 0xC0)
            {
                // 11 bit
                endPos+= 2;
                index++;
            }
            else if ((bytes[index + i] & 0xF0) == 0xE0)
            {
                // 16 bit
                endPos+= 3;
                index++;
                index++;
            }
        }
        return endPos;
    }



    /**
     * Turns a failed format check into a plain SQLException, the same error the decoders throw for
     * an unknown lead byte.
     */
    private static void assertThat(boolean assertion) throws SQLException
    {
        if (!assertion) throw new SQLException();
    }
}
