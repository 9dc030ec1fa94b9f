/*
 * Gives every message type a number, and CmdMessTypeString maps each number back to a printable
 * name. Marker values named LowerBound and UpperBound enclose each group: command 1 to 11,
 * non-command 12 to 24, utility 26 to 37, specials 38 to 49 and procedure server 51 to 59. Ping_C
 * and WaitForEvent_C stand alone between groups, and 65 to 78 form one run with no markers. The
 * largest value, 78, fits in the one-byte MessType_O slot of Segment.
 */
package com.garterel.sap.hana.com.sap.db.vsp001;

public abstract class CmdMessType
{

    public static final int Nil_C = 0;

    /**
     * The command types in this group are the values strictly between the two markers, 2 through
     * 10; the markers themselves are also numbered and named.
     */
    public static final int CmdLowerBound_C = 1;
    public static final int Dbs_C = 2;
    public static final int Parse_C = 3;
    public static final int ABAPStream_C = 4;
    public static final int XA_Start = 5;
    public static final int XA_Join = 6;
    public static final int XA_Commit = 7;
    public static final int XA_Rolback = 8;
    /**
     * The fill values keep their own names in CmdMessTypeString, so every later entry still sits
     * at the index of its constant.
     */
    public static final int Cfill4_C = 9;
    public static final int Cfill5_C = 10;

    public static final int CmdUpperBound_C = 11;

    public static final int NoCmdLowerBound_C = 12;
    public static final int Execute_C = 13;
    public static final int Getexecute_C = 14;
    public static final int Putval_C = 15;
    public static final int ReadLOB_C = 16;
    public static final int WriteLOB_C = 17;
    public static final int FindLOB_C = 18;
    public static final int Ncfill1_C = 19;
    public static final int Ncfill2_C = 20;
    public static final int Ncfill3_C = 21;
    public static final int Ncfill4_C = 22;
    public static final int Ncfill5_C = 23;

    public static final int NoCmdUpperBound_C = 24;

    /**
     * Ping_C, 25, lies between the non-command and utility groups, so it falls outside every
     * bounded range.
     */
    public static final int Ping_C = 25;

    public static final int UtilLowerBound_C = 26;
    public static final int Utility_C = 27;
    public static final int Incopy_C = 28;
    public static final int Ufill1_C = 29;
    public static final int Outcopy_C = 30;
    public static final int DiagOutcopy_C = 31;
    public static final int Ufill3_C = 32;
    public static final int Ufill4_C = 33;
    public static final int Ufill5_C = 34;
    public static final int Ufill6_C = 35;
    public static final int Ufill7_C = 36;

    public static final int UtilUpperBound_C = 37;

    public static final int SpecialsLowerBound_C = 38;
    public static final int Switch_C = 39;
    public static final int Switchlimit_C = 40;
    public static final int Buflength_C = 41;
    public static final int Minbuf_C = 42;
    public static final int Maxbuf_C = 43;
    public static final int StateUtility_C = 44;
    public static final int Sfill2_C = 45;
    public static final int Sfill3_C = 46;
    public static final int Sfill4_C = 47;
    public static final int Sfill5_C = 48;

    public static final int SpecialsUpperBound_C = 49;

    /**
     * WaitForEvent_C, 50, lies between the specials and procedure server groups and belongs to
     * neither range.
     */
    public static final int WaitForEvent_C = 50;

    public static final int ProcservLowerBound_C = 51;
    public static final int ProcservCall_C = 52;
    public static final int ProcservReply_C = 53;
    public static final int ProcservFill1_C = 54;
    public static final int ProcservFill2_C = 55;
    public static final int ProcservFill3_C = 56;
    public static final int ProcservFill4_C = 57;
    public static final int ProcservFill5_C = 58;

    public static final int ProcservUpperBound_C = 59;

    /**
     * Values 60 through 64 have no constant, and CmdMessTypeString fills those five slots with
     * "invalid Messtype" so that index 65 still lands on "AuthenticationMethodRequest".
     */
    public static final int AuthenticationMethodRequest_C = 65;
    public static final int Connect_C = 66;
    public static final int Commit_C = 67;
    public static final int Rollback_C = 68;
    public static final int CloseResultSet_C = 69;
    public static final int DropStatementID_C = 70;
    public static final int FetchNext_C = 71;
    public static final int FetchAbsolute_C = 72;
    public static final int FetchRelative_C = 73;
    public static final int FetchFirst_C = 74;
    public static final int FetchLast_C = 75;
    public static final int FetchLastWithRowNo_C = 76;
    public static final int Disconnect_C = 77;
    /**
     * LastCmdMessType, 78, is the highest value and the final array entry, so the array holds 79
     * names for indexes 0 to 78; any value above 78 or below 0 throws
     * ArrayIndexOutOfBoundsException when used as an index.
     */
    public static final int LastCmdMessType = 78;

    /**
     * Indexed directly by message type: for Connect_C the lookup is CmdMessTypeString[66], which
     * gives "Connect". A new type needs its name placed at the matching position, with any skipped
     * numbers padded, or every later lookup shifts.
     */
    public static final String CmdMessTypeString[] ={
            "Nil",
            "CmdLowerBound",
            "Dbs",
            "Parse",
            "ABAPStream_C",
            "XA_Start",
            "XA_Join",
            "XA_Commit",
            "XA_Rolback",
            "Cfill4",
            "Cfill5",
            "CmdUpperBound",
            "NoCmdLowerBound",
            "Execute",
            "Getexecute",
            "Putval",
            "ReadLOB",
            "WriteLOB",
            "FindLOB",
            "Ncfill1",
            "Ncfill2",
            "Ncfill3",
            "Ncfill4",
            "Ncfill5",
            "NoCmdUpperBound",
            "Ping",
            "UtilLowerBound",
            "Utility",
            "Incopy",
            "Ufill1",
            "Outcopy",
            "DiagOutcopy",
            "Ufill3",
            "Ufill4",
            "Ufill5",
            "Ufill6",
            "Ufill7",
            "UtilUpperBound",
            "SpecialsLowerBound",
            "Switch",
            "Switchlimit",
            "Buflength",
            "Minbuf",
            "Maxbuf",
            "StateUtility",
            "Sfill2",
            "Sfill3",
            "Sfill4",
            "Sfill5",
            "SpecialsUpperBound",
            "WaitForEvent",
            "ProcservLowerBound",
            "ProcservCall",
            "ProcservReply",
            "ProcservFill1",
            "ProcservFill2",
            "ProcservFill3",
            "ProcservFill4",
            "ProcservFill5",
            "ProcservUpperBound",
            "invalid Messtype",
            "invalid Messtype",
            "invalid Messtype",
            "invalid Messtype",
            "invalid Messtype",
            "AuthenticationMethodRequest",
            "Connect",
            "Commit",
            "Rollback",
            "CloseResultSet",
            "DropStatementID",
            "FetchNext",
            "FetchAbsolute",
            "FetchRelative",
            "FetchFirst",
            "FetchLast",
            "FetchLastWithRowNo",
            "Disconnect",
            "LastCmdMessType"};

}
