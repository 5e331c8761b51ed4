/*
 * Collects the sender, recipients, subject and an ordered list of Content parts for one message.
 * Every addContent overload ends in addContent(Content). Text defaults to plain, and a File is
 * stored with no content type. SendMail writes the parts in the order of this list.
 */
package com.skt.omp.common.mail;

import java.io.File;
import java.util.ArrayList;

public class Mail {

    private String sender = null;

    /**
     * Addresses are kept as strings and parsed later by SendMail; to, cc and bcc may each hold
     * several addresses separated by commas.
     */
    private String recipient = null;

    private String cc = null;

    private String bcc = null;

    private String title = null;

    /**
     * Parts in insertion order; the list holds Content objects only.
     */
    private ArrayList content = null;


    public Mail(String newSender, String newRecipient, String newCC,
            String newBCC, String newTitle) {
        sender = newSender;
        recipient = newRecipient;
        cc = newCC;
        bcc = newBCC;
        title = newTitle;
        content = new ArrayList();
    }

    public String getFrom() {
        return sender;
    }

    public String getTo() {
        return recipient;
    }

    public String getCc() {
        return cc;
    }

    public String getBcc() {
        return bcc;
    }

    public String getSubject() {
        return title;
    }

    public void setFrom(String newSender) {
        sender = newSender;
    }

    public void setTo(String newRecipient) {
        recipient = newRecipient;
    }

    public void setCc(String newCC) {
        cc = newCC;
    }

    public void setBcc(String newBCC) {
        bcc = newBCC;
    }

    public void setSubject(String newTitle) {
        title = newTitle;
    }

    public void addContent(Content newContent) {
        content.add(newContent);
    }

    public void addContent(String newContent, String newContentType) {
    	Content currentContent = new Content(newContent, newContentType);
        addContent(currentContent);
    }

    public void addContent(String newContent, boolean isHTML) {

    	String currentContentType = null;
        if (isHTML)
        	currentContentType = "text/html; charset=euc-kr";
        else
            currentContentType = "text/plain; charset=euc-kr";

        addContent(newContent, currentContentType);
    }

    public void addContent(String newContent) {
        addContent(newContent, false);
    }

    public void addContent(File newFile) {
    	// The type is left null; SendMail sends file parts through a file data source and does not
    	// read this type.
    	Content currentContent = new Content(newFile, null);
        addContent(currentContent);
    }

    public void deleteContent(int position) {
        // Removing a part shifts every later part down by one index.
        content.remove(position);
    }

    public void clearContent() {
        content.clear();
    }

    public Content getContent(int position) {
        return (Content) content.get(position);
    }

    public int getContentCount() {
        return content.size();
    }
}
