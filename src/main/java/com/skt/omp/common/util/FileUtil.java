package com.skt.omp.common.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 파일 처리를 위한 Utility Class
 */
public class FileUtil {

	private static Log log = LogFactory.getLog(FileUtil.class);

	/**
	 * src 를 dest 로 byte 단위 그대로 복사한다. dest 가 있으면 덮어쓴다.
	 *
	 * @return 복사에 성공하면 true, 실패하면(로그를 남기고) false
	 */
	public static boolean copyFile(File src, File dest) {
		try {
			// REPLACE_EXISTING overwrites dest; a missing source or missing parent folder still
			// ends in false.
			Files.copy(src.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
			return true;
		} catch (IOException e) {
			// Only IOException is turned into false; a null argument still throws.
			log.error("Can not copy [" + src + "] to [" + dest + "]", e);
			return false;
		}
	}
}
