/*
 * Constants for a binary wire protocol, with no methods and no state of their own. They cover byte
 * offsets into a packet header, marker byte values used when encoding field lengths, and numeric
 * codes for connect options, topology entries, session context, transaction flags and similar
 * settings. Several code groups come with a String array indexed by code, so a number read from a
 * packet can be turned into its name by direct array lookup. Other code reads these public
 * statics. The one exception is the profile name table, which is an instance field.
 */
package com.garterel.sap.hana.com.sap.db.comunication.protocol;

public class Packet {

	public static final int MAX_REQUEST_PACKET_SIZE = 130000;
	
    /**
     * These byte values form one range. 245 is the largest plain single-byte value and 249 is the
     * upper bound named as maximum length, while 250 through 255 are separate marker codes for
     * ignored, special-null, blob-description, default, null and two-byte-length cases.
     */
    public static final int csp1_fi_max_1byte_length_C   = 245; // 0xF5
    public static final int csp1_fi_max_length_C = 249;         // 0xF9 
    public static final int csp1_fi_ignored_C            = 250;
    public static final int csp1_fi_special_null_C       = 251;
    public static final int csp1_fi_blob_description_C   = 252;
    public static final int csp1_fi_default_value_C      = 253;
    public static final int csp1_fi_null_value_C         = 254;
    public static final int csp1_fi_2byte_length_C     	 = 255; // 0xFF
    
    /**
     * This second indicator set reuses values from the set above. 245 is still the single-byte
     * maximum, but 255 means null here while it is the two-byte-length marker above. Code that
     * compares a byte against both sets must not treat the two meanings of 255 as interchangeable.
     */
    public static final int DataLengthIndicator_Max1ByteLength = csp1_fi_max_1byte_length_C;
    /**
     * 32767 equals Short.MAX_VALUE, the largest value a signed 16-bit field can hold, so any
     * length up to this bound fits in two bytes read as a Java short.
     */
    public static final int DataLengthIndicator_Max2ByteLength = 32767; // 0x7FFF
    /**
     * Derived as 245 + 1 = 246, so the two-byte marker sits directly after the single-byte range,
     * and raising the single-byte maximum moves this marker with it.
     */
    public static final int DataLengthIndicator_2ByteLength    = csp1_fi_max_1byte_length_C + 1; // csp1_fi_max_1byte_length_C + 1 0xF6
    /**
     * 247 lies between the two-byte marker (246) and the maximum-length bound (249), keeping all
     * length-class markers below the 250–255 special codes.
     */
    public static final int DataLengthIndicator_4ByteLength    = 247; // 0xF7
    public static final int DataLengthIndicator_DefaultValue   = csp1_fi_null_value_C; // 0xFE
    public static final int DataLengthIndicator_NullValue      = csp1_fi_2byte_length_C; // 0xFF
	
    public static final String csp1_maxpasswordlen_tag_C = "maxpasswordlen";

    //----------------Packet-Header-------------------------------------------------------
    //

    //Header-Offsets
    public static final int SessionID_O           =  0; // int64
    /**
     * Each offset is a byte position from the start of the packet, and the gaps give the field
     * widths. SessionID spans 0–7 (8 bytes), PacketCount 8–11, VarpartLength 12–15, VarpartSize
     * 16–19, NumberOfSegments 20–21, options byte 22, then fillers at 23 and 24–31.
     */
    public static final int PacketCount_O         =  8; // int32
    public static final int VarpartLength_O       = 12; // int4
    public static final int VarpartSize_O         = 16; // int4
    public static final int NumberOfSegments_O     = 20; //int2
    public static final int PacketOptions_O       = 22;
    public static final int Filler_1_O             = 23;
    public static final int Filler_2_O             = 24;
    /**
     * The first segment starts at byte 32, so the header is 32 bytes. PacketHeaderEND_O is an
     * alias of this value, so changing Segment_O also moves the header end.
     */
    public static final int Segment_O              = 32;
    public static final int PacketHeaderEND_O       = Segment_O;

