package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.FeatureNotImplementedException;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.StreamIOException;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPart;
import com.garterel.sap.hana.com.sap.db.util.RawByteReader;
import com.garterel.sap.hana.com.sap.db.util.StringUtil;
import com.garterel.sap.hana.com.sap.db.util.StructuredMem;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.SQLException;

/**
 * Translator for database streams, which can be part of a procedure call. To
 * display the limitations of this concrete implementation we got as well some
 * problems with response to: <br>
 * ProcedureStream is only useable in procedure calls, not in other
 * {@link Table Table} parts. <br>
 * <b>ProcedureStream is not usable currently!</b><br>
 * <br>
 */
public class ProcedureStreamTranslator extends LegacyTranslator {

	/**
	 * Calls <code>super</code> constructor.
	 * 
	 * @param mod
	 *            translation mode
	 * @param doT
	 *            type of data towards the data base
	 * @param dt
	 *            data type in the buffer unequal to type in result set
	 * @param len
	 *            field length
	 * @param ioLen
	 *            length in bytes
	 * @param bufpos_input
	 *            position in the input buffer
	 * @param bufpos_output
	 *            position in the output buffer
	 * @param isReadOnly
	 *            corresponding field of a result set is not updateable
	 * @param isAutoIncr
	 *            corresponding field of a result set is um autowert
	 * 
	 */

	ProcedureStreamTranslator(int mod, int doT, int dt, int len, int ioLen,
			int bufpos_in, int bufpos_out, boolean isReadOnly,
			boolean isAutoIncr) {

		super(mod, doT, dt, len, ioLen, bufpos_in, bufpos_out, isReadOnly,
				isAutoIncr);
	}

	/**
	 * Returns the maximal length of values of columns of this type.
	 */
	public int getColumnDisplaySize() {
		// Reported as unbounded, like getPrecision.
		return Integer.MAX_VALUE;
	}

	/**
	 * Translates a <code>java.io.InputStream</code> object into a data
	 * structure which can be inserted. <br>
	 * Instances are always parameters of procedure calls, therefore they have
	 * no <code>bufpos</code> value and keep the <code>putval</code>. <br>
	 * The <code>InputStream</code> has to be in raw format! <br>
	 * 
	 * @param in
	 *            String with bytes in the range from <code>0x00</code> to
	 *            <code>0xFF</code>
	 * @param len
	 *            maximum number of bytes in the stream which are converted into
	 *            the buffer
	 * 
	 */
	public Object transBinaryStreamForInput(InputStream in, long len)
			throws SQLException {

		// isBinary always throws FeatureNotImplementedException, so this method throws for every
		// argument, null included.
		if (isBinary()) {
			if (in == null) {
				// empty stream is treated as null
				return null;
			}

			return new BinaryProcedurePutval(this, in, len);
		} else {
			throw SQLExceptionSapDB
					.generateSQLException("error.stream.conversion.bytes");
		}
	}

	/**
	 * Translates an Latin1 encoded string into a data structure which can be
	 * inserted. <br>
	 * Instances are always parameters of procedure calls, therefore they have
	 * no <code>bufpos</code> value and keep the <code>putval</code>. <br>
	 * The <code>String</code> has to be in raw format! <br>
	 * 
	 * @param val
	 *            <code>String</code> with bytes in the range from
	 *            <code>0x00</code> to <code>0xFF</code>
	 * @see java.sql.Statement
	 */
	public Object transStringForInput(String val) throws SQLException {

		// Null is checked before isAscii, so only a null string returns null; any other string
		// ends in the FeatureNotImplementedException from isAscii.
		if (val == null) {
			return null;
		}

		if (isAscii()) {
			return new AsciiProcedurePutval(this, StringUtil.bytes_iso8859_1(val));
		} else {
			throw SQLExceptionSapDB
					.generateSQLException("error.stream.conversion.string");
		}
	}

	/**
	 * Translates an Latin1 encoded string into a data structure which can be
	 * inserted. <br>
	 * Instances are always parameters of procedure calls, therefore they have
	 * no <code>bufpos</code> value and keep the <code>putval</code>. <br>
	 * The <code>Reader</code> is encoded as <code>ReaderInputStream</code>.
	 * 
	 * @param reader
	 *            containing raw data
	 * @param len
	 *            length of the string
	 * @see java.sql.Statement
	 */
	public Object transCharacterStreamForInput(Reader reader, long len)
			throws SQLException {

		// isAscii is checked first, so even a null reader throws FeatureNotImplementedException.
		if (isAscii()) {
			if (reader == null) {
				return null;
			}

			return new AsciiProcedurePutval(this, new ReaderInputStream(reader, false),
					len);
		} else {
			throw SQLExceptionSapDB
					.generateSQLException("error.stream.conversion.string");
		}
	}

