package com.skt.omp.common.web;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 애플리케이션 전체에서 함께 쓰는 속성 저장소. 모든 thread 가 같은 값을 본다.
 * 예: 시작할 때 LoggerXmlDAO.loadLoggerInfos 의 결과를 LoggerKey.LOGGERS_KEY 로 넣으면 WebLogger 가 읽는다.
 */
public class Application {

	/**
	 * ConcurrentHashMap rejects null values, hence setAttribute removes on null.
	 */
	private static final ConcurrentHashMap<String, Object> attributes = new ConcurrentHashMap<String, Object>();

	private Application() {
	}

	public static Object getAttribute(String name) {
		// A null name throws NullPointerException; a missing name gives null.
		return attributes.get(name);
	}

	/**
	 * 값이 null 이면 그 속성을 지운다.
	 */
	public static void setAttribute(String name, Object value) {
		if (value == null) {
			attributes.remove(name);
		} else {
			attributes.put(name, value);
		}
	}
}
