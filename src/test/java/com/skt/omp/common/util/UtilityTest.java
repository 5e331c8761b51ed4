/*
 * Checks Utility's string, date and HTML helpers against fixed inputs. The edge inputs include an
 * out-of-range day index, a reversed date range and a negative workday count, and the checks also
 * cover file reads that must close their files and IDs that must not repeat.
 */
package com.skt.omp.common.util;

import static org.junit.jupiter.api.Assertions.*;

import com.skt.omp.common.OpenFiles;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UtilityTest {

	@Test
	void formatsAndParses() {
		// Ten digits are split 3-1-5-1 by the separator, while the student form only sets the last
		// digit apart.
		assertEquals("123-4-56789-0", Utility.formatAccount("1234567890", "-"));
		assertEquals("123456789-0", Utility.formatStudentAccount("1234567890", "-"));
		assertEquals("1234-5678-9012-3456", Utility.formatCardNo("1234567890123456"));
		assertEquals("2007/04/17", Utility.getDateFormat("20070417", "/"));
		assertEquals("17-04-2007", Utility.formatDateForTie("20070417"));
		// "90010" gives "9:00:10": the last four digits become minutes and seconds, and the rest
		// is an unpadded hour.
		assertEquals("9:00:10", Utility.getTimeFormat("90010", ":"));
		assertEquals("12:34:56", Utility.formatTime("123456", ":"));
		assertEquals("1,234.50", Utility.formatMoney(1234.5, 2, true));
		// The last two digits become the fraction, so 12345 satang reads 123.45.
		assertEquals("123.45", Utility.formatWithSatang("12345"));
		assertEquals("1,234", Utility.formatNumber(1234L, "#,##0"));
		assertEquals(1234, Utility.parseInt("1,234", "#,##0"));
		assertArrayEquals(new String[] { "010", "1234", "5678" }, Utility.parseTel("010-1234-5678"));
		assertEquals("1234", Utility.getTel("010-1234-5678", 2));
		assertEquals("800101-1212112", Utility.getSocialId("8001011212112"));
		assertEquals("ab***", Utility.getFixedLengthString("ab", 5, "*"));
		// 2567 in the Thai Buddhist calendar, minus 543, gives 2024 CE.
		assertEquals("2024", Utility.formatDateCE("01/01/2567", "dd/MM/yyyy", "yyyy"));
		assertEquals("Sun", Utility.getDayOfWeekEN(0));
		assertEquals("", Utility.getDayOfWeekEN(7));
		// 1234.6 gives 1235, so the value is rounded, not truncated.
		assertEquals(1235, Utility.formatInteger(1234.6));
		// The range includes both ends and crosses the leap day. It accepts the unpadded "3/1" as
		// the end, while the output stays zero-padded.
		assertArrayEquals(new String[] { "2024/02/28", "2024/02/29", "2024/03/01" }, Utility.getDates("2024/02/28", "2024/3/1"));
		// With the end before the start, only the start date comes back; the timeout makes an
		// endless loop fail the test instead of hanging it.
		assertArrayEquals(new String[] { "2024/03/01" }, assertTimeoutPreemptively(Duration.ofSeconds(5), () -> Utility.getDates("2024/03/01", "2024/02/28")));
	}

	@Test
	void thaiDayNamesAreReadable() {
		assertEquals("อาทิตย์", Utility.getDayOfWeekTH(0));
		assertEquals("พฤหัสบดี", Utility.getDayOfWeekTH(4));
		assertEquals("เสาร์", Utility.getDayOfWeekTH(6));
	}

	@Test
	void fileReadGivesTheFileTextOnly(@TempDir Path dir) throws Exception {
		File file = Files.write(dir.resolve("a.xml"), "<a><b>x</b></a>\n".getBytes(StandardCharsets.UTF_8)).toFile();
		assertEquals("<a><b>x</b></a>\n", Utility.fileRead(file.getPath()));
		assertEquals("<a><b>x</b></a>\n", Utility.fileReadForXML(file.getPath()));
		// No file under dir may still be open after both reads.
		assertEquals(0, OpenFiles.under(dir));
		assertEquals("x", XmlTools.getText(XmlTools.loadString(Utility.fileReadForXML(file.getPath())).getDocumentElement(), "b"));
	}

	@Test
	void htmlHelpers() {
		assertEquals("a&nbsp;&lt;b&gt;<BR>c<BR>", Utility.toHTML("a <b>\nc"));
		assertEquals("> a<BR>", Utility.toReplyHTML("a"));
		// Depth 3 gives six &nbsp; (two per level) before the image and "RE:".
		assertEquals("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<img src='re.gif' border='0'>RE:", Utility.replyHTML("re.gif", 3));
		assertEquals("checked", Utility.isChecked("2", 2));
		// "ab" against "abc" still answers selected, so the check is not plain equality.
		assertEquals("selected", Utility.isSelected("ab", "abc"));
	}

	@Test
	void workableDaySkipsWeekends() {
		DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy/MM/dd");
		LocalDate date = LocalDate.parse(Utility.getDateForWorkableDay(5), format);
		int working = 0;
		// Counts Monday-to-Friday days after today, up to and including the result; ISO day values
		// 6 and 7 are Saturday and Sunday.
		for (LocalDate d = LocalDate.now(); d.isBefore(date);) {
			d = d.plusDays(1);
			if (d.getDayOfWeek().getValue() < 6) working++;
		}
		assertEquals(5, working);
		assertTrue(date.getDayOfWeek().getValue() < 6);
		LocalDate before = LocalDate.parse(Utility.getDateForWorkableDay(-1), format);
		assertTrue(before.isBefore(LocalDate.now()) && before.getDayOfWeek().getValue() < 6);
		// Zero days means today, in the same format that getCurrentDate gives.
		assertEquals(Utility.getCurrentDate(), Utility.getDateForWorkableDay(0));
	}

	@Test
	void uniqueIdsAndTickets() throws Exception {
		Set<String> ids = new HashSet<String>();
		Set<String> tickets = new HashSet<String>();
		for (int i = 0; i < 100; i++) ids.add(Utility.getUniqueID());
		for (int i = 0; i < 3; i++) tickets.add(Utility.getUniqueTicket());
		assertEquals(100, ids.size());
		assertEquals(3, tickets.size());
		assertTrue(tickets.iterator().next().matches("\\d{12}"));
	}
}
