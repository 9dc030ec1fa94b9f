/*
 * Registers a JDBC driver for URLs that start with jdbc:sap: and turns each connect call into a
 * connection object. connect moves the URL's query pairs into the caller's Properties and picks a
 * trace control in openTrace. It then has openByURL split the host list and open a session through
 * Topology. It builds the inner connection from a registered factory, the finalize variant or the
 * plain class, and wraps it in a trace decorator unless tracing is disabled. Class loading runs a
 * static block that detects JDBC API levels, registers the shared instance and records host name,
 * process id and the shared tracer, which static state the rest reads. Static helpers convert
 * isolation, result-set-type and distribution strings, and main either edits stored trace settings
 * or runs a test query.
 */
package com.garterel.sap.hana.com.sap.db.jdbc;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.topology.Host;
import com.garterel.sap.hana.com.sap.db.jdbc.topology.Topology;
import com.garterel.sap.hana.com.sap.db.jdbc.trace.TraceControl;
import com.garterel.sap.hana.com.sap.db.rte.comm.JdbcCommFactory;
import com.garterel.sap.hana.com.sap.db.rte.comm.JdbcCommunication;
import com.garterel.sap.hana.com.sap.db.rte.comm.RTEException;
import com.garterel.sap.hana.com.sap.db.util.StringUtil;
import com.garterel.sap.hana.com.sap.db.util.TraceConfiguration;
import com.garterel.sap.hana.com.sap.db.util.TraceTool;
import com.garterel.sap.hana.com.sap.db.util.VersionInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.AccessControlException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Properties;

/**
 * Implements java.sql.Driver. A single shared instance is registered with DriverManager while the
 * class initializes, and all connection state lives in the objects connect returns.
 */
public class Driver implements java.sql.Driver {
    
    /**
     * Static initializers run in textual order, so this field is set before the static block below
     * calls loadDriver, which registers exactly this object; singleton() returns it too.
     */
    static Driver driver = new Driver();
  
    /**
     * Process-wide trace control, created as the last step of loadDriver. openTrace hands it to
     * every connection unless a connectiontrace property gives that connection its own control,
     * and switchTraceOn/Off act only on it.
     */
    public static TraceControl pptracer;

    /**
     * Returned as is by getCommunicationFactory; no method in this class assigns it.
     */
    static JdbcCommFactory commFactory;
    
    /**
     * True when java.sql.Clob can be loaded; fixed once in the static block by detectJDBC20.
     */
    public static boolean isJDBC20;
    
    /**
     * True when java.sql.SQLFeatureNotSupportedException can be loaded; fixed once in the static
     * block by detectJDBC40.
     */
    public static boolean isJDBC40;
    
    /**
     * Created in loadDriver; the version getters below read it and so depend on class
     * initialization having finished.
     */
    static VersionInfo jdbcDriverVersion;
    /**
     * acceptsURL tests for this prefix and buildURL prepends it; openByURL uses its length as the
     * offset where the host part of a URL begins.
     */
    static final String protocolName_C = "jdbc:sap:";
    
    /**
     * Name of the local computer.
     */
    public static String computername = null;

    /**
     * Fully qualified name of the local computer.
     */
    public static String fullcomputername = null;
      
    /**
     * Process id
     */
    public static int processid = 0;
    
    static final String driverName_C = "HDB";
    
    public static final String sapdbEncodingC = "ISO8859_1";

    public final static int JAVA_1_1 = 1001999;
    public final static int JAVA_1_2 = 1002999;
    public final static int JAVA_1_3 = 1003999;
    /**
     * Final, so it is assigned exactly once, in the static block, from getVMVersion.
     */
    public static final int currentVMVersion;
    
    /**
     * Keys looked up in the connection Properties. Query pairs from the URL are put into the same
     * Properties object, so a name given in the URL overrides the same name passed in info.
     */
    static final String userName_C = "user";
    static final String passwordName_C = "password";
    static final String urlName_C = "url";
    static final String sqlmodeName_C = "sqlmode";
    static final String cachelimitName_C = "cachelimit";
    static final String timeoutName_C = "timeout";
    static final String isolationName_C = "isolation";
    static final String autocommitName_C = "autocommit";
    static final String readOnly_C = "readonly";
    /**
     * Checked first by openTrace; when present it reconfigures and enables the shared tracer.
     */
    public static final String traceName_C = "trace";
    /**
     * Read only when neither the trace property nor the ngdbctrace system property is set, and it
     * gives the connection a fresh TraceControl instead of the shared one.
     */
    static final String connectiontraceName_C = "connectiontrace";
    /**
     * Passed as a raw string to the tracer's setMaxTraceSize in openTrace.
     */
    static final String traceSize_C = "tracesize";
    public static final String transportName_C = "transport";
    public static final String nativeAuthentication_C = "nativeAuthentication";
    static final String cacheName_C = "cache";
    static final String cacheSizeName_C = "cachesize";
    static final String currentSchemaName_C = "currentschema";
    static final String unicodeName_C = "unicode";
    static final String reconnect_C = "reconnect";
    static final String spaceoption_C = "spaceoption";
    static final String application_C = "application";
    static final String appversion_C = "appversion";
    public  static final String communicationtimeout_C = "communicationtimeout";
    static final String authentication_C = "authentication";
    public static final String encryption_C = "encrypt";
    public static final String keyStore_C = "keyStore";
    public static final String keyStoreType_C = "keyStoreType";
    public static final String keyStorePassword_C = "keyStorePassword";
    public static final String trustStore_C = "trustStore";
    public static final String trustStoreType_C = "trustStoreType";
    public static final String trustStorePassword_C = "trustStorePassword";
    static final String useDefaultValueForUpdatableRS_C = "useDefaultValueForUpdatableRS";
    static final String connecttype_C = "connecttype";
    static final String  dbproviderprogram_C = "program"; 
    static final String dbrootKeyC = "dbroot";
    static final String pickyC = "picky";
    /**
     * openByURL reads this with STATEMENT_ONLY as default and maps it with parseDistributionMode.
     */
    public static final String distribution_C = "distribution";
    /**
     * When true, connect returns the inner connection without the trace decorator.
     */
    public static final String disableTracing_C = "disableTracing";
    public static final String defaultResultSetType = "defaultresultsettype";
    /**
     * connect reads this with default true, choosing ConnectionSapDBFinalize over ConnectionSapDB.
     */
    public static final String closeHandlesOnFinalize = "closehandlesonfinalize";
    // name of the native authentication library
    public static final String nativeAuthentication_dllName_C = "jniauthentication";
    public static final String dataFormatSupport = "dataformatsupport";

