package com.skt.omp.common.web.multipart;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * <p>
 * UploadedFileItem is an interface intended to provide a mechanism for transferring
 * uploaded files through the framework. Once the upload has been received, the
 * file data is available through this (or any other class that implements this
 * interface) to the presentation layer.
 * </p>
 *
 */
public interface UploadedFileItem {
    /**
     * <p>
     * Return the content type of the file content (for example,
     * <code>text/html</code>).
     * </p>
     *
     * @return String
     */
    public String getContentType();

    /**
     * <p>
     * Set the content type of the file content.
     * </p>
     *
     * @param contentType
     *            String
     */
    public void setContentType(final String contentType);

    /**
     * <p>
     * Return the file size (in bytes).
     * </p>
     *
     * @return int
     */
    public int getFileSize();

    /**
     * <p>
     * Set the file size.
     * </p>
     *
     * @param fileSize
     */
    public void setFileSize(final int fileSize);

    /**
     * <p>
     * Return the original name of the file being uploaded. Depending on the
     * browser, this may contain the entire original filePath.
     * </p>
     *
     * @return java.lang.String
     */
    public String getFileName();

    /**
     * <p>
     * Set the file name.
     * </p>
     *
     * @param fileName
     */
    public void setFileName(final String fileName);

    /**
     * <p>
     * Get the file data as a byte array. <strong>CAUTION</strong>: this method
     * will cause all file data to be loaded into memory. So if your size
     * limits for your file uploads are high, you could cause yourself memory
     * problems. See: <code>getInputStream()</code>.
     * </p>
     *
     * @return byte[]
     * @throws FileNotFoundException,
     *             IOException
     */
    public byte[] getFileData() throws FileNotFoundException, IOException;

    /**
     * <p>
     * Get the file data as a byte <code>InputStream</code>.
     * </p>
     *
     * @return InputStream
     * @throws FileNotFoundException,
     *             IOException
     */
    public InputStream getInputStream() throws FileNotFoundException,
            IOException;

    /**
     *
     * @return boolean
     */
    public boolean isSaved();

    /**
     * <p>
     * Get save name.
     * </p>
     *
     * @return String
     */
    public String getSavedFileName();

    /**
     * <p>
     * Set save file name.
     * </p>
     *
     * @param savedFileName
     */
    public void setSavedFileName(final String savedFileName);

    /**
     * <p>
     * Get save file path.
     * </p>
     *
     * @return String
     */
    public String getSavedFilePath();

    /**
     * <p>
     * Set save file path.
     * </p>
     *
     * @param savedFilePath
     */
    public void setSavedFilePath(final String savedFilePath);

    /**
     * <p>
     * This method will be called when all data of this file object is not
     * needed anymore. The implementation may implement this method e.g. to
     * free the underlying resources (files on disk, memory data, etc.).
     * </p>
     */
    public void destroy();
}
