package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPart;
import com.garterel.sap.hana.com.sap.db.util.StructuredBytes;
import com.garterel.sap.hana.com.sap.db.util.StructuredMem;
import com.garterel.sap.hana.com.sap.db.vsp00.StreamHandle;

import java.io.PrintStream;

/** 
 * Utility class, containing main descriptor information. Stream descriptors 
 * are sent during processing of method ABAPStreamTranslator.put to describe
 * the stream parameters and results
 */
public class ABAPStreamDescriptor {
	protected ABAPStreamTranslator translator;
	protected StructuredBytes descriptor;
	protected StructuredMem descriptorMark;	
	protected int rowSize;
	
	/**
	 * Constructor.
	 * 
	 * @param translator	The <tt>ABAPStreamTranslator</tt> creating this descriptor
	 */
	public ABAPStreamDescriptor(ABAPStreamTranslator translator)
	{
		this.translator = translator;
		// Layout: row size Int2 at 8, column count Int2 at 10, row count Int4 at 12, tab id Int4
		// at 16, then one 8-byte column entry per column from offset 20.
		this.descriptor = new StructuredBytes(translator.physicalLength - 1);
		this.descriptorMark = null;
		this.rowSize = 0;
	}

	/**
	 * Removes all column information from the descriptor
	 *
	 */ 
	public void clearColumns() 
	{
		// Only the column count and row size are reset. Old column entries stay in the buffer but
		// are ignored once the count is zero, and later addColumn calls overwrite them.
		descriptor.putInt2(0, StreamHandle.TabHandle_ColCount_O);
		descriptor.putInt2(0, StreamHandle.TabHandle_Rowsize_O);
	}
	
	/**
	 * Adds column information - describing data structure of the stream
	 *  
	 * @param inout		InOut description
	 * @param abaptype	Client type of parameter
	 * @param abaptypelength	client length of parameter
	 * @param dec		Precision
	 * @param length	Length
	 * @param offset	Record offset of parameter
	 */ 
	public void addColumn(int inout, int abaptype, int abaptypelength, int dec,
						   int length, int offset)					  
	{
		int columnCount = descriptor.getInt2(StreamHandle.TabHandle_ColCount_O);
		
		// Example: with two columns present, the third needs 20 + 3 * 8 = 44 bytes and occupies
		// bytes 36 to 43.
		if (descriptor.size() < (StreamHandle.TabHandle_ColDesc_0_O + (columnCount + 1) * StreamHandle.ColDesc_Length_C)) 
			expandDescriptor(StreamHandle.TabHandle_ColDesc_0_O + ((columnCount + 1) * StreamHandle.ColDesc_Length_C));
		
	 	descriptor.putInt2(columnCount + 1, StreamHandle.TabHandle_ColCount_O); //write column complete count
	 	rowSize = descriptor.getInt2(StreamHandle.TabHandle_Rowsize_O);
	 	// Row size is the furthest column end; a column at offset 4 with length 8 makes it at
	 	// least 12.
	 	rowSize = Math.max(rowSize, abaptypelength + offset);
	 	descriptor.putInt2(rowSize, StreamHandle.TabHandle_Rowsize_O);  //write row size
		descriptor.putInt1(inout,           StreamHandle.TabHandle_ColDesc_0_O + StreamHandle.ColDesc_Length_C * columnCount + StreamHandle.ColDesc_InOut_O);
		descriptor.putInt1(abaptype,        StreamHandle.TabHandle_ColDesc_0_O + StreamHandle.ColDesc_Length_C * columnCount + StreamHandle.ColDesc_ABAPType_O);
		descriptor.putInt2(dec,           StreamHandle.TabHandle_ColDesc_0_O + StreamHandle.ColDesc_Length_C * columnCount + StreamHandle.ColDesc_Dec_O);
		descriptor.putInt2(abaptypelength,   StreamHandle.TabHandle_ColDesc_0_O + StreamHandle.ColDesc_Length_C * columnCount + StreamHandle.ColDesc_Length_O);
		descriptor.putInt2(offset,        StreamHandle.TabHandle_ColDesc_0_O + StreamHandle.ColDesc_Length_C * columnCount + StreamHandle.ColDesc_Offset_O);
	}

	private void expandDescriptor(int descriptorlength) 
	{
		byte[] oldba = descriptor.bytes();
		byte[] newba = new byte[descriptorlength];
		// Copying keeps the header and earlier columns. newba must not be shorter than oldba,
		// which addColumn ensures by only ever growing the buffer.
		System.arraycopy(oldba, 0, newba, 0, oldba.length);
		descriptor = new StructuredBytes(newba);
	}

