package com.skt.omp.common.util;

import com.skt.omp.common.web.GlobalKey;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Set;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * 환경파일 정보를 관리하기 위한 Class <blockquote>
 * 
 * <pre>
 * 환경 파일을 로드하여 클래스의 특성값을 지정할 경우 사용함
 *  &lt;%@ page contentType=&quot;text/html;charset=euc-kr&quot; 
 *  		language=&quot;java&quot;
 *           import=&quot;
 * 	com.skt.omp.common.util.PropertyManager, 
 *      	java.util.Properties
 * 	&quot;%&gt;
 *  
 * 	&lt;%--
 * 		String strPropertyType = &quot;/data1/sckm/softcamp.properties&quot;;
 * 	--%&gt;
 * 	&lt;%
 *  	
 * 		PropertyManager pro = null;
 * 		Properties pros = null;
 * 		
 * 		String dbDriver = &quot;&quot;;
 * 		String dbURL  = &quot;&quot;;
 * 		String dbUSER  = &quot;&quot;;
 * 		String dbPASSWORD  = &quot;&quot;;
 * 
 * 		pro = new PropertyManager();
 * 		//pro.init(strPropertyType);
 * 		pro.init(this.getServletContext());
 * 		pros = pro.getProperties();
 * 		
 * 		try{
 * 			dbDriver = pro.getString(&quot;DB_DRIVER&quot;);
 * 			dbURL  = pro.getString(&quot;DB_URL&quot;);
 * 			dbUSER  = pro.getString(&quot;db.user&quot;);
 * 			dbPASSWORD  = pro.getString(&quot;db.password&quot;);
 * 			
 * 			Calendar cal= Calendar.getInstance();
 * 		}catch(Exception ex){}
 * 
 *   %&gt; 
 * 	&lt;html&gt;
 * 	&lt;body&gt;
 * 	&lt;table border=&quot;0&quot; width=&quot;100%&quot; cellpadding=&quot;0&quot; cellspacing=&quot;0&quot;&gt;
 * 		&lt;tr&gt;
 * 			&lt;td width=&quot;20%&quot;&gt; dbDriver &lt;/td&gt;
 * 			&lt;td width=&quot;80%&quot;&gt; &lt;%=dbDriver%&gt; &lt;/td&gt;
 * 		  &lt;/tr&gt;
 * 
 * 		  &lt;tr&gt;
 * 		    &lt;td width=&quot;20%&quot;&gt; dbURL &lt;/td&gt;
 * 		    &lt;td width=&quot;80%&quot;&gt; &lt;%=dbURL%&gt; &lt;/td&gt;
 * 		  &lt;/tr&gt;
 * 
 * 		  &lt;tr&gt;
 * 		    &lt;td width=&quot;20%&quot;&gt; dbUSER &lt;/td&gt;
 * 		    &lt;td width=&quot;80%&quot;&gt; &lt;%=dbUSER%&gt; &lt;/td&gt;
 * 		  &lt;/tr&gt;
 * 
 * 		  &lt;tr&gt;
 * 		    &lt;td width=&quot;20%&quot;&gt; dbPASSWORD &lt;/td&gt;
 * 		    &lt;td width=&quot;80%&quot;&gt; &lt;%=dbPASSWORD%&gt; &lt;/td&gt;
 * 		  &lt;/tr&gt;
 * 	&lt;/table&gt;
 * 	&lt;/body&gt;
 * 	&lt;/html&gt;
 * </pre>
 * 
 * </blockquote>
 * 
 */

public class PropertyManager {
	
	private static Log log = LogFactory.getLog(PropertyManager.class);

	/**
	 * One static bundle is shared by all callers and replaced by every init. Every getter fails
	 * with NullPointerException until some init has run.
	 */
	private static Properties bundle;
	

	/**
	 * boolean 값 문자열을 boolean 값으로 변환하여 리턴한다. <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr>
	 * <td>Param Name</td>
	 * <td>Type</td>
	 * <td>Comment</td>
	 * </tr>
	 * <tr>
	 * <td>key</td>
	 * <td>String</td>
	 * <td>환경파일에 등록된 문자열</td>
	 * </tr>
	 * </table>
	 * </blockquote>
	 */
	public static boolean getBoolean(String key){
		// Only "true" in any case gives true. A missing key yields null, and new Boolean(null)
		// gives false.
		boolean value = false;
		String temp = PropertyManager.getString(key);
		try{
			Boolean b = new Boolean(temp);
			value = b.booleanValue();
		}catch(Exception e){
		}
		return value;
	}
	
