package com.garterel.sap.hana.com.sap.db.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.BitSet;
import java.util.Properties;

/* JDBC driver specific section */
public class TraceConfiguration 
{
    private final String TRACE_ENABLED = "TRACE ENABLED"; //$NON-NLS-1$
    private final String TRACE_FOLDER = "TRACE FOLDER"; //$NON-NLS-1$
    private final String TRACE_FILE = "TRACE FILE"; //$NON-NLS-1$
    private final String TRACE_SIZE = "TRACE SIZE"; //$NON-NLS-1$
    private final String STOP_ON_ERROR = "STOP ON ERROR"; //$NON-NLS-1$

    private final String JDBC_TRACE_LEVEL_API_STR = "TRACE API"; //$NON-NLS-1$
    private final String JDBC_TRACE_LEVEL_PACKET_STR = "TRACE PACKET"; //$NON-NLS-1$
    private final String JDBC_TRACE_LEVEL_DISTRIBUTION_STR = "TRACE DISTRIBUTION"; //$NON-NLS-1$

    private static final String configFileName = "jdbctracesettings.ini"; //$NON-NLS-1$
    private static final String configSyncFileName = "jdbctrace.shm"; //$NON-NLS-1$

    private static String configPath = null;
    private MappedByteBuffer shm;

    private boolean isTraceOn;
    private String traceFolder;
    private String traceFileName;
    private long traceSize;
    private int stopOnError;
    private long traceswitchcount = 0;
    private BitSet m_traceLevel = new BitSet(); 
    private boolean shmAttached = false;
    private boolean shmAttachFailed = false;

    public static final int JDBC_TRACE_LEVEL_API = 0;
    public static final int JDBC_TRACE_LEVEL_PACKET = 1;
    public static final int JDBC_TRACE_LEVEL_DISTRIBUTION = 2;

    public TraceConfiguration()
    {
        loadTraceSettings();
        attach();
    }

    private void attach()
    {
        shmAttachFailed = false;
        Properties sysprop = System.getProperties();
        String sapvm = sysprop.getProperty("SAPVM", ""); //$NON-NLS-1$ //$NON-NLS-2$
        String vmcontainer = sysprop.getProperty("sun.misc.product", ""); //$NON-NLS-1$ //$NON-NLS-2$

        /* Do not attach if running in a VMContainer with SAPVM */
        if (sapvm.equalsIgnoreCase("TRUE") && vmcontainer.equalsIgnoreCase("VMContainer")) //$NON-NLS-1$ //$NON-NLS-2$
        {
            /* return without exception */
            return;
        }

        try
        {
            /* idea: shared memory is implemented as 4K mapped file.
             * the long value in the first 8 bytes is a counter which is increased
             * whenever setTraceSettingsChangeFlag is called, indicating that any thread should
             * update its trace setting after the current call has finished. 
             */
            File file = new File(getConfigPath() + configSyncFileName);
            // Checked before RandomAccessFile creates the file, so a file is only initialized the
            // first time it is created.
            boolean doesFileExits = file.isFile();
            FileChannel rwChannel = new RandomAccessFile(file, "rw").getChannel(); //$NON-NLS-1$
            /* range must be at least one byte - we use 4K (page size) */
            shm = rwChannel.map(FileChannel.MapMode.READ_WRITE, 0, 4096);
            rwChannel.close();
            traceswitchcount = shm.getLong(0);
            if (!doesFileExits)
            {
                /* initialize shared memory with trace changed flag */
                shm.putLong(0, traceswitchcount);
                shm.force();
            }
            shmAttached = true;
        }
        catch (Exception e) 
        {
            /* no shared memory, no trace switching aware threads */
            shm = null;
            shmAttachFailed = true;
        }
        catch (Error e)
        {
            /* no shared memory, no trace switching aware threads */
            shm = null;
            shmAttachFailed = true;
        }
    }

    /* setTraceSettingsChangeFlag() and hasTraceSettingsChanged() signal changed
     * trace settings through the counter in the shared memory file;
     * both do nothing if the shared memory could not be attached.
     */
    public void setTraceSettingsChangeFlag()
    {
        if (shm == null)
            return;
        // Writes this instance's own count plus one, not the value last read from the file.
        shm.putLong(0, ++traceswitchcount);
        shm.force();
    }

    public boolean hasTraceSettingsChanged()
    {
        if (shm == null)
            return false;

        long newVal = shm.getLong(0);
        // Any difference counts as a change, not only an increase. Taking over the new value means
        // each change is reported once per instance.
        if  (traceswitchcount != newVal)
        {
            traceswitchcount = newVal;
            return true;
        }
        else
            return false;
    }

