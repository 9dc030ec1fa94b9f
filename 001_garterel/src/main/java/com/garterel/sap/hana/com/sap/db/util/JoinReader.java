/*
 * currentIndex and currentStream track the active reader; nextStream advances them and sets
 * currentStream to null past the last one, which is how every method detects the end. A null entry
 * in the array also ends reading early.
 */
package com.garterel.sap.hana.com.sap.db.util;

import java.io.IOException;
import java.io.Reader;

/**
 * Joins several readers into one that reads them one after another.
 */
public class JoinReader extends Reader{
	
	protected Reader[] instreams;
	protected Reader currentStream;
	protected int currentIndex = -1;
	
	public JoinReader(Reader[] instreams){
		this.instreams=instreams;
		nextStream();
	}
	
	protected void nextStream(){
		currentIndex++;
		if(currentIndex>=instreams.length) currentStream=null;
		else currentStream=instreams[currentIndex];
	}
	
	public int read(char cbuf[], int off, int len) throws IOException{
		int tmp;
		int result=0;
		// Keeps filling across reader boundaries until len is met, so readers "ab" and "cde" read
		// with len 4 give 4 chars; -1 comes only when nothing was read and all readers are done.
		while(currentStream!=null && len>0){
			tmp=currentStream.read(cbuf, off, len);
			if(tmp==-1){
				nextStream();
			}else{
				off=off+tmp;
				len=len-tmp;
				result=result+tmp;
			}
		}
		if(result==0 && currentStream==null) result=-1;
		return result;
	}

	public int read() throws IOException{
		int result=0;
		while(currentStream!=null){
			result=currentStream.read();
			if(result==-1){
				nextStream();
			}else{
				break;
			}
		}
		if(currentStream==null) result=-1;
		return result;
	}

	public void close(){
		// Starts at currentIndex, so readers already passed are not closed here; close failures
		// are ignored.
		for(int i=currentIndex;i<instreams.length;i++){
			try{
			  if(instreams[i]!=null)
				  instreams[i].close();
			}catch(IOException exc){}
		}
	}
	
	public boolean markSupported(){
		return false;
	}
}
