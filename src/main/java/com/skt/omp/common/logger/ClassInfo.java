package com.skt.omp.common.logger;

import java.io.Serializable;

/**
 * Holds the trace and log switches for one named class. PackageInfo reuses it for a package, keyed
 * by the same name field.
 */
public class ClassInfo implements Serializable {

	/**
	 * Constructor.
	 */
	public ClassInfo() {
		super();
	}

	public ClassInfo(String name, boolean trace, boolean log) {
		super();
		this.name = name;
		this.trace = trace;
		this.log = log;
	}

	/**
	 * Fields are protected so PackageInfo.toString can read them directly.
	 */
	protected String name;
	protected boolean trace;
	protected boolean log;
	
    /** identifier field */
    private static final long serialVersionUID = 7407169670805347230L;

	/**
	 * Returns the name.
	 * @return String
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the isLog.
	 * @return boolean
	 */
	public boolean isLog() {
		return log;
	}

	/**
	 * Returns the isTrace.
	 * @return boolean
	 */
	public boolean isTrace() {
		return trace;
	}

	/**
	 * Sets the isLog.
	 * @param log The isLog to set
	 */
	public void setLog(boolean log) {
		this.log = log;
	}

	/**
	 * Sets the name.
	 * @param name The name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Sets the isTrace.
	 * @param trace The isTrace to set
	 */
	public void setTrace(boolean trace) {
		this.trace = trace;
	}
	
	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		// Format is "ClassInfo: { name=x, trace=true, log=false }", and a null name prints as
		// "null".
		sb.append("ClassInfo: { name=").append(this.name);
		sb.append(", trace=").append(this.trace);
		sb.append(", log=").append(this.log);
		sb.append(" }");
		return sb.toString();
	}
}
