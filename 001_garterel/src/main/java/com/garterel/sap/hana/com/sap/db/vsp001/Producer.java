/*
 * Numbers who produced a command: nil, user, internal, kernel or installation, with the values 0
 * to 4.
 */
package com.garterel.sap.hana.com.sap.db.vsp001;

public abstract class Producer
{
	public static final int Nil_C = 0;
	public static final int UserCmd_C = 1;
    public static final int InternalCmd_C = 2;
	public static final int Kernel_C = 3;
	public static final int Installation_C = 4;
}
