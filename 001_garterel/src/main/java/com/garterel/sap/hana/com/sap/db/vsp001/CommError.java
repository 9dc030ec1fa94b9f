package com.garterel.sap.hana.com.sap.db.vsp001;

/**
 * Communication result codes. Ok_C 0 is the only success value, and 1 to 10 are distinct outcomes.
 */
public abstract class CommError
{
	public static final int Ok_C = 0;			// "OK"
	public static final int Notok_C = 1;		// "NOTOK"
	public static final int Tasklimit_C = 2;		// no free vsp001 task more

	public static final int Timeout_C = 3;				// timed out either user specified or defined within vsp001
	public static final int Crash_C = 4;				// runtime error
	public static final int StartRequired_C = 5;			// start must be called
	public static final int Shutdown_C = 6;				// shut down caused by superior server
	public static final int SendLineDown_C = 7;			// send line broken
	public static final int ReceiveLineDown_C = 8;		// receive line broken
	public static final int PacketLimit_C = 9;
	public static final int Released_C = 10;
}
