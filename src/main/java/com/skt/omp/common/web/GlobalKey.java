package com.skt.omp.common.web;

/**
 * Attribute and property key names shared across the web layer.
 */
public interface GlobalKey {

	/**
	 * <font color="blue"> web.xml파일에 있는 serlvet 설정 정보.</font>
	 **/
	public static final String FRONTSERVLET_CONFIG = "FRONTSERVLET_CONFIG";
	
	/**
	 * <font color="blue">session에 저장되는 key.</font>
	 **/
	public static final String SESSION_KEY = "SESSION_KEY";
	
	/**
	 * 기본 properties 절대 경로
	 */
	public static final String BASE_PROPERTY_PATH = "BASE_PROPERTY_PATH"; 
	
}
