/*
 * Unchecked exception that carries a lookup key and an optional root exception beside its message.
 * The shorter constructors chain into the three-argument one and use the key as the message when
 * none is given.
 */
package com.skt.omp.common.util;

public class SystemException extends RuntimeException {

	private static final long serialVersionUID = 515863988010200717L;

	public SystemException() {
		this("SystemException is occured.");
	}

	public SystemException(Exception root, String key) {
		this(root, key, key);
	}

	public SystemException(Exception root, String key, String msg) {
		super(msg);
		this.root = root;
		this.key = key;
	}

	public SystemException(String key) {
		this(null, key, key);
	}

	public SystemException(String key, String msg) {
		this(null, key, msg);
	}

	public String getKey() {
		return key;
	}

	public Exception getRootCause() {
		return root;
	}

	/**
	 * @param key
	 *            The key to set.
	 */
	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * Puts root, key and message on one line so a log shows all three.
	 */
	public String toString() {
		return "SystemException {root=" + root + ", key=" + key + ", msg=" + getMessage() + "}";
	}

	private Exception root;

	private String key;
}
