package com.garterel.sap.hana.com.sap.db.jdbcext.wrapper;

import java.sql.SQLException;
import java.sql.SQLWarning;

/**
 * Delegating wrapper around a driver statement. Every call reaches the delegate through
 * getDelegateHandle. Every SQLException from the delegate is first handed to
 * clientConnection.exceptionOccurred and then rethrown unchanged, so callers still see the
 * original exception. Unchecked exceptions pass through without being reported. The wrapper keeps
 * one piece of state of its own: the wrapped form of the current result set, held in
 * wrappedResultSet.
 */
public class Statement implements java.sql.Statement {
    /**
     * Returns the inner delegate statement
     *
     * @return the inner statement object
     */
    public java.sql.Statement getInner() {
        // This returns the field directly and ignores any override of getDelegateHandle in a
        // subclass.
        return inner;
    }

    /**
     * Get inner if it is a wrapped statement
     *
     * @param obj the statement to be un-wrapped
     * @return the un-wrapped statement if the statement was wrapped, else null
     */
    static java.sql.Statement getInner(java.sql.Statement obj) {
        // This unwraps one level only, so a wrapper around a wrapper yields the inner wrapper, not
        // the driver statement. A null argument and any statement that is not this wrapper type
        // both give null. A null result therefore does not tell whether the argument itself was
        // null.
        if (null != obj && obj instanceof Statement) {
            Statement wobj = (Statement)obj;
            // This reads the other instance's field directly and bypasses any getDelegateHandle
            // override on that object.
            return wobj.inner;
        }
        return null;
    }

    /**
     * This forwards to the same clientConnection that the catch blocks below use. A null
     * clientConnection makes it throw NullPointerException.
     */
    public void exceptionOccurred(SQLException sqlEx) {
        clientConnection.exceptionOccurred(sqlEx);
    }

    /**
     * On each call of the delegate during execution of a method the
     * delegate is obtained through getDelegateHandle.
     * Note: The getDelegateHandle can be overridden in the subclass.
     *
     * @return the inner delegate for a public method call
     */
    public java.sql.Statement getDelegateHandle() {
        // It is called afresh for every delegated method and its result is never stored. An
        // override can therefore switch delegates between calls, but getInner does not follow such
        // a switch.
        return inner;
    }

    /**
     * Create a new wrapped statement wrapping a client statement
     *
     * @param inner the inner inserted statement
     * @param creator the creator of this statement (just saved, not methodCalled)
     * @param connection the un-wrapped client connection of the wrapped connection where a declared exception must hand over
     * @return the new wrapped statement
     */
    public static java.sql.Statement createNew(java.sql.Statement inner, Object creator, Connection connection) {
        // A new wrapper is always built. Wrapping the same inner statement twice gives two
        // wrappers, each with its own result-set cache.
        Statement t_this = new Statement(inner, creator, connection);
        return t_this;
    }

    /**
     * Constructor
     *
     * @param inner the inserted _inner delegate of the wrapped statement
     * @param creator the creator of this wrapped statement
     * @param connection the un-wrapped client connection of the wrapped connection where a declared exception must hand over
     */
    public Statement(java.sql.Statement inner, Object creator, Connection connection) {
        // No argument is checked. A null inner fails with NullPointerException on the first
        // delegated call. A null connection turns every delegate SQLException into a
        // NullPointerException thrown from the catch block, which hides the original error. The
        // creator is only read by getConnection, which casts it, so it must be a
        // java.sql.Connection or null.
        this.inner = inner;
        this.creator = creator;
        this.clientConnection = connection;
    }

    /**
     * The inner delegate statement
     */
    private java.sql.Statement inner;

    /**
     * The creator of this statement, returned by getConnection
     */
    private Object creator;

    /**
     * Wrapped result set, if it was retrieved once.
     */
    private java.sql.ResultSet wrappedResultSet;

    /**
     * The unwrapped client connection for the error dispatcher
     */
    private Connection clientConnection;

    /**
     * Closes this Statement object and releases all resources
     *
     * @throws SQLException thrown if delegated method throws
     */
    @Override
    public void close() throws SQLException {
        try {
            getDelegateHandle().close();
        } catch(SQLException ex) {
            // The error is reported first and then rethrown as the same object. The catch blocks
            // of all delegated methods below follow this order.
            clientConnection.exceptionOccurred(ex);
            throw ex;
        }
    }

