package com.skt.omp.common.web.multipart;

import java.util.Hashtable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

/**
 * multipart/form-data 요청을 읽어 form 의 값들을 돌려준다.
 */
public interface MultipartRequestHandler {

	/**
	 * 요청 본문을 읽는다. 크기 제한을 넘으면 요청 속성 "common.multipart.MaxLengthExceeded" 를
	 * Boolean.TRUE 로 둔다.
	 */
	public void handleRequest(HttpServletRequest request) throws ServletException;

	/**
	 * 이름별 form 값: 텍스트는 String[], 파일은 UploadedFileItem[].
	 */
	public Hashtable getAllElements();
}
