package com.skt.omp.common.util;

/**
 * javascript로 화면 처리를 하기 위한 Utility Class
 * 
 * <blockquote>
 * 
 * <pre>
 * 
 * &lt;%@ page contentType = &quot;text/html;charset=euc-kr&quot; 
 * 		language = &quot;java&quot; 
 * 		errorPage = &quot;/common/error.jsp&quot;
 *      import = &quot;com.skt.omp.common.util.ScriptUtil&quot;
 * % &gt;
 * &lt;%
 * 	String rURL = &quot;&quot;, rInstruction =&quot;&quot;;
 * 
 * 	if (1 == 1) {
 * 		rURL = &quot;sh020_fmt.jsp&quot;;
 * 		out.println(ScriptUtil.goURL(rURL));
 * 	} else {
 * 		rInstruction = &quot;2 &gt;= 1&quot;;
 * 		out.println(ScriptUtil.showAlert(rInstruction));
 * 	}
 * 	// rURL = &quot;sh010_out.jsp&quot;;
 * 
 * 	// rInstruction = &quot;2 &gt;= 1&quot;;
 * 	// out.println(ScriptUtil.goURL(rURL,rInstruction));
 * 
 * %&gt;
 * </pre>
 * 
 * </blockquote>
 */

public class ScriptUtil {
	/**
	 * javascript document.location.href 처리를 한다. <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr>
	 * <td>Param Name</td>
	 * <td>Type</td>
	 * <td>Comment</td>
	 * </tr>
	 * <tr>
	 * <td>rurl</td>
	 * <td>String</td>
	 * <td>URL(상대경로 및 절대 경로)</td>
	 * </tr>
	 * </table>
	 * </blockquote>
	 */
	public static String goURL(String rurl) {

		StringBuffer rHtml = new StringBuffer();

		// rurl goes into a single-quoted href, so it must pass through escapeScript.
		rHtml.append("<script language=javascript>\n ").append("<!-- \n")
				.append("document.location.href='").append(escapeScript(rurl)).append("';  \n").append("// --> \n")
				.append("</script> \n");

		return rHtml.toString();
	}

	/**
	 * javascript document.location.href 처리를 한다. Alert 처리를 같이 할 경우 사용한다.
	 * <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr>
	 * <td>Param Name</td>
	 * <td>Type</td>
	 * <td>Comment</td>
	 * </tr>
	 * <tr>
	 * <td>rurl</td>
	 * <td>String</td>
	 * <td>URL(상대경로 및 절대 경로)</td>
	 * </tr>
	 * <tr>
	 * <td>alertMessage</td>
	 * <td>String</td>
	 * <td>Alert 메시지</td>
	 * </tr>
	 * </table>
	 * </blockquote>
	 */
	public static String goURL(String rurl, String alertMessage) {
		StringBuffer rHtml = new StringBuffer();

		// With a null or empty message no script is produced at all, so the redirect does not
		// happen either.
		if (alertMessage != null && !alertMessage.equals("")) {
			rHtml.append("<script language=javascript>\n ").append("<!-- \n")
					.append("alert('").append(escapeScript(alertMessage.trim())).append("'); \n").append("document.location.href='")
					.append(escapeScript(rurl)).append("';  \n").append("// --> \n").append("</script> \n");

			return rHtml.toString();
		}

		return "";
	}

	/**
	 * javascript alert 처리를 한다. <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr>
	 * <td>Param Name</td>
	 * <td>Type</td>
	 * <td>Comment</td>
	 * </tr>
	 * <tr>
	 * <td>alertMessage</td>
	 * <td>String</td>
	 * <td>Alert 메시지</td>
	 * </tr>
	 * </table>
	 * </blockquote>
	 */

	public static String showAlert(String alertMessage) {
		StringBuffer rHtml = new StringBuffer();

		if (alertMessage != null && !alertMessage.equals("")) {
			rHtml.append("<script language=javascript>\n ").append("<!-- \n").append("alert('")
					.append(escapeScript(alertMessage.trim())).append("'); \n").append("// --> \n").append("</script> \n");

			return rHtml.toString();
		} else {
			return "";
		}
	}

	/**
	 * javascript document.location.replace 처리를 한다. Alert 처리를 같이 할 경우 사용한다.
	 * <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr>
	 * <td>Param Name</td>
	 * <td>Type</td>
	 * <td>Comment</td>
	 * </tr>
	 * <tr>
	 * <td>rurl</td>
	 * <td>String</td>
	 * <td>URL(상대경로 및 절대 경로)</td>
	 * </tr>
	 * <tr>
	 * <td>alertMessage</td>
	 * <td>String</td>
	 * <td>Alert 메시지</td>
	 * </tr>
	 * </table>
	 * </blockquote>
	 */
	public static String goReplaceURL(String rurl, String alertMessage) {

		// The initial " " is always overwritten or discarded; an empty message returns "".
		String rHtml = new String(" ");

		if (alertMessage != null && !alertMessage.equals("")) {
			rHtml = "<script language=javascript>\n <!-- \n" + "alert('" + escapeScript(alertMessage.trim()) + "'); \n"
					+ "document.location.replace('" + escapeScript(rurl) + "');  \n" + "// --> \n" + "</script> \n";

			return rHtml;
		} else
			return "";
	}

