/*
 * Sends a mail built from a template file: argument values fill the template's marks, any files
 * are attached, and SendMail delivers the result. The three shorter overloads use the fixed
 * serverConfig and pass null for what they omit, and all of them end in the full version.
 */
package com.skt.omp.common.mail;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

public class MailManager {

    private static final MailServerConfig serverConfig =
    new MailServerConfig("smtp.mailhost.example", "MAIL_USER",
                "MAIL_PASSWORD", "관리자 <admin@mailhost.example>");

    public static void sendFormMail(HashMap argument, String sendTo,
            String title, String templateFile) throws MailException {
        sendFormMail(serverConfig, argument, null, sendTo, null, null,
                title, templateFile);
    }

    public static void sendFormMail(HashMap argument, File[] appendFile,
            String sendTo, String title, String templateFile)
            throws MailException {
        sendFormMail(serverConfig, argument, appendFile, sendTo, null, null,
                title, templateFile);
    }

    public static void sendFormMail(HashMap argument, File[] appendFile,
            String sendTo, String sendCC, String sendBCC, String title,
            String templateFile) throws MailException {
        sendFormMail(serverConfig, argument, appendFile, sendTo, sendCC,
                sendBCC, title, templateFile);
    }

    public static void sendFormMail(MailServerConfig config, HashMap argument,
            File[] appendFile, String sendTo, String sendCC, String sendBCC,
            String title, String templateFile) throws MailException {

        // The sender comes from config.getUserName(), while the SMTP login uses getUser() and
        // getPassword().
        TemplateMail mail = new TemplateMail(config.getUserName(), sendTo,
                sendCC, sendBCC, title);
        SendMail sendMail = new SendMail(config.getHost(), config.getUser(),
                config.getPassword());

        mail.setTemplateFile(templateFile);

        String arg = null;
        // Every value must be a String, or the cast throws ClassCastException; a null argument map
        // throws NullPointerException.
        for (Iterator key = argument.keySet().iterator(); key.hasNext();) {
            arg = (String) key.next();
            mail.setArgument(arg, (String) argument.get(arg));
        }

        // This must follow setTemplateFile and the argument loop, because it fills the template
        // from the arguments set so far and adds the result as the first part.
        mail.setContent();

        // With attachments the mail has more than one part, so SendMail sends it as a multipart;
        // with none, the HTML body is sent alone.
        if (appendFile != null && appendFile.length > 0) {
            for (int idx = 0; idx < appendFile.length; idx++) {
                mail.addContent(appendFile[idx]);
            }
        }
        sendMail.send(mail);
    }

}
