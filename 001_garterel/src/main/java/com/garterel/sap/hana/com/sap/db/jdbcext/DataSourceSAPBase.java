package com.garterel.sap.hana.com.sap.db.jdbcext;

import com.garterel.sap.hana.com.sap.db.jdbc.Driver;
import com.garterel.sap.hana.com.sap.db.jdbc.WrapperDummy;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.naming.Reference;
import javax.naming.StringRefAddr;

public class DataSourceSAPBase extends WrapperDummy
{
	/**
	 * Returned by getLoginTimeout when no value is stored or the stored text is not an integer.
	 */
	public static final int DEFAULT_LOGINTIMEOUT = 30;
	public static final int DEFAULT_XATIMEOUT = 30;

	/**
	 * Keys in this object are handed to the driver unchanged, so the key names used by the setters
	 * are the ones the driver sees; setProperties replaces the whole object.
	 */
	protected Properties connectProperties = new Properties();
	protected PrintWriter logWriter;

	public DataSourceSAPBase()
	{
		super();
		// Defaults let a URL be built before any setter runs, giving localhost:30115.
		connectProperties.setProperty("serverName", "localhost");
		connectProperties.setProperty("port", "30115");
	}

	public String getUser()
	{
		return connectProperties.getProperty("user");
	}

	public void setLoginTimeout(int timeout)
	{
		connectProperties.setProperty("logintimeout", Integer.toString(timeout));
	}

	/**
	 * Example: after setLoginTimeout(10) the stored "10" returns 10; a value "abc" put in through
	 * setProperties returns 30 instead of failing.
	 */
	public int getLoginTimeout()
	{
		String s = connectProperties.getProperty("logintimeout");
		if (s == null)
			return DEFAULT_LOGINTIMEOUT;
		try
		{
			return Integer.parseInt(s);
		}
		catch (NumberFormatException numberFormatEx)
		{
			// do not report error
		}
		return DEFAULT_LOGINTIMEOUT;
	}

	public void setTimeout(int timeout)
	{
		connectProperties.setProperty("timeout", Integer.toString(timeout));
	}

	/**
	 * Missing or non-numeric timeout yields 0.
	 */
	public int getTimeout()
	{
		String s = connectProperties.getProperty("timeout");
		if (s == null)
			return 0;
		try
		{
			return Integer.parseInt(s);
		}
		catch (NumberFormatException numberFormatEx)
		{
			// do not report error
		}
		return 0;
	}

	public String getPassword()
	{
		return connectProperties.getProperty("password");
	}

	public String getDescription()
	{
		return connectProperties.getProperty("description");
	}

	public String getServerName()
	{
		return connectProperties.getProperty("serverName");
	}

	public String getServerNames()
	{
		return connectProperties.getProperty("hostlist");
	}

	/**
	 * Properties rejects null values with a NullPointerException, so setUser(null) and the other
	 * string setters cannot clear a setting.
	 */
	public void setUser(String user)
	{
		connectProperties.setProperty("user", user);
	}

	public void setPassword(String password)
	{
		connectProperties.setProperty("password", password);
	}

	public void setServerName(String serverName)
	{
		connectProperties.setProperty("serverName", serverName);
	}

	public void setServerNames(String serverNames)
	{
		connectProperties.setProperty("hostlist", serverNames);
	}

	public void setPortNumber(int port)
	{
		this.setPort(port);
	}

	public void setPort(int port)
	{
		connectProperties.setProperty("port", Integer.toString(port));
	}

	public int getPortNumber()
	{
		return this.getPort();
	}

	public int getPort()
	{
		try
		{
			// The default argument covers a missing key and the catch covers a non-numeric value,
			// so both cases give 30115.
			return Integer.parseInt(connectProperties
					.getProperty("port", "30115"));
		}
		catch (NumberFormatException nfex)
		{

		}
		return 30115;
	}

	public void setUrl(String url)
	{
		// Only the host part of the URL is kept, stored as the host list, which then takes
		// precedence over serverName and port when connecting.
		this.setServerNames(serverNamesFromUrl(url));
	}

