/*
 * Runs two checks against the configured SAP host and gathers them into one
 * ExUnoTestConnectionResult, each added as a critical result. testConnection builds a Client from
 * SapConnectionInfo values, then passes it to connectionTest and dataRetrievalTest in that order.
 * Both make a ListInstances call through IClient.callSapHostControl and judge the returned JSON
 * object. An UnknownHostException from either step replaces the whole result with a single failed
 * connection test.
 */
package com.garterel.sap

import com.garterel.exuno.result.ExUnoTestConnectionResult
import com.garterel.exuno.result.ExUnoTestResult
import com.garterel.exuno.result.ITestConnectionResult
import com.garterel.sap.client.Cache
import com.garterel.sap.client.Client
import com.garterel.sap.client.FuelWrapper
import com.garterel.sap.client.IClient

import java.net.UnknownHostException

object SapTester
{
    fun testConnection(): ITestConnectionResult
    {
        val testConnectionResult = ExUnoTestConnectionResult()

        var client: Client

        try
        {
            // Every getValue here is asserted non-null with !!, so a missing setting throws
            // NullPointerException; a timeout that is not an integer throws NumberFormatException;
            // the catch below handles neither, so both leave testConnection.
            client = Client(
                            cache = Cache(),
                            fuelWrapper = FuelWrapper(),
                            username = SapConnectionInfo.getValue("username")!!,
                            password = SapConnectionInfo.getValue("password")!!,
                            sslConfig = SapConnectionInfo.getValue("ssl_config")!!,
                            timeoutInSeconds = SapConnectionInfo.getValue(SapConstants.TIMEOUT_IN_SECONDS)!!.toInt())

            // Each test makes its own ListInstances call on the same client. Over http these
            // calls are the first to resolve the host; over https making the client does.
            testConnectionResult.addCriticalResult(connectionTest(client = client))
            testConnectionResult.addCriticalResult(dataRetrievalTest(client = client))
        }
        catch (exception: UnknownHostException)
        {
            // Returns a fresh result holding only the failed connection test, so the
            // data-retrieval test is not run on a host that does not resolve.
            return ExUnoTestConnectionResult(connectionTest = ExUnoTestResult(name = "connection_test",
                                                                              label = "Connection Test",
                                                                              isSuccess = false,
                                                                              message = "Unable to resolve hostname provided: ${SapConnectionInfo.getValue("host")!!}."))
        }

        // Reached only when both tests ran; their results are returned whether or not either one
        // failed.
        return testConnectionResult
    }

    private fun connectionTest(client: IClient): ExUnoTestResult
    {
        val response = client.callSapHostControl(
                                            host = SapConnectionInfo.getValue("host")!!,
                                            soapAction = SapConstants.SoapActions.ListInstances)

        // An object with no members counts as no connection, and an object with any member at all
        // counts as success.
        return if (response.size() == 0) ExUnoTestResult(name = "connection_test",
                                                         label = "Connection Test",
                                                         isSuccess = false,
                                                         message = "Unable to connect to the target system.")
        else ExUnoTestResult(name = "connection_test",
                             label = "Connection Test",
                             isSuccess = true,
                             message = "Successfully connected to the target system.")
    }

    // Makes its own ListInstances call rather than taking connectionTest's response, and passes
    // only if that response carries an aInstances JSON object.
    private fun dataRetrievalTest(client: IClient): ExUnoTestResult
    {
        val response = client.callSapHostControl(
                                    host = SapConnectionInfo.getValue("host")!!,
                                    soapAction = SapConstants.SoapActions.ListInstances)

        // A missing aInstances member fails here, before the type check below.
        if(!response.has("aInstances"))
        {
            return ExUnoTestResult(name = "data_retrieval_test",
                                   label = "Data Retrieval Test",
                                   isSuccess = false,
                                   message = "Unable to retrieve data from the target system.")
        }

        try
        {
            // The returned object is discarded; the call only checks the type, since
            // getAsJsonObject throws ClassCastException when aInstances is an array, a primitive
            // or JSON null.
            response.getAsJsonObject("aInstances")
        }
        catch (exception: Exception)
        {
            return ExUnoTestResult(name = "data_retrieval_test",
                                   label = "Data Retrieval Test",
                                   isSuccess = false,
                                   message = "Unable to retrieve data from the target system.")
        }

        return ExUnoTestResult(name = "data_retrieval_test",
                               label = "Data Retrieval Test",
                               isSuccess = true,
                               message = "Successfully retrieved data from the target system.")
    }
}
