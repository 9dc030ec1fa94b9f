package com.garterel.sap.hana.com.sap.db.util.cache;

/**
 * Element of a double-linked list.
 *
 *
 */

public class DListElement {
	private DListElement previousLink;
	private DListElement nextLink;

	private Object data;
    
	/**
	 * Construct a detached element of the double-linked list.
	 *
	 * @param data data
	 */
	public DListElement(Object data) {
		this.data = data;
	}

	/**
	 * Get data.
	 *
	 */
	public Object getObject() {
		return data;
	}

	/**
	 * Returns null at the end of the list.
	 */
	public DListElement next() {
		return nextLink;
	}

	public DListElement previous() {
		return previousLink;
	}

	/**
	 * Test whether this cache element is the list's first element.
	 */
	public boolean atStart() {
		return ((previousLink == null) ? true : false);
	}

	/**
	 * Test whether this cache element is the list's last element.
	 */
	public boolean atEnd() {
		return ((nextLink == null) ? true : false);
	}

	/**
	 * Remove this element and chain resident elements.
	 */
	public void remove() {
		// Joins the neighbours to each other and detaches this element so it can be linked again.
		// Head and tail references held by the owner are not updated here, so the caller must move
		// them first.
		if (previousLink != null) {
			previousLink.nextLink = nextLink;
		}
		if (nextLink != null) {
			nextLink.previousLink = previousLink;
		}
		previousLink = null;
		nextLink = null;
	}

	/**
	 * Insert given element before this element. This element must not
	 * have a predecessor. The given element must be detached.
	 * That is, the given element must not have a predecessor or a successor.
	 * This condition will not be checked.
	 *
	 * @param newHead element to insert
	 */
	public void prepend(DListElement newHead) {
		// Only links these two elements. Any predecessor this element had is no longer pointed to
		// from here.
		newHead.nextLink = this;
		this.previousLink = newHead;
	}

	/**
	 * Append given element after this element. This element must not
	 * have a successor. The given element must be detached.
	 * That is, the given element must not have a predecessor or a successor.
	 * This condition will not be checked.
	 *
	 * @param newTail element to append
	 */
	public void append(DListElement newTail) {
		this.nextLink = newTail;
		newTail.previousLink = this;
	}

	/**
	 * Insert this element after the specified element. This
	 * element must be detached.
	 * That is, this element must not have a predecessor or a successor.
	 * This condition will not be checked.
	 *
	 * @param newHead element to insert after
	 */
	public void insertAfter(DListElement newHead) {
		// Unlike prepend and append, this also works in the middle of a list. The argument is the
		// element that ends up before this one.
		DListElement newTail;

		newTail = newHead.nextLink;
		newHead.nextLink = this;
		this.previousLink = newHead;
		this.nextLink = newTail;
		if (newTail != null) {
			newTail.previousLink = this;
		}
	}

}
