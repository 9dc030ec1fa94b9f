/*
 * Tracks one block of rows returned by a single fetch reply and maps cursor row numbers onto
 * positions inside it. The constructor works out the block's first and last logical row from the
 * requested start row, the total row count and the block size. determineFlags then marks whether
 * the block touches the start or end of the result set and trims it to the max rows limit.
 * Positive row numbers count from the start and negative ones from the end, with -1 as the last
 * row, and containsRow and setRow accept either form. The record pointer and currentOffset move
 * together, so every move must update both.
 */
package com.garterel.sap.hana.com.sap.db.jdbc;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPart;
import com.garterel.sap.hana.com.sap.db.jdbc.translators.DataFormatDescription;

import java.sql.SQLException;

class FetchChunk {
  
  /**
   * Fetch kinds; isForward treats FIRST, ABSOLUTE_UP and RELATIVE_UP as forward, and
   * determineFlags and getKernelPos choose their rule by this value.
   */
  static final int TYPE_FIRST = 1;
  static final int TYPE_LAST = 2;
  static final int TYPE_ABSOLUTE_UP = 3;
  static final int TYPE_ABSOLUTE_DOWN = 4;
  static final int TYPE_RELATIVE_UP = 5;
  static final int TYPE_RELATIVE_DOWN = 6;
  
  /** the type of fetch request (one of the TYPE_ constants) */
  private int type;

  /** index of the first row delivered from the kernel */
  private int start_index;

  /** index of the last row delivered from the kernel */
  private int end_index;

  /** current position of result set cursor */
  private int currentOffset;

  /** flag indicating if the kernel delivered the first row in the result set */	
  private boolean first;	

  /** flag indicating if the kernel delivered the last row in the result set */		
  private boolean last;

  /** size of a single row in the result set */
  private int recordSize;

  /** number of rows in this chunk */
  private int chunkSize;

  /** overall number of rows in the result set */
  private int rowsInResultSet;
  
  /**
   * Copied from the reply part at construction; wasLastPart makes determineFlags set last, and
   * also set first for FIRST, LAST and RELATIVE_DOWN.
   */
  private boolean wasLastPart;
  private boolean isResultSetClosedOnServerSide;

  /** buffer containing the server response */
  private DataPart replyData;

  /** current row in the result set */
  private DataPart currentRecord;

  FetchChunk(int type, int absoluteStartRow, DataPart dataPart, int recordSize, int maxRows, int rowsInResultSet, DataFormatDescription dfd) throws SQLException {
    this.type = type;
    this.recordSize = recordSize;
    this.rowsInResultSet = rowsInResultSet;
    this.replyData = dataPart;
    
    // A missing data part is rejected before the reply is used, since the next lines read its part
    // flags and record pointer.
    if(replyData == null)
      throw SQLExceptionSapDB.generateSQLException("error.packet.fetchnodatapart"); 
    
    this.wasLastPart = dataPart.isLastPart();
    this.isResultSetClosedOnServerSide = dataPart.isResultSetClosedOnServer();
    this.chunkSize = replyData.getArgCount();
    currentOffset = 0;
    // Moving by offset 0 leaves the pointer on the chunk's first row, which matches currentOffset.
    currentRecord = replyData.getRecordPointer();
    currentRecord.moveRecordPointer(currentOffset, this.recordSize);
	
    // A positive start row is an absolute index, so a chunk of 10 rows starting at 91 spans 91 to
    // 100.
    if(absoluteStartRow > 0) {
      start_index = absoluteStartRow;
      end_index = absoluteStartRow + chunkSize -1;
    } else {
      // With a known row count a negative start becomes a positive index: 100 rows and start -10
      // give 91. With an unknown count (-1) the negative index is kept, so the chunk is counted
      // from the end.
      if(rowsInResultSet != -1) {
        if(absoluteStartRow < 0)
          start_index = rowsInResultSet + absoluteStartRow + 1;
        else
          start_index = rowsInResultSet - absoluteStartRow + chunkSize;
        
        end_index = start_index + chunkSize - 1;
      } else {
        start_index = absoluteStartRow;
        end_index = absoluteStartRow + chunkSize -1;
      }	
    }
    determineFlags(maxRows);
  }

