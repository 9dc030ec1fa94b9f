/*
 * Utility startup actions numbered 0, 1 and 2: connect, restart and shutdown.
 */
package com.garterel.sap.hana.com.sap.db.vsp001;

public abstract class UtilityStartup
{
		public static final int Connect_C = 0;
        public static final int Restart_C = 1;
        public static final int Shutdown_C = 2;
}
