/*
 * Parses a captured wire packet, given as raw bytes or a hex dump, and prints it as an indented
 * tree of packet header, segments and parts. parse wraps the bytes in a FullswapMem and reads the
 * segment count. getNextSegment and getNextPart then walk the buffer by moving SegmOffset and
 * PartOffset, and the header and buffer getters read fields relative to those two offsets. parse
 * must come first, then getNextSegment before any segment getter and getNextPart before any part
 * getter, which is the order printPacket follows. Part buffers of known kinds are decoded into
 * option lists or metadata rows, and the type codes of metadata entries are collected per segment.
 */
package com.garterel.sap.hana.com.sap.db.comunication.protocol;

import com.garterel.sap.hana.com.sap.db.jdbc.packet.MultiLineOptionsPart;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.OptionsPart;
import com.garterel.sap.hana.com.sap.db.util.FullswapMem;
import com.garterel.sap.hana.com.sap.db.util.StructuredMem;
import com.garterel.sap.hana.com.sap.db.util.Tracer;
import com.garterel.sap.hana.com.sap.db.vsp001.CmdMessType;
import com.garterel.sap.hana.com.sap.db.vsp001.FunctionCode;
import com.garterel.sap.hana.com.sap.db.vsp001.PartKind;

import java.util.ArrayList;

public class PacketAnalyzer {

	/**
	 * Runs the analyzer on a fixed hex dump: normalizePacketString strips the brackets and spaces,
	 * and the whole tree is printed to standard output.
	 */
	public static void main(String[] args){
		String packet = "[d8 e2 e8 33 00 00 00 00 08 00 00 00 78 00 00 00 e0 03 00 00 01 00 ad ba 0d f0 ad ba 0d f0 ad ba 78 00 00 00 00 00 00 00 02 00 01 00 02 00 08 00 00 00 00 00 00 00 00 00 0a 00 01 00 00 00 00 00 08 00 00 00 b8 03 00 00 c8 3b ed 33 00 00 00 00 2e 00 03 00 00 00 00 00 37 00 00 00 a0 03 00 00 0d 05 04 00 00 00 00 00 ff ff 00 00 00 00 00 00 0d 05 04 00 01 00 00 00 ff ff 00 00 00 00 00 00 0d 05 04 00 03 00 00 00 ff ff 00 00 00 00 00 00 09 09 4d 0a 4e 55 4c 4c]";

		PacketAnalyzer pa = new PacketAnalyzer();
		pa.parse(packet);
		pa.printPacket();
	}

	/**
	 * Byte offset of the current segment's header within mem; getNextSegment sets it and
	 * getSegmentHeader uses it as the base for every segment field.
	 */
	private int SegmOffset=0;
	/**
	 * Byte offset of the current part's 16-byte header; getNextPart sets it, and the part's buffer
	 * starts at PartOffset+16.
	 */
	private int PartOffset=0;
	/**
	 * Replaced on each parse call; every getter reads from it, so none of them works before parse.
	 */
	private StructuredMem mem;


	/**
	 * Walk state: the two counts come from the packet and segment headers, and the current indexes
	 * count how many segments or parts have been visited so far (0 before the first step).
	 */
	int numberOfSegments=0;
	int numberOfParts=0;
	int currentSegment=0;
	int currentPart=0;


	/** Data types of the OUT and INOUT parameters of the current segment. */
	private ArrayList parameterMetaData = new ArrayList();
	/** Column types defined in the result set of the current segment. */
	private ArrayList resultSetMetaData = new ArrayList();


	/**
	 * Converts the hex dump to bytes and delegates to the byte overload, so the same cursor reset
	 * applies.
	 */
	public void parse(String packet){
		parse(normalizePacketString(packet));
	}

	/**
	 * Resets the walk so that the next getNextSegment starts at the first segment. If reading the
	 * segment count throws, the exception is swallowed and numberOfSegments stays 0, so
	 * printPacket prints only the packet line.
	 */
	public void parse(byte[] packet){
		mem = new FullswapMem(packet);
		numberOfSegments = 0;
		try {
			numberOfSegments = mem.getInt2(Packet.NumberOfSegments_O);
		} catch (Exception e) { }

		numberOfParts=0;
		currentSegment=0;
		currentPart=0;
	}

