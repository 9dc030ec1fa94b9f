/*
 * Base for packets laid out in raw structured memory, giving header reads, 8-byte alignment and a
 * text trace of the packet. traceOn walks the segments after the packet header and leaves each
 * segment's layout to the subclass's dumpSegment, which can call dumpPart for each part. Each dump
 * returns the byte length of what it printed, so the caller can step to the next item. partCount
 * reads the segment at segmOffs, so that field must be set before it is called.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.packet;

import com.garterel.sap.hana.com.sap.db.comunication.protocol.Packet;
import com.garterel.sap.hana.com.sap.db.util.MemIndirection;
import com.garterel.sap.hana.com.sap.db.util.StructuredMem;
import com.garterel.sap.hana.com.sap.db.util.Traceable;
import com.garterel.sap.hana.com.sap.db.vsp001.Part;
import com.garterel.sap.hana.com.sap.db.vsp001.PartKind;
import com.garterel.sap.hana.com.sap.db.vsp001.Segment;

import java.io.PrintStream;

/**
 * This is the abstract base class of classes implementing class SQL packet.
 */
public abstract class SQLPacket extends MemIndirection implements Traceable {

  /**
   * Offset of the current segment inside the packet memory; partCount reads its part count from
   * here.
   */
  protected int segmOffs;

  protected int partOffs;

  protected static final int Alignment_C = 8;

  protected SQLPacket(StructuredMem rawPacket) {
    super(rawPacket);
  }

  /**
   *  Aligns a position by the current alignment.
   *
   * @param pos the position to be aligned.
   *
   * @return aligned position.
   */
  public static final int aligned(int pos) {
	  // Rounds up to the next multiple of 8: pos 13 gives offset 5 and returns 16, while 16 is
	  // returned unchanged.
	  int offset = pos % Alignment_C;

	  if ( offset != 0 ) {
	      pos += ( Alignment_C - offset );
	  }
	  return pos;
	}

  /**
   * Prints one part's header and, for long-data parts, its long descriptor. It then returns the
   * part's full length: the data length from BufLen plus the header size, rounded up to 8. The
   * caller adds this to reach the next part. A MaxStringLen of -1 means no cap.
   */
  int dumpPart(PrintStream out, int MaxStringLen, int current_part_off) {
		out.println("       <PART ");
		out.println("       partkind=\"" + PartKind.names[ getInt1(current_part_off+Part.PartKind_O) ] + "\"");
		out.println("       arg_count=\"" + getInt2(current_part_off+Part.ArgCount_O) + "\"");
		out.println("       buflen=\"" + getInt4(current_part_off+Part.BufLen_O) + "\"");
		out.println("       bufsize=\"" + getInt4(current_part_off+Part.BufSize_O) + "\"");
		out.println("       partpos=\"" + current_part_off + "\"");
		int des_buf = current_part_off + Part.Data_O;
		int bufsize = getInt4(current_part_off+Part.BufLen_O);
		int bufsize_out ;
		if (MaxStringLen == -1) {
			bufsize_out = bufsize;
		} else {
			bufsize_out = Math.min(MaxStringLen, bufsize);
		}
		// Masking keeps the kind in 0 to 255 so it can match the constant; other part kinds print
		// only the header.
		switch(getInt1(current_part_off+Part.PartKind_O) & 0xFF) {
			case  PartKind.Longdata_C: // =                       0xFF
				final String [] valmode_desc =new String[] {"vm_datapart", "vm_alldata", "vm_lastdata", "vm_nodata", "vm_no_more_data", "vm_last_putval", "vm_data_trunc", "vm_close"};

				int undef_signal; // Indicator for null value
				int info_set;
				int valmode;
				out.println("       <LONG_DESCRIPTOR ");
				// Descriptor fields sit at fixed byte offsets from the start of the part data.
				undef_signal = getInt1(des_buf+0);
				// A byte of 255 marks a null value.
				out.println("           undef_signal=\"" + undef_signal + ((undef_signal & 0xFF) == 255 ? " isNull" : " notNull")	+ "\"");
				out.println("           maxlen      =\"" + getInt4(des_buf+17) + "\""); out.println("           intern_pos  =\"" + getInt4(des_buf+21) + "\"");
				info_set = getInt1(des_buf+25);
				// info_set bits, highest first: B = set, F = clear
				out.print  ("           info_set    =\""); if (info_set == 0){out.println("0xFFFFFFFF\"");} else {out.print  ("0x"); out.print((info_set&0x80) !=0? "B" : "F");out.print((info_set&0x40) !=0? "B" : "F");out.print((info_set&0x20) !=0? "B" : "F");out.print((info_set&0x10) !=0? "B" : "F");out.print((info_set&0x8 ) !=0? "B" : "F");out.print((info_set&0x4 ) !=0? "B" : "F");out.print((info_set&0x2 ) !=0? "B" : "F");out.println((info_set&0x1 ) !=0? "B\"" : "F\"");}
				valmode = getInt1(des_buf+28);
				out.println("           valmode     =\"" + valmode + " (" + valmode_desc[valmode] + ")\"");
				out.println("           valind      =\"" + getInt2(des_buf+29) + "\"");
				out.println("           valpos      =\"" + getInt4(des_buf+33) + "\"");
				out.println("           vallen      =\"" + getInt4(des_buf+37) + "\"");
				out.println("       </LONG_DESCRIPTOR ");
		}

		out.println("       </PART> ");
		return aligned(bufsize + Part.Data_O);
	}






  abstract int dumpSegment(PrintStream out, int MaxStringLen,int current_seg_off) ;



  /**
   * Reads the part count of the segment at segmOffs.
   */
  public int partCount() {
	  return mem.getInt2(segmOffs+Segment.NoOfParts_O);
	}

  public int segmCount() {
  	return mem.getInt2(Packet.NumberOfSegments_O);
  }


  /**
   * -1 means strings are not shortened.
   */
  public void traceOn(PrintStream out){
		traceOn(out, -1);
 	}

  public void traceOn(PrintStream out, int MaxStringLen){
  	// segments start after the packet header
  	int current_pack_offs = Packet.Segment_O;

		out.println("<PACKECT ");
		// Prints the used size of the variable part against its total size, both read from the
		// header.
		out.println("<! (used "+String.valueOf(getInt4(Packet.VarpartLength_O))+" of "+String.valueOf(getInt4(Packet.VarpartSize_O))+")>");


		int seClen;
		int current_seg_off = current_pack_offs ;
		int segmCount = segmCount();
		// The loop runs once for each segment counted in the header; each dumpSegment returns that
		// segment's length, which moves the offset to the next segment.
		for (int x = 0; x < segmCount; x++) {
			seClen = dumpSegment(out, MaxStringLen, current_seg_off);
			current_seg_off = current_seg_off + seClen;
		}

		out.println("</PACKECT> <!=================End of packet >");

 	}
}
