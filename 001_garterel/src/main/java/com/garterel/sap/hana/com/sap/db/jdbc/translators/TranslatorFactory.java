/*
 * Picks the translator object for one column or parameter from its numeric type code, and passes
 * the caller's position, length, scale and flag values unchanged into the chosen constructor. Both
 * static methods have the same shape. A direct-record-passing flag short-circuits to a single
 * translator; otherwise a switch on the type code selects the class, and an unknown code raises an
 * SQLException. The second method accepts a wider set of codes and gives several codes their own,
 * narrower translators where the first one groups them.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.comunication.protocol.DataType;
import com.garterel.sap.hana.com.sap.db.jdbc.DBProcParameterInfo;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;

import java.sql.SQLException;

/**
 * Generates the translators for the datatypes received by the database server
 * from messages that are sent from the connection.
 */

public abstract class TranslatorFactory {

	/**
	 * Maps a type code to the basic translator set: codes 1 to 4 all share BigIntegerTranslator,
	 * and 14 and 15 use DateTranslator and TimeTranslator. Only the numeric translators and
	 * DirectRecordInsertTranslator receive frac; the others take len alone.
	 */
	public static DBTechTranslator create(int mode, int colIO, int datatype, int frac, int len, int indicatorPos, int bufpos_out,
			boolean isDBProcedure, DBProcParameterInfo procParamInfo, boolean readOnly, boolean autoIncre, boolean directRecordPassing) throws SQLException {

		DBTechTranslator result = null;
		// Fixed at 0 and passed as the indicator-index argument to whichever translator is built.
		int indicatorIndex = 0;

		// This flag wins over the type code, so when it is set even a code the switch would reject
		// yields a DirectRecordInsertTranslator instead of an exception.
		if (directRecordPassing) {
			result = new DirectRecordInsertTranslator(mode, colIO, datatype, len, frac,
					indicatorIndex, indicatorPos, bufpos_out, readOnly, autoIncre);
		} else {

			switch (datatype) {
			case 1:
			case 2:
			case 3:
			case 4:
				result = new BigIntegerTranslator(mode, colIO, datatype, len, frac,
						indicatorIndex, indicatorPos, bufpos_out, readOnly, autoIncre);
				break;

			case 8:
			case 9:
			case 10:
			case 11:
			case 29:
			case 30:
			case 35:
				result = new StringTranslator(mode, colIO, datatype, len, indicatorIndex,
						indicatorPos, bufpos_out, readOnly, autoIncre);
				break;
			case 12:
			case 13:
			case 33:
				result = new BytesTranslator(mode, colIO, datatype, len, indicatorIndex,
						indicatorPos, bufpos_out, readOnly, autoIncre);
				break;
			case 14:
				result = new DateTranslator(mode, colIO, datatype, len, indicatorIndex,
						indicatorPos, bufpos_out, readOnly, autoIncre);
				break;
			case 15:
				result = new TimeTranslator(mode, colIO, datatype, len, indicatorIndex,
						indicatorPos, bufpos_out, readOnly, autoIncre);
				break;
			case 16:
				result = new TimestampTranslator(mode, colIO, datatype, len, indicatorIndex,
						indicatorPos, bufpos_out, readOnly, autoIncre);
				break;

			case 25:
			case 26:
			case 32:
				result = new NCLOBTranslator(mode, colIO, datatype, len, indicatorIndex,
						indicatorPos, bufpos_out, readOnly, autoIncre);
				break;
			case 27:
			case 31:
				result = new LOBTranslator(mode, colIO, datatype, len, indicatorIndex, indicatorPos, bufpos_out, readOnly, autoIncre);
				break;

			case 6:
				result = new RealTranslator(mode, colIO, datatype, len, frac, indicatorIndex,
						indicatorPos, bufpos_out, readOnly, autoIncre);
				break;
			case 5:
				result = new DecimalTranslator(mode, colIO, datatype, len, frac,
						indicatorIndex, indicatorPos, bufpos_out, readOnly, autoIncre);
				break;
			case 7:
				result = new DoubleTranslator(mode, colIO, datatype, len, frac,
						indicatorIndex, indicatorPos, bufpos_out, readOnly, autoIncre);
				break;

			// The message holds the code and, when the code is a valid index into
			// DataType.stringValuesC, the name stored there. Otherwise it holds text such as
			// "unknown type code 99" for code 99 when that array has fewer than 100 entries.
			default:
				throw SQLExceptionSapDB.generateSQLException("error.notranslator",
						Integer.toString(datatype) + " "
								+ (DataType.stringValuesC.length > datatype ? DataType.stringValuesC[datatype] : "unknown type code " + datatype));
			}
		}
		// Never null here, because every path either assigns a translator or throws.
		return result;
	}