    static final String dburlName_C = "dburl";
    static final String dbName_C = "dbname";
    static final String sqlmodeOracle_C = "oracle";
    static final String niconnect_C         = "niconnect";
    public static final String locale_C = "locale"; 
    /**
     * main stores the -n argument under this key and builds the test URL from it.
     */
    static final String dbHostName_C    = "host";
    
    /**
     * openByURL stores an ArrayList of Host objects here, so Properties.getProperty returns null
     * for this key because the value is not a String.
     */
    static final String dbHostList_C    = "hostlist";// stored as a list of hosts
    
    public static final boolean catchAllNotImplemented_C = true;
    
    /**
     * connect uses the registered factory only when this boolean property is true and a factory is
     * set.
     */
    public static final String ENABLE_CONNECTION_FACTORY = "enableConnectionFactory";
    
    /**
     * Set by setConnectionFactory and shared by every later connect; null means connect builds the
     * inner connection itself.
     */
    private static IConnectionSapDBFactory connectionFactory = null;
    
    /**
     * Spellings getBooleanProperty accepts as true, compared ignoring case; any other present
     * value counts as false.
     */
    private final static String trueStrings[] = { "true", "yes", "on" };
    
    static boolean isTraceOn = false;

    /**
     * Cache filled by setNativeAuthenticationClass or by the first successful
     * loadNativeAuthentication; once set, loadNativeAuthentication returns it without loading the
     * library again.
     */
    private static Class nativeAuthenticationClass = null;

    /**
     * The JDBC level flags are fixed before loadDriver registers the driver, and currentVMVersion,
     * being final, must be assigned here once.
     */
    static 
    {
        isJDBC20=detectJDBC20();
        isJDBC40=detectJDBC40();
        
        // register the driver to the JDBC driver manager and initialize trace
        loadDriver();
        
        // get the VM version number
        currentVMVersion = getVMVersion();
    }
    
    
    /** @return
     *          int, major*1000000+minor*1000 of the VM version,
     *          or a fallback constant if the version cannot be determined */
    static int getVMVersion()
    {
        /* getProperty() may not be permitted under a security manager */
        try {
          // Example: "1.8.0_281" gives startpos 0 and endpos 1, so major is 1; the next dot is at
          // index 3, so minor is 8 and the result is 1008000.
          String vers = System.getProperty("java.version");
          // Parsing starts at the first '1', so a string with no '1' at all, such as "9.0.4",
          // returns the JAVA_1_3 fallback.
          int startpos = vers.indexOf('1');
          if (startpos == -1) 
          {
            return JAVA_1_3;
          }
          int endpos = vers.indexOf('.', startpos);
          if (endpos == -1) 
          {
            return JAVA_1_3;
          }
          int major = Integer.parseInt(vers.substring(startpos, endpos));
          startpos = endpos+1;
          endpos = vers.indexOf('.', startpos);
          // A string with only one dot after the starting '1', for example "1.8", has no end for
          // the minor part and falls back here.
          if (endpos == -1)
          {
            return JAVA_1_3;
          }
          int minor = Integer.parseInt(vers.substring(startpos, endpos));
          return major*1000000+minor*1000;
        }
        catch (NumberFormatException numberFormatEx) 
        { 
        }
        catch (AccessControlException ex)
        {
            // When reading the property is not permitted, the result is JAVA_1_2, distinct from
            // the JAVA_1_3 used for strings that cannot be parsed.
            return JAVA_1_2;
        }
        return JAVA_1_3;
    }
    
    /** Does "url" specifies this driver ?    
    ****************************************/
    public boolean acceptsURL(String url) throws SQLException {
        // Only the prefix is checked; connect returns null for any other URL, which lets
        // DriverManager go on to other registered drivers.
        return url.startsWith(protocolName_C);
    }    

  /**
    * Returns a complete connect url for a given host
    * @param host
    * @return url
    */
  public static final String buildURL(String host) {
      return new StringBuffer().append(protocolName_C).append("//").append(host).toString();
  }
  
  /**
   * Builds a URL from the host and an optional name=value&name=value string appended after '?',
   * puts user and password into a new Properties, and delegates to the shared instance's connect.
   */
  public static final Connection connect(String user,
                                         String pwd,
                                         String host,
                                         String dbname,
                                         String properties) throws SQLException {

      String url = buildURL(host);
      if ((properties != null) && (properties.length() > 0))
          url = new StringBuffer().append(url).append("?").append(properties).toString();
      Properties info = new Properties();
      // Properties is a Hashtable, so a null user or password makes put throw NullPointerException
      // before any connect attempt.
      info.put(userName_C, user);
      info.put(passwordName_C, pwd);
      return singleton().connect(url, info);
  }
  
