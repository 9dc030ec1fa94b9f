package com.garterel.sap.client

import com.garterel.sap.SapConstants
import com.google.gson.JsonObject

/**
 * Actions are typed as SoapActions, so only actions defined in SapConstants can be requested. Both
 * calls return a non-null JsonObject, and callSapControl also needs the instance number.
 */
interface IClient {

    /**
     * Call the SAP SoapServer's web service given the soapAction action and the instanceNumber to
     * determine which instance is being called.
     *
     *
     * @param host the hostname
     * @param soapAction the service being looked for
     * @param instanceNumber the instance number
     *
     * @return the relevant json object
     */

    fun callSapControl(host: String, soapAction: SapConstants.SoapActions, instanceNumber: String): JsonObject

    /**
     * Call the SAP hostControl web service with the given soapAction on the given host.
     * @param host host to call the service on
     * @param soapAction Soap action to call
     * @return Json object of response
     */

    fun callSapHostControl(host: String, soapAction: SapConstants.SoapActions): JsonObject

}
