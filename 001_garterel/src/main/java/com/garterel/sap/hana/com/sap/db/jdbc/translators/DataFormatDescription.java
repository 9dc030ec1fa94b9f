package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import java.sql.SQLException;

/**
 *  The interface <code>DataFormatDescription</code> describes the
 *  specifics about the data format.
 */
public interface DataFormatDescription
{
    /**
     * Both markers are negative. -1 means NULL, and -2 means the special value that is not NULL.
     */
    public static final int NULL_VALUE_INDICATOR = -1;
    public static final int SPECIAL_NULL_VALUE_INDICATOR = -2;

    public int getDataTypeCode (int index) throws SQLException;
	/**
	 *
	 * @return true or false depending whether or not the actual implementation supports
	 * <it>all</it> the data types, means mainly complex data types as internal represented data.
	 */
	public boolean isCompleteDatatypeSupported ();
	
	
	/**
	 * Returns the number of data fields.
	 *  
	 * @return the number of fields
	 */
	public int getNumberOfFields();
	

}
