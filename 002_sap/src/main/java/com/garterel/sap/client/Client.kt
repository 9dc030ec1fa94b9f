package com.garterel.sap.client

import com.garterel.exuno.common.ExUnoException
import com.garterel.exuno.common.ExUnoTimer
import com.garterel.exuno.logging.ExUnoLogger
import com.garterel.sap.SapConnectionInfo
import com.garterel.sap.SapConstants
import com.garterel.sap.helpers.XmlParser
import com.google.gson.JsonObject
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.Method
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.extensions.authentication
import com.github.kittinunf.fuel.core.extensions.cUrlString
import java.net.Inet6Address
import java.net.InetAddress
import java.net.UnknownHostException
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

/**
 * The [Client] is what actually does the heavy lifting to communicate with SAP.
 * It has a [Cache] that it uses to make sure we don't hammer the SAP System.
 */
class Client(
    private val cache: ICache,
    private val fuelWrapper: IFuelWrapper,
    private val username: String,
    private val password: String,
    private val sslConfig: String,
    private val timeoutInSeconds: Int
) : IClient {

    private val protocol : String
    private val fuelManager = FuelManager()

    init {
        protocol = if(sslConfig == "Verify" || sslConfig == "No Verify"){ "https" } else { "http" }
        if (protocol == "https") {
            val timerMessage = "Determining SSL configuration"
            ExUnoTimer.captureTime(timerMessage)

            setupSSL()

            ExUnoTimer.logSecondsSince(timerMessage)
        }
    }

    /**
     * Invoke SAPHostControl SOAPAction with prescribed host
     * @param host SAP host to call, it could also be the App Server
     * @param soapAction SAPHostControl SOAPAction
     */
    override fun callSapHostControl(host: String, soapAction: SapConstants.SoapActions): JsonObject {
        val request = createPutRequest(host, SapConstants.SoapApis.SAPHostControl, soapAction, if (protocol.equals("http", ignoreCase = true)) 1128 else 1129)
        return getCachedOrMakeRequest(Cache.getCacheKey(host, soapAction), request)
    }

    /**
     * Invoke SAPControl SOAPAction with the prescribed host
     * @param host SAP host to call
     * @param soapAction SAPControl SOAPAction
     * @param instanceNumber SAP instance number to use when calling
     */
    override fun callSapControl(host: String, soapAction: SapConstants.SoapActions, instanceNumber: String): JsonObject {
        // SAPControl listens on port 5<instance number>13 (http) or 5<instance number>14 (https)
        val request = createPostRequest(host, SapConstants.SoapApis.SAPControl, soapAction, "5${instanceNumber}${if (protocol.equals("http", ignoreCase = true)) "13" else "14"}".toInt())
        return getCachedOrMakeRequest(Cache.getCacheKey(host, soapAction, instanceNumber), request)
    }

    /**
     * Invoke Hopefully Cached Object of request or make a new request
     * @param cacheKey parameter to set/check in CACHE
     * @param request request object
     */
    private fun getCachedOrMakeRequest(cacheKey: String, request: Request): JsonObject {
        if (cache.containsKey(cacheKey)) {
            ExUnoLogger.trace("Cache hit for key [$cacheKey]")
        } else {
            val result = makeRequest(request)
            if (result.size() == 0) {
                return result
            }
            cache.set(cacheKey, result)
        }

        return cache.get(cacheKey)!!
    }

    /**
     * Invoke Request and passes response through parsing logic
     * @param request request object
     */
    private fun makeRequest(request: Request): JsonObject {
        ExUnoLogger.trace("About to invoke the equivalent of the following cUrl command: ${getCurlStringWithoutPassword(request)}")

        val (fuelRequest, _, result) = fuelWrapper.getResponseObject(request)

        if (result.component2() != null) {
            ExUnoLogger.warn("Encountered a FuelError when attempting ${fuelRequest.method} request for [${fuelRequest[SapConstants.SOAP_ACTION_HEADER].firstOrNull()}] SOAP Action to [${fuelRequest.url}] with message: [${(result.component2() as FuelError).message}].")
            ExUnoLogger.debug("Encountered a FuelError when attempting ${fuelRequest.method} request for [${fuelRequest[SapConstants.SOAP_ACTION_HEADER].firstOrNull()}] SOAP Action to [${fuelRequest.url}] with message: [${(result.component2() as FuelError).message}].", result.component2())
            ExUnoLogger.debug("Ensure the following cURL command returns successfully: ${getCurlStringWithoutPassword(request)}")

            return JsonObject()
        }

        return xmlToJSON(result.get()).also { ExUnoLogger.trace("JSON response: ", it) }
    }

    /**
     * cURL string to invoke out-of-band for manual validation without credentials
     * @param request request object
     */
    private fun getCurlStringWithoutPassword(request: Request): String {
        return "${request.cUrlString().replace(Regex(" -H \"Authorization:Basic .*?\""), "")} -u $username"
    }

    /**
     * Parses XML into a JSON Object
     * @param xml to parse
     */
    private fun xmlToJSON(xml: String): JsonObject {
        try {
            return XmlParser.parse(xml).getAsJsonObject("SOAP-ENV:Envelope").getAsJsonObject("SOAP-ENV:Body").entrySet().firstOrNull()?.value?.asJsonObject ?: JsonObject()
        }
        catch (e: Exception) {
            ExUnoLogger.debug("Encountered exception trying to convert XML to JSON: [${e.message}]", e)
            return JsonObject()
        }
    }

    /**
     * Creates and returns prepopulated PUT FuelRequest object
     * @param host SAP host to call
     * @param apiName SOAP API the request is for
     * @param soapAction SOAP action to invoke
     * @param port port to call
     */
    private fun createPutRequest(host: String, apiName: SapConstants.SoapApis, soapAction: SapConstants.SoapActions, port: Int): Request {
        val fuelRequest = fuelManager.request(Method.PUT, "$protocol://${getHostAddress(host)}:$port/${getApiNameSegment(apiName)}?wsdl")
        fuelRequest.header(mapOf("Content-Type" to "text/xml;charset=UTF-8", SapConstants.SOAP_ACTION_HEADER to soapAction.toString()))

        val joinedEnvelopeWithoutNewlines =
            """
        <?xml version="1.0" encoding="UTF-8"?>
        <env:Envelope xmlns:xsd="http://www.w3.org/2001/XMLSchema" xmlns:xsi="http://www.w3.org/2001/XMLSchema-instance" xmlns:$apiName="urn:$apiName" xmlns:env="http://schemas.xmlsoap.org/soap/envelope/">
            <env:Body>
                <$apiName:$soapAction/>
            </env:Body>
        </env:Envelope>
        """.split(SapConstants.LINE_SEPARATOR).map{ it.trim()}.joinToString("")

        fuelRequest.body(joinedEnvelopeWithoutNewlines.toByteArray())

        fuelRequest.timeout(timeoutInSeconds * 1000)
        fuelRequest.authentication().basic(username, password)

        return fuelRequest
    }

    /**
     * Creates and returns prepopulated POST FuelRequest object
     * @param host SAP host to call
     * @param apiName SOAP API the request is for
     * @param soapAction SOAP action to invoke
     * @param port port to call
     */
    private fun createPostRequest(host: String, apiName: SapConstants.SoapApis, soapAction: SapConstants.SoapActions, port: Int): Request {
        val fuelRequest = fuelManager.request(Method.POST, "$protocol://${getHostAddress(host)}:$port/${getApiNameSegment(apiName)}?wsdl")
        fuelRequest.header(mapOf("Content-Type" to "text/xml;charset=UTF-8", SapConstants.SOAP_ACTION_HEADER to soapAction.toString()))

        val joinedEnvelopeWithoutNewlines =
            """
        <?xml version="1.0" encoding="UTF-8"?>
        <env:Envelope xmlns:xsd="http://www.w3.org/2001/XMLSchema" xmlns:xsi="http://www.w3.org/2001/XMLSchema-instance" xmlns:$apiName="urn:$apiName" xmlns:env="http://schemas.xmlsoap.org/soap/envelope/">
            <env:Body>
                <$apiName:$soapAction/>
            </env:Body>
        </env:Envelope>
        """.split(SapConstants.LINE_SEPARATOR).map{ it.trim()}.joinToString("")

        fuelRequest.body(joinedEnvelopeWithoutNewlines.toByteArray())

        fuelRequest.timeout(timeoutInSeconds * 1000)
        fuelRequest.authentication().basic(username, password)

        return fuelRequest
    }

    /**
     * get segment for api
     */
    private fun getApiNameSegment(apiName: SapConstants.SoapApis): String {
        return when(apiName) {
            SapConstants.SoapApis.SAPHostControl -> "$apiName/"
            SapConstants.SoapApis.SAPControl -> ""
        }
    }

    /**
     * Auto-detect and set SSL so all future request will go over SSL
     */
    private fun setupSSL() {
        ExUnoLogger.debug("Attempting to detect a successful SSL protocol to use.")

        val sslSocket = SSLContext.getDefault().socketFactory.createSocket() as SSLSocket
        val orderedProtocols = ProtocolFinder.getOrderedProtocols(sslSocket)
        sslSocket.close()

        ExUnoLogger.debug("Attempting to detect a successful SSL protocol to use in the following order: [${orderedProtocols.joinToString(
            ", "
        )}]")
        for (protocol in orderedProtocols) {
            if (sslConfig.equals("No Verify", ignoreCase = true)) {
                fuelManager.socketFactory = trustAllSSLCertificates(protocol)
                fuelManager.hostnameVerifier = verifyAllHostnames()
            }
            if (canMakePUTRequest(protocol)) {
                return
            }
        }

        throw ExUnoException("Unable to successfully find an enabled SSL protocol to use.  We attempted to use the following: [${orderedProtocols.joinToString(
            ", "
        )}]")
    }

    private fun canMakePUTRequest(protocol: String): Boolean {
        try {
            val host = SapConnectionInfo.getValue("host")!!

            if (callSapHostControl(host, SapConstants.SoapActions.ListInstances).size() == 0) {
                ExUnoLogger.debug("Failed to succeed with PUT request using SSL protocol [$protocol].")
                return false
            }
            ExUnoLogger.debug("Successfully made PUT request using SSL protocol [$protocol].")
            return true
        }
        catch (e: InterruptedException) {
            throw e
        }
        catch (e: UnknownHostException) {
            ExUnoLogger.error("Unable to resolve host. Ensure that DNS is properly configured on this machine.", e)
            throw e
        }
        catch (e: Exception) {
            ExUnoLogger.debug("Failed to succeed with PUT request using SSL protocol [$protocol].", e)
            return false
        }
    }

    /**
     * Used to trust all SSL/HTTPs requests.
     */
    private fun trustAllSSLCertificates(sslProtocol:String): SSLSocketFactory {
        class TrustAllX509TrustManager : X509TrustManager {
            override fun checkClientTrusted(chain: Array<out X509Certificate>?, name: String?) {}
            override fun checkServerTrusted(chain: Array<out X509Certificate>?, name: String?) {}
            override fun getAcceptedIssuers(): Array<out X509Certificate>? = null
        }

        val sslContext = SSLContext.getInstance(sslProtocol)
        val trustAllCerts = arrayOf<TrustManager>(TrustAllX509TrustManager())
        sslContext.init(null, trustAllCerts, null)
        return sslContext.socketFactory
    }

    /**
     * Used to verify all hosts.
     */
    private class verifyAllHostnames : HostnameVerifier {
        override fun verify(string: String, ssl: SSLSession): Boolean {
            return true
        }
    }

    companion object {

        /**
         * Resolves the host name to use for requests; hosts other than the primary host
         * get the search domain appended when one is set.
         */
        fun getHostAddress(host: String): String {
            val primaryHost = SapConnectionInfo.getValue("host")

            if (primaryHost != null) {
                if (host != primaryHost) {
                    val searchDomain = SapConnectionInfo.getValue(SapConstants.SEARCH_DOMAIN)
                    if (searchDomain != null) {
                        val fqdn = "$host.$searchDomain"
                        ExUnoLogger.debug("Appending search domain [$searchDomain] to short host name [$host] returned by SAP; new FQDN is [$fqdn]")

                        return fqdn
                    }

                    ExUnoLogger.debug("Search domain not set; not adding to host name returned by SAP")
                }
            }
            else {
                ExUnoLogger.warn("Primary host in connection info not set")
            }

            var hostname: String

            try {
                val inetAddress = InetAddress.getByName(host)

                hostname = if (inetAddress is Inet6Address) {
                    ExUnoLogger.info("InetAddress turned [$host] into [${inetAddress}].")
                    "[$host]"
                }
                else {
                    ExUnoLogger.debug("Using ${inetAddress.canonicalHostName} as hostname")
                    inetAddress.canonicalHostName
                }
            }
            catch (e: SecurityException) {
                ExUnoLogger.warn("Cannot parse host address [$host] to an InetAddress Type.")
                ExUnoLogger.debug(e.message, e)
                hostname = host
            }
            catch (e: UnknownHostException) {
                ExUnoLogger.error("Cannot parse host address [$host] to an InetAddress Type.")
                ExUnoLogger.debug(e.message, e)
                throw e
            }

            return hostname
        }
    }
}
