/*
 * Builds request packets for the database wire protocol inside one StructuredMem buffer: a packet
 * header, then segments, each holding parts. The init methods reset the buffer and open a command
 * segment, and the add/new part methods append parts to whichever segment is open. At most one
 * segment and one part are open at a time, tracked by segmOffs and partOffs (-1 when closed)
 * together with running lengths and argument counts. Opening a part closes the previous part and
 * opening a segment closes the current segment. closePacket must be called last so the segment and
 * packet length fields in the headers get written. Drop-statement, close-cursor and command
 * requests can be batched into several segments while buffer space and the segment limit allow.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.packet;

import com.garterel.sap.hana.com.sap.db.comunication.protocol.Packet;
import com.garterel.sap.hana.com.sap.db.jdbc.Cursor;
import com.garterel.sap.hana.com.sap.db.jdbc.Driver;
import com.garterel.sap.hana.com.sap.db.jdbc.Parseinfo;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.topology.Location;
import com.garterel.sap.hana.com.sap.db.rte.comm.JdbcCommunication;
import com.garterel.sap.hana.com.sap.db.util.FullswapMem;
import com.garterel.sap.hana.com.sap.db.util.StringUtil;
import com.garterel.sap.hana.com.sap.db.util.StructuredMem;
import com.garterel.sap.hana.com.sap.db.vsp001.CmdMessType;
import com.garterel.sap.hana.com.sap.db.vsp001.Part;
import com.garterel.sap.hana.com.sap.db.vsp001.PartKind;
import com.garterel.sap.hana.com.sap.db.vsp001.SegmKind;
import com.garterel.sap.hana.com.sap.db.vsp001.Segment;

import java.io.PrintStream;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;

/**
 * Writes request data directly into the inherited mem buffer. Offsets are absolute positions in
 * that buffer, except the segment and part offset fields written into headers, which are relative
 * to Packet.PacketHeaderEND_O.
 */
public class RequestPacket extends SQLPacket {
  /**
   * Absolute offset just past the last closed segment, where the next segment starts; it includes
   * the packet header.
   */
  private int packetLength;
  private int packetSegments;
  private int segmLength;
  /**
   * Upper bound on segments for the batching methods; resetPacket restores it to
   * defaultmaxNumberOfSegm_C.
   */
  private int maxNumberOfSegm=6;
  private int segmParts;
  protected int partLength;
  private int partArguments;
  /**
   * Bytes held back for the server reply, increased by newSegment for every segment opened and
   * subtracted in every free-space check.
   */
  private int replyReserve;
  public boolean inUse=false;

  public static final boolean reset_C = true;
  public static final boolean append_C = false;
  public static final int resultCountSize_C = 6;
  public static final int defaultmaxNumberOfSegm_C = 6;
  public static final int reserveFor2ndSegment_C = 8192;
  public static final int reserveForReply_C = 208;

  /**
   * Pending part set by addAdditionalPart and written by initSegment into the next segment; null
   * means nothing is pending.
   */
  private byte[] additionalPartData = null;
  private int additionalPartKind = 0;
  private int additionalPartArgCnt = 0;

  /**
   * A null buffer skips initPacket. The segment and part counters keep their Java defaults of 0,
   * not the -1 markers, until an init method calls resetPacket.
   */
  public RequestPacket(StructuredMem rawPacket) {
    super(rawPacket);
    if (rawPacket != null) {
      initPacket();
    }
  }

  /**
   * Registers an additional part that is added to the next segment
   * created by newSegment. The stored part is cleared once it has been added.
   * @param partKind Part Kind
   * @param part     Data of the added part
   * @param argCnt   ArgumentCount (numberofrows)
   * @throws SQLException if an additional part is already set
   */
  public void addAdditionalPart(int partKind,byte[] part,int argCnt) throws SQLException {
	  // Only one pending part is held. A second registration before a segment has consumed the
	  // first one is rejected instead of overwriting it.
	  if (additionalPartData!=null) {
		  // only one is possible
		  throw SQLExceptionSapDB.generateSQLException(
		          "error.internal.InternalError", "More than one additional Part isn't allowed."); 
	  }
	  // The array reference is stored as given, so the caller must not change its contents before
	  // the next segment is created.
	  additionalPartData = part;
	  additionalPartArgCnt = argCnt;
	  additionalPartKind = partKind;
  }
  
  /**
   * Writes at the current end of the open part and grows partLength, so consecutive calls append.
   * A part must be open, because dataPos depends on partOffs.
   */
  public void addBytes(byte[] bytes) {
    mem.putBytes(bytes, dataPos());
    partLength += bytes.length;
  }

  /**
   * A null cursor adds no part at all, so the caller gets a request without a ResultSetID part.
   */
  public void addCursorPart(Cursor cursorName) {
    if ( (cursorName == null) ) {
      return;
    }
    newPart(PartKind.ResultSetID_C);
    addBytes(cursorName.getCursorID());
    ++partArguments;
    closePart();
  }

