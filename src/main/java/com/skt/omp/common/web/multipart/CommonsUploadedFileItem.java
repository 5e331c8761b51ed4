package com.skt.omp.common.web.multipart;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.fileupload.FileItem;

/**
 * commons-fileupload 의 FileItem 위에서 UploadedFileItem 을 구현한다.
 * 파일 이름은 브라우저가 붙여 보낸 폴더 경로를 뺀 이름이다.
 */
public class CommonsUploadedFileItem implements UploadedFileItem {

	private final FileItem fileItem;
	private String contentType;
	private int fileSize;
	private String fileName;
	private String savedFileName;
	private String savedFilePath;

	public CommonsUploadedFileItem(FileItem fileItem) {
		this.fileItem = fileItem;
		this.contentType = fileItem.getContentType();
		// Values are copied here; the setters change these copies, never the FileItem.
		this.fileSize = (int) fileItem.getSize();
		// Keeps the name after the last / or \: "C:\docs\a.txt" gives "a.txt".
		this.fileName = getBaseName(fileItem.getName());
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(final String contentType) {
		this.contentType = contentType;
	}

	public int getFileSize() {
		return fileSize;
	}

	public void setFileSize(final int fileSize) {
		this.fileSize = fileSize;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(final String fileName) {
		this.fileName = fileName;
	}

	public byte[] getFileData() {
		// Reads the whole content into memory.
		return fileItem.get();
	}

	public InputStream getInputStream() throws IOException {
		return fileItem.getInputStream();
	}

	public boolean isSaved() {
		// Saved state rests only on savedFileName being set.
		return savedFileName != null;
	}

	public String getSavedFileName() {
		return savedFileName;
	}

	public void setSavedFileName(final String savedFileName) {
		this.savedFileName = savedFileName;
	}

	public String getSavedFilePath() {
		return savedFilePath;
	}

	public void setSavedFilePath(final String savedFilePath) {
		this.savedFilePath = savedFilePath;
	}

	public void destroy() {
		// Deletes the item's stored content; reading it afterwards is not possible.
		fileItem.delete();
	}

	private static String getBaseName(String name) {
		if (name == null) return null;
		return name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
	}
}
