package com.garterel.sap.hana.com.sap.db.jdbc.trace.log;

import com.garterel.sap.hana.com.sap.db.util.Tracer;

import java.sql.SQLException;

/**
 * A wrapper for java.sql.ParameterMetaData.
 */
public class ParameterMetaData implements java.sql.ParameterMetaData {
    /**
     * The delegate that every traced method forwards to. It is never checked for null. If it is
     * null, the trace line still prints "null.<method> (...)", and the call then throws a
     * NullPointerException, which the RuntimeException branch traces and rethrows.
     */
    private java.sql.ParameterMetaData _inner;
    /**
     * Every traced method writes to this tracer before its try block. A null tracer would
     * therefore fail before the inner call is made and before any catch clause applies.
     */
    private Tracer m_tracer;
    
    /**
     * Return the wrapped instance.
     * @return the wrapped instance
     */
    public java.sql.ParameterMetaData getInner() {
        // Plain accessor with no tracing. Callers can use it to reach the driver object and make
        // calls that leave no trace output.
        return _inner;
    }
    
    /**
     * Utility method to get the inner instance from a possibly wrapped instance.
     * @param obj a possibly wrapped instance of java.sql.ParameterMetaData
     * @return the inner instance or null if none exists
     */
    static java.sql.ParameterMetaData getInner(java.sql.ParameterMetaData obj) {
        // Returns null both for a null argument and for any object that is not this wrapper. A
        // wrapper whose inner is null also yields null, so callers cannot tell these three cases
        // apart.
        if (obj != null && obj instanceof ParameterMetaData) {
            ParameterMetaData iobj = (ParameterMetaData) obj;
            return iobj._inner;
        } else {
            return null;
        }
    }

    /**
     * Creates a wrapper for a java.sql.ParameterMetaData instance.
     * @param obj an instance of java.sql.ParameterMetaData
     * @param m_tracerP tracer
     * @return a wrapper for java.sql.ParameterMetaData
     */
    public static java.sql.ParameterMetaData createNew(java.sql.ParameterMetaData obj, Tracer m_tracerP) {
        // No check is made for an argument that is already a wrapper. Wrapping a wrapper nests
        // them, and each call is then traced twice, once by each layer.
        ParameterMetaData iobj = new ParameterMetaData(obj, m_tracerP);
        return iobj;
    }
    
    /**
     * Creates a wrapper for a java.sql.ParameterMetaData instance.
     * @param _innerP an instance of java.sql.ParameterMetaData
     * @param m_tracerP tracer
     */
    public ParameterMetaData(java.sql.ParameterMetaData _innerP, Tracer m_tracerP) {
        _inner = _innerP;
        m_tracer = m_tracerP;
    }

    /**
     * Every method below follows this pattern. It first logs "<inner>.<method> (<args>)", then
     * calls the inner object, then logs "=> <result>". For example, getPrecision(2) returning 10
     * writes "X.getPrecision (2)" and then "=> 10", where X is the inner object's toString.
     */
    public int getPrecision(final int param) throws SQLException {
        m_tracer.println(_inner + ".getPrecision (" + param + ")");
        try {
            final int _result = _inner.getPrecision(param);
            m_tracer.println("=> " + _result);
            return _result;
        } catch(Error exc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(exc);
            throw exc;
        } catch(RuntimeException exc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(exc);
            throw exc;
        } catch(SQLException exc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(exc);
            throw exc;
        }
    }
    
    /**
     * Same trace, call and rethrow sequence as getPrecision, forwarded to the inner getScale.
     */
    public int getScale(final int param) throws SQLException {
        m_tracer.println(_inner + ".getScale (" + param + ")");
        try {
            final int _result = _inner.getScale(param);
            m_tracer.println("=> " + _result);
            return _result;
        } catch(Error exc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(exc);
            throw exc;
        } catch(RuntimeException exc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(exc);
            throw exc;
        } catch(SQLException exc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(exc);
            throw exc;
        }
    }

    /**
     * The nullability result is an int code from java.sql.ParameterMetaData, and the trace prints
     * it as a raw number rather than a constant name.
     */
    public int isNullable(final int param) throws SQLException {
        m_tracer.println(_inner + ".isNullable (" + param + ")");
        try {
            final int _result = _inner.isNullable(param);
            m_tracer.println("=> " + _result);
            return _result;
        } catch(Error exc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(exc);
            throw exc;
        } catch(RuntimeException exc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(exc);
            throw exc;
        } catch(SQLException exc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(exc);
            throw exc;
        }
    }

