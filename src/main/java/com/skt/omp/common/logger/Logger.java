/*
 * Logging contract: the four level constants are passed as each log call's key, the source is
 * given as an object or as package and class names, and setModeInfos takes the mode configuration.
 */
package com.skt.omp.common.logger;

import java.util.Properties;

public interface Logger {
	
	public static final String WARN = "WARN";
	public static final String ERROR = "ERROR";
	public static final String DEBUG = "DEBUG";
	public static final String INFO = "INFO";
	
	/**
	 * 
	 * @param logKey
	 * @param classObj
	 * @param msg
	 */
	public void log(String logKey, Object classObj, Object msg);
	public void log(String logKey, String packageName, String classname , Object msg);
	
	
	
	/**
	 * 
	 * @param key
	 * @param message
	 */
	public void log(String key, String message);
	
	
	/**
	 * 
	 * @param map
	 */
	public void setModeInfos(Properties map);
	
}
