package com.garterel.sap.hana.com.sap.db.util.cache;

import java.util.Dictionary;
import java.util.Hashtable;

/**
 * Adaptation of a simple lookup table to support
 * a cache with LRU ageing.
 *
 *
 */
public class LruCache {

	private static class Association
		extends DListElement {

		Object key;

		Association(Object key, Object value) {
			super(value);
			this.key = key;
		}

		final Object getKey() {
			return key;
		}

	}

	/**
	 * lookup and the linked list hold the same Association objects. lruTop is the most recently
	 * used entry, lruBottom the least, and currentSize counts list entries.
	 */
	private Dictionary lookup;
	private Association lruTop;
	private Association lruBottom;

	private int currentSize;
	private int maxSize;

	/**
	 * Construct a lookup table with a maximum size.
	 *
	 * @param cacheSize maximum cache size
	 */
	public LruCache(int cacheSize) {
		maxSize = cacheSize;
		clear();
	}

	/**
 * Remove all entries from the lookup table.
 */
	public void clear() {
		currentSize = 0;
		// The table is sized to maxSize as its initial capacity; a negative cacheSize makes
		// Hashtable throw IllegalArgumentException.
		lookup = new java.util.Hashtable(maxSize);
		lruTop = null;
		lruBottom = null;
	}

	/**
	 * Get value associated with given key. Return null if no such
	 * association exists in the lookup table.
	 *
	 * @param key key
	 */
	public Object get(Object key) {
		Object result = null;
		Association entry = (Association)lookup.get(key);

		if (entry != null) {
			result = entry.getObject();
			moveToTop(entry);
		}
		return result;
	}

	/**
	 * Insert a key/value association into the lookup table.
	 *
	 * @param key key
	 * @param value value
	 */
	public void put(Object key, Object value) {
		Association newEntry = new Association(key, value);
		Association oldEntry = (Association)lookup.get(key);
		if (oldEntry != null) {
			moveToTop(oldEntry);
		}

		lookup.put(key, newEntry);
		if (lruTop != null) {
			lruTop.prepend(newEntry);
		}
		lruTop = newEntry;
		if (lruBottom == null) {
			lruBottom = newEntry;
		}
		if (oldEntry != null) {
			if (oldEntry == lruBottom) {
				lruBottom = newEntry;
			}
			removeHook(oldEntry);
			oldEntry.remove();
			--currentSize;
		}

		++currentSize;
		// Each put adds exactly one entry, so removing one restores the limit.
		if (currentSize > maxSize) {
			removeLast();
		}
	}

	private void moveToTop(Association entry) {
		if (entry == lruTop) {
			return;
		}
		// Moves the bottom reference before unlinking, because remove() clears the predecessor
		// link. It is not null here, since the entry is not also the top.
		if (entry == lruBottom) {
			lruBottom = (Association)entry.previous();
		}
		entry.remove();
		lruTop.prepend(entry);
		lruTop = entry;
	}

	private void removeLast() {
		Association toDelete = lruBottom;
		// Reads the predecessor before toDelete.remove() clears it.
		lruBottom = (Association)toDelete.previous();
		lookup.remove(toDelete.getKey());
		removeHook(toDelete);
		toDelete.remove();
		--currentSize;
	}

	/**
	 * Override to perform action on removal of least used or replaced association.
	 *
	 */
	protected void removeHook(Object value) {
	}

	/**
	 * Remove all elements from the cache. The entries are returned in an
	 * array as DListElements holding the user-defined data. Hence, the objects
	 * will not be garbage collected.
	 *
	 */
	public Object[] clearAll() {
		Object[] result;

		// The array is taken before clear() replaces the table. Its order follows the Hashtable,
		// not recency.
		result = ((Hashtable)lookup).values().toArray(templateForClear);
		clear();
		return result;
	}

	static Object[] templateForClear = new Object[0];

}
