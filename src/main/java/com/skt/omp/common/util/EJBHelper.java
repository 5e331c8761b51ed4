package com.skt.omp.common.util;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * EJ Bean을 로드하기 위한 함수들의 집합
 * 
 */
public class EJBHelper {
	private static Log log = LogFactory.getLog(EJBHelper.class);

	/**
	 * Cache of home objects shared by every caller and keyed by provider URL and JNDI name, so a
	 * name found on one server is not returned for a call that names another.
	 */
	private static Hashtable table = new Hashtable(); // EJBHome 객체 Hashtable

	/**
	 * Returns the cached home for jndiName on the context's provider URL, or looks it up in
	 * context and caches a non-null result. The context is closed in every case, so a caller must
	 * not use it again.
	 */
	private static Object getCachedHomeObject(String jndiName,
			InitialContext context) throws NamingException {

		Object home; // EJBHome 객체 Load용.

		try {
			String key = context.getEnvironment().get(Context.PROVIDER_URL) + " " + jndiName;
			home = table.get(key);

			if (home == null) {
				home = context.lookup(jndiName);
				if (home != null)
					table.put(key, home);
			}
		} finally {
			context.close();
		}
		return home;
	}

	/**
	 * 기본 InitialContext로 JNDI 이름의 EJBHome 객체를 찾아 castClass로 narrow하여
	 * 반환한다. 찾은 객체는 캐시된다.
	 * 
	 * @return EJBHome 객체
	 * @exception javax.naming.NamingException
	 *                If creating the InitialContext or the lookup fails.
	 */
	public static Object getHomeObject(String jndiName, Class castClass)
			throws NamingException {
		// A new default InitialContext is built on every call, even when the cache answers; it is
		// closed again before this returns.
		InitialContext initialContext = new InitialContext();
		Object objHome = getCachedHomeObject(jndiName, initialContext);
		return PortableRemoteObject.narrow(objHome, castClass);
	}

	/**
	 * Uses the WebSphere initial context factory, with persistenceServer as the provider URL.
	 */
	public static Object getHomeObject(String JNDI, Class castClass,
			String persistenceServer) throws NamingException {
		return getHomeObject(JNDI, castClass,
				"com.ibm.websphere.naming.WsnInitialContextFactory",
				persistenceServer);
	}

	public static Object getHomeObject(String JNDI, Class castClass,
			String InitialContextFactory, String persistenceServer)
			throws NamingException {
		log.debug("JNDI[" + JNDI + "]");
		log.debug("castClass[" + castClass + "]");
		log.debug("InitialContextFactory[" + InitialContextFactory + "]");
		log.debug("persistenceServer[" + persistenceServer + "]");

		// A failed naming context or lookup reaches the caller as its NamingException.
		Properties properties = new Properties();
		properties.put(Context.PROVIDER_URL, persistenceServer);
		properties.put(Context.INITIAL_CONTEXT_FACTORY, InitialContextFactory);
		log.debug("a[" + persistenceServer + "]");
		InitialContext initialContext = new InitialContext(properties);
		log.debug("b[" + persistenceServer + "]");
		Object objHome = getCachedHomeObject(JNDI, initialContext);
		log.debug("c[" + persistenceServer + "]");

		// castClass is only the narrowing target; the cached object itself is stored un-narrowed.
		return PortableRemoteObject.narrow(objHome, castClass);
	}

