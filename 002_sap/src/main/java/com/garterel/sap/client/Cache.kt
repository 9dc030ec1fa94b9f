/*
 * Keeps JsonObject responses in memory by string key for the lifetime of one instance, with no
 * eviction; a repeated set replaces the earlier value.
 */
package com.garterel.sap.client

import com.garterel.sap.SapConstants
import com.google.gson.JsonObject

class Cache: ICache
{
    private val callCache = mutableMapOf<String, JsonObject>()

    override fun containsKey(key: String): Boolean
    {
        return callCache.containsKey(key)
    }

    override fun get(cacheKey: String): JsonObject?
    {
        return callCache[cacheKey]
    }

    override fun set(cacheKey: String, value: JsonObject)
    {
        callCache[cacheKey] = value
    }

    companion object
    {
        // For example, host sap1, action ListInstances and instance 00 give the key
        // sap1_ListInstances_00.
        fun getCacheKey(host: String, soapAction: SapConstants.SoapActions, instanceNumber: String = "") =
                    "${host}_${soapAction.name}_$instanceNumber"
    }
}
