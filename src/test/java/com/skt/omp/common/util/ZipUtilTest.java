/*
 * Builds small zip files in a temp folder and checks ZipUtil's extraction and listing. It also
 * checks EJBJarExtractor, run as a separate program in that folder.
 */
package com.skt.omp.common.util;

import static org.junit.jupiter.api.Assertions.*;

import com.skt.omp.common.JavaProcess;
import com.skt.omp.common.OpenFiles;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ZipUtilTest {

	/**
	 * Arguments alternate between entry name and text; an odd count throws
	 * ArrayIndexOutOfBoundsException on the last name.
	 */
	static File zip(File file, String... namesAndTexts) throws Exception {
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
			for (int i = 0; i < namesAndTexts.length; i += 2) {
				out.putNextEntry(new ZipEntry(namesAndTexts[i]));
				out.write(namesAndTexts[i + 1].getBytes(StandardCharsets.UTF_8));
				out.closeEntry();
			}
		}
		return file;
	}

	@Test
	void decompressExtractsNestedEntriesAndSkipsEscapingOnes(@TempDir Path dir) throws Exception {
		File zip = zip(dir.resolve("test.zip").toFile(), "a/b/c.txt", "nested", "top.txt", "top", "../evil.txt", "evil");
		// The output sits two levels deep so that "../evil.txt" would land in dir/x, still inside
		// the temp folder where its absence can be checked.
		File out = dir.resolve("x/out").toFile();
		out.mkdirs();
		ZipUtil.decompress(zip.getPath(), out.getPath());
		assertEquals("nested", Files.readString(out.toPath().resolve("a/b/c.txt")));
		assertEquals("top", Files.readString(out.toPath().resolve("top.txt")));
		assertFalse(new File(out.getParentFile(), "evil.txt").exists());

		String[] list = ZipUtil.getFileList(zip.getPath(), false);
		// The listing returns entry names as stored and in zip order, including the one that leads
		// out of the folder.
		assertEquals(Arrays.asList("a/b/c.txt", "top.txt", "../evil.txt"), Arrays.asList(list));
		// A missing archive lists as an empty array, whereas a file that is not a zip makes
		// decompress throw.
		assertEquals(0, ZipUtil.getFileList(dir.resolve("none.zip").toString(), true).length);
		assertEquals(0, OpenFiles.under(dir));
		File broken = Files.writeString(dir.resolve("broken.zip"), "not a zip").toFile();
		assertThrows(IOException.class, () -> ZipUtil.decompress(broken.getPath(), out.getPath()));
	}

	@Test
	void extractorMovesJarsToOrgAndExtractsThem(@TempDir Path dir) throws Exception {
		zip(dir.resolve("app.jar").toFile(), "META-INF/ejb-jar.xml", "<ejb-jar/>", "com/x/Bean.class", "class");
		// The jar is moved into org/ and unpacked into a folder named app.jar beside it.
		JavaProcess.run(dir.toFile(), EJBJarExtractor.class);
		assertTrue(Files.isRegularFile(dir.resolve("org/app.jar")));
		assertEquals("<ejb-jar/>", Files.readString(dir.resolve("app.jar/META-INF/ejb-jar.xml")));
		assertEquals("class", Files.readString(dir.resolve("app.jar/com/x/Bean.class")));
	}
}
