package com.garterel.sap.hana.com.sap.db.rte.comm;

import com.garterel.sap.hana.com.sap.db.util.Tracer;

/**
 * Class RTEException : Exception class for RunTime Environment Exceptions.
 */
public class RTEException extends Exception {

    /**
     * -708 is the code RteC maps internal errors to; constructors without an rc keep it.
     */
    private int detailErrorCode = -708;
    private int m_rteReturncode = 0;

    public RTEException(String s, int rteRetCode) {
        // A null Tracer skips both trace calls in the constructor below.
        this(s, (Tracer) null, rteRetCode); // wenn der Trace nicht mitgegeben wird !!!ist auch kein Tracing mögl.
    }

    public RTEException(String s, Tracer mytrc, int rteRetCode) {
        super(s);
        detailErrorCode = -708;// TODO : this default should correspond to the kind of SQLException for ANY Serious problem ??
        if (mytrc != null) {
            mytrc.println("new RTEException: " + detailErrorCode + " " + s);
            mytrc.whereAmI();
        }
        m_rteReturncode = rteRetCode;
    }

    public RTEException(String s, int rc, Tracer mytrc, int rteRetCode) {
        super(s);
        detailErrorCode = rc;
        if (mytrc != null) {
            mytrc.println("new RTEException: " + rc + " " + s);
            mytrc.whereAmI();
        }
        m_rteReturncode = rteRetCode;
    }

    public RTEException(String s, int rc, Tracer mytrc, int rteRetCode, Throwable cause) {

        super(s);

        detailErrorCode = rc;
        if (mytrc != null) {
            mytrc.println("new RTEException: " + rc + " " + s);
            mytrc.whereAmI();
        }
        m_rteReturncode = rteRetCode;
        // super(s) leaves the cause unset, so initCause can run once here; cause may be null.
        initCause(cause);

    }

    public int getDetailErrorCode() {
        return detailErrorCode;
    }

    public int getRTEReturncode() {
        return m_rteReturncode;
    }

} // endclass RTEException