    //--------------------------------------------------------------------------
    //  Command Options (Part->ArgumentCount)
    //
	public static final int CommitOption_HoldCursorOverCommit_C     =  1;

    //--------------------------------------------------------------------------
    // Command Info (Part->ArgumentCount)
    //
	public static final int CommandInfo_LineNumber_C        =  1;
	/**
	 * Command info codes, like the commit and fetch options, start at 1 and are read from a part's
	 * argument count field.
	 */
	public static final int CommandInfo_SourceModul_C       =  2;

//  FetchOptions (Part->ArgumentCount)
	public static final int FetchOption_CursorPosition_C    =  1;

//-----------ClientContext = SessionInfos
//
	public static final int ClientContextOption_ClientVersion_C                    = 1;
	/**
	 * Client context codes run 1 to 3 with no name table, so they cannot be resolved to strings
	 * here.
	 */
	public static final int ClientContextOption_ClientType_C                       = 2;
	public static final int ClientContextOption_ClientApplicationProgramm_C        = 3;

//------------------------------------------------------------------------------
//  Connect options constants

    public static final int ConnectOption_ConnectionID_C                                   = 1;
    /**
     * Connect option codes run consecutively from 1 to 26, then skip 27 and continue at 28.
     */
    public static final int ConnectOption_CompleteArrayExecution_C                         = 2;
    public static final int ConnectOption_ConnectOption_ClientLocale_C                     = 3;
    public static final int ConnectOption_SupportsLargeBulkOperations_C                    = 4;
    public static final int ConnectOption_DistributionEnabled_C                            = 5;
    public static final int ConnectOption_PrimaryConnectionId_C                            = 6;
    public static final int ConnectOption_PrimaryConnectionHost_C                          = 7;
    public static final int ConnectOption_PrimaryConnectionPort_C                          = 8;
    public static final int ConnectOption_CompleteDatatypeSupport_DEPRECATED_C             = 9;
    public static final int ConnectOption_LargeNumberOfParametersSupport_C                 = 10;
    public static final int ConnectOption_SystemID_C                                       = 11;
    public static final int ConnectOption_DataFormatVersion_C                              = 12;
    public static final int ConnectOption_AbapVarcharMode                                  = 13;
    public static final int ConnectOption_SelectForUpdateSupported_C                       = 14;
    public static final int ConnectOption_DistributionMode_C                               = 15;
    public static final int ConnectOption_EngineDataFormatVersion_C                        = 16;
    public static final int ConnectOption_DistributionProtocolVersion                      = 17;
    public static final int ConnectOption_SplitBatchCommands                               = 18;
    public static final int ConnectOption_UseTransactionFlagsOnly                          = 19;
    public static final int ConnectOption_RowAndColumnOptimizedFormat                      = 20;
    public static final int ConnectOption_IgnoreUnknownParts                               = 21;
    public static final int ConnectOption_TableOutputParameterMetadataSupport              = 22;
    public static final int ConnectOption_DataFormatVersion2_C                             = 23;
    public static final int ConnectOption_ItabParameter                                    = 24;
    public static final int ConnectOption_DescribeTableOutputParameter                     = 25;
    public static final int ConnectOption_ColumnarResultSet                                = 26;
    public static final int ConnectOption_ClientInfoNullValueSupported                     = 28;

