package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.ConnectionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPart;
import com.garterel.sap.hana.com.sap.db.util.StructuredMem;

import java.sql.Clob;
import java.sql.NClob;
import java.sql.SQLException;

/**
 * Translation of the data type <em>NCLOB</em>.
 */
public class NCLOBTranslator
		extends LOBTranslator
{

	/**
	 * Calls the super constructor.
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
	 * @param bufposIn
	 *            position in the input buffer
	 * @param bufposOut
	 *            position in the output buffer
	 * @param readOnly
	 *            corresponding field of a result set is not updateable
	 * @param autoIncre
	 *            corresponding field of a result set is labeled as autowert
	 */
	protected NCLOBTranslator(
		int mod,
		int doT,
		int dt,
		int len,
		int ioLen,
		int bufposIn,
		int bufposOut,
		boolean readOnly,
		boolean autoIncre)
	{
		super(
			mod,
			doT,
			dt,
			len,
			ioLen,
			bufposIn,
			bufposOut,
			readOnly,
			autoIncre);
	}

	/**
	 * Gets a character stream from a buffer part. The buffer part is either the text column of a row in a row
	 * area or part of a LONG DESC in the LONG area. The
	 * {@link PartMetaData#m_referenceDataPart referenceBufPart} shows the
	 * row area for a result set or the first part in the LONG area. If the
	 * {@link AbstractGetval#getHandleDateType handleDateType} of the
	 * {@link ListGetval} is set to <code>true</code>, the text column is
	 * part of a <code>DESC</code> structure, otherwise there is only one text
	 * column. In this case the {@link #isVarChar} method can be used to detect
	 * if the text length <code>tlen</code> was transfered or not. The
	 * <code>Reader</code> starts at position
	 * <code>bufPart+bufpos_output+4/0</code> with the length
	 * <code>tlen</code>.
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
	 * @param longData
	 *            always <code>null</code> for a result set
	 * @return the value represented by <code>getSqlType()</code> as a
	 *         character stream {@link #isCharacterStreamtype
	 *         isCharacetrStreamtype}
	 */
	public AbstractGetval getStream(
		SQLParamController controller,
		DataPart mem,
		StructuredMem longData)
		throws SQLException
	{
		AbstractGetval lVal = null;

		// An SQL NULL yields null, not an empty LOB.
		if (!isNull(controller, mem)) {
			// The descriptor of logicalLength bytes at bufpos_output is copied out;
			// getLOBDataPointer supplies the data sent with it, and both feed the GetvalCLOB.
			byte[] descr = mem.getBytes(bufpos_output, logicalLength);
			StructuredMem lVarData = mem.getLOBDataPointer(bufpos_output);

			lVal =
				new GetvalCLOB(
					controller.getConnectionSapDB(),
					descr,
					lVarData,
					controller.getSession(true, false));
		}
		return lVal;
	}

	/**
	 * Builds the same GetvalCLOB as getStream, typed as GetvalLob; SQL NULL yields null.
	 */
	public GetvalLob getLob(
		SQLParamController controller,
		DataPart mem,
		StructuredMem longData)
		throws SQLException
	{
		GetvalLob result = null;

		if (!isNull(controller, mem)) {
			byte[] descr = mem.getBytes(bufpos_output, logicalLength);

			StructuredMem lVarData = mem.getLOBDataPointer(bufpos_output);

			result =
				new GetvalCLOB(
					controller.getConnectionSapDB(),
					descr,
					lVarData,
					controller.getSession(true, false));
		}
		return result;
	}

	/**
	 * Clob input is sent as its character stream; the length is passed as -1 because it is not
	 * taken from the Clob.
	 */
	public Object transClobForInput(
		Clob val,
		ConnectionSapDB connection)
		throws SQLException
	{
		if (val == null) {
			return null;
		}
		return transCharacterStreamForInput(val.getCharacterStream(), -1);
	}

	/**
	 * NClob takes exactly the same path as Clob.
	 */
	public Object transNClobForInput(
		NClob val,
		ConnectionSapDB connection)
		throws SQLException
	{
		if (val == null) {
			return null;
		}
		return transCharacterStreamForInput(val.getCharacterStream(), -1);
	}
}
