package com.skt.omp.common.web.multipart;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadBase;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * commons-fileupload 로 multipart/form-data 요청을 읽는다. 크기 제한, 메모리 임계값, 임시 폴더는
 * FileUploadConfig(fileupload.properties)의 값을 쓰고, 임시 폴더가 없으면 context 의
 * javax.servlet.context.tempdir 을 쓴다.
 */
public class CommonsMultipartRequestHandler implements MultipartRequestHandler {

	private static final Log log = LogFactory.getLog(CommonsMultipartRequestHandler.class);

	/** 크기 제한을 넘었을 때 Boolean.TRUE 를 두는 요청 속성 */
	private static final String ATTRIBUTE_MAX_LENGTH_EXCEEDED = "common.multipart.MaxLengthExceeded";

	private static final String CONTEXT_TEMP_DIR = "javax.servlet.context.tempdir";

	private ServletContext context;

	/**
	 * Filled by handleRequest and returned as is by getAllElements; a second request adds to the
	 * same table and replaces names seen again.
	 */
	private Hashtable elements = new Hashtable();

	public void setContext(ServletContext context) {
		this.context = context;
	}

	public void handleRequest(HttpServletRequest request) throws ServletException {
		ServletFileUpload upload = new ServletFileUpload(
				new DiskFileItemFactory(FileUploadConfig.DEFAULT_SIZE_THRESHOLD, getTempDir()));
		// The limit applies to the whole request body, not to each file.
		upload.setSizeMax(FileUploadConfig.DEFAULT_SIZE_MAX);
		String encoding = request.getCharacterEncoding();
		// Field and file names in the part headers are decoded with the request's charset.
		upload.setHeaderEncoding(encoding);

		List items = null;
		try {
			items = upload.parseRequest(request);
		} catch (FileUploadBase.SizeLimitExceededException e) {
			log.warn("Upload size limit exceeded : " + e.getMessage());
			// No elements are added on overflow; callers can tell only from this attribute.
			request.setAttribute(ATTRIBUTE_MAX_LENGTH_EXCEEDED, Boolean.TRUE);
			return;
		} catch (FileUploadException e) {
			throw new ServletException("Failed to parse multipart request", e);
		}

		Hashtable texts = new Hashtable();
		Hashtable files = new Hashtable();
		// Values sharing a name are gathered in arrival order.
		for (Iterator it = items.iterator(); it.hasNext();) {
			FileItem item = (FileItem) it.next();
			if (item.isFormField()) {
				addElement(texts, item.getFieldName(), getString(item, encoding));
			} else {
				addElement(files, item.getFieldName(), new CommonsUploadedFileItem(item));
			}
		}
		for (Enumeration names = texts.keys(); names.hasMoreElements();) {
			String name = (String) names.nextElement();
			elements.put(name, ((List) texts.get(name)).toArray(new String[0]));
		}
		// Files are put after texts, so a name used by both a text and a file field keeps only the
		// file array.
		for (Enumeration names = files.keys(); names.hasMoreElements();) {
			String name = (String) names.nextElement();
			elements.put(name, ((List) files.get(name)).toArray(new UploadedFileItem[0]));
		}
	}

	public Hashtable getAllElements() {
		return elements;
	}

	private File getTempDir() {
		if (FileUploadConfig.DEFAULT_TEMP_DIR != null) {
			return new File(FileUploadConfig.DEFAULT_TEMP_DIR);
		}
		// Without a configured folder the container's temp folder is used, or null when no context
		// was set.
		return (context == null) ? null : (File) context.getAttribute(CONTEXT_TEMP_DIR);
	}

	private static String getString(FileItem item, String encoding) throws ServletException {
		if (encoding == null) {
			return item.getString();
		}
		try {
			return item.getString(encoding);
		} catch (UnsupportedEncodingException e) {
			throw new ServletException("Unsupported request encoding : " + encoding, e);
		}
	}

	private static void addElement(Hashtable table, String name, Object value) {
		List values = (List) table.get(name);
		if (values == null) {
			values = new ArrayList();
			table.put(name, values);
		}
		values.add(value);
	}
}
