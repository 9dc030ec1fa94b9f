/*
 * Implements a socket transport for a database session on top of JdbcCommunication. Subclasses
 * open the socket and provide the input stream; connectDB then sends a fixed info request and
 * reads an 8-byte reply carrying the server version. Each single-packet request is stamped with
 * the current session ID and a rising message ID before it is sent. Replies are read as a 32-byte
 * header followed by the data length it declares, and the session ID in every reply header
 * replaces the stored one. I/O failures during send or receive release the socket and raise
 * RTEException with line-down codes.
 */
package com.garterel.sap.hana.com.sap.db.rte.comm;

import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.topology.Location;
import com.garterel.sap.hana.com.sap.db.util.FullswapMem;
import com.garterel.sap.hana.com.sap.db.util.MessageTranslator;
import com.garterel.sap.hana.com.sap.db.util.StructuredBytes;
import com.garterel.sap.hana.com.sap.db.util.StructuredMem;
import com.garterel.sap.hana.com.sap.db.util.Tracer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Properties;

public abstract class BasicSocketComm extends JdbcCommunication {
	
	/**
	 * Used when the "communicationtimeout" property is missing or is not a valid integer.
	 */
	protected static int DEFAULT_TIMEOUT = 0;  // 0 -> no timeout
	
	/**
	 * Parsed from the "communicationtimeout" property; this class only stores the value.
	 */
	protected int socketTimeOut;
	
	/**
	 * Set by connectDB; reconnectInner only repeats the database handshake when this is true, and
	 * throws otherwise.
	 */
	protected boolean dbSession;
	
	/**
	 * Assigned by connectDB; getRequestPacket reads it for non-positive sizes, so connectDB must
	 * have run first.
	 */
	protected PacketLayout packetLayout;
	
	/**
	 * Taken from byte 33 of the connect reply in receiveConnect.
	 */
	protected int remoteSwapping;
	
	// This is the layout size we use for control connection
	public static final int controlPacketSize_C = 8192*2;
	
	/**
	 * A null socket means not connected; release, closeSocket and reconnectInner all reset it to
	 * null.
	 */
	protected Socket socket;

    protected int m_serviceType;
	protected Tracer m_tracer;
    
    /** The next MessageID to use (per session) */
    protected int m_MessageID = 0;
    
    /** The next SessionID to use */
    protected long m_SessionID = -1;
    
    /**
     * Filled from the 8-byte info reply: byte 0 gives the major version, and the 2-byte value at
     * offset 1 gives the minor version.
     */
    protected int m_MajorDBVersion = 0;
    protected int m_MinorDBVersion = 0;
	
	/**
	 * Null properties or a non-numeric value both fall back to DEFAULT_TIMEOUT. For example,
	 * "30000" gives 30000, while "abc" gives 0.
	 */
	protected BasicSocketComm(Location location, Properties properties, Tracer tracer) throws RTEException {
		super(location);
		m_tracer = tracer;
		String timeout = null;
		if (properties != null) {
			timeout =  properties.getProperty( "communicationtimeout" );
		}
		if ( timeout == null ){
			socketTimeOut = DEFAULT_TIMEOUT;
		}
		else{
			try{
				socketTimeOut = Integer.parseInt( timeout );
			}
			catch ( NumberFormatException numberFormatEx ){
				socketTimeOut = DEFAULT_TIMEOUT;
			}
		}   				
	}

	private int getDefaultPort() {
		return RteC.defaultPort_C;
	}

	protected abstract void openSocket() throws RTEException ;

    protected abstract boolean supportsInfoRequest();
    
