/*
 * Reads a reply received from the database server and turns its segments and parts into driver
 * objects. The constructor and the segment methods (firstSegment, nextSegment) set segmOffs and
 * rebuild partIndices, which holds the offset of every part in the current segment. findPart and
 * the other searches then step through that index with nextPart and leave partOffs on the part
 * they found. The accessors and parsers (partKind, partArguments, partLength, getPartDataPos and
 * most get/parse methods) all read relative to that shared partOffs, so a search or other
 * positioning call must come before them. The results are exception chains, column names, type
 * translators for result and parameter metadata, and options parts.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.packet;

import com.garterel.sap.hana.com.sap.db.comunication.protocol.Packet;
import com.garterel.sap.hana.com.sap.db.jdbc.ColumnInfo;
import com.garterel.sap.hana.com.sap.db.jdbc.ConnectionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.Cursor;
import com.garterel.sap.hana.com.sap.db.jdbc.EngineFeatures;
import com.garterel.sap.hana.com.sap.db.jdbc.Parseinfo;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.translators.DBTechTranslator;
import com.garterel.sap.hana.com.sap.db.jdbc.translators.DataFormatDescription;
import com.garterel.sap.hana.com.sap.db.jdbc.translators.StreamInfo;
import com.garterel.sap.hana.com.sap.db.jdbc.translators.TranslatorFactory;
import com.garterel.sap.hana.com.sap.db.util.FullswapMem;
import com.garterel.sap.hana.com.sap.db.util.StructuredMem;
import com.garterel.sap.hana.com.sap.db.util.Tracer;
import com.garterel.sap.hana.com.sap.db.vsp001.PartAttributes;
import com.garterel.sap.hana.com.sap.db.vsp001.PartKind;
import com.garterel.sap.hana.com.sap.db.vsp001.Segment;
import com.garterel.sap.hana.com.sap.db.vsp001.SessionInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.Vector;

/**
 * Several methods search for a part by themselves; others read whatever part partOffs is on. That
 * decides whether the caller must position the packet first.
 */
public class ReplyPacket extends SQLPacket
{

  /**
   * Integer.MIN_VALUE means not computed yet. rowsAffected fills this value, and clearPartCache
   * resets it whenever the segment changes, so a cached count never carries over to another
   * segment.
   */
  private int cachedResultCount = Integer.MIN_VALUE;
  /**
   * Same sentinel scheme as cachedResultCount, used by partCount so that repeated searches do not
   * re-read the segment header.
   */
  private int cachedPartCount = Integer.MIN_VALUE;

  /**
   * Absolute offsets of the parts of the current segment, in order, built by clearPartCache;
   * nextPart turns partIdx into partOffs through this array.
   */
  private int[] partIndices;
  /**
   * -1 means positioned before the first part; nextPart increments it before it reads partIndices.
   */
  private int partIdx = -1;
  /**
   * One-based number of the current segment; nextSegment compares it with segmCount to detect the
   * end.
   */
  private int currentSegment;
  /**
   * Passed as the third argument of getString by getIdentifier: 2 when the constructor flag is
   * set, otherwise 0.
   */
  private int identifierEncoding;

  public ReplyPacket(StructuredMem rawPacket, boolean cesuIdentifierEncoding)
  {
    super(rawPacket);
    // segmOffs must be set before clearPartCache, because clearPartCache reads the part count from
    // the segment header at segmOffs.
    segmOffs = Packet.Segment_O;
    currentSegment = 1;
    identifierEncoding = (cesuIdentifierEncoding ? 2 : 0);
    clearPartCache();
  }

  /**
   * Returns an exception built from the error part, or a generic internal error when the current
   * segment has no such part.
   */
  public SQLException createException()
  {
    // This must run before the error-part search: getBatchUpdateCounts calls findPart and moves
    // partOffs, while getPartPointer below must see partOffs on the error part.
    int[] updCnt = getBatchUpdateCounts(false);
    if (-1 != findPart(PartKind.Error_C))
    {
      return buildExceptionChain(getPartPointer(), updCnt);
    }
    else
    {
      return SQLExceptionSapDB.generateSQLException("error.internal.unknownError");
    }
  }

