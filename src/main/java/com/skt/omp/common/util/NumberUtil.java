package com.skt.omp.common.util;

import java.math.BigDecimal;

/**
 * 숫자 처리를 위한 Utility Class
 */
public class NumberUtil {

	private NumberUtil() {
	}

	/**
	 * 천 단위로 콤마를 넣는다. -234679234 : "-234,679,234"
	 */
	public static String getCommaString(long number) {
		return getCommaString(String.valueOf(number));
	}

	/**
	 * 천 단위로 콤마를 넣고 소수부는 그대로 둔다. -23467.9234 : "-23,467.9234"
	 */
	public static String getCommaString(double number) {
		// toPlainString avoids exponent text: 1e7 becomes "10000000", not "1.0E7", which the
		// string overload would split wrongly.
		return getCommaString(BigDecimal.valueOf(number).toPlainString());
	}

	/**
	 * 숫자 문자열의 정수부에 천 단위로 콤마를 넣는다. 부호와 소수부는 주어진 그대로 둔다.
	 * "-1234567.78" : "-1,234,567.78"
	 */
	public static String getCommaString(String number) {
		// One leading sign is copied aside so it is never counted as a digit.
		int start = (number.startsWith("-") || number.startsWith("+")) ? 1 : 0;
		int end = number.indexOf('.');
		if (end == -1) end = number.length();

		StringBuffer sb = new StringBuffer(number.substring(0, start));
		for (int i = start; i < end; i++) {
			// A comma goes before each digit whose distance to the integer end is a multiple of
			// three: "1234567" gets commas before 2 and 5.
			if (i > start && (end - i) % 3 == 0) sb.append(',');
			sb.append(number.charAt(i));
		}
		return sb.append(number.substring(end)).toString();
	}
}