    /**
     * Executes a SQL statement
     *
     * @return     true if the statement returns a result set
     *
     * @param sql the SQL statement string
     * @throws SQLException thrown if delegated method throws
     */
    @Override
    public boolean execute(String sql) throws SQLException {
        try {
            // The cache is cleared before the delegate runs. If execute throws, a later
            // getResultSet then cannot return the wrapper of an earlier result. Every execute and
            // executeUpdate variant and executeBatch do the same reset in the same position, and
            // it must stay ahead of the delegate call.
            wrappedResultSet = null;

            // The flag from the delegate is returned as is. No result set is fetched here; its
            // wrapper is built later, on the first getResultSet.
            boolean result = getDelegateHandle().execute(sql);
            return result;
        } catch(SQLException ex) {
            clientConnection.exceptionOccurred(ex);
            throw ex;
        }
    }

    /**
     * Executes the given SQL statement and signals the driver that the auto-generated
     * keys indicated in the given array of column indexes should be made available
     * for retrieval.
     *
     * @return     true if the first result is a ResultSet object, false otherwise
     *
     * @param sql the SQL statement string
     * @param columnIndexes an array of the indexes of the columns in the inserted row
     * that should be made available for retrieval
     * @throws SQLException thrown if delegated method throws
     */
    @Override
    public boolean execute(String sql, int[] columnIndexes) throws SQLException {
        try {
            // Same cache reset as in execute(String). It must stay before the delegate call.
            wrappedResultSet = null;

            boolean result = getDelegateHandle().execute(sql, columnIndexes);
            return result;
        } catch(SQLException ex) {
            clientConnection.exceptionOccurred(ex);
            throw ex;
        }
    }

    /**
     * Executes the given SQL statement and signals the driver that the auto-generated
     * keys indicated in the given array should be made available for retrieval.
     *
     * @param columnNames
     *             an array of the names of the columns in the result set that should be
     *             returned from the inserted row
     *
     * @return     true if the first result is a ResultSet object, false otherwise
     *
     * @param sql the SQL statement string
     * @throws SQLException thrown if delegated method throws
     */
    @Override
    public boolean execute(String sql, String[] columnNames) throws SQLException {
        try {
            wrappedResultSet = null;

            boolean result = getDelegateHandle().execute(sql, columnNames);
            return result;
        } catch(SQLException ex) {
            clientConnection.exceptionOccurred(ex);
            throw ex;
        }
    }

    /**
     * Executes the SQL statement and signals the driver with the given flag about
     * whether the auto-generated keys found by this Statement object should be
     * made available for retrieval.
     *
     * @return     true if the first result is a ResultSet object, false otherwise
     *
     * @param sql the SQL statement string
     * @param autoGeneratedKeys must be either Statement.RETURN_GENERATED_KEYS or
     * Statement.NO_GENERATED_KEYS
     * @throws SQLException thrown if delegated method throws
     */
    @Override
    public boolean execute(String sql, int autoGeneratedKeys) throws SQLException {
        try {
            wrappedResultSet = null;

            boolean result = getDelegateHandle().execute(sql, autoGeneratedKeys);
            return result;
        } catch(SQLException ex) {
            clientConnection.exceptionOccurred(ex);
            throw ex;
        }
    }

    /**
     * Returns the current result as a ResultSet object
     *
     * @return the current result as a ResultSet object or null
     * @throws SQLException thrown if delegated method throws
     */
    @Override
    public java.sql.ResultSet getResultSet() throws SQLException {
        try {
            // A null cache has two meanings. Either nothing has been fetched since the last
            // execute, or the delegate returned no result set on the last call, and in that case
            // the delegate is asked again. Once the cache is set, repeated calls return the same
            // wrapper object instead of wrapping the delegate's result set again.
            if (null == wrappedResultSet) {
                // The raw driver result set sits in the cache field only until the next line
                // replaces it with its wrapper. A null result is left as null.
                wrappedResultSet = getDelegateHandle().getResultSet();
                if (null != wrappedResultSet) {
                    wrappedResultSet = ResultSet.createNew(wrappedResultSet, this, clientConnection);
                }
            }
            java.sql.ResultSet result = wrappedResultSet;
            return result;
        } catch(SQLException ex) {
            clientConnection.exceptionOccurred(ex);
            throw ex;
        }
    }

