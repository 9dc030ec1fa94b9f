package com.garterel.sap.client

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result

/**
 * Returns request, response and Result together so callers can inspect all three, and can swap in
 * another implementation.
 */
interface IFuelWrapper {

    /**
     * Given a fuel request with the proper params, gets the response object
     * @param request
     * @return Triple(resRequest, resResponse, resultFromRequest)
     */

    fun getResponseObject(request: Request): Triple<Request, Response, Result<String, FuelError>>
}