  /**
   * Builds a SQLException chain for given chain of errors.
   * 
   * @param mem
   *          (pointer) for errorpart
   * @param updCnt
   *          batch update counts attached to the exceptions
   * @return generated SQLException chain, including SQLWarnings.
   */
  public SQLException buildExceptionChain(StructuredMem mem, int[] updCnt)
  {
    // Takes a pointer to the start of the part header: the entry count is at offset 2, the length
    // at 8, and the entries start after the 16-byte header. Each entry has the return code at 0,
    // the error position at 4, the message length at 8, the severity byte at 12, a 5-character
    // state at 13 and the message at 18. The result is null when the count is zero.
    SQLException erg = null;
    int partOffset = 0;
    int rc;
    int errorPos;
    String errmsg;
    int errorLen;
    int modResult;
    String state;
    int errorLevel;
    // number of error in part's accepted
    int numberOfErrors = mem.getInt2(2);
    // real parts length accepted.
    int partLen = mem.getInt4(8);
    // offsets within part.
    partOffset = 16;

    // offset for accessing error content.
    int i = 0;
    // The scan ends after the announced number of entries, or earlier once the offset reaches the
    // value read at header offset 8.
    while ((i < numberOfErrors) && (partOffset < partLen))
    {
      rc = mem.getInt4(partOffset + 0);
      state = mem.getString(partOffset + 9 + 4, 5);
      errorPos = mem.getInt4(partOffset + 4);
      // data length of error message string
      int errmsgLen = mem.getInt4(partOffset + 8);
      // real error message string
      errmsg = mem.getString(partOffset + 9 + 9, errmsgLen);
      // severity
      errorLevel = mem.getInt1(partOffset + 9 + 3);
      // full error entry length
      errorLen = 9 + 9 + errmsgLen;

      SQLException ex;
      // Severity 0 is treated as a warning and ends the scan. The SQLWarning is the result unless
      // errors came before it, in which case it is appended to their chain.
      if (errorLevel == 0)
      {
        // The return code becomes the vendor code of the warning.
        SQLWarning warn = new SQLWarning(errmsg, state, rc);
        if (erg != null)
        {
          // setNextException appends the warning to the end of the existing chain of errors.
          erg.setNextException(warn);
          return erg;
        }
        return warn;
      }
      else
      {
        // A position greater than 1 selects the message text that includes the position; 0 or 1
        // selects the text without it.
        if (errorPos > 1)
        {
          ex = SQLExceptionSapDB.generateDatabaseException(
              "error.databaseexception", state, rc, errorPos, 0, updCnt,
              Integer.toString(rc), Integer.toString(errorPos), errmsg);
        }
        else
        {
          ex = SQLExceptionSapDB.generateDatabaseException(
              "error.databaseexception.woerrpos", state, rc, errorPos, 0,
              updCnt, Integer.toString(rc), errmsg);
        }

        if (erg == null)
        {
          erg = ex;
        }
        else
        {
          // Later errors are appended to the end of the chain that starts at the first error.
          erg.setNextException(ex);
        }
      }
      // entries are aligned to 8 bytes
      modResult = errorLen % 8;
      // Example: a 10-byte message gives 18 + 10 = 28 bytes, 28 % 8 = 4, so 4 bytes are added and
      // the next entry starts 32 bytes further on.
      if (modResult != 0)
      {
        errorLen += 8 - (errorLen % 8);
      }
      partOffset += errorLen;
      i++;
    }
    return erg;
  }

  public int partCount()
  {
    // The count is read once per segment through the superclass and kept until clearPartCache
    // runs.
    if (this.cachedPartCount == Integer.MIN_VALUE)
    {
      return this.cachedPartCount = super.partCount();
    }

    return this.cachedPartCount;
  }

  /**
   * Dump data of this packet to the specified writer.
   * 
   * @param stream
   *          Sink for trace information.
   * @param maxBuf
   *          passed on to the dump of each part
   * @param segmPos
   *          Packet position within buffer.
   */
  int dumpSegment(PrintStream stream, int maxBuf, int segmPos)
  {
    // Writes one element for the segment at segmPos, reading each header field from the packet
    // directly rather than from the current position.
    stream.println("   <SEGMENT ");
    stream.println("    type=\"REPLY\"");
    stream.println("    index=\"" + getInt2(segmPos + Segment.OwnIndex_O) + "\"");
    stream.println("    offset=\"" + getInt4(segmPos + Segment.Offs_O) + "\"");
    stream.println("    length=\"" + getInt4(segmPos + Segment.Len_O) + "\"");
    stream.println("    number_of_parts=\"" + getInt2(segmPos + Segment.NoOfParts_O) + "\"");

    int partCount = getInt2(segmPos + Segment.NoOfParts_O);
    int pos = segmPos + Segment.Part_O;
    for (int i = 0; i < partCount; ++i)
    {
      // dumpPart returns the size of the part it wrote, so pos moves on to the next part's header.
      pos += dumpPart(stream, maxBuf, pos);
    }
    stream.println("   </SEGMENT> ");
    // Returning the segment length lets the caller step to the next segment.
    return getInt4(segmPos + Segment.Len_O);
  }

  public boolean existsPart(int kind)
  {
    // This is a search and leaves partOffs on the part it found, so it also positions the packet.
    return findPart(kind) != -1;
  }

  /**
   * Search for specified part kind in current segment.<br>
   */
  public int findPart(int kind)
  {
    // Restarts from before the first part and visits at most partCount parts. On a hit the method
    // returns the part's offset with partOffs left on it. On a miss partOffs stays on the last
    // part visited, or -1 if the segment has no parts.
    partOffs = -1;
    partIdx = -1;
    int tmp = partCount();
    while (tmp > 0)
    {
      nextPart();
      tmp--;
      if (partKind() == kind)
      {
        return partPos();
      }
    }
    return -1;
  }

  public int firstSegment()
  {
    // Returns -1 when the packet has no segments; otherwise the first segment becomes current and
    // its part index is rebuilt.
    int res = (segmCount() > 0) ? Packet.Segment_O : -1;
    segmOffs = res;
    currentSegment = 1;
    clearPartCache();
    return res;
  }

  public int functionCode()
  {
    // Reads from the header of the current segment, so the result changes with nextSegment and
    // firstSegment.
    return mem.getInt2(segmOffs + Segment.FunctionCode_O);
  }

  /**
   * Returns a byte array for Data part payload.<br>
   * 
   * @param dataPos
   *          offset of part payload
   * @param len
   *          length of data
   */
  public byte[] getDataBytes(int dataPos, int len)
  {
    // Skips the first byte of the payload. Example: dataPos 100 and len 9 return the 8 bytes at
    // 101 through 108.
    return mem.getBytes(dataPos + 1, len - 1);
  }

  public int getPartDataPos()
  {
    // Every part has a 16-byte header, so the payload begins 16 bytes after partOffs.
    return partOffs + 16;
  }

  /**
   * @return the next Part.
   */
  int nextPart()
  {
    // Has no bounds check of its own: callers limit the number of calls to partCount, and one call
    // too many throws ArrayIndexOutOfBoundsException.
    partIdx++;
    partOffs = partIndices[partIdx];
    return partOffs;
  }