  /**
   * Must run after start_index and end_index are set. A start of 1 marks the first row and an end
   * of -1 the last. For forward fetches with a nonzero maxRows the chunk is cut at that row: start
   * 91 with 30 rows (end 120) and maxRows 100 give end 100, size 10 and last set.
   */
  private void determineFlags(int maxRows) {
    if(wasLastPart) {
      switch(type) {
        case TYPE_FIRST:
        case TYPE_LAST:
        case TYPE_RELATIVE_DOWN:
          first = true;
          last = true;
          break;
        case TYPE_RELATIVE_UP:
        case TYPE_ABSOLUTE_UP:
        case TYPE_ABSOLUTE_DOWN:
          last = true;
					break;
      }
    }
    if(start_index == 1)
      first = true;
    if(end_index == -1)
      last = true;
    if(maxRows != 0 && isForward() && end_index >= maxRows){
      end_index = maxRows;
      chunkSize = maxRows + 1 - start_index;
      last = true;
    }
  }

  DataPart getCurrentRecord() {
    return currentRecord;
  }

  /**
   * Tests whether a row lies in the chunk without moving; it checks the same cases in the same
   * order as setRow, so the two must change together.
   */
  boolean containsRow(int row) {
    if(start_index <= row && end_index >= row)
      return true; // simple case

    // is the last row required and the current fetch chunk contains 
    // the last visited row ?
    if(isForward() && last && row < 0) {
      // A forward chunk that reaches the result's end also answers negative rows: with rows
      // 91..100 and last set, rows -10 to -1 are inside.
      return row >= (start_index - end_index - 1);
    }
		
    // is the first row required and the current fetch chunk contains 
    // the first visited row ?
    if(!isForward() && first && row > 0) {
      // A backward chunk that holds the start answers positive rows from 1 up to the chunk size.
      return row <= (end_index - start_index + 1);
    }
		
    if(rowsInResultSet != -1 && ((start_index < 0 && row > 0) || (start_index > 0 && row < 0))) { //special case
      // Switches between counting from the start and counting from the end: with 100 rows, row 100
      // becomes -1 and row -1 becomes 100.
      int inverted_row = row > 0 ? row - rowsInResultSet - 1 : row + rowsInResultSet + 1;
      return (start_index <= inverted_row && end_index >= inverted_row);
    }

    return false;
  }

  /**
   * Moves only if the new offset stays within 0 to chunkSize-1; otherwise it returns false without
   * moving, leaving the caller to fetch another chunk.
   */
  boolean move(int relativepos) throws SQLException {
    if(currentOffset + relativepos >= 0 && currentOffset + relativepos < chunkSize) {
      unsafeMove(relativepos);
      return true;
    }
		
    return false;
  }

  /**
   * Does no bounds check, so callers must have proven that the target is in the chunk. The record
   * pointer moves relatively, so currentOffset must be updated in step.
   */
  private void unsafeMove(int relativepos) throws SQLException {
    currentOffset += relativepos;
    currentRecord.moveRecordPointer(relativepos, recordSize);
  }

  boolean setRow(int row) throws SQLException {
    if(start_index <= row && end_index >= row) {
      // Turns the absolute row into a step from the current offset: rows 91..100, offset 2 and row
      // 95 give a step of 2.
      unsafeMove(row - start_index - currentOffset);
      return true;
    }
		
    if(isForward() && last && row < 0 && row >= (start_index - end_index - 1)) {
      // Row -1 lands on offset end_index - start_index, the chunk's last row.
      unsafeMove(end_index + row +1 - start_index - currentOffset);
      return true;
    }
		
    if(!isForward() && first && row > 0 && row <= (end_index - start_index + 1)) {
      unsafeMove(row-1 - currentOffset);
      return true;
    }

    if(rowsInResultSet != -1 && ((start_index < 0 && row > 0) || (start_index > 0 && row < 0))) { //special case
      int inverted_row = row > 0 ? row - rowsInResultSet - 1 : row + rowsInResultSet + 1;
      // The converted row has the opposite sign, so this recursion happens at most once.
      return setRow(inverted_row);
    }

    return false;
  }

