package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import java.sql.Struct;
import java.util.Map;

/**
 * Value of a structured procedure parameter or of one element of an ABAP table stream.
 */
public class Structure implements Struct {

	private Object[] attributes;
	private String sqlTypeName;

	public Structure(Object[] attributes, String sqlTypeName) {
		this.attributes = attributes;
		this.sqlTypeName = sqlTypeName;
	}

	public String getSQLTypeName() {
		return sqlTypeName;
	}

	public Object[] getAttributes() {
		return attributes;
	}

	/**
	 * The attributes are already Java objects, so the type map changes nothing.
	 */
	public Object[] getAttributes(Map<String, Class<?>> map) {
		return attributes;
	}
}
