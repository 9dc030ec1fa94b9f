/*
 * A reply-packet variant for Unicode packets that inherits string reading from its parent but
 * refuses to build column translators. Pointers it hands out are wrapped so that reads through
 * them go through the Unicode indirection.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.packet;

import com.garterel.sap.hana.com.sap.db.jdbc.DBProcParameterInfo;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.translators.DBTechTranslator;
import com.garterel.sap.hana.com.sap.db.util.MemIndirectionForUnicode;
import com.garterel.sap.hana.com.sap.db.util.StructuredMem;

import java.sql.SQLException;

public class ReplyPacketUnicode extends ReplyPacketUnicodeAsciiOutput {


  public ReplyPacketUnicode(StructuredMem rawPacket, boolean cesuIdentifierEncoding) {
  	super(rawPacket, cesuIdentifierEncoding);
  }	

	/**
	 * Resolves the offset through the packet memory, then wraps the result in
	 * MemIndirectionForUnicode so later reads use that view.
	 */
	public StructuredMem getPointer(int parameterOffset) {
	  StructuredMem parsePartPointer = mem.getPointer(parameterOffset);
    return new MemIndirectionForUnicode(parsePartPointer);
	}
	
	/**
	 * Every call throws an SQLException for an unsupported method naming this class, so callers
	 * must not reach translator creation through this type.
	 */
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
    throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "getTranslator", getClass().toString());
	}

}