  /**
   * Error part layout, relative to the data start: code at 0, position at 4, text length at 8,
   * level at 12, SQL state at 13, text at 18. An empty or null text writes nothing and leaves the
   * segment kind unchanged.
   */
  public void addErrorPart(int errorCode, int errorPosition, int errorLevel, String sqlState, String errortext) throws
      SQLException {
    if ( (errortext == null) || (errortext.length() == 0)) {
      return;
    }
    // Retypes the open segment as an error segment, so a segment must already be open (segmOffs
    // not -1).
    mem.putInt1(SegmKind.Error_C, segmOffs + Segment.SegmKind_O);
    newPart(PartKind.Error_C);
    int dataPos = dataPos();
    mem.putInt4(errorCode, dataPos);
    mem.putInt4(errorPosition, dataPos + 4);
    mem.putInt1(errorLevel, dataPos + 12);
    mem.putString(sqlState, dataPos + 13);
    // The text length is only known after putString returns the byte count, so the length field at
    // offset 8 is filled in afterwards. For example, a 5-byte text gives partLength += 23.
    int errortextLength = mem.putString(errortext, dataPos + 18);
    mem.putInt4(errortextLength, dataPos + 8);
    partLength += (18 + errortextLength);
    ++partArguments;
    closePart();
  }

  /**
   * A null parse ID fails before any part is opened, so the packet keeps its earlier state.
   */
  public void addStatementIDPart(byte[] parseID) throws SQLException {
    if (parseID == null) {
      throw SQLExceptionSapDB.generateSQLException("error.internal.invalidParseid");
    }
    newPart(PartKind.StatementID);
    addBytes(parseID);
    partArguments = 1;
    closePart();
  }

  /**
   * Adds a zero marker byte before the raw bytes, so the part grows by bytes.length + 1.
   */
  public void addDataBytes(byte[] bytes) {
    mem.putInt1(0, dataPos());
    mem.putBytes(bytes, dataPos() + 1);
    partLength += (bytes.length + 1);
  }

  /**
   * Prefixes the string with marker byte 32; the part grows by the encoded length plus one.
   */
  public void addDataString(String data) throws SQLException {
    mem.putInt1(32, dataPos());
    partLength += (mem.putString(data, dataPos() + 1) + 1);
  }

  /**
   * Writes a length-prefixed CESU-8 value. The length indicator takes one byte for short values,
   * or an indicator byte plus a 2-byte or 4-byte length. null writes only the null indicator byte.
   */
  public void addVariableDataString(String dataStr) throws SQLException {
    int pos = dataPos();
    if (dataStr == null) {
      mem.putInt1(Packet.DataLengthIndicator_NullValue, pos);
      partLength += 1;
      return;
    }
    byte[] data = StringUtil.bytes_cesu8(dataStr);
    int byteLen = data.length;
    // Tiers are picked by encoded byte length, not character count, because non-ASCII characters
    // expand under CESU-8.
    if (byteLen <= Packet.DataLengthIndicator_Max1ByteLength) {
      mem.putInt1(byteLen, pos);
      mem.putBytes(data, pos + 1);
      partLength += (byteLen + 1);
    } else if (byteLen <= Packet.DataLengthIndicator_Max2ByteLength) {
      mem.putInt1(Packet.DataLengthIndicator_2ByteLength, pos);
      mem.putInt2(byteLen, pos + 1);
      mem.putBytes(data, pos + 3);
      partLength += (byteLen + 3);
    } else {
      mem.putInt1(Packet.DataLengthIndicator_4ByteLength, pos);
      mem.putInt4(byteLen, pos + 1);
      mem.putBytes(data, pos + 5);
      partLength += (byteLen + 5);
    }
  }

  /**
   * The part is left open with one argument; it is closed by the next newPart or closeSegment.
   */
  public void addRowsAffectedPart(int count) {
    newPart(PartKind.RowsAffected_C);
    mem.putInt4(count, dataPos());
    partLength += 4;
    ++partArguments;
  }

  public void addFetchSizePart(int count) {
    newPart(PartKind.FetchSize_C);
    mem.putInt4(count, dataPos());
    partLength += 4;
    ++partArguments;
  }

  /**
   * Writes -1 as the count, instead of a real number, in a RowsAffected part.
   */
  public void addUndefRowsAffected() {
    newPart(PartKind.RowsAffected_C);
    mem.putInt4(-1, dataPos());
    partLength += 4;
    ++partArguments;
  }

