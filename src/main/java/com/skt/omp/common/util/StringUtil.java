package com.skt.omp.common.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.Map;

/**
 * 문자열 처리를 위한 Utility Class
 * <p>
 * 폭(width)은 EUC-KR로 찍었을 때의 칸 수로 센다: ASCII 문자는 1칸, 한글 등 그 밖의 문자는 2칸.
 * </p>
 */
public class StringUtil {

	/** replaceMessage 의 기본 시작 구분자 */
	private static final String DEFAULT_START_DELIMITER = "[@";

	/** replaceMessage 의 기본 끝 구분자 */
	private static final String DEFAULT_END_DELIMITER = "]";

	/**
	 * Lower-case output; hexStrToByte accepts either case.
	 */
	private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

	/**
	 * "&" must stay first, or encodeHTML would escape the & of entities made by later rows: "<"
	 * would end as "&amp;lt;".
	 */
	private static final String[][] HTML_ENTITIES = {
		{ "&", "&amp;" }, { "<", "&lt;" }, { ">", "&gt;" }, { "\"", "&quot;" }, { "'", "&#39;" }
	};

	private StringUtil() {
	}

	/**
	 * HTML 태그가 화면에 그대로 보이도록 & &lt; &gt; " ' 를 변환한다.
	 *
	 * @param str 원본 문자열
	 * @return 변환된 문자열, null 이면 null
	 */
	public static String encodeHTML(String str) {
		if (str == null) return null;
		String result = str;
		for (int i = 0; i < HTML_ENTITIES.length; i++) {
			// Each row is applied to the whole result in turn.
			result = replace(result, HTML_ENTITIES[i][0], HTML_ENTITIES[i][1]);
		}
		return result;
	}

	/**
	 * encodeHTML 로 변환된 문자열을 원래의 HTML 로 되돌린다.
	 *
	 * @param str 변환된 문자열
	 * @return 원래의 문자열, null 이면 null
	 */
	public static String encodeTXT(String str) {
		if (str == null) return null;
		String result = str;
		// &amp; 는 마지막에 되돌려야 "&amp;lt;" 가 "&lt;" 로 남는다.
		for (int i = HTML_ENTITIES.length - 1; i >= 0; i--) {
			result = replace(result, HTML_ENTITIES[i][1], HTML_ENTITIES[i][0]);
		}
		return result;
	}

	/**
	 * 첫 글자를 대문자로 바꾼다. 대소문자가 없는 글자(한글)는 그대로 둔다.
	 */
	public static String capitalise(String str) {
		if (isEmpty(str)) return str;
		// Only the first char changes; the rest keeps its case.
		return Character.toUpperCase(str.charAt(0)) + str.substring(1);
	}

	/**
	 * 공백으로 양쪽을 채워 size 폭의 가운데에 둔다.
	 */
	public static String center(String str, int size) {
		return center(str, size, " ");
	}

	/**
	 * pad 로 양쪽을 채워 size 폭의 가운데에 둔다. 남는 한 칸은 오른쪽에 채운다.
	 */
	public static String center(String str, int size, String pad) {
		// Fill is counted in columns: center("ab", 7) leaves 5, so 2 pads on the left and 3 on the
		// right.
		int fill = size - getWidth(str);
		// A string already at or over size is returned as is, never cut.
		if (fill <= 0) return str;
		return padding(fill / 2, pad) + str + padding(fill - fill / 2, pad);
	}

	/**
	 * 왼쪽을 pad 로 채워 size 폭으로 만든다.
	 */
	public static String leftPad(String str, int size, String pad) {
		int fill = size - getWidth(str);
		if (fill <= 0) return str;
		return padding(fill, pad) + str;
	}

	/**
	 * 오른쪽을 pad 로 채워 size 폭으로 만든다.
	 */
	public static String rightPad(String str, int size, String pad) {
		int fill = size - getWidth(str);
		if (fill <= 0) return str;
		return str + padding(fill, pad);
	}

