/*
 * Reads options grouped into lines, where each line starts with a 2-byte count followed by options
 * in the layout OptionsPart writes. The constructor reads the first line's count, nextOption steps
 * within a line, and nextLine skips the rest of the line and reads the next count; argCount is
 * taken as the number of lines.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.packet;

import com.garterel.sap.hana.com.sap.db.util.StructuredMem;

public class MultiLineOptionsPart extends OptionsPart {

    protected int m_currentLine;
    protected int m_optionsInLine;
    /**
     * 1-based position of the current option within its line.
     */
    protected int m_currentOptionCount;

    public MultiLineOptionsPart(StructuredMem rawMem, int argCnt) {
        super(rawMem, argCnt);
        m_currentLine = 1;
        m_optionsInLine = originalMem.getInt2(m_currentOffset);
        m_currentOffset += 2;
        m_currentOptionCount = 1;
    }

    MultiLineOptionsPart(StructuredMem rawMem, RequestPacket requestPacket) {
        super(rawMem, requestPacket);
    }

    /**
     * Example: for a line of 2 options, the first nextOption call passes option 1 and returns
     * true, and the second passes option 2 and returns false, leaving m_currentOffset on the next
     * line's count.
     */
    public boolean nextLine() {
        if (m_currentLine >= argCount) {
            return false;
        } else {
            while (nextOption()) {
                ;
            }
            // cannot process last option, because nextOption() goes to next
            // option
            m_currentLine++;
            m_optionsInLine = originalMem.getInt2(m_currentOffset);
            m_currentOffset += 2;
            m_currentOptionCount = 1;
            return true;
        }
    }

    public boolean nextOption() {
        if (m_currentOptionCount > m_optionsInLine)
		{
			return false;
		}

		switch (getOptionType()) {
		case 3: {
			m_currentOffset += (6);
			break;
		}
		case 4:
		case 7: {
			m_currentOffset += (10);
			break;
		}
		case 28: {
			m_currentOffset += (3);
			break;
		}
		// String and binary options keep a 2-byte length at offset 2 and their data after a 4-byte
		// header.
		case 29:
		case 33: {

			int len = originalMem.getInt2(m_currentOffset + 2);
			m_currentOffset += (4);
			m_currentOffset += (len);

			break;
		}
		default: {
			return false;
		}
		}

		m_currentOptionCount++;

		if (m_currentOptionCount > m_optionsInLine)
		{
			return false;
		}

		return true;
	}

	/**
	 * Searches forward from the current option, within the current line only, without rewinding.
	 */
	public boolean findOption(int option) {
		boolean rc;

		do {
			if (getOptionName() == option) {
				return true;
			}
		} while (rc = nextOption());
		return rc;
	}
}
