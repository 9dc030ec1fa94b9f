/*
 * Copies the connect options sent by the server into public fields, then answers feature questions
 * from them. The constructor walks the options part in a do-while loop, reading the current option
 * before it calls nextOption. An option id with no matching case is skipped, and its field keeps
 * its default. isCompleteDataTypeSupported checks the two data format versions.
 */
package com.garterel.sap.hana.com.sap.db.jdbc;

import com.garterel.sap.hana.com.sap.db.comunication.protocol.Packet;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.OptionsPart;

/*
 * Engine properties and data format versions reported by the server in an options part.
*/
public class EngineFeatures {

	public boolean isCompleteArrayExecutionSupported;
	public int dataFormatVersion;
	public int dataFormatVersion2;
	public int engineDataFormatVersion;
	public int distributionMode = 0;
	public boolean useTransactionFlagsOnly = false;
	public boolean rowAndColumnOptimizedFormat = false;
	public String systemID;
	public int connectionID;
	public boolean canHandleNullClientInfoValues = false;

	/**
	 * The first option is read before nextOption is called, so opt must already be positioned on
	 * an option.
	 */
	public EngineFeatures(OptionsPart opt) {
		do {
			// option ids as sent by the server
			switch(opt.getOptionName()) {
				case Packet.ConnectOption_DataFormatVersion_C:
					dataFormatVersion = opt.getOptionIntValue(); 
					break;
				case Packet.ConnectOption_DataFormatVersion2_C:
					dataFormatVersion2 = opt.getOptionIntValue(); 
					break;
				case Packet.ConnectOption_EngineDataFormatVersion_C:
					engineDataFormatVersion = opt.getOptionIntValue(); 
					break;
				case Packet.ConnectOption_UseTransactionFlagsOnly:
					useTransactionFlagsOnly = opt.getOptionBoolValue(); 
					break;
				case Packet.ConnectOption_RowAndColumnOptimizedFormat:
					rowAndColumnOptimizedFormat = opt.getOptionBoolValue(); 
					break;
				case Packet.ConnectOption_SystemID_C:
					systemID = opt.getOptionStringValue();
					break;
				case Packet.ConnectOption_DistributionMode_C:
					distributionMode = opt.getOptionIntValue(); 
					break;
				case Packet.ConnectOption_ConnectionID_C:
					connectionID = opt.getOptionIntValue();
				break;
				case Packet.ConnectOption_CompleteArrayExecution_C:
					isCompleteArrayExecutionSupported = opt.getOptionBoolValue(); 
					break;
				case Packet.ConnectOption_ClientInfoNullValueSupported:
					canHandleNullClientInfoValues = opt.getOptionBoolValue();
					break;
			}
		}while(opt.nextOption());
	}

	/**
	 * True when either version is at least 1. For example, dataFormatVersion 0 and
	 * dataFormatVersion2 1 gives true. Both stay 0 if the server sent neither option.
	 */
	public boolean isCompleteDataTypeSupported() {
		return 	 dataFormatVersion >= 1 
			  || dataFormatVersion2 >= 1;		
	}
}
