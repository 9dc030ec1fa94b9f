/*
 * Numbers the SQL modes from 0 to 5, with Nil_C as 0 and Oracle_C as the highest value.
 */
package com.garterel.sap.hana.com.sap.db.vsp001;

public abstract class SqlMode
{
	public static final int Nil_C = 0;
	public static final int SessionSqlmode_C = 1;
	public static final int Internal_C = 2;
	public static final int Ansi_C = 3;
	public static final int Db2_C = 4;
	public static final int Oracle_C = 5;
}
