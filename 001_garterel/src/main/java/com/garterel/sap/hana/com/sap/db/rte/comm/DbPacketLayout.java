/*
 * Holds four packet sizes that are set once in the constructor and never change. The command data
 * length is derived as maxDataLength minus minReplySize.
 */
package com.garterel.sap.hana.com.sap.db.rte.comm;

import java.io.PrintStream;

/**
 * A {@link PacketLayout} for database sessions.
 */
public class DbPacketLayout implements PacketLayout
{
	public DbPacketLayout() 
	{
		// The defaults are 130000 for data and packet size, 32768 for segment size and 0 for
		// minimum reply, so maxCmdDataLength is 130000.
		this(safePacketSizeC, 1024*32, 0, safePacketSizeC);
	}

	public DbPacketLayout(
		int maxData, 
		int maxSegment,
		int minReply,
		int packetS)
	{
		maxDataLength = maxData;
		maxSegmentSize = maxSegment;
		minReplySize = minReply;
		packetSize = packetS;
	}

	public void dumpOn(PrintStream out, String comment)
	{
		out.println("DbPacketLayout: " + comment);
		out.println("    packetSize: " + packetSize);
		out.println("    maxSegmentSize: " + maxSegmentSize);
		out.println("    maxDataLength: " + maxDataLength);
		out.println("    minReplySize: " + minReplySize);
	}

	public int maxCmdDataLength()
	{
		return maxDataLength() - minReplySize();
	}

	public int maxDataLength()
	{
		return maxDataLength;
	}

	public int maxSegmentSize()
	{
		return maxSegmentSize;
	}

	public int minReplySize()
	{
		return minReplySize;
	}

	public int packetSize()
	{
		return packetSize;
	}

	public boolean isChallengeResponseSupported() 
	{
		return true;
	}

    private int maxDataLength;
    private int maxSegmentSize;
    private int minReplySize;
    private int packetSize;

    /**
     * receiveData also uses this value to cap its first reply buffer allocation.
     */
    public static final int safePacketSizeC = 130000;
}
