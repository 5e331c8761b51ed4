package com.skt.omp.common.util;

import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * XML 설정 파일을 읽기 위한 Utility Class. 파싱과 값 읽기는 XmlTools 를 쓴다.
 */
public class XmlUtil {

	private static final Log log = LogFactory.getLog(XmlUtil.class);

	private XmlUtil() {
	}

	/**
	 * XML 파일을 읽어 root Element 를 돌려준다.
	 *
	 * @return root Element, 읽거나 파싱할 수 없으면 null
	 */
	public static Element loadXmlDocument(String path) {
		try {
			// Only XmlParseException is caught and turned into null; other exceptions pass
			// through.
			return XmlTools.loadFile(path).getDocumentElement();
		} catch (XmlParseException e) {
			log.error("Can not load XML [" + path + "] : " + e.getMessage());
			return null;
		}
	}

	/**
	 * URL 의 XML 을 XmlTools 와 같은 파서 설정(외부 entity, DTD 읽지 않음)으로 읽어 root Element 를 돌려준다.
	 *
	 * @return root Element, 읽거나 파싱할 수 없으면 null
	 */
	public static Element loadXmlDocument(URL url) {
		InputStream in = null;
		try {
			DocumentBuilderFactory docfactory = DocumentBuilderFactory.newInstance();
			// External entities and DTDs are not loaded, so only the document's own content is
			// parsed.
			docfactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			docfactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// A parser that rejects any of these features throws, and that also ends in null.
			docfactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			in = url.openStream();
			// The URL is passed as the system id so relative references resolve against it.
			return docfactory.newDocumentBuilder().parse(in, url.toExternalForm()).getDocumentElement();
		} catch (Exception e) {
			log.error("Can not load XML [" + url + "] : " + e.getMessage());
			return null;
		} finally {
			// The stream is closed on success and failure alike; a close error is dropped because
			// the result is already decided.
			try { if (in != null) in.close(); } catch (Exception ignored) { }
		}
	}

	/**
	 * element 의 자식 tag 의 값을 돌려준다.
	 *
	 * @return 값, tag 가 없으면 null
	 */
	public static String getTagValue(Element element, String tag) {
		return XmlTools.getText(element, tag);
	}

	/**
	 * node 의 자식 tag 의 값을 돌려준다.
	 *
	 * @return 값, tag 가 없으면 null
	 */
	public static String getSubTagValue(Node node, String tag) {
		return XmlTools.getText(node, tag);
	}

	/**
	 * node 의 속성 값을 돌려준다. 속성이 없으면 "".
	 */
	public static String getAttribute(Node node, String name) {
		return XmlTools.getAttribute(node, name);
	}
}
