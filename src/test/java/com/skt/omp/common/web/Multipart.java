/*
 * Parts are written to the body as they are added, in call order. request() then closes the body
 * with the final boundary, so it must be called once, after the last part.
 */
package com.skt.omp.common.web;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.springframework.mock.web.MockHttpServletRequest;

/** Builds a POST request with a real multipart/form-data body. */
final class Multipart {

	/**
	 * This marker must not occur inside any part's data, or the body would be split there.
	 */
	private static final String BOUNDARY = "----omp-boundary";

	private final ByteArrayOutputStream body = new ByteArrayOutputStream();

	Multipart field(String name, String value) {
		part("form-data; name=\"" + name + "\"", null, value.getBytes(StandardCharsets.UTF_8));
		return this;
	}

	Multipart file(String name, String fileName, byte[] data) {
		part("form-data; name=\"" + name + "\"; filename=\"" + fileName + "\"", "text/plain", data);
		return this;
	}

	/**
	 * Each part is a boundary line, its headers, a blank line, the raw data and a closing CRLF;
	 * plain fields carry no Content-Type.
	 */
	private void part(String disposition, String contentType, byte[] data) {
		StringBuilder head = new StringBuilder("--" + BOUNDARY + "\r\nContent-Disposition: " + disposition + "\r\n");
		if (contentType != null) head.append("Content-Type: ").append(contentType).append("\r\n");
		body.writeBytes(head.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
		body.writeBytes(data);
		body.writeBytes("\r\n".getBytes(StandardCharsets.UTF_8));
	}

	MockHttpServletRequest request() {
		MockHttpServletRequest request = new MockHttpServletRequest("POST", "/upload.do");
		request.setContentType("multipart/form-data; boundary=" + BOUNDARY);
		// Declares UTF-8, the same charset that part() uses to encode names and values.
		request.setCharacterEncoding("UTF-8");
		body.writeBytes(("--" + BOUNDARY + "--\r\n").getBytes(StandardCharsets.UTF_8));
		request.setContent(body.toByteArray());
		return request;
	}
}
