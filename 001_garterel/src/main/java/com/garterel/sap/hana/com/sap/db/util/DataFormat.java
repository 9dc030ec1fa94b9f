/*
 * Contract for reading and writing fixed-size integers, doubles and BigDecimals at offsets in a
 * caller's byte array, and for building new length-prefixed buffers from strings or bytes; byte
 * order is left to implementations.
 */
package com.garterel.sap.hana.com.sap.db.util;

import java.math.BigDecimal;

public interface DataFormat {
    int getInt2(byte[] data, int offset);

    int getInt4(byte[] data, int offset);

    long getInt8(byte[] data, int offset);

    void putInt1(byte[] data, int value, int offset);

    void putInt2(byte[] data, int value, int offset);

    void putInt4(byte[] data, int value, int offset);
    
    void putInt8(byte[] data, long value, int offset);
    
    void putDouble(byte[] data, double value, int offset);

    byte[] putString(String str);

    byte[] putBytes(byte[] val);
    
    void putBigDecimal(byte[] data, BigDecimal value, int offset);
}