	/**
	 * javascript document.location.replace 처리를 한다.
	 * <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr>
	 * <td>Param Name</td>
	 * <td>Type</td>
	 * <td>Comment</td>
	 * </tr>
	 * <tr>
	 * <td>rurl</td>
	 * <td>String</td>
	 * <td>URL(상대경로 및 절대 경로)</td>
	 * </tr>
	 * </table>
	 * </blockquote>
	 */
	public static String goReplaceURL(String rurl) {
		String rHtml = new String(" ");

		rHtml = "<script language=javascript>\n <!-- \n" + "document.location.replace('" + escapeScript(rurl) + "');  \n"
				+ "// --> \n" + "</script> \n";

		return rHtml;
	}

	/**
	 * javascript alert + history.back 처리를 한다. <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr>
	 * <td>Param Name</td>
	 * <td>Type</td>
	 * <td>Comment</td>
	 * </tr>
	 * <tr>
	 * <td>alertMessage</td>
	 * <td>String</td>
	 * <td>Alert 메시지</td>
	 * </tr>
	 * </table>
	 * </blockquote>
	 */

	public static String goHistoryBack(String alertMessage) {
		String rHtml = "";

		// alertMessage must be non-null, because trim is called before escaping.
		rHtml = "<script language=javascript> \n <!-- \n alert('" + escapeScript(alertMessage.trim()) + "'); \n"
				+ " history.back(); \n" + "// --> \n" + "</script> \n ";

		return rHtml;
	}

	/**
	 * javascript alert + open Window reload + close 처리를 한다. <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr>
	 * <td>Param Name</td>
	 * <td>Type</td>
	 * <td>Comment</td>
	 * </tr>
	 * <tr>
	 * <td>alertMessage</td>
	 * <td>String</td>
	 * <td>Alert 메시지</td>
	 * </tr>
	 * </table>
	 * </blockquote>
	 */

	public static String goReloadClose(String alertMessage) {
		String rHtml = "";

		// Reloads the opener before closing this window; both require the page to have been opened
		// by another window.
		rHtml = "<script language=javascript> \n <!-- \n alert('" + escapeScript(alertMessage.trim()) + "'); \n"
				+ " opener.location.reload(); \n" + " window.close(); \n" + "// --> \n" + "</script> \n ";

		return rHtml;
	}

	/**
	 * javascript alert + close 처리를 한다. <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr>
	 * <td>Param Name</td>
	 * <td>Type</td>
	 * <td>Comment</td>
	 * </tr>
	 * <tr>
	 * <td>alertMessage</td>
	 * <td>String</td>
	 * <td>Alert 메시지</td>
	 * </tr>
	 * </table>
	 * </blockquote>
	 */

	public static String goClose(String alertMessage) {
		String rHtml = "";

		rHtml = "<script language=javascript> \n <!-- \n alert('" + escapeScript(alertMessage.trim()) + "'); \n" + " window.close(); \n"
				+ "// --> \n" + "</script> \n ";

		return rHtml;
	}

	/**
	 * javascript alert + 부모창(opener) Url 변경 + 현재창 close 처리를 한다.
	 * <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr>
	 * <td>Param Name</td>
	 * <td>Type</td>
	 * <td>Comment</td>
	 * </tr>
	 * <tr>
	 * <td>rurl</td>
	 * <td>String</td>
	 * <td>변경될 부모창의 URL</td>
	 * </tr>
	 * <tr>
	 * <td>alertMessage</td>
	 * <td>String</td>
	 * <td>Alert 메시지</td>
	 * </tr>
	 * </table>
	 * </blockquote>
	 */

	public static String goParentURLClose(String rurl, String alertMessage) {
		String rHtml = "";

		// alertMessage must be non-null; the opener is redirected, then this window closes.
		rHtml = "<script language=javascript> \n <!-- \n alert('" + escapeScript(alertMessage.trim()) + "'); \n"
				+ " opener.location.href='" + escapeScript(rurl) + "'; \n" + " window.close(); \n" + "// --> \n" + "</script> \n ";

		return rHtml;
	}

	/**
	 * javascript 부모창(opener) Url 변경 + 현재창 close 처리를 한다. <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr>
	 * <td>Param Name</td>
	 * <td>Type</td>
	 * <td>Comment</td>
	 * </tr>
	 * <tr>
	 * <td>rurl</td>
	 * <td>String</td>
	 * <td>변경될 부모창의 URL</td>
	 * </tr>
	 * </table>
	 * </blockquote>
	 */

	public static String goParentURLClose(String rurl) {
		String rHtml = "";

		rHtml = "<script language=javascript> \n <!-- \n" + " opener.location.href='" + escapeScript(rurl) + "'; \n"
				+ " window.close(); \n" + "// --> \n" + "</script> \n ";

		return rHtml;
	}

	private static String escapeScript(String value) {
		if (value == null) {
			return null;
		}
		StringBuffer sb = new StringBuffer(value.length() + 16);
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			// Each character is handled once, so a backslash that was just added is never escaped
			// again.
			case '\\': sb.append("\\\\"); break;
			case '\'': sb.append("\\'"); break;
			case '"': sb.append("\\\""); break;
			case '\n': sb.append("\\n"); break;
			case '\r': sb.append("\\r"); break;
			case '<': sb.append("\\u003C"); break;
			case '>': sb.append("\\u003E"); break;
			case '&': sb.append("\\u0026"); break;
			default:
				if (c < 0x20 || c == 0x2028 || c == 0x2029) {
					sb.append(String.format("\\u%04X", Integer.valueOf(c)));
				} else {
					sb.append(c);
				}
			}
		}
		return sb.toString();
	}
}