  /**
   * Builds a session-context options block in its own FullswapMem buffer, not in this packet, and
   * returns its bytes. A null session contributes the host name "unknown", connection ID 0 and
   * port 0.
   */
  public byte[] createSessionContextPart(JdbcCommunication primarySession,JdbcCommunication masterSession)  throws SQLException {
	  int primaryConnectionID;
	  String primaryHostName;
	  int primaryPortNumber;
	  if(primarySession!=null) {
		  Location loc = primarySession.getLocation();
		  primaryConnectionID = primarySession.getConnectionID();
		  primaryHostName=loc.getPrimaryHostName();
	      primaryPortNumber=loc.getPortNumber();
	  } else {
		  primaryHostName = "unknown";
		  primaryConnectionID=0;
		  primaryPortNumber=0;
	  }
	  
	  int masterConnectionID;
	  String masterHostName;
	  int masterPortNumber;
	  if(masterSession!=null) {
		  Location loc = masterSession.getLocation();
		  masterConnectionID = masterSession.getConnectionID();
		  masterHostName=loc.getPrimaryHostName();
	      masterPortNumber=loc.getPortNumber();
	  } else {
		  // will be used when masterSession=null 
		  masterHostName = "unknown";
		  masterConnectionID=0;
		  masterPortNumber=0;
	  }

      // Sizes the scratch buffer from the two host name lengths plus fixed overhead for the six
      // options. Only the first opt.extent bytes are returned.
      OptionsPart opt = new OptionsPart(new FullswapMem(new byte[16+primaryHostName.length()+6+4+6+masterHostName.length()]),0);
      opt.addIntOption(Packet.SessionContext_PrimaryConnectionID,primaryConnectionID);
      opt.addStringOption(Packet.SessionContext_PrimaryHostName, primaryHostName);
      opt.addIntOption(Packet.SessionContext_PrimaryHostPortNumber, primaryPortNumber);
      opt.addIntOption(Packet.SessionContext_MasterConnectionID, masterConnectionID);
      opt.addStringOption(Packet.SessionContext_MasterHostName, masterHostName);
      opt.addIntOption(Packet.SessionContext_MasterHostPortNumber, masterPortNumber);
      return opt.getBytes(0,opt.extent);
  }
  /**
   * Adds the encoded string without any prefix byte; partLength grows by the number of bytes
   * putString reports.
   */
  public void addString(String data) throws SQLException {
    partLength += mem.putString(data, dataPos());
  }

  /**
   * Closes any open part and segment first, so the final packetLength is known. Then writes the
   * variable-part length (everything after the header) and the segment count into the packet
   * header.
   */
  public void closePacket() {
    closeSegment();
    mem.putInt4(packetLength - Packet.PacketHeaderEND_O, Packet.VarpartLength_O);
    mem.putInt2(packetSegments, Packet.NumberOfSegments_O);
  }
  private void closePart() {
    closePart(partLength, this.partArguments);
  }
  /**
   * Fills the part header's buffer length and argument count, then grows the segment by the part's
   * aligned size. The -1 markers after this make repeated calls no-ops until initPart opens
   * another part.
   */
  void closePart(int extent, int arguments) {
    if (partOffs == -1) {
      return;
    }
    mem.putInt4(extent, partOffs + Part.BufLen_O);
    mem.putInt2(arguments, partOffs + Part.ArgCount_O);
    // Segment length grows by the aligned sum of the part header and the data. Parts are
    // contiguous, so the next part's offset depends on this rounding.
    segmLength += (aligned(Part.Data_O + extent));
    partOffs = -1;
    partLength = -1;
    this.partArguments = -1;
  }

  /**
   * Writes the final length and part count of the open segment and moves packetLength past it, so
   * the next segment starts there. Does nothing when no segment is open.
   */
  private void closeSegment() {
    if (segmOffs == -1) {
      return;
    }
    closePart();
    mem.putInt4(segmLength, segmOffs + Segment.Len_O);
    mem.putInt2(segmParts, segmOffs + Segment.NoOfParts_O);
    packetLength += segmLength;
    segmOffs = -1;
    segmLength = -1;
    segmParts = -1;
  }

  /**
   * Absolute position of the next free data byte in the open part: part start + header size +
   * bytes written so far.
   */
  protected int dataPos() {
    return Part.Data_O + partOffs + partLength;
  }

  public int getDataPartOffset() {
    return Part.Data_O + partOffs;
  }

  /**
   * Drops a parse id by adding a new segment with a parse id part
   * holding the given parse id.
   *
   * @param pid ParseID which have to be removed
   * @param reset Clears the packet
   * @return true if drop parse id part is added, false if it didn't fit anymore in
   */
  public boolean dropPid(byte[] pid, boolean reset) {
    // With reset the drop segment becomes the only content, and no space check is made.
    if (reset) {
      resetPacket();
    }
    else {
      if (segmOffs != -1) {
        closeSegment();
      }
      // Free-space check before opening another segment: size - packetLength - replyReserve - 312
      // (208 reply reserve plus fixed overheads). A result of 0 or less, or reaching
      // maxNumberOfSegm, returns false with the earlier segments already closed.
      int remainingSpace = size() - packetLength - 24 - 16 - replyReserve
          - reserveForReply_C - 12 - 24 - 16 - 12;
      if (remainingSpace <= 0 || packetSegments >= maxNumberOfSegm) {
    	return false;
      }
    }
    // Opens a DropStatementID segment whose StatementID part stays open, so further IDs can be
    // appended with dropPidAddtoParsidPart.
    newSegment(CmdMessType.DropStatementID_C, false, false, 1004, 2, null);
    newPart(PartKind.StatementID);
    partArguments = 1;
    addBytes(pid);
    return true;
  }