	/**
	 * Removes everything from the string that is not [a..f A..F 0..9]
	 * and converts the remaining hex digits to bytes.
	 */
	byte[] normalizePacketString(String packet){
		// Any character that is not a hex digit is dropped, so "[d8 e2]" becomes "d8e2" before the
		// conversion to bytes.
		char[] bytearr = packet.toCharArray();
		StringBuffer sb = new StringBuffer(bytearr.length);
		for (int i=0; i<bytearr.length;i++){
			switch (bytearr[i]) {
			case '0': case '1': case '2': case '3': case '4': case '5': case '6': case '7': case '8': case '9':
			case 'A': case 'B': case 'C': case 'D': case 'E': case 'F':
			case 'a': case 'b': case 'c': case 'd': case 'e': case 'f': sb.append(bytearr[i]); break;
			default:
				break;
			}
		}
		return Tracer.String2Hex(sb.toString());
	}


	/**
	 * Any exception while building the text is caught before anything is appended, so the result
	 * is just " Illegal packet header." and printPacket carries on.
	 */
	public String getPacketHeader(){
		StringBuffer result =new StringBuffer();
		try {
			result.append(
					new StringBuffer().append("SessionID=").append(mem.getInt8(Packet.SessionID_O)).
					append(" PacketCount=").append(mem.getInt4(Packet.PacketCount_O)).
					append(" VarpartLength=").append(mem.getInt4(Packet.VarpartLength_O)).
					append(" VarpartSize=").append(mem.getInt4(Packet.VarpartSize_O)).
					append(" NumberOfSegments=").append(mem.getInt2(Packet.NumberOfSegments_O)).
					append(" PacketOptions=").append(mem.getInt1(Packet.PacketOptions_O))
					.toString());
		} catch (Exception e) {
			result.append(" Illegal packet header.");
		}
		return result.toString();
	}


	/**
	 * Fields are read at fixed offsets from SegmOffset: length 0, offset 4, part count 8, index
	 * 10, kind 12. Kind 1 prints as Request and any other value as Reply, and the bytes after the
	 * kind are read differently for the two.
	 */
	public String getSegmentHeader(){
		int segmKind = mem.getInt1(SegmOffset+12);
		String result = new String(
				new StringBuffer().append( segmKind==1 ? "Request" : "Reply").
				append(" Length=").append(mem.getInt4(SegmOffset+0)).
				append(" Offset=").append(mem.getInt4(SegmOffset+4)).
				append(" NoOfParts=").append(mem.getInt2(SegmOffset+8)).
				append(" Index=").append(mem.getInt2(SegmOffset+10)).
				append(" SegmentKind=").append(mem.getInt1(SegmOffset+12))
				.toString());
		if (segmKind==1) {
			int messType = mem.getInt1(SegmOffset+13);
			result = new StringBuffer().append(result).
					append(" MessType=").
					append(CmdMessType.CmdMessTypeString[messType]).append("(").append(messType).append(")").
					append(" CommitImmediateley=").append(mem.getInt1(SegmOffset+14)).
					append(" CommandOptions=").append(mem.getInt1(SegmOffset+15))
					.toString();
		} else {
			// In a reply, bytes 14-15 hold the function code. An index outside FunctionCode2String
			// throws, and the catch then prints the raw number instead.
			int fcode = mem.getInt2(SegmOffset+14);
			try {
				result = new StringBuffer().append(result).
						append(" FunctionCode=").
						append(FunctionCode.FunctionCode2String[fcode]).append("(").append(fcode).append(")")
						.toString();
			} catch (Exception e) {
				result = new StringBuffer().append(result).
						append(" FunctionCode=").
						append(fcode)
						.toString();
			}
		}
		return result;
	}


	public String getPartHeader(){
		// For kinds outside PartKind.names, the lookup throws and is caught, so the "unknown (n)"
		// text stays.
		int partKind = mem.getInt1(PartOffset+0);
		String pKind = new StringBuffer().append("unknown (").append(partKind).append(")").toString();
		try {
			pKind = PartKind.names[partKind];
		} catch (Exception e) { }
		try {
			// Part header layout: kind 0, attributes 1, argument count 2, segment offset 4, buffer
			// length 8, buffer size 12.
			String result = new StringBuffer().
					append("PartKind=").append(pKind).
					append(" Attributes=").append(mem.getInt1(PartOffset+1)).append(this.getPartAttributes(mem.getInt1(PartOffset+1))).
					append(" ArgCount=").append(mem.getInt2(PartOffset+2)).
					append(" SegmOffs=").append(mem.getInt4(PartOffset+4)).
					append(" BufLen=").append(mem.getInt4(PartOffset+8)).
					append(" BufSize=").append(mem.getInt4(PartOffset+12))
					.toString();
			return result;
		} catch (Exception e) {
			return "corrupt packet header";
		}
	}

