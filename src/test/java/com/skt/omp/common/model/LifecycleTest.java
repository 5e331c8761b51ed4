/*
 * Checks that Destroyer and Reloader call each registered callback in turn and keep going when one
 * throws. Destroyer is a shared singleton and empties its list in destroyAll. Reloader is created
 * per test, and a callback removed before reloadAll is not called.
 */
package com.skt.omp.common.model;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class LifecycleTest {

	@Test
	void everyRegisteredObjectIsDestroyedEvenAfterAFailure() {
		List<String> destroyed = new ArrayList<String>();
		Destroyer destroyer = Destroyer.getInstance();
		destroyer.addDestroyable(() -> destroyed.add("first"));
		destroyer.addDestroyable(() -> {
			// The middle callback fails, and the one after it must still run.
			throw new IllegalStateException("fails");
		});
		destroyer.addDestroyable(() -> destroyed.add("last"));
		destroyer.destroyAll();
		assertEquals(List.of("first", "last"), destroyed);
		// destroyAll clears the shared list, so a later use of the singleton starts empty.
		assertTrue(destroyer.getDestroyables().isEmpty());
	}

	@Test
	void everyRegisteredObjectIsReloaded() {
		List<String> reloaded = new ArrayList<String>();
		Reloader reloader = new Reloader();
		Reloadable removed = () -> reloaded.add("removed");
		reloader.addReloadable(() -> reloaded.add("a"));
		reloader.addReloadable(() -> {
			throw new IllegalStateException("fails");
		});
		reloader.addReloadable(removed);
		reloader.addReloadable(() -> reloaded.add("b"));
		reloader.removeReloadable(removed);
		reloader.reloadAll();
		assertEquals(List.of("a", "b"), reloaded);
	}
}
