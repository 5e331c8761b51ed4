package com.skt.omp.common;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs a main class in a new JVM on this test run's class path, for jobs that depend on the
 * working folder or the default time zone of the process.
 */
public final class JavaProcess {

	private JavaProcess() {
	}

	/** @return what the process printed on standard output */
	public static String run(File workDir, Class<?> mainClass, String... jvmArgs) throws Exception {
		List<String> cmd = new ArrayList<String>();
		cmd.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
		// JVM options must come before -cp and the main class, or they would be passed as program
		// arguments.
		cmd.addAll(Arrays.asList(jvmArgs));
		cmd.add("-cp");
		cmd.add(System.getProperty("java.class.path"));
		cmd.add(mainClass.getName());
		// Stderr is discarded so a full, unread error pipe cannot stall the child.
		Process proc = new ProcessBuilder(cmd).directory(workDir).redirectError(ProcessBuilder.Redirect.DISCARD).start();
		// Stdout is read to the end before waitFor so the child never blocks on a full pipe.
		String out = new String(proc.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		// A non-zero exit fails with the captured output in the message.
		if (proc.waitFor() != 0) throw new IllegalStateException(mainClass + " failed: " + out);
		return out;
	}
}
