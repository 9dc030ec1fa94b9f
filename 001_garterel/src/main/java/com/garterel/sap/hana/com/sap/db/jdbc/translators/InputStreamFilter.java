package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import java.io.IOException;
import java.io.InputStream;

/**
 * Helper class for resetable filters, the byte counterpart of ReaderFilter: once length bytes
 * have been read, the filter reports the end of the stream.
 */
public class InputStreamFilter extends InputStream {

	private long maxlength;
	private long readlength = 0;
	private long markedlength = 0;

	private InputStream in;

	public InputStreamFilter(InputStream in, long length) {
		super();
		maxlength = length;
		this.in = in;
	}

	public int read() throws IOException {
		if (readlength >= maxlength) return -1;
		int result = this.in.read();
		if (result != -1) readlength++;
		return result;
	}

	public int read(byte b[], int off, int len) throws IOException {
		if (readlength >= maxlength) return -1;
		// Shortens the request to the remaining budget; the cast cannot overflow because the
		// result is below the original int len.
		if ((readlength + len) > maxlength) len = (int) (maxlength - readlength);
		int read = this.in.read(b, off, len);
		if (read > 0) readlength += read;
		return read;
	}

	public void close() throws IOException {
		this.in.close();
	}

	public void mark(int readAheadLimit) {
		// The count is saved with the mark, so reset restores the byte budget too.
		this.in.mark(readAheadLimit);
		markedlength = readlength;
	}

	public boolean markSupported() {
		return this.in.markSupported();
	}

	public void reset() throws IOException {
		this.in.reset();
		readlength = markedlength;
	}
}
