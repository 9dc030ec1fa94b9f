/*
 * Creates the reply wrapper for received packet memory, always a plain ReplyPacket carrying the
 * CESU identifier flag.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.packet;

import com.garterel.sap.hana.com.sap.db.util.StructuredMem;

public class ReplyPacketFactory {
	public static ReplyPacket getReplyPacket(StructuredMem rawPacket,
			 											boolean asciiOutputForAsciiColumns,
														boolean cesuIdentifierEncoding) {
		return new ReplyPacket(rawPacket, cesuIdentifierEncoding);
	}
}
