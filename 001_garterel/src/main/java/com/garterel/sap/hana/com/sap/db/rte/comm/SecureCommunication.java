/*
 * Opens a TLS socket to a database host and, unless told not to, checks that the server
 * certificate names that host. The shared factory builds an instance, whose constructor reads the
 * SSL connect properties and then calls openSocket; connectDB runs only after that succeeds.
 * openSocket tries each host of the location through openSocketIntern. openSocketIntern picks one
 * of three socket factories: one that accepts any server chain, the JVM default, or an SSLContext
 * built from key and trust stores loaded by getKeyManagerFactory and getTrustManagerFactory. After
 * the handshake, validate and matches compare the first peer certificate's DNS alternative names,
 * or its leading RDN, with the expected host name, and failures become RTEExceptions built from
 * message keys.
 */
package com.garterel.sap.hana.com.sap.db.rte.comm;

import com.garterel.sap.hana.com.sap.db.jdbc.Driver;
import com.garterel.sap.hana.com.sap.db.jdbc.exceptions.SQLExceptionSapDB;
import com.garterel.sap.hana.com.sap.db.jdbc.topology.Location;
import com.garterel.sap.hana.com.sap.db.util.MessageTranslator;
import com.garterel.sap.hana.com.sap.db.util.Tracer;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import javax.security.auth.x500.X500Principal;

/**
 * Secured communication class. Also known as SSL.
 */
public class SecureCommunication extends BasicSocketComm {
	/**
	 * The constructor has already opened and handshaken the socket, so connectDB runs over an
	 * established TLS stream; an RTEException from either step reaches the caller and the
	 * half-built instance is not returned.
	 */
	public static final JdbcCommFactory factory = new JdbcCommFactory() {
        public JdbcCommunication open(Location location, Properties connectProperties, Tracer tracer) throws RTEException {
            SecureCommunication sc = new SecureCommunication(location, connectProperties, tracer);
            sc.connectDB();
            return sc;
        }
    };

	/** 
	 * Indicates if we should validate the certificate. If false, we assume every certificate is correct
	 */
	private boolean validateCertificate;

	/**
	 * Contains the hostname to use to verify the certificate. 
	 * Can be a wildcard (simple asterisk: *) in this case we do not doo any verification.
	 * If not specified, the value of m_location is used instead
	 */
	private String hostNameInCertificate;

	/**
	 * Similar to the system properties for SSL
	 */
	private String keyStore = null;
	/**
	 * A null setting here falls back, in the getters below, to the matching javax.net.ssl system
	 * property or to a built-in default; only when all six are null is the JVM default socket
	 * factory used.
	 */
	private String keyStoreType = null;
	private String keyStorePassword = null;
	private String trustStore = null;
	private String trustStoreType = null;
	private String trustStorePassword = null;

	/**
	 * Type code that X509Certificate.getSubjectAlternativeNames uses for a dNSName entry; validate
	 * compares only entries carrying this code.
	 */
	private static final int ALTNAME_DNS = 2;

    /**
     * validateCertificate is true when the property is absent. All fields are assigned before
     * openSocket is called last, because openSocketIntern and its helpers read them.
     */
    private SecureCommunication(Location location, Properties connectProperties, Tracer tracer) throws RTEException {
        super (location, connectProperties, tracer);
        validateCertificate    = Driver.getBooleanProperty(connectProperties, "validateCertificate", true);
        hostNameInCertificate  = connectProperties.getProperty("hostNameInCertificate");
		keyStore               = connectProperties.getProperty("keyStore");
		keyStoreType           = connectProperties.getProperty("keyStoreType");
		keyStorePassword       = connectProperties.getProperty("keyStorePassword");
		trustStore             = connectProperties.getProperty("trustStore");
		trustStoreType         = connectProperties.getProperty("trustStoreType");
		trustStorePassword     = connectProperties.getProperty("trustStorePassword");
		openSocket();
    }

	/**
	 * True only when none of the six store properties is set, so openSocketIntern uses
	 * SSLSocketFactory.getDefault, which reads the javax.net.ssl system properties itself. Setting
	 * any one property, even only trustStoreType, switches to the custom SSLContext branch, where
	 * the other values come from the getters below.
	 */
	private boolean isSystemDefaultUsed() {
		return keyStore == null
		    && keyStoreType == null
		    && keyStorePassword == null
		    && trustStore == null
		    && trustStorePassword == null
		    && trustStoreType == null;
	}