  /**
    * Establishes a connection to the database.
    * 
    * If the {@link #ENABLE_CONNECTION_FACTORY} property is set and a factory was 
    * registered with {@link #setConnectionFactory(IConnectionSapDBFactory)}, the 
    * inner connection is obtained from that factory. Unless the disableTracing 
    * property is set, the connection is wrapped in a trace decorator.
    *  
    *  @param url 
    *         A connection url. 
    *          
    *  @param info 
    *         Connection properties, e.g. "user" and "password"
    *  
    * @return connection 
    *         The connection, or null if this driver does not accept the url. 
    * @exception  SQLException
    *         thrown if the connection cannot be established
    */
  public Connection connect(String url, Properties info) throws SQLException {    
    JdbcCommunication session  = null;
    ConnectionSapDB innerCon   = null;
    Connection result          = null;
    
    // Returning null instead of throwing follows the java.sql.Driver contract for URLs this driver
    // does not handle.
    if (!acceptsURL(url)) {
      return null;
    }
        
    // Pairs after '?' are written into the caller's own info object, and the returned URL has the
    // query part cut off, so openByURL sees only the prefix and the host list.
    url = parseURLProperties(url, info);
    // The trace control is chosen before the session is opened so the connect attempt itself can
    // be traced, and the same control is passed on to the session and the connection.
    TraceControl mytrc = openTrace(info);
    mytrc.refreshTraceSettings();
    mytrc.tracer.print(new StringBuffer().append("new Connection '").append(url).append("'").toString(),info);
    try {
      // openByURL also adds dburl and hostlist to info. An RTEException from it is turned into an
      // SQLException that carries the RTE detail code, return code, cause, URL and message.
      session = openByURL(url, info, mytrc);
    } catch (RTEException rteExc) {
      if (mytrc.isTraceOn()) {
        mytrc.tracer.println(new StringBuffer().append("using ").append(session).toString());
        mytrc.tracer.println("=> FAILED");
      }
      throw SQLExceptionSapDB.generateDatabaseException(
                                               "error.connect.rteexception",
                                               "",
                                               rteExc.getDetailErrorCode(),
                                               0,
                                               rteExc.getRTEReturncode(),
                                               SQLExceptionSapDB.NO_UPDATE_COUNTS,
                                               rteExc.getCause(),
                                               url,
                                               rteExc.getMessage());
    }        

    // Without this property set to true, a factory registered through setConnectionFactory is
    // ignored.
    boolean isConnectionFactoryEnabled = getBooleanProperty(info, ENABLE_CONNECTION_FACTORY, false);
    
    if (isConnectionFactoryEnabled && connectionFactory != null) {
      innerCon = connectionFactory.getInstance(session, info, mytrc);
    } else {
      // With the default true, the Finalize variant is built; any value other than true, yes or on
      // selects the plain ConnectionSapDB.
      if (getBooleanProperty(info, closeHandlesOnFinalize, true) == true) {
        // Create new SAP DB Connection 
        innerCon = new ConnectionSapDBFinalize(session, info, mytrc);
      } else {
        // Create new SAP DB Connection 
        innerCon = new ConnectionSapDB(session, info, mytrc);
      }
      
    }
    // Decorate connection                        
    if ((getBooleanProperty(info, disableTracing_C, false)))
        result = innerCon;
    else       
        result=  com.garterel.sap.hana.com.sap.db.jdbc.trace.Connection.createNew(innerCon, this, mytrc);
    
    // With disableTracing the result is the bare inner connection, so the instanceof check skips
    // turning on connection traces; otherwise the new decorator starts tracing at once.
    if (mytrc.isTraceOn()) {
        // connection traces will be turned on directly
        if (result instanceof com.garterel.sap.hana.com.sap.db.jdbc.trace.Connection) {
            ((com.garterel.sap.hana.com.sap.db.jdbc.trace.Connection)result).traceOn();
        }

        // The server's system ID is read from the inner connection's engine features after it has
        // been constructed.
        mytrc.tracer.println(new StringBuffer().append("using ").append(session).append(" SID=").append(innerCon.m_engineFeatures.systemID).toString()); 
        mytrc.tracer.println(new StringBuffer().append("=> ").append(innerCon).toString());
    }    
    return result;
  }
  
  /**
   * Synchronized on the class so that concurrent connects don't interleave changes to the shared
   * tracer. The lookup order is the trace property, then the ngdbctrace system property, then
   * connectiontrace, and only the last gives a fresh TraceControl. With none of them set, the
   * shared control is returned as it is, on or off.
   */
  public final static synchronized TraceControl openTrace(Properties info) {
    TraceControl mytrcCtl = Driver.pptracer;
    String trace          = info.getProperty(traceName_C);
    String maxTraceSize;
    
  
    if (trace == null) {
        try {
            // A security manager may refuse the read; that case is treated as not set.
            trace             = System.getProperty("ngdbctrace");
        } catch (AccessControlException ignore) {
        }
    }
    if (trace == null) {
        trace   = info.getProperty(connectiontraceName_C);
        if (trace != null)
          mytrcCtl = new TraceControl();
    }
    maxTraceSize  = info.getProperty(traceSize_C);
    if (trace != null) {
      // Both setters report whether the change needs a reopen; if either does, trace is switched
      // off first so the following switchTraceOn starts from the off state.
      boolean forceReopen = mytrcCtl.tracer.setTraceFileName(trace);
      forceReopen |= mytrcCtl.tracer.setMaxTraceSize(maxTraceSize);
      if (forceReopen) {
            mytrcCtl.switchTraceOff();
      }
      mytrcCtl.switchTraceOn();
    }    
    return mytrcCtl;
  }
  
  /** Set an alternative factory for the inner connection instances.
    * 
    * The factory is only used if the property 
    * {@link #ENABLE_CONNECTION_FACTORY} is set.
    * 
    * <B>Example:</B>
    * <PRE>
    * static class MyConnectionFactory 
    *  			implements IConnectionSapDBFactory 
    * { 
    *  public ConnectionSapDB getInstance(JdbcCommunication session, Properties info, TraceControl myTrc) {
    *      
    *      ... 
    *  }
    * }
    *  
    * ... 
    * 
    * Driver.setConnectionFactory(new MyConnectionFactory());
    * Connection con = DriverManager.getConnection(url, info);     
    * </PRE>
    * 
    * @param connectionFactory Connection factory
    */
  public static void setConnectionFactory(IConnectionSapDBFactory connectionFactory) {
      // Static and unsynchronized: the factory applies to connect calls that read the field
      // afterwards, and passing null turns factory use off.
      Driver.connectionFactory = connectionFactory;
  }
  
  /** Check property for boolean value 
   * @param properties Properties
   * @param name Property name
   * @param defaultValue value returned if the property is not set
   * @return True if property true, false otherwise
   */
  public final static boolean getBooleanProperty( Properties properties, String name, boolean defaultValue )
  {
   // Example: "Yes" matches "yes" and gives true; "1" or "false" give false; an absent key gives
   // defaultValue, but a present empty value gives false.
   boolean result = defaultValue;
   String value = properties.getProperty( name );
    if( value != null ) 
    {
      result = false;
      for( int i=0; i<trueStrings.length; i++ )
      {
        if( value.equalsIgnoreCase( Driver.trueStrings[i] ) )
        {
          result = true;
          // Setting i to the array length ends the loop after the first match.
          i = trueStrings.length;
        }
      }
    }
    return result;
  }
  
  /** Returns a Int property (default value on error)
   *  @param properties property instance
   *  @param name property name
   *  @param defaultValue default value
   *  @return Property Int value 
   */
  public final static int getIntProperty(Properties properties, String name, int defaultValue) {
    int result = defaultValue;
    String value = properties.getProperty(name);
    if( value != null ) {
      try {
        // Example: "30" gives 30, while "30s" or an empty string fail to parse and leave
        // defaultValue.
        result = Integer.parseInt(value);
      } catch( NumberFormatException exc ) {}
    }
    return result;
  }
  
  public final int getMajorVersion() {
    // Reads the VersionInfo built in loadDriver, as does getMinorVersion.
    return jdbcDriverVersion.getMajorVersion();
  }
  
  public final int getMinorVersion() {
    return jdbcDriverVersion.getMinorVersion();
  }
 
  final String getName() {
      return driverName_C;
  }