	/**
	 * double 값 문자열을 double 값으로 변환하여 리턴한다. <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr>
	 * <td>Param Name</td>
	 * <td>Type</td>
	 * <td>Comment</td>
	 * </tr>
	 * <tr>
	 * <td>key</td>
	 * <td>String</td>
	 * <td>환경파일에 등록된 문자열</td>
	 * </tr>
	 * </table>
	 * </blockquote>
	 */
	public static double getDouble(String key) {
		// On a missing key, parseDouble(null) throws NullPointerException; on text that is not a
		// number it throws NumberFormatException.
		return Double.parseDouble(getString(key));
	}
	/**
	 * float 값 문자열을 float 값으로 변환하여 리턴한다. <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr>
	 * <td>Param Name</td>
	 * <td>Type</td>
	 * <td>Comment</td>
	 * </tr>
	 * <tr>
	 * <td>key</td>
	 * <td>String</td>
	 * <td>환경파일에 등록된 문자열</td>
	 * </tr>
	 * </table>
	 * </blockquote>
	 */
	public static float getFloat(String key){
		// Same as getDouble: a missing key throws NullPointerException, bad text throws
		// NumberFormatException.
		return Float.parseFloat(getString(key));
	}
	
	/**
	 * int(Integer) 값 문자열을 int 값으로 변환하여 리턴한다. <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr>
	 * <td>Param Name</td>
	 * <td>Type</td>
	 * <td>Comment</td>
	 * </tr>
	 * <tr>
	 * <td>key</td>
	 * <td>String</td>
	 * <td>환경파일에 등록된 문자열</td>
	 * </tr>
	 * </table>
	 * </blockquote>
	 */
	public static int getInt(String key){
		// A missing key reaches parseInt as null, which throws NumberFormatException, the same as
		// bad text.
		return Integer.parseInt(getString(key));
	}
	
	/**
	 * Long 값 문자열을 long 값으로 변환하여 리턴한다. <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr>
	 * <td>Param Name</td>
	 * <td>Type</td>
	 * <td>Comment</td>
	 * </tr>
	 * <tr>
	 * <td>key</td>
	 * <td>String</td>
	 * <td>환경파일에 등록된 문자열</td>
	 * </tr>
	 * </table>
	 * </blockquote>
	 */
	public static long getLong(String key){
		// A missing key reaches parseLong as null, which throws NumberFormatException.
		return Long.parseLong(getString(key));
	}
	/**
	 * 환경변수로 등록된 Properties 자체를 반환한다. <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr>
	 * <td>Param Name</td>
	 * <td>Type</td>
	 * <td>Comment</td>
	 * </tr>
	 * </table>
	 * </blockquote>
	 */
	public static Properties getProperties(){
		// Returns the live shared Properties, not a copy, so changes through it affect every
		// caller.
		return bundle;
	}
	/**
	 * 등록된 문자열 값을 KSC5601로 변환하여 리턴한다. <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr>
	 * <td>Param Name</td>
	 * <td>Type</td>
	 * <td>Comment</td>
	 * </tr>
	 * <tr>
	 * <td>key</td>
	 * <td>String</td>
	 * <td>환경파일에 등록된 문자열</td>
	 * </tr>
	 * </table>
	 * </blockquote>
	 */
	public static String getString(String key){
		String value = null;
		
		// Properties.load reads files as ISO-8859-1, so the raw bytes are re-decoded as KSC5601 to
		// recover Korean text.
		value = bundle.getProperty(key);
		
		// On a missing key the null value throws inside the try, and null is returned.
		try{
			value = new String(value.getBytes("ISO8859_1"),"KSC5601");
		}catch(Exception e){
		}
		
		return value;
	}
	
	/**
	 * 지정된 파일 문자열을 사용하여 PropertyManager 자체를 초기화한다. <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr>
	 * <td>Param Name</td>
	 * <td>Type</td>
	 * <td>Comment</td>
	 * </tr>
	 * </table>
	 * </blockquote>
	 */
	public static void init(String filePath) {
		// If the file cannot be opened, bundle keeps its previous contents. If load fails partway,
		// bundle is left partly filled.
		FileInputStream fis = null;
		try{
			File file = new File(filePath);
			fis = new FileInputStream(file);

			bundle = new Properties();

			bundle.load(fis);
		}catch(IOException e){
			e.printStackTrace();
			log.error("Error while reading configuration file from [" + filePath + "]");
		}finally{
			try { if (fis != null) fis.close(); } catch (IOException ignore) {}
		}
	}
	
