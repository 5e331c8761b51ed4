package com.skt.omp.common.util;

import java.io.File;
import java.io.IOException;

/**
 * 현재 디렉토리의 jar 파일들을 지정된 디렉토리로 옮긴 뒤, jar 이름의 디렉토리에 압축을 푼다.
 */
public class EJBJarExtractor {
	public EJBJarExtractor() {
		// DO Nothing
	}

	/**
	 * Log
	 * 
	 * @param msg
	 */
	public void log(String msg) {
		System.out.println(msg);
	}

	/**
	 * Moves the jars in the working directory into "org" under it and extracts each one.
	 */
	public static void main(String[] args) {
		try {
			EJBJarExtractor jarEx = new EJBJarExtractor();
			String moveDir = "org";
			jarEx.process(moveDir);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * 현재 디렉토리의 jar 파일을 moveDir로 옮기고 압축을 푼다.
	 * 
	 * @param moveDir 현재 디렉토리 아래의 이동 대상 디렉토리 이름
	 * @return 성공 시 0, 현재 디렉토리를 읽을 수 없거나 대상 디렉토리를 만들 수 없으면 -1
	 */
	public int process(String moveDir) throws IOException {

		// All paths are relative to user.dir, not to where the class lives.
		String sCurrentPath = System.getProperty("user.dir");
		// 현재 디렉토리
		File file = new File(sCurrentPath);
		// 대상 디렉토리
		File fMoveDir = new File(sCurrentPath + File.separator + moveDir);

		log(" move dir :" + fMoveDir.getAbsolutePath());

		if (!file.canRead()) {
			return -1;
		}

		if (!fMoveDir.exists()) {
			if (!fMoveDir.mkdir()) {
				return -1;
			}
		}

		File[] childFiles = file.listFiles();
		for (int i = 0; i < childFiles.length; i++) {
			if (childFiles[i].isFile()) {
				String sFile = childFiles[i].getName();
				if (sFile.endsWith(".jar")) {
					// 이동시 절대파일명
					String sName = sCurrentPath + File.separator + moveDir
							+ File.separator + childFiles[i].getName();
					File moveFile = new File(sName);

					// 이동실행
					if (!childFiles[i].renameTo(moveFile)) {
						log("Can not rename !!");
					}

					// jar 이름의 디렉토리를 생성해서
					if (!childFiles[i].mkdir()) {
						log("Can not make directory of "
								+ childFiles[i].getAbsolutePath());
					}

					// jar 파일의 압축을 푼다.
					log("Extract to " + childFiles[i].getAbsolutePath()
							+ "\n From File :" + moveFile.getAbsolutePath());
					// The target is passed as the bare jar name, not as an absolute path.
					ZipUtil.decompress(moveFile.getAbsolutePath(),
							childFiles[i].getName());
				}
			}
		}

		return 0;
	}

}