    /**
     * Builds a 14-byte request (12 bytes plus 2 for one option), fills fixed header and option
     * fields, and sends it with sendRawData, so it is not traced. It then reads the 8-byte reply,
     * which records the server version, and returns a DbPacketLayout with default sizes.
     */
    protected DbPacketLayout doInfoRequest(String dbroot, String pgm) throws RTEException {
    		// dummy infoRequest, simulation the packet layout
    		StructuredBytes rawRequest = createInfoRequestPacket(1);
    		// ~0 is -1, so the first four bytes are all ones.
    		rawRequest.putInt4(~0,0);
    		// simulate option ordinal/option type
    		rawRequest.putInt1(4,4);
    		rawRequest.putInt2(20,5);
    		rawRequest.putInt1(4,7);
    		// simulate option sender
    		rawRequest.putInt2(1,8);
    		rawRequest.putInt1(0,10);
    		rawRequest.putInt1(1,11);
    		rawRequest.putInt1(1,12);
    		rawRequest.putInt1(1,13);
    		// The 14 bytes cover offsets 0 through 13, which is exactly the buffer created above.
    		sendRawData(rawRequest, 14);
    		receiveInfoRequest();
        return new DbPacketLayout();
    }

	protected static StructuredBytes createRawPacket(int dataSize) {
		return new FullswapMem(dataSize);
	}
	/**
	 * The size is 12 bytes plus 2 per option, so one option gives 14.
	 */
	protected static StructuredBytes createInfoRequestPacket(int numberOfOptions) {
		return new StructuredBytes(12 + numberOfOptions * 2);
	}

	/**
	 * Sleep some time
	 */
	protected static void sleep() {
		try {
			// Sleeps one second; an interrupt only ends the sleep early.
			Thread.sleep(1000);
		}catch (InterruptedException exc) {
		}
	}

    /**
     * The layout must be assigned before the flag, so that getRequestPacket can use it once the
     * session counts as established.
     */
    public void connectDB() throws RTEException {
		packetLayout = doInfoRequest(null, null);
		dbSession = true;
    }
	
    public String toString() {
        return super.toString() + " on " + socket;
    }
	
	/**
	 * checks if the communication port is connected
	 *
	 * @return true, if connected otherwise not
	 */
	public boolean isConnected() {
		// Only checks that the socket reference is non-null; it does not probe the connection.
		return socket != null;
	}
	
	/**
	 * finalize method used by garbagecollector
	 */
	protected void finalize() throws Throwable {
        if ( socket != null ) {
            release();
        }
        super.finalize();
	}
	
	/**
	 * Writes the 8-byte session ID at offset 0 and the 4-byte message ID at offset 8, then
	 * post-increments the message ID. Message IDs therefore start at 0 and rise by one per
	 * request, and the session ID is -1 until a reply updates it.
	 */
	protected void buildRTEHeader(
		StructuredBytes packet,
		int messClass) {
		packet.putInt8(m_SessionID,0);
		packet.putInt4(m_MessageID++,8);
	}

    /**
     * close socket, ignoring errors on close
     */
    private void closeSocket() {
        try {
            socket.close();
        } catch ( IOException ioExc ) {
            // do nothing
            ;
        } finally {
            // assure normally that garbage collector can remove the socket,
            // although finalizer may be called later
            socket = null;
        }		
    }
	
	public void sqlarequest(StructuredMem userPacket, int len) throws RTEException {
		request(userPacket, len);
	}
	
	public void sqlarelease() throws RTEException {
		release();
	}

	public StructuredMem sqlareceive() throws RTEException {
		return receive();
	}

	private static final byte cancelpacket[] = {
		-8, 73, -25, 30, 0, 0, 0, 0, 6, 0, 0, 0, 72, 0, 0, 0, -80, -5, 1, 0,
		1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 72, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1,
		0, 1, 2, 0, 2, 0, 0, 0, 0, 0, 0, 0, 0, 3, 0, 1, 0, 0, 0, 0, 0, 32, 0,
		0, 0, -104, -5, 1, 0, 65, 76, 84, 69, 82, 32, 83, 89, 83, 84, 69, 77,
		32, 75, 73, 76, 76, 32, 83, 69, 83, 83, 73, 79, 78, 32, 39, 67, 65,
		70, 69, 39
	};
	
