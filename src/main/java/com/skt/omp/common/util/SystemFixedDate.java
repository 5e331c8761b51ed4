package com.skt.omp.common.util;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class SystemFixedDate extends SystemDate {

	/**
	 * The server default zone is captured once at class load; later changes to the default are not
	 * seen.
	 */
	private final static TimeZone nowTZone = TimeZone.getDefault();
	private final static TimeZone korTZone = TimeZone.getTimeZone("Asia/Seoul");

	@Override
	public Date getDate() {
		Calendar calendar = new GregorianCalendar(Locale.KOREA);

		long milisecond = System.currentTimeMillis();
		long nowOffset = nowTZone.getOffset(milisecond);
		long korOffset = korTZone.getOffset(milisecond);

		/*
		 * Server Timezone이 korTZone(Asia/Seoul)이 아닌 경우에만 변환
		 */
		if (nowOffset != korOffset) {
			// Shifts by Seoul's offset less the server's, both at this instant (daylight saving
			// included): a server at -5h gives now + 14h, so formatting in the server zone shows
			// Seoul wall time.
			calendar.setTimeInMillis(milisecond + korOffset - nowOffset);
		}

		return calendar.getTime();
	}

}
