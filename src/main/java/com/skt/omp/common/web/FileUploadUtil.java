/*
 * Writes uploaded multipart files to disk. Callers pass either a DataBox, whose values may hold
 * single UploadedFileItem objects or arrays of them, or one item with a directory and either an
 * explicit name or a FileNamePolicy. The policy-based calls go through saveUploadedFile. It checks
 * that the target stays inside the save directory, lets the policy choose the final File, records
 * the saved name and parent on the item, copies the stream with write, and then passes the file to
 * SecurityFileUtil.decrypt. The explicit-name call does its own containment check and decrypt
 * step.
 */
package com.skt.omp.common.web;

import com.skt.omp.common.util.DataBox;
import com.skt.omp.common.util.SecurityFileUtil;
import com.skt.omp.common.util.StringUtil;
import com.skt.omp.common.web.multipart.DefaultFileNamePolicy;
import com.skt.omp.common.web.multipart.FileNamePolicy;
import com.skt.omp.common.web.multipart.UploadedFileItem;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Iterator;

public class FileUploadUtil {
	
	public static final String FILE_SEPERATOR = System.getProperty("file.separator");
	public static final int BUFFER_SIZE = 8192;
	
	public static void doFileUpload(DataBox dataBox, String saveDirectory) throws IOException{
		// DefaultFileNamePolicy decides the saved name when the caller gives no policy.
		doFileUpload(dataBox, saveDirectory, new DefaultFileNamePolicy());
	}
	
	@SuppressWarnings("unchecked")
	public static void doFileUpload(DataBox dataBox, String saveDirectory, FileNamePolicy policy) throws IOException{
		
		// DataBox values of other types are ignored, and null items or items with an empty file
		// name are skipped. The first IOException stops the loop, and files saved before it stay
		// on disk.
		if(dataBox == null || policy == null) return ;
		
		Collection<Object> values = dataBox.getAll().values();
		
		for(Iterator<Object> iterator = values.iterator(); iterator.hasNext();) {
			
			Object value = iterator.next();
			
			if(value instanceof UploadedFileItem[]) {
				UploadedFileItem[] uploadedFiles = (UploadedFileItem[])value;
				for(UploadedFileItem uploadFile: uploadedFiles) {
					if(uploadFile != null && !StringUtil.isEmpty(uploadFile.getFileName())) {
						saveUploadedFile(saveDirectory, policy, uploadFile);
					}
				}
			} else if(value instanceof UploadedFileItem) {
				UploadedFileItem uploadFile = (UploadedFileItem)value;
				if(uploadFile != null && !StringUtil.isEmpty(uploadFile.getFileName())) {
					saveUploadedFile(saveDirectory, policy, value);
				}
			}
			
		}
		
	}
	
	public static void doFileUpload(UploadedFileItem file, String saveDirectory, String fileName) throws IOException {
		
		// Returns quietly when there is no item or its file name is empty. The saved name is
		// fileName, not the uploaded name.
		if(file == null || !StringUtil.isNotEmpty(file.getFileName())) return ;
		
		String targetFile = saveDirectory + FILE_SEPERATOR + fileName;
		
		File uploadDir = new File(saveDirectory);
		// The check runs before the directory is created, so a name such as ../x is rejected
		// without creating anything.
		if (!isInsideDirectory(uploadDir, new File(targetFile))) {
			throw new IOException("Invalid file name: " + fileName);
		}
		if (!uploadDir.exists()) uploadDir.mkdirs();
		
		InputStream stream = file.getInputStream();
		OutputStream fos = null;
		try {
			fos = new FileOutputStream(targetFile);
			write(stream, fos);
			fos.close();
		} finally {
			if (fos != null) try { fos.close(); } catch (IOException ignore) {}
			if (stream != null) try { stream.close(); } catch (IOException ignore) {}
		}
		
		// Decryption failures of any kind are printed and swallowed, so the written file stays in
		// place and the method returns normally.
		try{
			SecurityFileUtil sf = new SecurityFileUtil(targetFile);
			sf.decrypt();
		} catch (Throwable e){
			e.printStackTrace();
		}
		
	}
	
