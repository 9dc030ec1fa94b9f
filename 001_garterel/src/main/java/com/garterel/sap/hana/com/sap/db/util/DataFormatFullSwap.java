/*
 * Encodes values into byte buffers with the least significant byte first. Readers walk from the
 * highest byte down and treat each byte as 0..255, so the sign comes from the top byte; writers
 * store eight bits per step. putBigDecimal packs a 16-byte sign, exponent and coefficient value.
 * putString and putBytes allocate a new buffer that holds a type byte, a length header sized by
 * the Packet limits, then the payload.
 */
package com.garterel.sap.hana.com.sap.db.util;

import com.garterel.sap.hana.com.sap.db.comunication.protocol.Packet;

import java.math.BigDecimal;
import java.math.BigInteger;

public class DataFormatFullSwap implements DataFormat {

	public DataFormatFullSwap() {
	}
	
    public int getInt2(byte[] data, int offset) {
        int lowerByte = data[offset];
        
        if (lowerByte < 0)
            lowerByte += 256;
        
        // Only the high byte keeps its sign, giving a signed 16-bit result: {0x34,0x12} is 4660
        // and {0xFF,0xFF} is -1.
        int result = data[offset + 1] * 256 + lowerByte;
        return result;
    }
    
    public int getInt4(byte[] data, int offset) {
        int result = 0;
        
        for (int i = 3; i >= 0; i--) {
            int oneByte = data[offset + i];
            if (oneByte < 0)
                oneByte += 256;
            
            // The last multiply wraps in two's complement, so a top byte of 0x80 or more gives a
            // negative int; {1,0,0,0} gives 1.
            result = result * 256 + oneByte;
        }
        
        return result;
    }
    
    public long getInt8(byte[] data, int offset) {
        long result = 0;
        
        for (int i = 7; i >= 0; i--) {
            int oneByte = data[offset + i];
            if (oneByte < 0)
                oneByte += 256;
            
            result = result * 256 + oneByte;
        }
        
        return result;
    }
    
    public void putInt1(byte[] data, int value, int offset) {
        data[offset] = (byte) value;
    }
    
    public void putInt2(byte[] data, int value, int offset) {
        if (value == 0) {
            data[offset + 1] = 0;
            data[offset] = 0;
            
            return;
        }
        
        data[offset + 1] = (byte) ((value >> 8)& 0xff);
        data[offset] = (byte) (value & 0xff);
    }
    
    public void putInt4(byte[] data, int value, int offset) {
        if (value == 0) {
            data[offset + 3] = 0;
            data[offset + 2] = 0;
            data[offset + 1] = 0;
            data[offset] = 0;
            
            return;
        }
        
        for (int i = 0; i <= 3; i++) {
            data[offset + i] = (byte) (value & 0xff);
            value >>= 8;
        }
    }
    
    public void putInt8(byte[] data, long value, int offset) {
        if (value == 0) {
            data[offset + 7] = 0;
            data[offset + 6] = 0;
            data[offset + 5] = 0;
            data[offset + 4] = 0;
            data[offset + 3] = 0;
            data[offset + 2] = 0;
            data[offset + 1] = 0;
            data[offset] = 0;
            
            return;
        }
        
        for (int i = 0; i <= 7; i++) {
            data[offset + i] = (byte) (value & 0xff);
            value >>= 8;
        }
    }

    public void putDouble(byte[] data, double value, int offset) {
        long sl = Double.doubleToRawLongBits(value);
        
        data[offset] = (byte) (sl & 0xff);
        data[offset + 1] = (byte) ((sl >> 8) & 0xff);
        data[offset + 2] = (byte) ((sl >> 16) & 0xff);
        data[offset + 3] = (byte) ((sl >> 24) & 0xff);
        data[offset + 4] = (byte) ((sl >> 32) & 0xff);
        data[offset + 5] = (byte) ((sl >> 40) & 0xff);
        data[offset + 6] = (byte) ((sl >> 48) & 0xff);
        data[offset + 7] = (byte) ((sl >> 56) & 0xff);
    }
    
    public void putBigDecimal(byte[] data, BigDecimal value, int offset) {

        // Fifteen bytes hold the coefficient, because the loop below keeps it within 113 bits and
        // toByteArray then needs at most 15 bytes including a sign bit.
        byte[] target = new byte[15];
        int scale     = value.scale();
        int sign      = value.signum();
        
        // Strips the decimal point so bi holds the unscaled magnitude; -1.5 becomes 15, with scale
        // 1 and sign -1.
        value = value.movePointRight(scale);
        value = value.abs();
        BigInteger bi = value.toBigInteger();

        BigInteger ten = null;

        // Drops trailing decimal digits, truncating toward zero, until the coefficient fits in 113
        // bits; each division lowers scale by one so the magnitude is kept.
        while (bi.bitLength() > 113) {
            if (ten == null)
                ten = new BigInteger("10", 10);

            bi = bi.divide(ten);
            scale--;
        }

        byte[] dval = bi.toByteArray();
        int dvalSize = dval.length;

        // For 1.5 (scale 1), exp is 6175.
        int exp = 6176 - scale;

        byte e1, e2;

        // Bit 7 of e1 is the sign, and its low seven bits are exp bits 7..13; 6175 >> 7 is 0x30.
        if (sign < 0)
            e1 = (byte) (0x80 | (byte) (exp >> 7));
        else
            e1 = (byte) (0x00 | (byte) (exp >> 7));
        
        // e2 holds exp bits 0..6 in its upper seven bits and leaves bit 0 free; 6175 gives 0x3E.
        e2 = (byte) ((exp << 1) & 0xfe);
        
        // Right-aligns dval with leading zeros, so target[15 - dvalSize + k] equals dval[k].
        for (int i = 0; i < 15; i++) {
            if (15 > dvalSize + i)
                target[i] = 0;
            else
                target[i] = dval[(dvalSize + i) % 15];
        }

        // target[0] holds coefficient bits 112 and up, and under the 113-bit limit only bit 112
        // can be set.
        e2 |= (byte) (target[0] & 0x01);
        
        // Coefficient bytes go least significant first, from target[14] at offset to target[1] at
        // offset + 13; 1.5 puts 15 at offset and zeros up to offset + 13.
        data[offset + 7] = target[7];
        data[offset + 6] = target[8];
        data[offset + 5] = target[9];
        data[offset + 4] = target[10];
        data[offset + 3] = target[11];
        data[offset + 2] = target[12];
        data[offset + 1] = target[13];
        data[offset]     = target[14];

        // The two top bytes of the 16-byte little-endian value hold the sign, the exponent and
        // coefficient bit 112; for 1.5 they are 0x30 and 0x3E.
        data[offset + 15] = e1;      
        data[offset + 14] = e2;

        data[offset + 13] = target[1];
        data[offset + 12] = target[2];
        data[offset + 11] = target[3];
        data[offset + 10] = target[4];
        data[offset +  9] = target[5];
        data[offset +  8] = target[6];
        
        return;
    }