	/**
	 * 문자열을 count 번 반복한다.
	 */
	public static String repeat(String str, int count) {
		if (str == null) return null;
		StringBuffer sb = new StringBuffer();
		// A count of zero or less gives "".
		for (int i = 0; i < count; i++) {
			sb.append(str);
		}
		return sb.toString();
	}

	/**
	 * 모든 글자가 문자(한글 포함)인지 검사한다. 숫자, 공백, 개행이 있으면 false.
	 */
	public static boolean isAlpha(String str) {
		if (isEmpty(str)) return false;
		for (int i = 0; i < str.length(); i++) {
			// Character.isLetter counts Hangul syllables as letters.
			if (!Character.isLetter(str.charAt(i))) return false;
		}
		return true;
	}

	/**
	 * 모든 글자가 숫자인지 검사한다.
	 */
	public static boolean isNumeric(String str) {
		if (isEmpty(str)) return false;
		for (int i = 0; i < str.length(); i++) {
			// Character.isDigit also accepts non-ASCII digits such as full-width ones.
			if (!Character.isDigit(str.charAt(i))) return false;
		}
		return true;
	}

	/**
	 * 문자열을 size 폭 이하로 자른다. 한글은 반으로 자르지 않는다.
	 */
	public static String truncStr(String str, int size) {
		if (str == null) return null;
		int width = 0;
		for (int i = 0; i < str.length(); i++) {
			width += getWidth(str.charAt(i));
			// Cuts before the char that would pass size, so a 2-column char is never split:
			// truncStr("a가", 2) returns "a".
			if (width > size) return str.substring(0, i);
		}
		return str;
	}

	/**
	 * 문자열을 size 폭 이하로 자르고, 잘린 경우에만 tail 을 붙인다.
	 */
	public static String truncStr(String str, int size, String tail) {
		String result = truncStr(str, size);
		// The result is a prefix, so a shorter length means something was cut; tail is added past
		// size, so the total may exceed it. A null str returns null.
		if (result != null && result.length() < str.length()) {
			return result + nvl(tail);
		}
		return result;
	}

	/**
	 * EUC-KR 문자열을 ISO-8859-1 형태로 바꾼다.
	 */
	public static String eucToAsc(String str) {
		return Utility.en(str);
	}

	/**
	 * 문자열 안의 http://, https:// 주소를 자기 자신으로 가는 링크로 바꾼다.
	 */
	public static String wwwlink(String str) {
		if (str == null) return null;
		// An address runs until whitespace, an angle bracket or a quote.
		return str.replaceAll("(https?://[^\\s<>\"']+)", "<a href=\"$1\">$1</a>");
	}

	/**
	 * [@NAME] 형태의 자리를 map 에서 NAME 의 값으로 바꾼다.
	 */
	public static String replaceMessage(String source, Map<?, ?> map) {
		return replaceMessage(source, map, DEFAULT_START_DELIMITER, DEFAULT_END_DELIMITER);
	}

	/**
	 * start 이름 end 형태의 자리를 map 에서 이름의 값으로 바꾼다. 값이 없는 자리는 그대로 둔다.
	 */
	public static String replaceMessage(String source, Map<?, ?> map, String start, String end) {
		return replacePlaceholders(source, map, null, start, end);
	}

	/**
	 * [@...] 형태의 모든 자리를 value 로 바꾼다.
	 */
	public static String replaceMessage(String source, String value) {
		return replaceMessage(source, value, DEFAULT_START_DELIMITER, DEFAULT_END_DELIMITER);
	}

	/**
	 * start ... end 형태의 모든 자리를 value 로 바꾼다.
	 */
	public static String replaceMessage(String source, String value, String start, String end) {
		return replacePlaceholders(source, null, value, start, end);
	}