	public String getURL()
	{
		StringBuffer sb = new StringBuffer("jdbc:sap://");

		String serverNames = this.getServerNames();
		if (serverNames != null)
			sb.append(serverNames);
		else
		{
			sb.append(this.getServerName()).append(":").append(this.getPort())
					.toString();
		}

		sb.append("/");

		return sb.toString();
	}

	private String serverNamesFromUrl(String url)
	{
		int urlLength = url.length();
		String delim = "";
		StringBuffer preferedHostList = new StringBuffer();
		int slashPos = "jdbc:sap:".length();
		// At least three characters must follow index 9: the two slashes plus one host character.
		if ((urlLength >= slashPos + 3)
				&& (url.substring(slashPos, slashPos + 2).equals("//")))
		{
			int closingSlashPos = url.indexOf('/', slashPos + 2);
			// the trailing slash is optional
			if (closingSlashPos == -1)
				closingSlashPos = urlLength;
			String host = url.substring(slashPos + 2, closingSlashPos);

			if ((host != null) && (host.length() > 0))
			{
				StringTokenizer st = new StringTokenizer(host, ";");
				int pos;

				while (st.hasMoreTokens())
				{
					String singleHost = st.nextToken();
					pos = singleHost.indexOf(':');

					String hostname;
					String port;
					if (pos == -1)
					{
						// An entry with no colon gets port 30015.
						port = "30015";
						hostname = singleHost;
					}
					else
					{
						hostname = singleHost.substring(0, pos);
						port = singleHost.substring(pos + 1);
					}

					preferedHostList.append(delim);
					preferedHostList.append(hostname);
					preferedHostList.append(":");
					preferedHostList.append(port);

					// The separator is set only after the first entry, so ";" appears between
					// entries and never leads.
					delim = ";";
				}
			}
		}
		return preferedHostList.toString();
	}

	public PrintWriter getLogWriter()
	{
		return logWriter;
	}

	public void setLogWriter(PrintWriter logWriter)
	{
		this.logWriter = logWriter;
	}

	public void setTransport(String transport)
	{
		connectProperties.setProperty("transport", transport);
	}

	public String getTransport()
	{
		return connectProperties.getProperty("transport", "socket");
	}

	public void setReconnect(String reconnect)
	{
		connectProperties.setProperty("reconnect", reconnect);
	}

	public String getReconnect()
	{
		return connectProperties.getProperty("reconnect");
	}

	public void setTrace(String trace)
	{
		connectProperties.setProperty("trace", trace);
	}

	public String getTrace()
	{
		return connectProperties.getProperty("trace");
	}

	public void setTraceSize(String tracesize)
	{
		connectProperties.setProperty("tracesize", tracesize);
	}

	public String getTraceSize()
	{
		return connectProperties.getProperty("tracesize");
	}

	public void setXATrace(String xatrace)
	{
		connectProperties.setProperty("xatrace", xatrace);
	}

	public String getXATrace()
	{
		return connectProperties.getProperty("xatrace");
	}

	public void setSchema(String schema)
	{
		connectProperties.setProperty("currentschema", schema);
	}

	public String getSchema()
	{
		return connectProperties.getProperty("currentschema");
	}

	public void setXATimeout(int xatimeout)
	{
		connectProperties
				.setProperty("xatimeout", Integer.toString(xatimeout));
	}

	public int getXATimeout()
	{
		String s = connectProperties.getProperty("xatimeout");
		if (s == null)
			return DEFAULT_XATIMEOUT;
		try
		{
			return Integer.parseInt(s);
		}
		catch (NumberFormatException numberFormatEx)
		{
			// do not report error
		}
		return DEFAULT_XATIMEOUT;
	}

	public void setProperties(Properties p)
	{
		// Cloning keeps later changes to the caller's object out of this data source; the
		// constructor defaults are discarded, so a missing serverName makes getServerName return
		// null.
		connectProperties = (Properties) p.clone();
	}

