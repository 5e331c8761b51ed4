/*
 * LogWriter that only stores the path given to its constructor; println and setProperties do
 * nothing.
 */
package com.skt.omp.common.logger;

import java.util.Properties;

public class SimpleWriter implements LogWriter {
	
	String FilePath;
	public SimpleWriter(String FilePath) {
		this.FilePath = FilePath;
	}


	public void println(String msg) {
	}


	public void setProperties(Properties prop) {
		
	}
}
