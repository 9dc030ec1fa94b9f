/*
 * Wraps a driver Clob: each JDBC method calls the inner Clob through getDelegateHandle and returns
 * its result unchanged. If the driver throws an SQLException, the wrapper first passes it to the
 * client Connection's exceptionOccurred and then rethrows the same object. The inner Clob and the
 * Connection are fixed at construction and shared by all methods. The static getInner turns a
 * wrapped Clob back into the driver's own, which position uses for its search argument. Streams,
 * readers and writers come back unwrapped, so their I/O errors are not reported through the
 * Connection.
 */
package com.garterel.sap.hana.com.sap.db.jdbcext.wrapper;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.sql.SQLException;

public class Clob implements java.sql.Clob {

    /**
     * The driver Clob that all JDBC calls go to. It is set only by the constructor and never
     * replaced.
     */
    private java.sql.Clob _inner;
    @SuppressWarnings("unused")
	private Object    _creater;
    /**
     * The target of exceptionOccurred for each SQLException caught in the JDBC methods.
     */
    private Connection    clientConnection;

    /**
     * Gives the same object as getDelegateHandle.
     */
    public java.sql.Clob getInner() {
        return this._inner;
    }

    /**
     * Unwraps a Clob made by this class. Null, or a Clob of any other type, is returned as it is.
     */
    static java.sql.Clob getInner(java.sql.Clob clob) {
        if (clob != null) {
            if (clob instanceof Clob) {
                Clob wrapper = (Clob) clob;
                return wrapper._inner;
            }
        }
        return clob;
    }

    /**
     * Lets other code report an SQLException for this Clob through the same Connection the JDBC
     * methods use.
     */
    public void exceptionOccurred(SQLException sqlEx) {
        clientConnection.exceptionOccurred(sqlEx);
    }

    /**
     * This is the single route from the JDBC methods to the driver object.
     */
    public java.sql.Clob getDelegateHandle() {
        return this._inner;
    }

    /**
     * Returns the interface type. Callers that need the driver Clob must go through getInner.
     */
    public static java.sql.Clob createNew(java.sql.Clob inner, Object creater, Connection connection) {
        Clob wrapper = new Clob(inner, creater, connection);
        return wrapper;
    }

    /**
     * No argument is checked here. A null inner makes each JDBC method fail with
     * NullPointerException, which skips exceptionOccurred since only SQLException is caught.
     */
    public Clob(java.sql.Clob inner, Object creater, Connection clientConnection) {
        super();
        this._inner = inner;
        this._creater = creater;
        this.clientConnection = clientConnection;
    }

    // Start JDBC methods

    public long length() throws SQLException {
        try {
            try {
                // The length, as the driver counts it, is returned unchanged.
                long result = getDelegateHandle().length();
                return result;
            } catch (SQLException sqlEx) {
                // The Connection is notified before the rethrow, and the caller still receives the
                // driver's original exception.
                this.clientConnection.exceptionOccurred(sqlEx);
                throw sqlEx;
            }
        } finally {
        }
    }

    public long position(String searchStr, long start) throws SQLException {
        try {
            try {
                // The string form needs no unwrapping and is passed straight through, as is start.
                long result = getDelegateHandle().position(searchStr, start);
                return result;
            } catch (SQLException sqlEx) {
                this.clientConnection.exceptionOccurred(sqlEx);
                throw sqlEx;
            }
        } finally {
        }
    }

    public long position(java.sql.Clob searchClob, long start) throws SQLException {
        try {
            try {
                // The search Clob is unwrapped so the driver compares against its own object. A
                // Clob not made by this class is passed as it is.
                long result = getDelegateHandle().position(getInner(searchClob), start);
                return result;
            } catch (SQLException sqlEx) {
                this.clientConnection.exceptionOccurred(sqlEx);
                throw sqlEx;
            }
        } finally {
        }
    }

