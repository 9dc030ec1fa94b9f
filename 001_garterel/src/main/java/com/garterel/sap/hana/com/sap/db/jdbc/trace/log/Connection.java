/*
 * Puts a logging layer around a java.sql.Connection. Each interface method writes the receiver,
 * method name and arguments to a Tracer, then forwards the call to the wrapped connection. On
 * success it writes the returned value after "=> "; on failure it writes " <-!" and the exception,
 * then rethrows it unchanged. Statements, prepared and callable statements, metadata, blobs, clobs
 * and savepoints that come back are wrapped through the createNew factories of the sibling classes
 * with the same Tracer. Savepoints passed back in go through Savepoint.getInner before reaching
 * the driver. The only state is the inner connection and the tracer, both fixed at construction.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.trace.log;

import com.garterel.sap.hana.com.sap.db.util.Tracer;

import java.sql.SQLClientInfoException;
import java.sql.SQLException;

public class Connection implements java.sql.Connection {

	/**
	 * The driver connection every call is forwarded to. It is never null-checked: with null here
	 * the call line prints "null", and the delegating call then throws a NullPointerException,
	 * which the RuntimeException branch traces and rethrows.
	 */
	private java.sql.Connection _inner;
	/**
	 * Receives every trace line. The call line is printed before the try block, so a null tracer
	 * fails before the inner connection is ever reached.
	 */
	private Tracer m_tracer;

	/**
	 * Hands out the wrapped driver connection; calls made directly on it bypass this layer and are
	 * not traced.
	 */
	public java.sql.Connection getInner() {
		return _inner;
	}

	/**
	 * Package-visible helper that returns the wrapped connection only when obj is one of these
	 * tracing wrappers. Both null and any other Connection yield null, not obj itself, so it
	 * cannot be used to pass plain driver connections through unchanged.
	 */
	static java.sql.Connection getInner(java.sql.Connection obj) {
		if (obj == null) {
			return null;
		} else if (obj instanceof Connection) {
			Connection iobj = (Connection) obj;
			return iobj._inner;
		} else {
			return null;
		}
	}

	/**
	 * Factory equivalent to the constructor. It always builds a fresh wrapper, so wrapping a
	 * connection that is already traced nests the layers, and each call is then logged once per
	 * layer.
	 */
	public static java.sql.Connection createNew(java.sql.Connection inner,
			Tracer tracer) {
		Connection iobj = new Connection(inner, tracer);
		return iobj;
	}

	// constructor
	public Connection(java.sql.Connection inner, Tracer tracer) {
		// Neither argument is checked. The tracer kept here is the one passed to every wrapper
		// this object creates, so one connection and everything obtained from it log to the same
		// place.
		_inner = inner;
		m_tracer = tracer;
	}

	// /////////////////////////////////////////////////////////////////////////////
	// java.sql.Connection interface
	// /////////////////////////////////////////////////////////////////////////////

	// setReadOnly
	public void setReadOnly(boolean readOnly) throws SQLException {
		// Every method keeps the same order. The call line is printed before delegating, so the
		// attempt shows in the trace even if the driver blocks or throws. Then the call is
		// forwarded, and on failure " <-!" and the exception are printed before the original
		// object is rethrown, keeping the driver's exception type and stack.
		m_tracer.println(_inner + ".setReadOnly (" + readOnly + ")");
		try {
			_inner.setReadOnly(readOnly);

		} catch (Error th) {
			// Error and RuntimeException have their own branches only so that unchecked failures
			// are traced too. All three branches do the same thing and rethrow what they caught.
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;

		}
	}

	// isReadOnly
	public boolean isReadOnly() throws SQLException {
		// The empty "(" + ")" pair gives argument-less calls the same "name ()" shape as the
		// others, which keeps trace lines uniform.
		m_tracer.println(_inner + ".isReadOnly (" + ")");
		try {
			boolean result = _inner.isReadOnly();
			// A result line follows its call line, so a reader pairs them by order. When the
			// driver throws, the " <-!" line takes this place instead.
			m_tracer.println("=> " + result);
			return result;
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;

		}
	}

	// close
	public void close() throws SQLException {
		// Only the inner connection is closed; the tracer stays open and the wrapper holds nothing
		// else to release. Later calls on this object are still forwarded to the closed driver
		// connection.
		m_tracer.println(_inner + ".close (" + ")");
		try {
			_inner.close();
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		}
	}

	// getMetaData
	public java.sql.DatabaseMetaData getMetaData() throws SQLException {
		m_tracer.println(_inner + ".getMetaData (" + ")");
		try {
			java.sql.DatabaseMetaData result = _inner.getMetaData();
			// The value is logged before it is wrapped, so the trace shows the driver's own
			// metadata object, not the wrapper the caller receives.
			m_tracer.println("=> " + result);
			// A null from the driver is returned as null. A real object is wrapped with the same
			// tracer, so calls on the metadata go through a tracing layer as well.
			if (result != null) {
				result = DatabaseMetaData.createNew(result, m_tracer);
			}
			return result;
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		}
	}

	// clearWarnings
	public void clearWarnings() throws SQLException {
		// Nothing is returned, so a successful call leaves only the call line in the trace.
		m_tracer.println(_inner + ".clearWarnings (" + ")");
		try {
			_inner.clearWarnings();
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		}
	}

	// getWarnings
	public java.sql.SQLWarning getWarnings() throws SQLException {
		m_tracer.println(_inner + ".getWarnings (" + ")");
		try {
			// The warning is returned exactly as the driver gave it, with no wrapper. Only its
			// toString is logged, which covers the first warning and not the ones chained after
			// it.
			java.sql.SQLWarning result = _inner.getWarnings();
			m_tracer.println("=> " + result);
			return result;
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		}
	}

	// isClosed
	public boolean isClosed() throws SQLException {
		m_tracer.println(_inner + ".isClosed (" + ")");
		try {
			// Answered by the inner connection alone; the wrapper keeps no closed flag of its own.
			boolean result = _inner.isClosed();
			m_tracer.println("=> " + result);
			return result;
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		}
	}

	// getHoldability
	public int getHoldability() throws SQLException {
		m_tracer.println(_inner + ".getHoldability (" + ")");
		try {
			// Logged as a raw int, for example 1 for HOLD_CURSORS_OVER_COMMIT or 2 for
			// CLOSE_CURSORS_AT_COMMIT, not as a constant name.
			int result = _inner.getHoldability();
			m_tracer.println("=> " + result);
			return result;
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		}
	}

	// commit
	public void commit() throws SQLException {
		// A successful commit shows only the call line, because there is no result to print.
		m_tracer.println(_inner + ".commit (" + ")");
		try {
			_inner.commit();
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		}
	}

	// createArrayOf
	public java.sql.Array createArrayOf(String typeName, Object[] elements)
			throws SQLException {
		// Concatenating an Object[] prints the array's default type-and-hash string, not its
		// elements. The trace therefore tells arrays apart but does not show what they contain.
		m_tracer.println(_inner + ".createArrayOf (" + typeName + ", " + elements
				+ ")");
		try {
			// The Array comes back without a tracing wrapper, so calls made on it later are not
			// logged.
			java.sql.Array result = _inner.createArrayOf(typeName, elements);
			m_tracer.println("=> " + result);
			return result;
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		}
	}

	// createBlob
	public java.sql.Blob createBlob() throws SQLException {
		m_tracer.println(_inner + ".createBlob (" + ")");
		try {
			java.sql.Blob result = _inner.createBlob();
			m_tracer.println("=> " + result);
			// Wrapping through Blob.createNew sends later reads and writes on the blob to the same
			// tracer. A null result skips the wrapper.
			if (result != null) {
				result = Blob.createNew(result, m_tracer);
			}
			return result;
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		}
	}

	// createClob
	public java.sql.Clob createClob() throws SQLException {
		m_tracer.println(_inner + ".createClob (" + ")");
		try {
			java.sql.Clob result = _inner.createClob();
			m_tracer.println("=> " + result);
			// Wrapped the same way as blobs. Null passes through unwrapped.
			if (result != null) {
				result = Clob.createNew(result, m_tracer);
			}
			return result;
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		}
	}

	// createNClob
	public java.sql.NClob createNClob() throws SQLException {
		m_tracer.println(_inner + ".createNClob (" + ")");
		try {
			// Returned as the driver gave it, with no tracing wrapper, so calls on this NClob are
			// not logged.
			java.sql.NClob result = _inner.createNClob();
			m_tracer.println("=> " + result);
			return result;
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		}
	}

	// createSQLXML
	public java.sql.SQLXML createSQLXML() throws SQLException {
		m_tracer.println(_inner + ".createSQLXML (" + ")");
		try {
			// Returned without a wrapper, so work done on the SQLXML object does not appear in the
			// trace.
			java.sql.SQLXML result = _inner.createSQLXML();
			m_tracer.println("=> " + result);
			return result;
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		}
	}

	// createStatement
	public java.sql.Statement createStatement(int resultSetType,
			int resultSetConcurrency, int resultSetHoldability)
			throws SQLException {
		// Each createStatement overload forwards to the matching inner overload, not to another
		// overload here. Each call therefore appears once in the trace, with exactly the arguments
		// the caller gave.
		m_tracer.println(_inner + ".createStatement (" + resultSetType + ", "
				+ resultSetConcurrency + ", " + resultSetHoldability + ")");
		try {
			java.sql.Statement result = _inner.createStatement(resultSetType,
					resultSetConcurrency, resultSetHoldability);
			m_tracer.println("=> " + result);
			// Any non-null statement is wrapped with Statement.createNew and the same tracer, so
			// the caller holds a tracing statement around the driver's object.
			if (result != null) {
				result = Statement.createNew(result, m_tracer);
			}
			return result;
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		}
	}

	// createStatement
	public java.sql.Statement createStatement(int resultSetType,
			int resultSetConcurrency) throws SQLException {
		// The arguments are logged as raw constants. For example, a forward-only, read-only
		// request prints as "(1003, 1007)".
		m_tracer.println(_inner + ".createStatement (" + resultSetType + ", "
				+ resultSetConcurrency + ")");
		try {
			java.sql.Statement result = _inner.createStatement(resultSetType,
					resultSetConcurrency);
			m_tracer.println("=> " + result);
			if (result != null) {
				result = Statement.createNew(result, m_tracer);
			}
			return result;
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		}
	}

	// createStatement
	public java.sql.Statement createStatement() throws SQLException {
		// The driver's defaults for type, concurrency and holdability apply; this layer adds none
		// of its own.
		m_tracer.println(_inner + ".createStatement (" + ")");
		try {
			java.sql.Statement result = _inner.createStatement();
			m_tracer.println("=> " + result);
			if (result != null) {
				result = Statement.createNew(result, m_tracer);
			}
			return result;
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		}
	}

	// createStruct
	public java.sql.Struct createStruct(String typeName, Object[] attributes)
			throws SQLException {
		// attributes prints as an array identity string, not its values, and the resulting Struct
		// is returned unwrapped.
		m_tracer.println(_inner + ".createStruct (" + typeName + ", "
				+ attributes + ")");
		try {
			java.sql.Struct result = _inner.createStruct(typeName, attributes);
			m_tracer.println("=> " + result);
			return result;
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		}
	}

	// getAutoCommit
	public boolean getAutoCommit() throws SQLException {
		m_tracer.println(_inner + ".getAutoCommit (" + ")");
		try {
			// The boolean from the driver is logged and returned; the wrapper keeps no copy of the
			// auto-commit mode.
			boolean result = _inner.getAutoCommit();
			m_tracer.println("=> " + result);
			return result;
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		}
	}

	// getCatalog
	public String getCatalog() throws SQLException {
		m_tracer.println(_inner + ".getCatalog (" + ")");
		try {
			// A null catalog is logged as "=> null" and returned as null.
			String result = _inner.getCatalog();
			m_tracer.println("=> " + result);
			return result;
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		}
	}

	// getClientInfo
	public java.util.Properties getClientInfo() throws SQLException {
		m_tracer.println(_inner + ".getClientInfo (" + ")");
		try {
			// This layer returns the same Properties reference it got from the driver. It logs the
			// object's toString, which lists every entry, so all client info values end up in the
			// trace.
			java.util.Properties result = _inner.getClientInfo();
			m_tracer.println("=> " + result);
			return result;
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		}
	}

	// getClientInfo
	public String getClientInfo(String name) throws SQLException {
		m_tracer.println(_inner + ".getClientInfo (" + name + ")");
		try {
			// Whatever the driver returns for the name, including null for an unknown one, is
			// logged and passed on unchanged.
			String result = _inner.getClientInfo(name);
			m_tracer.println("=> " + result);
			return result;
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		}
	}

	// getTransactionIsolation
	public int getTransactionIsolation() throws SQLException {
		m_tracer.println(_inner + ".getTransactionIsolation (" + ")");
		try {
			// Logged as the raw level, for example 2 for TRANSACTION_READ_COMMITTED or 8 for
			// TRANSACTION_SERIALIZABLE.
			int result = _inner.getTransactionIsolation();
			m_tracer.println("=> " + result);
			return result;
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		}
	}

	// getTypeMap
	public java.util.Map getTypeMap() throws SQLException {
		m_tracer.println(_inner + ".getTypeMap (" + ")");
		try {
			// The raw Map is returned as received from the driver; this layer neither copies nor
			// wraps it.
			java.util.Map result = _inner.getTypeMap();
			m_tracer.println("=> " + result);
			return result;
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		}
	}

	// isValid
	public boolean isValid(int timeout) throws SQLException {
		// JDBC gives timeout in seconds. The value is passed through without a check, so rejecting
		// a negative value is left to the driver.
		m_tracer.println(_inner + ".isValid (" + timeout + ")");
		try {
			boolean result = _inner.isValid(timeout);
			m_tracer.println("=> " + result);
			return result;
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		}
	}

	// nativeSQL
	public String nativeSQL(String sql) throws SQLException {
		// Both the SQL given and the driver's translation are logged, so the trace shows any
		// rewriting the driver does.
		m_tracer.println(_inner + ".nativeSQL (" + sql + ")");
		try {
			String result = _inner.nativeSQL(sql);
			m_tracer.println("=> " + result);
			return result;
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		}
	}

	// prepareCall
	public java.sql.CallableStatement prepareCall(String sql)
			throws SQLException {
		// The SQL text is written into the trace verbatim, including any literal values embedded
		// in it.
		m_tracer.println(_inner + ".prepareCall (" + sql + ")");
		try {
			java.sql.CallableStatement result = _inner.prepareCall(sql);
			m_tracer.println("=> " + result);
			// A non-null callable statement is wrapped with the same tracer, so its parameter
			// setting and execution can be traced through that wrapper.
			if (result != null) {
				result = CallableStatement.createNew(result, m_tracer);
			}
			return result;
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		}
	}

	// prepareCall
	public java.sql.CallableStatement prepareCall(String sql,
			int resultSetType, int resultSetConcurrency) throws SQLException {
		// Type and concurrency are logged as raw ints next to the SQL, in the order given.
		m_tracer.println(_inner + ".prepareCall (" + sql + ", " + resultSetType
				+ ", " + resultSetConcurrency + ")");
		try {
			java.sql.CallableStatement result = _inner.prepareCall(sql,
					resultSetType, resultSetConcurrency);
			m_tracer.println("=> " + result);
			if (result != null) {
				result = CallableStatement.createNew(result, m_tracer);
			}
			return result;
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;

		}
	}

	// prepareCall
	public java.sql.CallableStatement prepareCall(String sql,
			int resultSetType, int resultSetConcurrency,
			int resultSetHoldability) throws SQLException {
		// The fullest prepareCall form. Holdability is logged last, in the same order the
		// arguments are forwarded.
		m_tracer.println(_inner + ".prepareCall (" + sql + ", " + resultSetType
				+ ", " + resultSetConcurrency + ", " + resultSetHoldability
				+ ")");
		try {
			java.sql.CallableStatement result = _inner.prepareCall(sql,
					resultSetType, resultSetConcurrency, resultSetHoldability);
			m_tracer.println("=> " + result);
			if (result != null) {
				result = CallableStatement.createNew(result, m_tracer);
			}
			return result;
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;

		}
	}

	// prepareStatement
	public java.sql.PreparedStatement prepareStatement(String sql,
			int resultSetType, int resultSetConcurrency) throws SQLException {
		// Same pattern as prepareCall: log the SQL and options, forward to the matching overload,
		// and wrap any non-null result.
		m_tracer.println(_inner + ".prepareStatement (" + sql + ", "
				+ resultSetType + ", " + resultSetConcurrency + ")");
		try {
			java.sql.PreparedStatement result = _inner.prepareStatement(sql,
					resultSetType, resultSetConcurrency);
			m_tracer.println("=> " + result);
			if (result != null) {
				result = PreparedStatement.createNew(result, m_tracer);
			}
			return result;
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;

		}
	}

	// prepareStatement
	public java.sql.PreparedStatement prepareStatement(String sql,
			int resultSetType, int resultSetConcurrency,
			int resultSetHoldability) throws SQLException {
		// Holdability appears as a raw int after type and concurrency, as in the other overloads.
		m_tracer.println(_inner + ".prepareStatement (" + sql + ", "
				+ resultSetType + ", " + resultSetConcurrency + ", "
				+ resultSetHoldability + ")");
		try {
			java.sql.PreparedStatement result = _inner.prepareStatement(sql,
					resultSetType, resultSetConcurrency, resultSetHoldability);
			m_tracer.println("=> " + result);
			if (result != null) {
				result = PreparedStatement.createNew(result, m_tracer);
			}
			return result;
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;

		}
	}

	// prepareStatement
	public java.sql.PreparedStatement prepareStatement(String sql,
			String[] columnNames) throws SQLException {
		// columnNames prints as an array identity string, so the trace does not reveal which
		// columns were requested.
		m_tracer.println(_inner + ".prepareStatement (" + sql + ", " + columnNames
				+ ")");
		try {
			java.sql.PreparedStatement result = _inner.prepareStatement(sql,
					columnNames);
			m_tracer.println("=> " + result);
			if (result != null) {
				result = PreparedStatement.createNew(result, m_tracer);
			}
			return result;
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		}
	}

	// prepareStatement
	public java.sql.PreparedStatement prepareStatement(String sql,
			int autoGeneratedKeys) throws SQLException {
		m_tracer.println(_inner + ".prepareStatement (" + sql + ", "
				+ autoGeneratedKeys + ")");
		try {
			java.sql.PreparedStatement result = _inner.prepareStatement(sql,
					autoGeneratedKeys);
			m_tracer.println("=> " + result);
			if (result != null) {
				result = PreparedStatement.createNew(result, m_tracer);
			}
			return result;
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		}
	}

	// prepareStatement
	public java.sql.PreparedStatement prepareStatement(String sql,
			int[] columnIndexes) throws SQLException {
		// columnIndexes prints as an int[] identity string rather than its numbers.
		m_tracer.println(_inner + ".prepareStatement (" + sql + ", "
				+ columnIndexes + ")");
		try {
			java.sql.PreparedStatement result = _inner.prepareStatement(sql,
					columnIndexes);
			m_tracer.println("=> " + result);
			if (result != null) {
				result = PreparedStatement.createNew(result, m_tracer);
			}
			return result;
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		}
	}

	// prepareStatement
	public java.sql.PreparedStatement prepareStatement(String sql)
			throws SQLException {
		// The simplest overload; any non-null prepared statement returned is wrapped just like
		// those from the others.
		m_tracer.println(_inner + ".prepareStatement (" + sql + ")");
		try {
			java.sql.PreparedStatement result = _inner.prepareStatement(sql);
			m_tracer.println("=> " + result);
			if (result != null) {
				result = PreparedStatement.createNew(result, m_tracer);
			}
			return result;
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		}
	}

	// releaseSavepoint
	public void releaseSavepoint(java.sql.Savepoint savepoint)
			throws SQLException {
		// Savepoint.getInner is applied to the caller's savepoint twice, once for the log line and
		// once for the driver call. The driver receives what that helper returns rather than the
		// object the caller passed in.
		m_tracer.println(_inner + ".releaseSavepoint (" + Savepoint.getInner(savepoint) + ")");
		try {
			_inner.releaseSavepoint(Savepoint.getInner(savepoint));
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		}
	}

	// rollback
	public void rollback(java.sql.Savepoint savepoint) throws SQLException {
		// As with releaseSavepoint, the savepoint reaches the driver only after Savepoint.getInner
		// has been applied, and the log shows that same value.
		m_tracer.println(_inner + ".rollback (" + Savepoint.getInner(savepoint) + ")");
		try {
			_inner.rollback(Savepoint.getInner(savepoint));
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		}
	}

	// rollback
	public void rollback() throws SQLException {
		// Rolls back the whole transaction on the inner connection; only the call line is logged
		// on success.
		m_tracer.println(_inner + ".rollback (" + ")");
		try {
			_inner.rollback();
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;

		}
	}

	// setAutoCommit
	public void setAutoCommit(boolean autoCommit) throws SQLException {
		// The flag is forwarded unchanged. Whatever the driver does with pending work when the
		// mode changes happens inside the inner call.
		m_tracer.println(_inner + ".setAutoCommit (" + autoCommit + ")");
		try {
			_inner.setAutoCommit(autoCommit);

		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;

		}
	}

	// setCatalog
	public void setCatalog(String catalog) throws SQLException {
		// A null catalog is logged as "null" and passed through unchanged.
		m_tracer.println(_inner + ".setCatalog (" + catalog + ")");
		try {
			_inner.setCatalog(catalog);

		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		}
	}

	// setClientInfo
	public void setClientInfo(String name, String value)
			throws SQLClientInfoException {
		// The signature allows only SQLClientInfoException as a checked exception, so this branch
		// hands the exception to ClientInfo.throwClientInfoException instead of rethrowing it
		// here. The exception is traced before that handoff.
		m_tracer.println(_inner + ".setClientInfo (" + name + ", " + value + ")");
		try {
			_inner.setClientInfo(name, value);
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);

			// Whatever is thrown from this point comes from that helper. The trace above records
			// the driver's original exception.
			ClientInfo.throwClientInfoException(th);

		}
	}

	// setClientInfo
	public void setClientInfo(java.util.Properties properties)
			throws SQLClientInfoException {
		// The whole Properties object is logged through its toString, so every name and value
		// being set appears in the trace.
		m_tracer.println(_inner + ".setClientInfo (" + properties + ")");
		try {
			_inner.setClientInfo(properties);
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);

			// Same handling as the single-name form: trace first, then pass the exception to the
			// ClientInfo helper.
			ClientInfo.throwClientInfoException(th);

		}
	}

	// setHoldability
	public void setHoldability(int holdability) throws SQLException {
		// The holdability constant goes to the driver unchanged; checking it is left to the
		// driver.
		m_tracer.println(_inner + ".setHoldability (" + holdability + ")");
		try {
			_inner.setHoldability(holdability);
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		}
	}

	// setSavepoint
	public java.sql.Savepoint setSavepoint(String name) throws SQLException {
		m_tracer.println(_inner + ".setSavepoint (" + name + ")");
		try {
			// The driver's savepoint is logged and then wrapped. Callers only ever hold the
			// wrapper, which is why rollback and releaseSavepoint apply Savepoint.getInner before
			// calling the driver.
			java.sql.Savepoint result = _inner.setSavepoint(name);
			m_tracer.println("=> " + result);
			if (result != null) {
				result = Savepoint.createNew(result, m_tracer);
			}
			return result;
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		}
	}

	// setSavepoint
	public java.sql.Savepoint setSavepoint() throws SQLException {
		// Same as the named form, but the driver picks the savepoint; a non-null result is wrapped
		// with the same tracer.
		m_tracer.println(_inner + ".setSavepoint (" + ")");
		try {
			java.sql.Savepoint result = _inner.setSavepoint();
			m_tracer.println("=> " + result);
			if (result != null) {
				result = Savepoint.createNew(result, m_tracer);
			}
			return result;
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		}
	}

	// setTransactionIsolation
	public void setTransactionIsolation(int level) throws SQLException {
		// The level is logged as a raw int and forwarded; rejecting unsupported levels is left to
		// the driver.
		m_tracer.println(_inner + ".setTransactionIsolation (" + level + ")");
		try {
			_inner.setTransactionIsolation(level);
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		}
	}

	// setTypeMap
	public void setTypeMap(java.util.Map map) throws SQLException {
		// The map is logged by its toString and passed to the driver as given.
		m_tracer.println(_inner + ".setTypeMap (" + map + ")");
		try {
			_inner.setTypeMap(map);
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		}
	}

	// isWrapperFor
	public boolean isWrapperFor(Class iface) throws SQLException {
		m_tracer.println(_inner + ".isWrapperFor (" + iface + ")");
		try {
			// Only the inner connection is asked, so the answer ignores this tracing layer
			// entirely.
			boolean result = _inner.isWrapperFor(iface);
			m_tracer.println("=> " + result);
			return result;
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		}
	}

	// unwrap
	public Object unwrap(Class iface) throws SQLException {
		m_tracer.println(_inner + ".unwrap (" + iface + ")");
		try {
			// The object from the driver is returned without a tracing wrapper, so calls made
			// through it are not logged.
			Object result = _inner.unwrap(iface);
			m_tracer.println("=> " + result);
			return result;
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;

		}
	}

	// /////////////////////////////////////////////////////////////////////////////
	// end of interface
	// /////////////////////////////////////////////////////////////////////////////

	public void setSchema(String schema) throws SQLException {
		// Follows the same log, forward and rethrow pattern as every method above.
		m_tracer.println(_inner + ".setSchema (" + schema + ")");
		try {
			_inner.setSchema(schema);
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		}
	}

	/**
	 * Returns the driver's current schema name, logged after "=> "; null passes through as "null".
	 */
	public String getSchema() throws SQLException {
		m_tracer.println(_inner + ".getSchema (" + ")");
		try {
			String result = _inner.getSchema();
			m_tracer.println("=> " + result);
			return result;
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		}
	}

	/**
	 * The executor is logged by its toString and passed straight to the driver; whatever the
	 * driver runs on it is outside this trace.
	 */
	public void abort(java.util.concurrent.Executor executor) throws SQLException {
		m_tracer.println(_inner + ".abort (" + executor + ")");
		try {
			_inner.abort(executor);
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		}
	}

	/**
	 * Both the executor and the timeout go to the driver unchanged. In JDBC the timeout is in
	 * milliseconds, and 0 means no limit.
	 */
	public void setNetworkTimeout(java.util.concurrent.Executor executor, int milliseconds) throws SQLException {
		m_tracer.println(_inner + ".setNetworkTimeout (" + executor + ", " + milliseconds + ")");
		try {
			_inner.setNetworkTimeout(executor, milliseconds);
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		}
	}

	/**
	 * Reports the driver's network timeout in milliseconds, logged as a raw int; 0 means no limit.
	 */
	public int getNetworkTimeout() throws SQLException {
		m_tracer.println(_inner + ".getNetworkTimeout (" + ")");
		try {
			int result = _inner.getNetworkTimeout();
			m_tracer.println("=> " + result);
			return result;
		} catch (Error th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (RuntimeException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		} catch (SQLException th) {
			m_tracer.println(" <-!");
			m_tracer.traceException(th);
			throw th;
		}
	}
}
