/*
 * Gives statement function codes the numbers 0 to 24, with a matching name table. Separately, it
 * lists the app code pieces and the subset of them that marks mass commands. FunctionCode2String
 * is indexed by code, so FunctionCode2String[FunctionCode_Select], which is index 5, gives
 * "Select".
 */
package com.garterel.sap.hana.com.sap.db.vsp001;

/**
 * This class contains all Functioncodes of the current Version
 *
 */
public abstract class FunctionCode {
	public static final int FunctionCode_Nil = 0;
	public static final int FunctionCode_DDL = 1;
	public static final int FunctionCode_Insert = 2;
	public static final int FunctionCode_Update = 3;
	public static final int FunctionCode_Delete = 4;
	public static final int FunctionCode_Select = 5;
	public static final int FunctionCode_SelectForUpdate = 6;
	public static final int FunctionCode_Explain = 7;
	public static final int FunctionCode_DBProcedureCall = 8;
	public static final int FunctionCode_DBProcedureCallWithResultSet = 9;
	public static final int FunctionCode_Fetch = 10;
	public static final int FunctionCode_Commit = 11;
	public static final int FunctionCode_Rollback = 12;
	public static final int FunctionCode_Savepoint = 13;
	public static final int FunctionCode_Connect = 14;
	public static final int FunctionCode_WriteLOB = 15;
	public static final int FunctionCode_ReadLOB = 16;
	public static final int FunctionCode_Ping = 17; 
	public static final int FunctionCode_Disconnect = 18;
	public static final int FunctionCode_CloseCursor = 19;
	public static final int FunctionCode_FindLOB = 20;
	public static final int FunctionCode_ABAPStream = 21;
	public static final int FunctionCode_XAStart = 22;
	public static final int FunctionCode_XAJoin = 23;
	/**
	 * FunctionCode_Last, 24, is the highest code and the last of the 25 names, so any negative
	 * code or code above 24 falls outside FunctionCode2String and throws when used as an index.
	 */
	public static final int FunctionCode_Last = 24;

	/**
	 * The field is not final, so the table can be reassigned. Its entries must stay in code order
	 * to keep the indexes aligned.
	 */
	public static String FunctionCode2String[] =  new String[]{"Nil",
		"DDL",
		"Insert",
		"Update",
		"Delete",
		"Select",
		"SelectForUpdate",
		"Explain",
		"DBProcedureCall",
		"DBProcedureCallWithResultSet",
		"Fetch",
		"Commit",
		"Rollback",
		"Savepoint",
		"Connect",
		"WriteLOB",
		"ReadLOB",
		"Ping",
		"Disconnect",
		"CloseCursor",
		"FindLOB",
		"ABAPStream",
		"XAStart",
		"XAJoin",
		"Last"};
	
	// Pieces of the Appcodes2	
	
	public static final int csp1_p_none = 0;
	/**
	 * The piece values are sparse, running 0, 1, 2, 10, 20 and on up to 117, so unlike the
	 * function codes they have no name table indexed by value.
	 */
	public static final int csp1_p_command_executed = 1;
	public static final int csp1_p_use_adbs = 2;
	public static final int csp1_p_release_found = 10;
	public static final int csp1_p_fast_select_dir_possible = 20;
	public static final int csp1_p_not_allowed_for_program = 30;
	public static final int csp1_p_close_found = 40;
	public static final int csp1_p_describe_found = 41;
	public static final int csp1_p_fetch_found = 42;
	public static final int csp1_p_mfetch_found = 43;
	public static final int csp1_p_mass_select_found = 44;
	public static final int csp1_p_reuse_mass_select_found = 46;
	public static final int csp1_p_mass_command = 70;
	public static final int csp1_p_mselect_found = 114;
	public static final int csp1_p_for_upd_mselect_found = 115;
	public static final int csp1_p_reuse_mselect_found = 116;
	public static final int csp1_p_reuse_upd_mselect_found = 117;
	
	
	/**
	 * Holds the eight pieces from csp1_p_mfetch_found (43) through csp1_p_reuse_upd_mselect_found
	 * (117). Pieces below 43, such as csp1_p_fetch_found (42), are left out, so a search of this
	 * array matches only these eight values.
	 */
	public static final int massCmdAppCodes[] = {
		FunctionCode.csp1_p_mfetch_found ,
        FunctionCode.csp1_p_mass_select_found,
        FunctionCode.csp1_p_reuse_mass_select_found,
        FunctionCode.csp1_p_mass_command,
        FunctionCode.csp1_p_mselect_found ,
        FunctionCode.csp1_p_for_upd_mselect_found ,
        FunctionCode.csp1_p_reuse_mselect_found,
        FunctionCode.csp1_p_reuse_upd_mselect_found }; 
	
}
