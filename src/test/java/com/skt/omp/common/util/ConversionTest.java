/*
 * Covers NumberUtil grouping, the Encoder/Decoder pair and FileUtil.copyFile, partly by capturing
 * the console output of the matching example programs.
 */
package com.skt.omp.common.util;

import static org.junit.jupiter.api.Assertions.*;

import com.skt.omp.common.Console;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Number grouping, encode/decode and file copy. */
class ConversionTest {

	@Test
	void commaStringKeepsSignAndDecimals() throws Exception {
		// Only the integer part is grouped: the sign stays in front and the decimals are kept as
		// given, so "1000.50" becomes 1,000.50 with its trailing zero.
		String out = Console.capture(() -> com.skt.omp.common.examples.NumberUtilTest.main(new String[0]));
		assertTrue(out.contains("-234679234 : -234,679,234\n"));
		assertTrue(out.contains("-23467.9234 : -23,467.9234\n"));
		assertTrue(out.contains("-1234567.78 : -1,234,567.78\n"));
		assertTrue(out.contains("-1234567 : -1,234,567\n"));
		assertEquals("123", NumberUtil.getCommaString(123L));
		assertEquals("1,000.50", NumberUtil.getCommaString("1000.50"));
		assertEquals("-100,000", NumberUtil.getCommaString(-100000L));
	}

	@Test
	void encodedKoreanTextIsAsciiAndDecodesBack() throws Exception {
		String text = "테스트할 문자열 !@# 123123877 abscljd";
		String encoded = Encoder.encode(text);
		// The encoded form uses only the Base64 alphabet, so non-ASCII input travels as plain
		// ASCII.
		assertTrue(encoded.matches("[A-Za-z0-9+/=]+"));
		assertEquals(text, Decoder.decode(encoded));
		String out = Console.capture(() -> com.skt.omp.common.examples.EncodeDecodeTest.main(new String[0]));
		assertTrue(out.contains("Decoded string = " + text));
	}

	@Test
	void copyFileIsByteIdentical(@TempDir Path dir) throws Exception {
		byte[] data = new byte[70000];
		// A varying pattern, i*31 cut to a byte, makes any dropped or shifted byte show up in the
		// comparison.
		for (int i = 0; i < data.length; i++) data[i] = (byte) (i * 31);
		File src = Files.write(dir.resolve("test.zip"), data).toFile();
		File dest = dir.resolve("test2.zip").toFile();
		assertTrue(FileUtil.copyFile(src, dest));
		assertArrayEquals(data, Files.readAllBytes(dest.toPath()));
		// A missing source gives false rather than an exception.
		assertFalse(FileUtil.copyFile(new File(dir.toFile(), "missing"), dest));
	}
}