	/**
	 * senderRef is reported by getKernelTaskID and is included in send error messages.
	 */
	protected int maxSendLen;
	protected int receiverRef;
	protected int senderRef;
	
	/**
	 * outstream is fetched from the socket on the first send and then reused; instream is read
	 * directly by the receive methods, so it must be set before any reply is read.
	 */
	protected OutputStream outstream;
	protected InputStream instream;

    /**
     * Always throws an unsupported-method SQLException.
     */
    public void cancel() throws SQLException {
		throw SQLExceptionSapDB.generateSQLException("error.method.unsupported", "basicSocketComm", "cancel");
    }
	
	/**
	 * sends data on socket
	 *
	 * @param packet containing the NI header
	 * @param len number of send bytes
	 * @exception RTEException if an error occurs during send
	 */
	protected void sendData(StructuredBytes packet, int len) throws RTEException {
		// Tracing prints only the first len bytes that are about to be sent.
		if ( m_tracer != null  &&  m_tracer.isEnabled() ) {
			m_tracer.printPacket( "Request: ", packet.bytes(), len);
		}
        sendRawData(packet, len);
    }
    
	/**
	 * If fetching the stream fails, it throws without releasing the socket. If the write fails, it
	 * releases the socket first, so isConnected becomes false before the exception is raised.
	 */
	protected void sendRawData(StructuredBytes packet, int len) throws RTEException {
		OutputStream ostream;
		try {
			if (outstream==null) {
				outstream = socket.getOutputStream();
			}
			ostream = outstream;
		} catch (IOException ioExc1) {
			throw new RTEException("sendData: getOutputStream failed",
						RteC.CommunicationErrorCodeMap_C[RteC.SQLSEND_LINE_DOWN_C],
						m_tracer,
						RteC.SQLSEND_LINE_DOWN_C);
		}
		try {
			ostream.write(packet.bytes(), 0, len);
		} catch (IOException ioExc2) {
			release();
			throw new RTEException(MessageTranslator.translate("error.send.write", String.valueOf(senderRef), ioExc2.getMessage()),
						RteC.CommunicationErrorCodeMap_C[RteC.SQLSEND_LINE_DOWN_C],
						m_tracer,
						RteC.SQLSEND_LINE_DOWN_C);
		}
	}

    /**
     * Writes each packet's raw bytes in order, taking lengths from lengthVec by index, so
     * lengthVec must be at least as long as packetVec. Unlike the single-packet request, it stamps
     * no header and does no tracing.
     */
    public void request(StructuredMem[] packetVec, int[] lengthVec) throws RTEException {
		OutputStream ostream;
		try {
			if (outstream==null) {
				outstream = socket.getOutputStream();
			}
			ostream = outstream;
		} catch (IOException ioExc1) {
			throw new RTEException("sendData: getOutputStream failed",
						RteC.CommunicationErrorCodeMap_C[RteC.SQLSEND_LINE_DOWN_C],
						m_tracer,
						RteC.SQLSEND_LINE_DOWN_C);
		}
		try {
	        for ( int i=0; i<packetVec.length; i++) {
	        	// Each packet must be backed by StructuredBytes at offset 0, or the cast fails.
	        	StructuredBytes rawPacket = (StructuredBytes) packetVec[i].getPointer(0);
				ostream.write(rawPacket.bytes(), 0, lengthVec[i]);
			}
		} catch (IOException ioExc2) {
			release();
			throw new RTEException(MessageTranslator.translate("error.send.write", String.valueOf(senderRef), ioExc2.getMessage()),
						RteC.CommunicationErrorCodeMap_C[RteC.SQLSEND_LINE_DOWN_C],
						m_tracer,
						RteC.SQLSEND_LINE_DOWN_C);
		}
	}
    