  /**
   * @return the next Segment.
   */
  public int nextSegment()
  {
    // The comparison uses the value before the increment. With 2 segments, the first call sees 2
    // <= 1 and advances; the second call sees 2 <= 2 and returns -1.
    if (segmCount() <= currentSegment++)
    {
      return -1;
    }
    // A segment begins with its own length, so adding that length to the offset reaches the next
    // segment; the part index is then rebuilt for it.
    segmOffs = segmOffs + segmLength();
    clearPartCache();
    return segmOffs;
  }

  /**
   * parse data of an SAP DB SCHEMANAME REPLY PART
   */
  public ColumnInfo[] parseSchemaTableColumnNames(ColumnInfo[] result)
  {
    // Reads three sections from the current part: column entries, then table entries, then schema
    // entries. References between them are one-based, and a column reference of 0 means the column
    // has no name and no table. When the caller passes an array, it is filled in place and must
    // hold at least as many entries as the column count in the payload.
    int count = this.partArguments();
    if ((result == null) || (result.length == 0))
    {
      result = new ColumnInfo[count];
      for (int i = 0; i < result.length; i++)
      {
        result[i] = new ColumnInfo();
      }
    }

    int refColPos = getPartDataPos();
    int cnt = getInt2(refColPos);
    refColPos += 2;

    String name;
    int[] tabRefCol = new int[cnt];
    int[] schemaRefTab = new int[cnt];

    // For each column: a 2-byte table reference and, only when that reference is nonzero, a 2-byte
    // length and the name bytes.
    for (int i = 0; i < cnt; i++)
    {
      int nameRef = getInt2(refColPos);
      refColPos += 2;
      if (nameRef != 0)
      {
        tabRefCol[i] = nameRef;
        int nameLen = getInt2(refColPos);
        refColPos += 2;
        // Column names are decoded with encoding code 2 here, whatever identifierEncoding holds;
        // table and schema names use the two-argument getString.
        result[i].columnName = getString(refColPos, nameLen, 2);
        refColPos += nameLen;
      }
    }
    cnt = getInt2(refColPos);
    refColPos += 2;
    // Table entries hold a schema reference, a length and a name. Example: table references {1, 0,
    // 2} give table 0 to column 0, no table to column 1, and table 1 to column 2.
    for (int i = 0; i < cnt; i++)
    {
      int nameRef = getInt2(refColPos);
      refColPos += 2;
      int nameLen = getInt2(refColPos);
      refColPos += 2;

      name = getString(refColPos, nameLen);
      refColPos += nameLen;
      for (int ii = 0; ii < tabRefCol.length; ii++)
      {
        if (tabRefCol[ii] - 1 == i)
        {
          result[ii].tableName = name;
          schemaRefTab[ii] = nameRef;
        }
      }
    }
    cnt = getInt2(refColPos);
    refColPos += 2;
    // Schema entries hold only a length and a name; they reach a column through the schema
    // reference stored for that column's table.
    for (int i = 0; i < cnt; i++)
    {
      int nameLen = getInt2(refColPos);
      refColPos += 2;

      name = getString(refColPos, nameLen);
      refColPos += nameLen;
      for (int ii = 0; ii < schemaRefTab.length; ii++)
      {
        if (schemaRefTab[ii] - 1 == i)
        {
          result[ii].schemaName = name;
        }
      }
    }

    return result;
  }

  /**
   * parse data of an SAP DB COLUMNNAME REPLY PART
   */
  public ColumnInfo[] parseColumnNames(ColumnInfo[] result)
  {
    // Each entry is a 1-byte unsigned length followed by the name. Example: lengths 3 and 5 place
    // the entries at p and p + 4, and the next one would start at p + 10.
    int columnCount = this.partArguments();
    if ((result == null) || (result.length == 0))
    {
      result = new ColumnInfo[columnCount];

      for (int i = 0; i < result.length; i++)
      {
        result[i] = new ColumnInfo();
      }
    }

    int refColPos = getPartDataPos();
    for (int i = 0; i < columnCount; i++)
    {
      int nameLen = getUInt1(refColPos);
      result[i].columnDisplayName = this.getIdentifier(refColPos + 1, nameLen);
      // A column name already set by parseSchemaTableColumnNames is kept; only missing names are
      // taken from the display name.
      if (result[i].columnName == null)
      {
        result[i].columnName = result[i].columnDisplayName;
      }

      refColPos += nameLen + 1;
    }
    return result;
  }

  public byte[][] parseLongDescriptors()
  {
    // The search also positions the packet, so partArguments and getPartDataPos below read the
    // found part.
    if (!existsPart(PartKind.WriteLOBReply_C))
    {
      return new byte[0][];
    }
    int argCount = partArguments();
    byte[][] res = new byte[argCount][];
    for (int i = 0; i < argCount; i++)
    {
      // Each descriptor is a fixed 8 bytes, so descriptor i starts at payload offset i * 8.
      int pos = i * 8;
      res[i] = getBytes(getPartDataPos() + pos, 8);
    }
    return res;
  }

  public int[] parseTableLocations()
  {
    // Does not search: the packet must already be on the right part. Each location is a 4-byte
    // integer.
    int argCount = partArguments();
    int[] res = new int[argCount];
    for (int i = 0; i < argCount; i++)
    {
      int pos = i * 4;
      res[i] = getInt4(getPartDataPos() + pos);
    }
    return res;
  }

