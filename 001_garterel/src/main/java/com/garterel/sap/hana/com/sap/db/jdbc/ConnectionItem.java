/*
 * Base for objects tied to one connection. It holds that connection and a chain of warnings, and
 * gives subclasses assertOpen to refuse work once the connection is gone or closed.
 */
package com.garterel.sap.hana.com.sap.db.jdbc;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLWarning;

abstract class ConnectionItem extends WrapperDummy
{

    protected ConnectionSapDB connection;
    protected SQLWarning warningList;

    public ConnectionItem(ConnectionSapDB connection)
    {
        this.connection = connection;
        warningList = null;
    }

    public final void addWarning(SQLWarning warning)
    {
        // The first warning becomes the head, and later ones go through setNextWarning, which
        // appends to the end of the chain, so warnings stay in arrival order.
        if(warningList == null)
            warningList = warning;
        else
            warningList.setNextWarning(warning);
    }

    protected final void assertOpen()
        throws SQLException
    {
        // A null connection counts as closed as well.
        if(connection == null || connection.isClosed)
            throw SQLExceptionSapDB.generateSQLException("error.objectisclosed", this);
        else
            return;
    }

    public final void clearWarnings()
        throws SQLException
    {
        warningList = null;
    }

    public final void closeDummy()
        throws SQLException
    {
    }

    public final Connection getConnection()
        throws SQLException
    {
        return connection;
    }

    public final ConnectionSapDB getConnectionSapDB()
    {
        return connection;
    }

    public final SQLWarning getWarnings()
        throws SQLException
    {
        return warningList;
    }
}
