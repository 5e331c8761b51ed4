/*
 * Decrypts a file in place through the SCSL library. decrypt checks that the file is encrypted and
 * reads its method from the header. It then writes the plain copy beside the file with a .sl
 * suffix and swaps it in for the original through a .bak name. The constructor fixes all three
 * paths, so one instance serves one file.
 */
package com.skt.omp.common.util;

import SCSL.SLBsUtil;
import SCSL.SLDsEncDecHeader;
import SCSL.SLDsFile;

import java.io.File;

/**
 * Encrypt File 다루기 위한 객체
 * 
 *
 */
public class SecurityFileUtil {
	
	public final int MAC = 0;
	public final int DAC = 1;
	public final int GRADE = 2;
	public final int ABNORMAL = -1;
	public final int NORMAL = -36;
	
	private final String[] ENCRYPT_METHOD_NAME = {
		"MAC",			// MAC = 0
		"DAC",			// DAC = 1
		"Grade",		// GRADE = 2
	};

	private final String CONFIG_FILE_PATH = "/data1/sckm/softcamp.properties";
	private final String KEY_FILE_PATH = "/data1/sckm";
	private final String KEY_FILE_ID = "securitydomain";
	
	private String filePath = "";
	private String encryptFilePath = "";
	private String bakFilePath = "";
	
	public SecurityFileUtil (String newFilePath) {
		filePath = newFilePath;
		encryptFilePath = filePath + ".sl";
		bakFilePath = filePath + ".bak";
	}
	
	public SecurityFileUtil(File newFile) {
		this.filePath = newFile.getAbsolutePath();
		encryptFilePath = filePath + ".sl";
		bakFilePath = filePath + ".bak";
	}
	
	public boolean isEncrypted(){
		SLBsUtil util = new SLBsUtil();
		return (util.isEncryptFile(filePath) > 0);
	}
	
	public int getEncryptMethod(){
		SLDsEncDecHeader header = new SLDsEncDecHeader();
		return header.DSEncMethod(filePath); 
	}

	public void encrypt(){
		
	}
	
	public void decrypt(){
		if(!isEncrypted()){
			return;
		}
		
		int encryptMethod = getEncryptMethod();
		int resultCode = -1;

		if(encryptMethod == NORMAL || encryptMethod == ABNORMAL){
			// 암호화방식이 아니거나, 암호화가 정상적이지 않으면 작업 중지
			return;
		}

		// Any method code other than ABNORMAL or NORMAL indexes ENCRYPT_METHOD_NAME, so it must be
		// 0 to 2; method 1 picks keyDAC_SVR2.sc under KEY_FILE_PATH.
		String keyFile = KEY_FILE_PATH + "/key" + ENCRYPT_METHOD_NAME[encryptMethod] + "_SVR2.sc";
		
		SLDsFile sFile = new SLDsFile();
		sFile.SettingPathForProperty(CONFIG_FILE_PATH);
		
		// A GRADE file matches neither branch, so resultCode stays -1 and the original is left as
		// it is.
		if(encryptMethod == MAC){
			resultCode = sFile.CreateDecryptFile(keyFile, KEY_FILE_ID, filePath, encryptFilePath);
		}else if(encryptMethod == DAC){
			resultCode = sFile.CreateDecryptFileDAC(keyFile, KEY_FILE_ID, filePath, encryptFilePath);
		}
		
		// 복호화된 파일로 원본을 교체한다.
		File file = new File(filePath);
		File encryptFile = new File(encryptFilePath);
		File bakFile = new File(bakFilePath);
		// The original is renamed to .bak first so the decrypted copy can take its name; the
		// backup is deleted only when both renames succeed.
		if(resultCode == 0 && encryptFile.exists()){
			if(file.renameTo(bakFile) && encryptFile.renameTo(file)){
				bakFile.delete();
			}
		}
		
	}
	
}
