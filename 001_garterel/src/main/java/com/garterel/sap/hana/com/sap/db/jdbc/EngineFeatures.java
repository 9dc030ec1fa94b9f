package com.garterel.sap.hana.com.sap.db.jdbc;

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

	public EngineFeatures(OptionsPart opt) {
		// The do-while handles the current option before advancing, so opt must already sit on its
		// first option. Unknown ids are skipped and leave the field defaults in place.
		do {
			// option ids as sent by the server
			switch(opt.getOptionName()) {
				case 12:
					dataFormatVersion = opt.getOptionIntValue(); 
					break;
				case 23:
					dataFormatVersion2 = opt.getOptionIntValue(); 
					break;
				case 16:
					engineDataFormatVersion = opt.getOptionIntValue(); 
					break;
				case 19:
					useTransactionFlagsOnly = opt.getOptionBoolValue(); 
					break;
				case 20:
					rowAndColumnOptimizedFormat = opt.getOptionBoolValue(); 
					break;
				case 11:
					systemID = opt.getOptionStringValue();
					break;
				case 15:
					distributionMode = opt.getOptionIntValue(); 
					break;
				case 1:
					connectionID = opt.getOptionIntValue();
				break;
				case 2:
					isCompleteArrayExecutionSupported = opt.getOptionBoolValue(); 
					break;
				case 28:
					canHandleNullClientInfoValues = opt.getOptionBoolValue();
					break;
			}
		}while(opt.nextOption());
	}

	/**
	 * True when either format version is 1 or higher. Both stay 0 if the server never sends option
	 * 12 or 23.
	 */
	public boolean isCompleteDataTypeSupported() {
		return 	 dataFormatVersion >= 1 
			  || dataFormatVersion2 >= 1;		
	}
}