  /**
   * Appends one more ID to the part opened by dropPid, counting it as another argument. Free space
   * also deducts the current partLength and fixed overhead totalling 260 bytes.
   */
  public boolean dropPidAddtoParsidPart(byte[] pid){
    int remainingSpace = size() - packetLength - 24 - 16 - replyReserve
          - reserveForReply_C - partLength - 12;
    if (remainingSpace <= 0) {
    	  return false;
    }
    addBytes(pid);
    partArguments+=1;
    return true;
  }

  /**
   * Creates dropCursor segment followed by createCursor part and adds first cursor
   * @param cursor cursor to be removed
   *@param reset Clears the packet
   * @return true if drop cursor part is added, false if it didn't fit anymore in
   */
  public boolean initdropCursorPart(Cursor cursor, boolean reset) {
    // Same flow as dropPid, but for a CloseResultSet segment with an open ResultSetID part holding
    // the first cursor ID.
    if (reset) {
      resetPacket();
    }
    else {
      if (segmOffs != -1) {
        closeSegment();
      }
      int remainingSpace = size() - packetLength - 24 - 16 - replyReserve
            - reserveForReply_C - 12 - 24 - 16 - 12;
      if (remainingSpace <= 0 || packetSegments >= maxNumberOfSegm) {
    	return false;
      }
    }
    newSegment(CmdMessType.CloseResultSet_C, false, false, 1004, 2, null);
    newPart(PartKind.ResultSetID_C);
    partArguments = 1;
    addBytes(cursor.getCursorID());
    return true;
  }
  /**
   * Adds cursor drop id to a part
   * @param cursor cursor to be dropped
   * @return true if the cursor id is added, false if it didn't fit anymore in
   */
  public boolean addCursorToDropCursorPart(Cursor cursor){
    int remainingSpace = size() - packetLength - 24 - 16 - replyReserve
          - reserveForReply_C - partLength - 12;
    if (remainingSpace <= 0) {
    	return false;
    }
    addBytes(cursor.getCursorID());
    partArguments+=1;
    return true;
  }

  /**
   * Prints the segment header fields, then walks its parts one after another, moving by the size
   * each dumpPart call returns. Returns the segment length so the caller can move to the next
   * segment.
   */
  int dumpSegment(PrintStream stream, int maxBuf, int segmPos) {
    stream.println("   <SEGMENT ");
    stream.println("    type=\"REQUEST\"");
    stream.println("    index=" + '"' + getInt2(segmPos + Segment.OwnIndex_O) + '"');
    stream.println("    offset=" + '"' +
                   getInt4(segmPos + Segment.Offs_O) + '"');
    stream.println("    length=" + '"' +
                   getInt4(segmPos + Segment.Len_O) + '"');
    stream.println("    number_of_parts=" + '"' +
                   getInt2(segmPos + Segment.NoOfParts_O) + '"');
    StringUtil.fprintfs(stream, "    <! Detailed info skipped >\n", new Object[0]);
    int partCount = getInt2(segmPos + Segment.NoOfParts_O);
    int pos = segmPos + Segment.Part_O;
    for (int i = 0; i < partCount; ++i) {
      pos += dumpPart(stream, maxBuf, pos);
    }
    stream.println("   </SEGMENT> ");
    return getInt4(segmPos + Segment.Len_O);
  }

  public void incrPartArguments() {
    ++partArguments;
  }

  public void incrPartArguments(int count) {
    partArguments += count;
  }

  /**
   * Each of these init methods resets the packet and opens one segment of the given message type
   * with no further parts beyond the statement context and any pending additional part.
   */
  public void initHello(byte[] statementcontext) {
    resetPacket();
    newSegment(CmdMessType.Ping_C, false, false, 1004, 2, statementcontext);
  }

  public void initDisconnect() {
    resetPacket();
    newSegment(CmdMessType.Disconnect_C, false, false, 1004, 2, null);
  }

  /**
   * The commit options part is added only when holding cursors is requested; otherwise the segment
   * carries no options part.
   */
  public void initCommit(boolean holdCursorOverCommit, byte[] statementcontext) throws SQLException  {
    resetPacket();
    newSegment(CmdMessType.Commit_C, false, false, 1004, 2, statementcontext);
    if (holdCursorOverCommit) {
    	OptionsPart opt = addOptionsPart(PartKind.CommitOptions_C);
	    opt.addBoolOption(Packet.CommitOption_HoldCursorOverCommit_C, holdCursorOverCommit);
	    opt.close();
    }
  }
  public void initRollback(byte[] statementcontext) throws SQLException  {
    resetPacket();
    newSegment(CmdMessType.Rollback_C, false, false, 1004, 2,statementcontext);
  }

