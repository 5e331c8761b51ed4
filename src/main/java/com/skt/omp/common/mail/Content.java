/*
 * Holds one mail body part as an object plus a MIME type, where the object is either text (a
 * String) or a File attachment; isText and isFile tell the two apart before getText or getFile
 * casts the object.
 */
package com.skt.omp.common.mail;

import java.io.File;

public class Content {

    private Object content = null;

    private String contentType = null;

    public Content(Object newContent, String newContentType) {
        content = newContent;
        contentType = newContentType;
    }

    public void setContent(Object newContent) {
        content = newContent;
    }

    public void setContentType(String newContentType) {
        contentType = newContentType;
    }

    public Object getContent() {
        return content;
    }

    public String getText() {
        // Throws ClassCastException unless the content is a String or null, so check isText first.
        return (String) content;
    }

    public File getFile() {
        return (File) content;
    }

    public String getContentType() {
        return contentType;
    }

    /**
     * Both isText and isFile return false when the content is null or of any other type.
     */
    public boolean isText() {
        if (content instanceof String) return true;
        return false;
    }

    public boolean isFile() {
        if (content instanceof File) return true;
        return false;
    }

}