  /**
   * Parses information about resultset meta data collated within reply
   * packet part.
   * 
   * @return DBTECHTranslators array holding meta information about
   *         resultset columns.
   */
  public DBTechTranslator[] parseResultSetMetaData(ConnectionSapDB conn)
      throws SQLException
  {
    int aSCALE = 0;
    int aLENGTH = 0;

    int bufpos_in, bufpos_out;
    int datatype;
    int kind;
    boolean autoIncre = false;
    boolean readOnly = false;

    DBTechTranslator[] result;
    // The payload holds one fixed 24-byte entry per column, followed by an area with the names.
    // Each entry has the kind byte at 0, the data type at 1, a 2-byte scale at 2, a 2-byte length
    // at 4, and 4-byte references to the table, schema, column and display names at 8, 12, 16 and
    // 20.
    int columnCount = this.partArguments();
    result = new DBTechTranslator[columnCount];
    //first we extract the simple data from the reply packet 
    int pos = getPartDataPos();
    // Example: 3 columns put the name area 72 bytes into the payload. A reference of 10 reads a
    // length byte at identPos + 10 and the text from identPos + 11.
    int identPos = pos + (columnCount * 24);

    for (int i = 0; i < columnCount; i++)
    {
      kind = getInt1(pos + 0);
      datatype = getInt1(pos + 1);
      aSCALE = getInt2(pos + 2);
      aLENGTH = getInt2(pos + 4);

      // Input and output positions are both the one-based column number.
      bufpos_in = i + 1;
      bufpos_out = i + 1;

      // The code reads bit 0x10 of the kind byte as read-only and bit 0x20 as auto-increment.
      readOnly = ((kind & 0x10) != 0);
      autoIncre = ((kind & 0x20) != 0);

      // The factory method depends on whether the connection's engine features report complete
      // data type support; both calls pass iotype 4.
      if (conn.getEngineFeatures().isCompleteDataTypeSupported())
      {
        result[i] = TranslatorFactory
            .createCompleteDataTypes(kind, 4, datatype, aSCALE, aLENGTH,
                bufpos_in, bufpos_out, false, null, readOnly, autoIncre, false);
      }
      else
      {
        result[i] = TranslatorFactory
            .create(kind, 4, datatype, aSCALE, aLENGTH, bufpos_in,
                bufpos_out, false, null, readOnly, autoIncre, false);
      }

      /*
       * For the column name we need to read another reference to the buffer
       */
      int tmpRefTab;
      String tname;
      tmpRefTab = getInt4(pos + 8);
      // A reference of -1 means no name, and an empty string is stored instead.
      if (tmpRefTab == -1)
      {
        tname = "";
      }
      else
      {
        tname = getString(identPos + tmpRefTab + 1, getUInt1(identPos + tmpRefTab));
      }

      // get the schema name
      int tmpRefSche;
      String sname;
      tmpRefSche = getInt4(pos + 12);
      if (tmpRefSche == -1)
      {
        sname = "";
      }
      else
      {
        sname = getString(identPos + tmpRefSche + 1, getUInt1(identPos + tmpRefSche));
      }

      // get the column name
      int tmpRefName;
      String cnam;
      tmpRefName = getInt4(pos + 16);
      if (tmpRefName == -1)
      {
        cnam = "";
      }
      else
      {
        cnam = getString(identPos + tmpRefName + 1, getUInt1(identPos + tmpRefName));
      }

      // get the column display name
      int tmpRefDisplayName;
      String cdisplnam;
      tmpRefDisplayName = getInt4(pos + 20);
      if (tmpRefDisplayName == -1)
      {
        cdisplnam = "";
      }
      else
      {
        cdisplnam = getString(identPos + tmpRefDisplayName + 1,
            getUInt1(identPos + tmpRefDisplayName));
      }
      // set the column name in the datatype translator

      result[i].setColName(tname, sname, cnam, cdisplnam);

      // Moves to the next fixed entry; identPos does not move because the references are offsets
      // from it.
      pos += 24;
    }

    return result;
  }

  /**
   * Parses information about resultset meta data collated within reply
   * packet part.
   * 
   * @return DBTECHTranslators array holding meta information about
   *         resultset columns.
   */
  public DBTechTranslator[] parseResultSetMetaDataOld(ConnectionSapDB conn)
      throws SQLException
  {
    int aSCALE = 0;
    int aLENGTH = 0;

    int bufpos_in, bufpos_out;
    int datatype;
    int kind;
    boolean autoIncre = false;
    boolean readOnly = false;

    DBTechTranslator[] result;
    // Same layout as parseResultSetMetaData except that the scale is a single byte at entry offset
    // 2, and the translator always comes from TranslatorFactory.create without checking engine
    // features.
    int columnCount = this.partArguments();

    result = new DBTechTranslator[columnCount];

    //first we extract the simple data from the reply packet 
    int pos = getPartDataPos();
    int identPos = pos + (columnCount * 24);
    for (int i = 0; i < columnCount; i++)
    {
      kind = getInt1(pos + 0);
      datatype = getInt1(pos + 1);
      aSCALE = getInt1(pos + 2);
      aLENGTH = getInt2(pos + 4);

      bufpos_in = i + 1;
      bufpos_out = i + 1;

      readOnly = ((kind & 0x10) != 0);
      autoIncre = ((kind & 0x20) != 0);

      result[i] = TranslatorFactory.create(kind, 4, datatype, aSCALE, aLENGTH, bufpos_in, bufpos_out, false, null, readOnly, autoIncre, false);

      /*
       * For the column name we need to read another reference to the buffer
       */
      int tmpRefTab;
      String tname;
      tmpRefTab = getInt4(pos + 8);
      if (tmpRefTab == -1)
      {
        tname = "";
      }
      else
      {
        tname = getString(identPos + tmpRefTab + 1, getUInt1(identPos + tmpRefTab));
      }

      // get the schema name
      int tmpRefSche;
      String sname;
      tmpRefSche = getInt4(pos + 12);
      if (tmpRefSche == -1)
      {
        sname = "";
      }
      else
      {
        sname = getString(identPos + tmpRefSche + 1, getUInt1(identPos + tmpRefSche));
      }

      // get the column name
      int tmpRefName;
      String cnam;
      tmpRefName = getInt4(pos + 16);
      if (tmpRefName == -1)
      {
        cnam = "";
      }
      else
      {
        cnam = getString(identPos + tmpRefName + 1, getUInt1(identPos + tmpRefName));
      }

      // get the column display name
      int tmpRefDisplayName;
      String cdisplnam;
      tmpRefDisplayName = getInt4(pos + 20);
      if (tmpRefDisplayName == -1)
      {
        cdisplnam = "";
      }
      else
      {
        cdisplnam = getString(identPos + tmpRefDisplayName + 1,
            getUInt1(identPos + tmpRefDisplayName));
      }
      // set the column name in the datatype translator

      result[i].setColName(tname, sname, cnam, cdisplnam);

      pos += 24;
    }

    return result;
  }

