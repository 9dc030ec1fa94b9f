package com.garterel.sap.client

import com.google.gson.JsonObject

/**
 * set takes a non-null JsonObject, so a null from get can never be a stored value.
 */
interface ICache {

    /**
     * Takes a string key and sets it to a value
     *
     * @param cacheKey Key to set
     * @param value value to set the key to
     */
    fun set(cacheKey: String, value: JsonObject)

    /**
     * Takes a string key and gets the value
     *
     * @param cacheKey Key to search for
     */
    fun get(cacheKey: String): JsonObject?

    /**
     * Does this cache contain the key?
     */
    fun containsKey(key: String): Boolean
}
