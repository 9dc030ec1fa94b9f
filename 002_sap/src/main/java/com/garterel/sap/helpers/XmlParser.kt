package com.garterel.sap.helpers

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import org.w3c.dom.Element
import java.io.ByteArrayInputStream
import javax.xml.parsers.DocumentBuilderFactory

/**
 * Turns a SOAP reply into JSON. Element names are kept as written, prefixes included; repeated children become an
 * array, and `item` is always an array. Leaf text becomes a number or boolean when it reads as one, except numbers
 * with a leading zero such as "00", which stay strings. Attributes are not kept.
 */
object XmlParser {
    private const val ITEM = "item"
    private val INTEGER = Regex("-?(0|[1-9]\\d*)")
    private val DECIMAL = Regex("-?(0|[1-9]\\d*)\\.\\d+")

    fun parse(xml: String): JsonObject {
        // A SOAP reply holds no DTD, so one is refused and no entity is ever resolved.
        val root = DocumentBuilderFactory.newInstance().apply { setFeature("http://apache.org/xml/features/disallow-doctype-decl", true) }.newDocumentBuilder()
            .parse(ByteArrayInputStream(xml.toByteArray(Charsets.UTF_8))).documentElement
        return JsonObject().apply { add(root.tagName, toJson(root)) }
    }

    private fun toJson(element: Element): JsonElement {
        val children = (0 until element.childNodes.length).map { element.childNodes.item(it) }.filterIsInstance<Element>()
        if (children.isEmpty()) {
            return toPrimitive(element.textContent.trim())
        }
        val output = JsonObject()
        children.groupBy { it.tagName }.forEach { (name, elements) ->
            output.add(name, if (elements.size == 1 && name != ITEM) toJson(elements[0])
                             else JsonArray().apply { elements.forEach { add(toJson(it)) } })
        }
        return output
    }

    private fun toPrimitive(text: String): JsonPrimitive = when {
        text == "true" || text == "false" -> JsonPrimitive(text.toBoolean())
        INTEGER.matches(text) -> JsonPrimitive(text.toBigInteger())
        DECIMAL.matches(text) -> JsonPrimitive(text.toBigDecimal())
        else -> JsonPrimitive(text)
    }
}