    public static String getConfigPath()
    {
        // Computed once and cached for the whole class. Later changes to the system properties are
        // ignored.
        if (configPath == null)
        {
            StringBuffer buf = new StringBuffer(100);
            Properties prop = System.getProperties();
            // system parameter com.garterel.sap.hana.com.sap.dbtech.jdbc.syncfile may be set in order to
            // create shm in a different directory (interpreted as path)
            String syncfilename = prop.getProperty("com.garterel.sap.hana.com.sap.dbtech.jdbc.syncfile", null); //$NON-NLS-1$
            if (syncfilename != null)
            {
                // The property names a directory; a separator is appended after it.
                buf.append(syncfilename);
            }
            else
            {
                buf.append(System.getProperty("user.home")); //$NON-NLS-1$
                buf.append(File.separatorChar);
                buf.append(".sdb"); //$NON-NLS-1$
                buf.append(File.separatorChar);
                if (com.garterel.sap.hana.com.sap.db.jdbc.Driver.computername != null)
                    buf.append(com.garterel.sap.hana.com.sap.db.jdbc.Driver.computername);
                else
                    buf.append(System.getProperty("os.name")); //$NON-NLS-1$
                buf.append(File.separatorChar);
                buf.append(System.getProperty("user.name")); //$NON-NLS-1$
            }
            // The path always ends with a separator so file names can be appended directly.
            // Example: home /home/u, no computername, os.name Linux, user name u gives
            // /home/u/.sdb/Linux/u/.
            buf.append(File.separatorChar);
            configPath = buf.toString();
            
            // create required directory
            File fi = new File(configPath);
            // The result is not checked; if the directory cannot be made, opening files in it
            // fails later.
            fi.mkdirs();
        }

        return configPath;
    }

    public void setTraceSize(long len, String unit)
    {
        // Units are matched case-sensitively; any other unit leaves len in bytes. Example: 2 "MB"
        // gives 2097152.
        if(unit.equals("KB")) //$NON-NLS-1$
            len *= (long) (1024);
        else if(unit.equals("MB")) //$NON-NLS-1$
            len = len * 1024 * 1024;
        else if(unit.equals("GB")) //$NON-NLS-1$
            len = len * 1024 * 1024 * 1024;

        // Sizes set here are never below 8192 bytes. A size loaded from the file skips this
        // minimum.
        if (len < 8192)
            len = 8192;

        this.traceSize = len;
    }
    
    public void loadTraceSettings()
    {
        File fi = new File(getConfigPath() + configFileName);
        Properties prop = new Properties();

        // A missing file or an unparsable number lands in the catch, which resets every value to
        // its default.
        try 
        {
            FileInputStream in = new FileInputStream(fi);
            try {
                prop.load(in);
            } finally {
                in.close();
            }
            String val = prop.getProperty(TRACE_ENABLED,"OFF"); //$NON-NLS-1$
            // Only the exact text "ON" enables tracing.
            isTraceOn = val.equals("ON"); //$NON-NLS-1$
            traceFolder = prop.getProperty(TRACE_FOLDER,"."+File.separatorChar); //$NON-NLS-1$
            traceFileName = prop.getProperty(TRACE_FILE,"jdbctrace.prt"); //$NON-NLS-1$
            // Long.MAX_VALUE means unlimited; dumpTracesettings prints it that way.
            traceSize = Long.parseLong(prop.getProperty(TRACE_SIZE,String.valueOf(Long.MAX_VALUE)));
            stopOnError = Integer.parseInt(prop.getProperty(STOP_ON_ERROR,"0")); //$NON-NLS-1$

            // API and packet tracing default to on, distribution tracing to off
            val = prop.getProperty(JDBC_TRACE_LEVEL_API_STR,"1"); //$NON-NLS-1$
            // Each level is set or cleared to match what the file says.
            this.m_traceLevel.set(JDBC_TRACE_LEVEL_API, val.equals("1")); //$NON-NLS-1$

            val = prop.getProperty(JDBC_TRACE_LEVEL_PACKET_STR,"1"); //$NON-NLS-1$
            this.m_traceLevel.set(JDBC_TRACE_LEVEL_PACKET, val.equals("1")); //$NON-NLS-1$

            val = prop.getProperty(JDBC_TRACE_LEVEL_DISTRIBUTION_STR, "0"); //$NON-NLS-1$
            this.m_traceLevel.set(JDBC_TRACE_LEVEL_DISTRIBUTION, val.equals("1")); //$NON-NLS-1$
        }
        catch(Exception ex) {
            isTraceOn = false;
            traceFolder = "."+File.separatorChar; //$NON-NLS-1$
            traceFileName = "jdbctrace.prt"; //$NON-NLS-1$
            traceSize = Long.MAX_VALUE;
            stopOnError = 0;

            // Defaults: API and packet tracing on, distribution tracing off.
            this.m_traceLevel.set(JDBC_TRACE_LEVEL_API);
            this.m_traceLevel.set(JDBC_TRACE_LEVEL_PACKET);
            this.m_traceLevel.clear(JDBC_TRACE_LEVEL_DISTRIBUTION);
        }
    }

