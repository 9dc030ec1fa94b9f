package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.ConnectionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.DBProcParameterInfo;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPart;
import com.garterel.sap.hana.com.sap.db.util.StringUtil;
import com.garterel.sap.hana.com.sap.db.util.StructuredMem;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

/**
 * Translates values for ABAP stream parameters. setProcParamInfo chooses the stream kind from the
 * parameter structure, and that kind decides which input conversions and getval types are allowed.
 */
public class ABAPStreamTranslator extends LegacyTranslator {

	private static final int STREAMTYPE_ASCII = 1;
	private static final int STREAMTYPE_UNICODE = 2;
	private static final int STREAMTYPE_BYTE = 3;
	private static final int STREAMTYPE_STRUCTURED = 4;
	
	private DBProcParameterInfo parameterStructure;
	private boolean isUnicodeConnection;
	private int streamtype;
	
	/**
	 * Constructor - no unicode capabilities
	 * 
	 * @param mode  		   The translation mode, used to determine accepted values
	 * @param ioType           The parameter type (IN, OUT or INOUT)
	 * @param dataType         The data type of the parameter
	 * @param len              The logical length (in characters/bytes) of the parameter
	 * @param ioLen            The physical length of the accepted data (in bytes)
	 * @param bufpos_in        The offset within the I/O parts data section near the beginning
	 *                         of where this parameter's data will be written, if the ioType 
	 *                         is either <TT>IS_INPUT</TT> or <TT>IS_INPUT_OUTPUT</TT>
	 * @param bufpos_out       The offset within the I/O parts results section near the beginning
	 *                         of where this parameter's data will be written, if the ioType is
	 *                         either <TT>IS_OUTPUT</TT> or <TT>IS_INPUT_OUTPUT</TT>
	 * @param readOnly         The read-only flag passed to the base translator
	 * @param autoIncre        The auto-increment flag passed to the base translator
	 */
	public ABAPStreamTranslator(int mode,    int ioType,   int dataType,  int len,
		                         int ioLen,   int bufpos_in, int bufpos_out,
		                          boolean readOnly, boolean autoIncre)   
	{
		super(mode, ioType, dataType, len, ioLen, bufpos_in, bufpos_out,
			  readOnly, autoIncre);
		
		this.isUnicodeConnection = false;
		// Zero matches no stream kind, so until setProcParamInfo sets one, every input conversion
		// throws and createGetval fails.
		this.streamtype = 0;
	}
	
	/**
	 * Constructor - with unicode capabilities
	 * 
	 * @param mode  		   The translation mode, used to determine accepted values
	 * @param ioType           The parameter type (IN, OUT or INOUT)
	 * @param dataType         The data type of the parameter
	 * @param len              The logical length (in characters/bytes) of the parameter
	 * @param ioLen            The physical length of the accepted data (in bytes)
	 * @param bufpos_in        The offset within the I/O parts data section near the beginning
	 *                         of where this parameter's data will be written, if the ioType 
	 *                         is either <TT>IS_INPUT</TT> or <TT>IS_INPUT_OUTPUT</TT>
	 * @param bufpos_out       The offset within the I/O parts results section near the beginning
	 *                         of where this parameter's data will be written, if the ioType is
	 *                         either <TT>IS_OUTPUT</TT> or <TT>IS_INPUT_OUTPUT</TT>
	 * @param unicode		   Indicates whether or not data transfers in unicode format are allowed
	 * @param readOnly         The read-only flag passed to the base translator
	 * @param autoIncre        The auto-increment flag passed to the base translator
	 */
	public ABAPStreamTranslator(int mode,    int ioType,   int dataType,  int len,
	                             int ioLen,   int bufpos_in, int bufpos_out,
	                              boolean unicode, boolean readOnly, boolean autoIncre)   
    {
	  super(mode, ioType, dataType, len, ioLen, bufpos_in, bufpos_out,
			readOnly, autoIncre);
	  
	  this.isUnicodeConnection = unicode;
	  this.streamtype = 0;
    }	
		
	/**
	 * Internally used method: Writes information about the structure 
	 * into the supplied part, which can be sent later
	 */
	protected int putSpecific(DataPart dataPart, Object data) throws SQLException
	{
		// data must be a descriptor or putval built for this translator; any other object raises
		// ClassCastException. It is written at the input position.
		ABAPStreamDescriptor d = (ABAPStreamDescriptor)data;
        return d.putDescriptor(dataPart, bufpos_input);
	}

	protected Object transSpecificForInput(Object obj) throws SQLException {
		return null; //irrelevant
	}

	public Object transBinaryStreamForInput(InputStream stream, long length)
		throws SQLException {
		
		// The kind is checked before null, so a null stream still throws unless the parameter is a
		// byte stream.
		if( streamtype == STREAMTYPE_BYTE ){
			if (stream == null) return null;
			return new BinaryABAPStreamPutval(this, stream, length);
		}	
		throw SQLExceptionSapDB.generateSQLException("error.stream.conversion.bytes");
	}

