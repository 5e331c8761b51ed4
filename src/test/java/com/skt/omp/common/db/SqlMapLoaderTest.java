/*
 * Checks SqlMapLoader against an in-memory HSQLDB database that gets a table and one row before
 * any test runs. `init` is given a config-list resource and a flag string, and the instances it
 * exposes by id are then queried and compared. Also checks that a missing list, or a missing
 * resource named inside a list, surfaces as SqlMapLoadException whose message names the missing
 * path.
 */
package com.skt.omp.common.db;

import static org.junit.jupiter.api.Assertions.*;

import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SqlMapLoaderTest {

	@BeforeAll
	static void createTable() throws Exception {
		// Runs once per class, so the member table and its single row with id 1 exist before any
		// `init` call queries them.
		try (Connection con = DriverManager.getConnection("jdbc:hsqldb:mem:omp", "SA", "");
				Statement st = con.createStatement()) {
			st.execute("CREATE TABLE member (id INT PRIMARY KEY, name VARCHAR(20))");
			st.execute("INSERT INTO member VALUES (1, '홍길동')");
		}
	}

	private static URL resource(String name) {
		return SqlMapLoaderTest.class.getClassLoader().getResource("sqlmap/" + name);
	}

	@Test
	void clientsByIdAndDefaultWithTheMiscConfig() throws Exception {
		// With the flag "true", the misc config is also loaded, and the default instance is the
		// very object registered as TEST.MEMBER, as the `assertSame` below shows.
		SqlMapLoader.init(resource("sql-map-config-list.xml"), "true");
		assertEquals("홍길동", SqlMapLoader.getInstance().queryForObject("getName", Integer.valueOf(1)));
		assertSame(SqlMapLoader.getInstance("TEST.MEMBER"), SqlMapLoader.getInstance());
		assertNotNull(SqlMapLoader.getInstance("TEST.FIRST"));
		assertNotNull(SqlMapLoader.getInstance("UT4BASE.MISC"));

		// Initialising again with "false" drops the misc id, and an unknown id gives null rather
		// than an exception.
		SqlMapLoader.init(resource("sql-map-config-list.xml"), "false");
		assertNull(SqlMapLoader.getInstance("UT4BASE.MISC"));
		assertNull(SqlMapLoader.getInstance("UNKNOWN"));
	}

	@Test
	void missingListOrResourceIsALoadException() throws Exception {
		SqlMapLoadException missingList = assertThrows(SqlMapLoadException.class,
				() -> SqlMapLoader.init(new URL(resource("sql-map-config-list.xml"), "no-such-list.xml"), "false"));
		assertTrue(missingList.getMessage().contains("no-such-list.xml"));
		SqlMapLoadException missingResource = assertThrows(SqlMapLoadException.class,
				() -> SqlMapLoader.init(resource("missing-resource-list.xml"), "false"));
		assertTrue(missingResource.getMessage().contains("sqlmap/no-such-config.xml"));
	}
}