	/**
	 * Defaults to "jks"; an unknown type name makes KeyStore.getInstance throw KeyStoreException,
	 * which getKeyManagerFactory reports as a keystore creation error.
	 */
	private String getKeyStoreType() {
		if (keyStoreType == null) return "jks";
		return keyStoreType;
	}

	private String getTrustStoreType() {
		if (trustStoreType == null) return "jks";
		return trustStoreType;
	}

	/**
	 * A null result, with neither the property nor the system property set, makes
	 * getKeyManagerFactory return null, so the context is initialised without client key managers.
	 */
	private String getKeyStoreFileName() {
		if (keyStore == null) {
			return System.getProperty("javax.net.ssl.keyStore");
		}
		return keyStore;
	}

	private String getTrustStoreFileName() {
		if (trustStore == null) {
			return System.getProperty("javax.net.ssl.trustStore");
		}
		return trustStore;
	}

	/**
	 * Order is connect property, then system property, then an empty string; the result is never
	 * null because getKeyManagerFactory calls toCharArray on it directly.
	 */
	private String getKeyStorePassword() {
		if (keyStorePassword != null) {
			return keyStorePassword;
		}
		String syspasswd = System.getProperty("javax.net.ssl.keyStorePassword");
		if (syspasswd != null) {
			return syspasswd;
		}
		return "";
	}

	/**
	 * Unlike the key store password, this yields null when nothing is set, and
	 * getTrustManagerFactory passes that null to KeyStore.load instead of an empty char array.
	 */
	private String getTrustStorePassword() {
		if (trustStorePassword != null) {
			return trustStorePassword;
		}
		String syspasswd = System.getProperty("javax.net.ssl.trustStorePassword");
		if (syspasswd != null) {
			return syspasswd;
		}
		return null;
	}