    /**
     * Executes the given SQL statement, which returns a single ResultSet object
     *
     * @return     a ResultSet object that contains the data produced by the
     *             query
     *
     * @param sql the SQL statement string
     * @throws SQLException thrown if delegated method throws
     */
    @Override
    public java.sql.ResultSet executeQuery(String sql) throws SQLException {
        try {
            wrappedResultSet = null;

            java.sql.ResultSet result = getDelegateHandle().executeQuery(sql);
            // A null result from the driver is stored as null, so a later getResultSet asks the
            // delegate again.
            if (null != result) {
                result = ResultSet.createNew(result, this, clientConnection);
            }
            // The wrapper is stored so that a following getResultSet returns this same object and
            // does not wrap the delegate's result set a second time.
            wrappedResultSet = result;
            return result;
        } catch(SQLException ex) {
            clientConnection.exceptionOccurred(ex);
            throw ex;
        }
    }

    /**
     * Submits a batch of commands to the database for execution and
     * if all commands execute successfully, returns an array of update counts.
     *
     * @return     an array of update counts containing one element for each
     *             command in the batch.  The elements of the array are ordered
     *             according to the order in which commands were added to the batch.
     *
     * @throws SQLException thrown if delegated method throws
     */
    @Override
    public int[] executeBatch() throws SQLException {
        try {
            // A batch run invalidates the cached wrapper just like a single execute.
            wrappedResultSet = null;

            int[] result = getDelegateHandle().executeBatch();
            return result;
        } catch(SQLException ex) {
            clientConnection.exceptionOccurred(ex);
            throw ex;
        }
    }

    /**
     * Executes the given SQL statement and signals the driver with the
     * given flag about whether the
     * auto-generated keys produced by this <code>Statement</code> object
     * should be made available for retrieval.
     *
     * @param sql an SQL Data Manipulation Language (DML) statement, such as <code>INSERT</code>, <code>UPDATE</code> or
     * <code>DELETE</code>; or an SQL statement that returns nothing,
     * such as a DDL statement.
     * @param autoGeneratedKeys a flag indicating whether auto-generated keys should be returned; one of
     * <code>Statement.RETURN_GENERATED_KEYS</code> or
     * <code>Statement.NO_GENERATED_KEYS</code>
     * @return either (1) the row count for SQL Data Manipulation Language (DML) statements
     * or (2) 0 for SQL statements that return nothing
     * @throws SQLException thrown if delegated method throws
     */
    @Override
    public int executeUpdate(String sql, int autoGeneratedKeys) throws SQLException {
        try {
            wrappedResultSet = null;

            int result = getDelegateHandle().executeUpdate(sql, autoGeneratedKeys);
            return result;
        } catch(SQLException ex) {
            clientConnection.exceptionOccurred(ex);
            throw ex;
        }
    }

    /**
     * Executes the given SQL statement, which may be an INSERT, UPDATE,
     * or DELETE statement or an SQL statement that returns nothing,
     * such as an SQL DDL statement.
     * @return either (1) the row count for SQL Data Manipulation Language (DML) statements
     *         or (2) 0 for SQL statements that return nothing
     *
     * @param sql the SQL statement string
     * @throws SQLException thrown if delegated method throws
     */
    @Override
    public int executeUpdate(String sql) throws SQLException {
        try {
            wrappedResultSet = null;

            int result = getDelegateHandle().executeUpdate(sql);
            return result;
        } catch(SQLException ex) {
            clientConnection.exceptionOccurred(ex);
            throw ex;
        }
    }

    /**
     * Executes the given SQL statement and signals the driver that the
     * auto-generated keys indicated in the given array should be made available
     * for retrieval.  The driver will ignore the array if the SQL statement
     * is not an <code>INSERT</code> statement.
     *
     * @param sql an SQL Data Manipulation Language (DML) statement, such as <code>INSERT</code>, <code>UPDATE</code> or
     * <code>DELETE</code>; or an SQL statement that returns nothing,
     * such as a DDL statement.
     * @param columnIndexes an array of column indexes indicating the columns that should be returned from the inserted row
     * @return either (1) the row count for SQL Data Manipulation Language (DML) statements
     * or (2) 0 for SQL statements that return nothing
     * @throws SQLException thrown if delegated method throws
     */
    @Override
    public int executeUpdate(String sql, int[] columnIndexes) throws SQLException {
        try {
            wrappedResultSet = null;

            int result = getDelegateHandle().executeUpdate(sql, columnIndexes);
            return result;
        } catch(SQLException ex) {
            clientConnection.exceptionOccurred(ex);
            throw ex;
        }
    }

