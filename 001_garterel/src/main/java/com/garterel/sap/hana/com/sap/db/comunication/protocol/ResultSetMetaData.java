package com.garterel.sap.hana.com.sap.db.comunication.protocol;

/**
 * Defines metadata of one column of a result set. "Columns" uses "ResultSetMetaData".
 */
public class ResultSetMetaData {

  // ResultSetMetaData
  // 0 /* __int1 */ options;
  // 1 /* __int1 */ DataType;
  // 2 /* __int2 */ frac;
  // 4 /* __int2 */ length;
  // 6 /* __int2 */ filler2;
  // 8 /* __int4 */ tableNameOffset;
  // 12 /* __int4 */ schemaNameOffset;
  // 16 /* __int4 */ columnNameOffset;
  // 20 /* __int4 */ columnDisplayNameOffset;
  // 24 /* */


  /** Start location of options field. */
  public static final int Options_O               = 0;
  /** Start location of datatype field. */
  public static final int DataType_O              = 1;
  /** Start location of frac field. */
  public static final int Frac_O                  = 2;
  /** Start location of length field. */
  public static final int Length_O                = 4;
  /** Start location of filler2 field. */
  public static final int Filler2_O               = 6;
  /** Start location of tableNameOffset field. */
  public static final int tableNameOffset_O       = 8;
  /** Start location of schemaNameOffset field. */
  public static final int schemaNameOffset_O      = 12;
  /** Start location of columnNameOffset field. */
  public static final int columnNameOffset_O      = 16;
  /** Start location of columnDisplayNameOffset field. */
  public static final int columnDisplayNameOffset_O = 20;
  /** Size of one column entry (24 bytes). */
  public static final int ResultSetMetaData_END_O_C = columnDisplayNameOffset_O + 4;
  /**
   * Offset value that marks an unknown identifier.
   */
  public static final int unknownIdentifier_C = -1;
}