    public void saveTraceSettings() throws FileNotFoundException, IOException
    {
        Properties prop = new Properties();

        // Every key that loadTraceSettings reads is written, so a saved file loads back to the
        // same settings.
        prop.put(TRACE_ENABLED, isTraceOn ? "ON" : "OFF");  //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
        prop.put(TRACE_FOLDER, traceFolder);
        prop.put(TRACE_FILE, traceFileName);
        prop.put(TRACE_SIZE, String.valueOf(traceSize));
        prop.put(STOP_ON_ERROR, String.valueOf(stopOnError));
        
        prop.put(JDBC_TRACE_LEVEL_API_STR, (this.m_traceLevel.get(JDBC_TRACE_LEVEL_API) ? "1" : "0")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        prop.put(JDBC_TRACE_LEVEL_PACKET_STR, (this.m_traceLevel.get(JDBC_TRACE_LEVEL_PACKET) ? "1" : "0")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        prop.put(JDBC_TRACE_LEVEL_DISTRIBUTION_STR, (this.m_traceLevel.get(JDBC_TRACE_LEVEL_DISTRIBUTION) ? "1" : "0")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

        File fi = new File(getConfigPath() + configFileName);
        if(!(fi.getParentFile().exists()))
        {
            fi.getParentFile().mkdirs();
        }
        FileOutputStream out = new FileOutputStream(fi);
        try {
            prop.store(out,"JDBC Trace Settings"); //$NON-NLS-1$
        } finally {
            out.close();
        }
    }

    public boolean isTraceOn() {
        return isTraceOn;
    }

    public void setTraceOn(boolean isTraceOn) {
        this.isTraceOn = isTraceOn;
    }

    public void setTraceLevel(int traceLevel, boolean val)
    {
        // traceLevel is one of the JDBC_TRACE_LEVEL_* bit indices.
        m_traceLevel.set(traceLevel, val);
    }
    
    public int getStopOnError() {
        return stopOnError;
    }

    public void setStopOnError(int stopOnError) {
        this.stopOnError = stopOnError;
    }

    /**
     * Same path that attach maps.
     */
    String getSharedMemoryName()
    {
        return getConfigPath() + configSyncFileName;
    }

    public String getTraceFileName() 
    {
        return traceFileName;
    }

    public void setTraceFileName(String traceFileName)
    {
        this.traceFileName = traceFileName;
    }

    public String getTraceFolder() 
    {
        return traceFolder;
    }

    public void setTraceFolder(String traceFolder) 
    {
        this.traceFolder = traceFolder;
    }

    public long getTraceSize()
    {
        return traceSize;
    }

    /**
     * Returns the live BitSet, so changes to it change this configuration.
     */
    public BitSet getTraceLevel()
    {
        return m_traceLevel;
    }

    public void dumpTracesettings(PrintStream out)
    {
        out.print("\nConfiguration:\n" + //$NON-NLS-1$
                "  Trace              : " + (isTraceOn() ? "enabled" : "disabled") + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
                "  Trace file name    : " + traceFileName + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
                "  Trace file size    : "); //$NON-NLS-1$
        long len = getTraceSize();
        if (len == Long.MAX_VALUE)
        {
            out.println ("unlimited"); //$NON-NLS-1$
        }
        else
        {
            String unit = "Bytes"; //$NON-NLS-1$
            // Each step divides by 1024 only when the size divides exactly, up to GBytes.
            // Examples: 3145728 gives 3 MBytes, 1536 stays 1536 Bytes, and 0 stays 0 Bytes.
            if (len != 0 && ((len % 1024) == 0))
            {
                len = len / 1024;
                unit = "KBytes"; //$NON-NLS-1$
            }
            if (len != 0 && ((len % 1024) == 0))
            {
                len = len / 1024;
                unit = "MBytes"; //$NON-NLS-1$
            }
            if (len != 0 && ((len % 1024) == 0))
            {
                len = len / 1024;
                unit = "GBytes"; //$NON-NLS-1$
            }
            out.println("limited to " + len + " " + unit); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        }
        
        out.print("  TRACE API          : " + (this.m_traceLevel.get(JDBC_TRACE_LEVEL_API) ? "on" : "off") + "\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        out.print("  TRACE PACKET       : " + (this.m_traceLevel.get(JDBC_TRACE_LEVEL_PACKET) ? "on" : "off") + "\n");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        out.print("  TRACE DISTRIBUTION : " + (this.m_traceLevel.get(JDBC_TRACE_LEVEL_DISTRIBUTION) ? "on" : "off") + "\n");  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        
        out.print("  Stop on error      : " + (getStopOnError() == 0 ? "disabled" : String.valueOf(getStopOnError())) + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
                "  Shared memory file : " + getConfigPath() + configSyncFileName + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
                "  Files will be created in path " + getTraceFolder() + ".\n");  //$NON-NLS-1$//$NON-NLS-2$
    }
    
    public boolean isShmAttached()
    {
        return shmAttached;
    }

    public boolean isShmAttachFailed()
    {
        return shmAttachFailed;
    }
}
/* JDBC driver specific section end */
