package com.garterel.sap.hana.com.sap.db.rte.comm;

import com.garterel.sap.hana.com.sap.db.jdbc.Driver;
import com.garterel.sap.hana.com.sap.db.jdbc.topology.Location;
import com.garterel.sap.hana.com.sap.db.util.MessageTranslator;
import com.garterel.sap.hana.com.sap.db.util.Tracer;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.Properties;

/**
 * Class SocketComm, used to establish a socket connection and exchange Messages with an SQL DBMServer.
 *
 */
public class SocketComm extends BasicSocketComm {

    public static final JdbcCommFactory factory = new JdbcCommFactory() {

        @Override
        public JdbcCommunication open(Location location, Properties properties, Tracer tracer) throws RTEException {
            // The constructor has already opened the socket, so connectDB runs on a connected
            // stream.
            SocketComm sc = new SocketComm(location, properties, tracer);
            sc.connectDB();
            return sc;
        }
    };


    /*
     * The constructor opens a socket to one of the hosts of the given location.
     * If this fails, an RTEException is thrown.
     */
    protected SocketComm(Location location, Properties properties, Tracer tracer) throws RTEException {
        super(location, properties, tracer);
        openSocket();
    }


    /**
     * Establishes a connection using TCP/IP. The host and service have been provided by the constructor.
     *
     * @throws RTEException in case of connection problems
     */
    protected void openSocket() throws RTEException {
        RTEException exc = null;
        Iterator hosts = m_location.getHostNames();
        int port = lookupPort();
        if (m_tracer.isEnabled()) {
            m_tracer.print("HOSTLIST: [");
            while (hosts.hasNext()) {
                String host = (String) hosts.next();
                m_tracer.print(host + ":" + port + ",");
            }
            m_tracer.println("]");
            // The trace loop consumed the iterator, so fetch the host list again before
            // connecting.
            hosts = m_location.getHostNames();
        }
        while (hosts.hasNext()) {
            String host = (String) hosts.next();
            // A host equal to this machine's short or full name, ignoring case, is reached through
            // "localhost".
            if ((Driver.computername != null) && (Driver.computername.equalsIgnoreCase(host) || Driver.fullcomputername.equalsIgnoreCase(host)))
                host = "localhost";
            try {
                socket = new Socket(host, port);
                // Option failures are ignored; the socket is still used with its defaults.
                try {
                    socket.setSoTimeout(socketTimeOut);
                    socket.setTcpNoDelay(true);
                    // 36864 bytes is 36 KiB (36 * 1024).
                    socket.setSendBufferSize(36864);
                    socket.setKeepAlive(true);
                } catch (SocketException socketEx) {
                } // TODO insert tracing statement
                instream = socket.getInputStream();
                outstream = socket.getOutputStream();
                // Success clears errors from earlier hosts, so they are not thrown.
                exc = null;
                break;
            } catch (UnknownHostException uhexc) {
                // Only the first host failure is kept. An unknown host reports code -709 with RTE
                // code SQLSERVER_OR_DB_UNKNOWN_C.
                if (exc == null)
                    exc = new RTEException(MessageTranslator.translate("error.unknown.host", host + ":" + lookupPort(),
                            uhexc.getMessage(), new Integer(RteC.CommunicationErrorCodeMap_C[RteC.SQLSERVER_OR_DB_UNKNOWN_C])),
                            RteC.CommunicationErrorCodeMap_C[RteC.SQLSERVER_OR_DB_UNKNOWN_C], m_tracer, RteC.SQLSERVER_OR_DB_UNKNOWN_C);
            } catch (IOException ioexc) {
                // Other connect errors report -813 with RTE code SQLSTART_REQUIRED_C, again only
                // if nothing was recorded before.
                if (exc == null)
                    exc = new RTEException(MessageTranslator.translate("error.host.connect", host + ":" + lookupPort(),
                            ioexc.getMessage(), new Integer(RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C])),
                            RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C], m_tracer, RteC.SQLSTART_REQUIRED_C);
            }
        }
        // exc is non-null only when no host connected and at least one attempt failed; it holds
        // the first failure.
        if (exc != null)
            throw exc;
        try {
            // setting this here and not before makes sure
            // that we don't do the linger if there is any exception.
            socket.setSoLinger(true, 15); // Timeout in seconds
        } catch (SocketException soExc) {
        } // TODO insert tracing statement
    }

    protected boolean supportsInfoRequest() {
        return true;    // Sockets support an InfoRequest before sending the real request
    }
}
