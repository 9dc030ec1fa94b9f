/*
 * Describes a database procedure parameter that is either a table (ABAPTABLE) or a structure
 * (STRUCTURE), collecting its member fields in order and building an SQL type name from them. Only
 * those two datatype strings create the member list. Any other datatype leaves type at 0 and the
 * list null, so added members are ignored and the member accessors need one of the two kinds.
 * getSQLTypeName builds and caches both the full and base type names, so getBaseTypeName returns
 * null until it has been called once.
 */
package com.garterel.sap.hana.com.sap.db.jdbc;

import java.util.ArrayList;

public class DBProcParameterInfo
{
  private int type = 0;
  
  public static final int ABAPTABLE = 1;
  public static final int STRUCTURE = 2;
  private String sqlTypeName;
  private String baseTypeName;
  
  private ArrayList typeElements = null;
  
  /**
   * len and dec are not used; only the datatype string matters, compared case-sensitively.
   */
  public DBProcParameterInfo(String datatype, int len, int dec)
  {
    if (datatype.equals("ABAPTABLE"))
    {
      this.type = ABAPTABLE;
      this.typeElements = new ArrayList();
    }
    else if (datatype.equals("STRUCTURE"))
    {
      this.type = STRUCTURE;
      this.typeElements = new ArrayList();
    }
  }
  
  public void addStructureElement(String typeName, String codeType, int length, int precision, int offset, int asciiOffset, int unicodeOffset)
  {
    // Parameters of neither kind have no list, so their members are dropped silently.
    if (this.typeElements == null) {
      return;
    }
    this.typeElements.add(new StructureElement(typeName, codeType, length, precision, offset, asciiOffset, unicodeOffset));
  }
  
  public static class StructureElement
  {
    public String typeName;
    public String codeType;
    public int length;
    public int precision;
    public int offset;
    public int asciiOffset;
    public int unicodeOffset;
    
    StructureElement(String typeName, String codeType, int length, int precision, int offset, int asciiOffset, int unicodeOffset)
    {
      this.typeName = typeName;
      this.codeType = codeType;
      this.length = length;
      this.precision = precision;
      this.offset = offset;
      this.asciiOffset = asciiOffset;
      this.unicodeOffset = unicodeOffset;
    }
    
    /**
     * Formats one member: CHAR of length 10 with code type ASCII gives "CHAR(10) ASCII", FIXED 5
     * with precision 2 gives "FIXED(5, 2)", BOOLEAN stays bare, and other types give name(length).
     */
    public String getSQLTypeName()
    {
      if (this.typeName.equals("CHAR")) {
        return new StringBuffer().append(this.typeName).append("(").append(this.length).append(") ").append(this.codeType).toString();
      }
      if (this.typeName.equals("FIXED")) {
        return new StringBuffer().append(this.typeName).append("(").append(this.length).append(", ").append(this.precision).append(")").toString();
      }
      if (this.typeName.equals("BOOLEAN")) {
        return this.typeName;
      }
      return new StringBuffer().append(this.typeName).append("(").append(this.length).append(")").toString();
    }
  }
  
  public int getMemberCount()
  {
    return this.typeElements.size();
  }
  
  public int getType()
  {
    return this.type;
  }
  
  public StructureElement getMember(int index)
  {
    return (StructureElement)this.typeElements.get(index);
  }
  
  public String getSQLTypeName()
  {
    // Built once and cached, so members added later do not change the returned name.
    if (this.sqlTypeName == null)
    {
      StringBuffer typeBuffer = new StringBuffer();
      StringBuffer baseType = new StringBuffer();
      String close = ")";
      if (this.type == ABAPTABLE)
      {
        // A single-member table is written as STREAM(member), for example STREAM(CHAR(10) ASCII).
        if (this.typeElements.size() == 1)
        {
          StructureElement el = (StructureElement)this.typeElements.get(0);
          if (el.typeName.equals("CHAR"))
          {
            if (el.codeType.equals("ASCII")) {
              this.sqlTypeName = "CHARACTER STREAM";
            } else if (el.codeType.equals("BYTE")) {
              this.sqlTypeName = "BYTE STREAM";
            }
          }
          else if (el.typeName.equals("WYDE")) {
            this.sqlTypeName = "CHARACTER STREAM";
          }
          typeBuffer.append("STREAM(");
        }
        else
        {
          typeBuffer.append("STREAM(STRUCTURE(");
          close = "))";
        }
      }
      else {
        typeBuffer.append("STRUCTURE(");
      }
      // Members are joined with ", " into both buffers. For a table with FIXED(5, 2) and BOOLEAN
      // members the result is STREAM(STRUCTURE(FIXED(5, 2), BOOLEAN)) and the base name is
      // FIXED(5, 2), BOOLEAN.
      for (int i = 0; i < this.typeElements.size(); i++)
      {
        if (i != 0)
        {
          baseType.append(", ");
          typeBuffer.append(", ");
        }
        StructureElement el = (StructureElement)this.typeElements.get(i);
        typeBuffer.append(el.getSQLTypeName());
        baseType.append(el.getSQLTypeName());
      }
      // close matches the opened parentheses: one for STREAM( or STRUCTURE(, two for
      // STREAM(STRUCTURE(.
      typeBuffer.append(close);
      this.sqlTypeName = typeBuffer.toString();
      this.baseTypeName = baseType.toString();
    }
    return this.sqlTypeName;
  }
  
  public String getBaseTypeName()
  {
    return this.baseTypeName;
  }
}
