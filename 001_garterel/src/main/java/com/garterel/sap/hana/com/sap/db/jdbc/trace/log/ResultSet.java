/*
 * Traces every java.sql.ResultSet call to a Tracer while the real work is done by the wrapped
 * result set in _inner. Each interface method prints the call first, then forwards it to _inner.
 * On success it prints "=> " and the result. On an Error, RuntimeException or SQLException it
 * prints " <-!", passes the exception to traceException and rethrows the same object. Blob, Clob,
 * ResultSetMetaData and Statement results are wrapped in their sibling trace classes with the same
 * tracer, and Blob or Clob arguments are forwarded as their getInner value. The constructor sets
 * both fields once.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.trace.log;

import com.garterel.sap.hana.com.sap.db.jdbc.ResultSetSapDB;
import com.garterel.sap.hana.com.sap.db.util.Tracer;
import java.sql.SQLException;

/**
 * Implements the full interface by hand so that every entry point writes to the trace. Results and
 * exceptions reach the caller as _inner produced them, except where a sibling trace wrapper is put
 * around a Blob, Clob, metadata or Statement result.
 */
public class ResultSet implements java.sql.ResultSet {

	/**
	 * Receives every forwarded call, and its toString opens each trace line, so it is what names
	 * the result set in the log. If it is null, the call line still prints as, for example,
	 * "null.next ()". The forwarded call then throws NullPointerException, which the
	 * RuntimeException branch traces and rethrows.
	 */
	private java.sql.ResultSet _inner;

	/**
	 * Handed to every Blob, Clob, ResultSetMetaData and Statement wrapper this class creates, so
	 * calls reached through this result set all go to one trace. It is used before each try block
	 * opens, so a null tracer raises NullPointerException before _inner is touched, and nothing is
	 * traced.
	 */
	private Tracer m_tracer;

	/**
	 * Gives callers, and getServerProcessingTime below, a way past the tracing layer. Calls made
	 * directly on the returned object print nothing.
	 */
	public java.sql.ResultSet getInner() { return _inner;
	}

	/**
	 * Returns the wrapped object only when obj is this trace class. For null, or for any other
	 * ResultSet such as a plain driver result set, it returns null rather than obj, so callers
	 * must not assume the result is non-null. It is package-private and static, so only code in
	 * this package can use it.
	 */
	static java.sql.ResultSet getInner(java.sql.ResultSet obj) {
		// The instanceof test alone already rejects null; together the two conditions accept only
		// instances of this wrapper or its subclasses.
		if (obj != null && obj instanceof ResultSet) {
			ResultSet wrapper = (ResultSet) obj;
			return wrapper._inner;
		} else {
			return null;
		}
	}
	
	/**
	 * Always builds a fresh wrapper and never checks whether aInner is already one. Wrapping a
	 * wrapper nests them, and each level prints its own call and result lines for every call.
	 */
	public static java.sql.ResultSet createNew(java.sql.ResultSet aInner, Tracer aTracer) {
		ResultSet wrapper = new ResultSet(aInner, aTracer);
		return wrapper;
	}

	/**
	 * standard constructor for member variable init.
	 */
	public ResultSet(java.sql.ResultSet aInner, Tracer aTracer) {
		super();
		// Stores the reference with no copy or check. Anything done to aInner elsewhere, such as
		// closing it or moving its cursor, shows through this wrapper.
		this._inner = aInner;
		// The tracer is kept as given; a null value is only noticed on the first traced call.
		this.m_tracer = aTracer;
	}
	
