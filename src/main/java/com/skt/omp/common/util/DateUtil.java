package com.skt.omp.common.util;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 날짜 처리를 위한 Utility Class. 현재 시각은 SystemDate 에서 구한다.
 * <p>
 * clock 인자는 12(오전/오후 표시가 붙는 12시간제) 또는 24(24시간제)이다.
 * </p>
 */
public class DateUtil {

	private static final String DATE = "yyyy-MM-dd";
	private static final String KOR_DATE = "yyyy년 MM월 dd일";

	/**
	 * All current-time methods read this one SystemDate, fetched once when the class loads.
	 */
	private static final SystemDate systemDate = SystemDate.getDefaultSystemDate();

	private DateUtil() {
	}

	/** 오늘 날짜와 현재 시각 : 2007-03-20 02:51:30 PM / 2007-03-20 14:51:30 */
	public static String getFullDate(int clock) {
		// Locale.ENGLISH keeps the marker as AM/PM whatever the default locale is.
		return format(DATE + " " + timePattern(clock), Locale.ENGLISH);
	}

	/** 오늘 날짜와 현재 시각 : 2007년 03월 20일 오후 02시 51분 30초 / 2007년 03월 20일 14시 51분 30초 */
	public static String getKorFullDate(int clock) {
		// Locale.KOREA renders the 12-hour marker as 오전/오후.
		return format(KOR_DATE + " " + korTimePattern(clock), Locale.KOREA);
	}

	/** 오늘 날짜 : 2007-03-20 */
	public static String getDate() {
		return format(DATE, Locale.ENGLISH);
	}

	/** 오늘 날짜 : 2007년 03월 20일 */
	public static String getKorDate() {
		return format(KOR_DATE, Locale.KOREA);
	}

	/** 현재 시각 : 02:51:30 PM / 14:51:30 */
	public static String getTime(int clock) {
		return format(timePattern(clock), Locale.ENGLISH);
	}

	/** 현재 시각 : 오후 02시 51분 30초 / 14시 51분 30초 */
	public static String getKorTime(int clock) {
		return format(korTimePattern(clock), Locale.KOREA);
	}

	/** 날짜의 연도 : 2007 */
	public static String getYear(Date date) {
		// Uses the default locale and time zone of the JVM.
		return new SimpleDateFormat("yyyy").format(date);
	}

	/** 날짜의 월 : 03 */
	public static String getMonth(Date date) {
		return new SimpleDateFormat("MM").format(date);
	}

	/**
	 * yyyy-MM-dd 문자열을 날짜로 바꾼다.
	 *
	 * @throws ParseException 형식이 다르거나 없는 날짜일 때
	 */
	public static Date toDate(String date) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat(DATE);
		// Strict parsing rejects dates such as 2007-02-30 instead of rolling them into March.
		sdf.setLenient(false);
		ParsePosition pos = new ParsePosition(0);
		Date result = (date == null) ? null : sdf.parse(date, pos);
		// Parsing stops at the first unused character, so trailing text such as "2007-03-20x"
		// leaves the index short and is rejected; null input also fails here.
		if (result == null || pos.getIndex() != date.length()) {
			throw new ParseException("Unparseable date: \"" + date + "\"", pos.getErrorIndex());
		}
		return result;
	}

	/**
	 * 날짜 시각 문자열의 날짜 부분을 yyyy-MM-dd 로 돌려준다. "2007-03-20 02:51:30" : "2007-03-20"
	 * 날짜로 읽을 수 없으면 주어진 문자열을 그대로 돌려준다.
	 */
	public static String getDateFormat(String dateTime) {
		SimpleDateFormat sdf = new SimpleDateFormat(DATE);
		// Lenient parse that stops after the date part, so any time text after it is ignored.
		Date date = sdf.parse(dateTime, new ParsePosition(0));
		return (date == null) ? dateTime : sdf.format(date);
	}

	private static String timePattern(int clock) {
		// Any clock other than 12, not only 24, gives the 24-hour pattern.
		return (clock == 12) ? "hh:mm:ss a" : "HH:mm:ss";
	}

	private static String korTimePattern(int clock) {
		return (clock == 12) ? "a hh시 mm분 ss초" : "HH시 mm분 ss초";
	}

	private static String format(String pattern, Locale locale) {
		// A new formatter per call, since SimpleDateFormat is not thread-safe.
		return new SimpleDateFormat(pattern, locale).format(systemDate.getDate());
	}
}