    /**
     * Index equals connect option code. Slot 0 is empty because codes start at 1, and slot 27
     * holds a placeholder so that index 28 lines up with ClientInfoNullValueSupported. The array
     * has 29 entries, so a code above 28 throws ArrayIndexOutOfBoundsException on lookup.
     */
    public static final String[] ConnectOption_String = {
    	"",
    	"ConnectionID_C",
    	"CompleteArrayExecution_C",
    	"ConnectOption_ClientLocale_C",
    	"SupportsLargeBulkOperations_C",
    	"DistributionEnabled_C",
    	"PrimaryConnectionId_C",
    	"PrimaryConnectionHost_C",
    	"PrimaryConnectionPort_C",
    	"CompleteDatatypeSupport_C",
    	"LargeNumberOfParametersSupport_C",
    	"SystemID_C",
    	"DataFormatVersion_C",
    	"AbapVarcharMode_C",
    	"SelectForUpdateSupported_C",
    	"DistributionMode_C",
    	"EngineDataFormatVersion_C",
    	"DistributionProtocolVersion_C",
    	"SplitBatchCommands_C",
    	"UseTransactionFlagsOnly_C",
    	"RowAndColumnOptimizedFormat_C",
    	"IgnoreUnknownParts_C",
    	"TableOutputParameterMetadataSupport_C",
    	"DataFormatVersion2_C",
    	"ItabParameter",
    	"DescribeTableOutputParameter",
    	"ColumnarResultSet",
    	"unkown",
    	"ClientInfoNullValueSupported"
    };

//------------------------------------------------------------------------------
//  Topology information

    public static final int TopologyInformation_HostName_C          = 1;
    /**
     * Topology codes run 1 to 12 without gaps.
     */
    public static final int TopologyInformation_HostPortNumber_C    = 2;
    public static final int TopologyInformation_TenatName_C       	= 3;
    public static final int TopologyInformation_LoadFactor_C       	= 4;
    public static final int TopologyInformation_VolumeID_C 			= 5;
    public static final int TopologyInformation_IsMaster_C 			= 6;
    public static final int TopologyInformation_IsCurrentSession_C  = 7;
    public static final int TopologyInformation_ServiceType  		= 8;
    public static final int TopologyInformation_NetworkDomain  		= 9; 
    public static final int TopologyInformation_IsStandby		  	= 10; 
    public static final int TopologyInformation_AllIpAdresses   = 11;
    public static final int TopologyInformation_AllHostNames    = 12;

    /**
     * Indexed by topology code, with an empty slot 0. The 13 entries cover codes 1–12 exactly; for
     * example code 6 gives "IsMaster". A code of 13 or more from the server would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final String[] TopologyInformation_String = {
	   	"",
	   	"HostName",
	   	"HostPortNumber",
	   	"TenatName",
	   	"LoadFactor",
	   	"VolumeID",
	   	"IsMaster",
	   	"IsCurrentSession",
	   	"ServiceType",
	   	"NetworkDomain",
	   	"IsStandby",
	   	"AllIpAddresses",
	   	"AllHostnames",
	};

    //  ServiceType
    //
    public static final int ServiceType_Other                = 0;
	/**
	 * Service types start at 0, unlike most code groups here, and have no name table.
	 */
	public static final int ServiceType_NameServer           = 1;
	public static final int ServiceType_Preprocessor         = 2;
	public static final int ServiceType_IndexServer          = 3;
	public static final int ServiceType_StatisticsServer     = 4;
	public static final int ServiceType_XSEngine             = 5;

//--------------------------------------------------------------------------
//  Data format version
//
	public static final int DataFormatVersion_Level0_C  = 0; 
	/**
	 * Only levels 0, 1, 3 and 4 are defined here; there is no level 2 constant.
	 */
	public static final int DataFormatVersion_Level1_C  = 1;
	public static final int DataFormatVersion_Level3_C  = 3;
	public static final int DataFormatVersion_Level4_C  = 4;

//--------------------------------------------------------------------------
//  Hana Distribution Mode
//
	public static final int ClientDistributionMode_DISTRIBUTION_OFF                  = 0;
	/**
	 * Distribution modes run 0–3, with 0 meaning off.
	 */
	public static final int ClientDistributionMode_DISTRIBUTION_CONNECTION           = 1;
	public static final int ClientDistributionMode_DISTRIBUTION_STATEMENT_ONLY       = 2;
	public static final int ClientDistributionMode_DISTRIBUTION_STATEMENT_CONNECTION = 3;

//------------------------------------------------------------------------------
//  StatementContext

//  StatementContext Options (StatementContext.ArgumentCount)
	public static final int StatementContext_StatementSequenceInfo  =  1;
	/**
	 * Statement context option codes, read from the part's argument count field.
	 */
	public static final int StatementContext_ServerExecutionTime    =  2;

//--------------------------------------------------------------------------
//  Session Context infos
//
	public static final int SessionContext_PrimaryConnectionID                      =  1;
	/**
	 * Session context codes run 1 to 6.
	 */
	public static final int SessionContext_PrimaryHostName                          =  2;
	public static final int SessionContext_PrimaryHostPortNumber                    =  3;
	public static final int SessionContext_MasterConnectionID                       =  4;
	public static final int SessionContext_MasterHostName                           =  5;
	public static final int SessionContext_MasterHostPortNumber                     =  6;

