/*
 * Drives the logging package end to end. A WebLogger is built from mode settings and package/class
 * switches written as XML to the temporary directory, and Debug.logger is pointed at it. Messages
 * are then traced and looked for in dated log files. Writing happens on separate threads, so every
 * check on file content polls through waitForLog. The logger, the factory and Debug all hold
 * static state, which is cleared after each test so it cannot leak into the next. The last tests
 * cover LogQueWriter directly and the console output used when no file logger is set.
 */
package com.skt.omp.common.logger;

import static org.junit.jupiter.api.Assertions.*;

import com.skt.omp.common.Console;
import com.skt.omp.common.web.Application;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Properties;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoggingTest {

	/**
	 * JUnit injects a fresh directory for each test, so every test writes to its own logs folder.
	 */
	@TempDir
	Path dir;

	@AfterEach
	void stop() {
		// All three are static; clearing them keeps one test's logger out of the next, and the
		// console test depends on Debug.logger being null when it starts.
		WebLogger.stopLogger();
		LoggerFactory.removeLogger();
		Debug.logger = null;
	}

	private Logger startWebLogger() throws Exception {
		String logs = dir.resolve("logs").toString();
		// DEBUG and INFO share debug.log, while ERROR has a file of its own; all paths are
		// absolute inside the temporary directory.
		Path modes = Files.writeString(dir.resolve("modes.xml"), "<logger-config><modes>"
				+ "<mode name=\"DEBUG\" path=\"" + logs + "/debug.log\" isLog=\"true\"/>"
				+ "<mode name=\"INFO\" path=\"" + logs + "/debug.log\" isLog=\"true\"/>"
				+ "<mode name=\"ERROR\" path=\"" + logs + "/error.log\" isLog=\"true\"/>"
				+ "</modes></logger-config>");
		// com.app logs but switches off com.app.Quiet, while com.off is switched off as a whole
		// with isTrace set, so the trace flag is read independently of isLog.
		Path loggers = Files.writeString(dir.resolve("loggers.xml"), "<loggers>"
				+ "<package name=\"com.app\" isLog=\"true\"><class name=\"com.app.Quiet\" isLog=\"false\"/>"
				+ "<class name=\"com.app.Loud\" isLog=\"true\"/></package>"
				+ "<package name=\"com.off\" isLog=\"false\" isTrace=\"true\"/></loggers>");

		LoggerXmlDAO dao = new LoggerXmlDAO();
		HashMap packages = dao.loadLoggerInfos(loggers.toString());
		assertTrue(((PackageInfo) packages.get("com.off")).isTrace());
		assertFalse(((PackageInfo) packages.get("com.app")).isTrace());
		// The package map is stored under LOGGERS_KEY before the logger is created.
		Application.setAttribute(LoggerKey.LOGGERS_KEY, packages);
		Properties modeMap = new Properties();
		modeMap.putAll(dao.loadModesInfosFromFile(modes.toString()));
		Logger logger = LoggerFactory.getLogger(WebLogger.class.getName(), modeMap);
		assertTrue(logger instanceof WebLogger);
		Debug.logger = logger;
		return logger;
	}

	private String waitForLog(String name, String expected) throws Exception {
		// Files land in a subfolder named by today's date in yyyyMMdd form, e.g.
		// logs/<yyyyMMdd>/debug.log; polling runs up to 100 times at 100 ms, about ten seconds,
		// before failing.
		File file = dir.resolve("logs").resolve(new SimpleDateFormat("yyyyMMdd").format(new Date())).resolve(name).toFile();
		for (int i = 0; i < 100; i++) {
			if (file.exists()) {
				String text = Files.readString(file.toPath());
				if (text.contains(expected)) return text;
			}
			Thread.sleep(100);
		}
		// `fail` throws, so the `return null` after it is never reached.
		fail(expected + " never reached " + file);
		return null;
	}

	@Test
	void messagesReachDatedFilesPerModeAndSwitchedOffOnesStaySilent() throws Exception {
		startWebLogger();
		// Only Loud and Unlisted should reach debug.log. Quiet is off by class and com.off is off
		// by package. An unlisted class takes its package's setting, and the ERROR message comes
		// from a package absent from the config.
		Debug.trace(Logger.DEBUG, "com.app", "com.app.Quiet", "quiet class");
		Debug.trace(Logger.DEBUG, "com.off", "com.off.Any", "package off");
		Debug.trace(Logger.DEBUG, "com.app", "com.app.Loud", "loud class");
		Debug.trace(Logger.INFO, "com.app", "com.app.Unlisted", "unlisted class");
		Debug.trace(Logger.ERROR, "com.elsewhere", "com.elsewhere.X", new IllegalStateException("broken"));

		// The test waits for the last DEBUG/INFO message traced, then checks the others in the
		// same text.
		String debug = waitForLog("debug.log", "unlisted class");
		// Each line is a space, the date, the time in brackets, two spaces, then package and class
		// in brackets; Loud's line must come first in the file.
		assertTrue(debug.matches("(?s) \\d{4}-\\d\\d-\\d\\d \\[\\d\\d:\\d\\d:\\d\\d\\]  \\[Package :com\\.app, Class : com\\.app\\.Loud \\] loud class\n.*"), debug);
		assertFalse(debug.contains("quiet class"));
		assertFalse(debug.contains("package off"));
		String error = waitForLog("error.log", "IllegalStateException: broken");
		assertFalse(error.contains("loud class"));
	}

	@Test
	void threadingTestLogsUntilInterruptedAndStoppedLoggerOnlyPrints() throws Exception {
		Logger logger = startWebLogger();
		// LoggerThreadingTest logs until it is interrupted; `join` with a timeout followed by
		// `isAlive` confirms that the interrupt ends the thread.
		LoggerThreadingTest load = new LoggerThreadingTest("load");
		load.start();
		Thread.sleep(300);
		load.interrupt();
		load.join(5000);
		assertFalse(load.isAlive());
		// One of its messages in error.log carries the mode-map key followed by the thread's
		// description, which starts with Thread[ and its name.
		waitForLog("error.log", "@@  Initialized -" + LoggerKey.LOGGER_MODE_MAP + "||Thread[load");

		WebLogger.stopLogger();
		// Once stopped, `log` writes no file and prints a notice to the console instead.
		String out = Console.capture(() -> logger.log(Logger.DEBUG, "after stop"));
		assertTrue(out.contains("Already Logger stoped"));
	}

	@Test
	void writersOpenRelativePathsNamesWithoutDotAndPathsGivenLater() throws Exception {
		// A relative path under target is resolved against the working directory, and nanoTime
		// keeps separate runs from sharing a folder.
		Path relative = Path.of("target", "logger-test-" + System.nanoTime());
		// A file named app already in today's folder forces the writer to pick another name, app__
		// followed by six digits, and leaves the existing file untouched.
		Path taken = Files.createDirectories(relative.resolve(new SimpleDateFormat("yyyyMMdd").format(new Date()))).resolve("app");
		Files.writeString(taken, "earlier run\n");
		LogQueWriter renamed = new LogQueWriter(relative.resolve("app").toString());
		// Created without a path; the path is given only after the thread has run for 300 ms,
		// which checks that a late setLogPath still takes effect.
		LogQueWriter later = new LogQueWriter();
		// Short sleep times keep the queues draining fast enough for the polling below.
		renamed.setSleepTime(100);
		later.setSleepTime(100);
		Thread.sleep(300);
		later.setLogPath(dir.resolve("logs").resolve("later.log").toString());
		try {
			renamed.println("second run");
			later.println("path given later");
			renamed.checkLogWriter();
			waitForLog("later.log", "path given later");
			Path next = null;
			// Lists today's folder until a file other than the existing one holds the second
			// message, giving up after about ten seconds.
			for (int i = 0; i < 100 && (next == null || !Files.readString(next).contains("second run")); i++) {
				Thread.sleep(100);
				try (Stream<Path> files = Files.list(taken.getParent())) {
					next = files.filter(file -> !file.equals(taken)).findFirst().orElse(null);
				}
			}
			assertNotNull(next);
			assertTrue(next.getFileName().toString().matches("app__\\d{6}"), next.toString());
			assertEquals("earlier run\n", Files.readString(taken));
		} finally {
			// Clearing the flag and interrupting stops both writer threads even when an assertion
			// above failed.
			renamed.setLogingFlag(false);
			later.setLogingFlag(false);
			renamed.interrupt();
			later.interrupt();
		}
	}

	@Test
	void defaultLoggerAndNoLoggerPrintToTheConsole() throws Exception {
		// With Debug.logger null, trace prints the key, package, class and message on the console.
		String out = Console.capture(() -> Debug.trace(Logger.INFO, "pkg", "pkg.Cls", "no logger"));
		assertEquals(" KEY :INFO, PACKAGE :pkg ,CLASSNAME :pkg.Cls MSG :no logger\n", out);
		Debug.logger = LoggerFactory.getLogger(DefaultLogger.class.getName());
		// This overload derives package and class from the object passed, here the test itself.
		out = Console.capture(() -> Debug.trace(Logger.WARN, this, "default"));
		assertEquals("[WARN] PACKAGE : com.skt.omp.common.logger  CLASS :" + getClass().getName() + " MSG:default\n", out);
	}
}