    public InputStream getAsciiStream() throws SQLException {
        try {
            try {
                // The driver's InputStream is returned as it is, so errors raised while reading it
                // do not reach the Connection.
                InputStream result = getDelegateHandle().getAsciiStream();
                return result;
            } catch (SQLException sqlEx) {
                this.clientConnection.exceptionOccurred(sqlEx);
                throw sqlEx;
            }
        } finally {
        }
    }

    public Reader getCharacterStream() throws SQLException {
        try {
            try {
                // The Reader is not wrapped, so its IOExceptions are outside this class's error
                // reporting.
                Reader result = getDelegateHandle().getCharacterStream();
                return result;
            } catch (SQLException sqlEx) {
                this.clientConnection.exceptionOccurred(sqlEx);
                throw sqlEx;
            }
        } finally {
        }
    }

    public Reader getCharacterStream(long pos, long length) throws SQLException {
        try {
            try {
                // pos and length go to the driver unchanged. Positions are 1-based per JDBC.
                Reader result = getDelegateHandle().getCharacterStream(pos, length);
                return result;
            } catch (SQLException sqlEx) {
                this.clientConnection.exceptionOccurred(sqlEx);
                throw sqlEx;
            }
        } finally {
        }
    }

    public OutputStream setAsciiStream(long pos) throws SQLException {
        try {
            try {
                // The driver's OutputStream comes back unwrapped, and write errors on it are not
                // reported through the Connection.
                OutputStream result = getDelegateHandle().setAsciiStream(pos);
                return result;
            } catch (SQLException sqlEx) {
                this.clientConnection.exceptionOccurred(sqlEx);
                throw sqlEx;
            }
        } finally {
        }
    }

    public Writer setCharacterStream(long pos) throws SQLException {
        try {
            try {
                // The same holds for this Writer: only the call that obtains it is covered by the
                // catch below.
                Writer result = getDelegateHandle().setCharacterStream(pos);
                return result;
            } catch (SQLException sqlEx) {
                this.clientConnection.exceptionOccurred(sqlEx);
                throw sqlEx;
            }
        } finally {
        }
    }

    public int setString(long pos, String str, int offset, int len) throws SQLException {
        try {
            try {
                // The driver interprets offset and len. The wrapper forwards them and returns the
                // driver's count of characters written.
                int result = getDelegateHandle().setString(pos, str, offset, len);
                return result;
            } catch (SQLException sqlEx) {
                this.clientConnection.exceptionOccurred(sqlEx);
                throw sqlEx;
            }
        } finally {
        }
    }

    public int setString(long pos, String str) throws SQLException {
        try {
            try {
                // The return value is the number of characters the driver reports as written.
                int result = getDelegateHandle().setString(pos, str);
                return result;
            } catch (SQLException sqlEx) {
                this.clientConnection.exceptionOccurred(sqlEx);
                throw sqlEx;
            }
        } finally {
        }
    }

    public void free() throws SQLException {
        try {
            try {
                // The wrapper does not mark itself freed and keeps the inner reference, so later
                // calls still go to the driver.
                getDelegateHandle().free();
            } catch (SQLException sqlEx) {
                this.clientConnection.exceptionOccurred(sqlEx);
                throw sqlEx;
            }
        } finally {
        }
    }

    public void truncate(long len) throws SQLException {
        try {
            try {
                // Truncation to len characters is left to the driver.
                getDelegateHandle().truncate(len);
            } catch (SQLException sqlEx) {
                this.clientConnection.exceptionOccurred(sqlEx);
                throw sqlEx;
            }
        } finally {
        }
    }

    public String getSubString(long pos, int length) throws SQLException {
        try {
            try {
                // Per JDBC, positions start at 1, so getSubString(1, 3) on a Clob holding "hello"
                // returns "hel".
                String result = getDelegateHandle().getSubString(pos, length);
                return result;
            } catch (SQLException sqlEx) {
                this.clientConnection.exceptionOccurred(sqlEx);
                throw sqlEx;
            }
        } finally {
        }
    }

}