	/**
	 * Indexed by session context code with an empty slot 0. Slots 7–11 hold "unknown", so codes up
	 * to 11 resolve to a name while 12 or more throws ArrayIndexOutOfBoundsException.
	 */
	public static final String[] SessionContext_String = {
		"",
		"PrimaryConnectionID",
		"PrimaryHostName",
		"PrimaryHostPortNumber",
		"MasterConnectionID",
		"MasterHostName",
		"MasterHostPortNumber",
		"unknown",
		"unknown",
		"unknown",
		"unknown",
		"unknown"
	};

//--------------------------------------------------------------------------
//  Distribution protocol version
	public static final int DistributionProtocolVersion_Base                         =  0;
	/**
	 * Version 1 adds statement sequence number support over the base version 0.
	 */
	public static final int DistributionProtocolVersion_StatementSequenceNumberSupported =  1;  

//--------------------------------------------------------------------------
//  Transaction Flags
//
    public static final int TransactionFlag_RolledBack                               = 0;
    /**
     * Transaction flags start at 0 rather than 1, which is why their name table has no empty
     * leading slot.
     */
    public static final int TransactionFlag_Committed                                = 1;
    public static final int TransactionFlag_NewIsolationLevel                        = 2;
    public static final int TransactionFlag_DDLCommitModeChanged                     = 3;
    public static final int TransactionFlag_WriteTransactionStarted                  = 4;
    public static final int TransactionFlag_NoWriteTransactionStarted                = 5;
    public static final int TransactionFlag_SessionClosingTransactionErrror          = 6;

    /**
     * Indexed directly by flag value, so index 0 is RolledBack. Ten entries cover flags 0–9, with
     * 7–9 as "unknown"; a flag of 10 or more would throw on lookup.
     */
    public static final String[] TransactionFlag_String = {
    	"TransactionFlag_RolledBack",
    	"TransactionFlag_Committed",
    	"TransactionFlag_NewIsolationLeve",
    	"TransactionFlag_DDLCommitModeChanged",
    	"TransactionFlag_WriteTransactionStarted",
    	"TransactionFlag_NoWriteTransactionStarted",
    	"TransactionFlag_SessionClosingTransactionErrror",
    	"unknown",
    	"unknown",
    	"unknown",
    };

//--------------------------------------------------------------------------
//  Profile part
//
    public static final int  Profile_SendTime                                        = 0;
    /**
     * Profile codes 0 and 1 name the send and receive timing entries.
     */
    public static final int  Profile_ReceiveTime                                     = 1;

    /**
     * Unlike the other name tables this array is not static, so it is only reachable through a
     * Packet instance. Its indexes 0 and 1 match Profile_SendTime and Profile_ReceiveTime.
     */
    public final String[] Profile_String = {"Profile_SendTime", "Profile_ReceiveTime"};
}