    /**
     * Executes the given SQL statement and signals the driver that the auto-generated
     * keys indicated in the given array should be made available for retrieval.
     *
     * @param sql an SQL Data Manipulation Language (DML) statement, such as <code>INSERT</code>, <code>UPDATE</code> or
     * <code>DELETE</code>; or an SQL statement that returns nothing,
     * such as a DDL statement.
     * @param columnNames an array of the names of the columns in the result set that should be
     * returned from the inserted row
     * @return either the row count for <code>INSERT</code>, <code>UPDATE</code>,
     *         or  <code>DELETE</code> statements, or 0 for SQL statements
     *         that return nothing
     * @throws SQLException thrown if delegated method throws
     */
    @Override
    public int executeUpdate(String sql, String[] columnNames) throws SQLException {
        try {
            wrappedResultSet = null;

            int result = getDelegateHandle().executeUpdate(sql, columnNames);
            return result;
        } catch(SQLException ex) {
            clientConnection.exceptionOccurred(ex);
            throw ex;
        }
    }

    /**
     * Retrieves any auto-generated keys created as a result of executing this
     * Statement object
     *
     * @return     a ResultSet object containing the auto-generated key(s)
     *             generated by the execution of this Statement object
     * @throws SQLException thrown if delegated method throws
     */
    @Override
    public java.sql.ResultSet getGeneratedKeys() throws SQLException {
        try {
            // Generated keys are not cached. Every call wraps the delegate's keys result set anew
            // and leaves wrappedResultSet untouched, so getResultSet is not affected by this call.
            java.sql.ResultSet result = getDelegateHandle().getGeneratedKeys();
            if (null != result) {
                result = ResultSet.createNew(result, this, clientConnection);
            }
            return result;
        } catch(SQLException ex) {
            clientConnection.exceptionOccurred(ex);
            throw ex;
        }
    }

    /**
     * Retrieves the <code>Connection</code> object that produced this
     * <code>Statement</code> object.
     *
     * @return the connection that produced this statement
     */
    @Override
    public java.sql.Connection getConnection() throws SQLException {
        // This makes no delegate call and does no error reporting. The creator given at
        // construction is returned as is. A creator that is not a java.sql.Connection makes this
        // throw ClassCastException, and a null creator returns null.
        java.sql.Connection result = (java.sql.Connection)creator;
        return result;
    }

    /**
     * Adds the given SQL command to the current list of commands for this
     * <code>Statement</code> object.  The commands in this list can be
     * executed as a batch by calling the method <code>executeBatch</code>.
     * @param sql typically this is a static SQL <code>INSERT</code> or
     * <code>UPDATE</code> statement
     * @throws SQLException thrown if delegated method throws
     */
    @Override
    public void addBatch(String sql) throws SQLException {
        try {
            // Adding to the batch does not reset the cache; only executeBatch does.
            getDelegateHandle().addBatch(sql);
        } catch(SQLException ex) {
            clientConnection.exceptionOccurred(ex);
            throw ex;
        }
    }

    /**
     * Cancels this <code>Statement</code> object if both the DBMS and
     * driver support aborting an SQL statement.
     * This method can be used by one thread to cancel a statement that
     * is being executed by another thread.
     * @throws SQLException thrown if delegated method throws
     */
    @Override
    public void cancel() throws SQLException {
        try {
            getDelegateHandle().cancel();
        } catch(SQLException ex) {
            clientConnection.exceptionOccurred(ex);
            throw ex;
        }
    }

    /**
     * Empties this <code>Statement</code> object's current list of
     * SQL commands.
     * @throws SQLException thrown if delegated method throws
     */
    @Override
    public void clearBatch() throws SQLException {
        try {
            getDelegateHandle().clearBatch();
        } catch(SQLException ex) {
            clientConnection.exceptionOccurred(ex);
            throw ex;
        }
    }

    /**
     * Clears all the warnings reported on this <code>Statement</code>
     * object. After a call to this method,
     * the method <code>getWarnings</code> will return
     * <code>null</code> until a new warning is reported for this
     * <code>Statement</code> object.
     * @throws SQLException thrown if delegated method throws
     */
    @Override
    public void clearWarnings() throws SQLException {
        try {
            getDelegateHandle().clearWarnings();
        } catch(SQLException ex) {
            clientConnection.exceptionOccurred(ex);
            throw ex;
        }
    }