	public Object transStringForInput(String val) throws SQLException {
		
		// Null returns null for every kind, before the kind check.
		if (val == null) return null;
				
		switch(streamtype){
			case STREAMTYPE_ASCII: 
				// On a unicode connection, ASCII text is sent as 7-bit bytes with the flag set;
				// otherwise it is sent as ISO-8859-1 bytes.
				if( isUnicodeConnection ) return new AsciiABAPStreamPutval(this, StringUtil.bytes_ascii7bit(val), true);
				return new AsciiABAPStreamPutval(this, StringUtil.bytes_iso8859_1(val), false);
									
			case STREAMTYPE_UNICODE: 
				if( isUnicodeConnection ) return new UnicodeABAPStreamPutval(this, val.toCharArray());			
				// A WYDE parameter on a non-unicode connection falls back to 7-bit ASCII bytes.
				return new AsciiABAPStreamPutval(this, StringUtil.bytes_ascii7bit(val), false); 
		}
		
		// Byte and structured streams accept no text.
		throw SQLExceptionSapDB.generateSQLException("error.stream.conversion.string");
	}

	public Object transCharacterStreamForInput(Reader reader, long length)
		throws SQLException {
		
		switch(streamtype){
			case STREAMTYPE_ASCII: 
				if (reader == null) return null;
				// The ReaderInputStream flag is true here and for the WYDE fallback below, and
				// false only for ASCII on a non-unicode connection.
				if( isUnicodeConnection ) return new AsciiABAPStreamPutval(this, new ReaderInputStream(reader, true), length, true);
				return new AsciiABAPStreamPutval(this, new ReaderInputStream(reader, false), length, false);
			case STREAMTYPE_UNICODE: 
				if (reader == null) return null;
				if( isUnicodeConnection ) return new UnicodeABAPStreamPutval(this, reader, length);
				return new AsciiABAPStreamPutval(this, new ReaderInputStream(reader, true), length, false);			
		}
		throw SQLExceptionSapDB.generateSQLException("error.stream.conversion.string");
	}

	
	public void setProcParamInfo(DBProcParameterInfo info) {
		parameterStructure = info;
		// A null info clears parameterStructure but keeps the current stream kind.
		if (parameterStructure != null){
			// Only a single-member structure maps to a plain stream: CHAR with ASCII or BYTE code,
			// or WYDE. Anything else, including CHAR with another code type, is structured.
			if( parameterStructure.getMemberCount() == 1 ){
				DBProcParameterInfo.StructureElement s = parameterStructure.getMember(0);
				if( s.typeName.equals("CHAR") ){				
					if( s.codeType.equals("ASCII") ){
						streamtype = STREAMTYPE_ASCII;
						return;
					}
					if( s.codeType.equals("BYTE") ){
						streamtype = STREAMTYPE_BYTE;
						return;
					}
				}
				else if( s.typeName.equals("WYDE") ){
					streamtype = STREAMTYPE_UNICODE;
					return;
				}					
			}
			streamtype = STREAMTYPE_STRUCTURED;
		}
	}
	
	/**
	 * Utility method: Indicates that this Translator returns an abap Stream 
	 */ 
	public boolean isStreamKind()
	{
		return true;
	}

	
	/**
	 * Internal method: Given a CLOB object, reads its contents
	 * and translates them like a String
	 *
	 * @return The translated input object
	 */
	public Object transClobForInput(Clob clob, ConnectionSapDB conn)
			throws SQLException 
	{
		// Only character kinds accept a CLOB. For them a null CLOB gives null; other kinds throw
		// even on null.
		if( streamtype == STREAMTYPE_ASCII || streamtype == STREAMTYPE_UNICODE ){ 	//capability character
			if (clob == null)
				return null;
		
		Reader r = clob.getCharacterStream();
		StringBuffer data = new StringBuffer();
		// The whole CLOB is read into memory in 4096-character chunks and then converted like a
		// String.
		char[] readerData = new char[4096];
		
		int charsRead = 0;
		do{
			try{
				charsRead = r.read(readerData);
				if( charsRead != -1 ) 
					data.append(readerData, 0, charsRead);
			}
			catch(IOException ioex){
				try{ r.close(); } catch(IOException ignoredIoEx){ }
				throw SQLExceptionSapDB.generateSQLException("error.stream.sourceread", ioex.getMessage());
			}
		}
		while(charsRead != -1);
		
		try{
			// A failure on close is ignored because the content has already been read completely.
			r.close();
		}
		catch(IOException ignoredIoEx) 
		{
			//unforunately, an ignored exception
		};			
		
		return transStringForInput(data.toString());
		}
		throw SQLExceptionSapDB.generateSQLException("error.stream.conversion.string");	
	}
	
	/**
	 * Internal utility method: translate <TT>byte[]</TT> to an appropriate data type 
	 * for adding to the message buffer.  This function processes only IN parameters.
	 */
	public Object transBytesForInput(byte[] val) throws SQLException 
	{
		// Byte arrays go through the stream path with length -1, so they follow the same byte-kind
		// rule and null handling.
		if (val == null) 
			return transBinaryStreamForInput(null, -1);
		return transBinaryStreamForInput(new ByteArrayInputStream(val), -1);
	}

