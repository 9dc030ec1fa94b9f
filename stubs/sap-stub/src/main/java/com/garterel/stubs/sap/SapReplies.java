package com.garterel.stubs.sap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the replies of SAP Host Agent's SAPHostControl and sapstartsrv's SAPControl web services: one builder
 * per SOAP action that the SAP collector calls, each built from the landscape file in SAP's element names, and the
 * SOAP envelope around them. A JSON object becomes one element per key, a JSON array a list of item elements.
 */
final class SapReplies {
    private static final String[][] MEMBER_CLASSES = {
            {"fileSystems", "ITSAMFileSystem"}, {"networkPorts", "ITSAMNetworkPort"}, {"processes", "ITSAMOSProcess"}};

    private final JsonArray hosts;

    SapReplies(JsonArray hosts) {
        this.hosts = hosts;
    }

    /**
     * The reply to a SAPHostControl action on the given host, or null for an action it does not offer.
     */
    JsonObject hostControl(String action, JsonObject host) {
        return switch (action) {
            case "ListInstances" -> listInstances(host);
            case "GetComputerSystem" -> getComputerSystem(host);
            case "ListDatabases" -> listDatabases(host);
            default -> null;
        };
    }

    /**
     * The reply to a SAPControl action of one instance, or null for an action it does not offer.
     */
    JsonObject sapControl(String action, JsonObject instance) {
        return switch (action) {
            case "GetSystemInstanceList" -> getSystemInstanceList();
            case "GetInstanceProperties" -> getInstanceProperties(instance);
            case "GetProcessList" -> obj("process", array(instance, "processes"));
            case "ABAPGetWPTable" -> obj("workprocess", array(instance, "workprocesses"));
            case "J2EEGetProcessList", "J2EEGetProcessList2" -> obj("process", array(instance, "j2eeProcesses"));
            case "GetAlertTree" -> obj("tree", array(instance, "alertTree"));
            default -> null;
        };
    }

    private static JsonObject listInstances(JsonObject host) {
        JsonArray items = new JsonArray();
        for (JsonObject instance : list(host, "instances")) {
            items.add(obj("mSid", instance.get("sid"), "mSystemNumber", instance.get("nr"), "mHostname", host.get("name")));
        }
        return obj("aInstances", items);
    }

    /**
     * The computer system entry holds the operating system, file systems, network ports and OS processes as members.
     */
    private static JsonObject getComputerSystem(JsonObject host) {
        JsonObject result = entry("ITSAMComputerSystem", host.getAsJsonObject("computerSystem"));
        JsonArray members = new JsonArray();
        members.add(entry("ITSAMOperatingSystem", host.getAsJsonObject("operatingSystem")));
        for (String[] member : MEMBER_CLASSES) {
            for (JsonObject properties : list(host, member[0])) {
                members.add(entry(member[1], properties));
            }
        }
        result.add("mMembers", members);
        return obj("result", result);
    }

    private static JsonObject listDatabases(JsonObject host) {
        JsonArray databases = new JsonArray();
        for (JsonObject database : list(host, "databases")) {
            JsonArray components = new JsonArray();
            for (JsonObject component : list(database, "components")) {
                components.add(obj("mProperties", keyValues(component)));
            }
            databases.add(obj("mDatabase", keyValues(database.getAsJsonObject("properties")),
                    "mStatus", database.get("status"), "mComponents", components));
        }
        return obj("result", databases);
    }

    /**
     * Lists every instance of every host, as sapstartsrv lists the whole system.
     */
    private JsonObject getSystemInstanceList() {
        JsonArray items = new JsonArray();
        for (JsonElement host : hosts) {
            for (JsonObject instance : list(host.getAsJsonObject(), "instances")) {
                items.add(obj("hostname", host.getAsJsonObject().get("name"), "instanceNr", number(instance),
                        "features", instance.get("features"), "dispstatus", instance.get("dispstatus")));
            }
        }
        return obj("instance", items);
    }

    private static JsonObject getInstanceProperties(JsonObject instance) {
        JsonArray items = new JsonArray();
        items.add(obj("property", "SAPSYSTEMNAME", "value", instance.get("sid")));
        items.add(obj("property", "INSTANCE_NAME", "value", instance.get("name")));
        return obj("properties", items);
    }

    /**
     * A CIM-style entry: the class name, then each property of the file with its SAP type.
     */
    private static JsonObject entry(String creationClassName, JsonObject properties) {
        JsonArray items = new JsonArray();
        items.add(obj("mName", "CreationClassName", "mType", "string", "mValue", creationClassName));
        for (Map.Entry<String, JsonElement> p : properties.entrySet()) {
            items.add(obj("mName", p.getKey(), "mType", type(p.getValue().getAsJsonPrimitive()), "mValue", p.getValue()));
        }
        return obj("mProperties", items);
    }

    /**
     * boolean for true/false, int32 for a whole number, double for a number written with a fraction or exponent,
     * string for the rest.
     */
    private static String type(JsonPrimitive value) {
        if (value.isBoolean()) {
            return "boolean";
        }
        if (!value.isNumber()) {
            return "string";
        }
        return value.getAsString().matches("-?\\d+") ? "int32" : "double";
    }

    private static JsonArray keyValues(JsonObject properties) {
        JsonArray items = new JsonArray();
        properties.entrySet().forEach(p -> items.add(obj("mKey", p.getKey(), "mValue", p.getValue())));
        return items;
    }

    static int number(JsonObject instance) {
        return Integer.parseInt(instance.get("nr").getAsString());
    }

    static List<JsonObject> list(JsonObject parent, String key) {
        List<JsonObject> out = new ArrayList<>();
        array(parent, key).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static JsonArray array(JsonObject parent, String key) {
        return parent.has(key) ? parent.getAsJsonArray(key) : new JsonArray();
    }

    /**
     * An object from name/value pairs; values are JSON elements, numbers or strings.
     */
    private static JsonObject obj(Object... pairs) {
        JsonObject out = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            out.add((String) pairs[i], value instanceof JsonElement ? (JsonElement) value
                    : value instanceof Number ? new JsonPrimitive((Number) value) : new JsonPrimitive((String) value));
        }
        return out;
    }

    static String envelope(String service, String action, JsonObject reply) {
        String response = service + ":" + action + "Response";
        StringBuilder xml = new StringBuilder("<").append(response).append(" xmlns:").append(service)
                .append("=\"urn:").append(service).append("\">");
        write(xml, reply);
        return envelope(xml.append("</").append(response).append('>').toString());
    }

    static String fault(String message) {
        StringBuilder xml = new StringBuilder("<SOAP-ENV:Fault><faultcode>SOAP-ENV:Client</faultcode><faultstring>");
        write(xml, new JsonPrimitive(message));
        return envelope(xml.append("</faultstring></SOAP-ENV:Fault>").toString());
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><SOAP-ENV:Envelope xmlns:SOAP-ENV="
                + "\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP-ENV:Body>" + body
                + "</SOAP-ENV:Body></SOAP-ENV:Envelope>";
    }

    private static void write(StringBuilder xml, JsonElement value) {
        if (value.isJsonObject()) {
            value.getAsJsonObject().entrySet().forEach(e -> element(xml, e.getKey(), e.getValue()));
        } else if (value.isJsonArray()) {
            value.getAsJsonArray().forEach(e -> element(xml, "item", e));
        } else if (value.isJsonPrimitive()) {
            xml.append(value.getAsString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
        }
    }

    private static void element(StringBuilder xml, String name, JsonElement value) {
        xml.append('<').append(name).append('>');
        write(xml, value);
        xml.append("</").append(name).append('>');
    }
}
