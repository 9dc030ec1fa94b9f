/*
 * Records one parameter binding: a type code, a position or a name, and up to three values.
 * setValue later replays it onto a CallableStatement. setValue uses the index setters when
 * paramName is null and the named setters otherwise, then switches on the type code to choose the
 * setter and cast the values. value1 holds a stream length, a Calendar or a target SQL type, and
 * value2 holds a scale. A value that does not fit its code is reported as the same
 * invalid-argument SQLException as an unknown code.
 */
package com.garterel.sap.hana.com.sap.db.jdbcext.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;

public class RowSetTranslator {
	
	/**
	 * Read only when paramName is null; the name constructors leave it at 0.
	 */
	protected int paramIndex;
	/**
	 * Stays null under the index constructors, and setValue uses that to choose index binding over
	 * named binding.
	 */
	protected String paramName = null;
	/**
	 * One of the int codes declared below, and it alone picks the setter in setValue.
	 */
	protected int dataType;
	protected Object value;
	/**
	 * Optional second argument: an Integer or Long length, a Calendar for date and time codes, or
	 * a java.sql.Types code for Object.
	 */
	protected Object value1 = null;
	/**
	 * Used only by the Object code, and only when value1 is also set, as the scale passed to
	 * setObject.
	 */
	protected Object value2 = null;
	/**
	 * These constants share names with java.sql types, but the casts in setValue still name the
	 * types, because Java resolves type names and field names separately. Codes ending in L carry
	 * their length as a Long, and NClobN, BlobB and ClobC take finished LOB objects instead of
	 * readers or streams.
	 */
	public static final int Array = 0;
	public static final int AsciiStream = 1;
	public static final int BigDecimal = 2;
	public static final int BinaryStream = 3;
	public static final int Blob = 4;
	public static final int Boolean = 5;
	public static final int Bytes = 6;
	public static final int Byte = 7;
	public static final int CharacterStream = 8;
	public static final int Clob = 9;
	public static final int Date = 10;
	public static final int Double = 11;
	public static final int Float = 12;
	public static final int Integer = 13;
	public static final int Long = 14;
	public static final int Null = 15;
	public static final int Object = 16;
	public static final int Ref = 17;
	public static final int Short = 18;
	public static final int String = 19;
	public static final int Timestamp = 20;
	public static final int Time = 21;
	public static final int UnicodeStream = 22;
	public static final int URL = 23;
	public static final int CharacterStreamL = 24;
	public static final int AsciiStreamL = 25;
	public static final int BinaryStreamL = 26;
	public static final int BlobL = 27;
	public static final int ClobL = 28;
	public static final int UnicodeStreamL = 29;
	public static final int NCharacterStream = 30;
	public static final int NClob = 31;
	public static final int NString = 32;
	public static final int RowId = 33;
	public static final int SQLXML = 34;
	public static final int NClobN = 35;
	public static final int BlobB = 36;
	public static final int ClobC = 37;
	
	/**
	 * Each longer constructor calls the next shorter one, so any value it is not given stays null.
	 */
	public RowSetTranslator(int dataType, int paramIndex, Object value, Object value1, Object value2){
		this(dataType, paramIndex, value, value1);
		this.value2=value2;
	}

	public RowSetTranslator(int dataType, int paramIndex, Object value, Object value1)
	{
		this(dataType, paramIndex, value);
		this.value1 = value1;
	}

	/**
	 * Leaves paramName null, which sends setValue down the index branch.
	 */
	public RowSetTranslator(int dataType, int paramIndex, Object value)
	{
		this.dataType = dataType;
		this.paramIndex = paramIndex;
		this.value = value;
	}

	public RowSetTranslator(int dataType, String paramName, Object value, Object value1, Object value2){
		this(dataType, paramName, value, value1);
		this.value2=value2;
	}

	public RowSetTranslator(int dataType, String paramName, Object value, Object value1)
	{
		this(dataType, paramName, value);
		this.value1 = value1;
	}

