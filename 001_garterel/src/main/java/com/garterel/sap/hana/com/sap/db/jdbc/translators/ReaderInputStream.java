/*
 * Turns a Reader into a byte stream by reading up to 4096 chars at a time and encoding each batch
 * as 7-bit ASCII or ISO-8859-1 through StringUtil. byteBuf holds the encoded batch, bufPos marks
 * the next byte and bufExtent marks its end. Both read methods refill the buffer only once it is
 * drained.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.util.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

/**
 * Wraps a Reader as an InputStream by encoding the Reader's characters
 * as 7-bit ASCII or ISO-8859-1.
 */
public class ReaderInputStream extends InputStream {
    private Reader     reader;
    private char[]     charBuf = new char[4096];
    private byte[]     byteBuf;
    private int        bufPos = 0;
    private int        bufExtent = 0;
    private boolean    atEnd = false;
    private boolean    sevenbit = false;

    public ReaderInputStream (Reader reader, boolean sevenbit) {
        this.reader = reader;
        this.sevenbit = sevenbit;
    }

    public int available() {
        // Counts only bytes already encoded in the buffer, never what the reader still holds.
        int result = bufExtent - bufPos;
        return result;
    }

    public void close() throws IOException {
        bufPos = 0;
        bufExtent = 0;
        reader.close();
    }

    public int read() throws IOException {
        if (bufPos >= bufExtent) fillBuffer();
        if (bufPos >= bufExtent) return -1;
        // Masked so byte values above 127 come back as 128..255 instead of negative.
        int result = byteBuf[bufPos] & 0xff;
        ++bufPos;
        return result;
    }

    public int read(byte[] buf, int off, int len) throws IOException {
        int bytesCopied = 0;
        boolean atEnd = false;
        while (len > 0 && !atEnd) {
            if (bufPos >= bufExtent) fillBuffer();
            if (bufPos >= bufExtent) break;
            int copySize = Math.min(len, bufExtent - bufPos);
            System.arraycopy(byteBuf, bufPos, buf, off, copySize);
            bufPos += copySize;
            off += copySize;
            len -= copySize;
            bytesCopied += copySize;
            // After copying from a batch that came from a short read, the loop stops rather than
            // calling the reader again.
            atEnd = this.atEnd;
        }
        // Copying nothing is reported as end of stream.
        if (bytesCopied == 0) bytesCopied = -1;
        return bytesCopied;
    }

    private void fillBuffer() throws IOException {
        bufPos = 0;
        bufExtent = 0;
        int charsRead = reader.read (charBuf);
        // A read shorter than the buffer, including -1, marks the source as ending.
        if (charsRead < charBuf.length) atEnd = true;
        if (charsRead < 0) return;
        String converter = new String (charBuf, 0, charsRead);

        if (sevenbit) byteBuf = StringUtil.bytes_ascii7bit(converter);
        else byteBuf = StringUtil.bytes_iso8859_1(converter);

        bufExtent = byteBuf.length;

    }

    public void reset() throws IOException {
        // Clearing the buffer drops bytes encoded before the reset, so reading resumes from the
        // reader's mark.
        bufPos = 0;
        bufExtent = 0;
        reader.reset();
    }

}
