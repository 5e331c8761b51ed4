/*
 * Runs real shell commands through SystemUtil.runCommand and checks the exit code and the lines
 * collected: the stdout lines when the command succeeds, the stderr lines when it exits nonzero.
 */
package com.skt.omp.common.util;

import static org.junit.jupiter.api.Assertions.*;

import java.time.Duration;

import org.junit.jupiter.api.Test;

class SystemUtilTest {

	@Test
	void runCommandGivesExitCodeAndOutputLines() {
		SystemCommandResult result = SystemUtil.runCommand(new String[] { "sh", "-c", "echo one; echo two" });
		assertEquals(0, result.getExitCode());
		assertArrayEquals(new String[] { "one", "two" }, result.getResultMessages());
	}

	@Test
	void failingCommandKeepsItsErrorLines() {
		SystemCommandResult result = SystemUtil.runCommand(new String[] { "sh", "-c", "echo bad >&2; exit 3" });
		assertEquals(3, result.getExitCode());
		assertArrayEquals(new String[] { "bad" }, result.getResultMessages());
		// Fifty thousand stderr lines can fill a pipe buffer, so the preemptive timeout turns a
		// stalled read into a failure; the count also shows that stdout's "out" is left out.
		SystemCommandResult loud = assertTimeoutPreemptively(Duration.ofSeconds(20),
				() -> SystemUtil.runCommand(new String[] { "sh", "-c", "yes error | head -n 50000 >&2; echo out; exit 1" }));
		assertEquals(50000, loud.getResultMessages().length);
		// A missing executable surfaces as a RuntimeException, not as an exit code.
		assertThrows(RuntimeException.class, () -> SystemUtil.runCommand(new String[] { "/no/such/command" }));
	}
}