    /**
     * The header is written into the caller's buffer before tracing and sending, so the traced
     * bytes include the session and message IDs.
     */
    public void request(StructuredMem userPacket, int len) throws RTEException {
		StructuredBytes rawPacket = (StructuredBytes) userPacket.getPointer( 0 );
        buildRTEHeader(rawPacket, RteC.RSQL_USER_DATA_REQUEST_C);
		sendData(rawPacket, len);
    }
    
	/**
	 * closes the socket
	 */
	public void release() {
		// A null socket is tolerated by catching the NullPointerException; in every case the
		// socket ends up null.
		try {
			socket.close();
		} catch( IOException ioexc ) {
		} catch ( NullPointerException nullexc ) {
		} finally {
			socket = null;
		}
	}
	
	/**
	 * reconnects to server
	 *
	 * @exception RTEException if reconnect fails
	 */
	public void reconnectInner() throws RTEException {
		// Close errors are ignored and the socket is set to null on both paths.
		try {
			socket.close();
			socket = null;
		} catch( Exception dontcare ) {
			socket = null;
		}
		// Reset so that the session ID in request headers is -1 until the first reply after the
		// reconnect supplies a new one.
		m_SessionID = -1;
		openSocket();
		if (dbSession) {
			connectDB();
		} else {
			// This is reached after openSocket has already reopened the socket, when no database
			// session was ever established.
			throw new RTEException(MessageTranslator.translate("error.admin.reconnect"), RteC.CommunicationErrorCodeMap_C[3], m_tracer, 3);
		}
	}
	
	/**
	 * gets packet data from sender ID entry
	 *
	 * @return NI packet (complete, parts are reconstructed if necessary)
	 * @exception RTEException if an error occurs
	 */
	protected StructuredMem receiveData() throws RTEException {

		// receive data from socket
		
        boolean firstPacket = true;
        // Every reply starts with a fixed 32-byte header.
        byte[] header = new byte[32];
        int dataLength = 0;
        int bytesRead = 0;
        byte[] readBuf = null;
        StructuredBytes replyHeader = null;
		StructuredBytes result = null; 
        try {
			InputStream instream = this.instream;
			// The inner loop raises bytesRead to dataLength + 32, so the condition fails after the
			// first pass. For example, dataLength 100 leaves bytesRead at 132.
			while (firstPacket || bytesRead < dataLength) {
	            // read the packet header
	            int headerLength = instream.readNBytes(header, 0, 32);
	            
	            // check whether an error occured
	            if (headerLength != 32) {
	                RTEException rteExc = new RTEException(MessageTranslator.translate("error.data.receivefailed"), RteC.CommunicationErrorCodeMap_C[RteC.SQLRECEIVE_LINE_DOWN_C], m_tracer, RteC.SQLRECEIVE_LINE_DOWN_C);
	                throw rteExc;
	            }
	
	
	            if (firstPacket) {
	                // prepare buffer to store all segments
	                replyHeader = replyMem(header);
	                firstPacket = false;
	                // The server's session ID from header offset 0 replaces the stored one, and
	                // later buildRTEHeader calls use it.
	                m_SessionID = replyHeader.getInt8(0);
	                // copy the header in the buffer and update send length
					dataLength = replyHeader.getInt4( 12 );
	                // The upper bound keeps dataLength + 32 within int range.
	                if (dataLength < 0 || dataLength > Integer.MAX_VALUE - 32) {
	                    throw new RTEException(MessageTranslator.translate("error.data.receivefailed"), RteC.CommunicationErrorCodeMap_C[RteC.SQLRECEIVE_LINE_DOWN_C], m_tracer, RteC.SQLRECEIVE_LINE_DOWN_C);
	                }
	                // the buffer grows with the data actually received
	                readBuf = new byte[Math.min(dataLength + 32, DbPacketLayout.safePacketSizeC)];
	                System.arraycopy(header, 0, readBuf, 0, 32);
	                // received so far
	                bytesRead = 32;
	            }
	
				int actSendLength = dataLength;
	
	            while (actSendLength > 0) {
	                if (bytesRead == readBuf.length) {
	                    // When the buffer is full, it doubles but is capped at the total size,
	                    // with long arithmetic to avoid overflow. For example: 130000, then
	                    // 260000, then 500032. The final buffer is therefore exactly dataLength +
	                    // 32 bytes.
	                    int newLength = (int) Math.min((long) dataLength + 32, 2L * readBuf.length);
	                    readBuf = Arrays.copyOf(readBuf, newLength);
	                }
	                int chunkRead;
                    try {
                        // The read length is limited both by the data still expected and by the
                        // free space in the buffer, so it never writes past the array.
                        chunkRead = instream.read(readBuf, bytesRead, Math.min(actSendLength, readBuf.length - bytesRead));
                    } catch ( ArrayIndexOutOfBoundsException arrayExc ) {
                        throw  new ArrayIndexOutOfBoundsException( 
                                MessageTranslator.translate("error.chunkoverflow", 
                                        Integer.toString( actSendLength ), 
                                        Integer.toString( bytesRead ), 
                                        Integer.toString( readBuf.length) ) );
                    }
	                // read returns -1 at end of stream.
	                if (chunkRead < 0) {
	                    // error: connection is closed
	                    throw new RTEException(MessageTranslator.translate("error.data.receivefailed"), RteC.CommunicationErrorCodeMap_C[RteC.SQLRECEIVE_LINE_DOWN_C], m_tracer, RteC.SQLRECEIVE_LINE_DOWN_C);
	                }
	                actSendLength = actSendLength - chunkRead;
	                bytesRead = bytesRead + chunkRead;
	            }
	        }
			// The result wraps the whole buffer, including the 32-byte header.
			result = replyMem( readBuf );
		} catch (IOException ioexc) {
		    // Only an IOException releases the socket here; a short header throws without
		    // releasing it.
		    release();
		    throw new RTEException(MessageTranslator.translate("error.data.receivefailed.reason", ioexc.getMessage()), RteC.CommunicationErrorCodeMap_C[RteC.SQLRECEIVE_LINE_DOWN_C], m_tracer, RteC.SQLRECEIVE_LINE_DOWN_C);
		}
		if ( m_tracer != null  &&  m_tracer.isEnabled() ) {
			m_tracer.printPacket("Receive: ", result.bytes(), bytesRead);
		}
		return result;
	}
	
