package com.garterel.sap.hana.com.sap.db.rte.comm;

import com.garterel.sap.hana.com.sap.db.util.FullswapMem;

/**
 * Class RteSocketPacket
 */
public class RteSocketPacket extends FullswapMem {

    /**
     * Constructor.
     *
     * @param bufferSize
     *            The initial size of the buffer.
     */
    public RteSocketPacket(int bufferSize) {
        // bufferSize goes unchanged to FullswapMem; nothing is added here.
        super(bufferSize);
    }
}
