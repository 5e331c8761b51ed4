/*
 * Accepts only "true" in any letter case; null and any other text give false.
 */
package com.skt.omp.common.util;

public class BooleanUtil {
	public static boolean isTrue(String value) {
		return "true".equalsIgnoreCase(value);
	}
}