	/**
	 * Turns the attribute byte into flag names: 0x05 gives " [last first ]" and 0 gives " []".
	 * Bits above 0x10 are not named.
	 */
	String getPartAttributes(byte attr){
		StringBuffer sb = new StringBuffer(" [");
		if ((attr & 0x01)!=0) sb.append("last ");
		if ((attr & 0x02)!=0) sb.append("next ");
		if ((attr & 0x04)!=0) sb.append("first ");
		if ((attr & 0x08)!=0) sb.append("RowNotFound ");
		if ((attr & 0x10)!=0) sb.append("RS_Closed ");
		sb.append(']');
		return sb.toString();
	}



	/**
	 * Dumps as hex exactly BufLen bytes (the length at header offset 8) that follow the 16-byte
	 * part header, so the alignment padding is left out.
	 */
	public String getPartBufferBinary(){
		return new String(Tracer.Hex2String(mem.getBytes(PartOffset+16, mem.getInt4(PartOffset+8))));
	}

	/**
	 * Decodes the buffer by part kind. Result sets, output parameters and any kind not listed give
	 * an empty string, so for those only the hex dump shows the content.
	 */
	public String getPartBuffer(){
		int partKind = mem.getInt1(PartOffset+0);
		StringBuffer result = new StringBuffer();
		switch (partKind) {

		case PartKind.Command_C :
			result.append(mem.getString(PartOffset+16,mem.getInt4(PartOffset+8)));
			break;

		case PartKind.ResultSet_C :
		case PartKind.OutputParametersPart :
			break;

		case PartKind.Error_C :
			// Error part layout as read here: code at 0, position at 4, text length at 8, level at
			// 12, five-character SQL state at 13, text at 18.
			int errorPartPos = PartOffset+16;
			int errLen = mem.getInt4(errorPartPos+8);
			result.append(new StringBuffer().
					append(" ErrorCode=").append(mem.getInt4(errorPartPos+0)).
					append(" SQLState=").append(mem.getString(errorPartPos+13, 5)).
					append(" ErrorPos=").append(mem.getInt4(errorPartPos+4)).
					append(" ErrorText=").append(mem.getString(errorPartPos+18, errLen)).
					append(" ErrorLevel=").append(mem.getInt1(errorPartPos+12)).
					toString());
			break;

		case PartKind.SessionContext_C :
			int argcnt = mem.getInt2(PartOffset+2);
			// Session context, transaction flags and connect options all use the same OptionsPart
			// loop; only the name table that labels option ids differs. The do-while prints the
			// current option before nextOption advances.
			StructuredMem memory = mem.getPointer(PartOffset+16);
			OptionsPart mo = new OptionsPart(memory, argcnt);
			do {
				result.append(new StringBuffer().
						append(" Option=").append(Packet.SessionContext_String[mo.getOptionName()]).
						append(" Type=").append(mo.getOptionTypeString()).
						append(" Value=").append(mo.getOptionValue()).
						append(" ").
						toString());
			} while (mo.nextOption());
			break;

		case PartKind.PartKind_TransactionFlags :
			int argcnt2 = mem.getInt2(PartOffset+2);
			StructuredMem memory2 = mem.getPointer(PartOffset+16);
			OptionsPart mo2 = new OptionsPart(memory2, argcnt2);
			do {
				result.append(new StringBuffer().
						append(" Option=").append(Packet.TransactionFlag_String[mo2.getOptionName()]).
						append(" Type=").append(mo2.getOptionTypeString()).
						append(" Value=").append(mo2.getOptionValue()).
						append(" ").
						toString());
			} while (mo2.nextOption());
			break;

		case PartKind.ConnectOptions_C : //same like SessionContext

			int argcnt3 = mem.getInt2(PartOffset+2);
			StructuredMem memory3 = mem.getPointer(PartOffset+16);
			OptionsPart mo3 = new OptionsPart(memory3, argcnt3);
			do {
				result.append(new StringBuffer().
						append(" Option=").append(Packet.ConnectOption_String[mo3.getOptionName()]).
						append(" Type=").append(mo3.getOptionTypeString()).
						append(" Value=").append(mo3.getOptionValue()).
						append(" ").
						toString());
			} while (mo3.nextOption());
			break;

		case PartKind.TopologyInformation_C :

			int argcnt4 = mem.getInt2(PartOffset+2);
			StructuredMem memory4 = mem.getPointer(PartOffset+16);
			// Topology information is a list of lines, each holding a list of options. The inner
			// loop prints one line's options, then a newline and indentation separate it from the
			// next.
			MultiLineOptionsPart mo4 = new MultiLineOptionsPart(memory4, argcnt4);
			do {

				do {
					result.append(new StringBuffer().
							append(" Option=").append(Packet.TopologyInformation_String[mo4.getOptionName()]).
							append(" Type=").append(mo4.getOptionTypeString()).
							append(" Value=").append(mo4.getOptionValue()).
							append(" ").
							toString());
				} while (mo4.nextOption());
				result.append("\n        ");
			} while (mo4.nextLine());

			break;

		case PartKind.ParameterMetaData_C :

			// ArgCount is the number of fixed 16-byte entries after the part header, and pos steps
			// by ParameterMetaData_END_O_C, so entry 3 starts at PartOffset+16+32.
			int parameterCount = mem.getInt2(PartOffset+2);
			int pos = PartOffset+16;

			for (int i = 1; i<=parameterCount; i++, pos+=ParameterMetaData.ParameterMetaData_END_O_C){
				int o = pos;
				byte mode        = mem.getInt1(o+ParameterMetaData.Options_O);       // readOnly, autoIncre
				byte dataType    = mem.getInt1(o+ParameterMetaData.DataType_O);
				int frac        = mem.getInt2(o+ParameterMetaData.Frac_O);
				int len         = mem.getInt2(o+ParameterMetaData.Length_O);

				int parameterNameOffset = mem.getInt4(o+ParameterMetaData.parameterNameOffset_O);

				StringBuffer ioType = new StringBuffer();

				// Only INOUT (2) and OUT (4) record their type in parameterMetaData. IN (1) is
				// printed but not recorded, and any other mode leaves ioType empty.
				switch (mem.getInt1(o+ParameterMetaData.ParameterMode_O)) {
				case 1:
					ioType.append("IN");
					break;
				case 2:
					ioType.append("INOUT"); parameterMetaData.add(new Byte(dataType));
					break;
				case 4:
					ioType.append("OUT"); parameterMetaData.add(new Byte(dataType));
					break;
				}
				// Option bit 0x10 marks read-only and 0x20 auto-increment; result set columns are
				// tested with the same bits.
				boolean readOnly = (mode & 0x10) != 0;
				boolean autoIncre = (mode & 0x20) != 0;

				result.append(new StringBuffer().
						append(" ").
						append(i).append(".").
						append(" Type=").append(DataType.stringValuesC[dataType]).append("(").append(dataType).append(")").
						append(" Len=").append(len).append(",").append(frac).
						append(" Mode=").append(ioType).append(readOnly ? " READ_ONLY" : "").append(autoIncre ? " AUTO_INCR" : "").
						append(" NameOffSet=").append(parameterNameOffset).
						append("\n        ").
						toString());

			}

			break;


		case PartKind.ResultSetMetaData_C :
			int parameterCount_resultSetMetaData = mem.getInt2(PartOffset+2);
			int pos_resultSetMetaData = PartOffset+16 ;
			// Each name offset is relative to identPos and points at a length byte followed by
			// that many characters. With 3 columns, identPos is PartOffset+16+72.
			int identPos = pos_resultSetMetaData + parameterCount_resultSetMetaData * ResultSetMetaData.ResultSetMetaData_END_O_C; //identifiers follow the metadata list
			for (int i = 1; i<=parameterCount_resultSetMetaData; i++, pos_resultSetMetaData+=ResultSetMetaData.ResultSetMetaData_END_O_C){
				int o = pos_resultSetMetaData;
				byte mode = mem.getInt1(o+ResultSetMetaData.Options_O);
				byte dataType = mem.getInt1(o+ResultSetMetaData.DataType_O);
				int frac = mem.getInt2(o+ResultSetMetaData.Frac_O);
				int len = mem.getInt2(o+ResultSetMetaData.Length_O);
				// Every column's type is recorded here, whereas for parameters only the INOUT and
				// OUT types are.
				resultSetMetaData.add(new Byte(dataType));

				int tableNameOffset_O = mem.getInt4(o+ResultSetMetaData.tableNameOffset_O);
				int schemaNameOffset_O = mem.getInt4(o+ResultSetMetaData.schemaNameOffset_O);
				int columnNameOffset_O = mem.getInt4(o+ResultSetMetaData.columnNameOffset_O);
				int columnDisplayNameOffset_O = mem.getInt4(o+ResultSetMetaData.columnDisplayNameOffset_O);

				boolean readOnly = (mode & 0x10) != 0;
				boolean autoIncre = (mode & 0x20) != 0;

				String tableName;
				// An offset equal to unknownIdentifier_C (-1) means the name is absent, and it
				// prints as empty.
				if (tableNameOffset_O == ResultSetMetaData.unknownIdentifier_C) tableName = "";
				else                                             tableName = mem.getString(identPos+tableNameOffset_O+1, mem.getUInt1(identPos+tableNameOffset_O));
				String schemaName;
				if (schemaNameOffset_O == ResultSetMetaData.unknownIdentifier_C) schemaName = "";
				else                                              schemaName = mem.getString(identPos+schemaNameOffset_O+1, mem.getUInt1(identPos+schemaNameOffset_O));
				String columnName;
				if (columnNameOffset_O == ResultSetMetaData.unknownIdentifier_C) columnName = "";
				else                                              columnName = mem.getString(identPos+columnNameOffset_O+1, mem.getUInt1(identPos+columnNameOffset_O));
				String columnDisplayName;
				if (columnDisplayNameOffset_O == ResultSetMetaData.unknownIdentifier_C) columnDisplayName = "";
				else                                                     columnDisplayName = mem.getString(identPos+columnDisplayNameOffset_O+1, mem.getUInt1(identPos+columnDisplayNameOffset_O));

				result.append(new StringBuffer().
						append(" ").
						append(i).append(".").
						append(" Type=").append(DataType.stringValuesC[dataType]).append("(").append(dataType).append(")").
						append(" Len=").append(len).append(",").append(frac).
						append(readOnly ? " READ_ONLY" : "").append(autoIncre ? " AUTO_INCR" : "").
						append(" TableName (OffSet=").append(tableNameOffset_O).append(") ").append(tableName).
						append(" SchemaName (OffSet=").append(schemaNameOffset_O).append(") ").append(schemaName).
						append(" Columnname (OffSet=").append(columnNameOffset_O).append(") ").append(columnName).
						append(" ColumnDisplayName (OffSet=").append(columnDisplayNameOffset_O).append(") ").append(columnDisplayName).
						append("\n        ").
						toString());
			}
			break;

		default:
			result.append("");
		}
		return result.toString();
	}



