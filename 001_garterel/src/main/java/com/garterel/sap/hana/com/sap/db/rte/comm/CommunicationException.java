package com.garterel.sap.hana.com.sap.db.rte.comm;

import com.garterel.sap.hana.com.sap.db.util.Tracer;

/**
 * Message comes from the return code. Codes 1..10 have fixed texts, and any other code gives
 * "Communication Error, code N", for example code 12.
 */
class CommunicationException extends RTEException {

    private int RTEReturncode;
    
    public CommunicationException(int rc, 
                                  Tracer tracer) {
        super(mapRC(rc), tracer, rc);
        RTEReturncode = rc;
    }

    private static String mapRC(int rc) {
    	String result = "Error";
    	switch (rc) {
	    case 1: 
	    	result = "Communication Error";
	    	break;
	    case 2: 
	    	result = "Tasklimit";
	    	break;
	    case 3: 
		    result = "Timeout";
    		break;
    	case 4: 
		    result = "Crash";
    		break;
    	case 5: 
		    result = "Start required";
    		break;
    	case 6: 
		    result = "Shutdown";
    		break;
    	case 7: 
		    result = "Send line down";
    		break;
    	case 8: 
		    result = "Receive line down";
    		break;
    	case 9: 
		    result = "Packet limit";
    		break;
    	case 10: 
		    result = "Released";
    		break;
    	default:
	    	result = "Communication Error, code "+String.valueOf(rc);
    	}
    	
    	return result;
    }
    
    /**
     * The raw code passed to the constructor.
     */
    public int getRTEReturncode() {
        return RTEReturncode;
    }
}
