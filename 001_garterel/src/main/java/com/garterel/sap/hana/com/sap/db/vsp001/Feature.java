/*
 * Lists feature identifiers and builds a default feature set as identifier and value byte pairs,
 * with every value set to 0.
 */
package com.garterel.sap.hana.com.sap.db.vsp001;

public abstract class Feature
{
	public static final int sp1f_multiple_drop_parseid = 1;
	public static final int sp1f_space_option = 2;
	public static final int sp1f_variable_input = 3;
	public static final int sp1f_optimized_streams = 4;
	public static final int sp1f_check_scrollableoption = 5;
	public static final int sp1f_ascii_in_and_output = 6;
	public static final int sp1f_datetime_internal = 7;
	public static final int sp1f_outputcolumndescription = 9;
	public static final int sp1f_exactaggregatecolumnlength = 10;
	public static final int sp1f_loblocators = 11;
	public static final int sp1f_variable_output = 12;
	public static final int sp1f_cesu8_names = 13;
	
	/**
	 * Allocates a new 26-byte array on each call, so a caller can change value bytes without
	 * touching another caller's copy. Pair k sits at indexes 2k and 2k+1. For example,
	 * sp1f_loblocators is the eleventh pair, so its identifier is at index 20 and its value at
	 * index 21. Identifier 8 has no named constant here, but it is still listed in order between 7
	 * and 9.
	 */
	public static byte[] createNewFeatureSet()
	{
            // each feature id is followed by its value byte
            byte newFeatureSet[] = new byte[] {sp1f_multiple_drop_parseid, 0,
                                       sp1f_space_option, 0,
                                       sp1f_variable_input, 0,
                                       sp1f_optimized_streams, 0,
                                       sp1f_check_scrollableoption, 0,
                                       sp1f_ascii_in_and_output, 0,
                                       sp1f_datetime_internal, 0,
                                       8, 0,
                                       sp1f_outputcolumndescription, 0,
                                       sp1f_exactaggregatecolumnlength, 0,
                                       sp1f_loblocators, 0,
                                       sp1f_variable_output, 0,
                                       sp1f_cesu8_names, 0};
            return newFeatureSet;
	}
}
