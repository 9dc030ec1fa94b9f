package com.garterel.sap.hana.com.sap.db.comunication.protocol;

import java.sql.Types;

/**
 * The wire type codes (0..127) with their SQL type name, java.sql.Types value and the Java class
 * that getObject returns. Codes without a type are named "UNKNOWN" and map to Types.OTHER.
 */
public class DataType {

  public static final int MAX_TYPE_CODE = 127;

  /** SQL type name per code. */
  public static final String[] stringValuesC = new String[MAX_TYPE_CODE + 1];
  /** Java class name per code, JDBC 3 (NCLOB kinds as java.sql.Clob). */
  public static final String[] sqlTypeJavaClassMap = new String[MAX_TYPE_CODE + 1];
  /** Java class name per code, JDBC 4. */
  public static final String[] sqlTypeJavaClassMap40 = new String[MAX_TYPE_CODE + 1];
  private static final int[] sqlTypes = new int[MAX_TYPE_CODE + 1];

  private static final String INTEGER_C = "java.lang.Integer";
  private static final String STRING_C = "java.lang.String";
  private static final String BYTES_C = "[B";
  private static final String DATE_C = "java.sql.Date";
  private static final String TIME_C = "java.sql.Time";
  private static final String TIMESTAMP_C = "java.sql.Timestamp";
  private static final String CLOB_C = "java.sql.Clob";
  private static final String BLOB_C = "java.sql.Blob";

  static {
    java.util.Arrays.fill(stringValuesC, "UNKNOWN");
    java.util.Arrays.fill(sqlTypes, Types.OTHER);
    java.util.Arrays.fill(sqlTypeJavaClassMap, "java.lang.Object");
    java.util.Arrays.fill(sqlTypeJavaClassMap40, "java.lang.Object");
    define(0, "NULL", Types.NULL, "java.lang.Object");
    define(1, "TINYINT", Types.TINYINT, INTEGER_C);
    define(2, "SMALLINT", Types.SMALLINT, INTEGER_C);
    define(3, "INTEGER", Types.INTEGER, INTEGER_C);
    define(4, "BIGINT", Types.BIGINT, "java.lang.Long");
    define(5, "DECIMAL", Types.DECIMAL, "java.math.BigDecimal");
    define(6, "REAL", Types.REAL, "java.lang.Float");
    define(7, "DOUBLE", Types.DOUBLE, "java.lang.Double");
    define(8, "CHAR", Types.CHAR, STRING_C);
    define(9, "VARCHAR", Types.VARCHAR, STRING_C);
    define(10, "NCHAR", Types.NCHAR, STRING_C);
    define(11, "NVARCHAR", Types.NVARCHAR, STRING_C);
    define(12, "BINARY", Types.BINARY, BYTES_C);
    define(13, "VARBINARY", Types.VARBINARY, BYTES_C);
    define(14, "DATE", Types.DATE, DATE_C);
    define(15, "TIME", Types.TIME, TIME_C);
    define(16, "TIMESTAMP", Types.TIMESTAMP, TIMESTAMP_C);
    define(25, "CLOB", Types.CLOB, CLOB_C);
    define(26, "NCLOB", Types.NCLOB, CLOB_C);
    define(27, "BLOB", Types.BLOB, BLOB_C);
    define(28, "BOOLEAN", Types.BOOLEAN, "java.lang.Boolean");
    define(29, "STRING", Types.VARCHAR, STRING_C);
    define(30, "NSTRING", Types.NVARCHAR, STRING_C);
    define(31, "BLOCATOR", Types.BLOB, BLOB_C);
    define(32, "NLOCATOR", Types.NCLOB, CLOB_C);
    define(33, "BSTRING", Types.VARBINARY, BYTES_C);
    define(35, "VARCHAR", Types.VARCHAR, STRING_C);
    define(51, "TEXT", Types.NCLOB, CLOB_C);
    define(52, "SHORTTEXT", Types.NVARCHAR, STRING_C);
    define(55, "ALPHANUM", Types.VARCHAR, STRING_C);
    define(61, "LONGDATE", Types.TIMESTAMP, TIMESTAMP_C);
    define(62, "SECONDDATE", Types.TIMESTAMP, TIMESTAMP_C);
    define(63, "DAYDATE", Types.DATE, DATE_C);
    define(64, "SECONDTIME", Types.TIME, TIME_C);
    define(70, "NCLOB", Types.NCLOB, CLOB_C);
  }

  /**
   * JDBC 4 reports the NCLOB kinds as java.sql.NClob; everything else is the same in both maps.
   */
  private static void define(int code, String name, int sqlType, String javaClass) {
    stringValuesC[code] = name;
    sqlTypes[code] = sqlType;
    sqlTypeJavaClassMap[code] = javaClass;
    sqlTypeJavaClassMap40[code] = (sqlType == Types.NCLOB) ? "java.sql.NClob" : javaClass;
  }

  public static int getSQLType(byte dataType) {
    return sqlTypes[dataType];
  }

  public static String getSQLTypeName(byte dataType) {
    return stringValuesC[dataType];
  }

  /**
   * True for the LOB kinds, whose values travel as descriptors and are read in chunks.
   */
  public static boolean isLongKind(byte dataType) {
    switch (sqlTypes[dataType]) {
      case Types.CLOB:
      case Types.NCLOB:
      case Types.BLOB:
        return true;
      default:
        return false;
    }
  }

  /**
   * True for the numeric kinds except TINYINT, which is unsigned.
   */
  public static boolean isSigned(byte dataType) {
    switch (sqlTypes[dataType]) {
      case Types.SMALLINT:
      case Types.INTEGER:
      case Types.BIGINT:
      case Types.DECIMAL:
      case Types.REAL:
      case Types.DOUBLE:
        return true;
      default:
        return false;
    }
  }
}
