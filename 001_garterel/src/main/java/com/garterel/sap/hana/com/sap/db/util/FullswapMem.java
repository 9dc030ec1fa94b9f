/*
 * A StructuredBytes view that reads and writes little-endian integers in the inherited data array,
 * with every offset taken relative to ptrOffs. Getters rely on Java's array bounds checks. Each
 * putter first checks that its bytes fit: if not, it writes nothing and returns -1, otherwise it
 * returns the count written. getPointer returns another FullswapMem whose base is shifted further,
 * so offsets can be chained.
 */
package com.garterel.sap.hana.com.sap.db.util;

public class FullswapMem extends StructuredBytes {
    public FullswapMem(byte[] data){
        super(data);
    }
    public FullswapMem(byte[] data, int offset){
        super(data,offset);
    }
    public FullswapMem(int size){
        super(size);
    }

    @Override
    public int getInt2(int offset) {
        int lowerByte = data[offset+ptrOffs];
        
        if (lowerByte < 0)
            lowerByte += 256;
        
        // Signed 16-bit result: only the high byte at +1 keeps its sign.
        int result = data[offset+ptrOffs + 1] * 256 + lowerByte;
        return result;
    }

    @Override
    public int getInt4(int offset) {
        byte[] d = data;
        int result = 0;
        int ofs = offset+ptrOffs;
        
        for (int i = 3; i >= 0; i--) {
            int oneByte = d[ofs+i];
            if (oneByte < 0)
                oneByte += 256;
            
            // The int overflow wraps, so a top byte of 0x80 or more gives a negative result.
            result = result * 256 + oneByte;
        }
        
        return result;
    }

    @Override
    public long getInt8(int offset) {
        byte[] d = data;
        int ofs = offset+ptrOffs;
        long result = 0;
        
        for (int i = 7; i >= 0; i--) {
            int oneByte = d[ofs + i];
            if (oneByte < 0)
                oneByte += 256;
            
            result = result * 256 + oneByte;
        }
        
        return result;
    }

    @Override
    public int putInt2(int value, int offset) {
        int ofs = offset + ptrOffs;
        // The check is against the absolute end: with a 10-byte array and ptrOffs 8, putInt2 at 0
        // fits (10 is not below 10), but putInt4 returns -1.
        if(data.length < ofs + 2) return -1;
        byte[] d = data;
        if (value == 0) {
            d[ofs + 1] = 0;
            d[ofs] = 0;
            return 2;
        }
        
        d[ofs + 1] = (byte) ((value >> 8)& 0xff);
        d[ofs] = (byte) (value & 0xff);
        return 2;
    }

    @Override
    public int putInt4(int value, int offset) {
        int ofs = offset + ptrOffs;
        if(data.length < ofs + 4) return -1;
        byte[] d = data;
        if (value == 0) {
            d[ofs + 3] = 0;
            d[ofs + 2] = 0;
            d[ofs + 1] = 0;
            d[ofs    ] = 0;
            
            return 4;
        }
        
        // Low byte first: 0x01020304 is stored as 04 03 02 01.
        for (int i = 0; i <= 3; i++) {
            d[ofs + i] = (byte) (value & 0xff);
            value >>= 8;
        }
        return 4;
    }

    @Override
    public int putInt8(long value, int offset) {
        int ofs = offset + ptrOffs;
        if(data.length < ofs + 8) return -1;
        byte[] d = data;
        if (value == 0) {
            d[ofs + 7] = 0;
            d[ofs + 6] = 0;
            d[ofs + 5] = 0;
            d[ofs + 4] = 0;
            d[ofs + 3] = 0;
            d[ofs + 2] = 0;
            d[ofs + 1] = 0;
            d[ofs + 0] = 0;

            return 8;
        }

        for (int i = 0; i <= 7; i++) {
            d[ofs + i] = (byte) (value & 0xff);
            value >>= 8;
        }
        return 8;
    }

    @Override
    public StructuredMem getPointer(int offset) {
            // Offsets add up, so a pointer at 4 taken from a view at ptrOffs 8 reads from index 12
            // onward.
            return new FullswapMem(data, ptrOffs+offset);
    }
}
