/*
 * Feeds mock requests, plain and multipart, into RequestUtil and checks the parameter map,
 * multipart wrapping, the size limit, and the header, parameter and cookie strings. It also checks
 * bean population from a request or a DataBox. Population is given nested paths that reach a class
 * loader through getClass or an enum's declaring class, and must leave the loader's state
 * unchanged.
 */
package com.skt.omp.common.web;

import static org.junit.jupiter.api.Assertions.*;

import com.skt.omp.common.util.DataBox;
import com.skt.omp.common.util.SystemException;
import com.skt.omp.common.web.multipart.MultipartRequestWrapper;
import com.skt.omp.common.web.multipart.UploadedFileItem;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;

class RequestUtilTest {

	/**
	 * Bean target for populate: one String property and one int property, the int needing
	 * conversion from text.
	 */
	public static class Member {
		private String name;
		private int age;
		public String getName() { return name; }
		public void setName(String name) { this.name = name; }
		public int getAge() { return age; }
		public void setAge(int age) { this.age = age; }
	}

	public enum Color { RED }

	/**
	 * color starts as RED, so the nested path through color.declaringClass has a non-null object
	 * to start from.
	 */
	public static class Painted {
		private Color color = Color.RED;
		public Color getColor() { return color; }
		public void setColor(Color color) { this.color = color; }
	}

