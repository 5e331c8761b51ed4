package com.skt.omp.common.configuration;

import static org.junit.jupiter.api.Assertions.*;

import com.skt.omp.common.JavaProcess;
import com.skt.omp.common.util.PropertyManager;
import com.skt.omp.common.web.GlobalKey;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;

/** PropertyUtil and PropertyManager over a settings file written in EUC-KR. */
class SettingsTest {

	/**
	 * On Linux this Windows-style path is one relative file name, so resolving it puts the file
	 * directly in the temp folder, the child's working folder.
	 */
	static final String EXAMPLE_FILE = "F:\\Project\\sample_project\\04.Dev\\01.Common\\resources\\test.properties";

	static File write(Path file) throws Exception {
		// Written in EUC-KR so Korean values test that charset; BAD is non-numeric for the failure
		// cases.
		String text = "LOGGERS_XML=/data/loggers.xml\nF0000004=파일을 찾을 수 없습니다\nTCP_PORT=2700\nRATE=1.5\nON=TRUE\nBAD=abc\n";
		return Files.write(file, text.getBytes(Charset.forName("EUC-KR"))).toFile();
	}

	@Test
	void exampleReadsKoreanAndTypedValues(@TempDir Path dir) throws Exception {
		write(dir.resolve(EXAMPLE_FILE));
		// A separate JVM, since the example depends on the working folder; stdout is forced to
		// UTF-8 to match how run decodes it.
		String out = JavaProcess.run(dir.toFile(), com.skt.omp.common.examples.PropertyUtilTest.class, "-Dsun.stdout.encoding=UTF-8");
		assertEquals("LOGGERS_XML = /data/loggers.xml\nF0000004 = 파일을 찾을 수 없습니다\nTCP_PORT = 2700\n", out);
	}

	@Test
	void propertyUtilMissingKeysAsDefined(@TempDir Path dir) throws Exception {
		PropertyUtil util = new PropertyUtil();
		util.init(write(dir.resolve("a.properties")).getPath());
		assertEquals(1.5, util.getDouble("RATE"));
		assertTrue(util.getBoolean("ON"));
		// A missing key gives false from getBoolean, null from getString, and
		// NumberFormatException from getInt.
		assertFalse(util.getBoolean("MISSING"));
		assertNull(util.getString("MISSING"));
		assertThrows(NumberFormatException.class, () -> util.getInt("BAD"));
		assertThrows(NumberFormatException.class, () -> util.getInt("MISSING"));

		PropertyUtil byUrl = new PropertyUtil();
		byUrl.init(dir.resolve("a.properties").toUri().toURL());
		assertEquals(2700L, byUrl.getLong("TCP_PORT"));
	}

	@Test
	void propertyManagerInitsFromFileUrlAndContext(@TempDir Path dir) throws Exception {
		File file = write(dir.resolve("base.properties"));
		PropertyManager.init(file.getPath());
		assertEquals("파일을 찾을 수 없습니다", PropertyManager.getString("F0000004"));
		assertEquals(2700, PropertyManager.getInt("TCP_PORT"));

		// Init with a missing file keeps the values loaded before.
		PropertyManager.init(dir.resolve("missing.properties").toString());
		assertEquals(2700, PropertyManager.getInt("TCP_PORT"));

		PropertyManager.init(file.toURI().toURL());
		assertEquals(1.5f, PropertyManager.getFloat("RATE"));
		// A missing key makes PropertyManager.getDouble throw NullPointerException.
		assertThrows(NullPointerException.class, () -> PropertyManager.getDouble("MISSING"));

		// The context base is the temp folder, so "/base.properties" resolves under it.
		MockServletContext context = new MockServletContext("file:" + dir);
		MockServletConfig config = new MockServletConfig(context);
		config.addInitParameter(GlobalKey.BASE_PROPERTY_PATH, "/base.properties");
		context.setAttribute(GlobalKey.FRONTSERVLET_CONFIG, config);
		PropertyManager.init(context);
		assertTrue(PropertyManager.getBoolean("ON"));
		assertEquals("/data/loggers.xml", PropertyManager.getString("LOGGERS_XML"));

		// The init parameter is replaced; via the context a missing file throws, unlike the path
		// overload.
		config.addInitParameter(GlobalKey.BASE_PROPERTY_PATH, "/missing.properties");
		assertThrows(RuntimeException.class, () -> PropertyManager.init(context));
	}
}