	/**
	 * The first call jumps to the first segment; later calls step forward by the current segment's
	 * length. It returns false once numberOfSegments segments have been visited, and on the first
	 * call when the count is 0.
	 */
	public boolean getNextSegment() {
		int len;
		if (currentSegment==0 && numberOfSegments > 0) {
			//The first segment follows the 32-byte packet header.
			SegmOffset = Packet.Segment_O;
		} else {
			if (currentSegment >= numberOfSegments) return false;
			len = mem.getInt4(SegmOffset+0); //Segments length includes it's header.
			SegmOffset+=len;
		}
		currentSegment++;
		numberOfParts = mem.getInt2(SegmOffset+8);
		currentPart=0;

		// The metadata lists hold data for one segment only; clearing them here keeps types from
		// the previous segment out.
		parameterMetaData.clear();

		resultSetMetaData.clear();

		return true;
	}



	/**
	 * Each call after the first steps from one part to the next. It returns false after
	 * numberOfParts parts, and at once when the segment has no parts.
	 */
	public boolean getNextPart() {
		int len;
		if (currentPart==0 && numberOfParts > 0) {
			//The first part follows the 24-byte segment header.
			PartOffset = SegmOffset+24;
		} else {
			if (currentPart >= numberOfParts)  return false;
			len = mem.getInt4(PartOffset+8);

			//buffer length plus the 16 byte part header
			len += 16;
			// Parts are aligned to 8 bytes. For BufLen 13 the step is 29, the remainder is 5, and
			// 3 padding bytes make the step 32.
			int modResult = len %8;
			if (modResult!=0) len += (8 - modResult); //padding

			PartOffset+=len;
		}
		currentPart++;
		return true;
	}



	/**
	 * Runs the full walk after parse. The cursors are left at the end, so a second call prints
	 * only the packet line unless parse is called again.
	 */
	public void printPacket(){
		System.out.println(new StringBuffer().append("<Packet ").append(getPacketHeader()).append(">").toString());
		while (getNextSegment()){
			System.out.println(new StringBuffer().append("  <Segment ").append(getSegmentHeader()).append(">").toString());
			while (getNextPart()) {
				System.out.println(new StringBuffer().append("    <Part ").append(getPartHeader()).append(">").toString());
				System.out.println("      <PartBuffer>");
				System.out.println(new StringBuffer().append("        [").append(getPartBufferBinary()).append("]").toString());
				System.out.println(new StringBuffer().append("        ").append(getPartBuffer()).toString());
				System.out.println("      </PartBuffer>");
				System.out.println("    </Part>");
			}
			System.out.println("  </Segment>");
		}
		System.out.println("</Packet>");
	}
}