	@Test
	void plainParametersKeepArraysOnlyForSeveralValues() throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/list.do");
		request.addParameter("a", "1");
		request.addParameter("b", new String[] { "1", "2" });
		// One value maps to a String, several values to a String array.
		HashMap map = RequestUtil.getRequestParameter(request);
		assertEquals("1", map.get("a"));
		assertArrayEquals(new String[] { "1", "2" }, (Object[]) map.get("b"));
		// A non-multipart request comes back as the same object.
		assertSame(request, RequestUtil.process(request));
	}

	@Test
	void multipartFieldsFilesAndQueryParameters() throws Exception {
		MockHttpServletRequest request = new Multipart().field("title", "제목").field("tag", "x").field("tag", "y")
				.file("upload", "C:\\docs\\보고서.txt", "report".getBytes(StandardCharsets.UTF_8)).request();
		request.addParameter("q", "query");
		HttpServletRequest wrapped = RequestUtil.process(request);
		assertTrue(wrapped instanceof MultipartRequestWrapper);

		HashMap map = RequestUtil.getRequestParameter(wrapped);
		assertEquals("제목", map.get("title"));
		assertArrayEquals(new String[] { "x", "y" }, (Object[]) map.get("tag"));
		assertEquals("query", map.get("q"));
		UploadedFileItem file = (UploadedFileItem) map.get("upload");
		assertEquals("보고서.txt", file.getFileName());
		// Six bytes of "report"; the item stays unsaved until FileUploadUtil writes it.
		assertEquals(6, file.getFileSize());
		assertEquals("text/plain", file.getContentType());
		assertEquals("report", new String(file.getFileData(), StandardCharsets.UTF_8));
		assertFalse(file.isSaved());
	}

	@Test
	void oversizeBodySetsTheFlagAndReturnsNothing() throws Exception {
		// 70000 bytes is over the parser's limit, so instead of a map the result is null and the
		// request gets the MaxLengthExceeded attribute.
		MockHttpServletRequest request = new Multipart().field("name", "kim").file("big", "big.bin", new byte[70000]).request();
		assertNull(RequestUtil.getRequestParameter(request));
		assertEquals(Boolean.TRUE, request.getAttribute("common.multipart.MaxLengthExceeded"));

		Member member = new Member();
		RequestUtil.populate(member, new Multipart().field("name", "kim").file("big", "big.bin", new byte[70000]).request());
		// An oversize body binds nothing, so name stays null.
		assertNull(member.getName());

		MockHttpServletRequest broken = new MockHttpServletRequest("POST", "/upload.do");
		broken.setContentType("multipart/form-data; boundary=x");
		// The body has no closing boundary, so parsing fails with a ServletException.
		broken.setContent("--x\r\nContent-Disposition: form-data; name=\"a\"\r\n\r\ncut off".getBytes(StandardCharsets.UTF_8));
		assertThrows(ServletException.class, () -> RequestUtil.getRequestParameter(broken));
	}

	@Test
	void populateFromRequestAndBoxRefusesClassAccess() throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest("POST", "/save.do");
		request.addParameter("name", "홍길동");
		request.addParameter("age", "30");
		// A path starting at class must not stop the call; the ordinary fields still bind, with
		// "30" converted to an int.
		request.addParameter("class.classLoader.defaultAssertionStatus", "true");
		Member member = new Member();
		RequestUtil.populate(member, request);
		assertEquals("홍길동", member.getName());
		assertEquals(30, member.getAge());

		Member multipartMember = new Member();
		RequestUtil.populate(multipartMember, new Multipart().field("name", "김철수").request());
		assertEquals("김철수", multipartMember.getName());

		DataBox box = new DataBox();
		box.put("name", "박영희");
		box.put("age", 41);
		// The bracketed form of the same path arrives through a DataBox, and 41 binds to the int
		// property directly.
		box.put("class['classLoader']", "x");
		Member fromBox = new Member();
		RequestUtil.populate(fromBox, box);
		assertEquals("박영희", fromBox.getName());
		assertEquals(41, fromBox.getAge());

		// A setter that throws reaches the caller as a SystemException.
		assertThrows(SystemException.class, () -> RequestUtil.populate(new Member() {
			public void setAge(int age) {
				throw new IllegalArgumentException("refused");
			}
		}, box));
	}

	@Test
	void populateLeavesTheClassLoaderOfAnEnumPropertyAlone() throws Exception {
		String name = "color.declaringClass.classLoader.defaultAssertionStatus";
		ClassLoader loader = Painted.class.getClassLoader();
		// The loader's default is forced to false here and the earlier status is restored in
		// finally. A change made through any of the three populate routes would therefore show up
		// as true.
		boolean before = Painted.class.desiredAssertionStatus();
		loader.setDefaultAssertionStatus(false);
		try {
			MockHttpServletRequest request = new MockHttpServletRequest("POST", "/save.do");
			request.addParameter(name, "true");
			RequestUtil.populate(new Painted(), request);
			RequestUtil.populate(new Painted(), new Multipart().field(name, "true").request());
			DataBox box = new DataBox();
			box.put(name, "true");
			RequestUtil.populate(new Painted(), box);
			assertFalse(Painted.class.desiredAssertionStatus());
		} finally {
			loader.setDefaultAssertionStatus(before);
		}
	}

	@Test
	void headerParameterCookieStringsAndMobileCheck() {
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/a.do");
		request.addHeader("Host", "example.org");
		request.addHeader("X-Trace", "t1");
		request.addParameter("p", "v");
		request.setAttribute("attr", "av");
		request.setCookies(new Cookie("JSESSIONID", "abc"));
		// Host is left out of the header string, while X-Trace appears.
		assertEquals("X-Trace=t1", RequestUtil.getHeaderString(request));
		// Parameters come before attributes, with one name=value pair per line.
		assertEquals("p=v\nattr=av", RequestUtil.getParameterString(request));
		assertEquals("JSESSIONID=abc", RequestUtil.getCookieString(request));
		assertEquals("", RequestUtil.getCookieString(new MockHttpServletRequest()));
		// A multipart request gives the literal "Multipart" instead of its fields.
		assertEquals("Multipart", RequestUtil.getParameterString(new Multipart().field("a", "b").request()));

		assertFalse(RequestUtil.checkFromMobile(request));
		request.addHeader("User-Agent", "Mozilla/5.0 (iPhone; CPU iPhone OS 17_0)");
		// An iPhone User-Agent marks the request as mobile; with no User-Agent the answer is
		// false.
		assertTrue(RequestUtil.checkFromMobile(request));
	}
}