  /**
   * Parses information about parameter meta data collated within reply
   * packet part and stores it in the given parse info.
   */
  public void parseParameterMetaData(ConnectionSapDB conn,
      Parseinfo parseInfo, boolean directRecordPassing, boolean columnStoreAccess)
      throws SQLException
  {
    int aSCALE = 0;
    int aLENGTH = 0;

    int bufpos_in = 0, bufpos_out = 0;
    int inputParmCnt = 0;
    int outputParmCnt = 0;
    int datatype, name;
    int kind = 0;
    boolean autoIncre = false;
    boolean readOnly = false;
    int fieldOffset = 0;
    int idxInGroup = 0;
    int iotype = 0;
    DBTechTranslator[] result;

    // The payload holds one fixed 16-byte entry per parameter, followed by the name area. Each
    // entry has the kind at 0, the data type at 1, the iotype at 2, a name reference at 4, the
    // length at 8, the scale at 10, the field offset at 12 and the index in group at 14.
    int parameterCount = this.partArguments();
    result = new DBTechTranslator[parameterCount];
    int pos = getPartDataPos();
    int identPos = pos + (parameterCount * 16);
    for (int i = 0; i < parameterCount; i++)
    {
      kind = getInt1(pos + 0);
      datatype = getInt1(pos + 1);
      iotype = getInt1(pos + 2);
      aSCALE = getInt2(pos + 10);
      fieldOffset = getInt2(pos + 12);
      idxInGroup = getInt2(pos + 14);
      aLENGTH = getInt2(pos + 8);
      // iotype 1 takes the next input number for both positions; 2 takes the next input and the
      // next output number; 4 takes the next output number for both. Example: iotypes 1, 4, 2 give
      // (1,1), (1,1), (2,2), and the output count ends at 2. Any other iotype keeps the previous
      // entry's positions.
      switch (iotype)
      {
        case 1:
          bufpos_in = bufpos_out = ++inputParmCnt;
          break;
        case 2:
          bufpos_in = ++inputParmCnt;
          bufpos_out = ++outputParmCnt;
          break;
        case 4:
          bufpos_in = bufpos_out = ++outputParmCnt;
          break;
        default:
          break;
      }

      readOnly = ((kind & 0x10) != 0);
      autoIncre = ((kind & 0x20) != 0);
      if (conn.getEngineFeatures().isCompleteDataTypeSupported())
      {
        result[i] = TranslatorFactory
            .createCompleteDataTypes(kind, iotype, datatype, aSCALE, aLENGTH,
                bufpos_in, bufpos_out, false, null, readOnly, autoIncre, directRecordPassing);
      }
      else
      {
        result[i] = TranslatorFactory
            .create(kind, iotype, datatype, aSCALE, aLENGTH, bufpos_in, bufpos_out, false, null, readOnly, autoIncre, directRecordPassing);
      }
      /*
       * For the column name we need to read another reference to the buffer and place it in the column
       * name of the datatype translator
       */
      name = getInt4(pos + 4);
      String pname;
      if (name == -1)
      {
        pname = "";
      }
      else
      {
        pname = getString(identPos + name + 1, getUInt1(identPos + name));
      }

      // A parameter has no table or schema, so its name is used as both the column name and the
      // display name.
      result[i].setColName("", "", pname, pname);
      result[i].setFieldOffset(fieldOffset);
      result[i].setIdxInGroup(idxInGroup);

      pos += 16;
    }
    // The output-parameter count is handed over together with the translators, so it must be
    // complete, which it is only after the loop.
    parseInfo.setParameterMetaData(result, outputParmCnt, directRecordPassing, columnStoreAccess);
  }

  /**
   * Parses information about parameter meta data collated within reply
   * packet part and stores it in the given parse info.
   */
  public void parseParameterMetaDataOld(ConnectionSapDB conn,
      Parseinfo parseInfo) throws SQLException
  {
    int aSCALE = 0;
    int aLENGTH = 0;

    int bufpos_in = 0, bufpos_out = 0;
    int inputParmCnt = 0;
    int outputParmCnt = 0;
    int datatype, name;
    int kind = 0;
    boolean autoIncre = false;
    boolean readOnly = false;

    int iotype = 0;
    DBTechTranslator[] result;

    // Older entry layout: the scale is a single byte at offset 3, and no field offset or index in
    // group is read. The translators always come from TranslatorFactory.create, and
    // setParameterMetaData always receives false for both flags.
    int parameterCount = this.partArguments();
    result = new DBTechTranslator[parameterCount];
    int pos = getPartDataPos();
    int identPos = pos + (parameterCount * 16);
    for (int i = 0; i < parameterCount; i++)
    {
      kind = getInt1(pos + 0);
      datatype = getInt1(pos + 1);
      iotype = getInt1(pos + 2);
      aSCALE = getInt1(pos + 3);
      aLENGTH = getInt2(pos + 8);

      switch (iotype)
      {
        case 1:
          // Input positions here start at 1, as in the other parsers.
          bufpos_in = bufpos_out = ++inputParmCnt;
          break;
        case 2:
          bufpos_in = ++inputParmCnt;
          bufpos_out = ++outputParmCnt;
          break;
        case 4:
          bufpos_in = bufpos_out = ++outputParmCnt;
          break;
        default:
          break;
      }

      readOnly = ((kind & 0x10) != 0);
      autoIncre = ((kind & 0x20) != 0);

      result[i] = TranslatorFactory
          .create(kind, iotype, datatype, aSCALE, aLENGTH, bufpos_in,
              bufpos_out, false, null, readOnly, autoIncre, false);
      /*
       * For the column name we need to read another reference to the buffer and place it in the column
       * name of the datatype translator
       */
      name = getInt4(pos + 4);
      String pname;
      if (name == -1)
      {
        pname = "";
      }
      else
      {
        pname = getString(identPos + name + 1, getUInt1(identPos + name));
      }

      result[i].setColName("", "", pname, pname);

      pos += 16;
    }
    parseInfo.setParameterMetaData(result, outputParmCnt, false, false);
  }

