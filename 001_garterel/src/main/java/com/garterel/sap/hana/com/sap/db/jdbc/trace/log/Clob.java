/*
 * Wraps a java.sql.Clob so that each call is written to a Tracer and then forwarded unchanged to
 * the wrapped Clob. Each method prints the inner object, the method name and its arguments,
 * delegates, and then prints "=> " with the result. If an Error, RuntimeException or SQLException
 * is thrown, it prints " <-!", passes the exception to Tracer.traceException and rethrows that
 * same exception. Unlike the Blob wrapper in this package, string arguments and string results go
 * into the trace whole, with no hex rendering. Clob arguments are unwrapped with the static
 * getInner, and returned readers, writers and streams come back without a tracing wrapper.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.trace.log;

import com.garterel.sap.hana.com.sap.db.util.Tracer;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.sql.SQLException;

public class Clob implements java.sql.Clob{

    /**
     * The target of every delegated call. It is set only by the constructor, and getInner hands it
     * out so the untraced Clob can be used directly.
     */
    private java.sql.Clob _inner;
    /**
     * Used by every method before delegation, so it must be non-null. Otherwise each call fails
     * with a NullPointerException and the inner Clob is never reached.
     */
    private Tracer m_tracer;
    public java.sql.Clob getInner ()
    {
        return _inner;
    }
    /**
     * Returns the inner Clob for instances of this class. Every other argument, null included, is
     * returned as it is.
     */
    static java.sql.Clob getInner (java.sql.Clob obj)
    {
        if (obj != null && obj instanceof Clob) {
            Clob iobj = (Clob) obj;
            return iobj._inner;
        }
        return obj;
    }
    /**
     * Does not check whether obj is already a wrapper, so wrapping twice produces two nested trace
     * layers. The static getInner removes only the outermost one.
     */
    public static java.sql.Clob createNew(java.sql.Clob obj, Tracer tracer)
    {
        Clob iobj = new Clob(obj, tracer);
        return iobj;
    }
    
    /**
     * Stores both references as given, without any null check.
     */
    public Clob(java.sql.Clob inner, Tracer tracer)
    {
        _inner = inner;
        m_tracer = tracer;
    }
    
    /**
     * For a Clob of 10 characters, this prints the inner object's string form with ".length ()",
     * then "=> 10".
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
            // Each catch block writes the failure marker, logs the exception and rethrows the
            // identical object, so the caller's handling is unaffected. A null _inner still
            // produces a call line, because string concatenation accepts null. It then fails on
            // the delegated call with a NullPointerException, which this path traces.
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
     * Unwraps the pattern through the static getInner, for both the trace line and the call. A
     * pattern that is itself one of these wrappers is therefore replaced by the Clob it wraps
     * before the inner Clob sees it.
     */
    public long position (final java.sql.Clob pattern, final long start) throws SQLException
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
     * The pattern string is concatenated straight into the call line. A null pattern shows as
     * "null" and is still passed to the inner Clob unchanged.
     */
    public long position (final String pattern, final long start) throws SQLException
    {
        m_tracer.println(_inner + (".position (" + pattern + ", " + start + ")"));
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
     * No value is returned, so success leaves only the call line. A failure adds " <-!" and the
     * traced exception.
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
     * Behaves like free in the trace: one call line, then either nothing more or the failure
     * marker and exception.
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
    /**
     * The Reader is returned as the inner Clob produced it, so characters read through it are not
     * traced. Only its string form appears after "=> ".
     */
    public Reader getCharacterStream () throws SQLException
    {
        m_tracer.println(_inner + (".getCharacterStream (" + ")"));
        try {
            final Reader result = _inner.getCharacterStream(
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
     * The same pass-through as the no-argument overload, applied to the requested range. The range
     * values appear in the call line exactly as passed.
     */
    public Reader getCharacterStream (final long pos, final long length) throws SQLException
    {
        m_tracer.println(_inner + (".getCharacterStream (" + pos + ", " + length + ")"));
        try {
            final Reader result = _inner.getCharacterStream(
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
     * The returned OutputStream is not wrapped, so data written through it changes the Clob
     * without any trace entry.
     */
    public OutputStream setAsciiStream (final long pos) throws SQLException
    {
        m_tracer.println(_inner + (".setAsciiStream (" + pos + ")"));
        try {
            final OutputStream result = _inner.setAsciiStream(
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
     * As with setAsciiStream, the Writer comes back unwrapped, and writes through it bypass the
     * tracer.
     */
    public Writer setCharacterStream (final long pos) throws SQLException
    {
        m_tracer.println(_inner + (".setCharacterStream (" + pos + ")"));
        try {
            final Writer result = _inner.setCharacterStream(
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
     * For setString(1, "abc"), the call line ends in ".setString (1, abc)". If the inner Clob
     * reports 3 characters written, the next line is "=> 3". The full string is printed, however
     * long it is.
     */
    public int setString (final long pos, final String str) throws SQLException
    {
        m_tracer.println(_inner + (".setString (" + pos + ", " + str + ")"));
        try {
            final int result = _inner.setString(
                pos,
                str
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
     * The whole str is printed, not just the part selected by offset and len. Those two values
     * follow it as plain numbers.
     */
    public int setString (final long pos, final String str, final int offset, final int len) throws SQLException
    {
        m_tracer.println(_inner + (".setString (" + pos + ", " + str + ", " + offset + ", " + len + ")"));
        try {
            final int result = _inner.setString(
                pos,
                str,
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
     * Returns the inner Clob's stream unchanged; bytes read from it are not recorded by the
     * tracer.
     */
    public InputStream getAsciiStream () throws SQLException
    {
        m_tracer.println(_inner + (".getAsciiStream (" + ")"));
        try {
            final InputStream result = _inner.getAsciiStream(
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
     * For getSubString(1, 5), the call line shows ".getSubString (1, 5)", and the returned text is
     * printed after "=> " in full. A null result is printed as "null" by the string concatenation
     * and still returned.
     */
    public String getSubString (final long pos, final int length) throws SQLException
    {
        m_tracer.println(_inner + (".getSubString (" + pos + ", " + length + ")"));
        try {
            final String result = _inner.getSubString(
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

}