	public StructuredMem receive() throws RTEException {
		return receiveData();
	}
	
	protected int lookupPort() {
		return m_location.getPortNumber();
	}
    
	public StructuredMem getRequestPacket(int size) throws RTEException {
		
		if (size <=0) {
            // With the default DbPacketLayout, this is 130000 - 0 = 130000 bytes.
            return new RteSocketPacket(packetLayout.maxCmdDataLength());
		}
		else {
            return new RteSocketPacket(size);
		}
	}
	
	protected StructuredBytes receiveInfoRequest() throws RTEException {
        byte[] connectReply = new byte[ 8 ];

		try {
	        InputStream instream = this.instream;
			// read info response (8 bytes fixed length)
	
	        int replyLen = instream.readNBytes(connectReply, 0, 8);
	
	        if ( replyLen < 8 ) {
				throw new RTEException(MessageTranslator.translate("error.recv.connect"), RteC.CommunicationErrorCodeMap_C[RteC.SQLRECEIVE_LINE_DOWN_C], m_tracer, RteC.SQLRECEIVE_LINE_DOWN_C);
	        }
	
	        StructuredBytes reply = new StructuredBytes( connectReply );
				
			m_MajorDBVersion = reply.getInt1(0);
			m_MinorDBVersion = reply.getInt2(1);
            return reply;
		} catch (IOException ioexc) {
		    throw new RTEException(MessageTranslator.translate("error.connect.receivefailed", ioexc.getMessage()), RteC.CommunicationErrorCodeMap_C[RteC.SQLNOTOK_C], m_tracer, RteC.SQLNOTOK_C);
		}
	}
	