  /**
   * Reports only user and password, and only when they are missing from info, each as a required
   * item with a null value; with both present the result is an empty array.
   */
  public final DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
  throws SQLException {
    DriverPropertyInfo         userItem      = null;
    DriverPropertyInfo         passwordItem  = null;
    int                        count         = 0;               
    int                        i             = 0;
  
    // Calculate the number of property elements.
    //
    if (info.getProperty(userName_C) == null) {
      userItem = new DriverPropertyInfo(userName_C, null);
      userItem.required = true;
      count++;
    }
    if (info.getProperty(passwordName_C) == null) {
      passwordItem = new DriverPropertyInfo(passwordName_C, null);
      passwordItem.required = true;
      count++;
    }
    
    // count is 0, 1 or 2, so the array holds no null slots.
    DriverPropertyInfo[] result = new DriverPropertyInfo[count];
  
    // Get all property elements in the Properties object.
    //
    
    if (userItem != null) {
        result[i++] = userItem;
    }
    if (passwordItem != null) {
      result[i++] = passwordItem;
    }
    
    return result;
  }
    
  public static final String getProtocol() {
    return protocolName_C;
  }

  /**
   * @return driver version as string
   */
  public static final String getVersionString() {
    return getStaticVersion();
  }

  /**
   * Version text comes from the VersionInfo built in loadDriver; the short variants below use its
   * other formatters.
   */
  public static final String getStaticVersion() {
    return jdbcDriverVersion.toString();
  }

  public static final String getStaticShortVersion() {
    return jdbcDriverVersion.toShortString();
  }

  public static final String getStaticShortVersionNumber() {
    return jdbcDriverVersion.toShortVersionNumberString();
  }
  
  public final boolean jdbcCompliant() {
    return true;
  }
  
  /**
   * The empty body is enough, because calling a static method forces class initialization, which
   * runs the static block that registers the driver.
   */
  public static void load() {
  }

  /**
   * Runs once from the static block. It registers the shared instance, records the short and fully
   * qualified host names and the process id, and creates pptracer last, so pptracer is null until
   * this method completes.
   */
  private static void loadDriver() {
    jdbcDriverVersion = new VersionInfo("com.garterel.sap.hana.com.sap.db.jdbc",
        "package com.sap.db.jdbc, HANA Database JDBC Driver, SAP AG, "); 
    try {
      // A registration failure is ignored, so the class still loads and direct use through
      // singleton() keeps working.
      DriverManager.registerDriver(driver);
    } catch( SQLException sqlExc ) {
    }
    try {
        // A host name containing dots keeps only the text before the first dot; a failed lookup
        // leaves null.
        computername = InetAddress.getLocalHost().getHostName();
        int pos = computername.indexOf('.');
        if (-1 != pos)
          computername = computername.substring(0, pos);
    } catch( UnknownHostException e ) {
      computername = null;
    }

    // Get fully qualified name of the computer as string.
    try {
      // On a failed lookup the field is null, so readers must accept a missing name.
      fullcomputername = InetAddress.getLocalHost().getCanonicalHostName();
    } catch( UnknownHostException e ) {
      fullcomputername = null;
    }
    
    // Try to get the process id via java.lang.management
    try {
        // Reflection lets the class load on runtimes without java.lang.management; any exception
        // or error leaves processid at 0.
        Class mfc = Class.forName("java.lang.management.ManagementFactory");
        Class runtimeMXBean = Class.forName("java.lang.management.RuntimeMXBean");
        Method meth = mfc.getMethod("getRuntimeMXBean");
        Object runtimeMXBeanObj = meth.invoke(null);
        meth = runtimeMXBean.getMethod("getName");
        String name = (String)meth.invoke(runtimeMXBeanObj);
        // RuntimeMXBean.getName commonly has the form pid@host, so "4711@node1" gives 4711; a name
        // without '@' leaves 0, and non-digits before it throw and are caught below.
        int pos = name.indexOf('@');
        if (pos != -1)
          processid = Integer.parseInt(name.substring(0,pos));
    } catch (Exception ex) {
    } catch (Error ex) {
    }
    
    pptracer = new TraceControl();
  }
  
  /**
   * Being able to load java.sql.Clob is taken as a sign that the JDBC 2.0 API is present.
   */
  private static boolean detectJDBC20() {
    boolean result;
    try { 
      Class.forName("java.sql.Clob");
      result = true;
    } catch(ClassNotFoundException exc) {
      result = false;
    }
    return result;
  }
  
  /**
   * Being able to load SQLFeatureNotSupportedException is taken as a sign that the JDBC 4.0 API is
   * present.
   */
  private static boolean detectJDBC40() {
    boolean     result;
    try { 
      Class.forName("java.sql.SQLFeatureNotSupportedException");
      result = true;
    } catch(ClassNotFoundException exc) {
      result = false;
    }
    return result;
  }

  
  public static JdbcCommFactory getCommunicationFactory() {    
      return commFactory;
  }  

  /**
   * Acts only on the shared pptracer; connections given their own TraceControl through
   * connectiontrace are unaffected, as with switchTraceOff.
   */
  public synchronized static void switchTraceOn() {
    pptracer.switchTraceOn();
  }

  public synchronized static void switchTraceOff() {
    pptracer.switchTraceOff();
  }

  /**
   * Sets the native authentication class which implements the native methods <code>init()</code>, 
   * <code>release()</code> and <code>evaluate()</code>.
   * 
   * @param clazz a class instance which implement the native methods.
   * @throws SQLException If the class is invalid, i.e missing initial method or<br>
   *   the methods cannot be accessed.
   */
  public static void setNativeAuthenticationClass(Class clazz) 
                                                  throws SQLException 
  {
    // Only checks that public methods with these exact parameter lists exist: init(String,
    // String), release(long) and evaluate(long, byte[]). The class is stored only after all three
    // are found, so a failed check leaves any earlier class in place.
    String methods[] = { "init", "release", "evaluate" };
    Class[][] parameterTypes = {{String.class, String.class}, 
                                {Long.TYPE},
                                {Long.TYPE, byte[].class}};
    for(int i=0;i<methods.length; ++i) {
      // getMethod returns a Method object that reflects the public method
      try {
        clazz.getMethod(methods[i], parameterTypes[i]);
      } catch (SecurityException e) {
        throw SQLExceptionSapDB.generateSQLException("error.wrong.autenticationclass", e.toString());
      } catch (NoSuchMethodException e) {
        throw SQLExceptionSapDB.generateSQLException("error.wrong.autenticationclass", e.toString());
      }
    }
    nativeAuthenticationClass = clazz;
  }