  public int partArguments()
  {
    // Argument count: 2 bytes at offset 2 of the header of the current part.
    return mem.getInt2(partOffs + 2);
  }

  public PartEnumeration partEnumeration()
  {
    // Moves the position before the first part, so the enumeration starts from the beginning of
    // the current segment.
    partOffs = partIdx = -1;
    return new PartEnumeration(this);
  }

  int partKind()
  {
    // The part kind is the first header byte.
    return mem.getInt1(partOffs + 0);
  }

  public int partLength()
  {
    // Payload length, excluding the 16-byte header, stored at header offset 8.
    return mem.getInt4(partOffs + 8);
  }

  int partPos()
  {
    return partOffs;
  }

  /**
   * Returns amount of rows affect by last DB operation.
   */
  public int rowsAffected(boolean positionedAtPart) throws SQLException
  {
    // The first call caches the value, including -1 when the part is missing, and later calls
    // return the cache until the segment changes. With positionedAtPart true the current part is
    // taken as the rows-affected part without a search. The value is the first 4-byte integer of
    // the payload.
    if (this.cachedResultCount == Integer.MIN_VALUE)
    {
      if (positionedAtPart || (findPart(PartKind.RowsAffected_C) != -1))
      {
        this.cachedResultCount = getInt4(partOffs + 16);
        return this.cachedResultCount;
      }
      else
      {
        this.cachedResultCount = -1;
      }
    }
    else
    {
      return this.cachedResultCount;
    }

    return -1;
  }

  public int[] getBatchUpdateCounts(boolean positionedAtPart)
  {
    // Unlike rowsAffected this is not cached. It reads one 4-byte count per argument from the
    // payload. Example: 3 arguments give the integers at payload offsets 0, 4 and 8.
    if (positionedAtPart || (findPart(PartKind.RowsAffected_C) != -1))
    {
      int argCnt = getInt2(partOffs + 2);
      int erg[] = new int[argCnt];
      for (int i = 0; i < erg.length; i++)
      {
        erg[i] = getInt4(partOffs + 16 + (i * 4));
      }
      return erg;
    }
    else
    {
      return new int[0];
    }
  }

  /**
   * Returns the time a statement took to execute, or -1 if not reported.
   */
  public long getServerExecutionTime(boolean positionedAtPart)
  {
    // Walks the options of the statement context, from the current part or from a searched one,
    // until the execution-time option appears; any other option is skipped.
    if (positionedAtPart || (findPart(PartKind.StatementContext_C) != -1))
    {
      OptionsPart sc = getStatementContext();
      do
      {
        switch (sc.getOptionName())
        {
          case Packet.StatementContext_ServerExecutionTime:
            return sc.getOptionLongValue();
          default:
        }
      } while (sc.nextOption());
    }
    return -1L;
  }

  /**
   * Returns the session id for this connection.
   */
  public int getSessionID()
  {
    int result;

    if (findPart(PartKind.SessionInfoReturned_C) != -1)
    {
      // Subtracting 1 from the SessionInfo offset means the code counts those offsets from 1
      // within the payload.
      result = mem.getInt4(this.getPartDataPos() - 1 + SessionInfo.Session_ID_C);
    }
    else
    {
      result = -1;
    }

    return result;
  }

  /**
   * extracts the authentication part from the reply packet.
   */
  public DataPartAuthentication getAuthenticationPart() throws SQLException
  {
    // Returns null when the part is missing or its payload is empty. The payload is copied into
    // its own memory and wrapped with an argument count fixed at 1.
    if (this.findPart(PartKind.VarPartAuthentication_C) != -1)
    {
      int argCount = 1;
      if (this.partLength() > 0)
      {
        return new DataPartAuthentication(new FullswapMem(mem.getBytes(getPartDataPos(), partLength())), argCount);
      }
    }

    return null;
  }

  /**
   * positions at the DATA part of the reply packet.
   * 
   * @return the part kind if found, otherwise -1
   */
  public int findDataPart() throws SQLException
  {
    int tmp;
    int kind;

    // Same walk as findPart, but it returns the part kind instead of the offset; partOffs stays on
    // the result-set part for getResultSetPart.
    partOffs = -1;
    partIdx = -1;
    tmp = partCount();

    while (tmp > 0)
    {
      nextPart();
      tmp--;

      if ((kind = partKind()) == PartKind.ResultSet_C)
      {
        return kind;
      }
    }

    return -1;
  }

  public DataPartNGDB findResultSetPart() throws SQLException
  {
    final int kind = this.findDataPart();
    if (kind == -1)
    {
      return null;
    }
    // The search above leaves partOffs on the result-set part, which is what getResultSetPart
    // requires.
    return getResultSetPart();
  }

