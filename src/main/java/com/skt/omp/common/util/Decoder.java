package com.skt.omp.common.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Encoder.encode 로 바꾼 문자열을 원래의 문자열로 되돌린다.
 */
public class Decoder {

	public static String decode(String str) {
		if (str == null) return null;
		// Input must be standard Base64; anything else throws IllegalArgumentException.
		return new String(Base64.getDecoder().decode(str), StandardCharsets.UTF_8);
	}
}