  /**
   * Tries to load and initialize the native authentication manager.
   * @return the <code>Class</code> object that represents the native method class.
   * @throws SQLException If the JNI library cannot be fully loaded
   */
  public static Class loadNativeAuthentication() throws SQLException {
    // Once a class is cached, it is returned without loading the native library again.
    if( nativeAuthenticationClass != null )
      return nativeAuthenticationClass;
    try {
      // System.loadLibrary maps the base name to the platform's file name. Any exception or error,
      // UnsatisfiedLinkError included, becomes an SQLException and leaves the cache null, so a
      // later call tries again.
      System.loadLibrary(Driver.nativeAuthentication_dllName_C);
      nativeAuthenticationClass = Class.forName("com.garterel.sap.hana.com.sap.db.util.security.NativeAuthenticationManager");
    } catch( Exception e ) {
      throw SQLExceptionSapDB.generateSQLException("error.library.notloaded", Driver.nativeAuthentication_dllName_C, e.toString());
    } catch ( Error e ) { 
      // e.g: java.lang.UnsatisfiedLinkError, java.lang.ExceptionInInitializorError i.e
      throw SQLExceptionSapDB.generateSQLException("error.library.notloaded", Driver.nativeAuthentication_dllName_C, e.toString());
    }
    return nativeAuthenticationClass;
  }

  /**
   * Prints the help text and ends the JVM with status 1, so nothing after a call to it runs; in
   * main that means a pending save of trace settings or a later exitCode is skipped.
   */
  private static void printUsage() {
    System.out.println(
        "Usage: java -jar ngdbc.jar -V|--version\n" +
        "         to get the version information\n" +
        "\n" +
        "   or  java -jar ngdbc.jar -u <user,password>\n" +
        "         [-n <hostname:port> -o <connect option>\n" +
        "          -c < sql command>\n" +
        "         to check if a connection can be established\n" +
        "         or to execute a simple command\n" +
        "\n" +
        "   or  java -jar ngdbc.jar -g|--gui|GUI\n" +
        "         to run a GUI tool to configure trace settings\n" +
        "\n" +
        "   or  java -jar ngdbc.jar <command>\n" +
        "         Commands:\n" +
        "           TRACE ON|OFF\n" +
        "             Enables/disables trace.\n" +
        "           TRACE API ON|OFF\n" +
        "             Enables/disables JDBC API trace.\n" +
        "           TRACE API ON|OFF\n" +
        "             Enables/disables JDBC API trace.\n" +
        "           TRACE PACKET ON|OFF\n" +
        "             Enables/disables trace of communication packets.\n" +
        "           TRACE DISTRIBUTION ON|OFF\n" +
        "             Enables/disables trace of distribution features.\n" +
        "           TRACE SIZE <size>\n" +
        "             Limits the size of the trace file to <size> bytes,\n" +
        "             at least 8192 bytes are required.\n" +
        "           TRACE FILENAME <filename>\n" +
        "             Sets the name of the trace file. Note the driver\n" +
        "             adds an unique suffix to the trace file name.\n" +
        "           TRACE STOP ON ERROR <error>|OFF\n" +
        "             Stops tracing after the error <error> has happened\n" +
        "             or sswitches the trace stop feature off.\n" +
        "           SHOW [ALL|TRACESETTINGS]\n" +
        "             Displays the current trace setting.\n"
        );
    System.exit(1);
  }

