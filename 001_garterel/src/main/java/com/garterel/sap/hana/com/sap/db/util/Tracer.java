/*
 * Writes a UTF-8, HTML-wrapped trace log for the driver into a RandomAccessFile. getTraceFile
 * derives a unique file name, and open creates the file and writes a header that includes a dump
 * of the live traced objects. Every public print method is synchronized, first calls
 * checkThreadChange and then printNoSyn, which encodes the text and, when a size limit is set,
 * wraps back to the start of the file and marks the current write position. Static helpers format
 * bytes as hex, parse hex, dump database locks and parse size strings such as "10MB".
 */
package com.garterel.sap.hana.com.sap.db.util;

import com.garterel.sap.hana.com.sap.db.comunication.protocol.PacketAnalyzer;
import com.garterel.sap.hana.com.sap.db.jdbc.CallableStatementSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.Driver;
import com.garterel.sap.hana.com.sap.db.jdbc.trace.CallableStatement;
import com.garterel.sap.hana.com.sap.db.jdbc.trace.PreparedStatement;
import com.garterel.sap.hana.com.sap.db.jdbc.trace.TraceControl;
import com.garterel.sap.hana.com.sap.db.jdbc.trace.TraceEventListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.security.AccessControlException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.BitSet;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;

public class Tracer {

    private String  filename       = null;
    private File    traceFile      = null;
    private RandomAccessFile log   = null;
    
    private boolean traceIsOn  = false;
    
    /**
     * Long.MAX_VALUE means no limit; setMaxTraceSize sets isSizeLimited only when it stores some
     * other value.
     */
    public  long    maxTraceSize   = Long.MAX_VALUE;
    public  boolean isSizeLimited  = false;
    /**
     * Counts how often printNoSyn has jumped back to the file start; open resets it and
     * printHeader reports it.
     */
    public  int     wrapCount  = 0;
    /**
     * SQL error code that makes traceException close the trace; 0 disables this.
     */
    public  int     stopOnError    = 0;
    
    /**
     * Compared by identity in checkThreadChange so a thread marker is written only when the
     * tracing thread changes.
     */
    private Thread  lastThread     = null;
    private TraceControl m_trcCtl;
    private BitSet  m_traceLevel = new BitSet ();

    /**
     * Three bytes per char because writeUTF encodes each char as at most three bytes; it fills at
     * most 256 chars per chunk, so at most 768 bytes are used here.
     */
    private byte[]  destBuf = new byte[512*3];
    private char[]  srcBuf  = new char[512];

    /**
     * In size-limited mode this marker is written after each piece of text and then overwritten by
     * the next one, so after a wrap it shows where the newest data ends.
     */
    static final String curPos =
            "<CURRENT WRITE POSITION>\n";

    //is required to prevent recursive trace calls, e.g. trace full
    private boolean isInObjectDump = false;

    /**
     * @param ctl trace control for trace listener cleanup
     */
    public Tracer(TraceControl ctl)    {
        m_trcCtl = ctl;
    }

    /**
     * Set the name of the Trace File.
     * @param afilename the name of the trace file; must not be null
     * @return true if file name has changed.
     */

    public  boolean setTraceFileName(String afilename) {
        // equals on a null argument throws NullPointerException, hence the precondition.
        boolean nameChanged = (!afilename.equals(filename));
        if (nameChanged)   {
            filename  = afilename;
            traceFile = null; //when file name changes trace file instance needs refresh
            return true;
        }
        return false;
    }

   /**
     * Get the trace file.
     * @return the trace file
     */