	/**
	 * [@name] 자리만 value 로 바꾼다.
	 */
	public static String replaceMessage(String source, String name, String value) {
		return replaceMessage(source, name, value, DEFAULT_START_DELIMITER, DEFAULT_END_DELIMITER);
	}

	/**
	 * start name end 자리만 value 로 바꾼다.
	 */
	public static String replaceMessage(String source, String name, String value, String start, String end) {
		// Only name is in the map, so every other placeholder stays as written.
		return replacePlaceholders(source, Collections.singletonMap(name, value), null, start, end);
	}

	/**
	 * src 안의 from 을 모두 to 로 바꾼다. src 가 null 이면 null.
	 */
	public static String replace(String src, String from, String to) {
		// An empty from would match at the same position forever, so it returns src unchanged, as
		// does a null to.
		if (src == null || isEmpty(from) || to == null) return src;
		StringBuffer sb = new StringBuffer();
		int pos = 0;
		int found;
		while ((found = src.indexOf(from, pos)) != -1) {
			sb.append(src, pos, found).append(to);
			// The search resumes past the matched text and never scans to: replace("aaa", "aa",
			// "b") gives "ba".
			pos = found + from.length();
		}
		return sb.append(src.substring(pos)).toString();
	}

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	/**
	 * null 이면 "", 아니면 그 문자열.
	 */
	public static String nvl(Object obj) {
		// Any other object goes through toString.
		return (obj == null) ? "" : obj.toString();
	}

	/**
	 * 16 byte 의 MD5 digest 를 구한다.
	 */
	public static byte[] toMD5(byte[] data) {
		try {
			// Every Java platform must support MD5, so the catch only guards a nonstandard
			// runtime.
			return MessageDigest.getInstance("MD5").digest(data);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException("MD5 is not supported", e);
		}
	}

	/**
	 * byte 마다 두 자리 16진수로 바꾼다.
	 */
	public static String toHex(byte[] data) {
		StringBuffer sb = new StringBuffer(data.length * 2);
		for (int i = 0; i < data.length; i++) {
			// The mask drops sign bits from the shift: byte -89 shifts to -6, masks to 10, and
			// prints as "a7".
			sb.append(HEX_DIGITS[(data[i] >> 4) & 0x0F]).append(HEX_DIGITS[data[i] & 0x0F]);
		}
		return sb.toString();
	}

	/**
	 * With values null every placeholder takes anyValue; otherwise the text between the delimiters
	 * is the map key.
	 */
	private static String replacePlaceholders(String source, Map<?, ?> values, String anyValue,
			String start, String end) {
		if (source == null) return null;
		StringBuffer sb = new StringBuffer();
		int pos = 0;
		int begin;
		while ((begin = source.indexOf(start, pos)) != -1) {
			// A start without a later end stops the scan, and the rest is copied as it is.
			int close = source.indexOf(end, begin + start.length());
			if (close == -1) break;
			Object value = (values == null) ? anyValue
					: values.get(source.substring(begin + start.length(), close));
			sb.append(source, pos, begin);
			// With no value, the whole placeholder, delimiters included, is kept.
			sb.append(value == null ? source.substring(begin, close + end.length()) : value.toString());
			// Scanning resumes after the end delimiter, so inserted values are never scanned
			// again.
			pos = close + end.length();
		}
		return sb.append(source.substring(pos)).toString();
	}

	private static String padding(int width, String pad) {
		// Repeats pad, then cuts to width columns, so a wide pad may fall short: padding(3, "가")
		// gives "가", 2 columns. An empty pad gives "".
		return truncStr(repeat(pad, width), width);
	}

	private static int getWidth(char c) {
		// Below 0x80 counts 1 column; every other char counts 2, whether Korean or not.
		return (c < 0x80) ? 1 : 2;
	}

	private static int getWidth(String str) {
		int width = 0;
		for (int i = 0; i < str.length(); i++) {
			width += getWidth(str.charAt(i));
		}
		return width;
	}
}