	/**
	 * Update context identifier
	 * 
	 * @param index		New context identifier
	 */ 
	public void updateIndex(int index) 
	{
		// Writes into the copy already in the message part, not the local buffer. putDescriptor
		// must run first, and traceOn never shows this value.
		descriptorMark.putInt4(index, StreamHandle.TabHandle_ABAPTabID_O);
	}

	/**
	 * Transfers descriptor to message part
	 * 
	 * @param mem	The target memory <tt>DataPart</tt>
	 * @param bufpos	The position being written to (target memory)
	 * @return		new buffer position
	 */ 
	public int putDescriptor(DataPart mem, int bufpos)
	{
		int erg = mem.putBytes(descriptor.bytes(), bufpos);
		// The mark points at the start of the copied descriptor, so header offsets such as 16
		// address the same fields in the part.
		descriptorMark = mem.getPointer(bufpos);
		return erg;
	}
	
	/**
	 * writes trace information to a given stream
	 * 
	 * @param ps Target stream for tracing
	 */ 
	public void traceOn(PrintStream ps) 
	{
		ps.println("DESCRIPTOR");
		ps.println("  ROW SIZE       : " + descriptor.getInt2(StreamHandle.TabHandle_Rowsize_O));
		int colcount;
		ps.println("  COLUMN COUNT   : " + ((colcount = descriptor.getInt2(StreamHandle.TabHandle_ColCount_O))));
		ps.println("  ROW COUNT      : " + descriptor.getInt4(StreamHandle.TabHandle_RowCount_O));
		ps.println("  TAB ID         : " + descriptor.getInt4(StreamHandle.TabHandle_ABAPTabID_O));
		
		for (int i=0; i < colcount; i++) {
			int io           = descriptor.getInt1(i * StreamHandle.ColDesc_Length_C + StreamHandle.TabHandle_ColDesc_0_O + StreamHandle.ColDesc_InOut_O);
			int abaptype       = descriptor.getInt1(i * StreamHandle.ColDesc_Length_C + StreamHandle.TabHandle_ColDesc_0_O + StreamHandle.ColDesc_ABAPType_O);
			int length       = descriptor.getInt2(i * StreamHandle.ColDesc_Length_C + StreamHandle.TabHandle_ColDesc_0_O + StreamHandle.ColDesc_Length_O);
			int dec          = descriptor.getInt2(i * StreamHandle.ColDesc_Length_C + StreamHandle.TabHandle_ColDesc_0_O + StreamHandle.ColDesc_Dec_O);
			int offset       = descriptor.getInt2(i * StreamHandle.ColDesc_Length_C + StreamHandle.TabHandle_ColDesc_0_O + StreamHandle.ColDesc_Offset_O);
			
			ps.println("    COLDESC[" + (i+1) + "]");
			ps.println("      INOUT   : " + inout(io));
			ps.println("      TYPE    : " + type(abaptype) + " (" + abaptype + ")");
			ps.println("      LENGTH  : " + length);
			ps.println("      PREC    : " + dec);
			ps.println("      OFFSET  : " + offset);
		}
	}

	

	/**
	 * Returns a String representation of a abap type
	 * 
	 */ 
	private static String type(int t) 
	{
		switch (t) {
			case StreamHandle.StreamType_Bool_C: 	
				return "BOOL";
			case StreamHandle.StreamType_Int1_C: 		
				return "INT1";
			case StreamHandle.StreamType_Int2_C:     	
				return "INT2";
			case StreamHandle.StreamType_Int4_C:     	
				return "INT4";
			case StreamHandle.StreamType_Int8_C:     	
				return "INT8";
			case StreamHandle.StreamType_Float_C:     	
				return "FLOAT";
			case StreamHandle.StreamType_Double_C:	
				return "DOUBLE";
			case StreamHandle.StreamType_Char_C:   	
				return "CHAR";
			case StreamHandle.StreamType_WYDE_C:
				return "WYDE";
			default: 	
				return "Unknown type (" + t + ")";
		}
	}


	/**
     * Returns a printable string for an inout value
	 * 
	 * @param inout	An inout flag
	 *
	 */ 
	 private static String inout(int inout) 
	{
		switch (inout) {
			case StreamHandle.Stream_IN_C: return "IN";
			case StreamHandle.Stream_OUT_C: return "OUT";
			case StreamHandle.Stream_INOUT_C: return "IN/OUT";
			default: return "???";
		}
	}
}