  public void initStartDistributedTransaction(byte[] statementcontext) throws SQLException{
      resetPacket();
      newSegment(CmdMessType.XA_Start,false,false,1004,2,statementcontext);
  }
  /**
   * The transaction ID part is left open with one argument, so more bytes could still be added
   * before closePacket.
   */
  public void initJoinDistributedTransaction(byte[] transID,byte[] statementcontext) throws SQLException{
      resetPacket();
      newSegment(CmdMessType.XA_Join,false,false,1004,2,statementcontext);
      newPart(PartKind.TransactionID_C);
      partArguments=1;
      addBytes(transID);
  }
  public void initDbs(boolean autocommit, int scrollableCursor,int holdCursorOverCommit, byte[] statementcontext) {
    initDbs(true, autocommit, scrollableCursor, holdCursorOverCommit, statementcontext);
  }
  /**
   * Opens a Dbs segment with an open Command part counted as one argument; the command text itself
   * is added by the caller, as in initDbsCommand.
   */
  public void initDbs(boolean reset, boolean autocommit, int scrollableCursor,int resultSetHoldability, byte[] statementcontext) {
    if (reset) {
      resetPacket();
    }
    newSegment(CmdMessType.Dbs_C, autocommit, false, scrollableCursor, resultSetHoldability, statementcontext);
    newPart(PartKind.Command_C);
    partArguments = 1;
  }
  public void initDbsCommand(boolean autocommit, String cmd, int scrollableCursor,int holdCursorOverCommit, byte[] statementcontext) 
  	throws SQLException {
    initDbsCommand(cmd,true,autocommit,scrollableCursor,holdCursorOverCommit,statementcontext);
  }
  public void initDbsCommandThrowSQLExc(boolean autocommit, String cmd, int scrollableCursor,int holdCursorOverCommit, byte[] statementcontext) 
	throws SQLException {
	    initDbsCommand(cmd,true,autocommit,scrollableCursor,holdCursorOverCommit,statementcontext);
	  }
  /**
   * Creates a new segment packet containing a single command
   * @param cmd SQL Statement
   * @param reset if true packet is cleared before the new command is set, if false command is appended to packet
   * @return true if the command fits into the segment, false otherwise;
   * @throws SQLException if the command cannot be written
   */
  

public boolean initDbsCommand(String cmd,boolean reset,boolean autocommit, int scrollableCursor,int resultSetHoldability, byte[] statementcontext)
                             throws SQLException {
    // When appending, the open segment is closed first so packetLength is current. The check
    // compares free space minus a 248-byte overhead with the command's character count.
    if (!reset) {
      //check if command fits into the next segment
      closeSegment();
      int remainingSpace = size() - packetLength - 24 - 16 -
          replyReserve - reserveForReply_C;
      // On false the previous segment is already closed, and no new segment has been started.
      if (remainingSpace < cmd.length() || packetSegments >= maxNumberOfSegm) {
        return false;
      }
    }
    initDbs(reset, autocommit, scrollableCursor,resultSetHoldability, statementcontext);
    addString(cmd);
    partArguments = 1;
    return true;
  }

  /**
   * Throws from addStatementIDPart when the parse ID bytes are null, after the segment has been
   * opened.
   */
  public void initExecute(Parseinfo.ParseID parseID, boolean autocommit, int scrollableCursor,int resultsetHoldability, byte[] statementcontext) throws SQLException {
    resetPacket();
    newSegment(CmdMessType.Execute_C, autocommit, false, scrollableCursor,resultsetHoldability, statementcontext);
    addStatementIDPart(parseID.parseID);
  }

 /**
  * Returns a fixed-layout data view positioned at the data start of the open ReadLOBRequest part,
  * through which the caller fills the request.
  */
 public DataPart initReadLOB(boolean autocommit, byte[] statementcontext) throws SQLException {
     resetPacket();
     newSegment(CmdMessType.ReadLOB_C, autocommit, false, 1004, 2,statementcontext);
     newPart(PartKind.ReadLOBRequest_C);
     int partDataOffs = partOffs + Part.Data_O;
     return new DataPartFixed(getPointer(partDataOffs), this);
 }
  /**
   * Records the buffer's usable size after the header in the header, and starts packetLength just
   * past the header.
   */
  private void initPacket() {
    mem.putInt4(mem.size() - Packet.PacketHeaderEND_O, Packet.VarpartSize_O);
    packetLength = Packet.PacketHeaderEND_O;
  }

  /**
   * Leaves an empty Command part open; partArguments is not set here, so callers such as
   * initParseCommand set it.
   */
  public void initParse(boolean reset, boolean parseagain, int resultSetType,int resultSetHoldability, byte[] statementcontext) {
    if (reset) {
      resetPacket();
    }
    newSegment(CmdMessType.Parse_C, false, parseagain, resultSetType, resultSetHoldability, statementcontext);
    newPart(PartKind.Command_C);
  }

  /**
   * Segment order is fixed: the client context part first, then an open authentication part
   * returned for the caller to fill.
   */
  public DataPartAuthentication initAuthenticationMethodRequest() throws SQLException {
    resetPacket();
    newSegment(CmdMessType.AuthenticationMethodRequest_C, false, false, 1004, 2, null);
    addClientContextPart();
    return newAuthenticationPartInternal();
  }

  /**
   * Starts a connect request segment with the client context part.
   */
  public void initConnectRequest() throws SQLException{
      resetPacket();
      newSegment(CmdMessType.Connect_C,false,false,1004,2,null);
      addClientContextPart();
  }