    /**
     * Retrieves the direction for fetching rows from
     * database tables that is the default for result sets
     * generated from this <code>Statement</code> object.
     * If this <code>Statement</code> object has not set
     * a fetch direction by calling the method <code>setFetchDirection</code>,
     * the return value is implementation-specific.
     *
     * @return     the default fetch direction for result sets generated
     *             from this <code>Statement</code> object
     * @throws SQLException thrown if delegated method throws
     */
    @Override
    public int getFetchDirection() throws SQLException {
        try {
            int result = getDelegateHandle().getFetchDirection();
            return result;
        } catch(SQLException ex) {
            clientConnection.exceptionOccurred(ex);
            throw ex;
        }
    }

    /**
     * Retrieves the number of result set rows that is the default
     * fetch size for result sets
     * generated from this <code>Statement</code> object.
     * If this <code>Statement</code> object has not set
     * a fetch size by calling the method <code>setFetchSize</code>,
     * the return value is implementation-specific.
     * @return     the default fetch size for result sets generated
     *          from this <code>Statement</code> object
     * @throws SQLException thrown if delegated method throws
     */
    @Override
    public int getFetchSize() throws SQLException {
        try {
            int result = getDelegateHandle().getFetchSize();
            return result;
        } catch(SQLException ex) {
            clientConnection.exceptionOccurred(ex);
            throw ex;
        }
    }

    /**
     * Retrieves the maximum number of bytes that can be
     * returned for character and binary column values in a <code>ResultSet</code>
     * object produced by this <code>Statement</code> object.
     * This limit applies only to <code>BINARY</code>, <code>VARBINARY</code>,
     * <code>LONGVARBINARY</code>, <code>CHAR</code>, <code>VARCHAR</code>,
     * and <code>LONGVARCHAR</code> columns.  If the limit is exceeded, the
     * excess data is silently discarded.
     *
     * @return return the current maximum column size limit; zero means unlimited
     * @throws SQLException thrown if delegated method throws
     */
    @Override
    public int getMaxFieldSize() throws SQLException {
        try {
            int result = getDelegateHandle().getMaxFieldSize();
            return result;
        } catch(SQLException ex) {
            clientConnection.exceptionOccurred(ex);
            throw ex;
        }
    }

    /**
     * Retrieves the maximum number of rows that a
     * <code>ResultSet</code> object produced by this
     * <code>Statement</code> object can contain.  If this limit is exceeded,
     * the excess rows are silently dropped.
     *
     * @return     the current maximum number of rows for a result set
     *             produced by this <code>Statement</code> object.
     *             Zero means there is no limit.
     * @throws SQLException thrown if delegated method throws
     */
    @Override
    public int getMaxRows() throws SQLException {
        try {
            int result = getDelegateHandle().getMaxRows();
            return result;
        } catch(SQLException ex) {
            clientConnection.exceptionOccurred(ex);
            throw ex;
        }
    }

    /**
     * Moves to this <code>Statement</code> object's next result, deals with
     * any current <code>ResultSet</code> object(s) according to the instructions
     * specified by the given flag, and returns
     * <code>true</code> if the next result is a <code>ResultSet</code> object.
     * @param current an int specifying what is to happen
     *        to any current ResultSet object(s); one of the following:
     * <code>Statement.CLOSE_CURRENT_RESULT</code>,
     * <code>Statement.KEEP_CURRENT_RESULT</code>, or
     * <code>Statement.CLOSE_ALL_RESULTS</code>
     * @throws SQLException thrown if delegated method throws
     * @return true if the next result is a <code>ResultSet</code> object
     */
    @Override
    public boolean getMoreResults(int current) throws SQLException {
        try {
            wrappedResultSet = null;

            boolean result = getDelegateHandle().getMoreResults(current);
            return result;
        } catch(SQLException ex) {
            clientConnection.exceptionOccurred(ex);
            throw ex;
        }
    }

    /**
     * Moves to this <code>Statement</code> object's next result, returns
     * <code>true</code> if it is a <code>ResultSet</code> object, and
     * implicitly closes any current <code>ResultSet</code>
     * object(s) obtained with the method <code>getResultSet</code>.
     *
     * <P>There are no more results when the following is true:
     * <PRE>{@code
     *     // stmt is a Statement object
     *     ((stmt.getMoreResults() == false) && (stmt.getUpdateCount() == -1))
     * }</PRE>
     * @throws SQLException thrown if delegated method throws
     * @return result result of getMoreResults
     */
    @Override
    public boolean getMoreResults() throws SQLException {
        try {
            wrappedResultSet = null;

            boolean result = getDelegateHandle().getMoreResults();
            return result;
        } catch(SQLException ex) {
            clientConnection.exceptionOccurred(ex);
            throw ex;
        }
    }

