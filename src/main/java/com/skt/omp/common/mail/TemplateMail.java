/*
 * A Mail whose HTML body is produced from a template file by substituting named arguments. Callers
 * load the file with setTemplateFile, register values with setArgument, and then call setContent,
 * which fills the template and adds it as a text/html part. Calling setContent again adds another
 * part.
 */
package com.skt.omp.common.mail;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Hashtable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TemplateMail extends Mail {

	private static final Log log = LogFactory.getLog(TemplateMail.class);
    /**
     * Maps argument names to values; Hashtable rejects a null name or value with
     * NullPointerException.
     */
    protected Hashtable args = new Hashtable();

    /**
     * The whole template text, or an empty string if the file could not be read.
     */
    private String templateSource = null;

    public TemplateMail(String newSender, String newRecipient, String newCC,
            String newBCC, String newTitle) {
        super(newSender, newRecipient, newCC, newBCC, newTitle);
    }

    public void setContent() {
        addContent(parseTemplate(templateSource), true);
    }

    public void setTemplateFile(String templateFile) {
        this.templateSource = getTemplateFile(templateFile);
    }

    public void setArgument(String argName, String value) {
        args.put(argName, value);
    }

    // Replaces each <@name> mark with the argument of that name
    private String parseTemplate(String source) {
        // An empty or null source produces an empty body.
        if (source == null || source.length() == 0) {
            return "";
        }
        StringBuffer content = new StringBuffer();

        int position = 0;
        // Each pass consumes text up to and including a mark's '>', and the update step drops it.
        // With name set to X, "Hi <@name>!" appends "Hi ", leaves "name>!", finds '>' at index 4,
        // appends X, then continues with "!" and returns "Hi X!".
        for (int markEndPos = 0; source.length() > 0; source = source
                .substring(markEndPos + 1)) {

            position = source.indexOf("<@");

            if (position == -1) {
                content.append(source);
                break;

            } else if (position != 0) {
                content.append(source.substring(0, position));
            }

            // A trailing "<@" with nothing after it is dropped.
            if (source.length() == position + 2) {
                break;
            }
            source = source.substring(position + 2);

            markEndPos = source.indexOf(">");
            if (markEndPos == -1) {
                // An unclosed mark ends parsing, so the "<@" and all text after it are dropped.
                break;
            }
            // Spaces around the name are ignored, and a name with no argument leaves nothing in
            // place of the mark.
            String argname = source.substring(0, markEndPos).trim();
            String value = (String) args.get(argname);
            if (value != null) {
                content.append(value);
            }

            if (source.length() == markEndPos + 1) {
                break;
            }
        }

        return content.toString();
    }

    private String getTemplateFile(String template) {
        BufferedReader in = null;
        StringBuffer buffer = new StringBuffer();

        try {
            // FileReader decodes the file with the platform's default charset.
            File templateFile = new File(template);
            in = new BufferedReader(new FileReader(templateFile));

            String content = null;

            // Each line gets a "\n" appended, so all line endings become \n and the text ends with
            // one.
            while ((content = in.readLine()) != null) {
                buffer.append(content + "\n");
            }

        } catch (FileNotFoundException ex) {
            // A missing or unreadable file is only logged. The method returns whatever was read so
            // far, often an empty string, which produces an empty body.
            log.error("'" + template + "' 파일이 존재하지 않습니다.", ex);
        } catch (IOException e) {
            log.error("'" + template + "' 파일을 읽을수가 없습니다.", e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }

        return buffer.toString();
    }

}