  public DataPartNGDB getResultSetPart() throws SQLException
  {
    DataPartNGDB result = null;

    // Does not search. It returns null unless the current part is a result set, and it reads the
    // last-packet and cursor-closed bits from that part's attributes before copying the payload.
    if (this.partKind() == PartKind.ResultSet_C)
    {
      boolean isLast = wasLastPart();
      boolean isClosed = isCursorClosed();
      result = new DataPartNGDB(
          new FullswapMem(mem.getBytes(getPartDataPos(), this.partLength())),
          this.partArguments(), isLast, isClosed);
    }

    return result;
  }

  public DataPart getOutputDataPart(DataFormatDescription dfd)
      throws SQLException
  {
    int tmp, kind;

    // Searches the current segment for the output-parameters part and wraps a copy of its payload
    // with the given format description; returns null when there is none.
    partOffs = -1;
    partIdx = -1;
    tmp = this.partCount();

    while (tmp > 0)
    {
      nextPart();
      tmp--;

      if ((kind = partKind()) == PartKind.OutputParametersPart)
      {
        return new DataPartNGDB(new FullswapMem(mem.getBytes(getPartDataPos(), partLength())),
            partArguments(), dfd, true, true);
      }
    }

    return null;
  }

  /**
   * extracts the KERNEL_VERSION part from the reply packet.
   */
  public int getKernelMajorVersion()
  {
    int result;

    if (this.findPart(PartKind.SessionInfoReturned_C) != -1)
    {
      // Parses one character of the session-info payload as the major version. A non-digit there
      // makes Integer.parseInt throw NumberFormatException.
      result = Integer.parseInt(mem.getString(getPartDataPos() + 2200, 1));
    }
    else
    {
      result = -1;
    }
    return result;
  }

  public EngineFeatures findEngineFeatures()
  {
    EngineFeatures result = null;
    // Returns null when the current segment has no connect-options part.
    if (this.findPart(PartKind.ConnectOptions_C) != -1)
    {
      OptionsPart opt = new OptionsPart(new FullswapMem(mem.getBytes(getPartDataPos(), this.partLength())),this.partArguments());
      result = new EngineFeatures(opt);
    }

    return result;
  }

  public EngineFeatures getEngineFeatures()
  {
    EngineFeatures result = null;
    // Unlike findEngineFeatures this does not search; the caller must already be on the
    // connect-options part.
    OptionsPart opt = new OptionsPart(new FullswapMem(mem.getBytes(getPartDataPos(), partLength())),partArguments());
    result = new EngineFeatures(opt);

    return result;
  }

  /**
   * extracts the TRANSACTIONFLAGS part from the reply packet.
   */
  public OptionsPart getTransactionFlags()
  {
    // Does not search, so the transaction-flags part must be current; the payload is copied into
    // its own memory.
    return new OptionsPart(new FullswapMem(mem.getBytes(getPartDataPos(), partLength())),partArguments());
  }

  public OptionsPart getStatementContext()
  {
    // Reads the current part as options; getServerExecutionTime positions the packet before
    // calling this.
    return new OptionsPart(new FullswapMem(mem.getBytes(getPartDataPos(), partLength())),partArguments());
  }

  /**
   * Get Pointer to current Part
   */
  public StructuredMem getPartPointer()
  {
    // The pointer starts at the part header, not at the payload, which is the layout
    // buildExceptionChain expects.
    return mem.getPointer(partOffs);
  }

  public MultiLineOptionsPart getTopology()
  {
    MultiLineOptionsPart result = null;

    if (this.findPart(PartKind.TopologyInformation_C) != -1)
    {
      byte[] rawData = mem.getBytes(getPartDataPos(), this.partLength());
      // Returns null both when the part is missing and when its payload comes back empty.
      if ((rawData != null) && (rawData.length > 0))
      {
        result = new MultiLineOptionsPart(new FullswapMem(rawData), partArguments());
      }
    }

    return result;
  }

  /**
   * Gets the parseid of a statement. If kind does not match, null is
   * returned. Parse-ids are 8-byte sized.
   */
  public byte[] getStatementID()
  {
    byte[] erg = null;
    // Checks only the current part and does not search; any other part kind gives null.
    if (this.partKind() == PartKind.StatementID)
    {
      int parseidPos = getPartDataPos();
      erg = getBytes(parseidPos, 8);
    }
    return erg;
  }

  /**
   * Returns the transaction ID.
   */
  public byte[] getTransactionID()
  {
    byte[] erg = null;
    // Returns the whole payload, at whatever length the part header states, or null when there is
    // no transaction-id part.
    if (this.findPart(PartKind.TransactionID_C) != -1)
    {
      int parseidPos = getPartDataPos();
      int len = partLength();
      erg = getBytes(parseidPos, len);
    }
    return erg;
  }

  /**
   * extracts the KERNEL_VERSION part from the reply packet.
   */
  public int getKernelMinorVersion()
  {
    int result;
    if (this.findPart(PartKind.SessionInfoReturned_C) != -1)
    {
      // Two characters after the major-version character, parsed as a number; a non-digit makes
      // parseInt throw.
      result = Integer.parseInt(mem.getString(getPartDataPos() + 2201, 2));
    }
    else
    {
      result = -1;
    }
    return result;
  }

  /**
   * extracts the KERNEL_VERSION part from the reply packet.
   */
  public boolean supportsKernelUnicode()
  {
    boolean result;
    if (this.findPart(PartKind.SessionInfoReturned_C) != -1)
    {
      // True only when the byte is exactly 1; a missing session-info part gives false.
      result = (mem.getInt1(getPartDataPos() - 1 + SessionInfo.Unicode_Databse_C) == 1);
    }
    else
    {
      result = false;
    }
    return result;
  }