    /**
     * Retrieves the number of seconds the driver will
     * wait for a <code>Statement</code> object to execute.
     * If the limit is exceeded, a
     * <code>SQLException</code> is thrown.
     *
     * @return the current query timeout limit in seconds; zero means there is
     * no limit
     * @throws SQLException thrown if delegated method throws
     */
    @Override
    public int getQueryTimeout() throws SQLException {
        try {
            int result = getDelegateHandle().getQueryTimeout();
            return result;
        } catch(SQLException ex) {
            clientConnection.exceptionOccurred(ex);
            throw ex;
        }
    }

    /**
     * Retrieves the result set concurrency for <code>ResultSet</code> objects
     * generated by this <code>Statement</code> object.
     *
     * @return either <code>ResultSet.CONCUR_READ_ONLY</code> or
     * <code>ResultSet.CONCUR_UPDATABLE</code>
     * @throws SQLException thrown if delegated method throws
     */
    @Override
    public int getResultSetConcurrency() throws SQLException {
        try {
            int result = getDelegateHandle().getResultSetConcurrency();
            return result;
        } catch(SQLException ex) {
            clientConnection.exceptionOccurred(ex);
            throw ex;
        }
    }

    /**
     * Retrieves the result set holdability for <code>ResultSet</code> objects
     * generated by this <code>Statement</code> object.
     *
     * @return either <code>ResultSet.HOLD_CURSORS_OVER_COMMIT</code> or
     * <code>ResultSet.CLOSE_CURSORS_AT_COMMIT</code>
     * @throws SQLException thrown if delegated method throws
     */
    @Override
    public int getResultSetHoldability() throws SQLException {
        try {
            int result = getDelegateHandle().getResultSetHoldability();
            return result;
        } catch(SQLException ex) {
            clientConnection.exceptionOccurred(ex);
            throw ex;
        }
    }

    /**
     * Retrieves the result set type for <code>ResultSet</code> objects
     * generated by this <code>Statement</code> object.
     *
     * @return one of <code>ResultSet.TYPE_FORWARD_ONLY</code>,
     * <code>ResultSet.TYPE_SCROLL_INSENSITIVE</code>, or
     * <code>ResultSet.TYPE_SCROLL_SENSITIVE</code>
     * @throws SQLException thrown if delegated method throws
     */
    @Override
    public int getResultSetType() throws SQLException {
        try {
            int result = getDelegateHandle().getResultSetType();
            return result;
        } catch(SQLException ex) {
            clientConnection.exceptionOccurred(ex);
            throw ex;
        }
    }

    /**
     * Retrieves the current result as an update count;
     * if the result is a <code>ResultSet</code> object or there are no more results, -1
     * is returned. This method should
     * be called only once per result.
     *
     * @return the current result as an update count; -1 if the current result is a
     * <code>ResultSet</code> object or there are no more results
     * @throws SQLException thrown if delegated method throws
     */
    @Override
    public int getUpdateCount() throws SQLException {
        try {
            int result = getDelegateHandle().getUpdateCount();
            return result;
        } catch(SQLException ex) {
            clientConnection.exceptionOccurred(ex);
            throw ex;
        }
    }

    /**
     * Retrieves the first warning reported by calls on this
     * <code>Statement</code> object.
     * Subsequent <code>Statement</code> object warnings will be chained to this
     * <code>SQLWarning</code> object.
     *
     * <P>The warning chain is automatically cleared each time
     * a statement is (re)executed.
     *
     * @return the first <code>SQLWarning</code> object or
     * null if there are no warnings
     * @throws SQLException thrown if delegated method throws
     */
    @Override
    public SQLWarning getWarnings() throws SQLException {
        try {
            // The warning chain is returned as the delegate gives it. Only result sets are wrapped
            // by this class.
            SQLWarning result = getDelegateHandle().getWarnings();
            return result;
        } catch(SQLException ex) {
            clientConnection.exceptionOccurred(ex);
            throw ex;
        }
    }

    /**
     * Retrieves whether this <code>Statement</code> object has been closed.
     *
     * @return true if this <code>Statement</code> object is closed; false if it is still open
     * @throws SQLException thrown if delegated method throws
     */
    @Override
    public boolean isClosed() throws SQLException {
        try {
            // The answer comes from the delegate. The wrapper has no closed flag of its own.
            boolean result = getDelegateHandle().isClosed();
            return result;
        } catch(SQLException ex) {
            clientConnection.exceptionOccurred(ex);
            throw ex;
        }
    }