  /**
   * Check command line for trace settings and set trace settings, if there are any.
   * Otherwise try to connect and execute a simple command.
   */
  public static void main(String args[]) {
      // Without arguments the trace GUI opens. Otherwise an optional -u/--user pair comes first,
      // then the next argument picks help, version, GUI, TRACE, SHOW or a connection test.
      // exitCode becomes -1 on errors, and the JVM exits with it only when it is nonzero.
      int exitCode = 0;
      if(args.length == 0) {
        // start GUI tool to configure trace settings
        TraceTool.main(null);
        return;
      }
      
      int currElem = 0;
      String user = null;
      
      
      // option -u <user> sets the user.name system property
      if( (args[currElem].equals("-u") || args[currElem].equals("--user")) && 
          args.length > currElem+1  ) {
        // Overwrites the user.name system property for this JVM before any TraceConfiguration
        // below is created.
        user = args[currElem+1];
        Properties prop = System.getProperties();
        prop.put( "user.name", user );
        System.setProperties(prop);
        currElem+=2;
        // With only -u and its value, the GUI starts as if no further arguments were given.
        if(args.length == 2) {
          // start GUI tool to configure trace settings
          TraceTool.main(null);
          return;
        }
      }

      // action arguments
      if( args[currElem].equals("-h") || args[currElem].equals("--help") ||
          args[currElem].equalsIgnoreCase("help") ) {
          printUsage();
      }
      else if( args[currElem].equals("-V") || args[currElem].equals("--version") ) {
          System.out.println(getStaticVersion());
      } else if( args[currElem].equals("-g") || args[currElem].equals("--gui") ||
                 args[currElem].equalsIgnoreCase("gui") ) {
          TraceTool.main(null);
      }
      else if( args[currElem].equalsIgnoreCase("TRACE")) {
          // A new TraceConfiguration for each command: the subcommand changes it, then
          // saveTraceSettings writes it and dumpTracesettings prints it.
          TraceConfiguration settings = new TraceConfiguration();
          if( args.length > currElem+1) {
            if( args[currElem+1].equalsIgnoreCase("ON") ) {
                settings.setTraceOn(true);
            } else if(args[currElem+1].equalsIgnoreCase("OFF") ) {
              // turn off all trace flags
              settings.setTraceOn(false);
            } else if( args[currElem+1].equalsIgnoreCase("API") ) {
              // trace level 0: JDBC API trace
              if( args.length > currElem+2 && args[currElem+2].equalsIgnoreCase("ON") ) {
                  settings.setTraceLevel(0, true);
              } else if( args.length > currElem+2 && args[currElem+2].equalsIgnoreCase("OFF") ) {
                  settings.setTraceLevel(0, false);
              }
            } else if( args[currElem+1].equalsIgnoreCase("PACKET") ) {
              // trace level 1: communication packets
              if( args.length > currElem+2 && args[currElem+2].equalsIgnoreCase("ON") ) {
                  settings.setTraceLevel(1, true);
              } else if( args.length > currElem+2 && args[currElem+2].equalsIgnoreCase("OFF") ) {
                  settings.setTraceLevel(1, false);
              }
            } else if( args[currElem+1].equalsIgnoreCase("DISTRIBUTION") ) {
              // trace level 2: distribution features
              if( args.length > currElem+2 && args[currElem+2].equalsIgnoreCase("ON") ) {
                  settings.setTraceLevel(2, true);
              } else if( args.length > currElem+2 && args[currElem+2].equalsIgnoreCase("OFF") ) {
                  settings.setTraceLevel(2, false);
              }
            } else if( (args.length > currElem + 2) && args[currElem+1].equalsIgnoreCase("SIZE") ) {
              // The remaining arguments are joined without spaces, so "100 MB" becomes "100MB".
              // The scan stops at the first non-digit: "8192" is read as a plain byte count with
              // an empty unit, and "100MB" gives 100 with unit MB from the first letter only. A
              // leading non-digit or any unit letter other than K, M or G prints usage and exits.
              long filesize = 0;
              String size = args[ currElem+2 ].toUpperCase();
              String unit = "";
              // UNLIMITED skips parsing and passes Long.MAX_VALUE with an empty unit.
              if( size.equalsIgnoreCase("UNLIMITED")){
                filesize = Long.MAX_VALUE;
              } else {
                // collect remaining arguments, e.g: "100 MB"
                for( int i=currElem+3; i<args.length; ++i )
                  size = size + args[ i ].toUpperCase();
                for( int i=0; i<size.length(); ++i ) {
                  if( Character.isDigit( size.charAt(i) ) ) {
                    if( i+1 == size.length() ) {
                      // only value
                      filesize = Long.parseLong( size );
                    }
                    continue;
                  }
                  if( i == 0 ) {
                    exitCode = -1;
                    System.err.print("invalid size");
                    printUsage();
                    break;
                  }
                  // Everything before the first non-digit is the number, for example "100" from
                  // "100MB".
                  filesize = Long.parseLong( size.substring(0, i) );
                  while(Character.isSpace(size.charAt(i)))
                    ++i;
                  switch( size.charAt(i) ) {
                    case 'K': 
                      unit = "KB"; 
                      break;
                    case 'M': 
                      unit = "MB"; 
                      break;
                    case 'G': 
                      unit = "GB"; 
                      break;
                    default: 
                      exitCode = -1;
                      System.err.print("invalid size"); 
                      printUsage();
                      break;
                  }
                  break;
                }
              }
              settings.setTraceSize( filesize, unit  );
            } else if( (args.length > currElem + 2) && args[currElem+1].equalsIgnoreCase("FILENAME") ) {
              // set trace filename
              String filename = args[ currElem+2 ];
              // Splits at the last platform separator: the part before becomes the trace folder
              // and the rest the file name, while a bare name sets only the file name.
              int index = filename.lastIndexOf(File.separatorChar);
              if (-1 != index) {
                settings.setTraceFolder(filename.substring(0, index));
                settings.setTraceFileName(filename.substring(index+1));
              } else {
                settings.setTraceFileName(filename);
              }
            } else if( (args.length > currElem + 4) && args[currElem+1].equalsIgnoreCase("STOP") 
                        && args[currElem+2].equalsIgnoreCase("ON")
                        && args[currElem+3].equalsIgnoreCase("ERROR") ) {
              // OFF leaves errornum at 0, and that 0 is what gets stored; a non-numeric value
              // prints usage and exits.
              int errornum = 0;
              if( !args[ currElem+4 ].equalsIgnoreCase("OFF") ) {
                try {
                  errornum = Integer.parseInt( args[currElem+4] );
                } catch( Exception e ) {
                  exitCode = -1;
                  System.err.print("invalid error number " + args[currElem+4]);
                  printUsage();
                }
              }
              settings.setStopOnError( errornum );
            } else {
              exitCode = -1;
              System.err.print("invalid command");
              for(int i=currElem; i<args.length; ++i)
                System.err.print(args[i]+" ");
              System.err.print("\n");
              printUsage();
            }
          } else {
            exitCode = -1;
            System.err.println("invalid command");
            printUsage();
          }
          try {
              // store the trace settings in file
              settings.saveTraceSettings();
          } catch(FileNotFoundException ex) {
            exitCode = -1;
            System.err.println(ex);
          } catch(IOException ex) {
            exitCode = -1;
            System.err.println(ex.toString());
          }
          // This runs whether or not the save succeeded.
          settings.setTraceSettingsChangeFlag();
          // Dump the current trace settings
          settings.dumpTracesettings(System.out);
      } else if( args[currElem].equalsIgnoreCase("SHOW") ) {
        TraceConfiguration settings = new TraceConfiguration();
        settings.dumpTracesettings(System.out);
      } else {
      // info carries the helper keys options and cmd next to user and password; the default cmd
      // selects a single constant row and so needs only a working login.
      Properties info=new Properties();
      boolean hasUser=false;
      boolean hasDb=false;
      info.put(dbHostName_C, "");
      info.put("options", "");
      info.put("cmd", "Select top 1 42 as \"connect test\" from sys.users");
      // Scanning restarts at index 0, so a leading -u already handled above is parsed again. Each
      // option takes the next argument, and the first argument without '-' ends the scan.
      for (int i=0; i<args.length; ++i) {
        String currentArg = args[i];
        if (currentArg.charAt(0) == '-') {
          char currentOpt=currentArg.charAt(1);
          switch(currentOpt) {
          case 'u':
            // User
            currentArg= args[++i];
            // -u expects "user,password": text before the first comma is the user, the rest is the
            // password.
            int pos=currentArg.indexOf((int) ',');
            info.put(userName_C, currentArg.substring(0,pos));
            info.put(passwordName_C, currentArg.substring(pos+1));
            hasUser=true;
            break;
          case 'n':
            // DB Node 
            info.put(dbHostName_C, args[++i]);
            hasDb=true;
            break;
          case 'o':
            // DB Options 
            info.put("options", "?"+args[++i]);
            break;
          case 'c':
            // Command 
            info.put("cmd", args[++i]);
            break;
          default:
              exitCode = -1;
              System.err.println("invalid option " + currentOpt);
              printUsage();
          }
        } else {
          // finish parsing of argument list
          break;
        }
      }
      // Without -n no connection is attempted and main ends quietly.
      if (hasDb) {
        Connection connection = null;
        try {
          // buildURL always yields the jdbc:sap: prefix, so connect does not take its null branch
          // here.
          connection = new Driver().connect(buildURL((String) info.get(dbHostName_C)) + info.get("options"), info);
          System.out.println("Now I'm successfully connected");
          Statement stmt = connection.createStatement();
          // execute returns true when there is a result set, which printResultSet dumps; otherwise
          // the update count is printed.
          if (stmt.execute((String) info.get("cmd"))) {
            printResultSet( System.out, stmt.getResultSet() );
          } else
            System.out.println(stmt.getUpdateCount() + " row(s) affected");
        } catch (SQLException ex) {
          // got an SQL exception 
          exitCode = -1;
          System.err.println("SQLException: " + ex.getErrorCode() + " " + ex.getMessage()); 
          ex.printStackTrace();
          
        } catch (Exception ex) {
          // got an some other exception 
          exitCode = -1;
          ex.printStackTrace();
        } finally {
          if( connection != null ) {
            try{
              connection.close();
            } catch(SQLException e){};
          }
        }
      }
      } 
      if (exitCode != 0)
        System.exit(exitCode);
  }
  
