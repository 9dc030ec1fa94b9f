package com.garterel.sap.hana.com.sap.db.rte.comm;

import com.garterel.sap.hana.com.sap.db.util.MessageTranslator;

/**
 * Constants for the Runtime Environment and Communication modules.
 */
public class RteC {

    /**
     * *************************************************
     * Protocol ids
     * *************************************************
     */

    public final static int RSQL_RTE_PROT_TCP_C = 3;    // Protocol is tcp

    /**
     * Protocol-IDs
     */
    public final static int RSQL_PORT_OR_INFO_REQUEST_C = 47;
    public final static int RSQL_PORT_REPLY_C = 48;
    public final static int RSQL_INFO_REQUEST_KEEP_ALIVE_C = 49;
    public final static int RSQL_INFO_REQUEST_C = 51;
    public final static int RSQL_INFO_REPLY_C = 52;

    /**
     * Request and reply IDs pair up as a request followed by the next number as its reply, e.g. 61
     * and 62.
     */
    public final static int RSQL_USER_CONN_REQUEST_C = 61;   // Userconn requests
    public final static int RSQL_USER_CONN_REPLY_C = 62;
    public final static int RSQL_USER_DATA_REQUEST_C = 63;
    public final static int RSQL_USER_DATA_REPLY_C = 64;
    // Keep order of cancel/release of CONS!
    public final static int RSQL_USER_CANCEL_REQUEST_C = 65;
    public final static int RSQL_USER_RELEASE_REQUEST_C = 66;

    public final static int RSQL_KERN_CONN_REQUEST_C = 71;   // Kernconn requests
    public final static int RSQL_KERN_CONN_REPLY_C = 72;
    public final static int RSQL_KERN_DATA_REQUEST_C = 73;
    public final static int RSQL_KERN_DATA_REPLY_C = 74;
    public final static int RSQL_KERN_RELEASE_REQUEST_C = 76;

    public final static int RSQL_DUMP_REQUEST_C = 81;

    public final static int RSQL_CTRL_CONN_REQUEST_C = 91;   // Ctrlconn requests
    public final static int RSQL_CTRL_CONN_REPLY_C = 92;
    // Keep order of cancel/release of CONS!
    public final static int RSQL_CTRL_CANCEL_REQUEST_C = 93;



    /**
     * Errornumbers for the Communication to the Kernel.
     */
    public final static int RSQL_NORMAL_C = 0;

    /** OK */
    public final static int SQLOK_C = 0;
    /** Connection down, session released */
    public final static int SQLNOTOK_C = 1;
    /** Task limit reached, no new task can be started */
    public final static int SQLTASKLIMIT_C = 2;
    /** Time out for User or Talk session or for asynchronous action */
    public final static int SQLTIMEOUT_C = 3;
    /**
     * Connection to the Kernel is not possible
     */
    public final static int SQLCRASH_C = 4;
    /** The Kernel has to restart !!! */
    public final static int SQLSTART_REQUIRED_C = 5;
    /** For application if shutdown is requested */
    public final static int SQLSHUTDOWN_C = 6;
    /**
     * Connection lost, session set to stop
     */
    public final static int SQLSEND_LINE_DOWN_C = 7;
    /**
     * Connection broken, while waiting for replies
     */
    public final static int SQLRECEIVE_LINE_DOWN_C = 8;
    /**
     * Packet limit reached, no new packet can be transferred for this database during the same transaction session
     */
    public final static int SQLPACKETLIMIT_C = 9;
    /**
     * Released
     */
    public final static int SQLRELEASED_C = 10;
    /** Communication with given timeout not possible */
    public final static int SQLWOULDBLOCK_C = 11;

    /**
     * The Kernel does not know the requested packet (e.g. when changing protocols [not supported]).
     */
    public final static int SQLUNKNOWN_REQUEST_C = 12;

    /** Server or database not known */
    public final static int SQLSERVER_OR_DB_UNKNOWN_C = 13;

    /**
     * Unknown request.
     */
    public final static int REQUEST_UNKNOWN_C = SQLSERVER_OR_DB_UNKNOWN_C + 1;


    /**
     * Indexed by the SQLxyz_C codes 0 through REQUEST_UNKNOWN_C (14), so it has 15 entries.
     * communicationErrorKeys and CommunicationErrorCodeMap_C follow the same order and length, and
     * a new code needs an entry in all three.
     */
    public final static String[] CommunicationErrors_C = {
            "OK",
            "Connection down, session released",
            "Tasklimit",
            "Timeout",
            "Crash",
            "Restart required",
            "Shutdown",
            "Send line down",
            "Receive line down",
            "Packet limit",
            "Released",
            "Would block",
            "Unknown Request",
            "Server or DB unknown",
            "Request unknown"
    };


