package com.skt.omp.common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

/** Captures what a piece of code prints on standard output. */
public final class Console {

	public interface Action {
		void run() throws Exception;
	}

	private Console() {
	}

	public static String capture(Action action) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Autoflush, and UTF-8 to match the decoding of the buffer below.
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			action.run();
		} finally {
			// System.out is restored even when the action throws.
			System.setOut(old);
		}
		return buffer.toString(StandardCharsets.UTF_8);
	}
}
