/*
 * Times and logs one Fuel request per call. getResponseObject builds a label from the method, URL
 * and SOAP action header, then times the blocking call under that label. It then passes the triple
 * to logInteraction, which counts a success or failure for the request's SOAPAction header.
 * Finally it writes a debug dump of the request, response and result, leaving out any
 * Authorization header.
 */
package com.garterel.sap.client

import com.garterel.exuno.common.ExUnoTimer
import com.garterel.exuno.logging.ExUnoLogger
import com.garterel.sap.SapConstants
import com.garterel.sap.SapDataCollector
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result

class FuelWrapper: IFuelWrapper {
    /**
     * Given a fuel request with the proper params, gets the response object
     * @param request
     * @return Triple(resRequest, resResponse, resultFromRequest)
     */

    override fun getResponseObject(request: Request): Triple<Request, Response, Result<String, FuelError>> {
        // The same label is the timer key for both captureTime and logSecondsSince. If the header
        // is absent, firstOrNull gives null and the label ends in "null".
        val message = "${request.method} ${request.url} - ${request[SapConstants.SOAP_ACTION_HEADER].firstOrNull()}"

        ExUnoTimer.captureTime(message)
        // Blocks until the response arrives, so the timing covers the whole round trip.
        val output = request.responseString()
        ExUnoTimer.logSecondsSince(message)
        logInteraction(output)

        return output
    }

    /**
     * Write the triple(request, response, result) to the log
     * @param interactionTriple The triple to log
     * @return Unit
     */

    private fun logInteraction(interactionTriple: Triple<Request, Response, Result<String, FuelError>>) {
        // Falls back to an empty action name when the header is absent, so the counters below
        // still get a key.
        val soapAction = interactionTriple.first["SOAPAction"].firstOrNull() ?: ""

        /**
         * (Second) = Failed
         * (First) = Success
         */
        val result = interactionTriple.third

        // component2 is the error side of the Result, so null means the request succeeded.
        if (result.component2() == null) {
            SapDataCollector.SUPPORT_DEFINITION.logSuccess(soapAction)
        } else {
            SapDataCollector.SUPPORT_DEFINITION.logFailure(soapAction)
        }

        ExUnoLogger.debug(outputString(interactionTriple.first, interactionTriple.second, interactionTriple.third).joinToString(SapConstants.LINE_SEPARATOR))
    }

    /**
     * Each entry becomes one line once the caller joins them with the line separator.
     */
    private fun outputString(request: Request, response: Response, result: Result<String, FuelError>): ArrayList<String> {
        return arrayListOf(
            "------------------------",
            "REQUEST:",
            "${request.method} (${request.url})",
            "Body: ${String(request.body.toByteArray(), Charsets.UTF_8)}",
            "Headers: ${request.headers.filterNot { it.key.equals("Authorization", true) }}",
            "------------------------",
            "RESPONSE:",
            "Response : ${response.responseMessage}",
            "Length   : ${response.contentLength}",
            "Headers  : (${response.headers.size})",
            response.headers.map(formatHeader).joinToString(SapConstants.LINE_SEPARATOR),
            "Body     : ${if (response.data.isNotEmpty()) response.data.toString(Charsets.UTF_8).replace("\n", " ") else "(empty)"}",
            "------------------------",
            "RESULT:",
            result.component2()?.exception?.toString() ?: result.toString().replace("\n", " "),
            "------------------------"
        )
    }

    /**
     * For example, a Content-Type header with the value text/xml prints as "  Content-Type :
     * [text/xml]".
     */
    private val formatHeader: (Map.Entry<String, Collection<String>>) -> String =
        { (key, value) -> "  $key : $value" }
}
