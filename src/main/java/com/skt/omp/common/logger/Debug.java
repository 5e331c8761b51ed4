package com.skt.omp.common.logger;

import com.skt.omp.common.util.Utility;

public class Debug {

	/**
	 * Static and unset here. While it is null, every trace call prints to standard output instead.
	 */
	public static Logger logger;

    /**
     * 
     * @param exception
     */
    public static void trace(Exception exception) {
		// Exceptions passed alone are always logged under the ERROR key.
		trace(Logger.ERROR,exception);
	}

	/**
	 * 
	 * @param classObj
	 * @param e
	 */
	public static void trace(Object classObj, Exception e) {
		// The stack trace is turned into text first, so the logger receives a String message.
		trace(Logger.ERROR , classObj,Utility.getStackTrace(e));
	}

	/**
	 * 
	 * @param key
	 * @param classObj
	 * @param msg
	 */
	public static void trace(String key, Object classObj, String msg) {
		// Package and class names come from the runtime class of classObj, so a null classObj
		// throws here.
		trace(key, classObj.getClass().getPackage().getName(), classObj.getClass().getName(),msg);
	}
	
	/**
	 * 
	 * @param key
	 * @param classpackage
	 * @param classname
	 * @param e
	 */
	public static void trace(String key, String classpackage, String classname, Exception e) {
		trace(key, classpackage, classname, Utility.getStackTrace(e));
	}

	/**
	 * 
	 * @param key
	 * @param packagename
	 * @param classname
	 * @param msg
	 */
	public static void trace(String key, String packagename, String classname, String msg) {
		// This is the single point where output goes either to the configured logger or to the
		// console.
		if (logger!=null)
			logger.log(key, packagename,classname,msg);
		else
			System.out.println(" KEY :"+key+", PACKAGE :"+packagename + " ,CLASSNAME :"+classname+" MSG :"+msg);
	}
}
