package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import java.io.IOException;
import java.io.Reader;

/**
 * Helper class for resetable filters
 * 
 */
public class ReaderFilter extends Reader{
	
    private long maxlength;
    private long readlength = 0;
    private long markedlength = 0;

    private Reader in;
    
	/**
	 * The ReaderFilter needs to be wrapped around a Reader.  As 
	 * soon as the sum of all characters read from the ReaderFilter
	 * exceeds a specified length the filter will indicate the
	 * end of the Reader.
	 * @param in the reader from which to read the data
	 * @param length the number of characters to be read
	 */
    public ReaderFilter(Reader in,long length)
	{
		super();
        maxlength = length;
        this.in = in;
	}

	/**
	 * Read a single character.  
	 * @return The character read, or -1 if the end of the data is reached
	 * @exception  IOException  If an I/O error occurs
	 */
    public int read() throws IOException
    {
        // The count is checked before it is raised, so exactly maxlength characters pass. With
        // maxlength 2, two calls read and the third returns -1.
        if (maxlength <= readlength++) return -1;
        return this.in.read();
    }
	/**
	 * Read characters into a portion of an array.
	 *
	 *
	 * @param      cbuf  Destination buffer
	 * @param      off   Offset at which to start writing characters
	 * @param      len   Maximum number of characters to read
	 *
	 * @return     The number of characters read, or -1
	 *             if the end of the stream has been reached
	 *
	 * @exception  IOException  If an I/O error occurs
	 */
	public int read(char cbuf[], int off, int len) throws IOException
	{
        int read = 0;
        if (cbuf == null) {
            throw new NullPointerException();
        } else if ((off < 0) || (off > cbuf.length) || (len < 0) ||
                   ((off + len) > cbuf.length) || ((off + len) < 0)) {
            throw new IndexOutOfBoundsException();
        }
        else if (readlength >= maxlength) return -1;
        // Shorten the request to the remaining budget. With maxlength 10, readlength 8 and len 5,
        // len becomes 2. The cast cannot overflow because the result is below the original int
        // len.
        if ((readlength + len) > maxlength) len = (int)(maxlength-readlength);
        // Only a zero len on entry gets here, because the budget is known not to be spent. It
        // returns 0, not -1.
        if (len <=0) return 0;
        read = this.in.read(cbuf, off, len);
        readlength += read;
        return read;
	}
	/**
	 * Close the stream.
	 *
	 * @exception  IOException  If an I/O error occurs
	 */
	public void close() throws IOException
    {
    	this.in.close();
    }

	/** @exception IOException If the buffer cannot be allocated */
    public void mark(int readAheadLimit) throws IOException
    {
        // The count is saved with the mark, so reset restores the character budget along with the
        // stream position.
        this.in.mark(readAheadLimit);
        markedlength = readlength;
    }

    public boolean markSupported()
    {
        return this.in.markSupported();
    }

	/** @exception IOException If the buffer was not marked */
    public void reset() throws IOException
    {
        this.in.reset();
        readlength = markedlength;
    }

}