	/**
	 * Resolves the file name first and returns null before any other work if there is none. It
	 * then creates a factory for the default algorithm, creates the store, opens and loads the
	 * file, and initialises the factory with the same password. The stream is closed in every
	 * case. Each checked exception becomes an RTEException with the SQLSTART_REQUIRED code; host
	 * is used only in the message text.
	 */
	KeyManagerFactory getKeyManagerFactory(String host) throws RTEException {
		String keystorefilename = getKeyStoreFileName();
		if (keystorefilename == null) return null;
		KeyManagerFactory kmf = null;
		try {
			kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		} catch (NoSuchAlgorithmException nsaex) {
			try {
				// The SQLException is thrown only to be caught a line later. That makes it the
				// cause of the RTEException, carrying the message-key text, while the connect
				// message itself uses the original exception's text. The same pattern repeats
				// throughout the file.
				SQLException sqlEx =  SQLExceptionSapDB.generateSQLException("error.ssl.keymanagerfactorynodefault", nsaex.getMessage());
				sqlEx.initCause(nsaex);
				throw sqlEx;
			} catch (SQLException e) {
				throw new RTEException(MessageTranslator.translate("error.host.connect",  host, nsaex.getMessage(), new Integer(RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C])), RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C], m_tracer, RteC.SQLSTART_REQUIRED_C, e);
			}
		}
		KeyStore ks;
		try {
			ks = KeyStore.getInstance(getKeyStoreType());
		} catch (KeyStoreException kse) {
			try {
				SQLException sqlEx = SQLExceptionSapDB.generateSQLException("error.ssl.keystore.create", kse.getMessage());
				sqlEx.initCause(kse);
				throw sqlEx;
			} catch (SQLException e) {
				throw new RTEException(MessageTranslator.translate("error.host.connect", host, kse.getMessage(), new Integer(RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C])), RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C], m_tracer, RteC.SQLSTART_REQUIRED_C, e);
			}
		}
		FileInputStream fis;
		try {
			fis = new FileInputStream(keystorefilename);
		} catch (FileNotFoundException fnf) {
			try {
				SQLException sqlEx = SQLExceptionSapDB.generateSQLException("error.ssl.keystorefilenotfound", fnf.getMessage());
				sqlEx.initCause(fnf);
				throw sqlEx;
			} catch (SQLException e) {
				throw new RTEException(MessageTranslator.translate("error.host.connect", host, fnf.getMessage(), new Integer(RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C])), RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C], m_tracer, RteC.SQLSTART_REQUIRED_C, e);
			}
		}
		try {
			// The same password is used here to check the store and again in kmf.init below to
			// recover the private keys, so key entries must share the store password.
			ks.load(fis, getKeyStorePassword().toCharArray());
		} catch (NoSuchAlgorithmException nsae) {
			try {
				SQLException sqlEx = SQLExceptionSapDB.generateSQLException("error.ssl.keystoreloadfailed.nosuchalgorithm", nsae.getMessage());
				sqlEx.initCause(nsae);
				throw sqlEx;
			} catch (SQLException e) {
				throw new RTEException(MessageTranslator.translate("error.host.connect", host, nsae.getMessage(), new Integer(RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C])), RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C], m_tracer, RteC.SQLSTART_REQUIRED_C, e);
			}
		} catch (CertificateException certe) {
			try {
				SQLException sqlEx = SQLExceptionSapDB.generateSQLException("error.ssl.keystoreloadfailed.certificate", certe.getMessage());
				sqlEx.initCause(certe);
				throw sqlEx;
			} catch (SQLException e) {
				throw new RTEException(MessageTranslator.translate("error.host.connect", host, certe.getMessage(), new Integer(RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C])), RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C], m_tracer, RteC.SQLSTART_REQUIRED_C, e);
			}
		} catch (IOException ioe) {
			try {
				SQLException sqlEx = SQLExceptionSapDB.generateSQLException("error.ssl.keystoreloadfailed.ioexception", ioe.getMessage());
				sqlEx.initCause(ioe);
				throw sqlEx;
			} catch (SQLException e) {
				throw new RTEException(MessageTranslator.translate("error.host.connect", host, ioe.getMessage(), new Integer(RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C])), RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C], m_tracer, RteC.SQLSTART_REQUIRED_C, e);
			}
		} finally {
			// Runs whether load succeeds or throws; a failure to close is ignored so it cannot
			// replace the load error being reported.
			try {
				fis.close();
			} catch (IOException closeEx) {
				// ignored
			}
		}
		try {
			kmf.init(ks, getKeyStorePassword().toCharArray());
		} catch (UnrecoverableKeyException urke) {
			try {
				SQLException sqlEx = SQLExceptionSapDB.generateSQLException("errror.ssl.keymanagerfactory.unrecoverablekey", urke.getMessage());
				sqlEx.initCause(urke);
				throw sqlEx;
			} catch (SQLException e) {
				throw new RTEException(MessageTranslator.translate("error.host.connect", host, urke.getMessage(), new Integer(RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C])), RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C], m_tracer, RteC.SQLSTART_REQUIRED_C, e);			
			}
		} catch (KeyStoreException e) {
			// Unlike the other branches, no SQLException cause is attached; the text is prefixed
			// to the message instead.
			throw new RTEException(MessageTranslator.translate("error.host.connect", host, "Key manager initialization failed: " + e.getMessage(), new Integer(RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C])), RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C], m_tracer, RteC.SQLSTART_REQUIRED_C);
		} catch (NoSuchAlgorithmException nsae) {
			try {
				SQLException sqlEx = SQLExceptionSapDB.generateSQLException("error.ssl.keymanagerfactory.nosuchalgorithm", nsae.getMessage());
				sqlEx.initCause(nsae);
				throw sqlEx;
			} catch (SQLException e) {
				throw new RTEException(MessageTranslator.translate("error.host.connect", host, nsae.getMessage(), new Integer(RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C])), RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C], m_tracer, RteC.SQLSTART_REQUIRED_C, e);			
			}
		}
		return kmf;
	}

	/**
	 * Unlike getKeyManagerFactory, the factory and KeyStore are created before the file name is
	 * looked up, so an unknown trustStoreType fails even when no trust store file is configured. A
	 * null file name returns null, and openSocketIntern then passes null trust managers to
	 * SSLContext.init, which falls back to the installed providers' default trust.
	 */
	TrustManagerFactory getTrustManagerFactory(String host) throws RTEException {
		TrustManagerFactory tmf = null;
		try {
			tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		} catch (NoSuchAlgorithmException nsaex) {
			try {
				SQLException sqlEx = SQLExceptionSapDB.generateSQLException("error.ssl.trustmanagerfactorynodefault", nsaex.getMessage());
				sqlEx.initCause(nsaex);
				throw sqlEx;
			} catch (SQLException e) {
				throw new RTEException(MessageTranslator.translate("error.host.connect", host, nsaex.getMessage(), new Integer(RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C])), RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C], m_tracer, RteC.SQLSTART_REQUIRED_C, e);
			}
		}

		KeyStore ks;
		try {
			ks = KeyStore.getInstance(getTrustStoreType());
		} catch (KeyStoreException kse) {
			try {
				SQLException sqlex = SQLExceptionSapDB.generateSQLException("error.ssl.keystore.create", kse.getMessage());
				sqlex.initCause(kse);
				throw sqlex;
			} catch (SQLException e) {
				throw new RTEException(MessageTranslator.translate("error.host.connect", host, kse.getMessage(), new Integer(RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C])), RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C], m_tracer, RteC.SQLSTART_REQUIRED_C, e);
			}
		}
		String truststorefilename = getTrustStoreFileName();
		if (truststorefilename == null) return null;
		FileInputStream fis;
		try {
			fis = new FileInputStream(truststorefilename);
		} catch (FileNotFoundException fnf) {
			try {
				SQLException sqlex = SQLExceptionSapDB.generateSQLException("error.ssl.keystorefilenotfound", fnf.getMessage());
				sqlex.initCause(fnf);
				throw sqlex;
			} catch (SQLException e) {
				throw new RTEException(MessageTranslator.translate("error.host.connect", host, fnf.getMessage(), new Integer(RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C])), RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C], m_tracer, RteC.SQLSTART_REQUIRED_C, e);
			}		
		}
		try {
			String tspass = getTrustStorePassword();
			// A null password is passed through as null; KeyStore.load accepts null here.
			ks.load(fis, tspass == null ? null: tspass.toCharArray());
		} catch (NoSuchAlgorithmException nsaex) {
			try {
				SQLException sqlex = SQLExceptionSapDB.generateSQLException("error.ssl.keystoreloadfailed.nosuchalgorithm", nsaex.getMessage());
				sqlex.initCause(nsaex);
				throw sqlex;
			} catch (SQLException e) {
				throw new RTEException(MessageTranslator.translate("error.host.connect", host, nsaex.getMessage(), new Integer(RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C])), RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C], m_tracer, RteC.SQLSTART_REQUIRED_C, e);
			}
		} catch (CertificateException cex) {
			try {
				SQLException sqlex = SQLExceptionSapDB.generateSQLException("error.ssl.keystoreloadfailed.certificate", cex.getMessage());
				sqlex.initCause(cex);
				throw sqlex;
			} catch (SQLException e) {
				throw new RTEException(MessageTranslator.translate("error.host.connect", host, cex.getMessage(), new Integer(RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C])), RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C], m_tracer, RteC.SQLSTART_REQUIRED_C, e);
			}
		} catch (IOException ioex) {
			try {
				SQLException sqlex = SQLExceptionSapDB.generateSQLException("error.ssl.keystoreloadfailed.ioexception", ioex.getMessage());
				sqlex.initCause(ioex);
				throw sqlex;
			} catch (SQLException e) {
				throw new RTEException(MessageTranslator.translate("error.host.connect", host, ioex.getMessage(), new Integer(RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C])), RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C], m_tracer, RteC.SQLSTART_REQUIRED_C, e);				
			}
		} finally {
			try {
				fis.close();
			} catch (IOException closeEx) {
				// ignored
			}
		}
		try {
			// The trust anchors become the trusted certificate entries of the store just loaded.
			tmf.init(ks);
		} catch (KeyStoreException kse) {
			try {
				SQLException sqlex = SQLExceptionSapDB.generateSQLException("error.ssl.keymanagerfactory.keystore", kse);
				sqlex.initCause(kse);
				throw sqlex;
			} catch (SQLException e) {
				throw new RTEException(MessageTranslator.translate("error.host.connect", host, kse.getMessage(), new Integer(RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C])), RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C], m_tracer, RteC.SQLSTART_REQUIRED_C, e);
			}
		}
		return tmf;
	}

	/**
	 * Tries hosts in iterator order and returns on the first success. Only the first failure is
	 * kept, so for hosts a and b failing with X then Y, X is thrown. With no host names the method
	 * returns without throwing and leaves no socket open.
	 */
	protected void openSocket() throws RTEException {
        Iterator hosts = m_location.getHostNames();
        RTEException exc = null;
        while (hosts.hasNext()) {
            String host = (String)hosts.next();
            try {
                openSocketIntern(host);
                return;
            } catch (RTEException e) {
                if (exc == null) exc = e;
            }
        }
        if (exc != null) throw exc;
	}

	/**
	 * Builds a socket factory, connects, restricts protocols, handshakes, optionally checks the
	 * host name, sets options and publishes the streams. socketInUse becomes true only at the very
	 * end, so the finally block closes the socket on any failure after it was created.
	 */
	private void openSocketIntern(String host) throws RTEException {
		SSLSocket sslsocket = null;
		boolean socketInUse = false;
		try {
			SSLContext sc = null;
			SSLSocketFactory factory = null;
			// With validation off, the trust manager's checks do nothing, so any server chain is
			// accepted; the host name check after the handshake is skipped as well.
			if (!validateCertificate) {
				// Create a trust manager that does not validate certificate chains
				TrustManager[] trustAllCerts = new TrustManager[] { 
						new X509TrustManager() {
							public java.security.cert.X509Certificate[] getAcceptedIssuers() {
								return null;
							}
							public void checkClientTrusted(java.security.cert.X509Certificate[] certs, String authType) {
							}
							public void checkServerTrusted(java.security.cert.X509Certificate[] certs, String authType) {
							}
						}};
				// Install the all-trusting trust manager
				sc = SSLContext.getInstance("TLS");
				sc.init(null, trustAllCerts, new SecureRandom());
				factory = sc.getSocketFactory();

			} else if (isSystemDefaultUsed()) {
				// Uses the JVM-wide default, whose stores and passwords come from javax.net.ssl
				// system properties, not from the getters of this class.
				factory = (SSLSocketFactory) SSLSocketFactory.getDefault();
			} else {
				// Either manager array may stay null when no store file name resolves;
				// SSLContext.init then uses provider defaults for that part.
				sc = SSLContext.getInstance("TLS");
				KeyManagerFactory kmf =  getKeyManagerFactory(host);
				TrustManagerFactory tmf = getTrustManagerFactory(host);
				KeyManager[] km = null;
				TrustManager[] tm = null;
				if (kmf != null)  km = kmf.getKeyManagers();
				if (tmf != null)  tm = tmf.getTrustManagers();
				sc.init(km, tm, new SecureRandom());
				factory = sc.getSocketFactory();
			}
			// Connects to the given host on the port from lookupPort; the plain socket field is
			// set here because instream and outstream are later taken from it.
			socket = factory.createSocket(host, lookupPort());
			sslsocket = (SSLSocket) socket;
			// Client mode so this side starts the handshake.
			sslsocket.setUseClientMode(true);
			// these are the valid protocols
			List protocolList = new ArrayList();
			// Keeps only protocol names beginning with TLSv1, e.g. supported [SSLv3, TLSv1,
			// TLSv1.2, TLSv1.3] gives enabled [TLSv1, TLSv1.2, TLSv1.3]; SSLv3 and SSLv2Hello are
			// dropped.
			String[] supported = sslsocket.getSupportedProtocols();
			for (int i = 0; i < supported.length; i++) {
				if (supported[i].startsWith("TLSv1")) protocolList.add(supported[i]);
			}
			String[] protocols = (String[]) protocolList.toArray(new String[protocolList.size()]);
			sslsocket.setEnabledProtocols(protocols);
			// Handshaking explicitly here makes chain and protocol failures surface now as
			// SSLHandshakeException or SSLException, caught below, before the peer certificates
			// are read.
			sslsocket.startHandshake();
			// Skipped when hostNameInCertificate is exactly "*" or validation is off; when it is
			// null the check still runs, against the connecting host.
			if (! "*".equals(hostNameInCertificate) && validateCertificate) {
				Certificate[] certs = sslsocket.getSession().getPeerCertificates();
				if (certs.length == 0) {
					try {
						throw SQLExceptionSapDB.generateSQLException("error.ssl.nocertificatefound");
					} catch (SQLException sqlEx) {
						throw new RTEException(MessageTranslator.translate("error.host.connect", host, sqlEx.getMessage(), new Integer(RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C])), RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C], m_tracer, RteC.SQLSTART_REQUIRED_C, sqlEx);			
					}
				}
				try {
					// Only the first certificate, the server's own, is checked; a non-X.509
					// certificate raises ClassCastException, reported below as nox509certificate.
					X509Certificate x509cert = (X509Certificate) certs[0];
					// to simplify the comparision always use RFC2253 instead of what ever 
					X500Principal principal = x509cert.getSubjectX500Principal();
					// RFC2253 form lists the last RDN of the subject first, e.g.
					// CN=host,OU=Unit,O=Org, which lets validate take the part before the first
					// comma as the common name.
					String rfc2253name = principal.getName("RFC2253");
					// Null when the certificate has no alternative-name extension; a parse failure
					// throws CertificateParsingException, mapped to nox509certificate below.
					Collection alternativenames = x509cert.getSubjectAlternativeNames();
					if (!validate(rfc2253name, alternativenames, hostNameInCertificate == null ? host :  hostNameInCertificate)) {
						try {
							throw SQLExceptionSapDB.generateSQLException("error.ssl.hostnameverificationfailed", rfc2253name, host);
						} catch (SQLException sqlEx) {
							throw new RTEException(MessageTranslator.translate("error.host.connect", host, sqlEx.getMessage(), new Integer(RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C])), RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C], m_tracer, RteC.SQLSTART_REQUIRED_C, sqlEx);			
						}
					}
				} catch (ClassCastException classCastEx) {
					try {
						SQLException e = SQLExceptionSapDB.generateSQLException("error.ssl.nox509certificate");
						e.initCause(classCastEx);
						throw e;
					} catch (SQLException sqlEx) {
						throw new RTEException(MessageTranslator.translate("error.host.connect", host, sqlEx, new Integer(RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C])), RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C], m_tracer, RteC.SQLSTART_REQUIRED_C, sqlEx);			
					}
				} catch (CertificateParsingException certParsingEx) {
					try {
						SQLException e = SQLExceptionSapDB.generateSQLException("error.ssl.nox509certificate");
						e.initCause(certParsingEx);
						throw e;
					} catch (SQLException sqlEx) {
						throw new RTEException(MessageTranslator.translate("error.host.connect", host, sqlEx, new Integer(RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C])), RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C], m_tracer, RteC.SQLSTART_REQUIRED_C, sqlEx);			
					}
				}
			}
		    // Read timeout from socketTimeOut, Nagle off and 36*1024 = 36864-byte buffers; a
		    // SocketException is swallowed, so these settings are best effort and never fail the
		    // connect.
		    try {
				sslsocket.setSoTimeout(socketTimeOut);
				sslsocket.setTcpNoDelay(true);
				sslsocket.setReceiveBufferSize(36*1024);
				sslsocket.setSendBufferSize(36*1024);
		    } catch(SocketException socketEx) {}
			instream = socket.getInputStream();
			outstream = socket.getOutputStream();
			// From here on the finally block leaves the socket open for the caller's streams.
			socketInUse = true;
		} catch (NoSuchAlgorithmException noSuchAlg) {
			try {
				SQLException sqlEx = SQLExceptionSapDB.generateSQLException("error.ssl.nosuchalgorithm", noSuchAlg.getMessage());
				sqlEx.initCause(noSuchAlg);
				throw sqlEx;
			} catch (SQLException e) {
				throw new RTEException(MessageTranslator.translate("error.host.connect",  host, noSuchAlg.getMessage(), new Integer(RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C])), RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C], m_tracer, RteC.SQLSTART_REQUIRED_C, e);
			}
		} catch (KeyManagementException keyManagementEx) {
			try {
				SQLException sqlEx = SQLExceptionSapDB.generateSQLException("error.ssl.keymanagementexception", keyManagementEx.getMessage());
				sqlEx.initCause(keyManagementEx);
				throw sqlEx;
			} catch (SQLException e) {
				throw new RTEException(MessageTranslator.translate("error.host.connect",  host, keyManagementEx.getMessage(), new Integer(RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C])), RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C], m_tracer, RteC.SQLSTART_REQUIRED_C, e);				
			}
		} catch (UnknownHostException uhexc) {
			// An unresolvable host gets the SQLSERVER_OR_DB_UNKNOWN code instead of
			// SQLSTART_REQUIRED.
			throw new RTEException(MessageTranslator.translate("error.unknown.host",  host, uhexc.getMessage(), new Integer(RteC.CommunicationErrorCodeMap_C[RteC.SQLSERVER_OR_DB_UNKNOWN_C])), RteC.CommunicationErrorCodeMap_C[RteC.SQLSERVER_OR_DB_UNKNOWN_C], m_tracer, RteC.SQLSERVER_OR_DB_UNKNOWN_C);
		} catch (SSLHandshakeException sslhsex) {
			// SSLHandshakeException must be caught before SSLException, and both before
			// IOException, as each is a subclass of the next. A message containing the JSSE text
			// "PKIX path building failed" means no chain to a trusted anchor and gets the
			// certificatepath key; other handshake errors fall through to the generic handshake
			// key.
			if (sslhsex.getMessage().contains("PKIX path building failed")) {
				try {
					SQLException sqlex = SQLExceptionSapDB.generateSQLException("error.ssl.certificatepath", sslhsex.getMessage());
					sqlex.initCause(sslhsex);
					throw sqlex;
				} catch (SQLException e) {
					throw new RTEException(MessageTranslator.translate("error.host.connect", host + ":" + lookupPort(), sslhsex.getMessage(), new Integer(RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C])), RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C], m_tracer, RteC.SQLSERVER_OR_DB_UNKNOWN_C, e);
				}
			}
			try {
				SQLException sqlex = SQLExceptionSapDB.generateSQLException("error.ssl.handshake", sslhsex.getMessage());
				sqlex.initCause(sslhsex);
				throw sqlex;
			} catch (SQLException e) {
				throw new RTEException(MessageTranslator.translate("error.host.connect", host + ":" + lookupPort(), sslhsex.getMessage(), new Integer(RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C])), RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C], m_tracer, RteC.SQLSERVER_OR_DB_UNKNOWN_C, e);
			}
		} catch (SSLException sslex) {
			// A fatal internal_error alert from the server is reported with the nosslsupport key;
			// any other SSLException gets the handshake key.
			if (sslex.getMessage().contains("Received fatal alert: internal_error")) {
				try {
					SQLException sqlex = SQLExceptionSapDB.generateSQLException("error.ssl.nosslsupport", sslex.getMessage());
					sqlex.initCause(sslex);
					throw sqlex;
				} catch (SQLException e) {
					throw new RTEException(MessageTranslator.translate("error.host.connect", host + ":" + lookupPort(), sslex.getMessage(), new Integer(RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C])), RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C], m_tracer, RteC.SQLSERVER_OR_DB_UNKNOWN_C, e);
				}
			}
			try {
				SQLException sqlex = SQLExceptionSapDB.generateSQLException("error.ssl.handshake", sslex.getMessage());
				sqlex.initCause(sslex);
				throw sqlex;
			} catch (SQLException e) {
				throw new RTEException(MessageTranslator.translate("error.host.connect", host + ":" + lookupPort(), sslex.getMessage(), new Integer(RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C])), RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C], m_tracer, RteC.SQLSERVER_OR_DB_UNKNOWN_C, e);
			}

		} catch (IOException ioexc) {
			// Remaining I/O errors, such as a refused connection, carry host:port in the message
			// but no cause.
			throw new RTEException(MessageTranslator.translate("error.host.connect", host + ":" + lookupPort(), ioexc.getMessage(), new Integer(RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C])), RteC.CommunicationErrorCodeMap_C[RteC.SQLSTART_REQUIRED_C], m_tracer, RteC.SQLSERVER_OR_DB_UNKNOWN_C);
		} finally {
			// Closes only a socket that was created but never handed over.
			if (sslsocket != null && !socketInUse) {
				try {
					sslsocket.close();
				} catch (IOException ioex) {
					// ignored
				}
			}
		}
	}

	/**
	 * Case-sensitive prefix test; validate uses it to tell an expected name given as a full
	 * distinguished name from a plain host name.
	 */
	private static boolean looksLikeCommonName(String name) {
		if (name != null && name.startsWith("CN=")) {
			return true;
		}
		return false;
	}

	/**
	 * Only the first asterisk counts; later ones are compared literally. Comparison ignores case.
	 * With pattern *.db.example and host node1.db.example, before is empty, after is .db.example
	 * and the wildcard part node1 has no dot, so true; a.b.db.example gives a.b and fails, and
	 * db.example fails the suffix test. Pattern web*.db.example matches web.db.example too, since
	 * the wildcard part may be empty.
	 */
	private static boolean matches(String nameFromCertificate, String host) {
		int wildcardPos = nameFromCertificate.indexOf("*");
		if (wildcardPos == -1) {
			// direct comparison in case of no wildcard
			if (nameFromCertificate.equalsIgnoreCase(host)) {
				return true;
			}
		} else {
			// Do comparison against wildcard
			// Everything before wildcard must not contain a dot
			String before = nameFromCertificate.substring(0, wildcardPos).toLowerCase();
			// A dot before the asterisk, as in a.*.example, rejects the pattern outright, so the
			// wildcard can only sit in the leftmost label.
			if (before.indexOf('.') != -1) {
				return false;
			}
			// after the first period after the wildcard must be at least a top level source
			String after = nameFromCertificate.substring(wildcardPos + 1).toLowerCase();
			// The part after the asterisk must start with a dot and have at least one more
			// character, so patterns such as * or web* never match.
			if (after.length() < 2) {
				return false;
			}
			if (after.charAt(0) != '.') {
				return false;
			}
			String host_lc = host.toLowerCase();
			if (!host_lc.startsWith(before)) {
				return false;
			}
			if (!host_lc.endsWith(after)) {
				return false;
			}
			// host must at least contain a partial wildcard part besides the rest for a match
			if (host_lc.length() < before.length() + after.length()) {
				return false;
			}
			// this is the wildcard part, which must not span several labels
			String match = host_lc.substring(before.length());
			match = match.substring(0, match.length() - after.length());
			if (match.indexOf('.') != -1) {
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * Any matching DNS entry returns true at once. If DNS entries exist but none match, the result
	 * is false and the common name is never consulted; entries of other types, such as IP
	 * addresses, are ignored. Without DNS entries, an expected name starting with CN= must equal
	 * the whole RFC2253 subject exactly. Otherwise CN=DB1.example,O=X and host db1.example both
	 * upper-case to CN=DB1.EXAMPLE and match.
	 */
	private boolean validate(String rfc2253name, Collection alternativeNames, String host) {
		// example of rfc2253name is CN=*.db.example,OU=Unit,O=Company,C=XX
		// - look for DNS subject alternative names
		// -- if none can be found, validate the common name
		// example of alternativeNames is a List where each entry is a List of size 2 having the key as first element (in int) 
		// and the name as string, if the key is 2.
		boolean dnsfound = false;
		if (alternativeNames != null) {
			Iterator listi = alternativeNames.iterator();
			while (listi.hasNext()) {
				List l= (List) listi.next();
				// Each entry is a two-element list whose first element is the Integer type code;
				// for a DNS entry the second element is the name as a String.
				if (((Integer) l.get(0)).intValue() == ALTNAME_DNS) {
					dnsfound = true;
					String dns = (String) l.get(1);
					if (matches(dns, host)) {
						return true;
					}
				}
			}
		}
		if (!dnsfound) {
			if (looksLikeCommonName(host)) {
				return host.equals(rfc2253name); 
			}
			int comma = rfc2253name.indexOf(",");
			String commonNamePart = (comma == -1 ? rfc2253name : rfc2253name.substring(0, comma)).toUpperCase();
			String compare = "CN=" + host;
			// no wildcard supported if we look at the common name
			return compare.toUpperCase().equals(commonNamePart);
		}
		return false;
	}

    protected boolean supportsInfoRequest() {
        return true;
    }

}