    /**
     * Returns a value indicating whether this <code>Statement</code> is poolable or not
     *
     * @return           <code>true</code> if this <code>Statement</code>
     *                   is poolable; <code>false</code> otherwise
     * @throws SQLException thrown if delegated method throws
     */
    @Override
    public boolean isPoolable() throws SQLException {
        try {
            boolean result = getDelegateHandle().isPoolable();
            return result;
        } catch(SQLException ex) {
            clientConnection.exceptionOccurred(ex);
            throw ex;
        }
    }

    /**
     * Sets the SQL cursor name to the given <code>String</code>, which
     * will be used by subsequent <code>Statement</code> object
     * <code>execute</code> methods. This name can then be
     * used in SQL positioned update or delete statements to identify the
     * current row in the <code>ResultSet</code> object generated by this
     * statement.  If the database does not support positioned update/delete,
     * this method is a noop.  To insure that a cursor has the proper isolation
     * level to support updates, the cursor's <code>SELECT</code> statement
     * should have the form <code>SELECT FOR UPDATE</code>.  If
     * <code>FOR UPDATE</code> is not present, positioned updates may fail.
     *
     * <P><B>Note:</B> By definition, the execution of positioned updates and
     * deletes must be done by a different <code>Statement</code> object than
     * the one that generated the <code>ResultSet</code> object being used for
     * positioning. Also, cursor names must be unique within a connection.
     *
     * @param name the new cursor name, which must be unique within
     * a connection
     * @throws SQLException thrown if delegated method throws
     */
    @Override
    public void setCursorName(String name) throws SQLException {
        try {
            getDelegateHandle().setCursorName(name);
        } catch(SQLException ex) {
            clientConnection.exceptionOccurred(ex);
            throw ex;
        }
    }

    /**
     * Sets escape processing on or off.
     * If escape scanning is on (the default), the driver will do
     * escape substitution before sending the SQL statement to the database.
     *
     * <P><B>Note:</B> Since prepared statements have usually been parsed prior
     * to making this call, disabling escape processing for <code>PreparedStatements</code> objects will
     * have no effect.
     *
     * @param enable <code>true</code> to enable escape processing;
     *                   <code>false</code> to disable it
     * @throws SQLException thrown if delegated method throws
     */
    @Override
    public void setEscapeProcessing(boolean enable) throws SQLException {
        try {
            getDelegateHandle().setEscapeProcessing(enable);
        } catch(SQLException ex) {
            clientConnection.exceptionOccurred(ex);
            throw ex;
        }
    }

    /**
     * Gives the driver a hint as to the direction in which
     * rows will be processed in <code>ResultSet</code>
     * objects created using this <code>Statement</code> object.  The
     * default value is <code>ResultSet.FETCH_FORWARD</code>.
     * <P>
     * Note that this method sets the default fetch direction for
     * result sets generated by this <code>Statement</code> object.
     * Each result set has its own methods for getting and setting
     * its own fetch direction.
     * @param direction the initial direction for processing rows
     * @throws SQLException thrown if delegated method throws
     */
    @Override
    public void setFetchDirection(int direction) throws SQLException {
        try {
            getDelegateHandle().setFetchDirection(direction);
        } catch(SQLException ex) {
            clientConnection.exceptionOccurred(ex);
            throw ex;
        }
    }

    /**
     * Gives the JDBC driver a hint as to the number of rows that should
     * be fetched from the database when more rows are needed for
     * <code>ResultSet</code> objects generated by this <code>Statement</code>.
     * If the value specified is zero, then the hint is ignored.
     * The default value is zero.
     *
     * @param rows the number of rows to fetch
     * @throws SQLException thrown if delegated method throws
     */
    @Override
    public void setFetchSize(int rows) throws SQLException {
        try {
            getDelegateHandle().setFetchSize(rows);
        } catch(SQLException ex) {
            clientConnection.exceptionOccurred(ex);
            throw ex;
        }
    }

    /**
     * Sets the limit for the maximum number of bytes that can be
     * returned for character and binary column values in a <code>ResultSet</code>
     * object produced by this <code>Statement</code> object.
     *
     * This limit applies only to <code>BINARY</code>, <code>VARBINARY</code>,
     * <code>LONGVARBINARY</code>, <code>CHAR</code>, <code>VARCHAR</code>,
     * and <code>LONGVARCHAR</code> fields.  If the limit is exceeded, the
     * excess data is silently discarded.
     *
     * @param max the new max column size limit; zero means unlimited
     * @throws SQLException thrown if delegated method throws
     */
    @Override
    public void setMaxFieldSize(int max) throws SQLException {
        try {
            getDelegateHandle().setMaxFieldSize(max);
        } catch(SQLException ex) {
            clientConnection.exceptionOccurred(ex);
            throw ex;
        }
    }

