/*
 * Reads the shipped common.tld from the classpath and loads the tag and extra-info classes it
 * names. It then checks that the tag copies a request parameter into a page attribute named by its
 * id.
 */
package com.skt.omp.common.web.taglib;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Hashtable;

import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagExtraInfo;
import javax.servlet.jsp.tagext.TagSupport;
import javax.servlet.jsp.tagext.VariableInfo;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockPageContext;
import org.springframework.mock.web.MockServletContext;
import org.w3c.dom.Element;

class GetParameterTagTest {

	/**
	 * Returns the trimmed text of the first descendant with that tag; a missing tag throws
	 * NullPointerException.
	 */
	private static String text(Element parent, String tag) {
		return parent.getElementsByTagName(tag).item(0).getTextContent().trim();
	}

	@Test
	void shippedTldDeclaresTagThatSetsThePageVariable() throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Element tag = (Element) factory.newDocumentBuilder()
				.parse(getClass().getResourceAsStream("/META-INF/common.tld")).getElementsByTagName("tag").item(0);
		assertEquals("empty", text(tag, "body-content"));
		Element id = (Element) tag.getElementsByTagName("attribute").item(0);
		assertEquals("id", text(id, "name"));
		assertEquals("true", text(id, "required"));

		Hashtable<String, Object> attributes = new Hashtable<String, Object>();
		attributes.put("id", "keyword");
		// Classes are created from the names in the TLD, so the descriptor and the classes must
		// agree.
		TagExtraInfo tei = (TagExtraInfo) Class.forName(text(tag, "tei-class")).getDeclaredConstructor().newInstance();
		VariableInfo[] variables = tei.getVariableInfo(new TagData(attributes));
		assertEquals("keyword", variables[0].getVarName());
		assertEquals("java.lang.String", variables[0].getClassName());
		// AT_END makes the variable usable only after the end tag.
		assertEquals(VariableInfo.AT_END, variables[0].getScope());

		MockHttpServletRequest request = new MockHttpServletRequest();
		request.addParameter("keyword", "검색어");
		request.addParameter("q", "other");
		PageContext page = new MockPageContext(new MockServletContext(), request);
		TagSupport getParameter = (TagSupport) Class.forName(text(tag, "tag-class")).getDeclaredConstructor().newInstance();
		getParameter.setPageContext(page);
		// With no name set, the id serves as both the parameter name and the attribute name.
		getParameter.setId("keyword");
		assertEquals(TagSupport.EVAL_PAGE, getParameter.doEndTag());
		assertEquals("검색어", page.getAttribute("keyword"));

		GetParameterTag named = new GetParameterTag();
		named.setPageContext(page);
		named.setId("found");
		// name picks the parameter to read, and id the attribute it is stored under.
		named.setName("q");
		named.doEndTag();
		assertEquals("other", page.getAttribute("found"));
		named.setId("absent");
		named.setName("none");
		named.doEndTag();
		// A missing parameter is stored as "", not as null.
		assertEquals("", page.getAttribute("absent"));
	}
}
