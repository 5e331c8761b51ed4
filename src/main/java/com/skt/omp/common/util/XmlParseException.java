/*
 * Checked exception that reports XML parsing failures with a message.
 */
package com.skt.omp.common.util;

public class XmlParseException extends Exception {
	private static final long serialVersionUID 	= -8882420866001791816L;

	public XmlParseException(String msg) {
		super(msg);
	}
}