  /**
   * Writes one row with two arguments, the method name (platform default encoding) and the proof
   * bytes, each added as an argument at the current extent.
   */
  public void addClientProofPart(String method, byte[] clientProof) throws SQLException{
	  DataPartAuthentication data = newAuthenticationPartInternal();
      data.addRow(2);
      data.putBytes(method.getBytes(), data.extent);
      data.addArg(data.extent, 0);
      data.putBytes(clientProof,data.extent);
      data.addArg(data.extent, 0);
      data.close();
  }

  public void addClientIDPart(String clientID) throws SQLException{
      newPart(PartKind.Clientid_C);
      addDataString(clientID);
      partArguments = 1;
  }

  /**
   * Adds a statement context options part only for non-null context. An SQLException while
   * building it is caught here and not propagated.
   */
  public void addStatementContext(byte[] statementContext) {
    try {
      if (statementContext != null) {
    	  OptionsPart opt = addOptionsPart(PartKind.StatementContext_C);
	      opt.addBinaryOption(Packet.StatementContext_StatementSequenceInfo, statementContext);
	      opt.close();
      }
    } catch (SQLException e) {
    }
  }

public void addSessionContextPart(int connID, String hostname, int port) throws SQLException {
  OptionsPart opt = addOptionsPart(PartKind.SessionContext_C);
  opt.addIntOption(Packet.SessionContext_PrimaryConnectionID, connID);
  opt.addStringOption(Packet.SessionContext_PrimaryHostName, hostname);
  opt.addIntOption(Packet.SessionContext_PrimaryHostPortNumber, port);
  opt.close();
}

  /**
   * Sends the driver version, client type "JDBC" and the fixed program name "UNKNOWN".
   */
  public void addClientContextPart() throws SQLException{
	  OptionsPart opt = addOptionsPart(PartKind.ClientContext_C);
	  opt.addStringOption(Packet.ClientContextOption_ClientVersion_C,Driver.getStaticShortVersionNumber());
	  opt.addStringOption(Packet.ClientContextOption_ClientType_C,"JDBC");
	  String shortCmdline = "UNKNOWN";
	  opt.addStringOption(Packet.ClientContextOption_ClientApplicationProgramm_C,shortCmdline);
	  opt.close();
  }

  /**
   * Options are written in a fixed order. DistributionEnabled is sent only for a positive mode,
   * while the mode value itself is always sent.
   */
  public void addConnectOptionsPart(Properties props, int distributionMode) throws SQLException{
	   OptionsPart opt = addOptionsPart(PartKind.ConnectOptions_C);
	   opt.addBoolOption(Packet.ConnectOption_CompleteArrayExecution_C, true);
	   addDataFormatToOptions(props, opt);
	   String strVal;
	   if ((strVal = props.getProperty("locale")) != null) {
		   opt.addStringOption(Packet.ConnectOption_ConnectOption_ClientLocale_C,strVal);
	   }
	   if(distributionMode>0) {
		   opt.addBoolOption(Packet.ConnectOption_DistributionEnabled_C,true);
	   }
	   opt.addIntOption(Packet.ConnectOption_DistributionMode_C, distributionMode);
	   opt.addBoolOption(Packet.ConnectOption_SelectForUpdateSupported_C, true);
	   opt.addIntOption(Packet.ConnectOption_DistributionProtocolVersion, Packet.DistributionProtocolVersion_StatementSequenceNumberSupported);
	   opt.addBoolOption(Packet.ConnectOption_RowAndColumnOptimizedFormat, true);
	   opt.close();
  }
  
  /**
   * The newer-server option gets Level4 only when the "dataformatsupport" property equals Level4's
   * string form, which is also the default when the property is absent; any other value yields
   * Level1. The older-server option is always Level1.
   */
  private void addDataFormatToOptions(Properties props, OptionsPart opt) {
	int compatibilityFormatVersion = 1;
	String requestedDataFormat = props.getProperty("dataformatsupport", String.valueOf(Packet.DataFormatVersion_Level4_C));
	if (String.valueOf(Packet.DataFormatVersion_Level4_C).equals(requestedDataFormat)) {
		addCompatibilityFormatVersionForNewerServer(opt, Packet.DataFormatVersion_Level4_C);
	} else {
		addCompatibilityFormatVersionForNewerServer(opt, Packet.DataFormatVersion_Level1_C);
	}
	addCompatibilityFormatVersionForOlderServer(opt, Packet.DataFormatVersion_Level1_C);
  }
  
  private void addCompatibilityFormatVersionForOlderServer(OptionsPart opt, int formatVersion) {
	  opt.addIntOption(Packet.ConnectOption_DataFormatVersion_C, formatVersion);
  }

private void addCompatibilityFormatVersionForNewerServer(OptionsPart opt, int formatVersion) {
	opt.addIntOption(Packet.ConnectOption_DataFormatVersion2_C, formatVersion);
}

public void addCommandInfoPart(String sourceModul, int lineNo) throws SQLException {
	   OptionsPart opt = addOptionsPart(PartKind.CommandInfo_C);
	   opt.addIntOption(Packet.CommandInfo_LineNumber_C, lineNo);
	   opt.addStringOption(Packet.CommandInfo_SourceModul_C, sourceModul);
	   opt.close();
}
  
