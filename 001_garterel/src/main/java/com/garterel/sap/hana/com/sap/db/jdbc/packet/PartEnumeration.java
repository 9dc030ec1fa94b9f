/*
 * Steps through a ReplyPacket's parts by moving the packet's own part cursor; partKind and pos
 * report the part it now points at.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.packet;

import java.util.Enumeration;

public class PartEnumeration implements Enumeration {
    ReplyPacket replyPacket;

    int partsLeft;

    PartEnumeration(ReplyPacket rp) {
      replyPacket = rp;
      partsLeft = rp.partCount();
    }

    public boolean hasMoreElements() {
      return partsLeft > 0;
    }

    /**
     * Advances the shared cursor and returns null, so callers read the part through partKind and
     * pos.
     */
    public Object nextElement() {
      replyPacket.nextPart();
      partsLeft -= 1;
      return null;
    }

    public int partKind() {
      return replyPacket.partKind();
    }

    int pos() {
      return replyPacket.partPos();
    }
  }
