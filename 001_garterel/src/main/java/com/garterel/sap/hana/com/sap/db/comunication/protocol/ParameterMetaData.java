package com.garterel.sap.hana.com.sap.db.comunication.protocol;

/** Defines meta data of one parameter. */
public class ParameterMetaData {

//  ParameterMetaData ("ad Hoc SQL" uses "Parameters")
//  0      /* __int1   */ options;
//  1      /* __int1   */ DataType;
//  2      /* __int1   */ ParameterMode;
//  3      /* __int1   */ filler1; -> This is the old frac field
//  4      /* __int4   */ parameterNameOffset;
//  8      /* __int2   */ Length;
//  10     /* __int2   */ Frac;
//  12     /* __int2   */ fieldOffset;
//  14     /* __int2   */ idxInGroup;
//  16     /* */


  /** Start location of option field. */
  public static final int  Options_O            = 0;
  /** Start location of datatype field. */
  public static final int  DataType_O           = 1;
  /** Start location of parametermode field. */
  public static final int  ParameterMode_O      = 2;
  /** Start location of filler1 field. */
  public static final int  Filler1_O            = 3;
  /** Start location of parametername offset field. */
  public static final int  parameterNameOffset_O = 4;
  /** Start location of length field. */
  public static final int  Length_O             = 8;
  /** Start location of frac field. @see Length_O  */
  public static final int  Frac_O               = 10;
  /** Start location of fieldOffset field. */
  public static final int  FieldOffset_O        = 12;
  /** Start location of idxInGroup field. */
  public static final int  IdxInGroup_O         = 14;

  /** Size of one parameter entry (16 bytes). */
  public static final int ParameterMetaData_END_O_C  = IdxInGroup_O+2;

  /** Former location of the frac field. */
  public static final int Frac_Obsolete_O          = Filler1_O;
}
