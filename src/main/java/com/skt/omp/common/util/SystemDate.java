package com.skt.omp.common.util;

import java.util.Date;

/**
 * Source of the current date, so callers can choose between the server clock and the
 * Seoul-adjusted one.
 */
public abstract class SystemDate {

	public abstract Date getDate();

	/**
	 * <pre>
	 * 현재 서버의 날짜를 구한다.
	 * SimpleDateFormat 등으로 날짜 처리 시 사용한다.
	 * </pre>
	 * 
	 *  <pre>
	 * @return SystemDate
	 *  </pre>
	 */
	public static SystemDate getDefaultSystemDate() {
		return new SystemDate() {
			public Date getDate() {
				return new Date();
			}
		};
	}

	/**
	 * <pre>
	 * 서버의 Timezone이 KST(Korea Standard Time)가 아닌 경우
	 * 서버의 Timezone 을 KST로 변경한 날짜를 구한다.
	 * SimpleDateFormat 등으로 날짜 처리 시 사용한다.
	 * </pre>
	 * 
	 *  <pre>
	 * @return SystemDate
	 *  </pre>
	 */
	public static SystemDate getDefaultFixedSystemDate() {
		// Returns a new instance each call; the zones it uses are fixed at class load.
		return new SystemFixedDate();
	}
}
