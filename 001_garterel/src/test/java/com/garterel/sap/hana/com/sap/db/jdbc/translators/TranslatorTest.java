/*
 * Checks each complete-data-type translator in both directions: each CASES row gives a value, the
 * hex the translator must write for it as an input parameter, and the hex of that value and of
 * NULL as they appear in a reply row. valuesInWireLayout builds one translator per row and checks
 * the written bytes. It then joins all reply fields into one data row, followed by a row of NULL
 * forms, and reads both back through a DataPartNGDB whose column types come from format. A second
 * test checks that a structure parameter takes one writeByte per declared member and refuses a
 * further one.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.DBProcParameterInfo;
import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPartNGDB;
import com.garterel.sap.hana.com.sap.db.util.FullswapMem;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.SQLData;
import java.sql.SQLException;
import java.sql.SQLInput;
import java.sql.SQLOutput;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.HexFormat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Every translator of a complete-data-type connection: the parameter bytes it writes for a value
 * ([type][value]) and the value it reads back from a result row in the reply layout, then NULL.
 */
public class TranslatorTest {

	/** Reply rows only report null values to the controller. */
	public static final SQLParamController CONTROLLER = (SQLParamController) Proxy.newProxyInstance(
			SQLParamController.class.getClassLoader(), new Class[] {SQLParamController.class}, (p, m, a) -> null);

	/**
	 * HexFormat.of() formats in lowercase, so formatHex output compares directly with the
	 * lowercase strings in CASES.
	 */
	private static final HexFormat HEX = HexFormat.of();

	// type code, value, parameter bytes, reply field, reply NULL
	private static final Object[][] CASES = {
		{1, 200, "03c8000000", "01c8", "00"},
		{2, (short) -2, "02feff", "01feff", "00"},
		{3, -123456, "03c01dfeff", "01c01dfeff", "00"},
		{4, 5000000000L, "0400f2052a01000000", "0100f2052a01000000", "00"},
		{5, new BigDecimal("-12.345"), "0539300000000000000000000000003ab0", "39300000000000000000000000003ab0",
			"00000000000000000000000000000070"},
		{6, 1.5f, "060000c03f", "0000c03f", "ffffffff"},
		{7, 1.5d, "07000000000000f83f", "000000000000f83f", "ffffffffffffffff"},
		{11, "a\u20ac\ud834\udd1e", "1d0a61e282aceda0b4edb49e", "0a61e282aceda0b4edb49e", "ff"},
		{14, Date.valueOf("2024-02-29"), "0ee887011d", "e887011d", "00000000"},
		{15, Time.valueOf("13:45:30"), "0f8d2d3075", "8d2d3075", "00000000"},
		{16, Timestamp.valueOf("2024-02-29 13:45:30.123"), "10e887011d8d2dab75", "e887011d8d2dab75", "0000000000000000"},
	};

	@Test
	public void valuesInWireLayout() throws Exception {
		// The read phase needs the same translator instances, in column order, so they are kept
		// here.
		DBTechTranslator[] translators = new DBTechTranslator[CASES.length];
		ByteArrayOutputStream rows = new ByteArrayOutputStream();
		for (int i = 0; i < CASES.length; i++) {
			// The 1-based position i + 1 is passed twice; reply fields are appended below in this
			// same order, and format also counts columns from 1.
			translators[i] = TranslatorFactory.createCompleteDataTypes(2, 4, (Integer) CASES[i][0], 3, 20, i + 1, i + 1,
					false, null, false, false, false);
			// The message carries the type code so that a failing row can be told apart from the
			// others.
			assertEquals(CASES[i][2], HEX.formatHex((byte[]) translators[i].transObjectForInput(CASES[i][1])), "type " + CASES[i][0]);
			// The first loop builds the data row, one reply field per case in CASES order.
			rows.writeBytes(HEX.parseHex((String) CASES[i][3]));
		}
		// The second row holds the NULL form of every column, in the same order, right after the
		// data row.
		for (Object[] c : CASES) {
			rows.writeBytes(HEX.parseHex((String) c[4]));
		}
		// format(translators) gives the part each column's type code, so it can step over fields
		// whose lengths depend on the type.
		DataPartNGDB part = new DataPartNGDB(new FullswapMem(rows.toByteArray()), 2, format(translators), true, true);
		for (int i = 0; i < CASES.length; i++) {
			// Both sides go through their text form, so BigDecimal, Date, Time and Timestamp
			// compare by text; a null result becomes "null" and fails the check.
			assertEquals(CASES[i][1].toString(), String.valueOf(translators[i].getObject(CONTROLLER, part)), "type " + CASES[i][0]);
		}
		// Moves to the row of NULL forms; it must exist because two rows were written.
		assertTrue(part.nextRow());
		// The columns are read here from last to first, and every column of this row must still
		// give null.
		for (int i = CASES.length - 1; i >= 0; i--) {
			assertNull(translators[i].getObject(CONTROLLER, part), "type " + CASES[i][0]);
		}
	}

	@Test
	public void structureFromSQLDataTakesOneWriteByteAMember() throws Exception {
		// The structure gets its two members from the TINYINT elements added below.
		StructureTranslator structure = new StructureTranslator(2, 1, 0, 2, 3, 1, 1, false, false, false);
		// parameterStructure must be set before transSQLDataForInput, because it holds the members
		// the SQLOutput accepts.
		structure.parameterStructure = new DBProcParameterInfo("STRUCTURE", 0, 0);
		structure.parameterStructure.addStructureElement("TINYINT", "", 1, 0, 0, 0, 0);
		structure.parameterStructure.addStructureElement("TINYINT", "", 1, 0, 1, 1, 1);
		// The expected length is 2: one byte for each TINYINT member, with the refused third write
		// adding nothing.
		assertEquals(2, ((byte[]) structure.transSQLDataForInput(new SQLData() {
			public String getSQLTypeName() {
				return "PAIR";
			}

			public void readSQL(SQLInput stream, String typeName) {
			}

			public void writeSQL(SQLOutput stream) throws SQLException {
				stream.writeByte((byte) 1);
				stream.writeByte((byte) 2);
				// a write beyond the members is refused and not counted
				assertThrows(SQLException.class, () -> stream.writeByte((byte) 3));
			}
		})).length);
	}

	/** The row format of a result set whose columns the translators describe. */
	public static DataFormatDescription format(DBTechTranslator[] columns) {
		// Only the three methods shown are implemented, enough to describe the columns of one
		// result set.
		return new DataFormatDescription() {
			public int getDataTypeCode(int index) {
				// index is 1-based, so column 1 maps to columns[0].
				return columns[index - 1].getDataTypeCode();
			}

			public boolean isCompleteDatatypeSupported() {
				// Always true, matching translators made by createCompleteDataTypes.
				return true;
			}

			public int getNumberOfFields() {
				return columns.length;
			}
		};
	}
}
