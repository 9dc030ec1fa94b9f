/*
 * Checks how XmlParser.parse maps XML to a Gson tree. Element names keep their namespace prefixes,
 * and an item element is always an array, even when there is only one. Repeated siblings form an
 * array, and leaf text is typed. A document with a DTD must be refused.
 */
package com.garterel.sap.helpers

import com.google.gson.JsonParser
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.xml.sax.SAXParseException
import java.io.File

class XmlParserTest {

    @Test
    fun `a SOAP reply keeps its prefixes, always makes item an array and types its leaves`() {
        val json = XmlParser.parse("""
            <SOAP-ENV:Envelope xmlns:SOAP-ENV="http://schemas.xmlsoap.org/soap/envelope/" xmlns:SAPControl="urn:SAPControl">
              <SOAP-ENV:Body>
                <SAPControl:GetSystemInstanceListResponse>
                  <instance>
                    <item>
                      <hostname>127.0.0.2</hostname><instanceNr>0</instanceNr><nr>00</nr><load>-0.5</load>
                      <up>true</up><time>0:42</time><release>2.00.040</release><features/>
                    </item>
                  </instance>
                  <feature>ABAP</feature><feature>J2EE</feature>
                </SAPControl:GetSystemInstanceListResponse>
              </SOAP-ENV:Body>
            </SOAP-ENV:Envelope>""".trimIndent())
        val body = json.getAsJsonObject("SOAP-ENV:Envelope").getAsJsonObject("SOAP-ENV:Body")
        assertEquals("SAPControl:GetSystemInstanceListResponse", body.keySet().first())
        // Worked typing: "0" becomes the number 0 but "00" stays a string; "-0.5" becomes a number
        // and "true" a boolean; "0:42" and "2.00.040" stay strings. The empty features element
        // gives "", and the two feature elements give one array.
        val expected = JsonParser.parseString("""{"feature": ["ABAP", "J2EE"], "instance": {"item": [{"hostname": "127.0.0.2",
            "instanceNr": 0, "nr": "00", "load": -0.5, "up": true, "time": "0:42", "release": "2.00.040", "features": ""}]}}""")
        assertEquals(expected, body["SAPControl:GetSystemInstanceListResponse"])
    }

    @Test
    fun `a reply with a DTD is refused and its external entity is not read`() {
        // The file exists and has content, so only a refused DOCTYPE explains the
        // SAXParseException, not a missing file.
        val file = File.createTempFile("entity", ".txt").apply { deleteOnExit(); writeText("local") }
        assertThrows<SAXParseException> { XmlParser.parse("""<?xml version="1.0"?>
            <!DOCTYPE a [<!ENTITY e SYSTEM "${file.toURI()}">]><a>&e;</a>""") }
    }
}
