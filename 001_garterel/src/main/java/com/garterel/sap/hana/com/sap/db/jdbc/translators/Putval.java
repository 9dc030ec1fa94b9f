package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.packet.DataPart;
import com.garterel.sap.hana.com.sap.db.util.JoinStream;
import com.garterel.sap.hana.com.sap.db.util.StructuredMem;
import com.garterel.sap.hana.com.sap.db.vsp00.LongDesc;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;

/**
 * A collector class for <code>InputStream</code> based putval objects. A
 * <code>Putval</code> instance defines a region in a buffer which has to be
 * filled.
 */

public class Putval {


	/**
	 * In this state the Putval and its stream representing a LOB data are not
	 * yet completely transfer, because other Putvals (or Pushvals) have to be
	 * transfered first;
	 */
	public final static int STATE_EXECUTE = 1;

	/**
	 * This state indicates, that the Putval is now transfered to support a WRITELOB
	 * - operation.
	 */
	public final static int STATE_WRITELOB = 2;
	
	/**
	 * The locator ID.
	 */
	private byte[] m_LOBLocatorID = null;

	/**
	 * The original data type.
	 */
	protected int m_dataType = 1;

	/** 
	 * The state of this Putval. Can be one the values of the constants
	 * defined in this class.
	 * @invariant m_state == STATE_EXECUTE ||m_state == STATE_WRITELOB 
	 */
	protected int m_state = STATE_EXECUTE;

	/**
	 * The source of the buffered data.
	 */
	private byte[] sourceBytes;

	/**
	 * Defines the place where the descriptor is written. This field may be NULL.
	 * @link aggregation
	 * @clientCardinality 1
	 */
	protected StructuredMem descriptorMark;

	/**
	 * The buffered data represented by the descriptor.
	 * @link aggregation
	 * @clientCardinality 1
	 */
	private InputStream stream;

	/**
	 * The data read so far to support WRITELOB operations.
	 */
	protected StructuredMem requestedData = null;

	/**
	 * The length of the data marked with markRequestedChunk(StructuredMem,int).
	 */
	protected int requestedLen;

	/**
	 * Position, on top of this position the data is written. This value is total garbage
	 * in batch use!
	 */
	private int bufpos;

	/**
	 * Set by setNeedsDescriptorUpdate and cleared once a locator ID arrives.
	 */
	private boolean needsUpdate;

	/**
	 * Creates an instance with a given <code>StructuredMem</code> object.
	 * The object has a given buffer position and a descriptor
	 * to which the data length will be written. The buffer is not necessarily
	 * used to hold the data that will be written to the database backend.
	 */
	Putval(byte[] stream, int bufpos, StructuredMem adescriptorMark,int dataType)
	{
		this(stream, bufpos,dataType);
		// The bytes are also kept in sourceBytes through the delegated constructor, which lets
		// cloneForBatch rebuild this instance.
		this.descriptorMark = adescriptorMark;
	}

	/**
	 * Creates an instance with a given <code>InputStream</code>. The stream
	 * holds the data that will be written to the database backend, up to the
	 * given length.
	 * The instance will write to a given position in the buffer, but won't
	 * write a descriptor record.
	 */
	Putval(InputStream stream, long length, int bufpos, int dataType)
	{
		// A non-negative length caps the stream at that many bytes; a negative length uses the
		// stream as is.
		if (length >= 0)
			this.stream = new InputStreamFilter(stream, length);
		else
			this.stream = stream;
		this.bufpos = bufpos;
		this.m_dataType = dataType;
	}

	/**
	 * Creates an instance with given data as <code>byte</code> array. The
	 * data is buffered in this object. Therefore this constructor should <b>not</b>
	 * be used for longer data.
	 */
	Putval(byte[] io, int bufpos, int dataType)
	{
		// The array is kept so cloneForBatch can start a fresh stream over the same bytes.
		this.stream = new ByteArrayInputStream(io);
		sourceBytes = io;

		this.bufpos = bufpos;
		this.m_dataType = dataType;
	}

