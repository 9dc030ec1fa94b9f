package com.garterel.sap.hana.com.sap.db.jdbc;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

/**
 * Answers metadata calls through server-side JDBC_GET_* procedures. Nearly every method falls back
 * to the superclass implementation when the procedure call throws SQLException. If that fallback
 * throws as well, the first SQLException is rethrown and the second is dropped.
 */
public class DatabaseMetaDataNGDB_StoredQueries extends com.garterel.sap.hana.com.sap.db.jdbc.DatabaseMetaDataNGDB {
	
	public static final String defaultCatalogName = "";
	
	/**
	 * Filled lazily by initTableTypes on the first getTables call with types null, then reused for
	 * the life of this object.
	 */
	private String[] m_tableTypes = null; // table types to be used in getTables, if parameter "types" is not specified
	
	public DatabaseMetaDataNGDB_StoredQueries(ConnectionSapDB in_conn) throws SQLException {
		super(in_conn);
	}
	
	/**
	 * Fills m_tableTypes from column 1 of getTableTypes, in row order. An empty result gives a
	 * zero-length array, so getTables then binds null to every type parameter.
	 */
	private void initTableTypes() throws SQLException {
		ArrayList types = new ArrayList();
		ResultSet rs = getTableTypes();
		
		while (rs.next()) {
			types.add(rs.getString(1));  // process strongly assumes that getTableTypes has as first column the name of the table type 
		}
		rs.close();
		
		// toArray with an array of exactly the right size fills and returns that array. This gives
		// it the String[] runtime type the cast needs.
		m_tableTypes = new String[types.size()];
		m_tableTypes = (String[]) types.toArray(m_tableTypes);
	}

	private static void closeQuietly(PreparedStatement stmt) {
		if (stmt == null)
			return;
		try {
			stmt.close();
		} catch (SQLException ignored) {
			// the original failure is the one reported
		}
	}

