package com.skt.omp.common.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ScriptUtilTest {

	@Test
	void scriptsEscapeTheirText() {
		String script = ScriptUtil.goURL("next.jsp?a='1'", "it's <done>");
		assertTrue(script.contains("alert('it\\'s \\u003Cdone\\u003E');"));
		assertTrue(script.contains("document.location.href='next.jsp?a=\\'1\\'';"));
		// An empty message gives an empty script, with no redirect either.
		assertEquals("", ScriptUtil.goURL("x.jsp", ""));
		assertTrue(ScriptUtil.showAlert("line1\nline2").contains("alert('line1\\nline2');"));
		assertTrue(ScriptUtil.goClose("bye").contains("window.close()"));
		assertTrue(ScriptUtil.goHistoryBack("back").contains("history"));
		assertTrue(ScriptUtil.goParentURLClose("p.jsp", "done").contains("p.jsp"));
	}
}
