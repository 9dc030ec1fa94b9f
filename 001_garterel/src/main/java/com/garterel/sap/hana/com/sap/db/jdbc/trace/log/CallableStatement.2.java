package com.garterel.sap.hana.com.sap.db.jdbc.trace.log;
import com.garterel.sap.hana.com.sap.db.util.Tracer;

import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.SQLException;
import java.util.Calendar;

/**
 * Traced JDBC callable statement: delegates to the wrapped statement and
 * logs the arguments and results of each call.
 */
public class CallableStatement implements java.sql.CallableStatement {

    /**
     * The wrapped statement. Every call is forwarded to it with the same arguments. Its toString
     * starts each trace line, so entries from different statements can be told apart.
     */
    private java.sql.CallableStatement _inner;

	/**
	 * Receives every trace line. Each method dereferences it before delegating, so it must be set
	 * before the first call.
	 */
	private Tracer m_tracer;

	/**
	 * Every method follows one pattern. It writes the call line, delegates, and on failure writes
	 * " <-!" and the exception. It then rethrows the same object, so the caller sees exactly what
	 * the wrapped statement threw.
	 */
	public void setLong(String parameterName, long x) throws SQLException {
        // This line is written before the try, so the call shows in the trace even when the
        // wrapped statement fails. A failure while building or writing it skips the delegated call
        // and gets no " <-!" mark.
        m_tracer.println(_inner + ".setLong (" + parameterName + ", " + x + ")");
        try {
            _inner.setLong(parameterName, x);
        } catch (Error err) {
            // " <-!" flags that the call line above failed, and the exception details follow it.
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            // The exception is rethrown as is, without wrapping. Error and RuntimeException are
            // caught apart from SQLException so each keeps its own type, and the method needs no
            // throws clause beyond SQLException.
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    public void setShort(String parameterName, short x) throws SQLException {
        m_tracer.println(_inner + ".setShort (" + parameterName + ", " + x + ")");
        try {
            _inner.setShort(parameterName, x);
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    public void setTimestamp(String parameterName, java.sql.Timestamp x) throws SQLException {
        // A null argument concatenates as "null", so tracing a null timestamp does not throw. The
        // null still reaches the wrapped statement.
        m_tracer.println(_inner + ".setTimestamp (" + parameterName + ", " + x + ")");
        try {
            _inner.setTimestamp(parameterName, x);
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    public void setTimestamp(String parameterName, java.sql.Timestamp x, Calendar cal) throws SQLException {
        // cal goes to the wrapped statement unchanged. This class does no time zone conversion of
        // its own.
        m_tracer.println(_inner + ".setTimestamp (" + parameterName + ", " + x + ", " + cal + ")");
        try {
            _inner.setTimestamp(parameterName, x, cal);
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    /**
     * Getters write "=> " and the result only when the wrapped call returns. On failure, the
     * exception lines take the place of the result line.
     */
    public String getString(int parameterIndex) throws SQLException {
        m_tracer.println(_inner + ".getString (" + parameterIndex + ")");
        try {
            String result = _inner.getString(parameterIndex);
            // A null result is logged as "=> null" and returned as null.
            m_tracer.println("=> " + result);
            return result;
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    public String getString(String parameterName) throws SQLException {
        m_tracer.println(_inner + ".getString (" + parameterName + ")");
        try {
            String result = _inner.getString(parameterName);
            m_tracer.println("=> " + result);
            return result;
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    public Ref getRef(String parameterName) throws SQLException {
        m_tracer.println(_inner + ".getRef (" + parameterName + ")");
        try {
            Ref result = _inner.getRef(parameterName);
            m_tracer.println("=> " + result);
            return result;
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    public Ref getRef(int parameterIndex) throws SQLException {
        m_tracer.println(_inner + ".getRef (" + parameterIndex + ")");
        try {
            Ref result = _inner.getRef(parameterIndex);
            m_tracer.println("=> " + result);
            return result;
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    public void setURL(String parameterName, URL x) throws SQLException {
        m_tracer.println(_inner + ".setURL (" + parameterName + ", " + x + ")");
        try {
            _inner.setURL(parameterName, x);
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    /**
     * As with the setters, cal is passed through untouched. The returned date is whatever the
     * wrapped statement produced.
     */
    public java.sql.Date getDate(String parameterName, Calendar cal) throws SQLException {
        m_tracer.println(_inner + ".getDate (" + parameterName + ", " + cal + ")");
        try {
            java.sql.Date result = _inner.getDate(parameterName, cal);
            m_tracer.println("=> " + result);
            return result;
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    public java.sql.Date getDate(int parameterIndex, Calendar cal) throws SQLException {
        m_tracer.println(_inner + ".getDate (" + parameterIndex + ", " + cal + ")");
        try {
            java.sql.Date result = _inner.getDate(parameterIndex, cal);
            m_tracer.println("=> " + result);
            return result;
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    public java.sql.Date getDate(String parameterName) throws SQLException {
        m_tracer.println(_inner + ".getDate (" + parameterName + ")");
        try {
            java.sql.Date result = _inner.getDate(parameterName);
            m_tracer.println("=> " + result);
            return result;
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    public java.sql.Date getDate(int parameterIndex) throws SQLException {
        m_tracer.println(_inner + ".getDate (" + parameterIndex + ")");
        try {
            java.sql.Date result = _inner.getDate(parameterIndex);
            m_tracer.println("=> " + result);
            return result;
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    public void setBinaryStream(String parameterName, InputStream x, int length) throws SQLException {
        // Only the stream's identity is logged. Concatenation calls toString and never reads from
        // x, so the stream reaches the wrapped statement unconsumed.
        m_tracer.println(_inner + ".setBinaryStream (" + parameterName + ", " + x + ", " + length + ")");
        try {
            _inner.setBinaryStream(parameterName, x, length);
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    /**
     * The stream is not read here either, so the wrapped statement decides how much of it to
     * consume.
     */
    public void setBinaryStream(String parameterName, InputStream x) throws SQLException {
        m_tracer.println(_inner + ".setBinaryStream (" + parameterName + ", " + x + ")");
        try {
            _inner.setBinaryStream(parameterName, x);
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    public void setBinaryStream(String parameterName, InputStream x, long length) throws SQLException {
        m_tracer.println(_inner + ".setBinaryStream (" + parameterName + ", " + x + ", " + length + ")");
        try {
            _inner.setBinaryStream(parameterName, x, length);
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    public void setBytes(String parameterName, byte[] x) throws SQLException {
        // A byte array concatenated directly would print only its type and hash code. It is
        // formatted by Tracer.Hex2StringForTrace instead, so the trace shows its contents.
        m_tracer.println(_inner + ".setBytes (" + parameterName + ", "
                         + Tracer.Hex2StringForTrace(x, 20) + ")");
        try {
            _inner.setBytes(parameterName, x);
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    public BigDecimal getBigDecimal(int parameterIndex) throws SQLException {
        m_tracer.println(_inner + ".getBigDecimal (" + parameterIndex + ")");
        try {
            BigDecimal result = _inner.getBigDecimal(parameterIndex);
            m_tracer.println("=> " + result);
            return result;
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    public BigDecimal getBigDecimal(int parameterIndex, int scale) throws SQLException {
        // scale is passed through unchanged, and any rounding is done by the wrapped statement.
        m_tracer.println(_inner + ".getBigDecimal (" + parameterIndex + ", " + scale + ")");
        try {
            BigDecimal result = _inner.getBigDecimal(parameterIndex, scale);
            m_tracer.println("=> " + result);
            return result;
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    public BigDecimal getBigDecimal(String parameterName) throws SQLException {
        m_tracer.println(_inner + ".getBigDecimal (" + parameterName + ")");
        try {
            BigDecimal result = _inner.getBigDecimal(parameterName);
            m_tracer.println("=> " + result);
            return result;
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    public java.sql.Blob getBlob(String parameterName) throws SQLException {
        m_tracer.println(_inner + ".getBlob (" + parameterName + ")");
        try {
            java.sql.Blob result = _inner.getBlob(parameterName);
            // The inner Blob is logged before wrapping, so the trace shows the wrapped statement's
            // object rather than the traced one.
            m_tracer.println("=> " + result);
            // A null Blob is returned as null rather than wrapped.
            if (result != null) {
                // Wrapping with the same tracer makes later calls on the returned Blob appear in
                // the same trace.
                result = Blob.createNew(result, m_tracer);
            }
            return result;
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    public java.sql.Blob getBlob(int parameterIndex) throws SQLException {
        m_tracer.println(_inner + ".getBlob (" + parameterIndex + ")");
        try {
            java.sql.Blob result = _inner.getBlob(parameterIndex);
            m_tracer.println("=> " + result);
            // The same null check and wrapping apply as in the by-name variant.
            if (result != null) {
                result = Blob.createNew(result, m_tracer);
            }
            return result;
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    public java.io.Reader getCharacterStream(int parameterIndex) throws SQLException {
        m_tracer.println(_inner + ".getCharacterStream (" + parameterIndex + ")");
        try {
            java.io.Reader result = _inner.getCharacterStream(parameterIndex);
            // The Reader is returned as the wrapped statement gave it, so reads from it are not
            // traced. The log line shows only its identity.
            m_tracer.println("=> " + result);
            return result;
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    public java.io.Reader getCharacterStream(String parameterName) throws SQLException {
        m_tracer.println(_inner + ".getCharacterStream (" + parameterName + ")");
        try {
            java.io.Reader result = _inner.getCharacterStream(parameterName);
            m_tracer.println("=> " + result);
            return result;
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    public java.sql.Clob getClob(String parameterName) throws SQLException {
        m_tracer.println(_inner + ".getClob (" + parameterName + ")");
        try {
            java.sql.Clob result = _inner.getClob(parameterName);
            m_tracer.println("=> " + result);
            // As with getBlob, a null Clob passes through, and any other Clob is wrapped so its
            // later calls are traced.
            if (result != null) {
                result = Clob.createNew(result, m_tracer);
            }
            return result;
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    public java.sql.Clob getClob(int parameterIndex) throws SQLException {
        m_tracer.println(_inner + ".getClob (" + parameterIndex + ")");
        try {
            java.sql.Clob result = _inner.getClob(parameterIndex);
            m_tracer.println("=> " + result);
            if (result != null) {
                result = Clob.createNew(result, m_tracer);
            }
            return result;
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    public java.io.Reader getNCharacterStream(int parameterIndex) throws SQLException {
        m_tracer.println(_inner + ".getNCharacterStream (" + parameterIndex + ")");
        try {
            // The Reader is returned without a traced wrapper, so character reads from it do not
            // appear in the trace.
            java.io.Reader result = _inner.getNCharacterStream(parameterIndex);
            m_tracer.println("=> " + result);
            return result;
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    public java.io.Reader getNCharacterStream(String parameterName) throws SQLException {
        m_tracer.println(_inner + ".getNCharacterStream (" + parameterName + ")");
        try {
            java.io.Reader result = _inner.getNCharacterStream(parameterName);
            m_tracer.println("=> " + result);
            return result;
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

    public NClob getNClob(int parameterIndex) throws SQLException {
        m_tracer.println(_inner + ".getNClob (" + parameterIndex + ")");
        try {
            NClob result = _inner.getNClob(parameterIndex);
            // Unlike getClob, the NClob is returned without a traced wrapper, so calls made on it
            // are not logged.
            m_tracer.println("=> " + result);
            return result;
        } catch (Error err) {
            m_tracer.println(" <-!");
            m_tracer.traceException(err);
            throw err;
        } catch (RuntimeException rtx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(rtx);
            throw rtx;
        } catch (SQLException sqlx) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlx);
            throw sqlx;
        }
    }

}