	/**
	 * Clone the object fit for batch use. May be reset() or streams are left open otherwise.
	 * @return the cloned Object.
	 */
	public Object cloneForBatch()
	{
		// A stream-backed Putval cannot be replayed, so the same instance is returned.
		if (sourceBytes == null) {
			return this;
		}
		// A new ByteArrayInputStream starts at the first byte and leaves this instance's read
		// position untouched.
		return new Putval(sourceBytes, bufpos, descriptorMark,m_dataType);
	}

	/**
	 * Creates an instance with no stream. By this the instance won't actually write
	 * a bit of data.
	 */
	protected Putval(int bufpos, int dataType)
	{
		this.bufpos = bufpos;
		this.stream = null;
		this.m_dataType = dataType;
	}

	/**
	 * Tests if the end of the data stream is reached.
	 */
	public boolean atEnd()
	{
		// True both when no stream was given and when a transfer has drained and closed it.
		return stream == null;
	}

	/**
	 * Creates a new byte array for <code>descriptorMark</code>, which is empty
	 * on serialization (only 0 values), except the FC - function code.
	 * <p>
	 * Once a LOB locator is known and the state is not
	 * <code>STATE_EXECUTE</code>, the descriptor starts with the locator ID.
	 * This method is called in {@link #putDescriptor putDescriptor}.
	 *
	 * @see #putDescriptor
	 */
	private byte[] newDescriptor() {
		byte[] fc;
		// With a known locator outside STATE_EXECUTE the descriptor is 21 bytes with the 8-byte
		// locator first; otherwise 10 bytes whose first byte depends on the data type and stays 0
		// for other types.
		if (m_state != STATE_EXECUTE
			&& m_LOBLocatorID != null) {
			fc = new byte[21];
			System.arraycopy(m_LOBLocatorID, 0, fc, 0, 8);
		} else {
			fc = new byte[10];
			switch (m_dataType) {
				case 1 :
					fc[0] = 27;
					break;
				case 2 :
					fc[0] = 25;
					break;
				case 3 :
					fc[0] = 26;
					break;
				default :
					break;
			}
		}

		return fc;
	}

	/**
	 * May only be called if <code>descriptorMark</code> isn't <code>null</code>,
	 * and before the method {@link #transferStream transferStream} is called at first.<br>
	 * The Byte array from the last call of {@link #newDescriptor newDescriptor}
	 * is used as internal data.
	 *
	 * @return length of the descriptor, or -1 if descriptor does not fit into buffer
	 * @see #newDescriptor
	 * @see #descriptorMark
	 */
	public int putDescriptor(DataPart mem, int bufPos)
	{
		byte[] fc = newDescriptor();
		descriptorMark = mem.putDescriptor(bufPos, fc);
		// -1 signals that the descriptor did not fit; descriptorMark is null then.
		return descriptorMark == null ? -1 : fc.length;
	}

	/**
	 * Transfers the signal ERROR into this field. Sets all bytes in the
	 * descriptor mark to 0, except the data type.
	 */
	public void markErrorStream()
	{
		// Requires descriptorMark and stream to be non-null; close errors are ignored and the
		// stream is dropped, so atEnd is true afterwards.
		descriptorMark.putInt1(LongDesc.Error_C, LongDesc.Valmode_O);
		descriptorMark.putInt4(0, LongDesc.Valpos_O);
		descriptorMark.putInt4(0, LongDesc.Vallen_O);
		try {
			stream.close();
		} catch (java.io.IOException e) {}
		stream = null;
	}