    /**
     * Localization of CommunicationErrors_C.
     */
    public final static String[] communicationErrorKeys = {
            "commerror.ok",
            "commerror.connectiondown",
            "commerror.tasklimit",
            "commerror.timeout",
            "commerror.crash",
            "commerror.restartrequired",
            "commerror.shutdown",
            "commerror.sendlinedown",
            "commerror.recvlinedown",
            "commerror.packetlimit",
            "commerror.released",
            "commerror.wouldblock",
            "commerror.unknownrequest",
            "commerror.serverdbunknown",
            "commerror.requestunknown"
    };

    /**
     * Maps RteC.SQLxyz_C to JDBC/SQL codes.
     */
    public final static int[] CommunicationErrorCodeMap_C = {
            -708, // SQLOK_C -> INTERNAL_ERROR. This is because the kernel should never
            // return this code.
            -807, // SQLNOTOK_C -> INVALID_HANDLE
            -9807, // SQLTASKLIMIT_C -> UPDATE_FAILED
            700, // SQLTIMEOUT_C -> SERVER_TIMEOUT
            800, // SQLCRASH_C -> SERVER_DOWN
            -813, // SQLSTART_REQUIRED_C -> SERVER_DOWN
            -708, // SQLSHUTDOWN_C -> INTERNAL_ERROR
            -708, // SQLSEND_LINE_DOWN_C -> INTERNAL_ERROR
            -708, // SQLRECEIVE_LINE_DOWN_C -> INTERNAL_ERROR
            -708, // SQLPACKETLIMIT_C -> INTERNAL_ERROR
            -807, // SQLRELEASED_C -> INVALID_HANDLE
            -708, // SQLWOULDBLOCK_C -> INTERNAL_ERROR
            -708, // SQLUNKNOWN_REQUEST_C -> INTERNAL_ERROR
            -709, // SQLSERVER_OR_DB_UNKNOWN_C -> SERVER_NODE_UNKNOWN
            -709 // REQUEST_UNKNOWN_C -> SERVER_NODE_UNKNOWN
    };

    /**
     * Get a localized error message for the given Kernel error code RteC.SQLxyz_C.<br>
     * If there are error codes unknown to the driver (this might happen with new versions of the kernel), a valid, but
     * not yet localized error message is returned.
     *
     * @param rteRC Error code as sent by the kernel
     * @return The error message
     */
    static String getCommunicationError(int rteRC) {
        // #Rest# uses the Message Translator to keep all localization inside the
        // Translator class
        String result;
        // Negative or too-large codes, for example 15 from a newer kernel, fall back to the
        // generic "commerror" key with the number as its argument instead of indexing past the
        // array.
        if (rteRC < 0 || rteRC >= communicationErrorKeys.length) {
            // If the kernel returns an unknown error code, we use the known
            // Driver-side error message and add the real kernel error number.
            result = MessageTranslator.translate("commerror", Integer.toString(rteRC));
        } else {
            // The code is used directly as the index, which works only while the keys stay in code
            // order.
            result = MessageTranslator.translate(communicationErrorKeys[rteRC]);
        }
        return result;
    } // endproc getCommunicationError


    /**
     * Get the JDBC/SQL error code for the given RteC.SQLxyz_C<br>
     *
     * @param rteRC
     * @return The JDBC/SQL error code
     */
    static int getCommunicationErrorMapCode(int rteRC) {
        int result;
        // Out-of-range codes map to -708, the same value SQLOK_C and most line errors get, so no
        // code causes an index exception.
        if (rteRC < 0 || rteRC >= CommunicationErrorCodeMap_C.length) {
            // use the JDBC code for errors which are unknown to the driver
            // e.g. if the kernel produces a new error code.
            result = -708; /*INTERNAL_ERROR*/
        } else {
            result = CommunicationErrorCodeMap_C[rteRC];
        }
        return result;
    }


    /* different serviceTypes of the RTEConnection */
    public final static int SQL_USER_C = 0;
    public final static int SQL_ASYNC_USER_C = 1;
    public final static int SQL_UTILITY_C = 2;
    public final static int SQL_DISTRIBUTION_C = 3;
    public final static int SQL_DBM_C = 4;
    public final static int SQL_EVENT_C = 5;
    public final static int SQL_STREAM_C = 6;
    public final static int SQL_PING_C = 7;
    public final static int SQL_LVCUSER_C = 8;
    public final static int SQL_OLTPUSER_C = 9;
    public final static int SQL_CONSOLE_C = 10;