	/**
	 * paramIndex keeps its default of 0 here and is never read for named bindings.
	 */
	public RowSetTranslator(int dataType, String paramName, Object value)
	{
		this.dataType = dataType;
		this.paramName = paramName;
		this.value = value;
	}	
	/**
	 * Applies the stored binding to ps and can be called again on other statements, since it only
	 * reads fields. Any SQLException thrown while binding passes out unchanged.
	 */
	public void setValue(CallableStatement ps) throws SQLException
	{
		try{
			if (paramName==null){
				switch(dataType)
				{
				case Array: 
					ps.setArray(paramIndex, (Array)value);
					break;
				case AsciiStream:
					// A null value1 picks the setter without a length; otherwise value1 must be an
					// Integer.
					if(value1 == null)
						ps.setAsciiStream(paramIndex, (InputStream)value);
					else
						ps.setAsciiStream(paramIndex, (InputStream)value, ((Integer)value1).intValue());
					break;

				case BigDecimal:
					ps.setBigDecimal(paramIndex, (BigDecimal)value);
					break;

				case BinaryStream:
					// Unlike AsciiStream there is no null check, so a null value1 fails on
					// unboxing and is reported as an invalid argument.
					ps.setBinaryStream(paramIndex, (InputStream)value, ((Integer)value1).intValue());
					break;

				case Blob:
					if(value1 == null)
						ps.setBlob(paramIndex, (InputStream)value);
					else
						ps.setBlob(paramIndex, (InputStream)value, ((Integer)value1).intValue());
					break;

				case Boolean:
					ps.setBoolean(paramIndex, ((Boolean)value).booleanValue());
					break;

				case Bytes:
					ps.setBytes(paramIndex, (byte[])value);
					break;

				case Byte:
					ps.setByte(paramIndex, ((Byte)value).byteValue());
					break;

				case CharacterStream:
					if(value1 == null)
						ps.setCharacterStream(paramIndex, (Reader)value);
					else
						ps.setCharacterStream(paramIndex, (Reader)value, ((Integer)value1).intValue());
					break;

				case Clob:
					if(value1 == null)
						ps.setClob(paramIndex, (Reader)value);
					else
						ps.setClob(paramIndex, (Reader)value, ((Integer)value1).intValue());
					break;

				case Date:
					// With a Calendar in value1 the driver reads the date in that calendar's time
					// zone instead of the default one.
					if(value1 == null)
						ps.setDate(paramIndex, (Date)value);
					else
						ps.setDate(paramIndex, (Date)value, (Calendar)value1);
					break;

				case Double:
					ps.setDouble(paramIndex, ((Double)value).doubleValue());
					break;

				case Float:
					ps.setFloat(paramIndex, ((Float)value).floatValue());
					break;

				case Integer:
					ps.setInt(paramIndex, ((Integer)value).intValue());
					break;

				case Long:
					ps.setLong(paramIndex, ((Long)value).longValue());
					break;

				case Null:
					// null is bound with SQL type -1 (LONGVARCHAR)
					ps.setNull(paramIndex,Types.LONGVARCHAR);
					break;

				case Object:
					// Example: value1 set to Types.DECIMAL and value2 set to 2 call setObject with
					// target type DECIMAL and scale 2. A value2 without a value1 is ignored.
					if(value1 != null){
						if(value2 != null)
							ps.setObject(paramIndex, value, ((Integer)value1).intValue(),((Integer)value2).intValue());
						else
							ps.setObject(paramIndex, value, ((Integer)value1).intValue());
					} else {
						ps.setObject(paramIndex, value);
					}
					break;

				case Ref:
					ps.setRef(paramIndex, (Ref)value);
					break;

				case Short:
					ps.setShort(paramIndex, ((Short)value).shortValue());
					break;

				case String:
					ps.setString(paramIndex, (String)value);
					break;

				case Timestamp:
					if(value1 == null)
						ps.setTimestamp(paramIndex, (Timestamp)value);
					else
						ps.setTimestamp(paramIndex, (Timestamp)value, (Calendar)value1);
					break;

				case Time:
					if(value1 == null)
						ps.setTime(paramIndex, (Time)value);
					else
						ps.setTime(paramIndex, (Time)value, (Calendar)value1);
					break;

				case UnicodeStream:
					// value1 is auto-unboxed here, so a null length throws NullPointerException,
					// which the catch below turns into an invalid-argument SQLException.
					ps.setUnicodeStream(paramIndex, (InputStream)value, (Integer)value1);
					break;

				case URL:
					ps.setURL(paramIndex, (URL)value);
					break;

				case CharacterStreamL:
					// The L codes narrow a Long length with intValue, so a length of 4294967301 is
					// passed as 5 and anything above Integer.MAX_VALUE wraps around.
					ps.setCharacterStream(paramIndex, (Reader)value, ((Long)value1).intValue()); 
					break;
				case AsciiStreamL:
					ps.setAsciiStream(paramIndex, (InputStream)value, ((Long)value1).intValue());
					break;
				case BinaryStreamL:
					ps.setBinaryStream(paramIndex, (InputStream)value, ((Long)value1).intValue());
					break;
				case BlobL:
					ps.setBlob(paramIndex, (InputStream)value, ((Long)value1).intValue());
					break;
				case ClobL:
					ps.setClob(paramIndex, (Reader)value, ((Long)value1).intValue());
					break;
				case UnicodeStreamL:
					ps.setUnicodeStream(paramIndex, (InputStream)value, ((Long)value1).intValue());
					break;
				case NCharacterStream:
					// Here a length must be a Long, unlike the plain CharacterStream code; an
					// Integer raises ClassCastException and is reported as an invalid argument.
					if(value1 == null)
						ps.setNCharacterStream(paramIndex, (Reader)value);
					else
						ps.setNCharacterStream(paramIndex, (Reader)value, ((Long)value1).intValue());
					break;
				case NClob:
					if(value1 == null)
						ps.setNClob(paramIndex, (Reader)value);
					else
						ps.setNClob(paramIndex, (Reader)value, ((Long)value1).intValue());
					break;
				case NString:
					ps.setNString(paramIndex, (String) value);
					break;
				case RowId:
					ps.setRowId(paramIndex, (RowId) value);
					break;
				case SQLXML:
					ps.setSQLXML(paramIndex, (SQLXML) value);
					break;
				// These three codes pass objects that already implement NClob, Blob or Clob, with
				// no reader, stream or length.
				case NClobN:
					ps.setNClob(paramIndex, (NClob) value);
					break;
				case BlobB:
					ps.setBlob(paramIndex, (Blob) value);
					break;
				case ClobC:
					ps.setClob(paramIndex, (Clob) value);
					break;
				default:
					// Unknown codes land here, and the throw passes the catch below unchanged.
					throw SQLExceptionSapDB.generateSQLException("error.invalid.argumentvalue", value);
				}
			}else{
				// Array, Ref and the unicode stream types are not supported by name
				switch(dataType)
				{
				// Each named case has the same null checks and value1 types as its index case
				// above.
				case AsciiStream:
					if(value1 == null)
						ps.setAsciiStream(paramName, (InputStream)value);
					else
						ps.setAsciiStream(paramName, (InputStream)value, ((Integer)value1).intValue());
					break;

				case BigDecimal:
					ps.setBigDecimal(paramName, (BigDecimal)value);
					break;

				case BinaryStream:
					ps.setBinaryStream(paramName, (InputStream)value, ((Integer)value1).intValue());
					break;

				case Blob:
					if(value1 == null)
						ps.setBlob(paramName, (InputStream)value);
					else
						ps.setBlob(paramName, (InputStream)value, ((Integer)value1).intValue());
					break;

				case Boolean:
					ps.setBoolean(paramName, ((Boolean)value).booleanValue());
					break;

				case Bytes:
					ps.setBytes(paramName, (byte[])value);
					break;

				case Byte:
					ps.setByte(paramName, ((Byte)value).byteValue());
					break;

				case CharacterStream:
					if(value1 == null)
						ps.setCharacterStream(paramName, (Reader)value);
					else
						ps.setCharacterStream(paramName, (Reader)value, ((Integer)value1).intValue());
					break;

				case Clob:
					if(value1 == null)
						ps.setClob(paramName, (Reader)value);
					else
						ps.setClob(paramName, (Reader)value, ((Integer)value1).intValue());
					break;

				case Date:
					if(value1 == null)
						ps.setDate(paramName, (Date)value);
					else
						ps.setDate(paramName, (Date)value, (Calendar)value1);
					break;

				case Double:
					ps.setDouble(paramName, ((Double)value).doubleValue());
					break;

				case Float:
					ps.setFloat(paramName, ((Float)value).floatValue());
					break;

				case Integer:
					ps.setInt(paramName, ((Integer)value).intValue());
					break;

				case Long:
					ps.setLong(paramName, ((Long)value).longValue());
					break;

				// Binds SQL NULL with LONGVARCHAR as the type, just as the index branch does.
				case Null:
					ps.setNull(paramName,Types.LONGVARCHAR);
					break;

				case Object:
					// The same value1 and value2 rules as the index Object case hold here.
					if(value1 != null){
						if(value2 != null)
							ps.setObject(paramName, value, ((Integer)value1).intValue(),((Integer)value2).intValue());
						else
							ps.setObject(paramName, value, ((Integer)value1).intValue());
					} else {
						ps.setObject(paramName, value);
					}
					break;

				case Short:
					ps.setShort(paramName, ((Short)value).shortValue());
					break;

				case String:
					ps.setString(paramName, (String)value);
					break;

				case Timestamp:
					if(value1 == null)
						ps.setTimestamp(paramName, (Timestamp)value);
					else
						ps.setTimestamp(paramName, (Timestamp)value, (Calendar)value1);
					break;

				case Time:
					if(value1 == null)
						ps.setTime(paramName, (Time)value);
					else
						ps.setTime(paramName, (Time)value, (Calendar)value1);
					break;

				case URL:
					ps.setURL(paramName, (URL)value);
					break;

				// The same Long-to-int narrowing as the index branch, so lengths above
				// Integer.MAX_VALUE wrap here too.
				case CharacterStreamL:
					ps.setCharacterStream(paramName, (Reader)value, ((Long)value1).intValue()); 
					break;
				case AsciiStreamL:
					ps.setAsciiStream(paramName, (InputStream)value, ((Long)value1).intValue());
					break;
				case BinaryStreamL:
					ps.setBinaryStream(paramName, (InputStream)value, ((Long)value1).intValue());
					break;
				case BlobL:
					ps.setBlob(paramName, (InputStream)value, ((Long)value1).intValue());
					break;
				case ClobL:
					ps.setClob(paramName, (Reader)value, ((Long)value1).intValue());
					break;
				case NCharacterStream:
					if(value1 == null)
						ps.setNCharacterStream(paramName, (Reader)value);
					else
						ps.setNCharacterStream(paramName, (Reader)value, ((Long)value1).intValue());
					break;
				case NClob:
					if(value1 == null)
						ps.setNClob(paramName, (Reader)value);
					else
						ps.setNClob(paramName, (Reader)value, ((Long)value1).intValue());
					break;
				case NString:
					ps.setNString(paramName, (String) value);
					break;
				case RowId:
					ps.setRowId(paramName, (RowId) value);
					break;
				case SQLXML:
					ps.setSQLXML(paramName, (SQLXML) value);
					break;
				case NClobN:
					ps.setNClob(paramName, (NClob) value);
					break;
				case BlobB:
					ps.setBlob(paramName, (Blob) value);
					break;
				case ClobC:
					ps.setClob(paramName, (Clob) value);
					break;
				// Array, Ref, UnicodeStream and UnicodeStreamL have no case here, so by name they
				// reach this throw just like an unknown code.
				default:
					throw SQLExceptionSapDB.generateSQLException("error.invalid.argumentvalue", value);
				}
			}

		}catch(SQLException e){
			// Rethrowing first keeps driver errors and the default-case error from being replaced
			// by the generic message below.
			throw e;
		}catch(Exception e){
			// Catches the ClassCastException from a value that does not match its code, or the
			// NullPointerException from a missing length, and reports either one with the
			// offending value.
			throw SQLExceptionSapDB.generateSQLException("error.invalid.argumentvalue", value);
		}
	}
}