    public File getTraceFile() {
        if (traceFile == null)  {
            try {
                if (filename != null && !filename.equals("")){

                    String path = null;
                    String file = null;

                    // Splits the name into directory and file part; when there is no separator the
                    // directory stays null and the default temp directory is used.
                    int index = filename.lastIndexOf(File.separatorChar);
                    if (-1 == index) {
                        file = filename;
                    } else {
                        path = filename.substring(0, index);
                        file = filename.substring(index);
                    }

                    // The last dot splits the name into prefix and suffix, e.g. "trace.prt" gives
                    // "trace" and ".prt"; with no dot the suffix is empty.
                    index = file.lastIndexOf('.');
                    if (-1 == index) {
                        index = file.length();
                    }

                    File fpath = null;
                    if (path != null) {
                        fpath = new File(path);
                        try {
                            // A failure while creating the directory falls back to the default
                            // temp directory; a false result from mkdirs is not checked.
                            if (!fpath.isDirectory())  {
                                fpath.mkdirs();
                            }
                        }   catch (Exception e) {
                            //will make trace to use default dir
                            fpath = null;
                        }
                    }

                    // createTempFile puts random characters between prefix and suffix and creates
                    // the file; deleting it keeps only the unique name, and open creates the file
                    // again.
                    traceFile = File.createTempFile(file.substring(0,index), file.substring(index), fpath);
                    traceFile.delete();
                }
                else   {
                    // Without a configured name the file goes to the default temp directory with
                    // prefix "HANAJDBC_" and suffix "prt".
                    traceFile = File.createTempFile("HANAJDBC_", "prt");
                    traceFile.delete();
                }
            } catch (java.io.IOException ex) {
                // On IOException the name stays unresolved, open returns without tracing, and the
                // next call tries again.
                traceFile = null;
            }
        }
        // The resolved file is cached until setTraceFileName changes the name.
        return traceFile;
    }


    /**
     * Prints a thread marker when the calling thread differs from the last one that traced.
     */
    void  checkThreadChange() throws java.io.IOException    {
        if (log == null)   {
            return;
        }
        Thread t = Thread.currentThread();
        // The marker shows the thread's hash code in hex, its name and the current time.
        if (t != lastThread)  {
            lastThread = t;
            printNoSyn("\n---- Thread " + Integer.toHexString(t.hashCode())+ " " +t.getName() + " Timestamp: " + new java.sql.Timestamp(System.currentTimeMillis())+"\n");
        }
    }


    /**
     * IOException on close is ignored; log and traceIsOn are reset either way.
     */
    public synchronized void close() {
        if (log != null)   {
            try {
                log.close();
            }
            catch (java.io.IOException ex) {
            }
            log        = null;
            traceIsOn = false;
        }
    }

    /**
     * Resets wrapCount and writes the header. If the file cannot be opened, tracing stays off; an
     * IOException from printHeader leaves the file open with tracing on.
     */
    public void open(){
        try {
            File trc = getTraceFile();
            if (trc == null)   {
                return;
            }
            //Remove file if it exists
            trc.delete();
            log           = new RandomAccessFile(trc, "rw");
            traceIsOn  = true;
            wrapCount      = 0;
            printHeader();
        }
        catch (java.io.FileNotFoundException ex) {
            traceIsOn = false;
        }
        catch (java.io.IOException ex) {
        }
    }

    /**
     * Prints authentic text to the trace. A new line is started after the text
     */
    public synchronized void println(String text) {
        try {
            checkThreadChange();
            printNoSyn(text + "\n");
        }
        catch (java.io.IOException ex) {
        }
    }
    
    /**
     * Writes a string to the trace file using UTF-8 encoding.
     *
     * @param text the input string.
     */
    void writeUTF(String text) throws java.io.IOException {
        // Encodes the text in chunks of at most 256 chars through srcBuf and destBuf, writing each
        // chunk at once. Chars 0x01..0x7F take one byte, chars up to 0x07FF take two, e.g. 'é'
        // (0xE9) becomes 0xC3 0xA9, and higher chars take three, e.g. '€' (0x20AC) becomes 0xE2
        // 0x82 0xAC. Char 0 falls into the two-byte branch as 0xC0 0x80, and each half of a
        // surrogate pair is encoded separately as three bytes.
        int strlen = text.length();
        int k = 0;        int len = 0;
        while (k < strlen) {
            int count = 0;
            char    c;
            // 256 chars times 3 bytes still fits in destBuf.
            len = (strlen-k) > 256 ? 256 : (strlen-k);
            text.getChars(k, k+len, srcBuf, 0);
            for (int i = 0 ; i < len ; i++) {
                c = srcBuf[i];
                if ((c >= 0x0001) && (c <= 0x007F)) {
                    destBuf[count++] = (byte) c;
                }   else if (c > 0x07FF) {
                    destBuf[count++] = (byte)(0xE0 | ((c >> 12) & 0x0F));
                    destBuf[count++] = (byte)(0x80 | ((c >>  6) & 0x3F));
                    destBuf[count++] = (byte)(0x80 | ((c >>  0) & 0x3F));
                }   else {
                    destBuf[count++] = (byte)(0xC0 | ((c >>  6) & 0x1F));
                    destBuf[count++] = (byte)(0x80 | ((c >>  0) & 0x3F));
                }
            }
            log.write(destBuf, 0, count);
            k += len;
        }
    }