	/**
	 * Translates a byte array into an <code>AbstractBinaryProcedurePutval</code>
	 * object . <br>
	 * Instances are always parameters of procedure calls, therefore they have
	 * no <code>bufpos</code> value and keep the <code>putval</code>. <br>
	 * 
	 * @param val
	 *            byte array with data
	 * @see AbstractBinaryProcedurePutval
	 */
	public Object transBytesForInput(byte[] val) throws SQLException {

		// Both branches delegate to transBinaryStreamForInput and so throw from isBinary.
		if (val == null) {
			return transBinaryStreamForInput(null, -1);
		}

		return transBinaryStreamForInput(new ByteArrayInputStream(val), -1);
	}

	/**
	 * Writes the current object at the position <code>pos</code> into the
	 * <code>out</code>. Callback routine used in writing a table.
	 */
	protected int putSpecific(DataPart out, Object obj) throws SQLException {

		// obj must be an AbstractProcedurePutval as built by the input translations; anything else
		// throws ClassCastException.
		return ((AbstractProcedurePutval) obj).putDescriptor(out);
	}

	/**
	 * Translates an object of subclasses. <br>
	 * An <code>InputStream</code> is translated as an ASCII stream, any other
	 * object yields <code>null</code>.
	 */
	protected Object transSpecificForInput(Object obj) throws SQLException {
		Object result = null;
		// Only an InputStream is handled, as an ASCII stream with length -1, and that path throws
		// from isAscii; other objects yield null.
		if (obj instanceof java.io.InputStream) {
			result = transAsciiStreamForInput((InputStream) obj, -1);
		}
		return result;
	}

	/**
	 * Translates an Latin1 encoded string into a data structure which can be
	 * inserted. <br>
	 * Instances are always parameters of procedure calls, therefore they have
	 * no <code>bufpos</code> value and keep the <code>putval</code>. <br>
	 * The <code>InputStream</code> has to be in raw format! <br>
	 * 
	 * @param in
	 *            <code>InputStream</code> with bytes in the range from
	 *            <code>0x00</code> to <code>0xFF</code>
	 * @param len
	 *            maximum number of bytes in the stream which are converted into
	 *            the buffer
	 * @see java.sql.Statement
	 */
	public Object transAsciiStreamForInput(InputStream in, long len)
			throws SQLException {

		// isAscii runs before the null check, so a null stream also throws.
		if (isAscii()) {
			if (in == null) {
				return null;
			}

			return new AsciiProcedurePutval(this, in, len);
		} else {
			throw SQLExceptionSapDB
					.generateSQLException("error.stream.conversion.string");
		}
	}

	/**
	 * Check if encoding is ASCII. Not supported, always throws.
	 */
	private boolean isAscii() {
		// Every caller that checks the encoding through this method fails here.
		throw new FeatureNotImplementedException();
	}

	/**
	 * Check if encoding is binary. Not supported, always throws.
	 */
	private boolean isBinary() {
        throw new FeatureNotImplementedException();
	}

	/**
	 * Extracts a stream out of a <code>LVALDESC</code>. <br>
	 * 
	 * @param prmCtrl
	 *            parameter controller
	 * @param mem
	 *            buffer part with the <code>LVALDESCs</code>
	 * @param longData
	 *            buffer part in LONG area with data (<code>null</code> for
	 *            next-call-parameter)
	 * @return the value represented by <code>getSqlType()</code>
	 */
	private InputStream getStream(SQLParamController prmCtrl, DataPart mem,
			StructuredMem longData) throws SQLException {

		InputStream result = null;

		GetvalLob getval = null;

		if (isNull(prmCtrl, mem)) {
			return null;
		}

		byte[] descr = mem.getBytes(bufpos_output, logicalLength);

		// A descriptor flagged as null counts as SQL NULL even when the null indicator was not
		// set.
		if (descriptorIsNull(descr)) {
			return null;
		}

		getval = new GetvalLob(prmCtrl.getConnectionSapDB(), descr,
				longData,
				prmCtrl.getSession(true, false));

		// The value is always opened as an ASCII stream; getBinaryStream would hand out this same
		// stream after its isBinary check.
		result = getval.getAsciiStream();

		return result;
	}

