/*
 * Drives FileUploadUtil with parsed multipart uploads. Files are saved to a folder, and a name
 * already taken gets a number before its extension. Any target name that leads out of the folder
 * ends in IOException, with nothing written.
 */
package com.skt.omp.common.web;

import static org.junit.jupiter.api.Assertions.*;

import com.skt.omp.common.util.DataBox;
import com.skt.omp.common.web.multipart.DefaultFileNamePolicy;
import com.skt.omp.common.web.multipart.UploadedFileItem;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileUploadUtilTest {

	/**
	 * File parts are named file0, file2 and so on, because the index steps by two. The request is
	 * parsed by RequestUtil and its parameters are copied into a DataBox.
	 */
	private static DataBox upload(String... namesAndTexts) throws Exception {
		Multipart multipart = new Multipart().field("title", "업로드");
		for (int i = 0; i < namesAndTexts.length; i += 2) {
			multipart.file("file" + i, namesAndTexts[i], namesAndTexts[i + 1].getBytes(StandardCharsets.UTF_8));
		}
		DataBox box = new DataBox();
		box.getAll().putAll((Map<String, Object>) RequestUtil.getRequestParameter(multipart.request()));
		return box;
	}

	@Test
	void uploadedFilesAreSavedAndATakenNameIsRenamed(@TempDir Path dir) throws Exception {
		String saveDir = dir.resolve("upload").toString();
		FileUploadUtil.doFileUpload(upload("a.txt", "first"), saveDir);
		DataBox second = upload("a.txt", "second", "noext", "plain");
		FileUploadUtil.doFileUpload(second, saveDir);
		FileUploadUtil.doFileUpload(upload("a.txt", "third"), saveDir);

		assertEquals("first", Files.readString(dir.resolve("upload/a.txt")));
		// Each repeat of a.txt takes the next free number before the extension: a1.txt, then
		// a2.txt. A name without an extension is saved unchanged.
		assertEquals("second", Files.readString(dir.resolve("upload/a1.txt")));
		assertEquals("third", Files.readString(dir.resolve("upload/a2.txt")));
		assertEquals("plain", Files.readString(dir.resolve("upload/noext")));
		UploadedFileItem item = (UploadedFileItem) second.get("file0");
		assertTrue(item.isSaved());
		assertEquals("a1.txt", item.getSavedFileName());
		// The recorded path is saveDir in the form that File normalizes it to.
		assertEquals(new File(saveDir).getPath(), item.getSavedFilePath());
		item.destroy();
	}

	@Test
	void namesThatEscapeTheFolderAreRefused(@TempDir Path dir) throws Exception {
		UploadedFileItem item = (UploadedFileItem) upload("x.txt", "data").get("file0");
		String saveDir = dir.resolve("upload").toString();
		// Both the explicit-name route and the naming-policy route, which takes the client's file
		// name, refuse a name starting with "../".
		assertThrows(IOException.class, () -> FileUploadUtil.doFileUpload(item, saveDir, "../escaped.txt"));
		item.setFileName("../escaped.txt");
		assertThrows(IOException.class, () -> FileUploadUtil.doFileUpload(item, saveDir, new DefaultFileNamePolicy()));
		assertFalse(Files.exists(dir.resolve("escaped.txt")));

		item.setFileName("x.txt");
		// The explicit name replaces the client's file name "x.txt".
		FileUploadUtil.doFileUpload(item, saveDir, "named.txt");
		assertEquals("data", Files.readString(dir.resolve("upload/named.txt")));
		FileUploadUtil.deleteFile(saveDir, "named.txt");
		assertFalse(Files.exists(dir.resolve("upload/named.txt")));
	}

	@Test
	void extensionHelper() {
		assertEquals("gz", FileUploadUtil.getFileExtensionName("a.tar.gz"));
		// Only the text after the last dot counts, so a name whose single dot is at the start, a
		// name with no dot, and null all give "".
		assertEquals("", FileUploadUtil.getFileExtensionName(".profile"));
		assertEquals("", FileUploadUtil.getFileExtensionName("README"));
		assertEquals("", FileUploadUtil.getFileExtensionName(null));
	}
}