    /**
     * Sets the limit for the maximum number of rows that any
     * <code>ResultSet</code> object  generated by this <code>Statement</code>
     * object can contain to the given number.
     * If the limit is exceeded, the excess rows are silently dropped.
     *
     * @param max the new max rows limit; zero means unlimited
     * @throws SQLException thrown if delegated method throws
     */
    @Override
    public void setMaxRows(int max) throws SQLException {
        try {
            getDelegateHandle().setMaxRows(max);
        } catch(SQLException ex) {
            clientConnection.exceptionOccurred(ex);
            throw ex;
        }
    }

    /**
     * Requests that a <code>Statement</code> be pooled or not pooled.  The value
     * specified is a hint to the statement pool implementation indicating
     * whether the applicaiton wants the statement to be pooled.  It is up to
     * the statement pool manager as to whether the hint is used.
     * <p>
     * The poolable value of a statement is applicable to both internal
     * statement caches implemented by the driver and external statement caches
     * implemented by application servers and other applications.
     * <p>
     * By default, a <code>Statement</code> is not poolable when created, and
     * a <code>PreparedStatement</code> and <code>CallableStatement</code>
     * are poolable when created.
     * <p>
     *
     * @param poolable         requests that the statement be pooled if true and
     *                         that the statement not be pooled if false
     *
     * @throws SQLException thrown if delegated method throws
     */
    @Override
    public void setPoolable(boolean poolable) throws SQLException {
        try {
            getDelegateHandle().setPoolable(poolable);
        } catch(SQLException ex) {
            clientConnection.exceptionOccurred(ex);
            throw ex;
        }
    }

    /**
     * Sets the number of seconds the driver will wait for a <code>Statement</code>
     * object to execute to the given number of seconds.
     * If the limit is exceeded, an
     * <code>SQLException</code> is thrown.
     *
     * @param seconds the new query timeout limit in seconds; zero means
     * there is no limit
     * @throws SQLException thrown if delegated method throws
     */
    @Override
    public void setQueryTimeout(int seconds) throws SQLException {
        try {
            getDelegateHandle().setQueryTimeout(seconds);
        } catch(SQLException ex) {
            clientConnection.exceptionOccurred(ex);
            throw ex;
        }
    }

    /**
     * Returns the result of calling isWrapperFor on the inner delegate statement.
     *
     * @param iface a Class defining an interface.
     * @return true if the inner statement implements the interface or directly or indirectly wraps an object that does.
     * @throws SQLException thrown if delegated method throws
     */
    @Override
    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        try {
            // Only the delegate is asked and this wrapper's own type is not considered. A query
            // for the wrapper class answers false unless the delegate itself says true.
            boolean result = getDelegateHandle().isWrapperFor(iface);
            return result;
        } catch(SQLException ex) {
            clientConnection.exceptionOccurred(ex);
            throw ex;
        }
    }

    /**
     * Returns the result of calling unwrap on the inner delegate statement.
     *
     * @param iface A Class defining an interface that the result must implement.
     * @return an object that implements the interface. May be a proxy for the actual implementing object.
     * @throws SQLException If no object found that implements the interface
     */
    @Override
    public Object unwrap(Class iface) throws SQLException {
        try {
            // The result is whatever the delegate unwraps to and is never this wrapper. With the
            // raw Class parameter, callers get Object and must cast it themselves.
            Object result = getDelegateHandle().unwrap(iface);
            return result;
        } catch(SQLException ex) {
            clientConnection.exceptionOccurred(ex);
            throw ex;
        }
    }

    public void closeOnCompletion() throws SQLException {
        try {
            getDelegateHandle().closeOnCompletion();
        } catch (SQLException sqlEx) {
            clientConnection.exceptionOccurred(sqlEx);
            throw sqlEx;
        }
    }

    public boolean isCloseOnCompletion() throws SQLException {
        try {
            return getDelegateHandle().isCloseOnCompletion();
        } catch (SQLException sqlEx) {
            clientConnection.exceptionOccurred(sqlEx);
            throw sqlEx;
        }
    }
}