  void moveToUpperBound() throws SQLException {
    // Jumps to the chunk's final row: with size 10 and offset 3 the pointer moves 6 records.
    int relativepos = chunkSize - currentOffset - 1;
    currentRecord.moveRecordPointer(relativepos, recordSize);
    currentOffset = chunkSize - 1;
  }

  boolean isAtUpperBound() {
    return currentOffset == chunkSize -1;
  }

  boolean isAtLowerBound(){
    return currentOffset == 0;
  }

  DataPart getReplyData() {
    return replyData;
  }

  public boolean isFirst() {
    return first;
  }

  public boolean isLast() {
    return last;
  }
	
  public void setLast(boolean last) {
    this.last = last;
  }

  public void setFirst(boolean first) {
    this.first = first;
  }

  public int size() {
    return chunkSize;
  }

  public boolean positionedAtFirst() {
    return (first && currentOffset == 0);
  }

  public boolean positionedAtLast() {
    return (last && (currentOffset == chunkSize -1));
  }
	
  /**
   * Row number of the current record in the same numbering as start_index, which is negative for
   * chunks counted from the end.
   */
  int getLogicalPos() {
    return start_index + currentOffset;
  }
	
  int pos() {
    return currentOffset;
  }

  /**
   * Returns start_index for LAST, ABSOLUTE_DOWN and RELATIVE_UP, and end_index for every other
   * type.
   */
  int getKernelPos() {
    switch(type) {
      case TYPE_LAST:
      case TYPE_ABSOLUTE_DOWN:
      case TYPE_RELATIVE_UP:
        return start_index;
    }
    return end_index;	
  }	

  boolean isForward() {
    return type == TYPE_FIRST || type == TYPE_ABSOLUTE_UP || type == TYPE_RELATIVE_UP;
  }

  /**
   * Lets a row count learned later take part in the sign conversion in containsRow and setRow; -1
   * means unknown and turns that conversion off.
   */
  void setRowsInResultSet(int rows) {
    rowsInResultSet = rows;
  }
  
  int getStart() {
    return start_index;
  }
  
  int getEnd() {
    return end_index;
  }
  
  /**
   * Builds a multi-line dump of type, bounds, offset, flags and sizes for tracing; an unknown type
   * prints as UNKNOWN.
   */
  public String traceString() {
    StringBuffer result = new StringBuffer();
    result.append("FETCH CHUNK [\n");
    switch(type) {
      case TYPE_FIRST:	{ result.append("  TYPE           : FIRST\n"); break; }
      case TYPE_LAST:	{ result.append("  TYPE           : LAST\n"); break; }
      case TYPE_ABSOLUTE_UP: { result.append("  TYPE           : ABSOLUTE (UP)\n"); break; }
      case TYPE_ABSOLUTE_DOWN: { result.append("  TYPE           : ABSOLUTE (DOWN)\n"); break;	}
      case TYPE_RELATIVE_UP: { result.append("  TYPE           : RELATIVE (UP)\n"); break; }
      case TYPE_RELATIVE_DOWN: { result.append("  TYPE           : RELATIVE (DOWN)\n"); break; }
      default: { result.append("  TYPE           : UNKNOWN\n");	}		
    }
    result.append(new StringBuffer().append("  START INDEX    : ").append(start_index).append("\n").toString());
    result.append(new StringBuffer().append("  END INDEX      : ").append(end_index).append("\n").toString());
    result.append(new StringBuffer().append("  CURRENT        : ").append(currentOffset).append("\n").toString());
    result.append(new StringBuffer().append("  FIRST          : ").append(first ? "TRUE" : "FALSE").append("\n").toString());
    result.append(new StringBuffer().append("  LAST           : ").append(last ? "TRUE" : "FALSE").append("\n").toString());
    result.append(new StringBuffer().append("  RECORD SIZE    : ").append(recordSize).append("\n").toString());
    result.append(new StringBuffer().append("  SIZE           : ").append(chunkSize).append("\n").toString());
    result.append(new StringBuffer().append("  ROWS IN RESULT : ").append(rowsInResultSet).append("\n").toString());
    result.append("]");
    return result.toString();
  }

  public boolean isWasLastPart() {
    return wasLastPart;
  }

  public boolean isResultSetClosedOnServerSide() {
    return isResultSetClosedOnServerSide;
  }	
}
