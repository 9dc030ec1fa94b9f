/*
 * Exposes ParameterInfo's parameter descriptions through the JDBC ParameterMetaData interface, and
 * adds a parameter mode lookup and a static factory.
 */
package com.garterel.sap.hana.com.sap.db.jdbc;

import com.garterel.sap.hana.com.sap.db.jdbc.translators.DBTechTranslator;

import java.sql.ParameterMetaData;
import java.sql.SQLException;

public class ParameterMetaDataSapDB extends ParameterInfo implements ParameterMetaData
{
	public ParameterMetaDataSapDB(DBTechTranslator[] paramInfos) {
		super(paramInfos);
	}

    /**
     * Uses the same 1-based lookup, so a bad index raises the same SQLException.
     */
    public int getParameterMode( int index) throws SQLException
    {
    	return findParamInfo(index).getParameterMode();
    }
    
    public static ParameterMetaData createParameterMetaDataSapDB(DBTechTranslator[] paramInfos){
    	return new ParameterMetaDataSapDB(paramInfos);
    }
}
