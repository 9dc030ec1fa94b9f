package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPart;

import java.sql.SQLException;
import java.util.Calendar;

/**
 * Superclass of all translators of data types which have a variable field length.
 */
abstract class VariableDataLengthTranslator extends DBTechTranslator {

	/**
	 * Marks character types of this family with the " ASCII" postfix.
	 */
	protected VariableDataLengthTranslator(int mode, int colIO, int datatype,
        int len, int indLen, int indicatorPos, int bufPosOut, boolean readOnly, boolean autoIncre) {
		super(mode, colIO, datatype, len, indLen, indicatorPos, bufPosOut, readOnly, autoIncre);
		characterDatatypePostfix=" ASCII";
    }
    
	public boolean isCaseSensitive() {
		return true;
    }

	protected int putSpecific(DataPart mem, Object val) throws SQLException {

		// val must already be a byte array; any other type fails here with a ClassCastException.
		byte[] res = (byte[])val;
		// The length is checked before anything is written, so an oversized value leaves the data
		// part untouched.
		checkFieldLimits(res.length);
        return mem.putBytes(res, bufpos_input);
		
	}
	
	/**
	 * Try first interpreting contents as a date. If that fails try interpreting it as a timestamp
	 * with 00 time.
	 */
	public java.sql.Date getDate(SQLParamController pc, DataPart mem, Calendar c) throws SQLException {
		String val = getString(pc, mem);
		if (val == null) {
			return null;
		}
        try {
        	// Unlike getTime, the text is not trimmed, so surrounding blanks make both parses
        	// fail.
        	java.sql.Date rc = java.sql.Date.valueOf(val);
        	if( c == null ){
        		return rc;
            }else{
            	c.setTime(rc);
            	return CalendarUtil.getDateFromCalendar(c);
            } 
        } catch (IllegalArgumentException e) {
            try {
            	java.sql.Timestamp d = java.sql.Timestamp.valueOf(val);
                if( c == null ){
                	// The Date keeps only the timestamp's date part, at midnight local time.
                	return new java.sql.Date(d.getYear(), d.getMonth(), d.getDate());
                } else {
                	c.setTime(d);
                    return CalendarUtil.getDateFromCalendar(c);
                }
            } catch (IllegalArgumentException f) {
                throw newParseException(val, "Date");
            }
        }
        
	}

	/**
	 * Try first interpreting contents as a time. If that fails try interpreting it as a timestamp
	 * with 1970-01-01 time.
	 */
	public java.sql. Time getTime(SQLParamController pc, DataPart mem, Calendar c) throws SQLException {
		String val = getString(pc, mem);
		if( val == null ){
			return null;
		}
        try {
            // Trimmed so that padded values still parse.
            java.sql.Time rc = java.sql.Time.valueOf(val.trim());
            if( c == null ){
            	return rc;
            } else {
            	c.setTime(rc);
            	return CalendarUtil.getTimeFromCalendar(c);
            }
        } catch (IllegalArgumentException e) {
        	try {
        		java.sql.Timestamp d = java.sql.Timestamp.valueOf(val.trim());
                if( c == null ){
                	// The Time keeps the timestamp's full millisecond value, date part included.
                	return new java.sql.Time(d.getTime());
                } else {
                	c.setTime(d);
                    return CalendarUtil.getTimeFromCalendar(c);
                }
        	} catch (IllegalArgumentException eq) {
                throw newParseException(val, "Time");
	        }
        }
	}

	/**
     * Try first interpreting contents as a Timestamp. If that fails try
     * interpreting it as a date with 00 time.
     * 
     * @param pc
     *            the ParamController associated with the calling
     *            Connection/Statement.
     * @param mem
     *            the element of the DataPart object in which the information is
     *            stored.
     * @param cal
     *            the calendar used to get the time.
     * @return the information converted to a Timestamp.
     * @throws SQLException
     *             if a wrong Exception is thrown.
     */
	public java.sql.Timestamp getTimestamp(SQLParamController pc, DataPart mem, Calendar cal) throws SQLException {
        
		String val = getString(pc, mem);
		if (val == null) {
            return null;
        }
		
		try{
			java.sql.Timestamp sTs = java.sql.Timestamp.valueOf(val);
			if( cal == null ){
				return sTs;
			}
			cal.setTime(sTs);
			// The nanoseconds are passed separately because the calendar only holds milliseconds.
			return CalendarUtil.getTimestampFromCalendar(cal, sTs.getNanos());
	    }catch( IllegalArgumentException ts){
	    	try{
	    		java.sql.Date d1 = java.sql.Date.valueOf(val);
	    		if( cal == null ){
	    			return new java.sql.Timestamp(d1.getTime());
	    		}
	    		cal.setTime(d1);
	    		// A value read as a plain date has no fraction, so nanos are 0.
	    		return CalendarUtil.getTimestampFromCalendar(cal, 0);
	    	}catch( IllegalArgumentException date ){
	    		throw newParseException(val, "Timestamp");
	    	}
	    }
	}

}