  /**
   * extracts the KERNEL_VERSION part from the reply packet.
   */
  public short getDateTimeFormat()
  {
    short result;
    if (this.findPart(PartKind.SessionInfoReturned_C) != -1)
    {
      // The byte is widened to a short; -1 marks a missing session-info part.
      result = (short) mem.getInt1(getPartDataPos() - 1 + SessionInfo.DateFormat_C);
    }
    else
    {
      result = -1;
    }
    return result;
  }

  /**
   * extracts the KERNEL_VERSION part from the reply packet.
   */
  public int getKernelCorrectionLevel()
  {
    int result;
    if (this.findPart(PartKind.SessionInfoReturned_C) != -1)
    {
      // Two characters after the minor version, parsed like the other version fields.
      result = Integer.parseInt(mem.getString(getPartDataPos() + 2203, 2));
    }
    else
    {
      result = -1;
    }
    return result;
  }

  public final int returnCode()
  {
    int result = 0;
    // Gives 0 without an error part. Otherwise it returns the return code of the first error
    // entry, the same field buildExceptionChain reads at part offset 16.
    if (-1 != findPart(PartKind.Error_C))
    {
      result = mem.getInt4(getPartDataPos() + 0);
    }
    return result;
  }

  /**
   * @return the segment length at segmOffs.
   */
  private int segmLength()
  {
    // A segment starts with its 4-byte length, which nextSegment adds to move forward.
    return mem.getInt4(segmOffs + 0);
  }

  /**
   * @return true if the last-packet bit (0x01) is set for this part.
   */
  public boolean wasLastPart()
  {
    // Reads the attribute byte of the current part; getResultSetPart uses this bit.
    final int partAttributes = this.getInt1(partOffs + 1);
    return (partAttributes & PartAttributes.LastPacket_E) != 0;
  }

  /**
   * @return true if the cursor-closed bit (0x10) is set for this part.
   */
  public boolean isCursorClosed()
  {
    // Same attribute byte as wasLastPart, tested with a different flag.
    final int partAttributes = this.getInt1(partOffs + 1);
    return (partAttributes & PartAttributes.ResultSetClosed_E) != 0;

  }

  private final void clearPartCache()
  {
    int partlen;
    int pc;
    // Both caches belong to one segment, so they are cleared together with the rebuilt index.
    cachedResultCount = Integer.MIN_VALUE;
    cachedPartCount = Integer.MIN_VALUE;
    pc = mem.getInt2(segmOffs + Segment.NoOfParts_O);
    partIndices = new int[pc];
    int partofs = 0;
    for (int i = 0; i < pc; i++)
    {
      // The first part starts right after the segment header. Each later part starts at the
      // previous offset plus aligned(previous payload length + 16-byte header), so the index is
      // computed once and nextPart only looks it up.
      if (i == 0)
      {
        partofs = partIndices[i] = segmOffs + Segment.Part_O;
      }
      else
      {
        partlen = mem.getInt4(partofs + 8);
        partofs = partIndices[i] = partofs
            + aligned(partlen
            + 16);
      }
    }
  }

  public StreamInfo[] parseStreamInfos() throws SQLException
  {
    Vector v = new Vector();
    // Collects one entry per input-stream part in the current segment, holding the table id from
    // the first 4 payload bytes and the argument count as the row count.
    PartEnumeration e = this.partEnumeration();

    while (e.hasMoreElements())
    {
      e.nextElement();
      if (e.partKind() == PartKind.AbapIStream_C)
      {
        int tabid = this.getInt4(getPartDataPos());
        short rowcount = (short) this.partArguments();
        v.addElement(new StreamInfo(true, tabid, rowcount));
      }
    }
    return (StreamInfo[]) v.toArray(new StreamInfo[v.size()]);
  }

  public int parseABAPTabIDForInput() throws SQLException
  {
    // Searches for the input-stream part and throws when it is absent; otherwise returns the
    // 4-byte table id at the start of its payload.
    if (this.findPart(PartKind.AbapIStream_C) == -1)
    {
      throw new SQLException(
          "Internal error: expected ABAP input stream part.");
    }

    return this.getInt4(getPartDataPos());
  }

  public int parseABAPTabIDForOutput() throws SQLException
  {
    // Same as the input case, but for the output-stream part.
    if (this.findPart(PartKind.AbapOStream_C) == -1)
    {
      throw new SQLException(
          "Internal error: expected ABAP output stream part.");
    }

    return this.getInt4(getPartDataPos());
  }

  protected String getIdentifier(int pos, int nameLen)
  {
    // Identifier text is decoded with the encoding code chosen in the constructor.
    return getString(pos, nameLen, identifierEncoding);
  }

  public String getTablename()
  {
    // The whole payload of the current part is read as one identifier.
    return getIdentifier(getPartDataPos(), partLength());
  }

  public byte getPartAttributes()
  {
    return getInt1(partOffs + 1);
  }

  public Cursor getCursor()
  {
    // Wraps a copy of the whole payload of the current part; no search is made.
    return new Cursor(getBytes(getPartDataPos(), partLength()));
  }

  public String toString()
  {
    // Puts together the superclass text, a hex dump of the whole packet and the trace output. The
    // trace is decoded as ISO-8859-1, and if that fails the exception text is appended in its
    // place.
    StringBuffer erg = new StringBuffer(super.toString());
    byte[] packet = mem.getBytes(0, size());
    erg.append("Receive Packet: [\n");
    erg.append(Tracer.Hex2String(packet));
    erg.append("\n]\n");
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(os);
    this.traceOn(ps);
    try
    {
      erg.append(os.toString("ISO-8859-1"));
    }
    catch (Exception e)
    {
      erg.append(e.toString());
    }
    return erg.toString();
  }

  public byte[] getRawPart()
  {
    // Copy of the payload of the current part, without its 16-byte header.
    return mem.getBytes(getPartDataPos(), partLength());
  }
}