  /** Fetch and display a full ResultSet */
  public static void printResultSet( PrintStream out, ResultSet rs ) throws SQLException {
   
    // An empty result prints "row not found". Otherwise the header pads each column name to the
    // column's precision, and names longer than that width are cut.
    if( rs.next() ) {
      ResultSetMetaData rsmd = rs.getMetaData();
      StringBuffer res = new StringBuffer(50);
      res.append("| ");
      int i,j;
      for(i=1; i <= rsmd.getColumnCount(); ++i ) {
          String val = rsmd.getColumnName( i );
          int len = rsmd.getPrecision(i);
          // LOB columns and columns reporting Integer.MAX_VALUE precision get a fixed width of
          // 200.
          if( rsmd.getColumnType(i) == Types.CLOB
              || rsmd.getColumnType(i) == Types.BLOB
              || len == Integer.MAX_VALUE )
            len = 200;
          if( val.length() > len )
            res.append( val.substring(0, len) );
          else {
            res.append(val);
            for( j=0; j < len - val.length(); ++j )
              res.append(" ");
          }
          res.append(" | ");
      }
      out.println( res.toString() );
      // The loop starts at 1, so the dash rule is one character shorter than the header line.
      for(i=1; i<res.length();++i)
        out.print("-");
      out.println("");
      do {
        // The header buffer's capacity only sizes the new buffer; each row starts empty.
        res = new StringBuffer( res.capacity() );
        res.append("| ");
        for(i=1; i <= rsmd.getColumnCount(); ++i ) {
            String val = rs.getString( i );
            if( val == null ) val = "?";
            int len = rsmd.getPrecision(i);
            // Cells are capped at width 100 before the 200 rule for LOBs and unknown precision;
            // null values print as "?". Example: "abc" in a column of precision 10 gets 7 spaces
            // of padding.
            if( len > 100 && len != Integer.MAX_VALUE ) len = 100;
            if( rsmd.getColumnType(i) == Types.CLOB
                || rsmd.getColumnType(i) == Types.BLOB
                || len == Integer.MAX_VALUE )
              len = 200;
            if( val.length() > len )
              res.append( val.substring(0, len) );
            else {
              res.append(val);
              for( j=0; j < len - val.length(); ++j )
                res.append(" ");
            }
            res.append(" | ");
        }
        out.println( res.toString() );
      }   while(rs.next());
    } else {
      out.println("row not found");
    }
  }


  /**
   * Accepts a numeric JDBC isolation constant, the sapdbtechPrefix text followed by such a number,
   * or a TRANSACTION_ name. It returns "0" to "3" in JDBC order; for example
   * "TRANSACTION_READ_COMMITTED" and "2" both give "1". Anything else, including TRANSACTION_NONE
   * (0), throws.
   */
  static String mapIsolation(String isolationProperty) throws SQLException  {
  int isolevel = -1;
  try {
    isolevel = Integer.parseInt(isolationProperty);
  } catch( NumberFormatException exc1 ) {
    final String sapdbtechPrefix = "ADABAS";
    final String jdbcPrefix = "TRANSACTION_";
    if( isolationProperty.startsWith( sapdbtechPrefix ) ) {
        try {
            // A prefix followed by non-digits keeps isolevel at -1, which leads to the exception
            // in the switch below.
            isolevel = Integer.parseInt(isolationProperty.substring( sapdbtechPrefix.length() ));
        } catch( NumberFormatException exc2 ) {
        }
    } else if( isolationProperty.startsWith(jdbcPrefix) ) {
        String rest = isolationProperty.substring(jdbcPrefix.length());
        if (rest.equals("READ_UNCOMMITTED"))
          isolevel = Connection.TRANSACTION_READ_UNCOMMITTED;
        else if (rest.equals("READ_COMMITTED"))
          isolevel = Connection.TRANSACTION_READ_COMMITTED;
        else if (rest.equals("REPEATABLE_READ"))
          isolevel = Connection.TRANSACTION_REPEATABLE_READ;
        else if (rest.equals("SERIALIZABLE"))
          isolevel = Connection.TRANSACTION_SERIALIZABLE;
    }
  }

  String result;
  switch (isolevel) {
    case Connection.TRANSACTION_READ_UNCOMMITTED:
      result = "0";
      break;
    case Connection.TRANSACTION_READ_COMMITTED:
      result = "1";
      break;
    case Connection.TRANSACTION_REPEATABLE_READ:
      result = "2";
      break;
    case Connection.TRANSACTION_SERIALIZABLE:
      result = "3";
      break;
    default:
      throw SQLExceptionSapDB.generateSQLException(
                              "error.invalid.transactionisolation",
                              isolationProperty);
  }
  return result;
  }
  
  /**
   * Numeric strings are returned as parsed, with no range check, so "1004" gives
   * TYPE_SCROLL_INSENSITIVE; names other than the three listed fall back to TYPE_FORWARD_ONLY.
   */
  static int resultSetTypeString2Jdbc(String resultSetType) {
  int resType = ResultSet.TYPE_FORWARD_ONLY;
  try {
    resType = Integer.parseInt(resultSetType);
  } catch( NumberFormatException exc1 ) {
    if (resultSetType.equals ("TYPE_FORWARD_ONLY"))
        resType = ResultSet.TYPE_FORWARD_ONLY;
    else if (resultSetType.equals("TYPE_SCROLL_INSENSITIVE")) 
        resType = ResultSet.TYPE_SCROLL_INSENSITIVE;
    else if (resultSetType.equals("TYPE_SCROLL_SENSITIVE")) 
        resType = ResultSet.TYPE_SCROLL_SENSITIVE;
   } 
  return resType;
  }

  /**
   * Same parsing as mapIsolation, but returns the JDBC constant itself and never throws: input
   * that cannot be parsed gives -1, and numeric input is returned unchecked.
   */
  static int isolevelString2Jdbc(String isolationProperty)  {
  int isolevel = -1;
  try {
    isolevel = Integer.parseInt(isolationProperty);
  } catch( NumberFormatException exc1 ) {
    final String sapdbtechPrefix = "ADABAS";
    final String jdbcPrefix = "TRANSACTION_";
    if( isolationProperty.startsWith( sapdbtechPrefix ) ) {
        try {
            isolevel = Integer.parseInt(isolationProperty.substring( sapdbtechPrefix.length() ));
        } catch( NumberFormatException exc2 ) {
        }
    } else if( isolationProperty.startsWith(jdbcPrefix) ) {
        String rest = isolationProperty.substring(jdbcPrefix.length());
        if (rest.equals("READ_UNCOMMITTED"))
          isolevel = Connection.TRANSACTION_READ_UNCOMMITTED;
        else if (rest.equals("READ_COMMITTED"))
          isolevel = Connection.TRANSACTION_READ_COMMITTED;
        else if (rest.equals("REPEATABLE_READ"))
          isolevel = Connection.TRANSACTION_REPEATABLE_READ;
        else if (rest.equals("SERIALIZABLE"))
          isolevel = Connection.TRANSACTION_SERIALIZABLE;
    }
  }
  return isolevel;
  }
  
