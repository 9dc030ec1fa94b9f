/*
 * Answers per-parameter metadata queries by finding a translator in an array indexed from 1 and
 * passing the question to it.
 */
package com.garterel.sap.hana.com.sap.db.jdbc;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.translators.DBTechTranslator;

import java.sql.SQLException;

public class ParameterInfo extends WrapperDummy
{
	DBTechTranslator[] paramInfo;
	
    public ParameterInfo(DBTechTranslator[] infos)
    {
    	paramInfo = infos;
    }
    
	/**
	 * Parameter 1 maps to paramInfo[0]; index 0, or any index above the count, causes an
	 * out-of-bounds access that is turned into an invalid column index SQLException.
	 */
	public DBTechTranslator findParamInfo(int paramIndex) throws SQLException{
		try{
			return paramInfo[paramIndex-1];
		}catch( ArrayIndexOutOfBoundsException exc){
			throw SQLExceptionSapDB.generateSQLException("error.invalidcolumnindex", Integer.toString( paramIndex));
		}
	}

	public String getParameterClassName( int index) throws SQLException
    {
    	return findParamInfo( index).getColumnClassName();
    }

    public int getParameterType( int index) throws SQLException
    {
    	return findParamInfo( index).getColumnType();
    }
    
    public String getParameterTypeName(int index) throws SQLException
    {
		return findParamInfo( index).getColumnTypeName();
    }

    public int isNullable(int index) throws SQLException
    {
		return findParamInfo( index).isNullable();
	}
    
    public int getPrecision( int index) throws SQLException
    {
    	return findParamInfo( index).getPrecision();
    }
    
    public int getScale( int index) throws SQLException
    {
    	return findParamInfo( index).getScale();
    }
    
    /**
     * Returns true for any index, without checking it against the parameter count.
     */
    public boolean isSigned( int index) throws SQLException
    {
		return true;
    }
    
    
    /**
     * Number of entries in the translator array given to the constructor.
     */
    public int getParameterCount() throws SQLException
    {
   		return paramInfo.length;
    }
    
}
