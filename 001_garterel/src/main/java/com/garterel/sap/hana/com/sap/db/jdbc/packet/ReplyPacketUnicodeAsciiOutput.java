/*
 * Reads reply-packet text as Unicode: getString decodes the given bytes with getBigUnicode, and
 * identifiers and trimmed strings both go through it. Column translators come from
 * TranslatorFactory, built from the layout values the caller passes.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.packet;

import com.garterel.sap.hana.com.sap.db.jdbc.DBProcParameterInfo;
import com.garterel.sap.hana.com.sap.db.jdbc.translators.DBTechTranslator;
import com.garterel.sap.hana.com.sap.db.jdbc.translators.TranslatorFactory;
import com.garterel.sap.hana.com.sap.db.util.StringUtil;
import com.garterel.sap.hana.com.sap.db.util.StructuredMem;

import java.sql.SQLException;

public class ReplyPacketUnicodeAsciiOutput extends ReplyPacket {

	
  public ReplyPacketUnicodeAsciiOutput(StructuredMem rawPacket, boolean cesuIdentifierEncoding) {
  	super(rawPacket, cesuIdentifierEncoding);
  }	

  
  /**
   * Only the right side is trimmed: StringUtil.trimRight removes trailing blanks
   * and keeps leading content.
   */
  public String getStrippedString(int pos, int actLen) {
		String s = getString(pos, actLen);
		return StringUtil.trimRight(s);
	}

 
	protected DBTechTranslator getTranslator(int	mode,
			   			 									 int	ioType,
			   			 									 int	dataType,
																 int	frac,
																 int	len,
															 	 int	ioLen,
															 	 int	bufpos_in,
															 	 int	bufpos_out,
															 	 boolean spaceoption,
															 	 boolean isDBProcedure,
															 	 DBProcParameterInfo procParamInfo,
															 	 boolean readOnly,
								 	 									 boolean autoIncre,
								 	 									 boolean dateTimeFormatInternal) throws SQLException {
		// ioLen, spaceoption and dateTimeFormatInternal are not passed on, and the last factory
		// argument is always false.
		return TranslatorFactory.create(mode,
			                              ioType,
			                              dataType,
			                              frac,
			                              len,
			                              bufpos_in,
			                              bufpos_out,
			                              isDBProcedure,
			                              procParamInfo,
			                              readOnly,
			                              autoIncre,
			                              false);	
	}
	
	
  /**
   * pos and len go to getBigUnicode unchanged, and the result is turned into a String directly.
   */
  public String getString(int pos, int len) {
  	return new String(mem.getBigUnicode(pos, len));
  }  
  
  /**
   * Identifiers use the same decoding as data strings, with no trimming.
   */
  protected String getIdentifier(int pos, int len) {
    return getString(pos, len);
  } 
 
	
}
