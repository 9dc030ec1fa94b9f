/*
 * Declares native methods with no Java body: init returns a long context value that evaluate and
 * release take, and evaluate returns an OutputData of reply bytes plus a final flag.
 */
package com.garterel.sap.hana.com.sap.db.util.security;

public class NativeAuthenticationManager {
	
    public native OutputData evaluate(long gssContext, byte[] inputToken);
    public native long init(String user,  String flags);	
    public native void release(long gssContext);
	
    public class OutputData {
		private byte[] value;
		private boolean isFinal;
		
		public OutputData(byte[] value,boolean isFinal){
			this.value=value;
			this.isFinal=isFinal;
		}
		
		public byte[] getValue(){
			return value;
		}
		
		public boolean isFinal(){
			return isFinal;
		}
	}
}