	/**
	 * DataBox에 Attribute Object의 데이터를 Attribute 이름 Key로 담아줌 <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr>
	 * <td>Param Name</td>
	 * <td>Type</td>
	 * <td>Comment</td>
	 * </tr>
	 * <tr>
	 * <td>box</td>
	 * <td>DataBox</td>
	 * <td>데이터를 담기위한 DataBox</td>
	 * </tr>
	 * <tr>
	 * <td>attributeObject</td>
	 * <td>Object</td>
	 * <td>데이터를 가져오기 위한 대상 객체</td>
	 * </tr>
	 * </table>
	 * <p> <b>사용예</b>
	 * 
	 * <pre>
	 * DataBox box = new DataBox("vo");
	 * ServerPortfolioAttributes spa = new ServerPortfolioAttributes();
	 * box = putAttributeDataIntoDataBox(box, spa);
	 * </pre>
	 * 
	 * </blockquote>
	 */
	public static DataBox putAttributeDataIntoDataBox(DataBox box,
			Object attributeObject) {
		// Only fields declared on the runtime class are copied, not inherited ones. Each value
		// goes into the box as its toString text, and a null field value becomes "". A field that
		// cannot be read is skipped and nothing is put for its name.
		String name = null;
		String data = null;

		if (attributeObject == null)
			return box;

		Field[] field = attributeObject.getClass().getDeclaredFields();
		if (field == null)
			return box;

		for (int i = 0; i < field.length; i++) {
			if (field[i] == null)
				continue;
			try {
				name = field[i].getName();
				if (field[i].get(attributeObject) == null)
					data = "";
				else
					data = field[i].get(attributeObject).toString();
				box.put(name, data);
			} catch (IllegalAccessException ie) {
				data = "";
			} catch (Exception ex) {
				data = "";
			}
		}
		return box;
	}

	/**
	 * Attribute Object의 필드에 DataBox의 데이터를 필드 이름 Key로 담아줌 <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr>
	 * <td>Param Name</td>
	 * <td>Type</td>
	 * <td>Comment</td>
	 * </tr>
	 * <tr>
	 * <td>box</td>
	 * <td>DataBox</td>
	 * <td>데이터를 가져오기 위한 DataBox</td>
	 * </tr>
	 * <tr>
	 * <td>attributeObject</td>
	 * <td>Object</td>
	 * <td>데이터를 담기 위한 대상 객체</td>
	 * </tr>
	 * </table>
	 * <p> <b>사용예</b>
	 * 
	 * <pre>
	 * DataBox box = new DataBox("vo");
	 * ServerPortfolioAttributes spa = new ServerPortfolioAttributes();
	 * spa = (ServerPortfolioAttributes) putDataBoxDataIntoAttribute(box, spa);
	 * </pre>
	 * 
	 * </blockquote>
	 */
	public static Object putDataBoxDataIntoAttribute(DataBox box,
			Object attributeObject) {

		// attributeObject must be non-null. Only fields typed BigDecimal, Long, Double, Integer,
		// Float or String are set, and only when the box holds a non-null value under the field
		// name. Primitive and other types are only logged. Inaccessible fields are skipped
		// silently, and conversion exceptions from the box getters propagate to the caller.
		Field field[] = attributeObject.getClass().getDeclaredFields();
		String name = null;

		for (int i = 0; i < field.length; i++) {
			name = field[i].getName();
			try {
				if (field[i].getType() == BigDecimal.class) {
					if (box.get(name) != null)
						field[i].set(attributeObject, box.getBigDecimal(name));
				} else if (field[i].getType() == java.lang.Long.class) {
					if (box.get(name) != null)
						field[i].set(attributeObject, Long.valueOf(box.getLong(name)));
				} else if (field[i].getType() == java.lang.Double.class) {
					if (box.get(name) != null)
						field[i].set(attributeObject, Double.valueOf(box.getDouble(name)));
				} else if (field[i].getType() == java.lang.Integer.class) {
					if (box.get(name) != null)
						field[i].set(attributeObject, Integer.valueOf(box.getInt(name)));
				} else if (field[i].getType() == java.lang.Float.class) {
					if (box.get(name) != null)
						field[i].set(attributeObject, Float.valueOf(box.getFloat(name)));
				} else if (field[i].getType() == java.lang.String.class) {
					if (box.get(name) != null)
						field[i].set(attributeObject, box.getString(name));
				} else
					log.error("Can not Find Mathed Class : "
							+ field[i].getType());

			} catch (IllegalAccessException e) {
			}
		}
		return attributeObject;
	}
}
