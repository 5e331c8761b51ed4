/*
 * Round-trips text through Encryptor and Decryptor, whose output is upper-case hex with two
 * characters per byte of the text in the chosen encoding, EUC-KR when none is given. Decryption
 * accepts lower-case hex and an explicit encoding. Odd-length or non-hex input, and an unknown
 * encoding, raise SecurityException.
 */
package com.skt.omp.common.security;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class PacketEncryptionTest {

	@Test
	void koreanTextRoundTripsThroughHexText() throws Exception {
		String text = "패킷 보안 테스트 문자열입니다. 1234567890 abcdefghij";
		String encrypted = Encryptor.encrypt(text);
		assertTrue(encrypted.matches("[0-9A-F]+"));
		assertEquals(text.getBytes("EUC-KR").length * 2, encrypted.length());
		assertNotEquals(Encryptor.encrypt("a"), Encryptor.encrypt("b"));
		assertEquals(text, Decryptor.decrypt(encrypted));
		assertEquals(text, Decryptor.decrypt(encrypted.toLowerCase(), "EUC-KR"));
		assertEquals(text, Decryptor.decrypt(Encryptor.encrypt(text, "UTF-8"), "UTF-8"));
	}

	@Test
	void badInputIsASecurityException() {
		assertThrows(SecurityException.class, () -> Decryptor.decrypt("ABC"));
		assertThrows(SecurityException.class, () -> Decryptor.decrypt("ZZ"));
		assertThrows(SecurityException.class, () -> Encryptor.encrypt("x", "NO-SUCH-ENCODING"));
	}
}