    /* Header OFFSETS */
    public final static int Header_ActSendLen_O = 0;
    /**
     * Each header offset is the previous offset plus that field's width: ProtocolID at 4,
     * MessClass 5, RTEFlags 6, ResidualPackets 7, SenderRef 8, ReceiverRef 12, RTEReturnCode 16,
     * Filler 18, MaxSendLen 20. Widening one field shifts every later offset.
     */
    public final static int Header_ProtocolID_O = Header_ActSendLen_O + 4;
    public final static int Header_MessClass_O = Header_ProtocolID_O + 1;
    public final static int Header_RTEFlags_O = Header_MessClass_O + 1;
    public final static int Header_ResidualPackets_O = Header_RTEFlags_O + 1;
    public final static int Header_SenderRef_O = Header_ResidualPackets_O + 1;
    public final static int Header_ReceiverRef_O = Header_SenderRef_O + 4;
    public final static int Header_RTEReturnCode_O = Header_ReceiverRef_O + 4;
    public final static int Header_Filler_O = Header_RTEReturnCode_O + 2;
    public final static int Header_MaxSendLen_O = Header_Filler_O + 2;
    /**
     * End of the header: 20 + 4 = 24 bytes.
     */
    public final static int Header_END_O_C1 = Header_MaxSendLen_O + 4;

    /* Connect OP variables offsets type of last replay */
    public final static int Connect_sMessCode_O = 0;
    /**
     * Connect offsets up to Filler2 are fixed literals: a 2-byte message code, a 2-byte length,
     * then four single bytes.
     */
    public final static int Connect_ConnectLength_O = 2;
    public final static int Connect_ServiceType_O = 4;
    public final static int Connect_OSType_O = 5;
    public final static int Connect_Filler1_O = 6;
    public final static int Connect_Filler2_O = 7;

    public final static int Connect_MaxSegmentSize_O = 8;     // ulMaxSegmentSize_C  ?
    /**
     * From here offsets are derived: MaxDataLen 12, PacketSize 16, MinReplySize 20,
     * ReceiverServerDB 24.
     */
    public final static int Connect_MaxDataLen_O = (Connect_MaxSegmentSize_O + 4);  //  ulMaxDataLen_C
    public final static int Connect_PacketSize_O = (Connect_MaxDataLen_O + 4);
    public final static int Connect_MinReplySize_O = (Connect_PacketSize_O + 4);

    public final static int Connect_ReceiverServerDB_O = (Connect_MinReplySize_O + 4);
    /**
     * Each server DB name takes Connect_Dbname_Size_C (8) bytes, so SenderServerDB is at 32 and
     * the variable part starts at 40.
     */
    public final static int Connect_SenderServerDB_O = (Connect_ReceiverServerDB_O + 8);

    public final static int Connect_VarPart_O = (Connect_SenderServerDB_O + 8);
    /**
     * A literal, not derived from the offsets above, so it does not move when they change.
     */
    public final static int Connect_END_O_C = 8236;

    public final static int Connect_Dbname_Size_C = 8;
    public final static int Connect_MinSize_C = 64;

    /* description of Connect - Argument IDs   (range 40-8192)                */
    public final static int ARGID_PORT_NO_C = 80;      /* 'P' length = 1 */
    /**
     * Each argument ID equals the ASCII code of the character in its comment, e.g. 80 is 'P' and
     * 62 is '>'.
     */
    public final static int ARGID_REM_PID_C = 73;      /* 'I' length = 4 */
    public final static int ARGID_ACKNOWLEDGE_C = 82;      /* 'R' length = 4 */
    public final static int ARGID_NODE_C = 62;      /* '>' */
    public final static int ARGID_DBROOT_C = 100;   /* 'd' */
    public final static int ARGID_SERVERPGM_C = 112;   /* 'p' */
    public final static int ARGID_AUTH_ALLOW_C = 97;   /* 'a' */
    public final static int ARGID_OMIT_REPLY_PART_C = 114;   /* 'r' */
    public final static int ARGID_SENDER_SERVERDB_C = 87;   /* 'W' */
    public final static int ARGID_RECEIVER_SERVERDB_C = 88;   /* 'X' */
    public final static int ARGID_ALLOW_LARGE_DBM_PACKETS_C = 89;   /* 'Y' */


    /**
     * Constants for the C++ class MsgSwapper.
     */
    public static final int asciiClient_C = 0;
    public static final int ebcdicClient_C = 1;

    public static final int unicodeSwapClient_C = 19;
    public static final int unicodeClient_C = 20; // equivalent UCS-2
    public static final int unicodeNativeClient_C = 21;
    public static final int utf8Client_C = 22;

    /**
     * Swap kinds start at 1, not 0, unlike the client encodings above.
     */
    public static final int notSwapped_C = 1; // The same swapping byteorder as of the Kernel;
    public static final int fullSwapped_C = 2;
    public static final int halfSwapped_C = 3;
    public static final int RSQL_WIN32_C = 13;
    /**
     * Shares the value 13 with RSQL_WIN32_C, so the two cannot be told apart by value.
     */
    public static final int RSQL_JAVA_C = RSQL_WIN32_C;


    /***********************************************************************************************/

    /**
     * Default port
     */
    public final static int defaultPort_C = 30015;



}
