/*
 * Checks DateUtil through its example program's output, toDate's strict parsing, and SystemDate's
 * fixed date. The fixed date must show Seoul wall-clock time whatever the process's time zone. The
 * zone check runs PrintFixedDate in separate JVMs with user.timezone set, since the default zone
 * is fixed per process.
 */
package com.skt.omp.common.util;

import static org.junit.jupiter.api.Assertions.*;

import com.skt.omp.common.Console;
import com.skt.omp.common.JavaProcess;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

class DateUtilTest {

	@Test
	void exampleShowsBothClocksAndKoreanForms() throws Exception {
		String[] lines = Console.capture(() -> com.skt.omp.common.examples.DateUtilTest.main(new String[0])).split("\n");
		assertTrue(lines[3].matches("\\d{4}-\\d\\d-\\d\\d (0\\d|1[0-2]):\\d\\d:\\d\\d (AM|PM)"), lines[3]);
		assertTrue(lines[4].matches("\\d{4}-\\d\\d-\\d\\d ([01]\\d|2[0-3]):\\d\\d:\\d\\d"), lines[4]);
		// Korean forms follow, with year, month and day markers, and 오전/오후 for morning or
		// afternoon in the 12-hour form.
		assertTrue(lines[5].matches("\\d{4}년 \\d\\d월 \\d\\d일 (오전|오후) (0\\d|1[0-2])시 \\d\\d분 \\d\\d초"), lines[5]);
		assertTrue(lines[6].matches("\\d{4}년 \\d\\d월 \\d\\d일 \\d\\d시 \\d\\d분 \\d\\d초"), lines[6]);
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), lines[7]);
		assertTrue(lines[8].matches("\\d{4}년 \\d\\d월 \\d\\d일"), lines[8]);
		assertTrue(lines[11].matches("(오전|오후) \\d\\d시 \\d\\d분 \\d\\d초"), lines[11]);
		assertEquals("03", lines[14]);
		assertEquals("2007-03-20", lines[15]);
	}

	@Test
	void toDateRefusesOtherText() throws Exception {
		assertEquals("2007", DateUtil.getYear(DateUtil.toDate("2007-03-20")));
		// Only the dash-separated form is accepted, with no trailing text and no rollover of month
		// 13 or day 40 into a later date.
		assertThrows(ParseException.class, () -> DateUtil.toDate("2007/03/20"));
		assertThrows(ParseException.class, () -> DateUtil.toDate("2007-03-20x"));
		assertThrows(ParseException.class, () -> DateUtil.toDate("2007-13-40"));
	}

	/** Prints the fixed date as wall time of the process's default zone. */
	public static class PrintFixedDate {
		public static void main(String[] args) {
			// Adding the default zone's current offset to the epoch millis gives the wall-clock
			// reading in that zone.
			System.out.print(SystemDate.getDefaultFixedSystemDate().getDate().getTime() + TimeZone.getDefault().getOffset(System.currentTimeMillis()));
		}
	}

	@Test
	void fixedDateShowsSeoulWallTimeInAZoneWithDaylightSaving() throws Exception {
		for (String zone : new String[] { "America/New_York", "Europe/Berlin", "UTC" }) {
			long wall = Long.parseLong(JavaProcess.run(new File("."), PrintFixedDate.class, "-Duser.timezone=" + zone));
			// Seoul's wall time now, in millis. Being within a minute of the child's output means
			// the fixed date matches it. The zones tried include some with daylight saving and
			// UTC.
			long seoul = System.currentTimeMillis() + TimeZone.getTimeZone("Asia/Seoul").getOffset(System.currentTimeMillis());
			assertTrue(Math.abs(seoul - wall) < 60000, zone + " is off by " + (seoul - wall) + " ms");
		}
	}
}
