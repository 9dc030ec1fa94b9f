package com.garterel.sap.hana.com.sap.db.jdbc.translators;

/**
 * A request of the server for procedure stream data, taken from a part of kind 25: the table ID
 * names the stream and the row count is the number of rows wanted. Only input requests are
 * built, so isInput is not kept.
 */
public class StreamInfo {

	private int tabId;
	private short rowCount;

	public StreamInfo(boolean isInput, int tabId, short rowCount) {
		this.tabId = tabId;
		this.rowCount = rowCount;
	}

	public int getTabId() {
		return tabId;
	}

	public short getRowCount() {
		return rowCount;
	}
}
