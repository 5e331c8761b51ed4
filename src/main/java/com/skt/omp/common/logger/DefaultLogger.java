/*
 * Writes each log call as one standard-output line of bracketed key, package, class and message;
 * setModeInfos ignores its argument for both map types.
 */
package com.skt.omp.common.logger;

import java.util.HashMap;
import java.util.Properties;

public class DefaultLogger implements Logger {

	public void log(String logKey, Object classObj, Object msg) {
		System.out.println("["+logKey+"] PACKAGE : "+ classObj.getClass().getPackage().getName() +"  CLASS :"+ classObj.getClass().getName() + " MSG:"+msg);		
	}

	/**
	 * Passes this logger as the source object, so the line names DefaultLogger's own package and
	 * class.
	 */
	public void log(String key, String message) {
		this.log(key, this, message);
	}

	public void log(String logKey, String packagename, String classname, Object msg) {
		System.out.println("["+logKey+"] PACKAGE : "+ packagename +"  CLASS :"+ classname + " MSG:"+msg);		
		
	}

	public void setModeInfos(HashMap map) {
		
	}

	public void setModeInfos(Properties map) {
		
	}

}
