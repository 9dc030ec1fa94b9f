/*
 * A packet layout with fixed sizes: the packet and segment size are both 16384
 * (controlPacketSize_C), data is limited to 16336 bytes, and the minimum reply size is 100.
 * Challenge-response is reported as unsupported.
 */
package com.garterel.sap.hana.com.sap.db.rte.comm;

import java.io.PrintStream;

/* -------------------------------------------------------------------------
  Implementation : Class CserverPacketLayout
  ------------------------------------------------------------------------- */
class CserverPacketLayout implements PacketLayout
{
    public int maxCmdDataLength()
    {
        // 16336 - 100 leaves 16236 bytes for command data.
        return maxDataLength() - minReplySize();
    }

    public int maxDataLength()
    {
        return 16336;
    }

    public int maxSegmentSize() 
    {
        return packetSize();
    }

    public int minReplySize()
    {
        return 100;
    }

    public int packetSize() 
    {
        return BasicSocketComm.controlPacketSize_C;
    }

    public void dumpOn(PrintStream out, String comment)
    {
        out.println("CServerPacketLayout: " + comment);
        out.println("    packetSize: " + packetSize());
        out.println("    maxSegmentSize: " + maxSegmentSize());
        out.println("    maxDataLength: " + maxDataLength());
        out.println("    minReplySize: " + minReplySize());
    }

    public boolean isChallengeResponseSupported() 
    {
        return false;
    }
}
