/*
 * Tests the dig functions and Jason on one JSON sample that holds a number, a text, a single
 * object, an array of objects and an explicit null. Strict digs must throw JsonException, or
 * UnexpectedTypeException when a value is present but of the wrong type. digArray accepts a lone
 * object as a one-element list. The lenient variants turn the same failures into null, an empty
 * list or an empty JsonObject.
 */
package com.garterel.excavator

import com.garterel.jason.Jason
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ExcavatorTest {
    private val json = JsonParser.parseString(
        """{"a": {"number": 1, "text": "x", "one": {"k": "v"}, "many": [{"k": "v"}, {"k": "w"}], "none": null}}""")
        .asJsonObject

    @Test
    fun `strict digs throw on a missing path or a wrong type`() {
        // dig<Number> returns Gson's number as parsed, with no conversion, so it is compared
        // through toInt.
        assertEquals(1, json.dig<Number>(listOf("a", "number")).toInt())
        assertEquals("x", json.dig<String>(listOf("a", "text")))
        // An explicit null counts as missing, and digging below a string fails because a string is
        // not a JsonObject.
        listOf(listOf("a", "missing"), listOf("a", "none"), listOf("a", "text", "deeper")).forEach {
            assertThrows<JsonException>(it.toString()) { json.dig<String>(it) }
        }
        assertThrows<UnexpectedTypeException> { json.dig<String>(listOf("a", "number")) }
        assertThrows<UnexpectedTypeException> { json.dig<Number>(listOf("a", "text")) }
        assertThrows<UnexpectedTypeException> { json.digArray<JsonObject>(listOf("a", "text")) }
        // The array's items are objects, so asType<String> fails on the first item.
        assertThrows<UnexpectedTypeException> { json.digArray<String>(listOf("a", "many")) }
    }

    @Test
    fun `an array dig takes a single object as a one-element list`() {
        assertEquals(listOf("v"), json.digArray<JsonObject>(listOf("a", "one")).map { it.dig<String>("k") })
        assertEquals(listOf("v", "w"), json.digArray<JsonObject>(listOf("a", "many")).map { it.dig<String>("k") })
    }

    @Test
    fun `lenient digs give null or empty on a missing path or a wrong type`() {
        val a = json.getAsJsonObject("a")
        assertEquals("x", a.digFor<String>("text"))
        assertNull(a.digFor<String>("missing"))
        assertNull(a.digFor<String>("number"))
        // safely turns the thrown JsonException into null.
        assertNull(safely { a.dig<String>("missing") })
        assertEquals(emptyList<JsonObject>(), Jason.digForArray(json, "a|missing"))
        // "a|one" splits into the path a, one, and the object found there comes back unchanged.
        assertEquals(a["one"], Jason.digForObject(json, "a|one"))
        assertEquals(JsonObject(), Jason.digForObject(json, "a|missing"))
    }
}
