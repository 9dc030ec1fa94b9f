package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPart;
import com.garterel.sap.hana.com.sap.db.util.StructuredBytes;
import com.garterel.sap.hana.com.sap.db.util.StructuredMem;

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
		descriptor.putInt2(0, 10);
		descriptor.putInt2(0, 8);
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
		int columnCount = descriptor.getInt2(10);
		
		// Example: with two columns present, the third needs 20 + 3 * 8 = 44 bytes and occupies
		// bytes 36 to 43.
		if (descriptor.size() < (20 + (columnCount + 1) * 8)) 
			expandDescriptor(20 + ((columnCount + 1) * 8));
		
	 	descriptor.putInt2(columnCount + 1, 10); //write column complete count
	 	rowSize = descriptor.getInt2(8);
	 	// Row size is the furthest column end; a column at offset 4 with length 8 makes it at
	 	// least 12.
	 	rowSize = Math.max(rowSize, abaptypelength + offset);
	 	descriptor.putInt2(rowSize, 8);  //write row size
		descriptor.putInt1(inout,           20 + 8 * columnCount + 0);
		descriptor.putInt1(abaptype,        20 + 8 * columnCount + 1);
		descriptor.putInt2(dec,           20 + 8 * columnCount + 2);
		descriptor.putInt2(abaptypelength,   20 + 8 * columnCount + 4);
		descriptor.putInt2(offset,        20 + 8 * columnCount + 6);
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
		descriptorMark.putInt4(index, 16);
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
		ps.println("  ROW SIZE       : " + descriptor.getInt2(8));
		int colcount;
		ps.println("  COLUMN COUNT   : " + ((colcount = descriptor.getInt2(10))));
		ps.println("  ROW COUNT      : " + descriptor.getInt4(12));
		ps.println("  TAB ID         : " + descriptor.getInt4(16));
		
		for (int i=0; i < colcount; i++) {
			int io           = descriptor.getInt1(i * 8 + 20 + 0);
			int abaptype       = descriptor.getInt1(i * 8 + 20 + 1);
			int length       = descriptor.getInt2(i * 8 + 20 + 4);
			int dec          = descriptor.getInt2(i * 8 + 20 + 2);
			int offset       = descriptor.getInt2(i * 8 + 20 + 6);
			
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
			case 0: 	
				return "BOOL";
			case 1: 		
				return "INT1";
			case 3:     	
				return "INT2";
			case 5:     	
				return "INT4";
			case 7:     	
				return "INT8";
			case 9:     	
				return "FLOAT";
			case 10:	
				return "DOUBLE";
			case 14:   	
				return "CHAR";
			case 17:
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
			case 0: return "IN";
			case 1: return "OUT";
			case 2: return "IN/OUT";
			default: return "???";
		}
	}
}
