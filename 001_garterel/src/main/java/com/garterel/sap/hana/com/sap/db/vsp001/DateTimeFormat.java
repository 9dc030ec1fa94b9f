/*
 * Gives the date and time formats the numbers 0 to 9, and toString holds each format's name at the
 * same index, so toString[Iso_C] is "Iso".
 */
package com.garterel.sap.hana.com.sap.db.vsp001;

public class DateTimeFormat
{
	public static final int None_C = 0;
	
	public static final int Normal_C = 1;
	public static final int Iso_C = 2;
	public static final int Usa_C = 3;
	public static final int Eur_C = 4;
	public static final int Jis_C = 5;
	public static final int Oracle_date_C = 6; 		// readable
	public static final int Was_ansi_now_is_same_as_iso_C = 7;     // readable like ISO
	public static final int Ts_eur_C = 8;			// readable
    public static final int Future_C = 9;
    
	/**
	 * The field is not final, so the whole table can be reassigned; an index outside 0 to 9 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static String toString[] = new String[]{"None",
        											"Normal",
		                                          	"Iso",
												   	"Usa",
												   	"Eur",
												   	"Jis",
												   	"Oracle_date",
												   	"Was_ansi_now_is_same_as_iso",
												   	"Ts_eur",
												   	"Future" };
}
