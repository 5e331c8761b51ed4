package com.skt.omp.common;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

/** Counts the files this process holds open under a folder, read from Linux's /proc/self/fd. */
public final class OpenFiles {

	private OpenFiles() {
	}

	public static long under(Path dir) throws IOException {
		// The real path resolves symlinks so it compares with the link targets in /proc.
		Path real = dir.toRealPath();
		try (Stream<Path> handles = Files.list(Paths.get("/proc/self/fd"))) {
			return handles.filter(handle -> {
				try {
					return Files.readSymbolicLink(handle).startsWith(real);
				} catch (IOException gone) {
					// A handle may close between listing and reading, such as the listing's own;
					// it is not counted.
					return false;
				}
			}).count();
		}
	}
}