	/**
	 * 지정된 URL을 사용하여 PropertyManager 자체를 초기화한다. <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr>
	 * <td>Param Name</td>
	 * <td>Type</td>
	 * <td>Comment</td>
	 * </tr>
	 * </table>
	 * </blockquote>
	 */
	public static void init(URL url) {
		try{
			// bundle is replaced before loading, so a failed open leaves an empty bundle rather
			// than the old one.
			bundle = new Properties();
			InputStream in = url.openStream();
			try {
				bundle.load(in);
			} finally {
				in.close();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * PropertyManager 자체를 초기화한다. <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr>
	 * <td>Param Name</td>
	 * <td>Type</td>
	 * <td>Comment</td>
	 * </tr>
	 * <tr>
	 * <td>context</td>
	 * <td>ServletContext</td>
	 * <td>Web Context</td>
	 * </tr>
	 * </table>
	 * </blockquote>
	 */
	public static void init(ServletContext context){

		// Expects the ServletConfig stored as context attribute "FRONTSERVLET_CONFIG", whose
		// BASE_PROPERTY_PATH init parameter is a web-app path resolved by getRealPath.
		ServletConfig config = null;

		config = (ServletConfig)context.getAttribute(GlobalKey.FRONTSERVLET_CONFIG);

		FileInputStream propStream = null;
		try
        {
            propStream = new FileInputStream(new File(context.getRealPath(config.getInitParameter(GlobalKey.BASE_PROPERTY_PATH))));
            log.info("UT4BASE System Property file load succeed!! - Properties File = " + config.getInitParameter(GlobalKey.BASE_PROPERTY_PATH));
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
			System.out.println(ex.toString());
			// Without its settings file the application must not start as if it had one.
			throw new RuntimeException("UT4BASE System Property file load failed!! - " + ex.toString(), ex);
        }

		try{
			bundle = new Properties();
			bundle.load(propStream);
		}catch(Exception e){
			e.printStackTrace();
			System.out.println("Error while reading configuration file from [" + config.getInitParameter(GlobalKey.BASE_PROPERTY_PATH) + "]");
		}finally{
			try { propStream.close(); } catch (IOException ignore) {}
		}
	}

	/**
	 * 등록된 Properties 의 ENUMERATION을 반환한다. <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr>
	 * <td>Param Name</td>
	 * <td>Type</td>
	 * <td>Comment</td>
	 * </tr>
	 * </table>
	 * </blockquote>
	 */
	public static Enumeration keys(){
		// Enumerates the live shared bundle.
		return bundle.keys();
	}
	/**
	 * 등록된 Properties 의 KEY들이 포함된 KeySet을 반환한다. <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr>
	 * <td>Param Name</td>
	 * <td>Type</td>
	 * <td>Comment</td>
	 * </tr>
	 * </table>
	 * </blockquote>
	 */
	public static Set keySet(){
		// The key set is a view backed by the shared bundle, so removing from it removes the
		// property.
		return bundle.keySet();
	}
	/**
	 * 등록된 Properties 의 지정된 KEY를 제거한다. <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr>
	 * <td>Param Name</td>
	 * <td>Type</td>
	 * <td>Comment</td>
	 * </tr>
	 * <tr>
	 * <td>key</td>
	 * <td>String</td>
	 * <td>Key</td>
	 * </tr>
	 * </table>
	 * </blockquote>
	 */
	public static void remove(String key){
		bundle.remove(key);
	}
	
	/**
	 * 등록된 Properties 에 새로운 KEY<번들명>와 <번들값어> 를 추가한다. <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr>
	 * <td>Param Name</td>
	 * <td>Type</td>
	 * <td>Comment</td>
	 * </tr>
	 * <tr>
	 * <td>key</td>
	 * <td>String</td>
	 * <td>Key</td>
	 * </tr>
	 * <tr>
	 * <td>value</td>
	 * <td>String</td>
	 * <td>설정값</td>
	 * </tr>
	 * </table>
	 * </blockquote>
	 */
	public static void setProperty(String key, String value){
		// Changes the shared bundle for every caller in the JVM.
		bundle.setProperty(key, value);
	}
	
}
