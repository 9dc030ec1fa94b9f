/*
 * Byte-array helpers: indexOf runs a Knuth–Morris–Pratt search using the prefix table that
 * computeFailure builds. compare and bytes2Hash order and hash arrays on their own.
 */
package com.garterel.sap.hana.com.sap.db.util;

public class ByteUtil {
    
  public static int indexOf(byte[] data, byte[] pattern, int start) {
    
    if(data.length == 0 || start > data.length) return -1;
    
    int j = 0;
    
    int[] failure = computeFailure(pattern);
    
    for(int i = start; i < (data.length); i++) {
      while (j > 0 && pattern[j] != data[i]) {
        // On a mismatch, fall back along the prefix table instead of moving i back, so the data is
        // scanned in one forward pass.
        j = failure[j - 1];
      }
      if (pattern[j] == data[i]) { j++; }
      if (j == pattern.length) {
        // i is the index of the last matched byte, so a 3-byte match ending at 5 starts at 3.
        return i - pattern.length + 1;
      }
    }
    return -1;
  }
    
    private static int[] computeFailure(byte[] pattern) {
        // failure[i] is the length of the longest proper prefix of pattern[0..i] that is also its
        // suffix; {1,2,1,2} gives {0,0,1,2}.
        int[] failure = new int[pattern.length];
        
        int j = 0;
        for(int i = 1; i < (pattern.length); i++) {
            while (j > 0 && pattern[j] != pattern[i]) {
                j = failure[j - 1];
              }
              if (pattern[j] == pattern[i]) {
                j++;
                }
              failure[i] = j;
        }
        
        return failure;
    }

    public static int compare(byte[] first, byte[] second) {
        // Length decides first, so the result is positive when second is longer; equal lengths
        // fall through to the first differing signed byte, so {5} against {-3} gives -8.
        int length = second.length - first.length;
        if (length != 0)
            return length;
        for (int i = 0; i < first.length; i++) {
            int b = second[i] - first[i];
            if (b != 0)
                return b;
        }
        
        return 0;
    }
    
    public static int bytes2Hash(byte[] byteArr){
        if(byteArr==null) return 0;
        // Same accumulation as Arrays.hashCode(byte[]), including 0 for a null array.
        int erg = 1;
        for(int i=0; i< byteArr.length;++i){
            erg = 31*erg+byteArr[i];
        }
        return erg;
    }

    public static int bytes2Hash(byte[] byteArr, byte[] byteArr2){
        if(byteArr==null) return 0;
        int erg = 1;
        for(int i=0; i< byteArr.length;++i){
            erg = 31*erg+byteArr[i];
        }
        // Continuing the same accumulation gives the one-array hash of both arrays concatenated; a
        // null first array still returns 0.
        for(int i=0; i< byteArr2.length;++i){
            erg = 31*erg+byteArr2[i];
        }
        return erg;
    }
}