  /** Maps a distribution name to its mode: 1 connection, 3 statement, 2 statement only, 0 none */
  static int parseDistributionMode (String dist)
  {
    // Case is ignored, and any unknown name, misspellings included, turns distribution off rather
    // than failing.
    if (dist.equalsIgnoreCase("CONNECTION"))
      return ConnectionSapDB.DISTRIBUTION_CONNECTION;
    else if (dist.equalsIgnoreCase("STATEMENT"))
      return ConnectionSapDB.DISTRIBUTION_STATEMENT_CONNECTION;
    else if (dist.equalsIgnoreCase("STATEMENT_ONLY"))
      return ConnectionSapDB.DISTRIBUTION_STATEMENT_ONLY;
    else 
      return ConnectionSapDB.DISTRIBUTION_OFF;
  }

  /**
   * Maps a JDBC isolation constant to the SQL keyword form; TRANSACTION_NONE is treated like READ
   * UNCOMMITTED, and any other value throws.
   */
  static String isolevelJdbc2native(int isolevel) throws SQLException {
    String result;
    switch(isolevel) {
      case Connection.TRANSACTION_READ_UNCOMMITTED:
      case Connection.TRANSACTION_NONE:
        result="READ UNCOMMITTED";
        break;
      case Connection.TRANSACTION_READ_COMMITTED:
        result="READ COMMITTED";
        break;
      case Connection.TRANSACTION_REPEATABLE_READ:
        result="REPEATABLE READ";
        break;
      case Connection.TRANSACTION_SERIALIZABLE:
        result="SERIALIZABLE";
        break;
      default:
        throw SQLExceptionSapDB.generateSQLException("error.invalid.transactionisolation",Integer.toString(isolevel));
    }
    return result;
  }

  private final JdbcCommunication  openByURL(String urlarg, Properties info, TraceControl mytrc)
                                   throws RTEException, SQLException {
    
    int urlLength = urlarg.length();
    int slashPos  = Driver.protocolName_C.length();
    String host;
    
    // The length test ensures at least one character follows the two slashes before they are
    // compared.
    if (urlLength >= slashPos + 3 && urlarg.substring(slashPos, slashPos+2).equals("//")) {
      // we do have an URL
      String strippedUrl = urlarg.substring(slashPos+2);
      int closingSlashPos = strippedUrl.indexOf('/');
      if(closingSlashPos != -1)
        host = strippedUrl.substring(0,closingSlashPos);
      else
        host = strippedUrl;
    } else {
      host = urlarg.substring(slashPos, urlLength).trim();
    }
    
    // Both URL forms yield the same normalized dburl value.
    String dburl = buildURL(host);
    info.put("dburl", dburl);

    ArrayList preferedHostList = new ArrayList();
    
    // we have to find as many hosts, as contained in the string
    java.util.StringTokenizer st = new java.util.StringTokenizer(host,";");
    // Each ';'-separated entry must be name:port split at its first colon. A missing colon raises
    // RTEException, which connect turns into SQLException, and a non-numeric port throws
    // NumberFormatException.
    while(st.hasMoreTokens()) {
        String singleHost = st.nextToken();
        int pos = singleHost.indexOf(':');
        if (pos == -1) throw new RTEException("Invalid host, missing port number.",mytrc.tracer,1);
        // Hosts are added in URL order, and that order is what Topology receives.
        Host loc = new Host(singleHost.substring(0,pos),Integer.parseInt(singleHost.substring(pos+1)),null,null,null);
        preferedHostList.add(loc);
    }
    info.put("hostlist", preferedHostList);
    // Check if we should do connection routing (distribution modes connection or statement)
    String dist = info.getProperty(Driver.distribution_C,"STATEMENT_ONLY");
    int distributionMode = parseDistributionMode(dist);
    boolean connectRoutingEnabled = distributionMode == ConnectionSapDB.DISTRIBUTION_CONNECTION ||
                                    distributionMode == ConnectionSapDB.DISTRIBUTION_STATEMENT_CONNECTION;

    // The session comes from Topology.getSession, given the host list, the routing flag and info,
    // which now also holds dburl and hostlist.
    return Topology.getSession(preferedHostList, info, connectRoutingEnabled, mytrc);
 }

  /** parse URL properties
   */
  private final String parseURLProperties(String url, Properties info) {
   String result = url;
   
   int questionPos = result.indexOf('?');
    if ( questionPos >= 0) {
      parsePropertiesString(result.substring(questionPos+1), info);
      result = result.substring(0, questionPos);
    }
    return result;
  }
  
  
  public static boolean parseBooleanProperty(String property)
  {
    boolean result = false;
    
    // Only "true" in any case counts, unlike getBooleanProperty, which also accepts yes and on.
    if (property.equalsIgnoreCase("true"))
       result = true;
    
    return result;
  }

  /** Decodes options in the format name=value&name=value...
    */   
  private static void parsePropertiesString(String urlArgs, Properties info) {
    // A leading '?' is tolerated, so callers may pass the query with or without it.
    if (urlArgs != null && urlArgs.length() > 0 && urlArgs.charAt(0) == '?') {
      urlArgs = urlArgs.substring(1);  
    }
    
    String[] args = StringUtil.split(urlArgs, "&");
    for (int i=0; i < args.length; ++i) {
       String arg = args[i];
       int assignPos = arg.indexOf('=');
       // Pairs without '=' or with an empty name (assignPos 0) are skipped. The value is
       // everything after the first '=', so "k=a=b" stores "a=b" and "k=" stores an empty string.
       if (assignPos > 0) {
          info.put(arg.substring(0, assignPos), arg.substring(assignPos+1));
       }
    }
  }
  
/**
 * Returns the instance registered at class load; the static connect helper delegates to it.
 */
public static Driver singleton() {
    return driver;
}

  /**
   * The driver traces through its own Tracer, not java.util.logging. With JDBC 4 (always on a
   * current JVM) the unsupported-method error is a java.sql.SQLFeatureNotSupportedException.
   */
  public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException {
    throw (java.sql.SQLFeatureNotSupportedException) SQLExceptionSapDB.generateSQLException("error.method.unsupported", "getParentLogger", "Driver");
  }
  
} // end of Class Driver
