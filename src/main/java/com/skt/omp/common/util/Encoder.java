package com.skt.omp.common.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * 문자열을 출력 가능한 ASCII 문자열(UTF-8 byte 의 Base64)로 바꾼다. Decoder.decode 로 되돌린다.
 */
public class Encoder {

	public static String encode(String str) {
		if (str == null) return null;
		// Standard Base64 with padding and no line breaks: "ab" becomes "YWI=".
		return Base64.getEncoder().encodeToString(str.getBytes(StandardCharsets.UTF_8));
	}
}
