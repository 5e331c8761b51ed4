/*
 * Extracts a zip archive into a directory and lists the archive's entry names, converting zip "/"
 * separators to the platform separator in both. decompress walks the entries in archive order. It
 * skips any entry whose resolved path falls outside the output directory, creates directories as
 * it goes, and copies each file's bytes through a 1024-byte buffer.
 */
package com.skt.omp.common.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtil {
	private ZipUtil() {}
	
	/**
	 * A top-level file entry needs outputDirectory to exist already, while a nested entry creates
	 * each missing directory along its path. Existing files are overwritten.
	 */
	public static void decompress(String zipFilePath, String outputDirectory) throws IOException {
		ZipFile zipFile = null;
		ZipEntry entry = null;
		InputStream in = null;
		BufferedInputStream bis = null;
		FileOutputStream fo = null;
		BufferedOutputStream out = null;

		int BUFFER = 1024;
		int count = 0;
		byte data[] = new byte[BUFFER];
		
		try {
			zipFile = new ZipFile(zipFilePath);
			Enumeration<? extends ZipEntry> zen = zipFile.entries();

			while (zen.hasMoreElements()) {
				entry = zen.nextElement();
				String outFile = entry.getName();
				
				outFile = outFile.replace('/', File.separatorChar);
				
				// skip entries that would land outside the output directory
				File target = new File(outputDirectory + File.separator + outFile);
				// Canonical paths resolve ".." and symbolic links, so an entry such as ../x
				// resolves beside the output directory and is skipped. The appended separator
				// keeps a sibling such as out2 from matching out.
				if (!target.getCanonicalPath().startsWith(new File(outputDirectory).getCanonicalPath() + File.separator)) {
					continue;
				}
				
				if (entry.isDirectory()) {
					outFile = outputDirectory + File.separator + outFile;
					File fDir = new File(outFile);
					// mkdir creates only the last path level. File entries build their own parent
					// directories below, so they do not depend on directory entries.
					fDir.mkdir();

					continue;
				}

				// For an entry a/b/c.txt under /out, the loop below creates /out/, then /out/a/,
				// then /out/a/b/, each only if it is missing.
				int idx = outFile.lastIndexOf(File.separatorChar);
				if (idx != -1) {
					String tmp = outFile.substring(0, idx);
					StringTokenizer stk = new StringTokenizer(outputDirectory + File.separator + tmp, File.separator);
					// the tokenizer drops a leading separator of an absolute path
					String sfileName = outputDirectory.startsWith(File.separator) ? File.separator : "";
					while (stk.hasMoreElements()) {
						sfileName += stk.nextElement() + File.separator;

						File f = new File(sfileName);
						if (!f.exists()) {
							f.mkdir();
						}
					}
				}

				in = zipFile.getInputStream(entry);
				bis = new BufferedInputStream(in);
				fo = new FileOutputStream(outputDirectory + File.separator + outFile);
				out = new BufferedOutputStream(fo, BUFFER);
				// Each entry's streams are closed before the next entry; the finally block closes
				// them again after an error, together with zipFile.
				while ((count = bis.read(data, 0, BUFFER)) != -1) {
					out.write(data, 0, count);
					out.flush();
				}
				out.close();
				bis.close();
			}
		} finally {
			if (out != null) out.close();
			if (fo != null) fo.close();
			if (bis != null) bis.close();
			if (in != null) in.close();
			if (zipFile != null) zipFile.close();
		}
	}
	
	/**
	 * Returns entry names in archive order with platform separators, leaving out directory entries
	 * unless isIncludeDirectory is true. An archive that cannot be read prints its stack trace and
	 * yields the names gathered so far, which may be none.
	 */
	public static String[] getFileList(String zipFilePath, boolean isIncludeDirectory) {
		ArrayList<String> fileList = new ArrayList<String>();
		ZipFile zipFile = null;
		ZipEntry entry = null;

		try {
			zipFile = new ZipFile(zipFilePath);
			Enumeration<? extends ZipEntry> zen = zipFile.entries();
			while (zen.hasMoreElements()) {
				entry = zen.nextElement();
				if (entry.isDirectory() && !isIncludeDirectory) {
					continue;
				}
				String outFile = entry.getName();
				fileList.add(outFile.replace('/', File.separatorChar));
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try { if (zipFile != null) zipFile.close(); } catch (IOException ignore) {}
		}

		return fileList.toArray(new String[0]);
	}
	
}
