/*
 * Wraps a driver's java.sql.PreparedStatement so that each interface call is written to a Tracer
 * and then forwarded to the wrapped statement. Each forwarding method first prints the wrapped
 * statement's string form, the method name and its arguments, then calls the same method on
 * m_inner. Methods that return a value print it after a "=> " prefix. Any Error, RuntimeException
 * or SQLException is marked with " <-!", handed to traceException and rethrown unchanged. Returned
 * ResultSet, ResultSetMetaData, ParameterMetaData and Connection objects are wrapped with the same
 * Tracer by sibling classes in this package, while Blob and Clob arguments are unwrapped through
 * their sibling classes before they reach the inner statement.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.trace.log;

import com.garterel.sap.hana.com.sap.db.util.Tracer;

import java.sql.SQLException;

public class PreparedStatement implements java.sql.PreparedStatement
{
    /**
     * The driver statement that every interface call is forwarded to. Its toString also starts
     * each trace line, so if this is null the trace lines still begin with "null.", and the
     * forwarding call then fails with a NullPointerException that the RuntimeException branch
     * traces.
     */
    private java.sql.PreparedStatement m_inner;
    /**
     * Destination of all trace output. It is dereferenced at the top of each forwarding method,
     * before the inner call, so it must be non-null or no call reaches the inner statement.
     */
    private Tracer m_tracer;
    /**
     * Returns the wrapped statement. Calls made directly on the returned object bypass this class
     * and leave no trace lines.
     */
    public java.sql.PreparedStatement getInner()
    {
        return m_inner;
    }
    /**
     * Returns the inner statement when given an instance of this tracing class. Any other
     * statement, and null, give null rather than the argument itself, so a caller passing a plain
     * driver statement must handle a null result. It is package-private, so only classes in this
     * package can use it.
     */
    static java.sql.PreparedStatement getInner(java.sql.PreparedStatement object)
    {
        if ((object != null) && (object instanceof PreparedStatement))
        {
            // Reads the private field of another instance directly, which Java allows within the
            // same class.
            com.garterel.sap.hana.com.sap.db.jdbc.trace.log.PreparedStatement wrapper = (com.garterel.sap.hana.com.sap.db.jdbc.trace.log.PreparedStatement)object;
            return wrapper.m_inner;
        }
        else
            return null;
    }
    /**
     * Builds a new wrapper on every call. Wrapping the same inner statement twice therefore yields
     * two distinct wrapper objects that trace to the same Tracer.
     */
    public static java.sql.PreparedStatement createNew(java.sql.PreparedStatement inner, Tracer tracer)
    {
        com.garterel.sap.hana.com.sap.db.jdbc.trace.log.PreparedStatement outer = new com.garterel.sap.hana.com.sap.db.jdbc.trace.log.PreparedStatement(inner, tracer);
        return outer;
    }
    /**
     * Stores both references without checks. A null tracer only shows up on the first traced call,
     * as a NullPointerException thrown before any delegation.
     */
    public PreparedStatement(java.sql.PreparedStatement inner, Tracer tracer)
    {
        m_inner = inner;
        m_tracer = tracer;
    }
    /**
     * Template for the forwarding methods that follow: log the call, forward it, and on failure
     * log and rethrow. For setBoolean(3, true) on an inner statement whose toString is S1, the
     * trace receives "S1.setBoolean (3, true)" and nothing more when the call succeeds, because
     * nothing is returned.
     */
    public void setBoolean(int p0, boolean p1)
        throws SQLException
    {
        // The call line is printed before forwarding so it appears in the trace even when the
        // inner statement throws or never returns. The concatenation invokes the inner statement's
        // toString afresh on every call.
        m_tracer.println((m_inner+".setBoolean ("+p0+", "+p1+")"));
        // Only the forwarding call sits inside the try. A failure in the Tracer's own println
        // above therefore propagates without the " <-!" marker or traceException.
        try
        {
            // The parameter index and value reach the inner statement unchanged; range checks on
            // the index are left entirely to the driver.
            m_inner.setBoolean(p0, p1);
        }
        catch(Error e)
        {
            // " <-!" on a line of its own marks that the preceding call line ended in a throw;
            // traceException then records the throwable itself.
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            // Rethrows the very same Error object, so callers see the driver's original type,
            // message and stack trace.
            throw e;
        }
        catch(RuntimeException e)
        {
            // RuntimeException is caught separately because it is unchecked. One example is the
            // NullPointerException raised when m_inner is null.
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            // SQLException is the checked exception the interface method declares. Together with
            // the two unchecked branches above, it lets the wrapper trace every exception type the
            // inner call's signature allows before passing it on.
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * Same log, forward and rethrow pattern as setBoolean. The byte is concatenated in decimal, so
     * setByte(1, (byte) -1) is traced as "S1.setByte (1, -1)".
     */
    public void setByte(int p0, byte p1)
        throws SQLException
    {
        m_tracer.println((m_inner+".setByte ("+p0+", "+p1+")"));
        try
        {
            m_inner.setByte(p0, p1);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * Doubles use Java's default string conversion in the trace line. For example, 0.1 appears as
     * 0.1 and 1e20 as 1.0E20, while the exact binary value is what gets forwarded.
     */
    public void setDouble(int p0, double p1)
        throws SQLException
    {
        m_tracer.println((m_inner+".setDouble ("+p0+", "+p1+")"));
        try
        {
            m_inner.setDouble(p0, p1);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * The float is logged through Java's float-to-string conversion, so 1.5f appears as "1.5" with
     * no suffix.
     */
    public void setFloat(int p0, float p1)
        throws SQLException
    {
        m_tracer.println((m_inner+".setFloat ("+p0+", "+p1+")"));
        try
        {
            m_inner.setFloat(p0, p1);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * A call such as setInt(2, 42) produces the line "S1.setInt (2, 42)" and then forwards the
     * same two ints.
     */
    public void setInt(int p0, int p1)
        throws SQLException
    {
        m_tracer.println((m_inner+".setInt ("+p0+", "+p1+")"));
        try
        {
            m_inner.setInt(p0, p1);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * The long is logged in decimal without an L suffix. For example, setLong(1, 9000000000L) is
     * traced as "S1.setLong (1, 9000000000)".
     */
    public void setLong(int p0, long p1)
        throws SQLException
    {
        m_tracer.println((m_inner+".setLong ("+p0+", "+p1+")"));
        try
        {
            m_inner.setLong(p0, p1);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * Shorts are logged and forwarded like the other integral setters; a negative value such as -7
     * appears with its minus sign.
     */
    public void setShort(int p0, short p1)
        throws SQLException
    {
        m_tracer.println((m_inner+".setShort ("+p0+", "+p1+")"));
        try
        {
            m_inner.setShort(p0, p1);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * The Timestamp is logged through its toString, which formats in the JVM default time zone
     * with nanoseconds. A null timestamp is logged as "null" and still forwarded, so the driver
     * decides how to treat it.
     */
    public void setTimestamp(int p0, java.sql.Timestamp p1)
        throws SQLException
    {
        m_tracer.println((m_inner+".setTimestamp ("+p0+", "+p1+")"));
        try
        {
            m_inner.setTimestamp(p0, p1);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * The Calendar is concatenated through its own toString, which lists its fields, so this line
     * can be much longer than the others. The Calendar object itself is passed on untouched.
     */
    public void setTimestamp(int p0, java.sql.Timestamp p1, java.util.Calendar p2)
        throws SQLException
    {
        m_tracer.println((m_inner+".setTimestamp ("+p0+", "+p1+", "+p2+")"));
        try
        {
            m_inner.setTimestamp(p0, p1, p2);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * The URL is logged in its external string form and forwarded as the same object.
     */
    public void setURL(int p0, java.net.URL p1)
        throws SQLException
    {
        m_tracer.println((m_inner+".setURL ("+p0+", "+p1+")"));
        try
        {
            m_inner.setURL(p0, p1);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * Returns the inner result after logging it on a separate line as "=> true" or "=> false". The
     * value is held in a local so that the same boolean is both traced and returned.
     */
    public boolean execute()
        throws SQLException
    {
        m_tracer.println((m_inner+".execute ("+")"));
        try
        {
            boolean _result = m_inner.execute();
            // Printed only on a normal return. For a value-returning method, each call line is
            // therefore followed by either a "=> " line or a " <-!" line.
            m_tracer.println("=> "+_result);
            return _result;
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * The stream is only concatenated into the trace line, never read. All of its bytes are left
     * for the driver to consume.
     */
    public void setBinaryStream(int p0, java.io.InputStream p1)
        throws SQLException
    {
        m_tracer.println((m_inner+".setBinaryStream ("+p0+", "+p1+")"));
        try
        {
            m_inner.setBinaryStream(p0, p1);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * Overload with an int length; the length is logged as given and passed on unchanged.
     */
    public void setBinaryStream(int p0, java.io.InputStream p1, int p2)
        throws SQLException
    {
        m_tracer.println((m_inner+".setBinaryStream ("+p0+", "+p1+", "+p2+")"));
        try
        {
            m_inner.setBinaryStream(p0, p1, p2);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * Overload with a long length; Java selects it when the caller's length expression has type
     * long.
     */
    public void setBinaryStream(int p0, java.io.InputStream p1, long p2)
        throws SQLException
    {
        m_tracer.println((m_inner+".setBinaryStream ("+p0+", "+p1+", "+p2+")"));
        try
        {
            m_inner.setBinaryStream(p0, p1, p2);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * Unlike the other setters, the byte array is logged through Tracer.Hex2StringForTrace with 20
     * as its second argument, rather than by plain concatenation. Plain concatenation of an array
     * would show only its type and identity hash.
     */
    public void setBytes(int p0, byte[] p1)
        throws SQLException
    {
        m_tracer.println((m_inner+".setBytes ("+p0+", "+Tracer.Hex2StringForTrace(p1, 20)+")"));
        try
        {
            // The same array reference that was formatted for the trace is forwarded to the
            // driver.
            m_inner.setBytes(p0, p1);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * ASCII stream overload with an int length; the stream is not read by the tracing step.
     */
    public void setAsciiStream(int p0, java.io.InputStream p1, int p2)
        throws SQLException
    {
        m_tracer.println((m_inner+".setAsciiStream ("+p0+", "+p1+", "+p2+")"));
        try
        {
            m_inner.setAsciiStream(p0, p1, p2);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * ASCII stream overload with a long length, chosen by Java when the length argument is a long.
     */
    public void setAsciiStream(int p0, java.io.InputStream p1, long p2)
        throws SQLException
    {
        m_tracer.println((m_inner+".setAsciiStream ("+p0+", "+p1+", "+p2+")"));
        try
        {
            m_inner.setAsciiStream(p0, p1, p2);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * Length-less ASCII stream overload. The driver determines how much of the stream to read.
     */
    public void setAsciiStream(int p0, java.io.InputStream p1)
        throws SQLException
    {
        m_tracer.println((m_inner+".setAsciiStream ("+p0+", "+p1+")"));
        try
        {
            m_inner.setAsciiStream(p0, p1);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * The BigDecimal is logged through its toString, which may use exponent notation. For example,
     * new BigDecimal("1E+3") appears as 1E+3 although its value is one thousand.
     */
    public void setBigDecimal(int p0, java.math.BigDecimal p1)
        throws SQLException
    {
        m_tracer.println((m_inner+".setBigDecimal ("+p0+", "+p1+")"));
        try
        {
            m_inner.setBigDecimal(p0, p1);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * The Blob argument is replaced by Blob.getInner(p1) from the sibling tracing class, both in
     * the log line and in the forwarded call. The driver therefore receives what getInner yields
     * rather than p1 itself.
     */
    public void setBlob(int p0, java.sql.Blob p1)
        throws SQLException
    {
        // getInner is evaluated here for the trace text and again below for the actual call; both
        // evaluations use the same argument.
        m_tracer.println((m_inner+".setBlob ("+p0+", "+com.garterel.sap.hana.com.sap.db.jdbc.trace.log.Blob.getInner(p1)+")"));
        try
        {
            m_inner.setBlob(p0, com.garterel.sap.hana.com.sap.db.jdbc.trace.log.Blob.getInner(p1));
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * Stream-based overload. Unlike the Blob overload, the InputStream is forwarded exactly as
     * received.
     */
    public void setBlob(int p0, java.io.InputStream p1)
        throws SQLException
    {
        m_tracer.println((m_inner+".setBlob ("+p0+", "+p1+")"));
        try
        {
            m_inner.setBlob(p0, p1);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * Stream plus long length; both are logged and forwarded unchanged.
     */
    public void setBlob(int p0, java.io.InputStream p1, long p2)
        throws SQLException
    {
        m_tracer.println((m_inner+".setBlob ("+p0+", "+p1+", "+p2+")"));
        try
        {
            m_inner.setBlob(p0, p1, p2);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * The Reader is concatenated into the trace line but not read, so all characters remain for
     * the driver.
     */
    public void setCharacterStream(int p0, java.io.Reader p1)
        throws SQLException
    {
        m_tracer.println((m_inner+".setCharacterStream ("+p0+", "+p1+")"));
        try
        {
            m_inner.setCharacterStream(p0, p1);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * Reader with a long length, selected by Java when the caller passes a long.
     */
    public void setCharacterStream(int p0, java.io.Reader p1, long p2)
        throws SQLException
    {
        m_tracer.println((m_inner+".setCharacterStream ("+p0+", "+p1+", "+p2+")"));
        try
        {
            m_inner.setCharacterStream(p0, p1, p2);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * Reader with an int length, selected when the length argument is an int.
     */
    public void setCharacterStream(int p0, java.io.Reader p1, int p2)
        throws SQLException
    {
        m_tracer.println((m_inner+".setCharacterStream ("+p0+", "+p1+", "+p2+")"));
        try
        {
            m_inner.setCharacterStream(p0, p1, p2);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * Clob content supplied as a Reader; the Reader is forwarded as received.
     */
    public void setClob(int p0, java.io.Reader p1)
        throws SQLException
    {
        m_tracer.println((m_inner+".setClob ("+p0+", "+p1+")"));
        try
        {
            m_inner.setClob(p0, p1);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * Reader with a long length, logged and forwarded without change.
     */
    public void setClob(int p0, java.io.Reader p1, long p2)
        throws SQLException
    {
        m_tracer.println((m_inner+".setClob ("+p0+", "+p1+", "+p2+")"));
        try
        {
            m_inner.setClob(p0, p1, p2);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * Mirrors the Blob overload. Clob.getInner(p1) from the sibling tracing class is computed for
     * the log line and again for the call, and the driver receives that result instead of p1.
     */
    public void setClob(int p0, java.sql.Clob p1)
        throws SQLException
    {
        m_tracer.println((m_inner+".setClob ("+p0+", "+com.garterel.sap.hana.com.sap.db.jdbc.trace.log.Clob.getInner(p1)+")"));
        try
        {
            m_inner.setClob(p0, com.garterel.sap.hana.com.sap.db.jdbc.trace.log.Clob.getInner(p1));
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * Date with an explicit Calendar. The Calendar's field dump makes this trace line long, and
     * both objects go to the driver untouched.
     */
    public void setDate(int p0, java.sql.Date p1, java.util.Calendar p2)
        throws SQLException
    {
        m_tracer.println((m_inner+".setDate ("+p0+", "+p1+", "+p2+")"));
        try
        {
            m_inner.setDate(p0, p1, p2);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * The Date is logged through its toString in yyyy-mm-dd form, which drops any time-of-day the
     * object may carry.
     */
    public void setDate(int p0, java.sql.Date p1)
        throws SQLException
    {
        m_tracer.println((m_inner+".setDate ("+p0+", "+p1+")"));
        try
        {
            m_inner.setDate(p0, p1);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * National-character Reader with a long length; the Reader is not read during tracing.
     */
    public void setNCharacterStream(int p0, java.io.Reader p1, long p2)
        throws SQLException
    {
        m_tracer.println((m_inner+".setNCharacterStream ("+p0+", "+p1+", "+p2+")"));
        try
        {
            m_inner.setNCharacterStream(p0, p1, p2);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * National-character Reader without a length; the driver reads until the Reader reports its
     * end.
     */
    public void setNCharacterStream(int p0, java.io.Reader p1)
        throws SQLException
    {
        m_tracer.println((m_inner+".setNCharacterStream ("+p0+", "+p1+")"));
        try
        {
            m_inner.setNCharacterStream(p0, p1);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * NClob supplied as a Reader; the Reader is forwarded as received.
     */
    public void setNClob(int p0, java.io.Reader p1)
        throws SQLException
    {
        m_tracer.println((m_inner+".setNClob ("+p0+", "+p1+")"));
        try
        {
            m_inner.setNClob(p0, p1);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * NClob Reader with a long length, logged and forwarded unchanged.
     */
    public void setNClob(int p0, java.io.Reader p1, long p2)
        throws SQLException
    {
        m_tracer.println((m_inner+".setNClob ("+p0+", "+p1+", "+p2+")"));
        try
        {
            m_inner.setNClob(p0, p1, p2);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * The NClob object is logged through its toString and forwarded as received, with no
     * unwrapping step in between.
     */
    public void setNClob(int p0, java.sql.NClob p1)
        throws SQLException
    {
        m_tracer.println((m_inner+".setNClob ("+p0+", "+p1+")"));
        try
        {
            m_inner.setNClob(p0, p1);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * The whole string is concatenated into the trace line without truncation, so large values
     * yield equally long trace lines.
     */
    public void setNString(int p0, java.lang.String p1)
        throws SQLException
    {
        m_tracer.println((m_inner+".setNString ("+p0+", "+p1+")"));
        try
        {
            m_inner.setNString(p0, p1);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * The SQL type code is logged as a bare integer; for example, java.sql.Types.VARCHAR appears
     * as 12. The type name follows as given, or "null" if absent.
     */
    public void setNull(int p0, int p1, java.lang.String p2)
        throws SQLException
    {
        m_tracer.println((m_inner+".setNull ("+p0+", "+p1+", "+p2+")"));
        try
        {
            m_inner.setNull(p0, p1, p2);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * The type code appears as a number only; for example, setNull(1, java.sql.Types.INTEGER) is
     * traced as "S1.setNull (1, 4)".
     */
    public void setNull(int p0, int p1)
        throws SQLException
    {
        m_tracer.println((m_inner+".setNull ("+p0+", "+p1+")"));
        try
        {
            m_inner.setNull(p0, p1);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * The object is logged through its own toString and the target SQL type as an integer code;
     * all three arguments go through unchanged.
     */
    public void setObject(int p0, java.lang.Object p1, int p2)
        throws SQLException
    {
        m_tracer.println((m_inner+".setObject ("+p0+", "+p1+", "+p2+")"));
        try
        {
            m_inner.setObject(p0, p1, p2);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * Adds a scale or length argument as p3; it is logged as an integer and forwarded without
     * interpretation.
     */
    public void setObject(int p0, java.lang.Object p1, int p2, int p3)
        throws SQLException
    {
        m_tracer.println((m_inner+".setObject ("+p0+", "+p1+", "+p2+", "+p3+")"));
        try
        {
            m_inner.setObject(p0, p1, p2, p3);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * The object is passed on as is. Its logged form depends entirely on its class's toString, so
     * arrays and many driver objects show only a type name and hash.
     */
    public void setObject(int p0, java.lang.Object p1)
        throws SQLException
    {
        m_tracer.println((m_inner+".setObject ("+p0+", "+p1+")"));
        try
        {
            m_inner.setObject(p0, p1);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * The RowId is logged through its toString and forwarded unchanged.
     */
    public void setRowId(int p0, java.sql.RowId p1)
        throws SQLException
    {
        m_tracer.println((m_inner+".setRowId ("+p0+", "+p1+")"));
        try
        {
            m_inner.setRowId(p0, p1);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * The SQLXML object is concatenated, not read, so its content stays available to the driver.
     */
    public void setSQLXML(int p0, java.sql.SQLXML p1)
        throws SQLException
    {
        m_tracer.println((m_inner+".setSQLXML ("+p0+", "+p1+")"));
        try
        {
            m_inner.setSQLXML(p0, p1);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * The string is logged verbatim. A null value and the four-character text null produce
     * identical trace lines, though the driver receives different arguments.
     */
    public void setString(int p0, java.lang.String p1)
        throws SQLException
    {
        m_tracer.println((m_inner+".setString ("+p0+", "+p1+")"));
        try
        {
            m_inner.setString(p0, p1);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * Time with a Calendar; both are forwarded untouched after the Calendar's long field dump is
     * logged.
     */
    public void setTime(int p0, java.sql.Time p1, java.util.Calendar p2)
        throws SQLException
    {
        m_tracer.println((m_inner+".setTime ("+p0+", "+p1+", "+p2+")"));
        try
        {
            m_inner.setTime(p0, p1, p2);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * The Time value is logged through its toString in hh:mm:ss form.
     */
    public void setTime(int p0, java.sql.Time p1)
        throws SQLException
    {
        m_tracer.println((m_inner+".setTime ("+p0+", "+p1+")"));
        try
        {
            m_inner.setTime(p0, p1);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * The no-argument batch call is traced as "S1.addBatch ()". It records the currently bound
     * parameters in the inner statement's batch.
     */
    public void addBatch()
        throws SQLException
    {
        m_tracer.println((m_inner+".addBatch ("+")"));
        try
        {
            m_inner.addBatch();
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * Traced as "S1.clearParameters ()". The inner statement alone keeps the parameter values; the
     * wrapper holds no copy that would need clearing.
     */
    public void clearParameters()
        throws SQLException
    {
        m_tracer.println((m_inner+".clearParameters ("+")"));
        try
        {
            m_inner.clearParameters();
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * The result is logged before it is wrapped, so the "=> " line shows the driver's own
     * ResultSet. The caller then receives a ResultSet tracing wrapper that shares this Tracer.
     */
    public java.sql.ResultSet executeQuery()
        throws SQLException
    {
        m_tracer.println((m_inner+".executeQuery ("+")"));
        try
        {
            java.sql.ResultSet _result = m_inner.executeQuery();
            m_tracer.println("=> "+_result);
            // The null check keeps a null result as null, so no wrapper is built around nothing.
            if (_result != null) _result = com.garterel.sap.hana.com.sap.db.jdbc.trace.log.ResultSet.createNew(_result, m_tracer);
            return _result;
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * The update count is logged after "=> "; for example, an UPDATE touching three rows yields
     * "=> 3".
     */
    public int executeUpdate()
        throws SQLException
    {
        m_tracer.println((m_inner+".executeUpdate ("+")"));
        try
        {
            int _result = m_inner.executeUpdate();
            m_tracer.println("=> "+_result);
            return _result;
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * Like executeQuery, the driver's metadata object is logged first and then wrapped in the
     * package's ResultSetMetaData class with the same Tracer, unless it is null.
     */
    public java.sql.ResultSetMetaData getMetaData()
        throws SQLException
    {
        m_tracer.println((m_inner+".getMetaData ("+")"));
        try
        {
            java.sql.ResultSetMetaData _result = m_inner.getMetaData();
            m_tracer.println("=> "+_result);
            if (_result != null) _result = com.garterel.sap.hana.com.sap.db.jdbc.trace.log.ResultSetMetaData.createNew(_result, m_tracer);
            return _result;
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * Parameter metadata is wrapped the same way, so calls on it are traced too; a null result is
     * returned unwrapped.
     */
    public java.sql.ParameterMetaData getParameterMetaData()
        throws SQLException
    {
        m_tracer.println((m_inner+".getParameterMetaData ("+")"));
        try
        {
            java.sql.ParameterMetaData _result = m_inner.getParameterMetaData();
            m_tracer.println("=> "+_result);
            if (_result != null) _result = com.garterel.sap.hana.com.sap.db.jdbc.trace.log.ParameterMetaData.createNew(_result, m_tracer);
            return _result;
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * The Array object is logged through its toString and forwarded without unwrapping.
     */
    public void setArray(int p0, java.sql.Array p1)
        throws SQLException
    {
        m_tracer.println((m_inner+".setArray ("+p0+", "+p1+")"));
        try
        {
            m_inner.setArray(p0, p1);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * The Ref is logged and forwarded unchanged.
     */
    public void setRef(int p0, java.sql.Ref p1)
        throws SQLException
    {
        m_tracer.println((m_inner+".setRef ("+p0+", "+p1+")"));
        try
        {
            m_inner.setRef(p0, p1);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * Unicode stream with an int length; the stream is concatenated, not read, and passed straight
     * to the driver.
     */
    public void setUnicodeStream(int p0, java.io.InputStream p1, int p2)
        throws SQLException
    {
        m_tracer.println((m_inner+".setUnicodeStream ("+p0+", "+p1+", "+p2+")"));
        try
        {
            m_inner.setUnicodeStream(p0, p1, p2);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * The close is traced before forwarding. The wrapper keeps both references afterwards, so
     * later calls are still logged and reach the closed inner statement, which decides how to
     * respond.
     */
    public void close()
        throws SQLException
    {
        m_tracer.println((m_inner+".close ("+")"));
        try
        {
            m_inner.close();
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * Statement-level overload taking SQL text and column indexes. The SQL is logged in full and
     * both arguments are forwarded unchanged.
     */
    public boolean execute(java.lang.String p0, int[] p1)
        throws SQLException
    {
        m_tracer.println((m_inner+".execute ("+p0+", "+p1+")"));
        try
        {
            boolean _result = m_inner.execute(p0, p1);
            m_tracer.println("=> "+_result);
            return _result;
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * SQL passed directly rather than prepared. For example, execute("DELETE FROM T") logs
     * "S1.execute (DELETE FROM T)" followed by "=> false", since a statement without a result set
     * returns false under JDBC.
     */
    public boolean execute(java.lang.String p0)
        throws SQLException
    {
        m_tracer.println((m_inner+".execute ("+p0+")"));
        try
        {
            boolean _result = m_inner.execute(p0);
            m_tracer.println("=> "+_result);
            return _result;
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * SQL plus column names; both are forwarded as received.
     */
    public boolean execute(java.lang.String p0, java.lang.String[] p1)
        throws SQLException
    {
        m_tracer.println((m_inner+".execute ("+p0+", "+p1+")"));
        try
        {
            boolean _result = m_inner.execute(p0, p1);
            m_tracer.println("=> "+_result);
            return _result;
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    public boolean execute(java.lang.String p0, int p1)
        throws SQLException
    {
        m_tracer.println((m_inner+".execute ("+p0+", "+p1+")"));
        try
        {
            boolean _result = m_inner.execute(p0, p1);
            m_tracer.println("=> "+_result);
            return _result;
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * Adds raw SQL text to the inner statement's batch; the full text is logged first.
     */
    public void addBatch(java.lang.String p0)
        throws SQLException
    {
        m_tracer.println((m_inner+".addBatch ("+p0+")"));
        try
        {
            m_inner.addBatch(p0);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * Same log-then-wrap sequence as the parameterless executeQuery, applied to a query passed as
     * text.
     */
    public java.sql.ResultSet executeQuery(java.lang.String p0)
        throws SQLException
    {
        m_tracer.println((m_inner+".executeQuery ("+p0+")"));
        try
        {
            java.sql.ResultSet _result = m_inner.executeQuery(p0);
            m_tracer.println("=> "+_result);
            if (_result != null) _result = com.garterel.sap.hana.com.sap.db.jdbc.trace.log.ResultSet.createNew(_result, m_tracer);
            return _result;
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    public int executeUpdate(java.lang.String p0, int p1)
        throws SQLException
    {
        m_tracer.println((m_inner+".executeUpdate ("+p0+", "+p1+")"));
        try
        {
            int _result = m_inner.executeUpdate(p0, p1);
            m_tracer.println("=> "+_result);
            return _result;
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * Executes the given SQL text on the inner statement and logs the integer count it returns.
     */
    public int executeUpdate(java.lang.String p0)
        throws SQLException
    {
        m_tracer.println((m_inner+".executeUpdate ("+p0+")"));
        try
        {
            int _result = m_inner.executeUpdate(p0);
            m_tracer.println("=> "+_result);
            return _result;
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * SQL plus column names for generated keys; the count is logged and returned.
     */
    public int executeUpdate(java.lang.String p0, java.lang.String[] p1)
        throws SQLException
    {
        m_tracer.println((m_inner+".executeUpdate ("+p0+", "+p1+")"));
        try
        {
            int _result = m_inner.executeUpdate(p0, p1);
            m_tracer.println("=> "+_result);
            return _result;
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * SQL plus column indexes for generated keys; the count is logged and returned.
     */
    public int executeUpdate(java.lang.String p0, int[] p1)
        throws SQLException
    {
        m_tracer.println((m_inner+".executeUpdate ("+p0+", "+p1+")"));
        try
        {
            int _result = m_inner.executeUpdate(p0, p1);
            m_tracer.println("=> "+_result);
            return _result;
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * This class adds no synchronization of its own around the trace and forward steps, so cancel
     * behaves as concurrently as the inner statement allows.
     */
    public void cancel()
        throws SQLException
    {
        m_tracer.println((m_inner+".cancel ("+")"));
        try
        {
            m_inner.cancel();
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * Traced as "S1.clearBatch ()"; the batch lives only in the inner statement.
     */
    public void clearBatch()
        throws SQLException
    {
        m_tracer.println((m_inner+".clearBatch ("+")"));
        try
        {
            m_inner.clearBatch();
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * Traced and forwarded; warnings are held by the inner statement, not by the wrapper.
     */
    public void clearWarnings()
        throws SQLException
    {
        m_tracer.println((m_inner+".clearWarnings ("+")"));
        try
        {
            m_inner.clearWarnings();
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * The update-count array from the driver is returned to the caller as the same object.
     */
    public int[] executeBatch()
        throws SQLException
    {
        m_tracer.println((m_inner+".executeBatch ("+")"));
        try
        {
            int[] _result = m_inner.executeBatch();
            m_tracer.println("=> "+_result);
            return _result;
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * The driver's connection is logged and then passed through Connection.createNew from this
     * package with the same Tracer. The caller therefore gets a tracing connection rather than the
     * driver's, and a null result stays null.
     */
    public java.sql.Connection getConnection()
        throws SQLException
    {
        m_tracer.println((m_inner+".getConnection ("+")"));
        try
        {
            java.sql.Connection _result = m_inner.getConnection();
            m_tracer.println("=> "+_result);
            if (_result != null) _result = com.garterel.sap.hana.com.sap.db.jdbc.trace.log.Connection.createNew(_result, m_tracer);
            return _result;
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * Returns the inner statement's fetch direction as a JDBC ResultSet constant; for example,
     * FETCH_FORWARD is logged as 1000.
     */
    public int getFetchDirection()
        throws SQLException
    {
        m_tracer.println((m_inner+".getFetchDirection ("+")"));
        try
        {
            int _result = m_inner.getFetchDirection();
            m_tracer.println("=> "+_result);
            return _result;
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * Logs and returns the inner statement's fetch size unchanged.
     */
    public int getFetchSize()
        throws SQLException
    {
        m_tracer.println((m_inner+".getFetchSize ("+")"));
        try
        {
            int _result = m_inner.getFetchSize();
            m_tracer.println("=> "+_result);
            return _result;
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * Generated keys come back as a ResultSet, which is wrapped for tracing like a query result
     * after the raw object has been logged.
     */
    public java.sql.ResultSet getGeneratedKeys()
        throws SQLException
    {
        m_tracer.println((m_inner+".getGeneratedKeys ("+")"));
        try
        {
            java.sql.ResultSet _result = m_inner.getGeneratedKeys();
            m_tracer.println("=> "+_result);
            if (_result != null) _result = com.garterel.sap.hana.com.sap.db.jdbc.trace.log.ResultSet.createNew(_result, m_tracer);
            return _result;
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * Logs and returns the inner statement's maximum field size.
     */
    public int getMaxFieldSize()
        throws SQLException
    {
        m_tracer.println((m_inner+".getMaxFieldSize ("+")"));
        try
        {
            int _result = m_inner.getMaxFieldSize();
            m_tracer.println("=> "+_result);
            return _result;
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * Logs and returns the inner statement's row limit; per JDBC, 0 means no limit.
     */
    public int getMaxRows()
        throws SQLException
    {
        m_tracer.println((m_inner+".getMaxRows ("+")"));
        try
        {
            int _result = m_inner.getMaxRows();
            m_tracer.println("=> "+_result);
            return _result;
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * Logs whether the next result is a ResultSet. Fetching that ResultSet afterwards goes through
     * getResultSet, which wraps it.
     */
    public boolean getMoreResults()
        throws SQLException
    {
        m_tracer.println((m_inner+".getMoreResults ("+")"));
        try
        {
            boolean _result = m_inner.getMoreResults();
            m_tracer.println("=> "+_result);
            return _result;
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * The int flag is logged numerically. Statement.CLOSE_CURRENT_RESULT appears as 1,
     * KEEP_CURRENT_RESULT as 2 and CLOSE_ALL_RESULTS as 3.
     */
    public boolean getMoreResults(int p0)
        throws SQLException
    {
        m_tracer.println((m_inner+".getMoreResults ("+p0+")"));
        try
        {
            boolean _result = m_inner.getMoreResults(p0);
            m_tracer.println("=> "+_result);
            return _result;
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * Logs and returns the timeout in seconds; per JDBC, 0 means no limit.
     */
    public int getQueryTimeout()
        throws SQLException
    {
        m_tracer.println((m_inner+".getQueryTimeout ("+")"));
        try
        {
            int _result = m_inner.getQueryTimeout();
            m_tracer.println("=> "+_result);
            return _result;
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * Under JDBC this returns null when the current result is an update count or there are no more
     * results. That null passes the check and is returned without a wrapper.
     */
    public java.sql.ResultSet getResultSet()
        throws SQLException
    {
        m_tracer.println((m_inner+".getResultSet ("+")"));
        try
        {
            java.sql.ResultSet _result = m_inner.getResultSet();
            m_tracer.println("=> "+_result);
            if (_result != null) _result = com.garterel.sap.hana.com.sap.db.jdbc.trace.log.ResultSet.createNew(_result, m_tracer);
            return _result;
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * Concurrency is logged as a JDBC constant; for example, CONCUR_READ_ONLY appears as 1007.
     */
    public int getResultSetConcurrency()
        throws SQLException
    {
        m_tracer.println((m_inner+".getResultSetConcurrency ("+")"));
        try
        {
            int _result = m_inner.getResultSetConcurrency();
            m_tracer.println("=> "+_result);
            return _result;
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * Holdability is logged as a constant; for example, HOLD_CURSORS_OVER_COMMIT appears as 1.
     */
    public int getResultSetHoldability()
        throws SQLException
    {
        m_tracer.println((m_inner+".getResultSetHoldability ("+")"));
        try
        {
            int _result = m_inner.getResultSetHoldability();
            m_tracer.println("=> "+_result);
            return _result;
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * Result set type is logged as a constant; for example, TYPE_FORWARD_ONLY appears as 1003.
     */
    public int getResultSetType()
        throws SQLException
    {
        m_tracer.println((m_inner+".getResultSetType ("+")"));
        try
        {
            int _result = m_inner.getResultSetType();
            m_tracer.println("=> "+_result);
            return _result;
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * Under JDBC the count is -1 when the current result is a ResultSet or no results remain; that
     * value is logged and returned as is.
     */
    public int getUpdateCount()
        throws SQLException
    {
        m_tracer.println((m_inner+".getUpdateCount ("+")"));
        try
        {
            int _result = m_inner.getUpdateCount();
            m_tracer.println("=> "+_result);
            return _result;
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * The SQLWarning is returned as the driver's own object, with no wrapper. Its logged toString
     * shows only the first warning's class and message, not the rest of the chain.
     */
    public java.sql.SQLWarning getWarnings()
        throws SQLException
    {
        m_tracer.println((m_inner+".getWarnings ("+")"));
        try
        {
            java.sql.SQLWarning _result = m_inner.getWarnings();
            m_tracer.println("=> "+_result);
            return _result;
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * Answered by the inner statement. Closing the wrapper and closing the inner statement are the
     * same event, because close forwards directly.
     */
    public boolean isClosed()
        throws SQLException
    {
        m_tracer.println((m_inner+".isClosed ("+")"));
        try
        {
            boolean _result = m_inner.isClosed();
            m_tracer.println("=> "+_result);
            return _result;
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * Logs and returns the inner statement's poolable flag.
     */
    public boolean isPoolable()
        throws SQLException
    {
        m_tracer.println((m_inner+".isPoolable ("+")"));
        try
        {
            boolean _result = m_inner.isPoolable();
            m_tracer.println("=> "+_result);
            return _result;
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * The cursor name is logged and forwarded unchanged.
     */
    public void setCursorName(java.lang.String p0)
        throws SQLException
    {
        m_tracer.println((m_inner+".setCursorName ("+p0+")"));
        try
        {
            m_inner.setCursorName(p0);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * The escape-processing flag is logged as true or false and forwarded.
     */
    public void setEscapeProcessing(boolean p0)
        throws SQLException
    {
        m_tracer.println((m_inner+".setEscapeProcessing ("+p0+")"));
        try
        {
            m_inner.setEscapeProcessing(p0);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * The direction constant is logged as a number; for example, FETCH_REVERSE appears as 1001.
     */
    public void setFetchDirection(int p0)
        throws SQLException
    {
        m_tracer.println((m_inner+".setFetchDirection ("+p0+")"));
        try
        {
            m_inner.setFetchDirection(p0);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * The fetch size hint goes to the inner statement; a rejection comes back as a traced
     * SQLException.
     */
    public void setFetchSize(int p0)
        throws SQLException
    {
        m_tracer.println((m_inner+".setFetchSize ("+p0+")"));
        try
        {
            m_inner.setFetchSize(p0);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * The byte limit is logged and forwarded; the driver validates it.
     */
    public void setMaxFieldSize(int p0)
        throws SQLException
    {
        m_tracer.println((m_inner+".setMaxFieldSize ("+p0+")"));
        try
        {
            m_inner.setMaxFieldSize(p0);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * The row limit is logged and forwarded; any validation is done by the driver.
     */
    public void setMaxRows(int p0)
        throws SQLException
    {
        m_tracer.println((m_inner+".setMaxRows ("+p0+")"));
        try
        {
            m_inner.setMaxRows(p0);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * The flag is forwarded, so only the inner statement's poolable state changes.
     */
    public void setPoolable(boolean p0)
        throws SQLException
    {
        m_tracer.println((m_inner+".setPoolable ("+p0+")"));
        try
        {
            m_inner.setPoolable(p0);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * The timeout in seconds is logged and forwarded; a negative value is rejected only if the
     * driver rejects it.
     */
    public void setQueryTimeout(int p0)
        throws SQLException
    {
        m_tracer.println((m_inner+".setQueryTimeout ("+p0+")"));
        try
        {
            m_inner.setQueryTimeout(p0);
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * Answered by the inner statement alone, so whether a type counts as wrapped is decided by the
     * driver and not by this tracing class. The raw Class parameter carries no generic type.
     */
    public boolean isWrapperFor(java.lang.Class p0)
        throws SQLException
    {
        m_tracer.println((m_inner+".isWrapperFor ("+p0+")"));
        try
        {
            boolean _result = m_inner.isWrapperFor(p0);
            m_tracer.println("=> "+_result);
            return _result;
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
    /**
     * The unwrapped object is returned without a tracing wrapper, so calls made on it leave no
     * trace lines. With the raw Class parameter the caller must cast the result.
     */
    public java.lang.Object unwrap(java.lang.Class p0)
        throws SQLException
    {
        m_tracer.println((m_inner+".unwrap ("+p0+")"));
        try
        {
            java.lang.Object _result = m_inner.unwrap(p0);
            m_tracer.println("=> "+_result);
            return _result;
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }

    /**
     * Written with spaced concatenation but produces the same "S1.closeOnCompletion ()" form as
     * the other no-argument calls.
     */
    public void closeOnCompletion()
        throws SQLException
    {
        m_tracer.println(m_inner + ".closeOnCompletion (" + ")");
        try
        {
            m_inner.closeOnCompletion();
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }

    /**
     * Logs "=> true" or "=> false" for the inner statement's close-on-completion setting and
     * returns it.
     */
    public boolean isCloseOnCompletion()
        throws SQLException
    {
        m_tracer.println(m_inner + ".isCloseOnCompletion (" + ")");
        try
        {
            boolean result = m_inner.isCloseOnCompletion();
            m_tracer.println("=> " + result);
            return result;
        }
        catch(Error e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(RuntimeException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
        catch(SQLException e)
        {
            m_tracer.println(" <-!");
            m_tracer.traceException(e);
            throw e;
        }
    }
}