    /**
     * Callers hold the instance lock. Without a size limit the text is only appended; with one,
     * the wrap check follows each write.
     */
    private void printNoSyn(String text) throws java.io.IOException  {
        if (log == null)   {
            return;
        }
        writeUTF(text);
        if (isSizeLimited)
        {
            long offset = log.getFilePointer();
            // Example: maxTraceSize 8192, pointer at 8180, and the 25-char marker gives 8205 >
            // 8192, so 12 spaces pad the file to 8192 before jumping to 0. If the text already ran
            // past the limit, no padding is written.
            if (offset + curPos.length () > maxTraceSize)
            {
                try
                {
                    for (;offset < maxTraceSize;offset++)
                    {
                        log.write (' ');
                    }
                    // Wrapping rewrites the header at the start, which calls printNoSyn again and
                    // dumps the object tree; the new write position is after that header.
                    log.seek (0);
                    ++wrapCount;
                    printHeader ();
                    offset = log.getFilePointer ();
                }
                catch (java.io.IOException ex)
                {
                    // The exception is passed on to the caller, which swallows it in the public
                    // print methods.
                    offset = log.getFilePointer ();
                    throw ex;
                }
            }
            // Seeking back to offset makes the next text overwrite the marker, so only one marker
            // exists at the end of the newest data.
            log.writeBytes (curPos);
            log.seek (offset);
        }
    }

    /**
     * Prints authentic text to the trace. A new line may be started before or after the text
     * depending on the last call to this method.
     */
    public synchronized void print(String text) {
        try {
            checkThreadChange();
            printNoSyn(text);
        }
        catch (java.io.IOException ex) {
        }
    }