	/**
	 * Binds the catalog and two patterns to positions 1 to 3. Positions 4 to paramCnt hold table
	 * type names, and any position without a name is bound as a VARCHAR null.
	 */
	public ResultSet getTables(String catalog,
							   String schemaPattern,
							   String tableNamePattern,
							   String[] types) throws SQLException {
		
	  	// make sure connection is open
		conn_.assertOpen();
		
		CallableStatement cstmt_ = null;
		try {
			// procedure call of JDBC_GET_TABLES
			cstmt_ = newCallableStatementInstance(conn_, " JDBC_GET_TABLES", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
			int i;
			cstmt_.setString(1, catalog);
			cstmt_.setString (2, replaceForSystemQuery(schemaPattern));				
			cstmt_.setString (3, replaceForSystemQuery(tableNamePattern));

			// The procedure's declared parameter count decides how many type slots exist, so every
			// slot from 4 up to paramCnt has to be bound before execute.
			int paramCnt = (cstmt_.getParameterMetaData()).getParameterCount();

			//----- prepare statement for execution of actual query
			// special case: no types specified
			if(types == null){
				i = 4;
				if (m_tableTypes == null) {
					initTableTypes();
				}
				// The cached server types are bound from position 4 on only when paramCnt leaves
				// a slot for each of them. Otherwise the fixed list below is used.
				if (paramCnt >= m_tableTypes.length + 3) {
					for (int j = 0; j < m_tableTypes.length; j++) {
						cstmt_.setString(j+i, m_tableTypes[j]);
					}
					i = i + m_tableTypes.length;
				}
				else { // fall back
					// Positions 4 to 9 are always bound, 10 and 11 only when paramCnt is at least
					// 11, and 12 to 15 only when it is at least 15. i ends one past the last bound
					// slot. For example, paramCnt 13 fills slots 4 to 11, leaves i = 12, and sets
					// 12 and 13 to null.
					cstmt_.setString (4, "VIEW");
					cstmt_.setString (5, "SYNONYM");
					cstmt_.setString (6, "TABLE");
					cstmt_.setString (7, "SYSTEM TABLE");
					cstmt_.setString (8, "GLOBAL TEMPORARY");
					cstmt_.setString (9, "SHARED TEMPORARY");
					i = 10;
					if (paramCnt>=11) {
						cstmt_.setString (10, "USER DEFINED");
						cstmt_.setString (11, "COLUMN VIEW");
						i = 12;
					}
					if (paramCnt>=15) {
						cstmt_.setString (12, "OLAP VIEW");
						cstmt_.setString (13, "JOIN VIEW");
						cstmt_.setString (14, "HIERARCHY VIEW");
						cstmt_.setString (15, "CALC VIEW");
						i = 16;
					}
				}
				
				// set remaining options to null
				for(; i <= paramCnt; i++)
					cstmt_.setNull(i, Types.VARCHAR);
			}else{
				// general case: table types specified
				for(i = 0; i < types.length; i++){
					// Uppercases the caller's array in place, so the caller sees the change and
					// the superclass fallback receives the uppercased values. Null entries stay
					// null and are bound as null.
					if(types[i] != null)
						types[i] = types[i].toUpperCase();  // so "table" or "TaBlE" are handled alike
					cstmt_.setString( i+4, types[i]);
				}
				// Starts one past the last type bound. Two types fill positions 4 and 5, so 6 to
				// paramCnt become null.
				for(int j = i+4; j <= paramCnt; j++)
					cstmt_.setNull(j, Types.VARCHAR);
			}
			cstmt_.execute();
			return cstmt_.getResultSet();
		} catch (SQLException e) {
			closeQuietly(cstmt_);
			try {
				return super.getTables(catalog, schemaPattern, tableNamePattern, types);
			} catch (Exception e2) {
				throw e;
			}
		}
	}

  public ResultSet getProcedures(String catalog, String schemaPattern, String procedureNamePattern) throws SQLException {
	
  	// make sure connection is open
  	conn_.assertOpen();
		
  	CallableStatement cstmt_ = null;
  	try {
  		// procedure call of JDBC_GET_PROCEDURES
  		cstmt_ = newCallableStatementInstance(conn_, " JDBC_GET_PROCEDURES", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
  		cstmt_.setString(1, catalog);
  		cstmt_.setString (2, replaceForSystemQuery(schemaPattern));				
  		cstmt_.setString (3, replaceForSystemQuery(procedureNamePattern));
  		cstmt_.execute();
  		return cstmt_.getResultSet();
  	} catch (SQLException e) {
  		closeQuietly(cstmt_);
  		try {
  			return super.getProcedures(catalog, schemaPattern, procedureNamePattern);
  		} catch (Exception e2) {
  			throw e;
  		}
  	}
  }  
	
	public ResultSet getFunctions(String catalog, String schemaPattern, String functionNamePattern) throws SQLException {
		
		// make sure connection is open
  	conn_.assertOpen();
		
  	CallableStatement cstmt_ = null;
  	try {
  		// procedure call of JDBC_GET_FUNCTIONS
  		cstmt_ = newCallableStatementInstance(conn_, " JDBC_GET_FUNCTIONS", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
  		cstmt_.setString(1, catalog);
  		cstmt_.setString (2, replaceForSystemQuery(schemaPattern));				
  		cstmt_.setString (3, replaceForSystemQuery(functionNamePattern));
  		cstmt_.execute();
  		return cstmt_.getResultSet();
  	} catch (SQLException e) {
  		closeQuietly(cstmt_);
  		try {
  			return super.getFunctions(catalog, schemaPattern, functionNamePattern);
  		} catch (Exception e2) {
  			throw e;
  		}
  	}
	}
	
	public ResultSet getFunctionColumns(String catalog, String schemaPattern, String functionNamePattern, String columnNamePattern) throws SQLException {
		
		// make sure connection is open
  	conn_.assertOpen();
		
  	CallableStatement cstmt_ = null;
  	try {
  		// procedure call of JDBC_GET_FUNCTION_COLUMNS
  		cstmt_ = newCallableStatementInstance(conn_, " JDBC_GET_FUNCTION_COLUMNS", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
  		cstmt_.setString(1, catalog); // do not replace
  		// Unlike getFunctions, the schema is passed unchanged here. Only the function and column
  		// patterns go through replaceForSystemQuery.
  		cstmt_.setString(2, schemaPattern);
  		cstmt_.setString (3, replaceForSystemQuery(functionNamePattern));
  		cstmt_.setString (4, replaceForSystemQuery(columnNamePattern));
  		cstmt_.execute();
  		return cstmt_.getResultSet();
  	} catch (SQLException e) {
  		closeQuietly(cstmt_);
  		try {
  			return super.getFunctionColumns(catalog, schemaPattern, functionNamePattern, columnNamePattern);
  		} catch (Exception e2) {
  			throw e;
  		}
  	}
	}

	public ResultSet getProcedureColumns(String catalog, String schemaPattern, String procedureNamePattern, String columnNamePattern) throws SQLException {
		
		// make sure connection is open
  	conn_.assertOpen();
		
  	CallableStatement cstmt_ = null;
  	try {
  		// procedure call of JDBC_GET_PROCEDURE_COLUMNS
  		cstmt_ = newCallableStatementInstance(conn_, " JDBC_GET_PROCEDURE_COLUMNS", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
  		cstmt_.setString(1, catalog); // do not replace
  		// The schema is passed unchanged, as in getFunctionColumns. Only the two name patterns are
  		// replaced.
  		cstmt_.setString(2, schemaPattern);
  		cstmt_.setString (3, replaceForSystemQuery(procedureNamePattern));
  		cstmt_.setString (4, replaceForSystemQuery(columnNamePattern));
  		cstmt_.execute();
  		return cstmt_.getResultSet();
  	} catch (SQLException e) {
  		closeQuietly(cstmt_);
  		try {
  			return super.getProcedureColumns(catalog, schemaPattern, procedureNamePattern, columnNamePattern);
  		} catch (Exception e2) {
  			throw e;
  		}
  	}
	}
	
	/**
	 * Also feeds initTableTypes, which reads only column 1 of whatever comes back, whether from
	 * the procedure or from the fallback.
	 */
	public ResultSet getTableTypes() throws SQLException {
		conn_.assertOpen();
		CallableStatement cstmt_ = null;
		try{
			// procedure call of JDBC_GET_TABLE_TYPES
			cstmt_ = newCallableStatementInstance(conn_, " JDBC_GET_TABLE_TYPES", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
			cstmt_.execute();
			return cstmt_.getResultSet();
		} catch (SQLException e) {
			closeQuietly(cstmt_);
			try {
				return super.getTableTypes();
			} catch (Exception e2) {
				throw e;
			}
		}
		
	}
	
	/**
	 *   Get a description of the access rights for a table's columns.
	 *   Only privileges matching the column name criteria are returned. They are
	 *   ordered by COLUMN_NAME and PRIVILEGE.
	 *   
	 *   <P>Each privilige description has the following columns:
	 * 		<OL> 
	 * 		<LI><B>TABLE_CAT</B> String => table catalog (may be null) 
	 * 		<LI><B>TABLE_SCHEM</B> String => table schema (may be null) 
	 * 		<LI><B>TABLE_NAME</B> String => table name 
	 * 		<LI><B>COLUMN_NAME</B> String => column name 
	 * 		<LI><B>GRANTOR</B> => grantor of access (may be null) 
	 * 		<LI><B>GRANTEE</B> String => grantee of access 
	 * 		<LI><B>PRIVILEGE</B> String => name of access (SELECT, INSERT, UPDATE, REFRENCES, ...) 
	 * 		<LI><B>IS_GRANTABLE</B> String => "YES" if grantee is permitted to grant to others; "NO" if not; null if unknown 
	 * 		</OL>
	 * 
	 * @param catalog  a catalog name; "" retrieves those without a catalog 
	 * @param schema  a schema name
	 * @param table  a table name 
	 * @param columnNamePattern  a column name pattern 
	 * @return ResultSet - each row is a column privilege description 
	 * @see #getSearchStringEscape 
 	 * @exception SQLException if database error occurs
	 */
	public ResultSet getColumnPrivileges(String catalog, String schema,  String table, String columnNamePattern) throws SQLException {
  	conn_.assertOpen();
  	CallableStatement cstmt_ = null;
  	try {
  		// procedure call of JDBC_GET_COLUMN_PRIVILEGES
  		cstmt_ = newCallableStatementInstance(conn_, " JDBC_GET_COLUMN_PRIVILEGES", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
  		cstmt_.setString(1, catalog);   // do not replace
  		cstmt_.setString(2, schema);    // do not replace
  		cstmt_.setString(3, table);     // do not replace
  		cstmt_.setString(4, replaceForSystemQuery(columnNamePattern));
  		cstmt_.execute();
  		return cstmt_.getResultSet();
  	} catch (SQLException e) {
  		closeQuietly(cstmt_);
  		try {
  			return super.getColumnPrivileges(catalog, schema, table, columnNamePattern);
  		} catch (Exception e2) {
  			throw e;
  		}
  	}
	}
	
	/**
	 * Get a description of the access rights for each table available in a catalog.
	 * 
	 * <P>Only privileges matching the schema and table name criteria are returned. They are
 	 * ordered by TABLE_SCHEM, TABLE_NAME, and PRIVILEGE.
 	 * 
 	 * <P>Each privilige description has the following columns:
 	 *		<OL> 
	 *	<LI><B>TABLE_CAT</B> String => table catalog (may be null) 
	 *	<LI><B>TABLE_SCHEM</B> String => table schema (may be null) 
	 *	<LI><B>TABLE_NAME</B> String => table name 
	 *	<LI><B>GRANTOR</B> => grantor of access (may be null) 
	 *	<LI><B>GRANTEE</B> String => grantee of access 
	 *	<LI><B>PRIVILEGE</B> String => name of access (SELECT, INSERT, UPDATE, REFRENCES, ...) 
	 *	<LI><B>IS_GRANTABLE</B> String => "YES" if grantee is permitted to grant to others; "NO" if not; null if unknown 
	 *	</OL>
 	 *
	 * @param catalog  a catalog name; "" retrieves those without a catalog 
	 * @param schemaPattern  a schema name pattern; "" retrieves those 
	 * @param tableNamePattern  a table name pattern
	 * @return ResultSet - each row is a table privilege description 
	 * @see #getSearchStringEscape 
	 * @exception SQLException if database error occurs
	 */
	public ResultSet getTablePrivileges( String catalog, String schemaPattern, String tableNamePattern) throws SQLException{
  	conn_.assertOpen();
  	
  	CallableStatement cstmt_ = null;
  	try {
  		// procedure call of JDBC_GET_TABLE_PRIVILEGES
  		cstmt_ = newCallableStatementInstance(conn_, " JDBC_GET_TABLE_PRIVILEGES", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
  		cstmt_.setString(1, catalog);    // do not replace
  		cstmt_.setString(2, replaceForSystemQuery(schemaPattern));
  		cstmt_.setString(3, replaceForSystemQuery(tableNamePattern));
  		cstmt_.execute();
  		return cstmt_.getResultSet();
  	} catch (SQLException e) {
  		closeQuietly(cstmt_);
  		try {
  			return super.getTablePrivileges(catalog, schemaPattern, tableNamePattern);
  		} catch (Exception e2) {
  			throw e;
  		}
  	}
	}
	
	/**
	 * Get a description of a table's optimal set of columns that uniquely identifies 
	 * a row. They are ordered by SCOPE. 
	 *
	 * <P>Each column description has the following columns:
 	 *		<OL> 
	 *	<LI><B>SCOPE</B> short => actual scope of result 
	 *	 <UL>
	 *	 <LI> bestRowTemporary - very temporary, while using row 
	 *	 <LI> bestRowTransaction - valid for remainder of current transaction 
	 *	 <LI> bestRowSession - valid for remainder of current session 
	 *	 </UL>
	 *	<LI><B>COLUMN_NAME</B> String => column name 
	 *	<LI><B>DATA_TYPE</B> short => SQL data type from java.sql.Types 
	 *	<LI><B>TYPE_NAME</B> String => Data source dependent type name 
	 *	<LI><B>COLUMN_SIZE</B> int => precision 
	 *	<LI><B>BUFFER_LENGTH</B> int => not used 
	 *	<LI><B>DECIMAL_DIGITS</B> short  => scale 
	 *	<LI><B>PSEUDO_COLUMN</B> short => is this a pseudo column 
	 *	like an Oracle ROWID
	 *	 <UL>
	 *	 <LI> bestRowUnknown - may or may not be pseudo column 
	 *	 <LI> bestRowNotPseudo - is NOT a pseudo column 
	 *	 <LI> bestRowPseudo - is a pseudo column 
	 *	 </UL>
	 *	</OL>
 	 *
 	 *
	 *	@param catalog a catalog name; "" retrieves those without a catalog 
	 *	@param schema a schema name; "" retrieves those without a schema 
	 *	@param table a table name 
	 *	@param scope the scope of interest; use same values as SCOPE 
	 *	@param nullable include columns that are nullable.
	 *	@return ResultSet each row is a column description 
 	 * @exception SQLException if database error occurs
	 */
  public ResultSet getBestRowIdentifier(
  		String catalog, 
			String schema, 
			String table, 
			int scope, 
			boolean nullable) throws SQLException {
  		conn_.assertOpen();

  		CallableStatement cstmt_ = null;
  		try {
  			// procedure call of JDBC_GET_BEST_ROW_IDENTIFIER
  			cstmt_ = newCallableStatementInstance(conn_, " JDBC_GET_BEST_ROW_IDENTIFIER", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
  			cstmt_.setString(1, catalog);  // do not replace
  			cstmt_.setString(2, schema);
  			cstmt_.setString(3, table);
  			// scope and nullable are not bound to the procedure. They reach only the superclass
  			// fallback.
  			cstmt_.execute();
  			return cstmt_.getResultSet();
  		} catch (SQLException e) {
  			closeQuietly(cstmt_);
  			try {
  				return super.getBestRowIdentifier(catalog, schema, table, scope, nullable);
  			} catch (Exception e2) {
  				throw e;
  			}
  		}}

	/**
	 * Get a description of a table's primary key columns.  They 
 	 * are ordered by COLUMN_NAME.
 	 * Each column description has the following columns:
 	 *		<OL> 
	 *	<LI><B>TABLE_CAT</B> String => table catalog (may be null) 
	 *	<LI><B>TABLE_SCHEM</B> String => table schema (may be null) 
	 *	<LI><B>TABLE_NAME</B> String => table name 
	 *	<LI><B>COLUMN_NAME</B> String => column name 
	 *	<LI><B>KEY_SEQ</B> short => sequence number within primary key
	 *	<LI><B>PK_NAME</B> String => primary key name (may be null)
	 *	</OL>
 	 *
 	 *
	 *	@param catalog  a catalog name; "" retrieves those without a catalog 
	 *	@param schema  a schema name pattern; "" retrieves those without a schema 
	 *	@param table a table name 
	 *	@return ResultSet each row is a primary key column description 
 	 * @exception SQLException if database error occurs
	 */
  public ResultSet getPrimaryKeys(
  		String catalog, 
  		String schema, 
  		String table) throws SQLException{
  	conn_.assertOpen();
  	
  	CallableStatement cstmt_ = null;
  	try {
  		// procedure call: JDBC_GET_PRIMARY_KEYS
  		cstmt_ = newCallableStatementInstance(conn_, " JDBC_GET_PRIMARY_KEYS", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
  		cstmt_.setString(1, catalog);   // do not replace
  		cstmt_.setString(2, schema);    // do not replace
  		cstmt_.setString(3, table);     // do not replace
  		cstmt_.execute();
  		return cstmt_.getResultSet();
  	} catch (SQLException e) {
  		closeQuietly(cstmt_);
  		try {
  			return super.getPrimaryKeys(catalog, schema, table);
  		} catch (Exception e2) {
  			throw e;
  		}
  	}
  }
  
	public ResultSet getIndexInfo(String catalog, 
			String schema, 
			String table, 
			boolean unique, 
			boolean approximate) throws SQLException {
		conn_.assertOpen();
		CallableStatement cstmt_ = null;
		try {
			// procedure call of JDBC_GET_INDEX_INFO
			cstmt_ = newCallableStatementInstance(conn_, " JDBC_GET_INDEX_INFO", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
			cstmt_.setString(1, catalog);  // do not replace
			cstmt_.setString(2, schema);
			cstmt_.setString(3, table);
			cstmt_.setBoolean(4, unique);
			cstmt_.setBoolean(5, approximate);
			cstmt_.execute();
			return cstmt_.getResultSet();
		} catch (SQLException e) {
			closeQuietly(cstmt_);
			try {
				return super.getIndexInfo(catalog, schema, table, unique, approximate);
			} catch (Exception e2) {
				throw e;
			}
		}
	}
  
	public ResultSet getTypeInfo() throws SQLException {
		
		// no assertOpen in this function
		CallableStatement cstmt_ = null;
		try{
			// procedure call of JDBC_GET_TYPE_INFO
			cstmt_ = newCallableStatementInstance(conn_, " JDBC_GET_TYPE_INFO", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
			cstmt_.execute();
			return cstmt_.getResultSet();
		} catch (SQLException e) {
			closeQuietly(cstmt_);
			try {
				return super.getTypeInfo();
			} catch (Exception e2) {
				throw e;
			}
		}
		
	}
  
	public ResultSet getVersionColumns(String catalog, String schema, String table) throws SQLException {
		
  	conn_.assertOpen();
		
  	CallableStatement cstmt_ = null;
  	try {
  		// procedure call of JDBC_GET_VERSION_COLUMNS
  		cstmt_ = newCallableStatementInstance(conn_, " JDBC_GET_VERSION_COLUMNS", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
  		// No arguments are bound here. catalog, schema and table reach only the superclass
  		// fallback.
  		cstmt_.execute();
  		return cstmt_.getResultSet();
  	} catch (SQLException e) {
  		closeQuietly(cstmt_);
  		try {
  			return super.getVersionColumns(catalog, schema, table);
  		} catch (Exception e2) {
  			throw e;
  		}
  	}
	}

	public ResultSet getUDTs(
			String catalog, 
			String schemaPattern, 
			String typeNamePattern, 
			int[] types) throws SQLException{

		conn_.assertOpen();
		CallableStatement cstmt_ = null;
		try {
			// procedure call of JDBC_GET_UDTS
			cstmt_ = newCallableStatementInstance(conn_, " JDBC_GET_UDTS", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
			// No arguments are bound here. All four arguments reach only the superclass fallback.
			cstmt_.execute();
			return cstmt_.getResultSet();
		} catch (SQLException e) {
			closeQuietly(cstmt_);
			try {
				return super.getUDTs(catalog, schemaPattern, typeNamePattern, types);
			} catch (Exception e2) {
				throw e;
			}
		}
	}

	public ResultSet getColumns(String catalog, 
			String schemaPattern, 
			String tableNamePattern, 
			String columnNamePattern) throws SQLException {
		
  	// make sure connection is open
  	conn_.assertOpen();
		
  	CallableStatement cstmt_ = null;
  	try {
  		// procedure call of JDBC_GET_COLUMNS
  		cstmt_ = newCallableStatementInstance(conn_, " JDBC_GET_COLUMNS", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
      cstmt_.setString(1, catalog);    // do not replace
      cstmt_.setString(2, replaceForSystemQuery(schemaPattern));
      cstmt_.setString(3, replaceForSystemQuery(tableNamePattern));
      cstmt_.setString(4, replaceForSystemQuery(columnNamePattern));
      cstmt_.execute();
      return cstmt_.getResultSet();
    } catch (SQLException e) {
      closeQuietly(cstmt_);
      try {
        return super.getColumns(catalog, schemaPattern, tableNamePattern, columnNamePattern);
      } catch (Exception e2) {
        throw e;
      }
    }
	}
	
	/**
	 * Not routed through a stored procedure. The only addition to the superclass call is the open
	 * check.
	 */
	public ResultSet getCatalogs() throws SQLException{
  	conn_.assertOpen();
  	return super.getCatalogs();
	}

	/**
	 * Tries three sources in turn: JDBC_GET_IMPORTED_KEYS_NEW, then JDBC_GET_IMPORTED_KEYS, then
	 * an empty result with fourteen foreign-key column labels. If all three fail, the first
	 * SQLException is rethrown.
	 */
	public ResultSet getImportedKeys(String catalog, String schema, String table) throws SQLException {
  	conn_.assertOpen();
  	CallableStatement cstmt_ = null;
  	try {
  		// procedure call of JDBC_GET_IMPORTED_KEYS_NEW
  		cstmt_ = newCallableStatementInstance(conn_, " JDBC_GET_IMPORTED_KEYS_NEW", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
  		cstmt_.setString(1, catalog);  // do not replace
  		cstmt_.setString(2, schema);
  		cstmt_.setString(3, table);
  		cstmt_.execute();
  		return cstmt_.getResultSet();
  	} catch (SQLException e) {
  		closeQuietly(cstmt_);
  		try {
  			// procedure call of JDBC_GET_IMPORTED_KEYS
  			cstmt_ = newCallableStatementInstance(conn_, " JDBC_GET_IMPORTED_KEYS", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
  			cstmt_.setString(1, catalog);  // do not replace
  			cstmt_.setString(2, schema);
  			cstmt_.setString(3, table);
  			// The older procedure may declare more than three parameters. Each one from position 4
  			// on is bound as a CHAR null.
  			int paramCnt = (cstmt_.getParameterMetaData()).getParameterCount();
  			for (int i = 4; i <= paramCnt; i++) {
  				cstmt_.setNull(i, Types.CHAR);
  			}
  			cstmt_.execute();
  			return cstmt_.getResultSet();
  		} catch (Exception e2) {
  			closeQuietly(cstmt_);
  			PreparedStatement pstmt_ = null;
  			try {
  				// empty result with the expected columns
  				StringBuffer query = new StringBuffer("SELECT "
  						+ "        NULL as PKTABLE_CAT, "
  						+ "        NULL as PKTABLE_SCHEM, "
  						+ "        NULL as PKTABLE_NAME, "
  						+ "        NULL as PKCOLUMN_NAME,"
  						+ "        NULL as FKTABLE_CAT, "
  						+ "        NULL as FKTABLE_SCHEM, "
  						+ "        NULL as FKTABLE_NAME, "
  						+ "        NULL as FKCOLUMN_NAME,"
  						+ "        NULL as KEY_SEQ, "
  						+ "        NULL as UPDATE_RULE, "
  						+ "        NULL as DELETE_RULE, "
  						+ "        NULL as FK_NAME, "
  						+ "        NULL as PK_NAME, "
  						+ "        NULL as DEFERRABILITY "
  						+ " \tFROM SYS.USERS WHERE 1 <> 1");
  				// WHERE 1 <> 1 never matches, so the statement yields no rows but still carries
  				// the column labels.
  				pstmt_ = newPreparedStatementInstance(conn_, query.toString(), ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
  				pstmt_.execute();
  				return pstmt_.getResultSet();
  			} catch (Exception e3) {
  				closeQuietly(pstmt_);
  				throw e;
  			}
  		}
  	}
	}

	/**
	 * Same three-step fallback as getImportedKeys, but with no assertOpen call first. Here schema
	 * and table go through replaceForSystemQuery in both procedure calls.
	 */
	public ResultSet getExportedKeys(String catalog, String schema, String table) throws SQLException {
  	CallableStatement cstmt_ = null;
  	try {
  		// procedure call of JDBC_GET_EXPORTED_KEYS_NEW
  		cstmt_ = newCallableStatementInstance(conn_, " JDBC_GET_EXPORTED_KEYS_NEW", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
  		cstmt_.setString(1, catalog);  // do not replace
  		cstmt_.setString(2, replaceForSystemQuery(schema));
  		cstmt_.setString(3, replaceForSystemQuery(table));
  		cstmt_.execute();
  		return cstmt_.getResultSet();
  	} catch (SQLException e) {
  		closeQuietly(cstmt_);
  		try {
  			// procedure call of JDBC_GET_EXPORTED_KEYS
  			cstmt_ = newCallableStatementInstance(conn_, " JDBC_GET_EXPORTED_KEYS", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
  			cstmt_.setString(1, catalog);  // do not replace
  			cstmt_.setString(2, replaceForSystemQuery(schema));
  			cstmt_.setString(3, replaceForSystemQuery(table));
  			int paramCnt = (cstmt_.getParameterMetaData()).getParameterCount();
  			for (int i = 4; i <= paramCnt; i++) {
  				cstmt_.setNull(i, Types.CHAR);
  			}
  			cstmt_.execute();
  			return cstmt_.getResultSet();
  		} catch (Exception e2) {
  			closeQuietly(cstmt_);
  			PreparedStatement pstmt_ = null;
  			try {
  				// empty result with the expected columns
  				StringBuffer query = new StringBuffer("SELECT "
  						+ "        NULL as PKTABLE_CAT   ,"
  						+ "        NULL as PKTABLE_SCHEM ,"
  						+ "        NULL as PKTABLE_NAME  ,"
  						+ "        NULL as PKCOLUMN_NAME ,"
  						+ "        NULL as FKTABLE_CAT   ,"
  						+ "        NULL as FKTABLE_SCHEM ,"
  						+ "        NULL as FKTABLE_NAME  ,"
  						+ "        NULL as FKCOLUMN_NAME ,"
  						+ "        NULL as KEY_SEQ       ,"
  						+ "        NULL as UPDATE_RULE   ,"
  						+ "        NULL as DELETE_RULE   ,"
  						+ "        NULL as FK_NAME ,"
  						+ "        NULL as PK_NAME ,"
  						+ "        NULL as DEFERRABILITY "
  						+ " \tFROM SYS.USERS WHERE 1 <> 1");
  				pstmt_ = newPreparedStatementInstance(conn_, query.toString(), ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
  				pstmt_.execute();
  				return pstmt_.getResultSet();
  			} catch (Exception e3) {
  				closeQuietly(pstmt_);
  				throw e;
  			}
  		}
  	}
	}

	

	/**
	 * Same three-step fallback, again with no assertOpen call. Both catalogs are passed unchanged,
	 * and the older procedure gets CHAR nulls from position 7 on.
	 */
	public ResultSet getCrossReference(String primaryCatalog, 
			String primarySchema, 
			String primaryTable, 
			String foreignCatalog, 
			String foreignSchema, 
			String foreignTable)	throws SQLException {
  	CallableStatement cstmt_ = null;
  	try {
  		// procedure call of JDBC_GET_CROSS_REFERENCE_NEW
  		cstmt_ = newCallableStatementInstance(conn_, " JDBC_GET_CROSS_REFERENCE_NEW", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
  		cstmt_.setString(1, primaryCatalog);  // do not replace
  		cstmt_.setString(2, primarySchema);
  		cstmt_.setString(3, primaryTable);
  		cstmt_.setString (4, foreignCatalog);  // do not replace
  		cstmt_.setString(5, foreignSchema);
  		cstmt_.setString(6, foreignTable);
  		cstmt_.execute();
  		return cstmt_.getResultSet();
  	} catch (SQLException e) {
  		closeQuietly(cstmt_);
  		try {
  			// procedure call of JDBC_GET_CROSS_REFERENCE
  			cstmt_ = newCallableStatementInstance(conn_, " JDBC_GET_CROSS_REFERENCE", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
  			cstmt_.setString(1, primaryCatalog);  // do not replace
  			cstmt_.setString(2, primarySchema);
  			cstmt_.setString(3, primaryTable);
  			cstmt_.setString (4, foreignCatalog);  // do not replace
  			cstmt_.setString(5, foreignSchema);
  			cstmt_.setString(6, foreignTable);
  			int paramCnt = (cstmt_.getParameterMetaData()).getParameterCount();
  			for (int i = 7; i <= paramCnt; i++) {
  				cstmt_.setNull(i, Types.CHAR);
  			}
  			cstmt_.execute();
  			return cstmt_.getResultSet();
  		} catch (Exception e2) {
  			closeQuietly(cstmt_);
  			PreparedStatement pstmt_ = null;
  			try {
  				// empty result with the expected columns
  				StringBuffer query = new StringBuffer("SELECT "
  						+ "        NULL as PKTABLE_CAT    ,"
  						+ "        NULL as PKTABLE_SCHEM  ,"
  						+ "        NULL as PKTABLE_NAME   ,"
  						+ "        NULL as PKCOLUMN_NAME  ,"
  						+ "        NULL as FKTABLE_CAT    ,"
  						+ "        NULL as FKTABLE_SCHEM  ,"
  						+ "        NULL as FKTABLE_NAME   ,"
  						+ "        NULL as FKCOLUMN_NAME  ,"
  						+ "        NULL as KEY_SEQ        ,"
  						+ "        NULL as UPDATE_RULE    ,"
  						+ "        NULL as DELETE_RULE    ,"
  						+ "        NULL as FK_NAME        ,"
  						+ "        NULL as PK_NAME        ,"
  						+ "        NULL as DEFERRABILITY  "
  						+ " \tFROM SYS.USERS WHERE 1 <> 1");
  				pstmt_ = newPreparedStatementInstance(conn_, query.toString(), ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
  				pstmt_.execute();
  				return pstmt_.getResultSet();
  			} catch (Exception e3) {
  				closeQuietly(pstmt_);
  				throw e;
  			}
  		}
  	}
	}
	
	/**
	 * Get the schema names available in this database.  The results
	 * are ordered by schema name.
	 *
	 * <P>The schema column is:
	 *		<OL> 
	 *	<LI><B>TABLE_SCHEM</B> String => schema name 
	 *	</OL>
	 *
	 * @return ResultSet each row has a single String column that is a
	 * schema name
	 * @throws SQLException if database error occurs
	 */
	public ResultSet getSchemas() throws SQLException {
  	conn_.assertOpen();
  	CallableStatement cstmt_ = null;
  	try {
  		// procedure call of JDBC_GET_SCHEMAS
  		cstmt_ = newCallableStatementInstance(conn_, " JDBC_GET_SCHEMAS", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
  		// A null catalog with the pattern "%" asks for every schema.
  		cstmt_.setNull (1, Types.VARCHAR);
  		cstmt_.setString (2, "%");
  		cstmt_.execute();
  		return cstmt_.getResultSet();
  	} catch (SQLException e) {
  		closeQuietly(cstmt_);
  		try {
  			return super.getSchemas();
  		} catch (Exception e2) {
  			throw e;
  		}
  	}
	}

	/**
	 * (JDBC 3.0) Retrieves the schema names available in this database.  The results
	 * are ordered by <code>TABLE_CATALOG</code> and
	 * <code>TABLE_SCHEM</code>.
	 *
	 * <P>The schema columns are:
	 *  <OL>
	 *	<LI><B>TABLE_SCHEM</B> String => schema name
	 *	<LI><B>TABLE_CATALOG</B> String => catalog name (may be <code>null</code>)
	 *  </OL>
	 *
	 *
	 * @param catalog a catalog name; must match the catalog name as it
	 *        is stored in the database;"" retrieves those without a catalog;
	 *        <code>null</code> means catalog name should not be used to narrow
	 *        the search
	 * @param schemaPattern a schema name; must match the schema name as it is
	 *        stored in the database; <code>null</code> means
	 *        schema name should not be used to narrow the search
	 * @return <code>ResultSet</code> - each row is a schema description
	 * @exception SQLException if a database access error occurs
	 */
	public ResultSet getSchemas(String catalog, String schemaPattern) throws SQLException {
  	// make sure connection is open
  	conn_.assertOpen();

  	// A null pattern becomes "%", which matches every schema name.
  	if (schemaPattern == null)
  		schemaPattern = "%";

  	// No fallback here: a failure to prepare or execute propagates directly to the caller.
  	CallableStatement cstmt_;
  	cstmt_ = newCallableStatementInstance(conn_, " JDBC_GET_SCHEMAS", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
  	try {
  		cstmt_.setString (1, catalog);
  		cstmt_.setString (2, schemaPattern);
  		cstmt_.execute();
  	} catch (SQLException e) {
  		closeQuietly(cstmt_);
  		throw e;
  	}
  	return cstmt_.getResultSet();
	}
}
