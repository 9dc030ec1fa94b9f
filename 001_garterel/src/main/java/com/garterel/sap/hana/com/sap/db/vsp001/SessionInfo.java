/*
 * Integer keys for session information entries; the values 1, 2, 170 and 2201 do not run in order.
 */
package com.garterel.sap.hana.com.sap.db.vsp001;

public class SessionInfo
{

    public static final int Unicode_Databse_C = 1;
    public static final int Session_ID_C = 2;
    public static final int DateFormat_C = 170;
    public static final int Kernel_Version_C = 2201;


}
