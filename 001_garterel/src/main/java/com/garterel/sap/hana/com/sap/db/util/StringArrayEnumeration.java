/*
 * Enumerates a String array front to back. pos starts at -1 and nextString pre-increments it,
 * while backup steps back one so the previous string is returned again.
 */
package com.garterel.sap.hana.com.sap.db.util;

import java.util.Enumeration;

public class StringArrayEnumeration implements Enumeration
{
  private String[] strings;
  private int      pos;

  public StringArrayEnumeration(String[] strings)
  {
    this.strings = strings;
    pos          = -1;
  }

  public void backup()
  {
    pos--;
  }
  
  public boolean hasMoreElements()
  {
    return (pos < strings.length - 1);
  }

  public Object nextElement()
  {
    return nextString();
  }

  public String nextString()
  {
    pos++;

    return strings[pos];
  }

}
