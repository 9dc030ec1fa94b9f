/*
 * Walks the argument array; pos starts at -1, and a read past the end throws
 * ArrayIndexOutOfBoundsException.
 */
package com.garterel.sap.hana.com.sap.db.util.printf;

class OArrayEnumeration
	implements java.util.Enumeration {

    private Object[] objects;
    private int pos;

    public OArrayEnumeration(Object[] objects) {
    	this.objects = objects;
    	pos = -1;
	}

	public boolean hasMoreElements() {
		return (pos < (objects.length - 1));
    }

    public Object nextElement() {
		++pos;
		return objects[pos];
	}

}
