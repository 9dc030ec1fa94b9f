/*
 * Holds the flag values and byte offsets for one parameter description record, plus the column
 * info flag bits.
 */
package com.garterel.sap.hana.com.sap.db.vsp001;

public abstract class ParamInfo
{
	 /* Parameter mode flags */
	
	 public static final int Mandatory_C = 1;
	 /**
	  * Mode flags are distinct powers of two, so they combine with OR: Mandatory_C | Readonly_C is
	  * 17.
	  */
	 public static final int Optional_C = 2;
     public static final int Default_C = 4;
     public static final int EscapeChar_C = 8;
     public static final int Readonly_C = 16;
     public static final int Autoincrement_C = 32;
  
	 /* I/O type flags */

     public static final int Input_C = 1;
     /**
      * The I/O types are also single bits, 1, 2 and 4, so they can be tested with AND.
      */
     public static final int Inout_C = 2;
     public static final int Output_C = 4;

     /* Parameter Option */
     
     public static final int Mode_O = 0;			
     /**
      * Length_O at 4 and InOutLen_O at 6 each leave two bytes before the next offset.
      */
     public static final int IoType_O = 1;
     public static final int DataType_O = 2; 
     public static final int Frac_O = 3;
     public static final int Length_O = 4;
     public static final int InOutLen_O = 6;
     public static final int Bufpos_O = 8;
  
     /**
      * Param_no_O shares offset 8 with Bufpos_O, and Param_no_OutputO equals check_0 at 10.
      */
     public static final int Param_no_O = 8;
     public static final int Param_no_OutputO = 10;
     
     public static final int check_0 = Param_no_O+2;
     public static final int filler_0 = check_0+1;
     
     /**
      * Each column info flag takes one bit of a byte, from 1 up to 128.
      */
     public static final int sp1ci_serial_C = 1;
     
     public static final int sp1ci_read_only = 2;
     
     public static final int sp1ci_filler_1 = 4;
     public static final int sp1ci_filler_2 = 8;
     public static final int sp1ci_filler_3 = 16;
     public static final int sp1ci_filler_4 = 32;
     public static final int sp1ci_filler_5 = 64;
     public static final int sp1ci_filler_6 = 128;
     
     /**
      * The end offset works out as check_0 10, filler_0 11, then one more, giving 12, the record
      * length from offset 0.
      */
     public static final int ParamInfo_END_O_C = filler_0+1;
}
