/*
 * Client-info exception that also implements SQLExceptionSapDBInterface, but with fixed answers:
 * position 0, no connection release, return code 0 and the shared empty update-count array. It is
 * built either from a map of failed properties or by copying another SQLException.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.exceptions.jdbc40;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDBInterface;
import com.garterel.sap.hana.com.sap.db.util.MessageTranslator;

import java.sql.SQLException;

public class SQLClientInfoException 
        extends java.sql.SQLClientInfoException 
        implements SQLExceptionSapDBInterface {
 
    private SQLClientInfoException(java.util.HashMap failedProperties) {
        // The message names only the first key of the map's key set, so an empty map throws
        // ArrayIndexOutOfBoundsException, and with several keys the unspecified HashMap order
        // decides which one is named.
        super(MessageTranslator.translate("error.connection.setclientinfopropertynotsupported",failedProperties.keySet().toArray()[0]),
              MessageTranslator.getSQLState("error.connection.setclientinfopropertynotsupported"),
              MessageTranslator.getMessageID("error.connection.setclientinfopropertynotsupported"),
              failedProperties);
    }
    
    public SQLClientInfoException(SQLException ex) {
      super(ex.getMessage(),ex.getSQLState(),ex.getErrorCode(),null);
    }
    
    public int getErrorPos() {
       return 0;
   }

    public boolean isConnectionReleasing() {
        return false;
    }
    
    public static java.sql.SQLClientInfoException createException(java.util.HashMap failedProperties) {
        return new SQLClientInfoException(failedProperties);
    } 

    public int getRTEReturncode() {
        return 0;
    }

    public int[] getUpdateCountsFromLastPacket() {
      return SQLExceptionSapDB.NO_UPDATE_COUNTS;
    }
}