    public void putFloat(byte[] data, float value, int offset) {
        int si = Float.floatToRawIntBits(value);
        
        data[offset] = (byte)(si & 0xff);
        data[offset + 1] = (byte)((si >> 8) & 0xff);
        data[offset + 2] = (byte)((si >> 16) & 0xff);
        data[offset + 3] = (byte)((si >> 24) & 0xff);
    }
    
    public byte[] putString(String str) {
        char[] ca = str.toCharArray();
        int byteLen = 0;
        int c;
        int len = ca.length;
        int i = 0;
        byte[] destBuf = null;
        int count = 1;
        
        for (i = 0; i < len; i++) {
            c = ca[i];
            // Char 0 falls outside this range and takes two bytes, and each UTF-16 unit is sized
            // on its own, so a surrogate pair counts as 3 + 3 bytes.
            if (c >= 0x0001 && c <= 0x007F)
                byteLen++;
            else {
                if (c > 0x07FF)
                    byteLen += 3;
                else
                    byteLen += 2;
            }
        }
        
        // Header is byte 29, then either the length in one byte, or an indicator byte followed by
        // a 2- or 4-byte little-endian length; count ends at the payload start (2, 4 or 6),
        // matching the extra bytes allocated.
        if (byteLen <= Packet.DataLengthIndicator_Max1ByteLength) {
            destBuf = new byte[byteLen + 2];
            
            putInt1(destBuf, byteLen, 1);
            count++;
        }
        else if (byteLen <= Packet.DataLengthIndicator_Max2ByteLength) {
            destBuf = new byte[byteLen + 4];
            
            putInt1(destBuf, Packet.DataLengthIndicator_2ByteLength, 1);
            putInt2(destBuf, byteLen, 2);
            count += 3;
        }
        else {
            destBuf = new byte[byteLen + 6];
            
            putInt1(destBuf, Packet.DataLengthIndicator_4ByteLength, 1);
            putInt4(destBuf, byteLen, 2);
            count += 5;
        }
        
        destBuf[0] = 29;
        
        // Encodes with the same ranges as the sizing pass, so 'é' (0xE9) becomes 0xC3 0xA9; if the
        // two passes disagree, the buffer overflows or is left with gaps.
        for (i = 0; i < len; i++) {
            c = ca[i];
            if ((c >= 0x0001) && (c <= 0x007F)) {
                destBuf[count++] = (byte) c;
            } else {
                if (c > 0x07FF) {
                    destBuf[count++] = (byte) (0xE0 | ((c >> 12) & 0x0F));
                    destBuf[count++] = (byte) (0x80 | ((c >> 6) & 0x3F));
                    destBuf[count++] = (byte) (0x80 | ((c >> 0) & 0x3F));
                } else {
                    destBuf[count++] = (byte) (0xC0 | ((c >> 6) & 0x1F));
                    destBuf[count++] = (byte) (0x80 | ((c >> 0) & 0x3F));
                }
            }
        }
        return destBuf;
    }
    
    /**
     * Same header layout as putString, with type byte 12 and the bytes copied unchanged; a null
     * val throws on val.length.
     */
    public byte[] putBytes(byte[] val) {
        int byteLen = val.length;
        int count = 1;
        byte[] destBuf = null;
        
        if (byteLen <= Packet.DataLengthIndicator_Max1ByteLength) {
            destBuf = new byte[byteLen + 2];
            
            putInt1(destBuf, byteLen, 1);
            count++;
        }
        else if (byteLen <= Packet.DataLengthIndicator_Max2ByteLength) {
            destBuf = new byte[byteLen + 4];
            
            putInt1(destBuf, Packet.DataLengthIndicator_2ByteLength, 1);
            putInt2(destBuf, byteLen, 2);
            count += 3;
        }
        else {
            destBuf = new byte[byteLen + 6];
            
            putInt1(destBuf, Packet.DataLengthIndicator_4ByteLength, 1);
            putInt4(destBuf, byteLen, 2);
            count += 5;
        }
        
        destBuf[0] = 12;
        System.arraycopy(val, 0, destBuf, count, val.length);
        
        return destBuf;
    }
}
