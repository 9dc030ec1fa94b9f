/*
 * Wraps a java.sql.Blob so that each call is written to a Tracer and then forwarded to the wrapped
 * Blob. Each method first prints the inner object, the method name and its arguments, and then
 * calls the same method on the inner Blob with those arguments. On success it prints "=> " and the
 * result. If an Error, RuntimeException or SQLException is thrown, it prints " <-!", passes the
 * exception to Tracer.traceException and rethrows that same exception. Byte arrays are rendered
 * through Tracer.Hex2StringForTrace, and Blob arguments are unwrapped with the static getInner
 * before use.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.trace.log;

import com.garterel.sap.hana.com.sap.db.util.Tracer;

import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;

public class Blob implements java.sql.Blob {

    /**
     * Every call is delegated to this object. It is assigned only in the constructor, and getInner
     * exposes it so callers can reach the underlying Blob without tracing.
     */
    private java.sql.Blob _inner;
    /**
     * Receives every trace line. It must be non-null: each method calls println on it before
     * anything else, so a null tracer throws a NullPointerException before the inner Blob is
     * touched.
     */
    private Tracer m_tracer;
    public java.sql.Blob getInner ()
    {
        return _inner;
    }
    /**
     * Returns the wrapped Blob for instances of this class. Any other argument, including null, is
     * returned as it is.
     */
    static java.sql.Blob getInner (java.sql.Blob obj)
    {
        if (obj != null && obj instanceof Blob) {
            Blob iobj = (Blob) obj;
            return iobj._inner;
        }
        return obj;
    }
    /**
     * Always builds a fresh wrapper and does not unwrap obj. Passing an instance of this class
     * therefore nests one wrapper inside another, and the static getInner then strips only the
     * outer level.
     */
    public static java.sql.Blob createNew(java.sql.Blob obj, Tracer tracer)
    {
        Blob iobj = new Blob(obj, tracer);
        return iobj;
    }
    
    /**
     * Neither argument is checked here; both are stored as given and shared by all later calls on
     * this wrapper.
     */
    public Blob(java.sql.Blob inner, Tracer tracer)
    {
        _inner = inner;
        m_tracer = tracer;
    }
    
    /**
     * For getBytes(1, 3), the call line is the inner object's string form followed by ".getBytes
     * (1, 3)". It is followed either by "=> " with the returned array rendered by
     * Hex2StringForTrace, or by " <-!" and the traced exception.
     */
    public byte[] getBytes (final long pos, final int length) throws SQLException
    {
        m_tracer.println(_inner + (".getBytes (" + pos + ", " + length + ")"));
        try {
            final byte[] result = _inner.getBytes(
                pos,
                length
            );
            m_tracer.println(("=> " + Tracer.Hex2StringForTrace(result, 20)));
            return result;
        }
        catch (Error error) {
            m_tracer.println(" <-!");
            m_tracer.traceException(error);
            throw error;
        }
        catch (RuntimeException runtimeExc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(runtimeExc);
            throw runtimeExc;
        }
        catch (SQLException sqlExc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlExc);
            throw sqlExc;
        }
    }
    /**
     * On a Blob of 42 bytes, this writes the inner object's string form plus ".length ()", then a
     * second line "=> 42".
     */
    public long length () throws SQLException
    {
        m_tracer.println(_inner + (".length (" + ")"));
        try {
            final long result = _inner.length(
            );
            m_tracer.println(("=> " + result));
            return result;
        }
        catch (Error error) {
            m_tracer.println(" <-!");
            m_tracer.traceException(error);
            throw error;
        }
        catch (RuntimeException runtimeExc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(runtimeExc);
            throw runtimeExc;
        }
        catch (SQLException sqlExc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlExc);
            throw sqlExc;
        }
    }
    public long position (final byte[] pattern, final long start) throws SQLException
    {
        // The search pattern goes through the same hex rendering as byte results, while start is
        // printed as a plain number.
        m_tracer.println(_inner + (".position (" + Tracer.Hex2StringForTrace(pattern, 20) + ", " + start + ")"));
        try {
            final long result = _inner.position(
                pattern,
                start
            );
            m_tracer.println(("=> " + result));
            return result;
        }
        catch (Error error) {
            m_tracer.println(" <-!");
            m_tracer.traceException(error);
            throw error;
        }
        catch (RuntimeException runtimeExc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(runtimeExc);
            throw runtimeExc;
        }
        catch (SQLException sqlExc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlExc);
            throw sqlExc;
        }
    }
    /**
     * Applies the static getInner to pattern for both the trace line and the delegated call. When
     * the pattern is itself one of these wrappers, the inner Blob receives the object it wraps,
     * and the trace shows that object's string form.
     */
    public long position (final java.sql.Blob pattern, final long start) throws SQLException
    {
        m_tracer.println(_inner + (".position (" + getInner(pattern) + ", " + start + ")"));
        try {
            final long result = _inner.position(
                getInner(pattern),
                start
            );
            m_tracer.println(("=> " + result));
            return result;
        }
        catch (Error error) {
            m_tracer.println(" <-!");
            m_tracer.traceException(error);
            throw error;
        }
        catch (RuntimeException runtimeExc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(runtimeExc);
            throw runtimeExc;
        }
        catch (SQLException sqlExc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlExc);
            throw sqlExc;
        }
    }
    /**
     * There is no result here, so a successful call leaves only the call line in the trace with no
     * "=> " line after it.
     */
    public void free () throws SQLException
    {
        m_tracer.println(_inner + (".free (" + ")"));
        try {
            _inner.free(
            );
        }
        catch (Error error) {
            m_tracer.println(" <-!");
            m_tracer.traceException(error);
            throw error;
        }
        catch (RuntimeException runtimeExc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(runtimeExc);
            throw runtimeExc;
        }
        catch (SQLException sqlExc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlExc);
            throw sqlExc;
        }
    }
    /**
     * The stream is returned exactly as the inner Blob produced it, with no tracing wrapper, so
     * reads made through it do not appear in the trace. The "=> " line shows only its string form.
     */
    public InputStream getBinaryStream (final long pos, final long length) throws SQLException
    {
        m_tracer.println(_inner + (".getBinaryStream (" + pos + ", " + length + ")"));
        try {
            final InputStream result = _inner.getBinaryStream(
                pos,
                length
            );
            m_tracer.println(("=> " + result));
            return result;
        }
        catch (Error error) {
            m_tracer.println(" <-!");
            m_tracer.traceException(error);
            throw error;
        }
        catch (RuntimeException runtimeExc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(runtimeExc);
            throw runtimeExc;
        }
        catch (SQLException sqlExc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlExc);
            throw sqlExc;
        }
    }
    /**
     * Same pass-through as the ranged overload: the whole-Blob stream comes back unwrapped, and
     * reading from it is not traced.
     */
    public InputStream getBinaryStream () throws SQLException
    {
        m_tracer.println(_inner + (".getBinaryStream (" + ")"));
        try {
            final InputStream result = _inner.getBinaryStream(
            );
            m_tracer.println(("=> " + result));
            return result;
        }
        catch (Error error) {
            m_tracer.println(" <-!");
            m_tracer.traceException(error);
            throw error;
        }
        catch (RuntimeException runtimeExc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(runtimeExc);
            throw runtimeExc;
        }
        catch (SQLException sqlExc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlExc);
            throw sqlExc;
        }
    }
    /**
     * The returned OutputStream is not wrapped, so writes made through it bypass the tracer even
     * though they change the Blob.
     */
    public OutputStream setBinaryStream (final long pos) throws SQLException
    {
        m_tracer.println(_inner + (".setBinaryStream (" + pos + ")"));
        try {
            final OutputStream result = _inner.setBinaryStream(
                pos
            );
            m_tracer.println(("=> " + result));
            return result;
        }
        catch (Error error) {
            m_tracer.println(" <-!");
            m_tracer.traceException(error);
            throw error;
        }
        catch (RuntimeException runtimeExc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(runtimeExc);
            throw runtimeExc;
        }
        catch (SQLException sqlExc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlExc);
            throw sqlExc;
        }
    }
    /**
     * Only the bytes array is hex-rendered in the call line; offset and len are printed as
     * numbers. The "=> " line shows the count the inner Blob returns.
     */
    public int setBytes (final long pos, final byte[] bytes, final int offset, final int len) throws SQLException
    {
        m_tracer.println(_inner + (".setBytes (" + pos + ", " + Tracer.Hex2StringForTrace(bytes, 20) + ", " + offset + ", " + len + ")"));
        try {
            final int result = _inner.setBytes(
                pos,
                bytes,
                offset,
                len
            );
            m_tracer.println(("=> " + result));
            return result;
        }
        catch (Error error) {
            m_tracer.println(" <-!");
            m_tracer.traceException(error);
            throw error;
        }
        catch (RuntimeException runtimeExc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(runtimeExc);
            throw runtimeExc;
        }
        catch (SQLException sqlExc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlExc);
            throw sqlExc;
        }
    }
    /**
     * Traces the whole array through Hex2StringForTrace and forwards it unchanged. The inner Blob
     * decides how many bytes it reports as written.
     */
    public int setBytes (final long pos, final byte[] bytes) throws SQLException
    {
        m_tracer.println(_inner + (".setBytes (" + pos + ", " + Tracer.Hex2StringForTrace(bytes, 20) + ")"));
        try {
            final int result = _inner.setBytes(
                pos,
                bytes
            );
            m_tracer.println(("=> " + result));
            return result;
        }
        catch (Error error) {
            m_tracer.println(" <-!");
            m_tracer.traceException(error);
            throw error;
        }
        catch (RuntimeException runtimeExc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(runtimeExc);
            throw runtimeExc;
        }
        catch (SQLException sqlExc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlExc);
            throw sqlExc;
        }
    }
    /**
     * Like free, this prints no result line. On failure, " <-!" comes directly after the call
     * line.
     */
    public void truncate (final long len) throws SQLException
    {
        m_tracer.println(_inner + (".truncate (" + len + ")"));
        try {
            _inner.truncate(
                len
            );
        }
        catch (Error error) {
            m_tracer.println(" <-!");
            m_tracer.traceException(error);
            throw error;
        }
        catch (RuntimeException runtimeExc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(runtimeExc);
            throw runtimeExc;
        }
        catch (SQLException sqlExc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(sqlExc);
            throw sqlExc;
        }
    }
}