	/**
	 * Same selection as create, with these differences. Codes 1, 2 and 3 get
	 * TinyIntegerTranslator, ShortTranslator and IntegerTranslater, while only 4 keeps
	 * BigIntegerTranslator. Codes 14 and 15 use Date2Translator and Time2Translator. Codes 51, 52,
	 * 55, 61, 62, 63, 64 and 70 are accepted here but rejected by create.
	 */
	public static DBTechTranslator createCompleteDataTypes(int mode, int colIO, int dataType, int frac, int len, int indicatorPos, int bufPos_out,
			boolean isDBProcedure, DBProcParameterInfo procParamInfo, boolean readOnly, boolean autoIncre, boolean directRecordPassing) throws SQLException {
		DBTechTranslator result = null;
		int indicatorIndex = 0;

		if (directRecordPassing) {
			result = new DirectRecordInsertTranslator(
					mode, colIO, dataType, len, frac, indicatorIndex, indicatorPos, bufPos_out, readOnly, autoIncre);
		} else {

			switch (dataType) {
			case 4:
				result = new BigIntegerTranslator(
						mode, colIO, dataType, len, frac, indicatorIndex, indicatorPos, bufPos_out, readOnly, autoIncre);
				break;
			case 1:
				result = new TinyIntegerTranslator(
						mode, colIO, dataType, len, frac, indicatorIndex, indicatorPos, bufPos_out, readOnly, autoIncre);
				break;
			case 2:
				result = new ShortTranslator(
						mode, colIO, dataType, len, frac, indicatorIndex, indicatorPos, bufPos_out, readOnly, autoIncre);
				break;
			case 3:
				result = new IntegerTranslater(
						mode, colIO, dataType, len, frac, indicatorIndex, indicatorPos, bufPos_out, readOnly, autoIncre);
				break;
			case 14:
				result = new Date2Translator(
						mode, colIO, dataType, len, indicatorIndex, indicatorPos, bufPos_out, readOnly, autoIncre);
				break;
			case 15:
				result = new Time2Translator(
						mode, colIO, dataType, len, indicatorIndex, indicatorPos, bufPos_out, readOnly, autoIncre);
				break;
			case 16:
				result = new TimestampTranslator(
						mode, colIO, dataType, len, indicatorIndex, indicatorPos, bufPos_out, readOnly, autoIncre);
				break;
			case 27:
			case 31:
				result = new LOBTranslator(
						mode, colIO, dataType, len, indicatorIndex, indicatorPos, bufPos_out, readOnly, autoIncre);
				break;
			case 25:
			case 26:
			case 32:
			// Codes 51 and 70 join the NCLOBTranslator group here; create does not accept them.
			case 51:
			case 70:
				result = new NCLOBTranslator(
						mode, colIO, dataType, len, indicatorIndex, indicatorPos, bufPos_out, readOnly, autoIncre);
				break;
			case 8:
			case 9:
			case 10:
			case 11:
			case 29:
			case 30:
			case 35:
			// Code 52 shares StringTranslator with the codes that create already maps to it.
			case 52:
				result = new StringTranslator(
						mode, colIO, dataType, len, indicatorIndex, indicatorPos, bufPos_out, readOnly, autoIncre);
				break;
			case 12:
			case 13:
			case 33:
				result = new BytesTranslator(
						mode, colIO, dataType, len, indicatorIndex, indicatorPos, bufPos_out, readOnly, autoIncre);
				break;
			case 6:
				result = new RealTranslator(
						mode, colIO, dataType, len, frac, indicatorIndex, indicatorPos, bufPos_out, readOnly, autoIncre);
				break;
			case 5:
				result = new DecimalTranslator(
						mode, colIO, dataType, len, frac, indicatorIndex, indicatorPos, bufPos_out, readOnly, autoIncre);
				break;
			case 7:
				result = new DoubleTranslator(
						mode, colIO, dataType, len, frac, indicatorIndex, indicatorPos, bufPos_out, readOnly, autoIncre);
				break;
			// Codes 61 to 64 each have their own date or time translator, none of which create can
			// return.
			case 63:
				result = new DayDateTranslator(
						mode, colIO, dataType, len, indicatorIndex, indicatorPos, bufPos_out, readOnly, autoIncre);
				break;
			case 61:
				result = new LongDateTranslator(
						mode, colIO, dataType, len, indicatorIndex, indicatorPos, bufPos_out, readOnly, autoIncre);
				break;
			case 62:
				result = new SecondDateTranslator(
						mode, colIO, dataType, len, indicatorIndex, indicatorPos, bufPos_out, readOnly, autoIncre);
				break;
			case 64:
				result = new SecondTimeTranslator(
						mode, colIO, dataType, len, indicatorIndex, indicatorPos, bufPos_out, readOnly, autoIncre);
				break;
			case 55:
				result = new AlphanumTranslator(mode, colIO, dataType, len, indicatorIndex, indicatorPos, bufPos_out, readOnly, autoIncre);
				break;
			// Same message rules as in create, so a code listed only in this switch fails in
			// create with this same error.
			default:
				throw SQLExceptionSapDB.generateSQLException("error.notranslator", Integer.toString(dataType) + " "
						+ (DataType.stringValuesC.length > dataType ? DataType.stringValuesC[dataType] : "unknown type code " + dataType));
			}
		}
		return result;
	}

}