  /**
   * Opens a ClientInfo part only if there are values to set or keys to unset; otherwise nothing is
   * written and no part is closed.
   */
  public void addClientInfoPart(Hashtable clientInfo,HashSet unset, boolean serverCanHandleNullValues) throws SQLException {
    boolean clientInfoContainsValues = (clientInfo != null && clientInfo.size() != 0);
    boolean clientInfoValuesToBoUnset = (unset != null && unset.size() != 0);
    boolean clientInfoPartAdded = false;
    if (clientInfoContainsValues || clientInfoValuesToBoUnset) {
      newPart(PartKind.ClientInfo_C);
      clientInfoPartAdded = true;
    }

    if (clientInfo != null) {
      Enumeration e = clientInfo.keys();
      while (e.hasMoreElements()) {
        // Each key/value pair is one argument in the part. Keys and values are cast to String, so
        // other types in the table would throw ClassCastException.
        String key = (String) e.nextElement();
        String val = (String) clientInfo.get(key);
        addVariableDataString(key);
        addVariableDataString(val);
        ++partArguments;
      }
    }
    if (unset != null) {
      Iterator i = unset.iterator();
      while (i.hasNext()) {
        String key = (String) i.next();
        addVariableDataString(key);
        // Unset keys are sent with a null value when the server accepts nulls, otherwise with an
        // empty string.
        if (serverCanHandleNullValues) {
          addVariableDataString(null);
        } else {
          addVariableDataString("");
        }
        ++partArguments;
      }
      // Clears the caller's set after sending, so the same unsets are not repeated on the next
      // request.
      unset.clear();
    }

    if (clientInfoPartAdded) {
      closePart();
    }
  }

  /**
   * @param cmd String command to be added to the command part
   * @param reset if true the packet is cleared before the command is added
   * @return space needed for the command part
   */
  public int initParseCommand(String cmd, boolean reset, boolean parseagain, int resultSetType,int resultsetHoldability, byte[] statementcontext) throws SQLException {
    // Returns partLength, which at this point is the encoded byte length of the command.
    initParse(reset, parseagain, resultSetType, resultsetHoldability, statementcontext);
    addString(cmd);
    partArguments = 1;
    return partLength;
  }

  /**
   * Starts a part at the current end of the open segment. Argument count 1 and buffer length 16
   * are placeholders that closePart overwrites; the buffer size field holds every byte from the
   * part to the end of mem.
   */
  private void initPart(int partKind) {
    ++segmParts;
    partOffs = segmOffs + segmLength;
    partLength = 0;
    partArguments = 0;
    int pos = partOffs;
    StructuredMem packet = this.mem;
    packet.putInt1(partKind, pos + Part.PartKind_O);
    packet.putInt1(0, pos + Part.Attributes_O);
    packet.putInt2(1, pos + Part.ArgCount_O);
    packet.putInt4(segmOffs - Packet.PacketHeaderEND_O, pos + Part.SegmOffs_O);
    packet.putInt4(16, pos + Part.BufLen_O);
    packet.putInt4(packet.size() - pos, pos + Part.BufSize_O);
  }

  public DataPart initPutval(boolean autocommit, byte[] statementcontext)  throws SQLException{
    resetPacket();
    newSegment(CmdMessType.WriteLOB_C, autocommit, false, 1004, 2, statementcontext);
    return newDataPart(PartKind.WriteLOBRequest_C);
  }

  /**
   * Places the segment at packetLength and reserves its header by starting segmLength at
   * Segment.Part_O. The segment's own index is the 1-based count after incrementing.
   */
  protected int createSegment(int segmKind) {
    int pos = packetLength;
    segmOffs = pos;
    segmLength = Segment.Part_O;
    segmParts = 0;
    ++packetSegments;
    StructuredMem packet = this.mem;
    packet.putInt4(0, pos + Segment.Len_O);
    packet.putInt4(pos - Packet.PacketHeaderEND_O, pos + Segment.Offs_O);
    packet.putInt2(0, pos + Segment.NoOfParts_O);
    packet.putInt2(packetSegments, pos + Segment.OwnIndex_O);
    packet.putInt1(segmKind, pos + Segment.SegmKind_O);
    return pos;
  }

  /**
   * Only decrements the segment counter; packetLength and the buffer contents are left as they
   * are.
   */
  public void dropSegment() {
	  packetSegments--;  	  
  }
  private void initSegment(int messKind, boolean autocommit, boolean parseagain, int resultSetType, int resultSetHoldability, byte[] statementcontext) {
    int pos = createSegment(SegmKind.Cmd_C);
    StructuredMem packet = this.mem;
    packet.putInt1(messKind, pos + Segment.MessType_O);
    packet.putInt1(autocommit ? 1 : 0, pos + Segment.CommitImmediateley_O);
    // Command options are bit flags: resultSetType 1003 sets 0x02 and holdability 1 sets 0x08. For
    // example, 1003 with 1 gives 0x0A, and 1004 with 2 gives 0.
    int commopt = (resultSetType == 1003) ? 0x02 : 0x00;
    commopt += (resultSetHoldability == 1  ? 0x08 : 0x00);
    packet.putInt1(commopt, pos + Segment.CommandOptions_O);
    // Parts come in this order: statement context first, then any pending additional part, then
    // whatever the caller adds.
    addStatementContext(statementcontext);
    // when additionalPart is set prepare it
    if (additionalPartData!=null) {
    	newPart(additionalPartKind);
    	partArguments       = additionalPartArgCnt;
    	// The pending part is left open with its stored argument count; the caller's next newPart
    	// closes it.
    	addBytes(additionalPartData);
    	// reset additonalParts
    	additionalPartKind  = 0;
    	additionalPartArgCnt= 0;
    	additionalPartData  = null;
    }
  }

