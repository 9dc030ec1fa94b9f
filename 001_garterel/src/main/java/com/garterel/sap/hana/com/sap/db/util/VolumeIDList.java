package com.garterel.sap.hana.com.sap.db.util;

/**
 * Container class for sessions bound to a volume ID.
 * 
 */
public class VolumeIDList {

	/**
	 * Walks the live list and skips null slots, which are unbound IDs and entries cleared by
	 * remove().
	 */
	class VolumeIDListIterator 
		implements java.util.Iterator {

		Object next = null;
		Object current = null;
		java.util.Iterator iter;
		
		public VolumeIDListIterator() {
			iter = m_elements.iterator();
		}
		
		public boolean hasNext() {
			if (next != null) {
				return true;
			}
			for (; (next == null && iter.hasNext());) {
				next = iter.next();
			}
			return ((next != null) ? true : false);
		}

		/**
		 * Returns null instead of throwing when no element is left.
		 */
		public Object next(){
			if (next == null) {
				if (!hasNext()){
					return null;
				}
			}
			current = next;
			next = null;
			return current;
		}

		/**
		 * Clears the slot rather than shrinking the list, so every other entry keeps its volume ID
		 * as index. indexOf finds the first equal entry, so a pool bound to two IDs loses the
		 * lower one.
		 */
		public void remove() {
			if (current != null) {
				int i = m_elements.indexOf(current);
				if (i >= 0) {
					m_elements.set(i, null);
				}
				current = null;
			}
		}

	}

	/** array holding the sessions/pools */
	private java.util.ArrayList m_elements = new java.util.ArrayList();

	/**
	 * Bind session pool to volumeID. Passing an illegal volumeID will
	 * have an undefined result.
	 * May throw IndexOutOfBoundsException.
	 *
	 * @param volumeID volume ID
	 * @param pool session pool or plain session
	 */
	public void add(
		int     volumeID,
		Object  pool) {
		int i, size;
		
		size = m_elements.size();
		// Pads with nulls up to volumeID so that set() has a valid index. A negative ID throws.
		for (i = size; i <= volumeID; ++i) {
			m_elements.add(null);
		}
		
		m_elements.set(volumeID, pool);
	}

	/**
	 * Get session pool belonging to volumeID. Returns null if no
	 * element has been bound to this volume ID. Passing an illegal
	 * volumeID will have an undefined result.
	 * May throw IndexOutOfBoundsException.
	 *
	 * @param volumeID volume ID
	 */
	public Object get(int volumeID) {

		if (m_elements.size() <= volumeID) {
			return null;
		} else {
			return m_elements.get(volumeID);
		}
	}

	/**
	 * Get an iterator for all session pools that are assigned to 
	 * a non-null volume ID.
	 *
	 */
	public java.util.Iterator iterator() {
		return new VolumeIDListIterator();
	}

	/**
	 * Get a complete iterator for all session pools.
	 *
	 */
	public java.util.Iterator completeiterator() {
		return m_elements.iterator();
	}

	/**
	 * Clear all elements
	 *
	 */
	public void clear() {
		m_elements.clear();
	}

}