	public Connection openPhysicalConnection() throws SQLException
	{
		// Works on a clone so the driver gets a snapshot and nothing it changes leaks back into
		// the stored settings.
		Properties p = (Properties) connectProperties.clone();

		String servernames = p.getProperty("hostlist");

		String url = "jdbc:sap://";
		if (servernames != null)
			url = url + servernames + "/";
		else
		{
			String serverName = p.getProperty("serverName", "localhost");
			url = url + serverName + ":" + this.getPort() + "/";
		}

		return Driver.singleton().connect(url, p);
	}

	public Connection openPhysicalConnection(String username, String password)
			throws SQLException
	{

		// Username and password are set on the clone only, overriding the stored ones for this one
		// connection.
		Properties p = (Properties) connectProperties.clone();
		p.setProperty("user", username);
		p.setProperty("password", password);

		String servernames = p.getProperty("hostlist");

		String url = "jdbc:sap://";
		if (servernames != null)
			url = url + servernames + "/";
		else
		{
			String serverName = p.getProperty("serverName", "localhost");
			url = url + serverName + ":" + this.getPort() + "/";
		}

		return Driver.singleton().connect(url, p);
	}

	/**
	 * Uses p as given, without cloning; host list or serverName come from p, but the port comes
	 * from this data source's own settings through getPort.
	 */
	public Connection openPhysicalConnection(Properties p) throws SQLException
	{
		String servernames = p.getProperty("hostlist");

		String url = "jdbc:sap://";
		if (servernames != null)
			url = url + servernames + "/";
		else
		{
			String serverName = p.getProperty("serverName", "localhost");
			url = url + serverName + ":" + this.getPort() + "/";
		}

		return Driver.singleton().connect(url, p);
	}

	/**
	 * Only non-null settings are added, except login timeout, port and xatimeout, which are always
	 * written using their defaults when unset. Timeout is added only when explicitly stored, so an
	 * unset timeout stays unset after rebuilding.
	 */
	protected Reference createReference(String classname)
	{
		Reference result = new Reference(
				classname,
				"com.garterel.sap.hana.com.sap.db.jdbcext.DataSourceSapDBFactory", null);

		if (this.getUser() != null)
		{
			result.add(new StringRefAddr("user", this.getUser()));
		}
		result.add(new StringRefAddr("logintimeout", Integer
				.toString(this.getLoginTimeout())));
		if (connectProperties.getProperty("timeout") != null)
			result.add(new StringRefAddr("timeout", Integer
					.toString(this.getTimeout())));
		if (this.getPassword() != null)
		{
			result.add(new StringRefAddr("password", this.getPassword()));
		}
		if (this.getDescription() != null)
		{
			result.add(new StringRefAddr("description", this.getDescription()));
		}
		if (this.getServerName() != null)
		{
			result.add(new StringRefAddr("serverName", this.getServerName()));
		}
		if (this.getServerNames() != null)
		{
			result.add(new StringRefAddr("hostlist", this.getServerNames()));
		}
		result.add(new StringRefAddr("port", Integer.toString(this.getPort())));
		// getTransport defaults to "socket" and so is never null here; the transport entry is
		// always written.
		if (this.getTransport() != null)
		{
			result.add(new StringRefAddr("transport", this.getTransport()));
		}
		if (this.getReconnect() != null)
		{
			result.add(new StringRefAddr("reconnect", this.getReconnect()));
		}
		if (this.getTrace() != null)
		{
			result.add(new StringRefAddr("trace", this.getTrace()));
		}
		if (this.getTraceSize() != null)
		{
			result.add(new StringRefAddr("tracesize", this.getTraceSize()));
		}
		if (this.getXATrace() != null)
		{
			result.add(new StringRefAddr("xatrace", this.getXATrace()));
		}
		result.add(new StringRefAddr("xatimeout", Integer
				.toString(this.getXATimeout())));
		return result;
	}
}
