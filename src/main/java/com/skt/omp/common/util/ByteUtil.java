package com.skt.omp.common.util;

/**
 * byte 배열 처리를 위한 Utility Class
 */
public class ByteUtil {

	private ByteUtil() {
	}

	/**
	 * 두 byte 배열을 이어 붙인다.
	 */
	public static byte[] concat(byte[] first, byte[] second) {
		// Either array may be empty; a null array throws NullPointerException.
		byte[] result = new byte[first.length + second.length];
		System.arraycopy(first, 0, result, 0, first.length);
		System.arraycopy(second, 0, result, first.length, second.length);
		return result;
	}

	/**
	 * begin 부터 end 앞까지를 잘라낸다. 길이를 넘는 end 는 길이로 줄인다.
	 */
	public static byte[] substr(byte[] data, int begin, int end) {
		// Only end is clamped, and begin must lie in 0..end: substr(d, 4, 20) on 10 bytes returns
		// 6 bytes.
		if (end > data.length) end = data.length;
		byte[] result = new byte[end - begin];
		System.arraycopy(data, begin, result, 0, result.length);
		return result;
	}

	/**
	 * data 의 각 byte 를 key 의 같은 위치 byte 와 XOR 한다. 결과의 길이는 data 의 길이.
	 */
	public static byte[] byteXor(byte[] data, byte[] key) {
		byte[] result = new byte[data.length];
		for (int i = 0; i < data.length; i++) {
			// The key repeats cyclically, so with a 3-byte key data[4] uses key[1]; an empty key
			// throws ArithmeticException.
			result[i] = (byte) (data[i] ^ key[i % key.length]);
		}
		return result;
	}

	/**
	 * 16진수 문자열(대소문자 무관)을 byte 배열로 바꾼다. StringUtil.toHex 의 역변환.
	 *
	 * @throws IllegalArgumentException 길이가 홀수이거나 16진수가 아닌 글자가 있을 때
	 */
	public static byte[] hexStrToByte(String hex) {
		if (hex.length() % 2 != 0) {
			throw new IllegalArgumentException("odd length hex string : " + hex);
		}
		byte[] result = new byte[hex.length() / 2];
		for (int i = 0; i < result.length; i++) {
			int high = Character.digit(hex.charAt(i * 2), 16);
			int low = Character.digit(hex.charAt(i * 2 + 1), 16);
			if (high < 0 || low < 0) {
				throw new IllegalArgumentException("not a hex string : " + hex);
			}
			// "a7" gives high 10 and low 7, so 0xA7, stored as the byte -89.
			result[i] = (byte) ((high << 4) | low);
		}
		return result;
	}
}
