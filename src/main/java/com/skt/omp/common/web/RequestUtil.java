/*
 * Turns servlet request data into maps, beans and log strings. Parameters come from the plain
 * request, or, for POST multipart/form-data bodies, from a CommonsMultipartRequestHandler that
 * parses the body. That handler's elements are merged with the wrapped request's own parameters.
 * Bean population drops any name with a "class" segment before handing values to BeanUtils. Only a
 * MultipartRequestWrapper from process lets the multipart path also pick up the underlying
 * request's parameters, so process should run first. The other helpers flatten headers,
 * parameters, attributes and cookies into name=value lines, and test headers for mobile markers.
 */
package com.skt.omp.common.web;

import com.skt.omp.common.util.StringUtil;
import com.skt.omp.common.util.SystemException;
import com.skt.omp.common.util.UtilBox;
import com.skt.omp.common.web.multipart.CommonsMultipartRequestHandler;
import com.skt.omp.common.web.multipart.MultipartRequestHandler;
import com.skt.omp.common.web.multipart.MultipartRequestWrapper;

import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RequestUtil {
	/**
	 * Markers that checkFromMobile searches for, case-sensitively, as substrings of three headers;
	 * any hit counts as a mobile client.
	 */
	public static final String [] PASS_HEADER_STRCK = {"SAMSUNG-","SHW-","SCH-","SPH-","SGH-","LG-","CANU","IM-","EV-","iPhone"
														,"Nokia","BlackBerry","lgtelecom","NATEBrowser","SonyEricsson"
														, "Mobile","Server_KO_SKT","POLARIS","Sony"};

	private static final Log log = LogFactory.getLog(RequestUtil.class);	
	/**
	 * Space-padded lower-case list used by getHeaderString, so headers named cookie, host or
	 * accept are left out of its output.
	 */
	private static final String SKIP_HEADERS = " cookie host accept ";

	/**
	 * Single-valued parameters map to their one value and repeated ones keep the whole array, e.g.
	 * a=1&b=2&b=3 gives a->"1", b->["2","3"]. Returns null, not an empty map, when the over-size
	 * attribute is true. Names are not filtered for class access here.
	 */
	public static HashMap getRequestParameter(HttpServletRequest request) throws ServletException {
		HashMap<String, Object> properties = new HashMap<String, Object>();	

		Enumeration<String> names = null;

		// for multipart
		Map<String, Object> multipartParameters = null;
		boolean isMultipart = false;
		
		
		if (isMultipartRequest(request)) {
			MultipartRequestHandler multipartHandler = getMultipartHandler(request);
			
			if (multipartHandler != null) {				
				isMultipart = true;				
				// The over-size request attribute is read only after this parse.
				multipartHandler.handleRequest(request);
				
				// If this request has been too large then bail now...
				Boolean maxLengthExceeded = (Boolean) request.getAttribute("common.multipart.MaxLengthExceeded");
				
				if ((maxLengthExceeded != null) && maxLengthExceeded.booleanValue()) {
					
					return null;
				}
				
				// Gather translated multipart parameters.				
				multipartParameters = getAllParametersForMultipartRequest(request, multipartHandler);				
				names = Collections.enumeration(multipartParameters.keySet());
			}
		}
		if (!isMultipart) {
			names = request.getParameterNames();
		}
	
		
		// Build a set of populated properties for matching property names
		String name = null;
		Object[] values = null;
		
		Object value = null;
		while ((names != null) && names.hasMoreElements()) {
			name = names.nextElement();
			
			if (isMultipart) {
				value = multipartParameters.get(name);
			} else {
				value = request.getParameterValues(name);
			}
			// Non-array values are stored unchanged; one-element arrays are unwrapped to their
			// element.
			if (value.getClass().isArray()) {
				values = (Object[]) value;
				if (values.length > 1) {
					properties.put(name, values);
					continue;
				}
				properties.put(name, values[0]);
			} else {
				properties.put(name, value);
			}			
		}
		return properties;
	}	
	/**
	 * Removes class-access names before copying the box's entries onto the bean; any failure,
	 * including BeanUtils conversion errors, is logged and rethrown as SystemException.
	 */
	public static void populate(Object bean, UtilBox box) throws SystemException {
		try {
			BeanUtils.populate(bean, withoutClassAccess(box.getAll()));			
		} catch (Exception e) {
			log.error("Occured exception BeanUtil.populate!!", e);

			throw new SystemException(e, "BeanUtils.populate", "Occured exception BeanUtil.populate!!");

		}
	}
	/**
	 * Gathers names like getRequestParameter, but values stay as arrays for BeanUtils to convert
	 * and class-access names are skipped. An over-size multipart body returns without touching the
	 * bean.
	 */
	public static void populate(Object bean, HttpServletRequest request) throws ServletException {
		HashMap<String,Object> properties = new HashMap<String,Object>();
		Enumeration names = null;

		// for multipart
		Map<String, Object> multipartParameters = null;
		boolean isMultipart = false;

		if (isMultipartRequest(request)) {
			
			MultipartRequestHandler multipartHandler = getMultipartHandler(request);

			if (multipartHandler != null) {
				
				isMultipart = true;
				multipartHandler.handleRequest(request);

				// If this request has been too large then bail now...
				Boolean maxLengthExceeded = (Boolean) request.getAttribute("common.multipart.MaxLengthExceeded");
				
				if ((maxLengthExceeded != null) && maxLengthExceeded.booleanValue()) {					
					return;
				}
				
				// Gather translated multipart parameters.
				multipartParameters = getAllParametersForMultipartRequest(request, multipartHandler);
				names = Collections.enumeration(multipartParameters.keySet());
			}
		}
		if (!isMultipart) {
			names = request.getParameterNames();
		}
	
		while (names.hasMoreElements()) {
			String name = (String) names.nextElement();
			if (isClassAccess(name)) {
				continue;
			}

			if (isMultipart) {
				properties.put(name, multipartParameters.get(name));
			} else {
				properties.put(name, request.getParameterValues(name));
			}
		}
		try {
			BeanUtils.populate(bean, properties);	
		} catch (Exception e) {
			log.error("Occured exception BeanUtil.populate!!", e);		
			throw new ServletException("BeanUtils.populate", e);
		}
	}

	/**
	 * True when any segment of the name, split on . [ ] ( ) and quotes, equals "class" ignoring
	 * case and surrounding spaces: "bean.class.loader" and "a['Class']" match, "classic.name" does
	 * not.
	 */
	private static boolean isClassAccess(String name) {
		if (name == null) {
			return false;
		}
		String[] parts = name.split("[.\\[\\]()'\"]");
		for (String part : parts) {
			if ("class".equalsIgnoreCase(part.trim())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A null source yields an empty map; keys must be Strings or the cast fails.
	 */
	private static Map<String, Object> withoutClassAccess(Map<?, ?> source) {
		Map<String, Object> result = new HashMap<String, Object>();
		if (source == null) {
			return result;
		}
		for (Map.Entry<?, ?> entry : source.entrySet()) {
			String name = (String) entry.getKey();
			if (isClassAccess(name)) {
				continue;
			}
			result.put(name, entry.getValue());
		}
		return result;
	}

	/**
	 * Other requests are returned unchanged.
	 */
	public static HttpServletRequest process(HttpServletRequest request) throws ServletException, IOException {
		
		if (isMultipartRequest(request)) {
			return new MultipartRequestWrapper(request);
		}
		
		return request;
	}

	/**
	 * A new handler per call, bound to the servlet context; getSession() creates a session if the
	 * request has none.
	 */
	private static MultipartRequestHandler getMultipartHandler(HttpServletRequest request) throws ServletException {		
		CommonsMultipartRequestHandler multipartHandler = null;				
		multipartHandler = new CommonsMultipartRequestHandler();		
		multipartHandler.setContext(request.getSession().getServletContext());
		
		return multipartHandler; 
	}

	/**
	 * Starts from the handler's parsed elements, then, for a wrapped request, overlays the
	 * original request's parameters as String arrays, so a name present in both ends with the
	 * original request's values.
	 */
	private static Map<String, Object> getAllParametersForMultipartRequest(HttpServletRequest request, MultipartRequestHandler multipartHandler) {
		Map<String, Object> parameters = new HashMap<String, Object>();
		
		Hashtable elements = multipartHandler.getAllElements();
		Enumeration enumeration = elements.keys();
		
		while (enumeration.hasMoreElements()) {
			String key = (String) enumeration.nextElement();
			parameters.put(key, elements.get(key));
		}
		
		if (request instanceof MultipartRequestWrapper) {
			request = ((MultipartRequestWrapper) request).getRequest();
			enumeration = request.getParameterNames();
			
			while (enumeration.hasMoreElements()) {
				String key = (String) enumeration.nextElement();
				
				parameters.put(key, request.getParameterValues(key));
			}
			
			return parameters;
		} else {
			log.debug("Gathering multipart parameters for unwrapped request");

			return parameters;
		}
	}

	/**
	 * Needs a content type starting with multipart/form-data (case-sensitive) and the POST method
	 * (any case).
	 */
	public static boolean isMultipartRequest(HttpServletRequest request) {
		String contentType = request.getContentType();
		String method = request.getMethod();
		
		if ((contentType != null) && (contentType.startsWith("multipart/form-data")) && (method.equalsIgnoreCase("POST"))) {
			return true;
		} else {
			return false;
		}
	}
	/**
	 * Each header becomes a name=value line with only its first value; trim drops the last
	 * newline.
	 */
	public static String getHeaderString(ServletRequest req) {
		String headerString = "";
		if (req instanceof HttpServletRequest) {
			HttpServletRequest request = (HttpServletRequest) req;
			Enumeration keys = request.getHeaderNames();
			while (keys.hasMoreElements()) {
				String key = StringUtil.nvl(keys.nextElement());
				if (SKIP_HEADERS.indexOf(key.toLowerCase()) > 0) {
					continue;
				}
				headerString = headerString + key + "=" + request.getHeader(key)+ "\n";
			}
		}		
		return headerString.trim();
	}
	public static String getParameterString(ServletRequest req) {
		String variableString = "";		
		// Multipart requests yield the placeholder "Multipart" instead of a listing.
		if (req instanceof HttpServletRequest && RequestUtil.isMultipartRequest((HttpServletRequest) req)) {
			return "Multipart";	
		}		
		// Parameters first, then request attributes; getParameter shows only the first of repeated
		// values.
		Enumeration keys = req.getParameterNames();
		while (keys.hasMoreElements()) {
			String key = StringUtil.nvl(keys.nextElement());
			variableString = variableString + key + "=" + req.getParameter(key)+ "\n";
		}			
		keys = req.getAttributeNames();	
		while (keys.hasMoreElements()) {
			String key = StringUtil.nvl(keys.nextElement());
			variableString = variableString + key + "=" + req.getAttribute(key)+ "\n";
		}					
		return variableString.trim();
	}
	public static String getCookieString(ServletRequest req) {
		String cookieString = "";
		if (req instanceof HttpServletRequest) {
			HttpServletRequest request = (HttpServletRequest) req;
			Cookie[] cookies = request.getCookies();
			// getCookies() returns null when the request carries no cookies
			if (cookies != null) {
				for (int i = 0; i < cookies.length; i++) {
					cookieString = cookieString + cookies[i].getName() + "=" + cookies[i].getValue() + "\n";
				}
			}
		}		
		return cookieString.trim();
	}	

	/**
	 * Tests each marker in order against User-Agent, X-Wap-Profile and the Opera Mini phone
	 * header, returning on the first substring hit; e.g. a User-Agent containing "SHW-M250S"
	 * matches "SHW-".
	 */
	public static boolean checkFromMobile(HttpServletRequest request) {
		String hUserAgent = StringUtil.nvl(request.getHeader("User-Agent"));
		String hXWapProfile = StringUtil.nvl(request.getHeader("X-Wap-Profile"));
		String hPhoneUa = StringUtil.nvl(request.getHeader("HTTP_X_OPERAMINI_PHONE_UA"));
		String passHeader = "";
		for ( int i = 0; i < PASS_HEADER_STRCK.length; i++) {
			passHeader = StringUtil.nvl(PASS_HEADER_STRCK[i]);
			if (!passHeader.equals("")) {
				if (hUserAgent.indexOf(passHeader) >= 0) {
					return true;
				}
				if (hXWapProfile.indexOf(passHeader) >= 0) {
					return true;
				}
				if (hPhoneUa.indexOf(passHeader) >= 0) {
					return true;
				}
			}
		}
		return false;
	}
}