	/**
	 * May only be called if <code>descriptorMark</code> isn't <code>null</code>,
	 * and before the method {@link #transferStream transferStream} is called at first.<br>
	 * Fills the <code>dataPart</code> from the <code>stream</code>.
	 * If <code>stream</code> is at end then an empty descriptor is written to the dataPart.
	 */
	protected void transferStream(DataPart dataPart)
		throws SQLException
		{
		if (atEnd()) {
			dataPart.markEmptyStream(descriptorMark);
		} else {
			// The last argument tells fillWithStream whether this is the execute phase rather than
			// a WRITELOB transfer.
			boolean streamExhausted =
				dataPart.fillWithStream(
					stream,
					descriptorMark,
					this, m_state == STATE_EXECUTE);
			// Only a drained stream is closed; otherwise later calls send the rest.
			if (streamExhausted) {
				try {
					stream.close();
				} catch (java.io.IOException e) {}
				stream = null;
			}
		}
	}

	/**
	 * This method is used by subclasses if data must be transmitted in other combinations
	 * of data parts. This used at first by batch executions.
	 * Do not call this directly. Use {@link PreparedStatementCustom#transferPutval}
	 * which calls this method.
	 */
	public void transferStream(DataPart dataPart, int pos)
		throws SQLException
	{
		// Subclasses override this for other part layouts; here it only forwards.
		transferStream(dataPart);
	}

	/**
	 * Add a marker to signal the RDBMS that this could be the last block of
	 * this stream during a batched execution of a procedure.
	 * The default implementation does nothing, to suppress the marker.
	 * 
	 * @param out the DataPart to write the marker to.
	 * @see PreparedStatementCustom#executeBatchPut
	 */
	public void markAsLast(DataPart out)
	{
		// do nothing.
	}

	public String toString() {
		return "<Putval "+stream+">";
	}


	/**
	 * Indicate that the InputStream will deliver the data up to a certain point.
	 * This data is not unmarked as long as the data was not delivered. If a
	 * {@link #reset() reset} is done the data is put in a ByteArrayInputStream
	 * and is joined with the original InputStream for rewinding the InputStream.
	 *
	 * @see reset
	 */
	public void markRequestedChunk(
		StructuredMem requestedData,
		int streamLen) {

		this.requestedData = requestedData;
		this.requestedLen = streamLen;
	}

	/**
	 * Reset the object and the stream. If all data was transfered to the database
	 * a new Putval object must be setup to transfer the data one more time.
	 */
	public void reset()
	{
		// The chunk marked by markRequestedChunk is put back in front of the unread rest, so the
		// next transfer sends it again; clearing requestedData keeps a second reset from adding it
		// twice.
		if (requestedData != null) {
			byte[] str = requestedData.getBytes(0, requestedLen);
			InputStream byteIn = new ByteArrayInputStream(str);
			if (stream == null) {
				stream = byteIn;
			} else {
				InputStream[] ins = { byteIn, stream };
				stream = new JoinStream(ins);
			}
			requestedData = null;
		}
	}
	
	/**
	 * @return The buffer position.
	 */
	public final int getBufpos() {
		return bufpos;
	}

	/**
	 * Signal that the descriptor must be updated.
	 */
	public void setNeedsDescriptorUpdate() {
		this.needsUpdate = true;
	}

	/**
	 * @return If the descriptor was updated.
	 */
	public boolean isDescriptorUpdated() {
		// True until setNeedsDescriptorUpdate is called, and again after setLOBLocatorID.
		return !needsUpdate;
	}

	/**
	 * Set the LOB Locator. Call back for a LOCATE FOR WRITE reply.
	 * @param locatorID The ID of the locator.
	 * @invariant locatorID.length == 8
	 */
	public void setLOBLocatorID(byte[] locatorID) {
		this.m_LOBLocatorID = locatorID;
		// A new locator also marks the descriptor as current.
		this.needsUpdate = false;
	}
	
	/**
	 * Set the state of this Putval.
	 * @param state
	 * @precondition state == STATE_EXECUTE ||state == STATE_WRITELOB
	 */
	public void setState(int state) {
		m_state = state;
	}

}