    /**
     * The boolean result is written to the trace as "=> true" or "=> false".
     */
    public boolean isSigned(final int param) throws SQLException {
        m_tracer.println(_inner + ".isSigned (" + param + ")");
        try {
            final boolean _result = _inner.isSigned(param);
            m_tracer.println("=> " + _result);
            return _result;
        } catch(Error exc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(exc);
            throw exc;
        } catch(RuntimeException exc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(exc);
            throw exc;
        } catch(SQLException exc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(exc);
            throw exc;
        }
    }

    /**
     * A null class name from the inner object is still logged, because string concatenation turns
     * it into "=> null".
     */
    public String getParameterClassName(final int param) throws SQLException {
        m_tracer.println(_inner + ".getParameterClassName (" + param + ")");
        try {
            final String _result = _inner.getParameterClassName(param);
            m_tracer.println("=> " + _result);
            return _result;
        } catch(Error exc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(exc);
            throw exc;
        } catch(RuntimeException exc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(exc);
            throw exc;
        } catch(SQLException exc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(exc);
            throw exc;
        }
    }

    public int getParameterCount() throws SQLException {
        // There is no argument here, so the concatenation "(" + ")" produces an empty " ()" in the
        // trace line.
        m_tracer.println(_inner + ".getParameterCount (" + ")");
        try {
            final int _result = _inner.getParameterCount();
            m_tracer.println("=> " + _result);
            return _result;
        } catch(Error exc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(exc);
            throw exc;
        } catch(RuntimeException exc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(exc);
            throw exc;
        } catch(SQLException exc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(exc);
            throw exc;
        }
    }

    /**
     * The mode is traced as the raw int returned by the inner object, with no translation into a
     * name.
     */
    public int getParameterMode(final int param) throws SQLException {
        m_tracer.println(_inner + ".getParameterMode (" + param + ")");
        try {
            final int _result = _inner.getParameterMode(param);
            m_tracer.println("=> " + _result);
            return _result;
        } catch(Error exc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(exc);
            throw exc;
        } catch(RuntimeException exc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(exc);
            throw exc;
        } catch(SQLException exc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(exc);
            throw exc;
        }
    }

    /**
     * The type is logged as the bare int code the inner object returns.
     */
    public int getParameterType(final int param) throws SQLException {
        m_tracer.println(_inner + ".getParameterType (" + param + ")");
        try {
            final int _result = _inner.getParameterType(param);
            m_tracer.println("=> " + _result);
            return _result;
        } catch(Error exc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(exc);
            throw exc;
        } catch(RuntimeException exc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(exc);
            throw exc;
        } catch(SQLException exc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(exc);
            throw exc;
        }
    }

    /**
     * Same trace pattern as getParameterClassName. A null type name is logged as "=> null".
     */
    public String getParameterTypeName(final int param) throws SQLException {
        m_tracer.println(_inner + ".getParameterTypeName (" + param + ")");
        try {
            final String _result = _inner.getParameterTypeName(param);
            m_tracer.println("=> " + _result);
            return _result;
        } catch(Error exc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(exc);
            throw exc;
        } catch(RuntimeException exc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(exc);
            throw exc;
        } catch(SQLException exc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(exc);
            throw exc;
        }
    }

    /**
     * The question goes only to the inner object, so the answer never reflects this wrapper class
     * itself. Asking whether this wrapper wraps its own class gets the inner object's answer.
     */
    public boolean isWrapperFor(final Class iface) throws SQLException {
        m_tracer.println(_inner + ".isWrapperFor (" + iface + ")");
        try {
            final boolean _result = _inner.isWrapperFor(iface);
            m_tracer.println("=> " + _result);
            return _result;
        } catch(Error exc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(exc);
            throw exc;
        } catch(RuntimeException exc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(exc);
            throw exc;
        } catch(SQLException exc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(exc);
            throw exc;
        }
    }

    /**
     * The result comes straight from the inner object and is not wrapped again. Calls a client
     * makes on the unwrapped object bypass this tracer. The Class parameter is raw, so no generic
     * type check is applied to the returned value.
     */
    public Object unwrap(final Class iface) throws SQLException {
        m_tracer.println(_inner + ".unwrap (" + iface + ")");
        try {
            final Object _result = _inner.unwrap(iface);
            m_tracer.println("=> " + _result);
            return _result;
        } catch(Error exc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(exc);
            throw exc;
        } catch(RuntimeException exc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(exc);
            throw exc;
        } catch(SQLException exc) {
            m_tracer.println(" <-!");
            m_tracer.traceException(exc);
            throw exc;
        }
    }
}
