package com.skt.omp.common.web.multipart;

import java.io.File;

/**
 * Allows the uploaded file name to be customized based on a policy specified in
 * implementing classes.
 */
public interface FileNamePolicy {
    /**
     * Renames the given file. This method is called with a reference to a
     * temporary file and should return a reference to a file having the name
     * that should be used.
     *
     * @param f
     *            the temporary file to be renamed
     * @return the file with its actual file name.
     */
    public File rename(final File f);
}