	/**
	 * Forwards the index and the type map unchanged. The map is printed by its own toString, so a
	 * map with many entries makes a long trace line, and a null map prints as "null".
	 */
	public java.lang.Object getObject(int columnIndex, java.util.Map map) throws java.sql.SQLException {
		// Built by string concatenation. For getObject(2, map), with the wrapped set printing as
		// RS, the line is "RS.getObject (2, {...})". The call line is written before the forwarded
		// call, so it appears even when the call fails.
		m_tracer.println(_inner + "." + "getObject" + " (" + columnIndex + ", " + map + ")");
		try {
			java.lang.Object z__ = _inner.getObject(columnIndex, map);
			// Concatenation goes through String.valueOf, so a null column value prints as "=>
			// null" instead of throwing. The result line appears only after _inner has returned.
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Column lookup is left to _inner. The label is printed exactly as the caller spelled it, even
	 * though JDBC matches labels case-insensitively, so "name" and "NAME" appear as different
	 * strings in the trace.
	 */
	public java.lang.Object getObject(java.lang.String columnLabel) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getObject" + " (" + columnLabel + ")");
		try {
			java.lang.Object z__ = _inner.getObject(columnLabel);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The result is printed by the toString of whatever _inner returns. A byte[] value therefore
	 * shows only as its type and hash, not as hex like getBytes, and a driver-specific object
	 * shows its own toString.
	 */
	public java.lang.Object getObject(int columnIndex) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getObject" + " (" + columnIndex + ")");
		try {
			java.lang.Object z__ = _inner.getObject(columnIndex);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Combines label lookup with a custom type map. Both arguments are printed before forwarding,
	 * so a failing lookup is still preceded by the exact label and map that caused it.
	 */
	public java.lang.Object getObject(java.lang.String columnLabel, java.util.Map map) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getObject" + " (" + columnLabel + ", " + map + ")");
		try {
			java.lang.Object z__ = _inner.getObject(columnLabel, map);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The primitive result prints as "=> true" or "=> false". Under JDBC an SQL NULL also reads as
	 * false, so telling the two apart needs the wasNull line that follows.
	 */
	public boolean getBoolean(int columnIndex) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getBoolean" + " (" + columnIndex + ")");
		try {
			boolean z__ = _inner.getBoolean(columnIndex);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Same as the index form, with the unquoted label in the call line. An empty label gives
	 * "RS.getBoolean ()", the same shape as a call with no arguments.
	 */
	public boolean getBoolean(java.lang.String columnLabel) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getBoolean" + " (" + columnLabel + ")");
		try {
			boolean z__ = _inner.getBoolean(columnLabel);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * A byte prints as a signed decimal. A stored bit pattern 0xFF therefore shows as "=> -1", not
	 * 255.
	 */
	public byte getByte(int columnIndex) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getByte" + " (" + columnIndex + ")");
		try {
			byte z__ = _inner.getByte(columnIndex);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Label form of getByte. The printed value is signed, just as in the index overload.
	 */
	public byte getByte(java.lang.String columnLabel) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getByte" + " (" + columnLabel + ")");
		try {
			byte z__ = _inner.getByte(columnLabel);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Short results print as signed decimals. Any narrowing or range error belongs to _inner,
	 * whose SQLException goes through the usual trace handler.
	 */
	public short getShort(int columnIndex) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getShort" + " (" + columnIndex + ")");
		try {
			short z__ = _inner.getShort(columnIndex);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Label form of getShort; it has no extra logic beyond the trace lines.
	 */
	public short getShort(java.lang.String columnLabel) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getShort" + " (" + columnLabel + ")");
		try {
			short z__ = _inner.getShort(columnLabel);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Traced in two lines. Called as getInt("ID") on a set printing as RS that holds 7, the trace
	 * reads "RS.getInt (ID)" and then "=> 7". If the label is unknown to _inner, "RS.getInt (ID)"
	 * is followed by " <-!" and the exception's trace.
	 */
	public int getInt(java.lang.String columnLabel) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getInt" + " (" + columnLabel + ")");
		try {
			int z__ = _inner.getInt(columnLabel);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The index is printed as given, so an index of 0 or past the column count is visible in the
	 * call line just before the " <-!" marker caused by the driver's rejection.
	 */
	public int getInt(int columnIndex) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getInt" + " (" + columnIndex + ")");
		try {
			int z__ = _inner.getInt(columnIndex);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * A long prints in full decimal. SQL NULL reads as 0 under JDBC, as it does for getInt.
	 */
	public long getLong(int columnIndex) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getLong" + " (" + columnIndex + ")");
		try {
			long z__ = _inner.getLong(columnIndex);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Label form of getLong; forwarding and tracing are the same.
	 */
	public long getLong(java.lang.String columnLabel) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getLong" + " (" + columnLabel + ")");
		try {
			long z__ = _inner.getLong(columnLabel);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Float results use Java's float formatting, so special values appear as "=> NaN" or "=>
	 * Infinity", and magnitudes of 10^7 and above switch to exponent form.
	 */
	public float getFloat(int columnIndex) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getFloat" + " (" + columnIndex + ")");
		try {
			float z__ = _inner.getFloat(columnIndex);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;
		}
	}
	/**
	 * Label form of getFloat. The value returned is the same one that was printed.
	 */
	public float getFloat(java.lang.String columnLabel) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getFloat" + " (" + columnLabel + ")");
		try {
			float z__ = _inner.getFloat(columnLabel);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;
		}
	}
	/**
	 * Double results use Java's double formatting. For example, 1.0E10 prints in exponent form,
	 * which can make traces harder to compare with SQL text.
	 */
	public double getDouble(int columnIndex) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getDouble" + " (" + columnIndex + ")");
		try {
			double z__ = _inner.getDouble(columnIndex);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;
		}
	}
	/**
	 * Label form of getDouble, traced in the same way.
	 */
	public double getDouble(java.lang.String columnLabel) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getDouble" + " (" + columnLabel + ")");
		try {
			double z__ = _inner.getDouble(columnLabel);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;
		}
	}
	/**
	 * Unlike the other getters, the array goes through Tracer.Hex2StringForTrace with 20 as the
	 * second argument, because concatenating the array itself shows only its type and hash. The
	 * array returned to the caller is the same object _inner produced; this wrapper makes no copy.
	 */
	public byte[] getBytes(java.lang.String columnLabel) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getBytes" + " (" + columnLabel + ")");
		try {
			byte[] z__ = _inner.getBytes(columnLabel);
			// A null array is handed to Hex2StringForTrace as it is, so how a NULL column appears
			// is decided by that helper rather than by this class.
			m_tracer.println("=> " + Tracer.Hex2StringForTrace(z__, 20));
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Index form of getBytes. The result uses the same hex formatting helper and limit argument as
	 * the label form.
	 */
	public byte[] getBytes(int columnIndex) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getBytes" + " (" + columnIndex + ")");
		try {
			byte[] z__ = _inner.getBytes(columnIndex);
			m_tracer.println("=> " + Tracer.Hex2StringForTrace(z__, 20));
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * java.sql.Array results are returned unwrapped, so later calls such as getArray() on the
	 * returned object print nothing.
	 */
	public java.sql.Array getArray(java.lang.String columnLabel) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getArray" + " (" + columnLabel + ")");
		try {
			java.sql.Array z__ = _inner.getArray(columnLabel);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Index form of getArray; the result is not wrapped here either.
	 */
	public java.sql.Array getArray(int columnIndex) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getArray" + " (" + columnIndex + ")");
		try {
			java.sql.Array z__ = _inner.getArray(columnIndex);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Cursor moves are traced like getters. A read loop shows as repeated "RS.next ()" and "=>
	 * true" pairs, ending with "=> false" when no row is left.
	 */
	public boolean next() throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "next" + " (" + ")");
		try {
			boolean z__ = _inner.next();
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The URL is printed by its toString, so the full address string the driver built goes into
	 * the trace.
	 */
	public java.net.URL getURL(java.lang.String columnLabel) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getURL" + " (" + columnLabel + ")");
		try {
			java.net.URL z__ = _inner.getURL(columnLabel);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Index form of getURL. Conversion errors from _inner surface through the SQLException
	 * handler.
	 */
	public java.net.URL getURL(int columnIndex) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getURL" + " (" + columnIndex + ")");
		try {
			java.net.URL z__ = _inner.getURL(columnIndex);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Void method, so success prints only the call line, and a failing close adds the " <-!"
	 * marker. The wrapper keeps no closed flag of its own, so later calls still reach _inner and
	 * its own checks.
	 */
	public void close() throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "close" + " (" + ")");
		try {
			_inner.close();
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Returns the JDBC type constant as a bare int, for example 1003 for TYPE_FORWARD_ONLY or 1004
	 * for TYPE_SCROLL_INSENSITIVE, and the trace prints only the number.
	 */
	public int getType() throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getType" + " (" + ")");
		try {
			int z__ = _inner.getType();
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Backward move. On a forward-only _inner this usually ends in the SQLException path, so the
	 * trace shows " <-!" right after "RS.previous ()".
	 */
	public boolean previous() throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "previous" + " (" + ")");
		try {
			boolean z__ = _inner.previous();
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The whole string is written to the trace, whatever its length. An SQL NULL prints as "=>
	 * null", which looks the same as a value that is the four letters of that word, so wasNull is
	 * the reliable check.
	 */
	public java.lang.String getString(int columnIndex) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getString" + " (" + columnIndex + ")");
		try {
			java.lang.String z__ = _inner.getString(columnIndex);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Label form of getString. The label and the full value both go into the trace.
	 */
	public java.lang.String getString(java.lang.String columnLabel) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getString" + " (" + columnLabel + ")");
		try {
			java.lang.String z__ = _inner.getString(columnLabel);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The boolean is printed and returned unchanged. Cursor position state lives only in _inner.
	 */
	public boolean isFirst() throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "isFirst" + " (" + ")");
		try {
			boolean z__ = _inner.isFirst();
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Ref results pass through without a wrapper, so their own calls are not traced.
	 */
	public java.sql.Ref getRef(java.lang.String columnLabel) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getRef" + " (" + columnLabel + ")");
		try {
			java.sql.Ref z__ = _inner.getRef(columnLabel);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Index form of getRef; there is no wrapping or conversion.
	 */
	public java.sql.Ref getRef(int columnIndex) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getRef" + " (" + columnIndex + ")");
		try {
			java.sql.Ref z__ = _inner.getRef(columnIndex);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * java.sql.Date prints in yyyy-mm-dd form, so any time-of-day part held inside the object is
	 * not visible in the trace.
	 */
	public java.sql.Date getDate(java.lang.String columnLabel) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getDate" + " (" + columnLabel + ")");
		try {
			java.sql.Date z__ = _inner.getDate(columnLabel);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Index form of getDate, printed in the same date-only form.
	 */
	public java.sql.Date getDate(int columnIndex) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getDate" + " (" + columnIndex + ")");
		try {
			java.sql.Date z__ = _inner.getDate(columnIndex);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The Calendar is printed by its toString. For GregorianCalendar that is a long dump of every
	 * field, so these lines are far longer than those of the plain getDate overloads.
	 */
	public java.sql.Date getDate(int columnIndex, java.util.Calendar calendar) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getDate" + " (" + columnIndex + ", " + calendar + ")");
		try {
			java.sql.Date z__ = _inner.getDate(columnIndex, calendar);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Label plus Calendar form. The same object is passed to _inner that was printed.
	 */
	public java.sql.Date getDate(java.lang.String columnLabel, java.util.Calendar calendar) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getDate" + " (" + columnLabel + ", " + calendar + ")");
		try {
			java.sql.Date z__ = _inner.getDate(columnLabel, calendar);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The stream is returned unwrapped and printed only by identity. Bytes read from it later
	 * never appear in the trace.
	 */
	public java.io.InputStream getBinaryStream(int columnIndex) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getBinaryStream" + " (" + columnIndex + ")");
		try {
			java.io.InputStream z__ = _inner.getBinaryStream(columnIndex);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Label form of getBinaryStream; the stream content is likewise untraced.
	 */
	public java.io.InputStream getBinaryStream(java.lang.String columnLabel) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getBinaryStream" + " (" + columnLabel + ")");
		try {
			java.io.InputStream z__ = _inner.getBinaryStream(columnLabel);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Forwards both label and scale. The BigDecimal prints via toString, which can use exponent
	 * notation; for example, a value with scale -3 and unscaled value 1 prints as "1E+3".
	 */
	public java.math.BigDecimal getBigDecimal(java.lang.String columnLabel, int scale) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getBigDecimal" + " (" + columnLabel + ", " + scale + ")");
		try {
			java.math.BigDecimal z__ = _inner.getBigDecimal(columnLabel, scale);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The scale is chosen by _inner. The printed value matches what the caller receives.
	 */
	public java.math.BigDecimal getBigDecimal(java.lang.String columnLabel) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getBigDecimal" + " (" + columnLabel + ")");
		try {
			java.math.BigDecimal z__ = _inner.getBigDecimal(columnLabel);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Index plus scale overload. The scale is printed before the call, so a rejected scale is
	 * visible in the trace.
	 */
	public java.math.BigDecimal getBigDecimal(int columnIndex, int scale) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getBigDecimal" + " (" + columnIndex + ", " + scale + ")");
		try {
			java.math.BigDecimal z__ = _inner.getBigDecimal(columnIndex, scale);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Index form without a scale argument, with the same printing rules as above.
	 */
	public java.math.BigDecimal getBigDecimal(int columnIndex) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getBigDecimal" + " (" + columnIndex + ")");
		try {
			java.math.BigDecimal z__ = _inner.getBigDecimal(columnIndex);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * A non-null Blob is replaced by a trace Blob that shares m_tracer, so the caller's later
	 * length or getBytes calls on it are traced too. The "=> " line prints the driver's Blob
	 * before it is wrapped.
	 */
	public java.sql.Blob getBlob(int columnIndex) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getBlob" + " (" + columnIndex + ")");
		try {
			java.sql.Blob z__ = _inner.getBlob(columnIndex);
			m_tracer.println("=> " + z__);
			// A NULL column makes _inner return null. Skipping the wrapper then hands null
			// straight back to the caller instead of a wrapper around nothing.
			if (z__ != null) {
				// The wrapper replaces the local result, so the caller never receives the
				// unwrapped driver Blob from this method.
				z__ = com.garterel.sap.hana.com.sap.db.jdbc.trace.log.Blob.createNew(z__, m_tracer);
			}
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Label form of getBlob, with the same null check and the same wrapping.
	 */
	public java.sql.Blob getBlob(java.lang.String columnLabel) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getBlob" + " (" + columnLabel + ")");
		try {
			java.sql.Blob z__ = _inner.getBlob(columnLabel);
			m_tracer.println("=> " + z__);
			if (z__ != null) {
				z__ = com.garterel.sap.hana.com.sap.db.jdbc.trace.log.Blob.createNew(z__, m_tracer);
			}
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The Reader is returned unwrapped. Characters read later are not traced; only the Reader's
	 * identity is printed.
	 */
	public java.io.Reader getCharacterStream(java.lang.String columnLabel) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getCharacterStream" + " (" + columnLabel + ")");
		try {
			java.io.Reader z__ = _inner.getCharacterStream(columnLabel);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Index form of getCharacterStream; the returned Reader is not wrapped.
	 */
	public java.io.Reader getCharacterStream(int columnIndex) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getCharacterStream" + " (" + columnIndex + ")");
		try {
			java.io.Reader z__ = _inner.getCharacterStream(columnIndex);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * A non-null Clob is wrapped in the sibling trace Clob with this tracer. A null result is
	 * returned as null, after "=> null" is printed.
	 */
	public java.sql.Clob getClob(int columnIndex) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getClob" + " (" + columnIndex + ")");
		try {
			java.sql.Clob z__ = _inner.getClob(columnIndex);
			m_tracer.println("=> " + z__);
			// The same null check as for Blob; it keeps a NULL column from being turned into a
			// wrapper object.
			if (z__ != null) {
				z__ = com.garterel.sap.hana.com.sap.db.jdbc.trace.log.Clob.createNew(z__, m_tracer);
			}
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Label form of getClob, wrapped in the same way.
	 */
	public java.sql.Clob getClob(java.lang.String columnLabel) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getClob" + " (" + columnLabel + ")");
		try {
			java.sql.Clob z__ = _inner.getClob(columnLabel);
			m_tracer.println("=> " + z__);
			if (z__ != null) {
				z__ = com.garterel.sap.hana.com.sap.db.jdbc.trace.log.Clob.createNew(z__, m_tracer);
			}
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The national-character Reader is passed through as it is, with no tracing of its content.
	 */
	public java.io.Reader getNCharacterStream(int columnIndex) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getNCharacterStream" + " (" + columnIndex + ")");
		try {
			java.io.Reader z__ = _inner.getNCharacterStream(columnIndex);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Label form of getNCharacterStream; it is not wrapped.
	 */
	public java.io.Reader getNCharacterStream(java.lang.String columnLabel) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getNCharacterStream" + " (" + columnLabel + ")");
		try {
			java.io.Reader z__ = _inner.getNCharacterStream(columnLabel);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The NClob is returned as received, without the trace Clob wrapper that getClob applies, so
	 * calls on it print nothing.
	 */
	public java.sql.NClob getNClob(int columnIndex) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getNClob" + " (" + columnIndex + ")");
		try {
			java.sql.NClob z__ = _inner.getNClob(columnIndex);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Label form of getNClob; the result is likewise not wrapped.
	 */
	public java.sql.NClob getNClob(java.lang.String columnLabel) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getNClob" + " (" + columnLabel + ")");
		try {
			java.sql.NClob z__ = _inner.getNClob(columnLabel);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The full national string is written to the trace. A null result prints as "=> null".
	 */
	public java.lang.String getNString(java.lang.String columnLabel) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getNString" + " (" + columnLabel + ")");
		try {
			java.lang.String z__ = _inner.getNString(columnLabel);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Index form of getNString, traced the same way.
	 */
	public java.lang.String getNString(int columnIndex) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getNString" + " (" + columnIndex + ")");
		try {
			java.lang.String z__ = _inner.getNString(columnIndex);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The RowId prints by its own toString, which varies by driver.
	 */
	public java.sql.RowId getRowId(java.lang.String columnLabel) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getRowId" + " (" + columnLabel + ")");
		try {
			java.sql.RowId z__ = _inner.getRowId(columnLabel);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Index form of getRowId; the result is returned unwrapped.
	 */
	public java.sql.RowId getRowId(int columnIndex) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getRowId" + " (" + columnIndex + ")");
		try {
			java.sql.RowId z__ = _inner.getRowId(columnIndex);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The SQLXML object is returned unwrapped. Its XML content is not read here, so only its
	 * toString appears.
	 */
	public java.sql.SQLXML getSQLXML(java.lang.String columnLabel) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getSQLXML" + " (" + columnLabel + ")");
		try {
			java.sql.SQLXML z__ = _inner.getSQLXML(columnLabel);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Index form of getSQLXML; there is no content tracing.
	 */
	public java.sql.SQLXML getSQLXML(int columnIndex) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getSQLXML" + " (" + columnIndex + ")");
		try {
			java.sql.SQLXML z__ = _inner.getSQLXML(columnIndex);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * java.sql.Time prints as hh:mm:ss, so any fractional seconds held in the value are not shown.
	 */
	public java.sql.Time getTime(int columnIndex) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getTime" + " (" + columnIndex + ")");
		try {
			java.sql.Time z__ = _inner.getTime(columnIndex);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Label plus Calendar form. The Calendar's long toString dominates the call line.
	 */
	public java.sql.Time getTime(java.lang.String columnLabel, java.util.Calendar calendar) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getTime" + " (" + columnLabel + ", " + calendar + ")");
		try {
			java.sql.Time z__ = _inner.getTime(columnLabel, calendar);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Index plus Calendar form of getTime; the arguments are forwarded unchanged.
	 */
	public java.sql.Time getTime(int columnIndex, java.util.Calendar calendar) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getTime" + " (" + columnIndex + ", " + calendar + ")");
		try {
			java.sql.Time z__ = _inner.getTime(columnIndex, calendar);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Label form without a Calendar. Time zone handling is left entirely to _inner.
	 */
	public java.sql.Time getTime(java.lang.String columnLabel) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getTime" + " (" + columnLabel + ")");
		try {
			java.sql.Time z__ = _inner.getTime(columnLabel);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * A Timestamp prints with its fractional seconds after a dot, so sub-second precision returned
	 * by _inner is visible in the trace.
	 */
	public java.sql.Timestamp getTimestamp(java.lang.String columnLabel, java.util.Calendar calendar) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getTimestamp" + " (" + columnLabel + ", " + calendar + ")");
		try {
			java.sql.Timestamp z__ = _inner.getTimestamp(columnLabel, calendar);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Index plus Calendar form. The Calendar is printed in full before the call.
	 */
	public java.sql.Timestamp getTimestamp(int columnIndex, java.util.Calendar calendar) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getTimestamp" + " (" + columnIndex + ", " + calendar + ")");
		try {
			java.sql.Timestamp z__ = _inner.getTimestamp(columnIndex, calendar);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Label form of getTimestamp; the value is printed and returned as is.
	 */
	public java.sql.Timestamp getTimestamp(java.lang.String columnLabel) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getTimestamp" + " (" + columnLabel + ")");
		try {
			java.sql.Timestamp z__ = _inner.getTimestamp(columnLabel);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Index form of getTimestamp; it has no conversion of its own.
	 */
	public java.sql.Timestamp getTimestamp(int columnIndex) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getTimestamp" + " (" + columnIndex + ")");
		try {
			java.sql.Timestamp z__ = _inner.getTimestamp(columnIndex);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Reports on the column read by the previous getter on _inner. Every getter here forwards
	 * exactly one read, so the wrapper does not change which read wasNull refers to. In the trace,
	 * the getter line just before a "RS.wasNull ()" line is the one it reports on.
	 */
	public boolean wasNull() throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "wasNull" + " (" + ")");
		try {
			boolean z__ = _inner.wasNull();
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Non-null metadata is wrapped by the sibling trace ResultSetMetaData with the same tracer, so
	 * column-description lookups are traced too. The "=> " line shows the driver's object before
	 * wrapping.
	 */
	public java.sql.ResultSetMetaData getMetaData() throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getMetaData" + " (" + ")");
		try {
			java.sql.ResultSetMetaData z__ = _inner.getMetaData();
			m_tracer.println("=> " + z__);
			// A null metadata result is returned as null without a wrapper, which matches the
			// handling of Blob and Clob.
			if (z__ != null) {
				z__ = com.garterel.sap.hana.com.sap.db.jdbc.trace.log.ResultSetMetaData.createNew(z__, m_tracer);
			}
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Void call. On success only the call line appears.
	 */
	public void clearWarnings() throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "clearWarnings" + " (" + ")");
		try {
			_inner.clearWarnings();
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Returns a bare constant; 1000 is FETCH_FORWARD, 1001 FETCH_REVERSE and 1002 FETCH_UNKNOWN.
	 */
	public int getFetchDirection() throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getFetchDirection" + " (" + ")");
		try {
			int z__ = _inner.getFetchDirection();
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The fetch size is a hint held by _inner; this wrapper neither caches nor alters it.
	 */
	public int getFetchSize() throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getFetchSize" + " (" + ")");
		try {
			int z__ = _inner.getFetchSize();
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Only the first warning's toString is printed. Warnings chained through getNextWarning are
	 * returned but not listed in the trace.
	 */
	public java.sql.SQLWarning getWarnings() throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getWarnings" + " (" + ")");
		try {
			java.sql.SQLWarning z__ = _inner.getWarnings();
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Answered entirely by _inner, since the wrapper has no closed state of its own.
	 */
	public boolean isClosed() throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "isClosed" + " (" + ")");
		try {
			boolean z__ = _inner.isClosed();
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The direction is logged as a bare number, for example 1001 for FETCH_REVERSE. Validation is
	 * left to _inner, whose rejection shows as " <-!".
	 */
	public void setFetchDirection(int direction) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "setFetchDirection" + " (" + direction + ")");
		try {
			_inner.setFetchDirection(direction);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The row count is logged as given. A negative value reaches _inner unchanged, and its error
	 * is traced.
	 */
	public void setFetchSize(int rows) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "setFetchSize" + " (" + rows + ")");
		try {
			_inner.setFetchSize(rows);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;
		}
	}
	/**
	 * The Time value is printed as hh:mm:ss before forwarding. Update calls only stage a change in
	 * _inner until updateRow or insertRow runs.
	 */
	public void updateTime(java.lang.String columnLabel, java.sql.Time value) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateTime" + " (" + columnLabel + ", " + value + ")");
		try {
			_inner.updateTime(columnLabel, value);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Index form of updateTime. The staged value is printed, then passed on unchanged.
	 */
	public void updateTime(int columnIndex, java.sql.Time value) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateTime" + " (" + columnIndex + ", " + value + ")");
		try {
			_inner.updateTime(columnIndex, value);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The ASCII stream is returned unwrapped and printed by identity only.
	 */
	public java.io.InputStream getAsciiStream(java.lang.String columnLabel) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getAsciiStream" + " (" + columnLabel + ")");
		try {
			java.io.InputStream z__ = _inner.getAsciiStream(columnLabel);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Index form of getAsciiStream; its content is not traced.
	 */
	public java.io.InputStream getAsciiStream(int columnIndex) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getAsciiStream" + " (" + columnIndex + ")");
		try {
			java.io.InputStream z__ = _inner.getAsciiStream(columnIndex);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The row number is logged as given. Under JDBC a negative value counts from the end, so
	 * absolute(-1) means the last row, and the boolean result tells whether the cursor landed on a
	 * row.
	 */
	public boolean absolute(int row) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "absolute" + " (" + row + ")");
		try {
			boolean z__ = _inner.absolute(row);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Void cursor move. The trace shows only the call line, or the failure marker.
	 */
	public void afterLast() throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "afterLast" + " (" + ")");
		try {
			_inner.afterLast();
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Void cursor move. Only the call line and any failure marker are printed.
	 */
	public void beforeFirst() throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "beforeFirst" + " (" + ")");
		try {
			_inner.beforeFirst();
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Discards the updates staged in _inner. Earlier update lines in the trace show what was
	 * dropped.
	 */
	public void cancelRowUpdates() throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "cancelRowUpdates" + " (" + ")");
		try {
			_inner.cancelRowUpdates();
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Deletes the current row through _inner. No row data is printed, so the preceding getter
	 * lines are the only record of which row it was.
	 */
	public void deleteRow() throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "deleteRow" + " (" + ")");
		try {
			_inner.deleteRow();
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Returns the 1-based index for a label. For example, "RS.findColumn (NAME)" followed by "=>
	 * 2" links the label to its position for reading later index-based lines.
	 */
	public int findColumn(java.lang.String columnLabel) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "findColumn" + " (" + columnLabel + ")");
		try {
			int z__ = _inner.findColumn(columnLabel);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The boolean tells whether a first row exists. It is false on an empty result.
	 */
	public boolean first() throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "first" + " (" + ")");
		try {
			boolean z__ = _inner.first();
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Bare constant: 1007 is CONCUR_READ_ONLY and 1008 is CONCUR_UPDATABLE.
	 */
	public int getConcurrency() throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getConcurrency" + " (" + ")");
		try {
			int z__ = _inner.getConcurrency();
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The cursor name is printed as returned, and null prints as "=> null".
	 */
	public java.lang.String getCursorName() throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getCursorName" + " (" + ")");
		try {
			java.lang.String z__ = _inner.getCursorName();
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Bare constant: 1 is HOLD_CURSORS_OVER_COMMIT and 2 is CLOSE_CURSORS_AT_COMMIT.
	 */
	public int getHoldability() throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getHoldability" + " (" + ")");
		try {
			int z__ = _inner.getHoldability();
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Under JDBC, 0 means no current row, for example before the first row or after the last.
	 */
	public int getRow() throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getRow" + " (" + ")");
		try {
			int z__ = _inner.getRow();
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * A non-null Statement is wrapped in the sibling trace Statement with this tracer, so work
	 * done through the statement obtained here stays traced. Statement.createNew runs on every
	 * call, and this class caches nothing.
	 */
	public java.sql.Statement getStatement() throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getStatement" + " (" + ")");
		try {
			java.sql.Statement z__ = _inner.getStatement();
			m_tracer.println("=> " + z__);
			// A null statement, which JDBC allows for result sets not produced by a Statement, is
			// returned without a wrapper.
			if (z__ != null) {
				z__ = com.garterel.sap.hana.com.sap.db.jdbc.trace.log.Statement.createNew(z__, m_tracer);
			}
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The stream is returned unwrapped; only its identity is printed.
	 */
	public java.io.InputStream getUnicodeStream(java.lang.String columnLabel) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getUnicodeStream" + " (" + columnLabel + ")");
		try {
			java.io.InputStream z__ = _inner.getUnicodeStream(columnLabel);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Index form of getUnicodeStream; the stream content stays untraced.
	 */
	public java.io.InputStream getUnicodeStream(int columnIndex) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "getUnicodeStream" + " (" + columnIndex + ")");
		try {
			java.io.InputStream z__ = _inner.getUnicodeStream(columnIndex);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Sends the staged insert row through _inner. Its values appear only in the updateX lines
	 * traced before this call.
	 */
	public void insertRow() throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "insertRow" + " (" + ")");
		try {
			_inner.insertRow();
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Position test answered by _inner and printed as true or false.
	 */
	public boolean isAfterLast() throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "isAfterLast" + " (" + ")");
		try {
			boolean z__ = _inner.isAfterLast();
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Position test. On an empty result JDBC reports false here, since no rows exist to be before.
	 */
	public boolean isBeforeFirst() throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "isBeforeFirst" + " (" + ")");
		try {
			boolean z__ = _inner.isBeforeFirst();
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Position test. The driver may need extra work to answer it, so a slow call shows as a gap
	 * between the call and result lines.
	 */
	public boolean isLast() throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "isLast" + " (" + ")");
		try {
			boolean z__ = _inner.isLast();
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Moves to the last row. False means the result is empty.
	 */
	public boolean last() throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "last" + " (" + ")");
		try {
			boolean z__ = _inner.last();
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Leaves the insert row and goes back to the remembered cursor position. It prints only the
	 * call line.
	 */
	public void moveToCurrentRow() throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "moveToCurrentRow" + " (" + ")");
		try {
			_inner.moveToCurrentRow();
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Starts an insert. The updateX and insertRow lines that follow in the trace belong to this
	 * staged row.
	 */
	public void moveToInsertRow() throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "moveToInsertRow" + " (" + ")");
		try {
			_inner.moveToInsertRow();
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Reloads the current row in _inner. Values read afterwards may differ from those printed
	 * before.
	 */
	public void refreshRow() throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "refreshRow" + " (" + ")");
		try {
			_inner.refreshRow();
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The offset is logged as given; 0 leaves the cursor where it is, and negative values move
	 * backward.
	 */
	public boolean relative(int rows) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "relative" + " (" + rows + ")");
		try {
			boolean z__ = _inner.relative(rows);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Row-state flag from _inner, printed as true or false.
	 */
	public boolean rowDeleted() throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "rowDeleted" + " (" + ")");
		try {
			boolean z__ = _inner.rowDeleted();
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Row-state flag, shown as it was received.
	 */
	public boolean rowInserted() throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "rowInserted" + " (" + ")");
		try {
			boolean z__ = _inner.rowInserted();
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Row-state flag. It is not computed from the update lines traced here.
	 */
	public boolean rowUpdated() throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "rowUpdated" + " (" + ")");
		try {
			boolean z__ = _inner.rowUpdated();
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The Array argument is forwarded as it is, with no unwrapping, unlike the Blob and Clob
	 * setters.
	 */
	public void updateArray(java.lang.String columnLabel, java.sql.Array value) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateArray" + " (" + columnLabel + ", " + value + ")");
		try {
			_inner.updateArray(columnLabel, value);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Index form of updateArray; it is printed by toString and passed unchanged.
	 */
	public void updateArray(int columnIndex, java.sql.Array value) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateArray" + " (" + columnIndex + ", " + value + ")");
		try {
			_inner.updateArray(columnIndex, value);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The stream is printed by identity and passed on unread, so its content never enters the
	 * trace. The int length picks the int overload on _inner, keeping the caller's choice of
	 * overload.
	 */
	public void updateAsciiStream(int columnIndex, java.io.InputStream x, int length) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateAsciiStream" + " (" + columnIndex + ", " + x + ", " + length + ")");
		try {
			_inner.updateAsciiStream(columnIndex, x, length);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The long length is forwarded to the long overload of _inner. The length is printed as given,
	 * even if it differs from what the stream holds.
	 */
	public void updateAsciiStream(java.lang.String columnLabel, java.io.InputStream x, long length) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateAsciiStream" + " (" + columnLabel + ", " + x + ", " + length + ")");
		try {
			_inner.updateAsciiStream(columnLabel, x, length);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * This overload has no length, so _inner reads the stream to its end.
	 */
	public void updateAsciiStream(int columnIndex, java.io.InputStream x) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateAsciiStream" + " (" + columnIndex + ", " + x + ")");
		try {
			_inner.updateAsciiStream(columnIndex, x);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Label form with an int length, routed to the same int overload on _inner.
	 */
	public void updateAsciiStream(java.lang.String columnLabel, java.io.InputStream x, int length) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateAsciiStream" + " (" + columnLabel + ", " + x + ", " + length + ")");
		try {
			_inner.updateAsciiStream(columnLabel, x, length);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Label form without a length. The stream content is not traced.
	 */
	public void updateAsciiStream(java.lang.String columnLabel, java.io.InputStream x) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateAsciiStream" + " (" + columnLabel + ", " + x + ")");
		try {
			_inner.updateAsciiStream(columnLabel, x);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Index form with a long length; it is forwarded unchanged.
	 */
	public void updateAsciiStream(int columnIndex, java.io.InputStream x, long length) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateAsciiStream" + " (" + columnIndex + ", " + x + ", " + length + ")");
		try {
			_inner.updateAsciiStream(columnIndex, x, length);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The BigDecimal is printed via toString, which may use exponent notation, before being staged
	 * in _inner.
	 */
	public void updateBigDecimal(java.lang.String columnLabel, java.math.BigDecimal value) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateBigDecimal" + " (" + columnLabel + ", " + value + ")");
		try {
			_inner.updateBigDecimal(columnLabel, value);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Index form of updateBigDecimal; there is no rounding or scale change here.
	 */
	public void updateBigDecimal(int columnIndex, java.math.BigDecimal value) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateBigDecimal" + " (" + columnIndex + ", " + value + ")");
		try {
			_inner.updateBigDecimal(columnIndex, value);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The binary stream is printed by identity only. The long length goes to the matching long
	 * overload.
	 */
	public void updateBinaryStream(int columnIndex, java.io.InputStream x, long length) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateBinaryStream" + " (" + columnIndex + ", " + x + ", " + length + ")");
		try {
			_inner.updateBinaryStream(columnIndex, x, length);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Label form without a length, so _inner reads the stream to its end.
	 */
	public void updateBinaryStream(java.lang.String columnLabel, java.io.InputStream x) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateBinaryStream" + " (" + columnLabel + ", " + x + ")");
		try {
			_inner.updateBinaryStream(columnLabel, x);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The int length selects the int overload on _inner.
	 */
	public void updateBinaryStream(int columnIndex, java.io.InputStream x, int length) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateBinaryStream" + " (" + columnIndex + ", " + x + ", " + length + ")");
		try {
			_inner.updateBinaryStream(columnIndex, x, length);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Label form with a long length; both arguments are passed unchanged.
	 */
	public void updateBinaryStream(java.lang.String columnLabel, java.io.InputStream x, long length) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateBinaryStream" + " (" + columnLabel + ", " + x + ", " + length + ")");
		try {
			_inner.updateBinaryStream(columnLabel, x, length);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Label form with an int length, forwarded to the int overload.
	 */
	public void updateBinaryStream(java.lang.String columnLabel, java.io.InputStream x, int length) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateBinaryStream" + " (" + columnLabel + ", " + x + ", " + length + ")");
		try {
			_inner.updateBinaryStream(columnLabel, x, length);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Index form without a length. The content is never read by this class.
	 */
	public void updateBinaryStream(int columnIndex, java.io.InputStream x) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateBinaryStream" + " (" + columnIndex + ", " + x + ")");
		try {
			_inner.updateBinaryStream(columnIndex, x);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Both the printed argument and the forwarded argument are Blob.getInner(x), not x, so the
	 * trace shows exactly the object _inner receives.
	 */
	public void updateBlob(int columnIndex, java.sql.Blob x) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateBlob" + " (" + columnIndex + ", " + com.garterel.sap.hana.com.sap.db.jdbc.trace.log.Blob.getInner(x) + ")");
		try {
			// getInner is called a second time here rather than reused from the trace line, so the
			// printed and forwarded values come from two separate calls on the same x.
			_inner.updateBlob(columnIndex, com.garterel.sap.hana.com.sap.db.jdbc.trace.log.Blob.getInner(x));
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Label form of the Blob setter, with the same getInner step for both printing and forwarding.
	 */
	public void updateBlob(java.lang.String columnLabel, java.sql.Blob x) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateBlob" + " (" + columnLabel + ", " + com.garterel.sap.hana.com.sap.db.jdbc.trace.log.Blob.getInner(x) + ")");
		try {
			_inner.updateBlob(columnLabel, com.garterel.sap.hana.com.sap.db.jdbc.trace.log.Blob.getInner(x));
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Stream overloads receive no unwrapping, unlike the Blob overloads above. The stream and its
	 * long length are passed as they are.
	 */
	public void updateBlob(int columnIndex, java.io.InputStream inputStream, long length) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateBlob" + " (" + columnIndex + ", " + inputStream + ", " + length + ")");
		try {
			_inner.updateBlob(columnIndex, inputStream, length);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Label form of the stream setter with a long length; the stream is printed by identity.
	 */
	public void updateBlob(java.lang.String columnLabel, java.io.InputStream inputStream, long length) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateBlob" + " (" + columnLabel + ", " + inputStream + ", " + length + ")");
		try {
			_inner.updateBlob(columnLabel, inputStream, length);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Index form without a length; _inner reads the stream to its end.
	 */
	public void updateBlob(int columnIndex, java.io.InputStream inputStream) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateBlob" + " (" + columnIndex + ", " + inputStream + ")");
		try {
			_inner.updateBlob(columnIndex, inputStream);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Label form without a length. The content is not traced.
	 */
	public void updateBlob(java.lang.String columnLabel, java.io.InputStream inputStream) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateBlob" + " (" + columnLabel + ", " + inputStream + ")");
		try {
			_inner.updateBlob(columnLabel, inputStream);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The boolean is printed as true or false before it is staged.
	 */
	public void updateBoolean(java.lang.String columnLabel, boolean value) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateBoolean" + " (" + columnLabel + ", " + value + ")");
		try {
			_inner.updateBoolean(columnLabel, value);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Index form of updateBoolean, forwarded without change.
	 */
	public void updateBoolean(int columnIndex, boolean value) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateBoolean" + " (" + columnIndex + ", " + value + ")");
		try {
			_inner.updateBoolean(columnIndex, value);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;
		}
	}
	/**
	 * The byte is printed as a signed decimal, so 0xFF shows as -1.
	 */
	public void updateByte(java.lang.String columnLabel, byte value) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateByte" + " (" + columnLabel + ", " + value + ")");
		try {
			_inner.updateByte(columnLabel, value);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Index form of updateByte, with the same signed printing.
	 */
	public void updateByte(int columnIndex, byte value) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateByte" + " (" + columnIndex + ", " + value + ")");
		try {
			_inner.updateByte(columnIndex, value);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The argument array is printed through Tracer.Hex2StringForTrace with 20 as the second
	 * argument, just as getBytes prints its result. The same array object is then passed to
	 * _inner.
	 */
	public void updateBytes(int columnIndex, byte[] value) throws java.sql.SQLException {
		// Formatting happens before the try block, so an exception from the hex helper would
		// escape without the " <-!" marker.
		m_tracer.println(_inner + "." + "updateBytes" + " (" + columnIndex + ", " + Tracer.Hex2StringForTrace(value, 20) + ")");
		try {
			_inner.updateBytes(columnIndex, value);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Label form of updateBytes, with the same hex formatting of the argument.
	 */
	public void updateBytes(java.lang.String columnLabel, byte[] value) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateBytes" + " (" + columnLabel + ", " + Tracer.Hex2StringForTrace(value, 20) + ")");
		try {
			_inner.updateBytes(columnLabel, value);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The Reader is printed by identity, so the characters sent to the database are never traced.
	 */
	public void updateCharacterStream(java.lang.String columnLabel, java.io.Reader reader) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateCharacterStream" + " (" + columnLabel + ", " + reader + ")");
		try {
			_inner.updateCharacterStream(columnLabel, reader);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Label form with a long length, routed to the long overload on _inner.
	 */
	public void updateCharacterStream(java.lang.String columnLabel, java.io.Reader reader, long length) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateCharacterStream" + " (" + columnLabel + ", " + reader + ", " + length + ")");
		try {
			_inner.updateCharacterStream(columnLabel, reader, length);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Label form with an int length, routed to the int overload.
	 */
	public void updateCharacterStream(java.lang.String columnLabel, java.io.Reader reader, int length) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateCharacterStream" + " (" + columnLabel + ", " + reader + ", " + length + ")");
		try {
			_inner.updateCharacterStream(columnLabel, reader, length);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Index form with a long length; the Reader is passed unread.
	 */
	public void updateCharacterStream(int columnIndex, java.io.Reader reader, long length) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateCharacterStream" + " (" + columnIndex + ", " + reader + ", " + length + ")");
		try {
			_inner.updateCharacterStream(columnIndex, reader, length);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Index form without a length; _inner reads to the end of the Reader.
	 */
	public void updateCharacterStream(int columnIndex, java.io.Reader reader) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateCharacterStream" + " (" + columnIndex + ", " + reader + ")");
		try {
			_inner.updateCharacterStream(columnIndex, reader);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Index form with an int length, forwarded unchanged.
	 */
	public void updateCharacterStream(int columnIndex, java.io.Reader reader, int length) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateCharacterStream" + " (" + columnIndex + ", " + reader + ", " + length + ")");
		try {
			_inner.updateCharacterStream(columnIndex, reader, length);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Reader-based Clob update. The Reader is passed as it is; only Clob-typed arguments go
	 * through getInner.
	 */
	public void updateClob(int columnIndex, java.io.Reader reader) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateClob" + " (" + columnIndex + ", " + reader + ")");
		try {
			_inner.updateClob(columnIndex, reader);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Label form with a Reader and no length.
	 */
	public void updateClob(java.lang.String columnLabel, java.io.Reader reader) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateClob" + " (" + columnLabel + ", " + reader + ")");
		try {
			_inner.updateClob(columnLabel, reader);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Both printing and forwarding use Clob.getInner(x), the Clob counterpart of the Blob setter's
	 * step, so the trace shows the object handed to _inner.
	 */
	public void updateClob(int columnIndex, java.sql.Clob x) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateClob" + " (" + columnIndex + ", " + com.garterel.sap.hana.com.sap.db.jdbc.trace.log.Clob.getInner(x) + ")");
		try {
			_inner.updateClob(columnIndex, com.garterel.sap.hana.com.sap.db.jdbc.trace.log.Clob.getInner(x));
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Reader with a long length, forwarded to the matching overload.
	 */
	public void updateClob(int columnIndex, java.io.Reader reader, long length) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateClob" + " (" + columnIndex + ", " + reader + ", " + length + ")");
		try {
			_inner.updateClob(columnIndex, reader, length);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Label form with a Reader and a long length.
	 */
	public void updateClob(java.lang.String columnLabel, java.io.Reader reader, long length) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateClob" + " (" + columnLabel + ", " + reader + ", " + length + ")");
		try {
			_inner.updateClob(columnLabel, reader, length);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Label form of the Clob setter, with the same getInner step for both uses.
	 */
	public void updateClob(java.lang.String columnLabel, java.sql.Clob x) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateClob" + " (" + columnLabel + ", " + com.garterel.sap.hana.com.sap.db.jdbc.trace.log.Clob.getInner(x) + ")");
		try {
			_inner.updateClob(columnLabel, com.garterel.sap.hana.com.sap.db.jdbc.trace.log.Clob.getInner(x));
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The Date is printed as yyyy-mm-dd before it is staged.
	 */
	public void updateDate(int columnIndex, java.sql.Date value) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateDate" + " (" + columnIndex + ", " + value + ")");
		try {
			_inner.updateDate(columnIndex, value);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Label form of updateDate, passed unchanged.
	 */
	public void updateDate(java.lang.String columnLabel, java.sql.Date value) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateDate" + " (" + columnLabel + ", " + value + ")");
		try {
			_inner.updateDate(columnLabel, value);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Java double formatting applies in the trace, for example exponent form for large values.
	 */
	public void updateDouble(int columnIndex, double value) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateDouble" + " (" + columnIndex + ", " + value + ")");
		try {
			_inner.updateDouble(columnIndex, value);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Label form of updateDouble.
	 */
	public void updateDouble(java.lang.String columnLabel, double value) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateDouble" + " (" + columnLabel + ", " + value + ")");
		try {
			_inner.updateDouble(columnLabel, value);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Float printing shows NaN or Infinity literally, so an invalid value is visible before _inner
	 * rejects or stores it.
	 */
	public void updateFloat(int columnIndex, float value) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateFloat" + " (" + columnIndex + ", " + value + ")");
		try {
			_inner.updateFloat(columnIndex, value);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Label form of updateFloat.
	 */
	public void updateFloat(java.lang.String columnLabel, float value) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateFloat" + " (" + columnLabel + ", " + value + ")");
		try {
			_inner.updateFloat(columnLabel, value);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Both index and value are plain ints in the trace, for example "RS.updateInt (2, 5)".
	 */
	public void updateInt(int columnIndex, int value) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateInt" + " (" + columnIndex + ", " + value + ")");
		try {
			_inner.updateInt(columnIndex, value);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Label form of updateInt.
	 */
	public void updateInt(java.lang.String columnLabel, int value) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateInt" + " (" + columnLabel + ", " + value + ")");
		try {
			_inner.updateInt(columnLabel, value);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The long is printed in full decimal before forwarding.
	 */
	public void updateLong(int columnIndex, long value) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateLong" + " (" + columnIndex + ", " + value + ")");
		try {
			_inner.updateLong(columnIndex, value);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Label form of updateLong.
	 */
	public void updateLong(java.lang.String columnLabel, long value) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateLong" + " (" + columnLabel + ", " + value + ")");
		try {
			_inner.updateLong(columnLabel, value);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The national-character Reader is printed by identity only, without a length.
	 */
	public void updateNCharacterStream(java.lang.String columnLabel, java.io.Reader reader) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateNCharacterStream" + " (" + columnLabel + ", " + reader + ")");
		try {
			_inner.updateNCharacterStream(columnLabel, reader);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Label form with a long length, forwarded to the long overload.
	 */
	public void updateNCharacterStream(java.lang.String columnLabel, java.io.Reader reader, long length) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateNCharacterStream" + " (" + columnLabel + ", " + reader + ", " + length + ")");
		try {
			_inner.updateNCharacterStream(columnLabel, reader, length);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Index form with a long length.
	 */
	public void updateNCharacterStream(int columnIndex, java.io.Reader reader, long length) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateNCharacterStream" + " (" + columnIndex + ", " + reader + ", " + length + ")");
		try {
			_inner.updateNCharacterStream(columnIndex, reader, length);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Index form without a length; _inner reads the Reader to its end.
	 */
	public void updateNCharacterStream(int columnIndex, java.io.Reader reader) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateNCharacterStream" + " (" + columnIndex + ", " + reader + ")");
		try {
			_inner.updateNCharacterStream(columnIndex, reader);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Reader-based NClob update with a long length; there is no unwrapping.
	 */
	public void updateNClob(int columnIndex, java.io.Reader reader, long length) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateNClob" + " (" + columnIndex + ", " + reader + ", " + length + ")");
		try {
			_inner.updateNClob(columnIndex, reader, length);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The NClob is printed and forwarded as x itself. Unlike updateClob, no getInner step is
	 * applied.
	 */
	public void updateNClob(int columnIndex, java.sql.NClob x) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateNClob" + " (" + columnIndex + ", " + x + ")");
		try {
			_inner.updateNClob(columnIndex, x);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Label form; x is passed through unchanged.
	 */
	public void updateNClob(java.lang.String columnLabel, java.sql.NClob x) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateNClob" + " (" + columnLabel + ", " + x + ")");
		try {
			_inner.updateNClob(columnLabel, x);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Index form with a Reader and no length.
	 */
	public void updateNClob(int columnIndex, java.io.Reader reader) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateNClob" + " (" + columnIndex + ", " + reader + ")");
		try {
			_inner.updateNClob(columnIndex, reader);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Label form with a Reader and a long length.
	 */
	public void updateNClob(java.lang.String columnLabel, java.io.Reader reader, long length) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateNClob" + " (" + columnLabel + ", " + reader + ", " + length + ")");
		try {
			_inner.updateNClob(columnLabel, reader, length);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Label form with a Reader and no length.
	 */
	public void updateNClob(java.lang.String columnLabel, java.io.Reader reader) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateNClob" + " (" + columnLabel + ", " + reader + ")");
		try {
			_inner.updateNClob(columnLabel, reader);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The full national string is printed, and null shows as "null".
	 */
	public void updateNString(int columnIndex, java.lang.String value) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateNString" + " (" + columnIndex + ", " + value + ")");
		try {
			_inner.updateNString(columnIndex, value);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Label form of updateNString.
	 */
	public void updateNString(java.lang.String columnLabel, java.lang.String value) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateNString" + " (" + columnLabel + ", " + value + ")");
		try {
			_inner.updateNString(columnLabel, value);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Stages an SQL NULL. The trace shows only the column, since there is no value to print.
	 */
	public void updateNull(int columnIndex) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateNull" + " (" + columnIndex + ")");
		try {
			_inner.updateNull(columnIndex);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Label form of updateNull.
	 */
	public void updateNull(java.lang.String columnLabel) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateNull" + " (" + columnLabel + ")");
		try {
			_inner.updateNull(columnLabel);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The value prints by its toString; a byte[] value shows only as type and hash here, because
	 * no hex helper is used. scaleOrLength is printed as a plain int.
	 */
	public void updateObject(int columnIndex, java.lang.Object value, int scaleOrLength) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateObject" + " (" + columnIndex + ", " + value + ", " + scaleOrLength + ")");
		try {
			_inner.updateObject(columnIndex, value, scaleOrLength);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Index form without a scale. The type decision is left to _inner.
	 */
	public void updateObject(int columnIndex, java.lang.Object value) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateObject" + " (" + columnIndex + ", " + value + ")");
		try {
			_inner.updateObject(columnIndex, value);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Label form with scaleOrLength, forwarded unchanged.
	 */
	public void updateObject(java.lang.String columnLabel, java.lang.Object value, int scaleOrLength) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateObject" + " (" + columnLabel + ", " + value + ", " + scaleOrLength + ")");
		try {
			_inner.updateObject(columnLabel, value, scaleOrLength);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Label form without a scale. The value is printed via toString.
	 */
	public void updateObject(java.lang.String columnLabel, java.lang.Object value) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateObject" + " (" + columnLabel + ", " + value + ")");
		try {
			_inner.updateObject(columnLabel, value);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The Ref is forwarded as it is, with no unwrapping.
	 */
	public void updateRef(int columnIndex, java.sql.Ref ref) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateRef" + " (" + columnIndex + ", " + ref + ")");
		try {
			_inner.updateRef(columnIndex, ref);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Label form of updateRef.
	 */
	public void updateRef(java.lang.String columnLabel, java.sql.Ref ref) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateRef" + " (" + columnLabel + ", " + ref + ")");
		try {
			_inner.updateRef(columnLabel, ref);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Writes the staged column changes through _inner. The updateX lines traced since the last row
	 * move show which columns changed.
	 */
	public void updateRow() throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateRow" + " (" + ")");
		try {
			_inner.updateRow();
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The RowId is printed by toString and passed unchanged.
	 */
	public void updateRowId(int columnIndex, java.sql.RowId x) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateRowId" + " (" + columnIndex + ", " + x + ")");
		try {
			_inner.updateRowId(columnIndex, x);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Label form of updateRowId.
	 */
	public void updateRowId(java.lang.String columnLabel, java.sql.RowId x) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateRowId" + " (" + columnLabel + ", " + x + ")");
		try {
			_inner.updateRowId(columnLabel, x);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The SQLXML object is printed by identity; its XML is not read here.
	 */
	public void updateSQLXML(java.lang.String columnLabel, java.sql.SQLXML xmlObject) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateSQLXML" + " (" + columnLabel + ", " + xmlObject + ")");
		try {
			_inner.updateSQLXML(columnLabel, xmlObject);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Index form of updateSQLXML.
	 */
	public void updateSQLXML(int columnIndex, java.sql.SQLXML xmlObject) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateSQLXML" + " (" + columnIndex + ", " + xmlObject + ")");
		try {
			_inner.updateSQLXML(columnIndex, xmlObject);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The short is printed as a signed decimal.
	 */
	public void updateShort(java.lang.String columnLabel, short value) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateShort" + " (" + columnLabel + ", " + value + ")");
		try {
			_inner.updateShort(columnLabel, value);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Index form of updateShort.
	 */
	public void updateShort(int columnIndex, short value) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateShort" + " (" + columnIndex + ", " + value + ")");
		try {
			_inner.updateShort(columnIndex, value);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The full string value is printed before staging, whatever its length.
	 */
	public void updateString(java.lang.String columnLabel, java.lang.String value) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateString" + " (" + columnLabel + ", " + value + ")");
		try {
			_inner.updateString(columnLabel, value);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Index form of updateString.
	 */
	public void updateString(int columnIndex, java.lang.String value) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateString" + " (" + columnIndex + ", " + value + ")");
		try {
			_inner.updateString(columnIndex, value);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The Timestamp prints with fractional seconds, so the precision sent is visible in the trace.
	 */
	public void updateTimestamp(java.lang.String columnLabel, java.sql.Timestamp value) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateTimestamp" + " (" + columnLabel + ", " + value + ")");
		try {
			_inner.updateTimestamp(columnLabel, value);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Index form of updateTimestamp.
	 */
	public void updateTimestamp(int columnIndex, java.sql.Timestamp value) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "updateTimestamp" + " (" + columnIndex + ", " + value + ")");
		try {
			_inner.updateTimestamp(columnIndex, value);
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * The answer comes entirely from _inner. This class adds no check of its own type, so asking
	 * about the trace wrapper itself is not reflected in the result.
	 */
	public boolean isWrapperFor(java.lang.Class iface) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "isWrapperFor" + " (" + iface + ")");
		try {
			boolean z__ = _inner.isWrapperFor(iface);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
	/**
	 * Returns whatever _inner.unwrap yields, so the result leaves the trace layer, and calls on it
	 * print nothing.
	 */
	public java.lang.Object unwrap(java.lang.Class iface) throws java.sql.SQLException {
		m_tracer.println(_inner + "." + "unwrap" + " (" + iface + ")");
		try {
			java.lang.Object z__ = _inner.unwrap(iface);
			m_tracer.println("=> " + z__);
			return z__;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}

	/**
	 * Not traced: no call line, result line or failure marker is printed. The cast needs _inner to
	 * be a ResultSetSapDB. Any other type makes the cast throw ClassCastException, and a null
	 * _inner passes the cast, then throws NullPointerException on the call.
	 */
	public long getServerProcessingTime() throws java.sql.SQLException {
        return ((ResultSetSapDB)getInner()).getServerProcessingTime();
	}

	/**
	 * The call line is built as a single literal prefix, but it prints in the same form as the
	 * other methods. The Class argument prints in the form "class java.lang.Integer".
	 */
	public <T> T getObject(int index, Class<T> type) throws SQLException {
		m_tracer.println(_inner + ".getObject (" + index + ", " + type + ")");
		try {
			// The typed result comes straight from _inner. This wrapper does no conversion or cast
			// of its own.
			T result = _inner.getObject(index, type);
			m_tracer.println("=> " + result);
			return result;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}

	/**
	 * Label form of the typed getObject, traced and forwarded in the same way. Its result is
	 * returned unwrapped even when it is a Blob or Clob.
	 */
	public <T> T getObject(String label, Class<T> type) throws SQLException {
		m_tracer.println(_inner + ".getObject (" + label + ", " + type + ")");
		try {
			T result = _inner.getObject(label, type);
			m_tracer.println("=> " + result);
			return result;
		} catch(java.lang.Error __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.lang.RuntimeException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		} catch(java.sql.SQLException __z) {
			m_tracer.println(" <-!");
			m_tracer.traceException(__z);
			throw __z;

		}
	}
}
