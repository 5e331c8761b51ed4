/*
 * Writes one UTF-8 config sample and reads it three ways. An example program runs in its own JVM
 * and its printed report is matched. XmlUtil's DOM helpers answer null for missing or broken
 * input, while XmlTools adds XPath, element building and saving, and throws on bad text.
 */
package com.skt.omp.common.util;

import static org.junit.jupiter.api.Assertions.*;

import com.skt.omp.common.JavaProcess;
import com.skt.omp.common.OpenFiles;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

class XmlUtilTest {

	/**
	 * The Korean text in an element checks that UTF-8 survives parsing, printing and saving.
	 */
	static final String SAMPLE = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<config>\n"
			+ "  <default-url>/main.do</default-url>\n  <default-page>index.jsp</default-page>\n  <login-page>login.jsp</login-page>\n"
			+ "  <request url=\"/a.do\" next=\"a.jsp\" isLogin=\"true\"><http-action>A액션</http-action></request>\n"
			+ "  <request url=\"/b.do\" next=\"b.jsp\" isLogin=\"false\"><http-action>B</http-action></request>\n</config>\n";

	static File sample(Path file) throws Exception {
		return Files.write(file, SAMPLE.getBytes(StandardCharsets.UTF_8)).toFile();
	}

	@Test
	void exampleReadsTagsAndAttributes(@TempDir Path dir) throws Exception {
		// Backslashes and the colon are plain name characters on Unix file systems, so this writes
		// one file directly in dir, named by the whole Windows-style path.
		sample(dir.resolve("F:\\Project\\049_ACME_UCMP_OMP\\04.Dev\\01.Common\\resources\\sample.xml"));
		// These flags make the child process print UTF-8 so the Korean text can match, and export
		// the JDK's internal xpath package to unnamed-module code.
		String out = JavaProcess.run(dir.toFile(), com.skt.omp.common.examples.XMLUtilTest.class, "-Dsun.stdout.encoding=UTF-8",
				"--add-exports", "java.xml/com.sun.org.apache.xpath.internal=ALL-UNNAMED");
		assertTrue(out.contains(" default-url = /main.do\n default-page = index.jsp\n login-page = login.jsp\n"), out);
		assertTrue(out.contains(" request[0] ------------- \n \t url = /a.do\n \t next = a.jsp\n \t isLogin = true\n \t [http-action] = A액션\n"), out);
		assertTrue(out.contains(" request[1] ------------- \n \t url = /b.do\n"), out);
	}

	@Test
	void xmlUtilLoadsFileOrUrl(@TempDir Path dir) throws Exception {
		File file = sample(dir.resolve("sample.xml"));
		Element root = XmlUtil.loadXmlDocument(file.getPath());
		assertEquals("index.jsp", XmlUtil.getTagValue(root, "default-page"));
		// A missing tag gives null here, while a missing attribute below gives "".
		assertNull(XmlUtil.getTagValue(root, "missing"));
		Node request = root.getElementsByTagName("request").item(1);
		assertEquals("B", XmlUtil.getSubTagValue(request, "http-action"));
		assertEquals("b.jsp", XmlUtil.getAttribute(request, "next"));
		assertEquals("", XmlUtil.getAttribute(request, "missing"));

		Element byUrl = XmlUtil.loadXmlDocument(file.toURI().toURL());
		assertEquals("/main.do", XmlUtil.getTagValue(byUrl, "default-url"));

		assertNull(XmlUtil.loadXmlDocument(dir.resolve("none.xml").toString()));
		// A missing file and an unclosed tag both come back as null instead of an exception.
		assertNull(XmlUtil.loadXmlDocument(Files.writeString(dir.resolve("bad.xml"), "<a>").toUri().toURL()));
	}

	@Test
	void xmlToolsXPathBuildAndSave(@TempDir Path dir) throws Exception {
		Document doc = XmlTools.loadFile(sample(dir.resolve("sample.xml")).getPath());
		assertEquals(2, XmlTools.selectNodes(doc, "/config/request").getLength());
		assertEquals("/b.do", XmlTools.getText(XmlTools.selectSingleNode(doc, "//request[@next='b.jsp']/@url")));
		// A malformed XPath expression yields null.
		assertNull(XmlTools.selectNodes(doc, "///bad["));

		XmlTools.addElementAsText(doc.getDocumentElement(), "added", "텍스트");
		XmlTools.addElementAsCDATA(doc.getDocumentElement(), "cdata", "<raw>");
		String path = dir.resolve("saved.xml").toString();
		assertTrue(XmlTools.saveFile(doc, path, "UTF-8"));
		// Saving must leave no file open under dir.
		assertEquals(0, OpenFiles.under(dir));
		Document saved = XmlTools.loadFile(path);
		assertEquals("텍스트", XmlTools.getText(saved.getDocumentElement(), "added"));
		assertEquals("<raw>", XmlTools.getText(saved.getDocumentElement(), "cdata"));
		// Unlike XmlUtil, XmlTools.loadString throws on an unclosed tag.
		assertThrows(XmlParseException.class, () -> XmlTools.loadString("<open>"));
	}
}