    /**
     * Prints constant information to the trace.
     */
    private synchronized void printHeader() throws java.io.IOException {
        // PLAINTEXT makes a browser show everything after the header as raw text.
        printNoSyn ("<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"></head><body><PRE><PLAINTEXT>\n");
        String java_version = "<unknown>";
        try {
            // A security manager may deny the property read; the version then stays "<unknown>".
            java_version = System.getProperty ("java.version", "<unknown>");
        } catch (java.security.AccessControlException ac) {
            // ignore exception
        }
        // tracerClass is loaded once through Class.forName and cached; the header shows its class
        // loader.
        printNoSyn("ClassLoader: " + (tracerClass == null ? tracerClass = loadClass("com.garterel.sap.hana.com.sap.db.util.Tracer") : tracerClass).getClassLoader() + "\n");
        printNoSyn(com.garterel.sap.hana.com.sap.db.jdbc.Driver.getVersionString() + " on Java " + java_version + "\n\n");
        if (wrapCount > 0)
        {
            printNoSyn ("Warning: Trace wrapped around " + wrapCount + " times.\n\n");
        }
        // Every header, including those written after a wrap, lists the objects that are still
        // live.
        dumpObjectTree ();
    }

    /**
     * Prints authentic text and a java Property object to the trace.
     * A new line is started after the text.
     */
    public synchronized void print(String text, java.util.Properties info) {
        try {
            checkThreadChange();
            printNoSyn(text);
            if (info == null) {
                return;
            }
            java.util.Enumeration e = info.keys();
            while (e.hasMoreElements()) {
              String key = (String)e.nextElement();
              String val;
              // The value of the "password" key is never written; it is shown as "***".
              if (key.equals("password")) {
                  val = "***";
              }   else    {
                  val = info.getProperty(key);
              }

              if (val != null) {
                  // Long values are cut to 40 chars: 37 original chars plus "...".
                  if (val.length() > 40) {
                      val = val.substring(0, 37) + "...";
                  }
              }
              printNoSyn("\n" + key + "=" + val );
            }
            printNoSyn("\n");
        }   catch (java.io.IOException ex)  {
        }
    }

    /**
     * Prints auhentic text with the stack trace of an exception.
     * A new line may be started before or after the text depending on the last
     * call to this method.
     */
    public synchronized void traceException(Throwable exc) {
        try {
            if (log != null)   {
                checkThreadChange();
                printNoSyn("Timestamp: " + new java.sql.Timestamp(System.currentTimeMillis()));
                java.io.StringWriter sw = new java.io.StringWriter();
                exc.printStackTrace(new java.io.PrintWriter(sw));
                printNoSyn(sw.toString());
                printNoSyn("\n");
            }
            // The exception is written first, then the trace is closed; it stays closed until open
            // is called again.
            if (stopOnError != 0 && exc instanceof java.sql.SQLException)   {
                if (((java.sql.SQLException)exc).getErrorCode() == stopOnError)
                    this.close();
            }
        }   catch (java.io.IOException ex)  {
        }
    }

    public synchronized void  whereAmI() {
        try {
            if (log != null)   {
                checkThreadChange();
                printNoSyn("whereAmI");
                // A new Throwable captures the caller's current stack, which is written to the
                // trace.
                Throwable  thr = new Throwable();
                java.io.StringWriter sw = new java.io.StringWriter();
                thr.printStackTrace(new java.io.PrintWriter(sw));
                printNoSyn(sw.toString() +"\n");
            }
        }   catch (java.io.IOException ex)  {
        }
    }

    /**
     * SQLException from the query reaches the caller; IOException while writing is ignored. The
     * query runs while this tracer's lock is held.
     */
    public synchronized void dumpLocks (java.sql.Connection conn) throws java.sql.SQLException {
        try {
            checkThreadChange ();
            printNoSyn(dumpLockAsString (conn));
        }
        catch (java.io.IOException ex) {
        }
    }
    /**
     * Being static synchronized, this locks the Tracer class object, not an instance. Each row
     * becomes one semicolon-separated line, with ROWIDHEX formatted by Hex2String; the statement
     * is closed in finally.
     */
    public synchronized static String dumpLockAsString (java.sql.Connection conn) throws java.sql.SQLException   {
        StringBuffer sb = new StringBuffer(200);        java.sql.Statement lockstmt = conn.createStatement();
        try {
        java.sql.ResultSet rs = lockstmt.executeQuery("SELECT SESSION, TABLENAME, ROWID, ROWIDHEX, REQMODE, REQSTATE, LOCKMODE, LOCKSTATE FROM lockstatistics");
        sb.append("DUMP LOCKSTATISTICS\n");
        // The column header line is written only when at least one row exists; otherwise a single
        // "no locks" line follows the title.
        if (rs.next())    {
            sb.append("SESSION;TABLENAME;ROWID;ROWIDHEX;REQMODE;REQSTATE;LOCKMODE;LOCKSTATE\n");
            do  {
                sb.append(
                    rs.getString("SESSION")+";"+
                    rs.getString("TABLENAME")+";"+
                    rs.getString("ROWID")+";"+
                    Tracer.Hex2String(rs.getBytes("ROWIDHEX"))+";"+
                    rs.getString("REQMODE")+";"+
                    rs.getString("REQSTATE")+";"+
                    rs.getString("LOCKMODE")+";"+
                    rs.getString("LOCKSTATE")+"\n"
                );
            } while (rs.next());
        }   else    {
            sb.append("=>no locks found\n");
        }
        rs.close();
        return sb.toString();
        } finally {
            lockstmt.close();
        }
    }

    /**
     * Lists the innermost object behind every live listener registered with the trace control,
     * adding SQL text for prepared and callable statements. It locks the listener set because the
     * loop also removes entries.
     */
    public synchronized void dumpObjectTree () throws java.io.IOException {
        // Re-entry means writing the dump caused a wrap, which called printHeader and thus this
        // method again; the flag is cleared and the IOException aborts the nested dump.
        if (isInObjectDump)   {
            isInObjectDump = false;
            throw new java.io.IOException("Trace file to small to dump object tree. Please increase the file size.");
        }
        isInObjectDump = true;
        HashSet telList = m_trcCtl.getTraceEventListeners ();
        boolean println = false;
        synchronized (telList)  {
            java.util.Iterator it = telList.iterator ();
            while (it.hasNext ())    {
                // Entries hold WeakReferences; get returns null once a listener was collected, and
                // such entries are removed.
                TraceEventListener tel = (TraceEventListener)((WeakReference) it.next()).get();
                if (tel != null)   {
                    if (tel instanceof com.garterel.sap.hana.com.sap.db.jdbc.trace.Connection)    {
                        Connection cn = ((com.garterel.sap.hana.com.sap.db.jdbc.trace.Connection)tel).getInnermost ();
                        printNoSyn("=> object.dump "+cn+"\n");
                        println = true;
                    }   else if (tel instanceof com.garterel.sap.hana.com.sap.db.jdbc.trace.Statement)    {
                        Statement st = ((com.garterel.sap.hana.com.sap.db.jdbc.trace.Statement)tel).getInnermost ();
                        printNoSyn("=> object.dump "+st+"\n");
                        println = true;
                    }   else if (tel instanceof PreparedStatement)    {
                        // Prepared and callable statements are cast to CallableStatementSapDB to
                        // reach their parsed SQL text.
                        CallableStatementSapDB st = (CallableStatementSapDB)((PreparedStatement)tel).getInnermost ();
                        printNoSyn("=> object.dump "+st+" SQL "+st.getParseinfo ().getSqlCommand ()+"\n");
                        println = true;
                    } else if (tel instanceof CallableStatement)    {
                        CallableStatementSapDB st = (CallableStatementSapDB)((CallableStatement)tel).getInnermost ();
                        printNoSyn("=> object.dump "+st+" SQL "+st.getParseinfo ().getSqlCommand ()+"\n");
                        println = true;
                    }
                }   else    {
                    it.remove ();
                }
            }
        }
        // A blank line follows only when at least one object was printed.
        if (println)
            printNoSyn("\n");

        isInObjectDump = false;
    }
    /**
     * A null array gives "null".
     */
    public static String Hex2String(byte [] bytearr) {
        if (bytearr == null)
            return "null";
        return Hex2String(bytearr, 0, bytearr.length);
    }

    /**
     * Gives "null" for a null array, zero length or a range past the end. Each byte becomes two
     * lower-case hex digits plus a space, e.g. {0x0A, 0xFF} gives "0a ff ".
     */
    public static String Hex2String(byte[] bytearr, int offset, int len) {
        if (bytearr == null || len == 0 || offset+len > bytearr.length)
            return "null";
        StringBuffer sb = new StringBuffer();
        for (int k = offset; k < offset+len; ++k) {
            if ((bytearr[k] & 0xff) < 0x10)
                sb.append("0");
            sb.append(Integer.toString(bytearr[k]&0xff, 16));
            sb.append(' ');
        }
        return sb.toString();
    }

    
    /**
     * Convert a byte array to hex string
     * puts "..." into trace string when required
     *
     * @param bytearr array of bytes
     * @param headTailLen number of bytes shown at start and end
     */
    public static String Hex2StringForTrace(byte [] bytearr, int headTailLen)
    {

        if (bytearr == null) {
            return "null";
        }

        StringBuffer sb = new StringBuffer("[");

        // Example with headTailLen 4: a 10-byte array (11 > 10) is printed fully without spaces.
        // An 11-byte array shows bytes 0..3, "...", then bytes 6..10, since the tail starts at
        // length-headTailLen-1 and so shows headTailLen+1 bytes.
        if (2*headTailLen+3 > bytearr.length ) {  // short arrays are printed completely
            for (int k = 0; k < bytearr.length; ++k) {
                if ((bytearr[k] & 0xff) < 0x10) {
                        sb.append("0");
                }
                sb.append(Integer.toString(bytearr[k]&0xff, 16));
            }
        }
        else {
            for (int k = 0; k < headTailLen; ++k) {
                if ((bytearr[k]&0xff) < 0x10) {
                    sb.append("0");
                }
                sb.append(Integer.toString(bytearr[k]&0xff, 16));
            }
            sb.append("...");
            for (int k = bytearr.length-headTailLen-1; k < bytearr.length; ++k) {
                if ((bytearr[k]&0xff) < 0x10) {
                    sb.append("0");
                }
                sb.append(Integer.toString(bytearr[k]&0xff, 16));
            }
        }
        sb.append("]");

        return sb.toString();
    }


    /**
     * Null or odd-length input gives an empty array. Each pair of hex digits becomes one byte,
     * e.g. "0aff" gives {0x0A, (byte)0xFF}; a non-hex pair throws NumberFormatException.
     */
    public static byte[] String2Hex(String hex) {
        if (hex == null || hex.length() % 2 != 0)
            return new byte[0];
        byte [] dest = new byte[hex.length()/2];
        for (int i = 0; i < dest.length; ++i) {
            String val = hex.substring(2*i, 2*i+2);
            dest[i] = (byte)Integer.parseInt(val, 16);
        }
        return dest;
    }

    /**
     * A null or unparsable string becomes Long.MAX_VALUE, which means no limit.
     */
    public boolean setMaxTraceSize (String maxTraceSize) {
        long mSize = filesizeStr2Size(maxTraceSize);
        return setMaxTraceSize(mSize);
    }

    /**
     * Values below 8192 are raised to 8192. Returns true only if the limit changed while tracing
     * is on.
     */
    public boolean setMaxTraceSize (long mSize) {
        boolean erg = false;
        if (mSize < 8192) {
            mSize = 8192;
        }
        if (this.maxTraceSize != mSize)
        {
            this.maxTraceSize = mSize;
            if (traceIsOn)
                erg = true;
            if (mSize != Long.MAX_VALUE)
                isSizeLimited = true;
        }
        return erg;
    }

    public void setTraceLevel (BitSet traceLevel) {
        m_traceLevel = traceLevel;
    }

    public void setStopOnError (int astopOnError) {
        stopOnError = astopOnError;
    }

    /**
     * The suffix is matched case-insensitively. "KB" and "MB" are tested before a bare "B", which
     * they also contain. Example: "10mb" gives "10" times 1048576 = 10485760; no suffix parses the
     * whole text as bytes. Text that does not parse, such as "1.5MB" or "10 MB", gives
     * Long.MAX_VALUE.
     */
    private static long filesizeStr2Size(String text) {
        if (text == null)
            return Long.MAX_VALUE;
        long factor = 1;
        text = text.toUpperCase();
        int pos;
        if ((pos = text.indexOf("KB")) != -1)
            factor = 1024;
        else if ((pos = text.indexOf("MB")) != -1)
            factor = 1024*1024;
        else if ((pos = text.indexOf("GB")) != -1)
            factor = 1024*1024*1024;
        else if ((pos = text.indexOf("B")) != -1)
            factor = 1;
        else
            pos = text.length();
        long size = Long.MAX_VALUE;
        try {
            String val = text.substring(0,pos);
            size = Long.parseLong(val)*factor;
        } catch (NumberFormatException ex) {
            size = Long.MAX_VALUE;
        }
        return size;
    }

    public boolean isDistributionTraceOn () {
        // bit 2: distribution trace
        return m_traceLevel.get (TraceConfiguration.JDBC_TRACE_LEVEL_DISTRIBUTION);
    }

    /**
     * Only runs when the packet bit of the trace level is set. PacketAnalyzer walks the packet's
     * segments and parts, and each part is written as raw bytes and decoded text in nested tags.
     * Any exception is swallowed, so a packet that cannot be parsed never interrupts the caller.
     */
    public synchronized void printPacket(String prefix, byte[] packet, int len) {
		// bit 1: packet trace
		if(m_traceLevel.get (TraceConfiguration.JDBC_TRACE_LEVEL_PACKET)) {
			try {
                checkThreadChange();
                PacketAnalyzer pa = new PacketAnalyzer ();
                pa.parse (packet);
                printNoSyn("<Packet " + pa.getPacketHeader () + ">\n");
                while (pa.getNextSegment ())  {
                    printNoSyn("  <Segment " + pa.getSegmentHeader () + ">\n");
                    while (pa.getNextPart ())  {
                        printNoSyn("    <Part " + pa.getPartHeader () + ">\n");
                        printNoSyn("      <PartBuffer>\n");
                        printNoSyn("        ["+pa.getPartBufferBinary ()+"]\n");
                        printNoSyn("        "+pa.getPartBuffer ());
                        printNoSyn("\n      </PartBuffer>\n");
                        printNoSyn("    </Part>\n");
                    }
                    printNoSyn("  </Segment>\n");
                }
                printNoSyn("</Packet>\n");
			}	catch (Exception ex) {
			}
		}
	}

    /**
     * Checks the open file, not traceIsOn.
     */
    public boolean isEnabled ()
    {
        return log != null;
    }

    private static Class tracerClass;
    /**
     * A missing class becomes a NoClassDefFoundError carrying the ClassNotFoundException as its
     * cause.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            NoClassDefFoundError ncdfe = new NoClassDefFoundError();
            ncdfe.initCause(e);
            throw ncdfe;
        }
    }
}