	/**
	 * Gets (ASCII encoded) a value from the <code>DataBuffer</code> and
	 * translates it into a <code>java.io.InputStream</code>. <br>
	 * This routine can only be used for retrieving a <code>InputStream</code>
	 * of data containing only ASCII characters. For getting a value containing
	 * none ASCII characters, use <code>getAsciiStream</code>. <br>
	 * The buffer part has a definition of format as defined in the base class
	 * <code>FixedDataLengthTranslator</code>. <br>
	 * 
	 * @param paramCtrl
	 *            parameter controller
	 * @param mem
	 *            buffer part with the data
	 * @param lData
	 *            buffer part in LONG area with data
	 * @return the value represented by <code>getSqlType()</code> as a
	 *         character stream {@link #isCharacterStreamtype
	 *         isCharacetrStreamtype}
	 */
	public InputStream getAsciiStream(SQLParamController paramCtrl, DataPart mem,
			StructuredMem lData) throws SQLException {

		// Does not check isAscii, so this read path works while the input paths throw.
		return getStream(paramCtrl, mem, lData);
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * This routine can only be used for retrieving a <code>InputStream</code>
	 * of binary data. <br>
	 */
	public InputStream getBinaryStream(SQLParamController paramCtrl, DataPart mem,
			StructuredMem lData) throws SQLException {

		// isBinary always throws, so no binary stream is ever returned; getBytes and getByte
		// depend on this path.
		if (isBinary()) {
			return getStream(paramCtrl, mem, lData);
		} else {
			throw SQLExceptionSapDB
					.generateSQLException("error.binaryreadfromlong");
		}
	}

	/**
	 * Gets a LOB from a buffer part. The buffer part is either the TEXT column
	 * of a row in a row area or part of a <code>DESC</code> in the LONG
	 * area. The {@link PartMetaData#m_referenceDataPart referenceBufPart} shows
	 * the row area for a result set or the first part in the LONG area. If the
	 * {@link AbstractGetval#getHandleDateType handleDateType} of the
	 * {@link ListGetval} is set to <code>true</code>, the TEXT column is part
	 * of a <code>DESC</code> structure, otherwise there is only one TEXT
	 * column {@link #isVarChar}. The <code>Blob</code> starts at position
	 * <code>bufPart+bufpos_output+4/0</code> with the length <code>tlen</code>.
	 * 
	 * @param controller
	 *            parameter controller
	 * @param mem
	 *            buffer part with the data <table>
	 * 
	 *            <tr>
	 *            <td><b>ColumnContext:</b></td>
	 *            </tr>
	 * 
	 *            <tr>
	 *            <td>Data Part <b>if handleDateType=true</b></td>
	 *            </tr>
	 * 
	 *            </table>
	 * 
	 * @param lData
	 *            <code>null</code> for a next-call-parameter
	 * @return the value represented by <code>getSqlType()</code> as a LOB
	 */
	private GetvalLob getLob(SQLParamController controller,
			DataPart mem,
			StructuredMem lData
	) throws SQLException {
		GetvalLob lVal = null;

		if (isNull(controller, mem)) {
			return null;
		}

		// Same null handling as getStream, but no stream is opened; the GetvalLob itself is
		// returned.
		byte[] descr = mem.getBytes(bufpos_output, logicalLength);
		if (descriptorIsNull(descr)) {
			return null;
		}

		lVal = new GetvalLob(
				controller.getConnectionSapDB(),
				descr,
				lData,
				controller.getSession(true, false));

		return lVal;
	}

	/**
	 * Loads a SQL type <code>BLOB</code> into a <code>java.sql.Blob</code>
	 * object. This routine is only useable for SQL type <code>BLOB</code>,
	 * see <code>getBytes</code>.
	 * 
	 * @param paramCtrl
	 *            {@link SQLParamController}
	 * @param mem
	 *            A {@link DataPart} element
	 * @param longData
	 *            ...
	 */
	public Blob getBlob(SQLParamController paramCtrl, DataPart mem, StructuredMem longData)
			throws SQLException {

		// The same GetvalLob serves as Blob here and as Clob in getClob.
		return getLob(paramCtrl, mem, longData);
	}

	/**
	 * Gets a byte from the <code>DataBuffer</code> at <code>offset</code>.
	 * <br/> For TEXT only the length of TEXT is transferred for longer columns,
	 * in the LONG area. For LONG as parameter of a procedure (<code>getByte</code>)
	 * the full value is transferred in a <code>buf</code>. The TEXT is
	 * returned as a byte array {@link #isVarChar} <br/>
	 * As data contains only a length value, this routine should only be used
	 * for TEXT in a result set and not for a call by reference of procedures.
	 * 
	 * @param paramCtrl
	 *            parameter controller
	 * @param mem
	 *            buffer part with the data
	 * @return is <code>0</code> for field length <code>&gt;1</code>
	 *         {@link #isVarChar}
	 */
	public byte getByte(SQLParamController paramCtrl, DataPart mem) throws SQLException {

		byte[] result = null;

		if (isNull(paramCtrl, mem)) {
			return 0;
		}

		// Only the first byte of the value is returned; an SQL NULL gives 0.
		result = getBytes(paramCtrl, mem);

		return result[0];
	}

	public byte[] getBytes(SQLParamController controller, DataPart mem) throws SQLException {
		int byteC = 0;
		InputStream blobin = getBinaryStream(controller, mem, controller
				.getReplyData());
		if (blobin == null) {
			return null;
		}
		ByteArrayOutputStream tmpStream;
		try {
			// Reads up to 4096 bytes at a time until the stream reports the end of data.
			final int bufSizeC = 4096;
			byte[] bytes = new byte[bufSizeC];
			tmpStream = new ByteArrayOutputStream();
			do {
				byteC = blobin.read(bytes);
				if (byteC > 0) {
					tmpStream.write(bytes, 0, byteC);
				}
			} while (byteC != -1);
		} catch (StreamIOException strioe) {
			// StreamIOException carries its own SQLException, rethrown as is; other I/O errors are
			// wrapped with the error.stream.ioexception message.
			throw strioe.getSqlException();
		} catch (IOException io) {
			throw SQLExceptionSapDB.generateSQLException("error.stream.ioexception",
					io.getMessage());
		}
		return tmpStream.toByteArray();
	}

	/**
	 * Gets a SQL type <code>LONG</code> into a
	 * <code>java.io.Reader</code>. Values read from a stream are ASCII
	 * converted (not import if used correctly).
	 * 
	 * @see ProcedureStreamTranslator#getCharacterStream(SQLParamController, DataPart,
	 *      StructuredMem)
	 * @see ProcedureStreamTranslator#isCharacterStreamtype
	 */
	public Reader getCharacterStream(SQLParamController paramCtrl, DataPart mem,
			StructuredMem longData) throws SQLException {
		InputStream asciiin = getAsciiStream(paramCtrl, mem, longData);
		// A null stream means SQL NULL and yields a null reader.
		if (asciiin == null) {
			return null;
		}
		return new RawByteReader(asciiin);
	}

	/**
	 * Loads a SQL type <code>LONG</code> into a <code>java.sql.Clob</code>
	 * object. This routine is only useable for SQL type <code>LONG</code>,
	 * see <code>getString</code>.
	 * 
	 * @param paramCtrl
	 *            {@link SQLParamController}
	 * @param mem
	 *            A {@link DataPart} element
	 * @param longData
	 *            ...
	 */
	public Clob getClob(SQLParamController paramCtrl, DataPart mem, StructuredMem longData)
			throws SQLException {

		return getLob(paramCtrl, mem, longData);
	}

	/*
	 * String Container fuer dazustellenden LONG-Wert
	 */
	public String getString(SQLParamController paramCtrl, DataPart mem)
			throws SQLException {

		// Reading continues in chunks of up to 4096 chars until the reader reports the end of
		// data.
		final int bufSizeC = 4096;
		int charC;
		StringBuffer resultStr = new StringBuffer();
		// The LONG data is taken from the reply data of the controller.
		Reader asciiin = getCharacterStream(paramCtrl, mem, paramCtrl
				.getReplyData());

		if (asciiin == null) {
			return null;
		}

		try {
			char[] result = new char[bufSizeC];
			do {
				charC = asciiin.read(result);
				if (charC > 0) {
					resultStr.append(new String(result, 0, charC));
				}
			} while (charC != -1);
		} catch (StreamIOException strioe) {
			throw strioe.getSqlException();
		} catch (IOException io) {
			throw SQLExceptionSapDB.generateSQLException("error.stream.ioexception",
					io.getMessage());
		}

		return resultStr.toString();
	}

	protected boolean descriptorIsNull(byte[] descriptor) {
        // Byte 25 set to 0x01 marks a null descriptor; the array must hold at least 26 bytes.
        if (descriptor[25] == 0x01) {
            return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns <true> if the packet is encoded as unicode, else <false>
	 * is returned.
	 * A procedure stream cannot be retrieved in unicode, therefore the return
	 * should always be <code>false</code>!
	 * 
	 * @return boolean if is packet unicode: <code>true</code> <br>
	 * <code>false</code> in unicode
	 */
	boolean isPackectEncodingUnicode() {
		// Procedure streams are never exchanged as unicode.
		return false;
	}

	/**
	 * Returns the maximal length of values of columns of this type.
	 */
	public int getPrecision() {
		return Integer.MAX_VALUE;
	}

	 /**
     * Gets an object from a {@link DataPart data part}.
     * Not supported, always throws.
     * 
     * @param cfg a {@link SQLParamController}
     * @param mem a {@link DataPart}
     */
    public Object getObject(
        SQLParamController cfg,
        DataPart mem) throws SQLException {
  
        // Objects cannot be read from a procedure stream; use the typed getters.
        throw new FeatureNotImplementedException();
    }
    
    /**
     * Returns the length of this data type in the buffer.
     * @throws SQLException
     */
    public int getFieldLength(DataPart mem) throws SQLException {

        // This type has no fixed field length, so the method always throws.
        throw SQLExceptionSapDB.generateSQLException(
            "error.method.unsupported",
            "getFieldLength",
            getClass().toString());
    }
}
