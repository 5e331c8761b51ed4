/*
 * Binds plain objects through the WebSphere naming context factory, then checks that
 * EJBHelper.getHomeObject finds them through each overload and caches what it found. Also checks
 * that attributes copy from public fields into a DataBox and back, converting types on the way.
 */
package com.skt.omp.common.util;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.websphere.naming.WsnInitialContextFactory;

import java.math.BigDecimal;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.junit.jupiter.api.Test;

class EJBHelperTest {

	/**
	 * A plain object bound as a home; the lookup needs nothing EJB-specific.
	 */
	public static class Home {
	}

	public static class Attributes {
		public String name = "홍길동";
		public Integer count = Integer.valueOf(3);
		/**
		 * Left null to check that a null field becomes an empty string in the box.
		 */
		public BigDecimal amount = null;
	}

	@Test
	void boundHomeIsFoundByEveryFormAndCached() throws Exception {
		Hashtable<String, String> env = new Hashtable<String, String>();
		env.put(Context.INITIAL_CONTEXT_FACTORY, WsnInitialContextFactory.class.getName());
		Home home = new Home();
		InitialContext context = new InitialContext(env);
		context.createSubcontext("ejb");
		context.bind("ejb/Home", home);

		assertSame(home, EJBHelper.getHomeObject("ejb/Home", Home.class, "iiop://localhost:2809"));
		// After the unbind, the next two calls can succeed only from a cached result, reached
		// through both overloads with the same provider URL.
		context.unbind("ejb/Home");
		assertSame(home, EJBHelper.getHomeObject("ejb/Home", Home.class,
				WsnInitialContextFactory.class.getName(), "iiop://localhost:2809"));
		Home second = new Home();
		context.bind("ejb/Home", second);
		// A different provider URL misses that cached entry and finds the newly bound object.
		assertSame(second, EJBHelper.getHomeObject("ejb/Home", Home.class, "iiop://second.example:2809"));
		assertThrows(NamingException.class, () -> EJBHelper.getHomeObject("ejb/Unbound", Home.class, "iiop://localhost:2809"));

		// The one-argument overload uses the default InitialContext, so the factory is supplied as
		// a system property and cleared afterwards.
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, WsnInitialContextFactory.class.getName());
		try {
			Home other = new Home();
			new InitialContext().bind("ejb/Other", other);
			assertSame(other, EJBHelper.getHomeObject("ejb/Other", Home.class));
		} finally {
			System.clearProperty(Context.INITIAL_CONTEXT_FACTORY);
		}
	}

	@Test
	void fieldsAreCopiedBothWays() {
		DataBox box = EJBHelper.putAttributeDataIntoDataBox(new DataBox("vo"), new Attributes());
		assertEquals("홍길동", box.getString("name"));
		// Values are copied into the box as text, so the Integer becomes "3".
		assertEquals("3", box.getString("count"));
		assertEquals("", box.getString("amount"));

		DataBox input = new DataBox();
		input.put("name", "김철수");
		input.put("count", 7);
		input.put("amount", "12.50");
		// The reverse converts the box's values to each field's type, e.g. "12.50" to a BigDecimal
		// with scale 2 and 7 to an Integer.
		Attributes attributes = (Attributes) EJBHelper.putDataBoxDataIntoAttribute(input, new Attributes());
		assertEquals("김철수", attributes.name);
		assertEquals(Integer.valueOf(7), attributes.count);
		assertEquals(new BigDecimal("12.50"), attributes.amount);
	}
}
