/*
 * Converts an SQLException into a thrown SQLClientInfoException when it is one; otherwise it wraps
 * it in an unchecked RuntimeException. It never returns normally.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.trace.log;

import java.sql.SQLClientInfoException;
import java.sql.SQLException;

public class ClientInfo 
{

    static void throwClientInfoException(SQLException exc) throws SQLClientInfoException
    {
        if (exc instanceof SQLClientInfoException) {
            throw (SQLClientInfoException)exc;
        }
        else {
            throw new RuntimeException("Expected java.sql.SQLClientInfoException.", exc);
        }
    }
}
