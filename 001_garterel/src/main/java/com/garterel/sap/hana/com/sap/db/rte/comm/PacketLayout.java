package com.garterel.sap.hana.com.sap.db.rte.comm;

import java.io.PrintStream;

/**
 * Must be implemented by all XXCommPacket classes
 */
interface PacketLayout {

    /**
     * @return The size of the packet header.
     */
    int minReplySize();

    /**
     * @return The maximum size of a segment.
     */
    int maxSegmentSize();

    /**
     * @return The maximum size of data, the client can process.
     */
    int maxDataLength();

    /**
     * @return The maximum size of data a client can send in a command.
     */
    int maxCmdDataLength();

    /**
     * @return The maximum size of a packet.
     */
    int packetSize();

    /**
     * @return If this packet layout supports the challenge response authentication method or not.
     */
    boolean isChallengeResponseSupported();

    /**
     * Dump the contents of the CommunicationPacket to the PrintStream with the given text.
     *
     * @param stream
     * @param text
     */
    void dumpOn(PrintStream stream, String text);
}