	public static void doFileUpload(UploadedFileItem file, String saveDirectory, FileNamePolicy policy) throws IOException{
		
		if(file == null || StringUtil.isEmpty(file.getFileName())) return ;
		
		if(policy == null) return ;
		
		saveUploadedFile(saveDirectory, policy, file);
		
	}
	
	private static void saveUploadedFile(String saveDirectory,
			FileNamePolicy policy, Object value) throws FileNotFoundException,
			IOException {
		UploadedFileItem uploadedFile = (UploadedFileItem)value;
		
		InputStream uploadedStream = uploadedFile.getInputStream();
		OutputStream bos = null;
		File file = null;
		
		File uploadDir = new File(saveDirectory);
		
		if (!uploadDir.exists()) {
			uploadDir.mkdirs();
		}
		
		file = new File(uploadDir, uploadedFile.getFileName());
		// The containment check uses the uploaded name, before policy.rename. The stream is closed
		// here because the finally below is not reached on this path.
		if (!isInsideDirectory(uploadDir, file)) {
			if (uploadedStream != null) try { uploadedStream.close(); } catch (IOException ignore) {}
			throw new IOException("Invalid file name: " + uploadedFile.getFileName());
		}
	    file = policy.rename(file);
	    // The item records the name and directory the policy chose, which may differ from the
	    // uploaded name.
	    uploadedFile.setSavedFileName(file.getName());
	    uploadedFile.setSavedFilePath(file.getParent());
	    
	    try {
	    	bos = new BufferedOutputStream(new FileOutputStream(file));
	    	write(uploadedStream, bos);
	    	bos.close();
	    	
	    	try{
	    		// Decryption errors are ignored silently here, unlike the explicit-name upload,
	    		// which prints them.
	    		SecurityFileUtil sf = new SecurityFileUtil(file.getAbsolutePath());
	    		sf.decrypt();
	    	} catch (Throwable e){
	    	}
	    	
		} finally {
			if (bos != null) try { bos.close(); } catch (IOException ignore) {}
			if (uploadedStream != null) try { uploadedStream.close(); } catch (IOException ignore) {}
		}
	}
	
	/**
	 * Appending "." and canonicalizing normalizes dir. The trailing separator means that with dir
	 * /up, /up/a matches and /upload/a does not.
	 */
	private static boolean isInsideDirectory(File dir, File file) throws IOException {
		String base = new File(dir, ".").getCanonicalPath();
		if (!base.endsWith(File.separator)) {
			base += File.separator;
		}
		return file.getCanonicalPath().startsWith(base);
	}
	
	public static void deleteFile(String path, String fileName) {
		File deleteFile = new File(path + FILE_SEPERATOR + fileName);
		// The delete result is discarded, so a missing file goes unreported.
		deleteFile.delete();
	}
	
    /**
     * Copies in 8192-byte chunks until end of stream and returns the byte count. Neither stream is
     * closed here, so callers own both.
     */
    public static long write(InputStream in, OutputStream out) throws IOException {
        int read;
        long size = 0;
        byte[] buf = new byte[BUFFER_SIZE];
        while ((read = in.read(buf)) != -1) {
            out.write(buf, 0, read);
            size += read;
        }
        return size;
    }
    
    public static String getFileExtensionName( String fileName){
    	// Null, no dot, or a name whose only dot is the first character gives "". For example,
    	// "a.tar.gz" gives "gz", ".bashrc" gives "" and "a." gives "".
    	if(fileName == null || fileName.lastIndexOf(".") <=  0) return "";
    	
    	return fileName.substring(fileName.lastIndexOf(".") + 1,  fileName.length());
    }
}
