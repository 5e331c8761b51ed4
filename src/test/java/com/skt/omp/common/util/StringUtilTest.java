/*
 * Checks StringUtil's HTML escaping, width-aware padding and truncation, character-class tests,
 * placeholder replacement and byte helpers, plus its example program's output. Width counts
 * columns, where a Hangul syllable takes two and an ASCII character one.
 */
package com.skt.omp.common.util;

import static org.junit.jupiter.api.Assertions.*;

import com.skt.omp.common.Console;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class StringUtilTest {

	@Test
	void exampleShowsTheTextHelpers() throws Exception {
		String out = Console.capture(() -> com.skt.omp.common.examples.StringUtilTest.main(new String[0]));
		// The example prints its page escaped, then the unescaped form.
		assertTrue(out.contains("&lt;HTML&gt;&lt;HEAD&gt;   &lt;TITLE&gt;테스트"));
		assertTrue(out.contains("<BODY> <H1>'테스트 페이지입니다.'</H1> </BODY></HTML>"));
		assertTrue(out.contains("\nTest\n한글은?\n"));
		assertTrue(out.contains("한글사랑 <a href=\"http://www.naver.com\">http://www.naver.com</a> test-text"));
		assertTrue(out.contains("Replace 1=안녕하세요.. 홍길동님, 반갑습니다. 오늘은 2005-05-11일 입니다"));
		assertTrue(out.contains("Replace 2=안녕하세요.. 홍길동님, 반갑습니다. 오늘은 2005-05-11일 입니다"));
		assertTrue(out.contains("Replace 4=안녕하세요.. 멍멍님, 반갑습니다"));
		assertTrue(out.contains("Replace 6=안녕하세요.. 찡찡님, 반갑습니다"));
	}

	@Test
	void htmlEscapesEveryMarkupCharacterAndComesBack() {
		String html = "<a href=\"x\">'&amp;'</a>";
		String text = StringUtil.encodeHTML(html);
		// Every markup character is escaped, including the ampersand of an existing entity, so
		// &amp; becomes &amp;amp; and encodeTXT restores the exact input.
		assertEquals("&lt;a href=&quot;x&quot;&gt;&#39;&amp;amp;&#39;&lt;/a&gt;", text);
		assertEquals(html, StringUtil.encodeTXT(text));
	}

	@Test
	void widthCountsHangulAsTwoColumns() {
		// Two Hangul syllables fill four columns, so six pad characters reach the width of 10.
		assertEquals("^^^^^^한글", StringUtil.leftPad("한글", 10, "^"));
		assertEquals("oh?^^^^^^^", StringUtil.rightPad("oh?", 10, "^"));
		assertEquals("11111111test11111111", StringUtil.center("test", 20, "1"));
		// 한1 takes three columns, leaving 17, which split into 8 on the left and 9 on the right,
		// so the odd one goes right.
		assertEquals("        한1         ", StringUtil.center("한1", 20));
		// A string already wider than the target comes back unchanged.
		assertEquals("toolong", StringUtil.leftPad("toolong", 3, "^"));
		assertEquals("한글한글", StringUtil.repeat("한글", 2));
	}

	@Test
	void truncStrNeverCutsHalfACharacterAndAddsTailOnlyWhenCut() {
		// Width 3 holds one syllable of two columns but not half of the next. For "test한글" at 5,
		// test uses 4 columns and 한 would need 6.
		assertEquals("한", StringUtil.truncStr("한글", 3));
		assertEquals("test", StringUtil.truncStr("test한글", 5));
		assertEquals("[삼성]", StringUtil.truncStr("[삼성]", 6, "..."));
		// [삼성] takes 6 columns, so at 6 it fits and gets no tail. At 3, [ and 삼 fill the width and
		// the tail is appended.
		assertEquals("[삼...", StringUtil.truncStr("[삼성]", 3, "..."));
	}

	@Test
	void alphaAndNumericChecks() {
		assertTrue(StringUtil.isAlpha("한글test"));
		assertFalse(StringUtil.isAlpha("test1234"));
		// Whitespace, digits and control characters fail isAlpha, while Hangul counts as a letter.
		assertFalse(StringUtil.isAlpha("한글 "));
		assertFalse(StringUtil.isAlpha("test\n"));
		assertTrue(StringUtil.isNumeric("1234"));
		assertFalse(StringUtil.isNumeric("1234 "));
		assertFalse(StringUtil.isNumeric("한글1234"));
	}

	@Test
	void placeholdersWithoutValueStayAndOtherDelimitersWork() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("NAME", "홍길동");
		// A placeholder with no value in the map stays as written.
		assertEquals("홍길동 [@DATE]", StringUtil.replaceMessage("[@NAME] [@DATE]", map));
		assertEquals("홍길동 ${DATE}", StringUtil.replaceMessage("${NAME} ${DATE}", map, "${", "}"));
		// With a single value every placeholder gets it; with a key and value, only that key is
		// replaced.
		assertEquals("x x", StringUtil.replaceMessage("{A} {B}", "x", "{", "}"));
		assertEquals("y [@B]", StringUtil.replaceMessage("[@A] [@B]", "A", "y"));
		// An unclosed placeholder is left as it is.
		assertEquals("[@A", StringUtil.replaceMessage("[@A", "v"));
	}

	@Test
	void replaceNvlAndEmpty() {
		assertNull(StringUtil.replace(null, "a", "b"));
		assertEquals("x\nx\n", StringUtil.replace("x<br>x<br>", "<br>", "\n"));
		assertEquals("", StringUtil.nvl(null));
		assertEquals("12", StringUtil.nvl(Integer.valueOf(12)));
		assertTrue(StringUtil.isEmpty(""));
		assertFalse(StringUtil.isNotEmpty(null));
	}

	@Test
	void md5HexAndEucToAsc() throws Exception {
		// The MD5 digest of abc, in lower-case hex.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", StringUtil.toHex(StringUtil.toMD5("abc".getBytes(StandardCharsets.US_ASCII))));
		String asc = StringUtil.eucToAsc("test한글");
		// eucToAsc maps each EUC-KR byte to one char, so taking the result as ISO-8859-1 bytes
		// gives back the EUC-KR bytes.
		assertArrayEquals("test한글".getBytes("EUC-KR"), asc.getBytes(StandardCharsets.ISO_8859_1));
	}
}