	/**
	 * Reads the first 34 bytes, takes the swap flag from byte 33 and the total reply length from
	 * offset 0, then reads the rest until that length is reached. The total includes the 34 bytes
	 * already read, so a declared length of 34 or less needs no further reads.
	 */
	protected StructuredBytes receiveConnect() throws RTEException {
        // Connect replies are read into an 8268-byte buffer, grown to the declared length if that is larger.
        int expectedReplyLen = 8268;

		byte[] connectReply = new byte[expectedReplyLen];
		try {
	        InputStream instream = this.instream;

	        // read connect response
	        int replyLen = instream.readNBytes(connectReply, 0, 34);
	        if ( replyLen < 34 ) {
				throw new RTEException(MessageTranslator.translate("error.recv.connect"), RteC.CommunicationErrorCodeMap_C[RteC.SQLRECEIVE_LINE_DOWN_C], m_tracer, RteC.SQLRECEIVE_LINE_DOWN_C);
	        }
	
	        // extract swapping
	        remoteSwapping = connectReply[33];
	    
			// build reply mem
            StructuredBytes reply = replyMem( connectReply );
	
			// extract length
		    int fullReplyLen = reply.getInt4( 0 );
            //  assure a valid (bounded) length to avoid OutOfMemoryProblems
            if (fullReplyLen < 0 || fullReplyLen > 500*1024) {
				throw new RTEException(MessageTranslator.translate("error.connectreply.garbled"), RteC.CommunicationErrorCodeMap_C[RteC.SQLRECEIVE_LINE_DOWN_C], m_tracer, RteC.SQLRECEIVE_LINE_DOWN_C);
            }
            if (fullReplyLen > connectReply.length) {
                // copyOf keeps the 34 bytes already read. The reply must be rebuilt because the
                // old one still wraps the smaller array.
                connectReply = Arrays.copyOf(connectReply, fullReplyLen);
                reply = replyMem( connectReply );
            }

			int nowreceived;
			while (replyLen < fullReplyLen) {

				// Each read is limited to the bytes still missing, so it stops exactly at
				// fullReplyLen.
				nowreceived = instream.read(connectReply, replyLen, fullReplyLen - replyLen);
				if (nowreceived == -1) {
					throw new RTEException( MessageTranslator.translate("error.connect.receivefailed", "End of file before packet was read."), RteC.CommunicationErrorCodeMap_C[RteC.SQLNOTOK_C], m_tracer, RteC.SQLNOTOK_C);
				}

				replyLen += nowreceived;
				try {
                    // short pause before reading the rest of the reply
					Thread.sleep(1L);
				} catch (InterruptedException irx) {
					// do nothing
				}
			}
            return reply;
		} catch (IOException ioexc) {
		    throw new RTEException(MessageTranslator.translate("error.connect.receivefailed", ioexc.getMessage()), RteC.CommunicationErrorCodeMap_C[RteC.SQLNOTOK_C], m_tracer, RteC.SQLNOTOK_C);
		}
	}
    
	/**
	 * Every reply is wrapped in FullswapMem here; subclasses can override this to change how reply
	 * bytes are accessed.
	 */
	protected StructuredBytes replyMem(byte[] buf) throws RTEException {
		return new FullswapMem(buf);
	}
	
	public int getKernelTaskID() {
		return senderRef;
	}
	
    protected int getInitialRequestType() {
        return RteC.RSQL_PORT_OR_INFO_REQUEST_C;
    }
    
    protected boolean closeSocketAfterInfoRequest() {
        return true;
    }
    
    public long getSessionID() {
        return m_SessionID;
    }
    
    public int getMajorDBVersion() {
    	return m_MajorDBVersion;
    }
    
    public int getMinorDBVersion() {
    	return m_MinorDBVersion;
    }
    
}
