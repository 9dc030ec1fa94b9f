/*
 * Rebuilds a data source from a JNDI Reference. The reference's class name selects
 * ConnectionPoolDataSourceSAP or DataSourceSAP, and its StringRefAddr entries become the new
 * object's Properties. Keys in forbiddenproperties are dropped, and the isolation shorthand is
 * turned into the TRANSACTION_ constant name. Any other input gives null.
 */
package com.garterel.sap.hana.com.sap.db.jdbcext;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.Reference;
import javax.naming.StringRefAddr;
import javax.naming.spi.ObjectFactory;

public class DataSourceSAPFactory implements ObjectFactory
{
	/**
	 * @see javax.naming.spi.ObjectFactory#getObjectInstance(Object, Name,
	 *      Context, Hashtable)
	 */

	public Object getObjectInstance(Object obj, Name name, Context nameCtx,
			Hashtable environment)
	{
		// Returning null for anything else follows the ObjectFactory contract, letting the naming
		// service try another factory.
		if (obj instanceof Reference)
		{

			Reference ref = (Reference) obj;

			if ("com.garterel.sap.hana.com.sap.db.jdbcext.ConnectionPoolDataSourceSAP".equals(ref
					.getClassName()))
			{
				Properties p = propertiesFromRef(ref);
				ConnectionPoolDataSourceSAP result = new ConnectionPoolDataSourceSAP();
				result.setProperties(p);
				return result;
			}
			else if ("com.garterel.sap.hana.com.sap.db.jdbcext.DataSourceSAP".equals(ref
					.getClassName()))
			{
				Properties p = propertiesFromRef(ref);
				DataSourceSAP result = new DataSourceSAP();
				result.setProperties(p);
				return result;
			}
		}
		return null;
	}

	private Properties propertiesFromRef(Reference ref)
	{
		Enumeration refaddrs = ref.getAll();
		Properties result = new Properties();
		while (refaddrs.hasMoreElements())
		{
			Object o = refaddrs.nextElement();
			try
			{
				StringRefAddr stringref = (StringRefAddr) o;

				// Listed keys, currently only autocommit, never reach the rebuilt data source.
				if (forbiddenproperties.contains(stringref.getType()))
					continue;

				if (!stringref.getType().equals("isolation"))
				{
					String stringreftype = stringref.getType();
					String content = (String) stringref.getContent();
					// An entry with null content is skipped, leaving that setting at the data
					// source's default.
					if (content != null) // XXX report failure
						result.setProperty(stringreftype, content);
				}
				else
				{
					String j2eeisolation = (String) stringref
							.getContent();
					// A missing value or "none" leaves isolation unset.
					if (j2eeisolation == null || j2eeisolation.equals("none"))
						continue;

					// Example: "rc" becomes "TRANSACTION_READ_COMMITTED"; values other than the
					// four shorthands are stored unchanged.
					if (j2eeisolation.equals("ruc"))
						j2eeisolation = "TRANSACTION_READ_UNCOMMITTED";
					else if (j2eeisolation.equals("rc"))
						j2eeisolation = "TRANSACTION_READ_COMMITTED";
					else if (j2eeisolation.equals("rr"))
						j2eeisolation = "TRANSACTION_REPEATABLE_READ";
					else if (j2eeisolation.equals("s"))
						j2eeisolation = "TRANSACTION_SERIALIZABLE";

					result.setProperty("isolation", j2eeisolation);
				}
			}
			catch (ClassCastException ccx)
			{
				// XXX report failure
			}
		}
		return result;
	}

	/**
	 * Filled once by the static block and shared by all factory instances.
	 */
	static HashSet forbiddenproperties = new HashSet();
	static
	{
		forbiddenproperties.add("autocommit");
	}
}
