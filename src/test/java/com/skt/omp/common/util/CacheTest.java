/*
 * Checks Cache and DBCache. Settings are written to a properties file in the temporary directory
 * and loaded with PropertyManager.init before use. For Cache, a local server socket acts as the
 * peer listed in REDUNDANT_SERVERS. A helper thread accepts two connections, reads an 8-byte
 * command from each, answers with one zero byte and records whether the cache then closes the
 * connection.
 */
package com.skt.omp.common.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Cache with its peer, and DBCache through the cache-client stand-in. */
class CacheTest {

	@TempDir
	Path dir;

	/**
	 * Arguments alternate key and value, so an odd count throws on the missing value.
	 */
	private void settings(String... keysAndValues) throws Exception {
		Properties props = new Properties();
		for (int i = 0; i < keysAndValues.length; i += 2) props.setProperty(keysAndValues[i], keysAndValues[i + 1]);
		File file = dir.resolve("cache.properties").toFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			props.store(out, null);
		}
		PropertyManager.init(file.getPath());
	}

	@Test
	void putHonoursTheFlagAndInvalidateClearsThePeer() throws Exception {
		try (ServerSocket peer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			// a server that is down comes first; the peer is listed twice
			settings("USE_CACHE_FLAG", "Y", "REDUNDANT_SERVERS", "127.0.0.2,127.0.0.1,127.0.0.1", "SOCKET_SERVER_PORT", String.valueOf(peer.getLocalPort()));
			Cache.put("codes", "value");
			assertEquals("value", Cache.get("codes"));

			String[] commands = new String[2];
			int[] ends = new int[2];
			Thread answer = new Thread(() -> {
				for (int k = 0; k < 2; k++) {
					try (Socket s = peer.accept(); InputStream in = s.getInputStream()) {
						s.setSoTimeout(5000);
						byte[] command = new byte[8];
						int n = 0;
						while (n < 8) n += in.read(command, n, 8 - n);
						commands[k] = new String(command, "US-ASCII");
						s.getOutputStream().write(0);
						s.getOutputStream().flush();
						// -1 here means the cache closed its end after the answer.
						ends[k] = in.read();
					} catch (Exception e) {
						throw new RuntimeException(e);
					}
				}
			});
			answer.start();
			// The peer is listed twice, so `invalidate` contacts it twice and the thread must
			// accept two connections.
			Cache.invalidate("codes");
			answer.join(15000);
			assertArrayEquals(new String[] { "C0000000", "C0000000" }, commands);
			assertArrayEquals(new int[] { -1, -1 }, ends, "each connection is closed once answered");
			assertFalse(Cache.isCached("codes"));

			// With the flag switched off, put stores nothing.
			PropertyManager.setProperty("USE_CACHE_FLAG", "N");
			Cache.put("other", "value");
			assertNull(Cache.get("other"));
		}
	}

	@Test
	void dbCacheStoresExpiresAndRemoves() throws Exception {
		assertNotNull(DBCache.put("key", "value"));
		assertEquals("value", DBCache.get("key"));
		assertEquals("value", DBCache.remove("key"));
		assertNull(DBCache.get("key"));

		// The third argument is the lifetime; with 1, the entry is still there at once but gone
		// after 1.1 s.
		DBCache.put("short", "lived", 1);
		assertEquals("lived", DBCache.get("short"));
		Thread.sleep(1100);
		assertNull(DBCache.get("short"));

		// An empty key or a null value is refused and null is returned.
		assertNull(DBCache.put("", "value"));
		assertNull(DBCache.put("key", null));
	}
}
