/*
 * Wraps a driver Blob so that every JDBC call is forwarded to it, and any SQLException from that
 * call is first reported to the client Connection and then rethrown unchanged. The inner Blob and
 * the Connection are set once in the constructor, and all JDBC methods reach the driver through
 * getDelegateHandle. The static getInner undoes the wrapping, so a wrapped Blob passed back into
 * position is handed to the driver as the driver's own object. Results, including streams, are
 * returned without wrapping.
 */
package com.garterel.sap.hana.com.sap.db.jdbcext.wrapper;

import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;

public class Blob implements java.sql.Blob {

    /**
     * The driver Blob that every JDBC method forwards to. It is assigned only in the constructor.
     */
    private java.sql.Blob _inner;
    @SuppressWarnings("unused")
	private Object _creater;
    /**
     * Receives every SQLException that a forwarded call throws, before that exception is rethrown.
     */
    private Connection    clientConnection;

    /**
     * Returns the same object as getDelegateHandle.
     */
    public java.sql.Blob getInner() {
        return this._inner;
    }

    /**
     * Unwraps a Blob made by this class. Null and any Blob that is not this wrapper are returned
     * as they are.
     */
    static java.sql.Blob getInner(java.sql.Blob blob) {
        if (blob != null) {
            if (blob instanceof Blob) {
                Blob wrapper = (Blob) blob;
                return wrapper._inner;
            }
        }
        return blob;
    }

    /**
     * Reports an error to the Connection in the same way the catch blocks below do, so code
     * outside this class can report its own errors for this Blob.
     */
    public void exceptionOccurred(SQLException sqlEx) {
        clientConnection.exceptionOccurred(sqlEx);
    }

    /**
     * Every JDBC method reaches the driver only through this call.
     */
    public java.sql.Blob getDelegateHandle() {
        return this._inner;
    }

    /**
     * The result is typed as the interface, so callers that need the driver object use getInner to
     * unwrap it.
     */
    public static java.sql.Blob createNew(java.sql.Blob inner, Object creater, Connection connection) {
        Blob wrapper = new Blob(inner, creater, connection);
        return wrapper;
    }

    /**
     * The arguments are not checked. With a null inner, each JDBC method throws
     * NullPointerException, which is not passed to the Connection because only SQLException is
     * caught.
     */
    public Blob(java.sql.Blob inner, Object creater, Connection clientConnection) {
        super();
        this._inner = inner;
        this._creater = creater;
        this.clientConnection = clientConnection;
    }

    // Start JDBC Methods

    public byte[] getBytes(long pos, int length) throws SQLException {
        try {
            try {
                // Per JDBC, pos is 1-based, so getBytes(1, 4) reads the first four bytes. Both
                // values go to the driver unchanged.
                byte[] result = getDelegateHandle().getBytes(pos, length);
                return result;
            } catch (SQLException sqlEx) {
                // The Connection is told first, then the same exception object is rethrown, so the
                // caller sees exactly what the driver threw.
                this.clientConnection.exceptionOccurred(sqlEx);
                throw sqlEx;
            }
        } finally {
        }
    }

    public long length() throws SQLException {
        try {
            try {
                long result = getDelegateHandle().length();
                return result;
            } catch (SQLException sqlEx) {
                this.clientConnection.exceptionOccurred(sqlEx);
                throw sqlEx;
            }
        } finally {
        }
    }

    public long position(byte[] pattern, long start) throws SQLException {
        try {
            try {
                long result = getDelegateHandle().position(pattern, start);
                return result;
            } catch (SQLException sqlEx) {
                this.clientConnection.exceptionOccurred(sqlEx);
                throw sqlEx;
            }
        } finally {
        }
    }

    public long position(java.sql.Blob pattern, long start) throws SQLException {
        try {
            try {
                // The pattern is unwrapped so the driver gets its own Blob. A pattern not made by
                // this class reaches the driver as is.
                long result = getDelegateHandle().position(getInner(pattern), start);
                return result;
            } catch (SQLException sqlEx) {
                this.clientConnection.exceptionOccurred(sqlEx);
                throw sqlEx;
            }
        } finally {
        }
    }

    public InputStream getBinaryStream() throws SQLException {
        try {
            try {
                // The driver's stream is returned unwrapped, so an IOException raised while
                // reading it never goes through exceptionOccurred.
                InputStream result = getDelegateHandle().getBinaryStream();
                return result;
            } catch (SQLException sqlEx) {
                this.clientConnection.exceptionOccurred(sqlEx);
                throw sqlEx;
            }
        } finally {
        }
    }

    public InputStream getBinaryStream(long pos, long length) throws SQLException {
        try {
            try {
                InputStream result = getDelegateHandle().getBinaryStream(pos, length);
                return result;
            } catch (SQLException sqlEx) {
                this.clientConnection.exceptionOccurred(sqlEx);
                throw sqlEx;
            }
        } finally {
        }
    }

    public OutputStream setBinaryStream(long pos) throws SQLException {
        try {
            try {
                // As with the input streams, writes to this unwrapped OutputStream bypass the
                // Connection's error reporting.
                OutputStream result = getDelegateHandle().setBinaryStream(pos);
                return result;
            } catch (SQLException sqlEx) {
                this.clientConnection.exceptionOccurred(sqlEx);
                throw sqlEx;
            }
        } finally {
        }
    }

    public int setBytes(long pos, byte[] bytes) throws SQLException {
        try {
            try {
                // The count of bytes written comes straight from the driver.
                int result = getDelegateHandle().setBytes(pos, bytes);
                return result;
            } catch (SQLException sqlEx) {
                this.clientConnection.exceptionOccurred(sqlEx);
                throw sqlEx;
            }
        } finally {
        }
    }

    public int setBytes(long pos, byte[] bytes, int offset, int len) throws SQLException {
        try {
            try {
                int result = getDelegateHandle().setBytes(pos, bytes, offset, len);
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
                // The wrapper keeps its reference to the freed inner Blob and records no state of
                // its own, so later calls still reach the driver.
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
                // The driver performs the truncation to len bytes. The wrapper only adds error
                // reporting.
                getDelegateHandle().truncate(len);
            } catch (SQLException sqlEx) {
                this.clientConnection.exceptionOccurred(sqlEx);
                throw sqlEx;
            }
        } finally {
        }
    }

}
