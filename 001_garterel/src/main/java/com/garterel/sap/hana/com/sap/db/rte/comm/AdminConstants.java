/*
 * Shared constants: two server name strings and a 16384-byte packet size.
 */
package com.garterel.sap.hana.com.sap.db.rte.comm;

public class AdminConstants {
    public static final String controlServer_C = "dbmsrv";
    public static final String loadServer_C = "lserver";
    public static final int packetSize_C = 8192*2;
}