	/**
	 * Creates a stream Getval-Object. 
	 * 
	 * @return	a fresh getval instance
	 * @throws SQLException
	 */
	public AbstractABAPStreamGetval createGetval() throws SQLException{
		switch(streamtype){
		case STREAMTYPE_ASCII:
			return new AsciiABAPStreamGetval(this);
			
		case STREAMTYPE_BYTE:
			return new BinaryABAPStreamGetval(this);
			
		case STREAMTYPE_STRUCTURED:
			return new StructureABAPStreamGetval(this, parameterStructure, isUnicodeConnection);			
			
		case STREAMTYPE_UNICODE:
			// This mirrors the input side: WYDE data on a non-unicode connection is read as ASCII.
			if( isUnicodeConnection ) return new UnicodeABAPStreamGetval(this);
			return new AsciiABAPStreamGetval(this);
			
		default:
			throw SQLExceptionSapDB.generateSQLException("error.stream.unknowntype");
		}
	}
	
	
	
	/**
	 * retrieve Getval instance from controllers OMS Handler.
	 * 
	 * @return  the Getval instance assigned to the current context
	 * 
	 * @throws SQLException
	 */
	private AbstractABAPStreamGetval getGetval(SQLParamController controller) throws SQLException
	{
		// Values come from the getval registered for this column, not from the DataPart. The
		// getters below ignore their mem and longData arguments.
		AbstractABAPStreamGetval gv = controller.getOMSGetval(getColIndex()); 
			
		// Every getter fails with this error until a getval exists for the column.
		if (gv == null){
		    throw SQLExceptionSapDB.generateSQLException("error.stream.nodata");
		}
		return gv;
	}
	
	public String getString(SQLParamController controller, DataPart mem) throws SQLException {
		return getGetval(controller).getString();		
	}
	

	public InputStream getAsciiStream(SQLParamController controller, DataPart mem,
		StructuredMem longData) throws SQLException {
		return getGetval(controller).getAsciiStream();
	}

	public BigDecimal getBigDecimal(int scale, SQLParamController controller, DataPart mem)
		throws SQLException {
		return getGetval(controller).getBigDecimal(scale);
	}

	public BigDecimal getBigDecimal(SQLParamController controller, DataPart mem)
		throws SQLException {
		return getGetval(controller).getBigDecimal();
	}

	public InputStream getBinaryStream(SQLParamController controller, DataPart mem,
		StructuredMem longData) throws SQLException {
		return getGetval(controller).getBinaryStream();
	}

	public Blob getBlob(SQLParamController controller, DataPart mem,
		StructuredMem longData) throws SQLException {
		return getGetval(controller).getBlob();
	}

	public boolean getBoolean(SQLParamController controller, DataPart mem) throws SQLException {
		return getGetval(controller).getBoolean();
	}

	public byte getByte(SQLParamController controller, DataPart mem) throws SQLException {
		return getGetval(controller).getByte();
	}
	
	public byte[] getBytes(SQLParamController controller, DataPart mem) throws SQLException {
		return getGetval(controller).getBytes();
	}

	public Reader getCharacterStream(SQLParamController controller, DataPart mem,
		StructuredMem longData) throws SQLException {
		return getGetval(controller).getCharacterStream();
	}

	public Clob getClob(SQLParamController controller, DataPart mem, StructuredMem longData)
		throws SQLException {
		return getGetval(controller).getClob();
	}
	
	public Date getDate(SQLParamController controller, DataPart mem, Calendar cal) throws SQLException {
		return getGetval(controller).getDate(cal);
	}

	public double getDouble(SQLParamController controller, DataPart mem) throws SQLException {
		return getGetval(controller).getDouble();
	}

	public float getFloat(SQLParamController controller, DataPart mem) throws SQLException {
		return getGetval(controller).getFloat();
	}

	public int getInt(SQLParamController controller, DataPart mem) throws SQLException {
		return getGetval(controller).getInt();
	}

	public long getLong(SQLParamController controller, DataPart mem) throws SQLException {
		return getGetval(controller).getLong();
	}
	
	public Object getObject(SQLParamController controller, DataPart mem) throws SQLException {
		return getGetval(controller).getObject();
	}

	public Time getTime(SQLParamController controller, DataPart mem, Calendar cal)
		throws SQLException {
		return getGetval(controller).getTime(cal);
	}

	public Timestamp getTimestamp(SQLParamController controller, DataPart mem, Calendar cal)
		throws SQLException {
		return getGetval(controller).getTimestamp(cal);
	}

	public String getBaseTypeName(){
		// Requires setProcParamInfo with non-null info, as does getColumnTypeName.
		return parameterStructure.getBaseTypeName();
	}	

	public String getColumnTypeName()
	{
	  return parameterStructure.getSQLTypeName();
	}

	public int getFieldLength(DataPart mem) throws SQLException {
		// Always throws, because stream parameters report no field length.
		throw SQLExceptionSapDB.generateSQLException( "error.method.unsupported",
		"getFieldLength", this.getClass().toString());
	}
}
