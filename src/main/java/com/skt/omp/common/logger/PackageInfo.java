/*
 * Extends ClassInfo with package-level name, trace and log flags and a map of that package's
 * ClassInfo entries keyed by class name, which LoggerXmlDAO fills from a package element.
 */
package com.skt.omp.common.logger;

import java.io.Serializable;
import java.util.HashMap;

public class PackageInfo  extends ClassInfo implements Serializable {
	
	/**
	 * Constructor.
	 */
	public PackageInfo() {
		super();
	}


	/**
	 * Log defaults to false.
	 */
	public PackageInfo(String name, boolean trace) {
		this(name, trace, false);
	}

	public PackageInfo(String name, boolean trace, boolean log) {
		super(name, trace, log);
	}

    /** identifier field */
    private static final long serialVersionUID = 8706280474236036737L;

    /** class Info : key=class name , value : Class Information  */
    private HashMap classInfos = new HashMap(); 
  
	public void addClassInfo(ClassInfo classInfo){
		// Null entries are ignored; a class name already present is replaced.
		if(classInfo == null) return;
		classInfos.put(classInfo.getName(), classInfo);
	}
	
	public ClassInfo getClassInfo(String className){
		// setClassInfos can install null, in which case lookups return null.
		if(classInfos == null) return null;
		return (ClassInfo)classInfos.get(className);
	}

	/**
	 * Returns the classInfos.
	 * @return HashMap
	 */
	public HashMap getClassInfos() {
		// Returns the held map itself, so changes to it change this package.
		return classInfos;
	}

	public void removeClassInfo(String className){
		classInfos.remove(className);
	}

	/**
	 * Sets the classInfos.
	 * @param classInfos The classInfos to set
	 */
	public void setClassInfos(HashMap classInfos) {
		// Stores the given map itself rather than a copy.
		this.classInfos = classInfos;
	}
	
	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("PackageInfo: { name=").append(this.name);
		sb.append(", trace=").append(this.trace);
		sb.append(", log=").append(this.log);
		sb.append(", ClassInfos=").append(this.classInfos);
		sb.append(" }");
		return sb.toString();
	}
	
}
