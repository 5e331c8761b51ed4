package com.skt.omp.common.examples;

import com.skt.omp.common.util.ZipUtil;

import java.io.IOException;

/**
 * Manual driver for ZipUtil; the paths in main are fixed Windows paths and must exist on the
 * machine that runs it.
 */
public class ZipUtilTest {

	public static void main(String[] args) { 
		// zip 파일의 경로
		String zipFilePath = "F:\\Project\\049_ACME_UCMP_OMP\\04.Dev\\03.ServieEngine_Sample.zip";		

		// zip파일 압축을 풀 디렉토리 경로
		String outputDir = "F:\\a\\b\\c\\d\\e\\test";		

		testDecompress(zipFilePath, outputDir);

	}

	/**
	 * 지정한 "zip 파일"을 "지정한 디렉토리"에 압축을 푸는 메소드
	 * 
	 * @param zipFilePath
	 * @param outputDir
	 */
	public static void testDecompress(String zipFilePath, String outputDir) {
		try {
			// An IOException is printed, not rethrown, so a failed extraction still ends main
			// normally.
			ZipUtil.decompress(zipFilePath, outputDir); 
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 지정한 zip 디렉토리에 압축 파일 리스트를 출력하는 메소드
	 * 
	 * @param zipFilePath
	 */
	public static void testFileList(String zipFilePath) {

		// The archive path is built by appending "\\test.zip", so the argument must be a
		// directory, not the zip file itself.
		String[] listFiles = ZipUtil.getFileList(zipFilePath + "\\test.zip", false);
		int idx = 1;
		for (String file : listFiles) {
			System.out.println( idx++ + " : " + file );
		}
	}
}
