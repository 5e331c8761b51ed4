/*
 * Signals a value longer than its fixed field. The three-argument form records the actual length,
 * the field name and the allowed length, but sets no message.
 */
package com.skt.omp.common.util;

public class DataLengthException extends Exception {
    
	private static final long serialVersionUID = -8218535254156037448L;
	int length;
    int fixLength;
    String fieldName;
    
    public DataLengthException() {
    }
    public DataLengthException(int length, String fieldName, int fixLength) {
        this.length = length;
        this.fieldName = fieldName;
        this.fixLength = fixLength;
    }
    
    public DataLengthException(String s) {
        super(s);
    }
}
