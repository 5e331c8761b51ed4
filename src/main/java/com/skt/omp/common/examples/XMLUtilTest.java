package com.skt.omp.common.examples;

import com.skt.omp.common.util.XmlTools;
import com.skt.omp.common.util.XmlUtil;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Manual driver that loads one XML file and prints selected tag values and request attributes,
 * once through XmlUtil and once through XmlTools, so the two helpers' output can be compared.
 */
public class XMLUtilTest {

	// XML 파일의 경로
	private static final String xmlFilePath = "F:\\Project\\049_ACME_UCMP_OMP\\04.Dev\\01.Common\\resources\\sample.xml";

	/**
	 * XmlUtil을 이용하여 XML 파일을 로드하고,<br>
	 * 지정한 TagName의 값을 출력하는 테스트
	 */
	public static void testLoadXML() {
		// XML파일 로드
		Element root = XmlUtil.loadXmlDocument(xmlFilePath);

		StringBuilder buffer = new StringBuilder();

		// root의 하위 요소 중 "default-url" 태그 값을 읽음
		String defaultUrl = XmlUtil.getTagValue(root, "default-url");
		buffer.append(" default-url = ").append(defaultUrl).append("\n");

		// root의 하위 요소중 "default-page" 태그 값을 읽음
		String defaultPage = XmlUtil.getTagValue(root, "default-page");
		buffer.append(" default-page = ").append(defaultPage).append("\n");

		// root의 하위 요소중 "login-page" 태그 값을 읽음
		String loginPage = XmlUtil.getTagValue(root, "login-page");
		buffer.append(" login-page = ").append(loginPage).append("\n");
		buffer.append("\n");

		// root의 하위 요소중 "request" 태그 리스트를 읽음
		NodeList nList = root.getElementsByTagName("request");

		// getElementsByTagName searches all descendants in document order, so nested "request"
		// elements are listed too, not only direct children of root.
		for ( int idx = 0; idx < nList.getLength(); idx++ ) {
			// 각 "request" 태그를 읽음
			Node node = nList.item(idx);

			// item(idx) returns null only for an index outside the list, which the loop bound
			// rules out; the check only guards the block.
			if ( node != null ) {
				String attrValue = null;

				buffer.append(" request[").append(idx).append("] ------------- \n");
				// request 태그의 "url" 속성을 읽음
				attrValue = XmlUtil.getAttribute(node, "url");
				buffer.append(" \t url = ").append(attrValue).append("\n");
				// request 태그의 "next" 속성을 읽음
				attrValue = XmlUtil.getAttribute(node, "next");
				buffer.append(" \t next = ").append(attrValue).append("\n");
				// request 태그의 "isLogin" 속성을 읽음
				attrValue = XmlUtil.getAttribute(node, "isLogin");
				buffer.append(" \t isLogin = ").append(attrValue).append("\n");

				// request 태그 내의 http-action 태그의 값을 읽음
				String httpAction = XmlUtil.getSubTagValue(node, "http-action");
				buffer.append(" \t [http-action] = ").append(httpAction).append("\n");
			}

			// A blank line is appended after every entry, even when the node was null, so entries
			// stay separated.
			buffer.append("\n");
		}

		System.out.println(buffer.toString());
	}

	/**
	 * Same output layout as testLoadXML, read through XmlTools instead of XmlUtil; only this
	 * variant runs from main.
	 */
	public static void testLoadXML2() {
		// XML파일 로드
		Element root = XmlUtil.loadXmlDocument(xmlFilePath);

		StringBuilder buffer = new StringBuilder();

		// root의 하위 요소 중 "default-url" 태그 값을 읽음
		String defaultUrl = XmlTools.getText(root, "default-url");
		buffer.append(" default-url = ").append(defaultUrl).append("\n");

		// root의 하위 요소중 "default-page" 태그 값을 읽음
		String defaultPage = XmlTools.getText(root, "default-page");
		buffer.append(" default-page = ").append(defaultPage).append("\n");

		// root의 하위 요소중 "login-page" 태그 값을 읽음
		String loginPage = XmlTools.getText(root, "login-page");
		buffer.append(" login-page = ").append(loginPage).append("\n");
		buffer.append("\n");

		// root의 하위 요소중 "request" 태그 리스트를 읽음
		NodeList nList = root.getElementsByTagName("request");

		for ( int idx = 0; idx < nList.getLength(); idx++ ) {
			// 각 "request" 태그를 읽음
			Node node = nList.item(idx);

			if ( node != null ) {
				String attrValue = null;

				buffer.append(" request[").append(idx).append("] ------------- \n");
				// request 태그의 "url" 속성을 읽음
				attrValue = XmlTools.getAttribute(node, "url");
				buffer.append(" \t url = ").append(attrValue).append("\n");
				// request 태그의 "next" 속성을 읽음
				attrValue = XmlTools.getAttribute(node, "next");
				buffer.append(" \t next = ").append(attrValue).append("\n");
				// request 태그의 "isLogin" 속성을 읽음
				attrValue = XmlTools.getAttribute(node, "isLogin");
				buffer.append(" \t isLogin = ").append(attrValue).append("\n");

				// request 태그 내의 http-action 태그의 값을 읽음
				String httpAction = XmlTools.getText(node, "http-action");
				buffer.append(" \t [http-action] = ").append(httpAction).append("\n");
			}

			buffer.append("\n");
		}

		System.out.println(buffer.toString());
	}
	
	public static void main(String[] args) {
		testLoadXML2();
	}

}
