package com.skt.omp.common.web.multipart;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

/**
 * multipart 요청을 감싼다. getRequest 로 원래의 요청을 꺼내 query string 의 값을 읽는다.
 */
public class MultipartRequestWrapper extends HttpServletRequestWrapper {

	public MultipartRequestWrapper(HttpServletRequest request) {
		super(request);
	}

	public HttpServletRequest getRequest() {
		// The constructor takes an HttpServletRequest, so the cast holds unless setRequest put in
		// another type.
		return (HttpServletRequest) super.getRequest();
	}
}