  public int length() {
    return packetLength;
  }

  private DataPartAuthentication newAuthenticationPartInternal()  throws SQLException{
    newPart(PartKind.VarPartAuthentication_C);
    int partDataOffs = partOffs + Part.Data_O;
    return new DataPartAuthentication(getPointer(partDataOffs), this);
  }
  
  public DataPart newAuthenticationPart() throws SQLException {
	  return newAuthenticationPartInternal();
  }

  public DataPart newParameterDataPart() throws SQLException{
    return newDataPart(PartKind.Parameters_C);
  }

  public DataPart newDataPart(int partKind) throws SQLException{
    newPart(partKind);
    int partDataOffs = partOffs + Part.Data_O;
    return new DataPartNGDB(getPointer(partDataOffs), this);
  }

  public void newPart(int partKind) {
    closePart();
    initPart(partKind);
  }

  private void newSegment(int messKind, boolean autocommit, boolean parseagain, int resultSetType, int holdCursorOverCommit, byte[] statementcontext) {
    closeSegment();
    initSegment(messKind, autocommit, parseagain, resultSetType, holdCursorOverCommit, statementcontext);
    // packetSegments already includes the new segment here, so the second segment adds 8192 and
    // every other one adds 208. For example, three segments give 208 + 8192 + 208 = 8608.
    if (packetSegments == 2) {
      replyReserve += reserveFor2ndSegment_C;
    }
    else {
      replyReserve += reserveForReply_C;
    }
  }

  /**
   * resetPacket restores the default limit, so the new maximum is applied after it. Setting it the
   * other way round would lose it.
   */
  public void initializePacket(short maxSegment) {
    resetPacket();
    maxNumberOfSegm = maxSegment;
  }

  /**
   * Returns to an empty packet: the header only, no segments, and the -1 markers meaning no open
   * segment or part. Does not clear bytes already in the buffer.
   */
  private void resetPacket() {
    packetLength = Packet.PacketHeaderEND_O;
    packetSegments = 0;
    segmOffs = -1;
    segmLength = -1;
    segmParts = -1;
    maxNumberOfSegm = defaultmaxNumberOfSegm_C;
    partOffs = -1;
    partLength = -1;
    partArguments = -1;
    replyReserve = 0;
  }

  public static int resultCountPartSize() {
    return 30;
  }
  
  public void setMaxSegment(short maxSegment) {
    maxNumberOfSegm = maxSegment;
  }

  /**
   * Read-modify-write of the open part's attribute byte, ORing in the given bits so earlier
   * attributes are kept.
   */
  void addPartAttribute(int attribute) {
    int attrOffset = partOffs + Part.Attributes_O;
    int currentAttribute = getInt1(attrOffset);
    currentAttribute |= attribute;
    this.putInt1(currentAttribute, attrOffset);
  }

  /**
   * Opens a Dbs segment and returns a Parameters data part for streaming command data.
   */
  public DataPart initStreamCommand(boolean autocommit) throws SQLException {
    resetPacket();
    newSegment(CmdMessType.Dbs_C, autocommit, false, 1004, 2, null);
    return newParameterDataPart();
  }
  public boolean isUnicodePacket() {
      return false;
  }

  public OptionsPart addOptionsPart(int partkind) throws SQLException {
	    newPart(partkind);
	    int partDataOffs = partOffs + Part.Data_O;
	    return new OptionsPart(getPointer(partDataOffs), this);
  }
  
  /**
   * The cursor part is skipped for a null cursor. The fetch size part stays open until closePacket
   * or the next part.
   */
  public void initFetch(int messType, boolean autocommit, Cursor cursor,
			int fetchSize, byte[] statementcontext){
      resetPacket();
      newSegment(messType, autocommit, false, 1000, 2, statementcontext);
      addCursorPart(cursor);
      addFetchSizePart(fetchSize);
  }
  /**
   * Rewrites the autocommit byte of the currently open segment, so a segment must be open.
   */
  public void setAutoCommit(boolean autocommit) {
      mem.putInt1(autocommit?1:0,segmOffs+Segment.CommitImmediateley_O);    
  }
  /**
   * After the buffer is resized, initPacket rewrites the size field and sets packetLength back to
   * the header end; segment and part markers are not changed here.
   */
  public void resize() {
	 mem.resize();
	 initPacket();
  }
}
