package com.skt.omp.common.logger;

/**
 * 
 * loggers.xml , modes.xml 정보 키에대한 설명 
 */
public class LoggerKey {
	/**
	 *  로거가 사용할 XML Map 정보 Key 
	 */
	public static final String LOGGERS_KEY = "LOGGERS_XML";
	
	/**
	 *  로거 클래스명 Key 
	 */
	public static final String LOGGER_CLASS_KEY = "LOGGER_CLASS";
	
	/**
	 *  로거 프로퍼티(modes.xml) Key 
	 */
	public static final String LOGGER_MODE_MAP = "LOGGER_MODE_MAP";
	

}
