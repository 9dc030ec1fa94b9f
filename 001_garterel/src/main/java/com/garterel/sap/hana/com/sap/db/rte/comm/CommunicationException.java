/*
 * An RTEException whose message is derived from a runtime return code, while the raw code is also
 * kept for getRTEReturncode. Known codes map to short fixed texts, and any other code gets a
 * generic text that includes the number.
 */
package com.garterel.sap.hana.com.sap.db.rte.comm;

import com.garterel.sap.hana.com.sap.db.util.Tracer;

class CommunicationException extends RTEException {

    private int RTEReturncode;
    
    public CommunicationException(int rc, 
                                  Tracer tracer) {
        super(mapRC(rc), tracer, rc);
        RTEReturncode = rc;
    }

    /**
     * Unknown codes fall through to the default branch. For example, rc 99 gives "Communication
     * Error, code 99".
     */
    private static String mapRC(int rc) {
    	String result = "Error";
    	switch (rc) {
	    case RteC.SQLNOTOK_C: 
	    	result = "Communication Error";
	    	break;
	    case RteC.SQLTASKLIMIT_C: 
	    	result = "Tasklimit";
	    	break;
	    case RteC.SQLTIMEOUT_C: 
		    result = "Timeout";
    		break;
    	case RteC.SQLCRASH_C: 
		    result = "Crash";
    		break;
    	case RteC.SQLSTART_REQUIRED_C: 
		    result = "Start required";
    		break;
    	case RteC.SQLSHUTDOWN_C: 
		    result = "Shutdown";
    		break;
    	case RteC.SQLSEND_LINE_DOWN_C: 
		    result = "Send line down";
    		break;
    	case RteC.SQLRECEIVE_LINE_DOWN_C: 
		    result = "Receive line down";
    		break;
    	case RteC.SQLPACKETLIMIT_C: 
		    result = "Packet limit";
    		break;
    	case RteC.SQLRELEASED_C: 
		    result = "Released";
    		break;
    	default:
	    	result = "Communication Error, code "+String.valueOf(rc);
    	}
    	
    	return result;
    }
    
    public int getRTEReturncode() {
        return RTEReturncode;
    }
}
