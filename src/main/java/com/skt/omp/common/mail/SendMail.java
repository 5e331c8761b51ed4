/*
 * Builds a MIME message from a Mail and sends it over SMTP through JavaMail. send opens a session
 * for the configured host, with password authentication when a login ID is set. It then parses the
 * address strings, encodes the subject, display names and file names in euc-kr, and writes either
 * the single part as the whole body or all parts into a multipart. Address, encoding and messaging
 * failures are all reported as MailException.
 */
package com.skt.omp.common.mail;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.SendFailedException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;

public class SendMail {

	private String smtpAddr = null;

	private String loginID = null;

	private String loginPWD = null;

	/**
	 * Gives JavaMail the ID and password passed to the constructor whenever the session asks for
	 * credentials.
	 */
	class MyAuthenticator extends Authenticator {
		
		PasswordAuthentication pa;   

		public MyAuthenticator(String userid, String password) { 
			pa = new PasswordAuthentication(userid, password);
		} 

		protected PasswordAuthentication getPasswordAuthentication () {
			return pa;
		} 
	} 

	/**
	 * With no login ID set, send opens an unauthenticated session.
	 */
	public SendMail(String newSmtpAddr) {
		smtpAddr = newSmtpAddr;
	}

	public SendMail(String newSmtpAddr, String loginID, String loginPWD) {
		smtpAddr = newSmtpAddr;
		this.loginID = loginID;
		this.loginPWD = loginPWD;
	}

	public void setSmtpAddr(String newSmtpAddr) {
		smtpAddr = newSmtpAddr;
	}

	public String getSmtpAddr() {
		return smtpAddr;
	}
   
	public void setLoginID(String id) {
		this.loginID = id;
	}
   
	public void setLoginPWD(String pwd) {
		this.loginPWD = pwd;
	}
   
	public String getLoginID() {
		return loginID;
	}
   
	public String getLoginPWD() {
		return loginPWD;
	}

    public void send(Mail mail) throws MailException {
      
    	int contentCount = mail.getContentCount();

        try {
        	
            // The system properties are only defaults, so the host and auth setting stay with this
            // send.
            Properties props = new Properties(System.getProperties());
            props.put("mail.smtp.host", smtpAddr);

        	Session session = null;
        	// Authentication is switched on only when a login ID is set; the password may still be
        	// null.
        	if(loginID != null) {
        		
                props.put("mail.smtp.auth", "true");
        		
        		session = Session.getInstance(props, new MyAuthenticator(loginID, loginPWD));
        	
            } else {
            
            	session = Session.getInstance(props);
            
            }

            Message message = new MimeMessage(session);

            String from = mail.getFrom();
            String to = mail.getTo();
            String cc = mail.getCc();
            String bcc = mail.getBcc();
            String subject = mail.getSubject();
          
         	// Null fields become empty strings so that parsing and encoding always receive a
         	// value.
         	if (from == null)
         		from = "";
         	if (to == null)
         		to = "";
         	if (cc == null)
         		cc = "";
         	if (bcc == null)
         		bcc = "";
         	if (subject == null)
         		subject = "";

         	// ASCII-only text is returned unchanged; any other text becomes an encoded word using
         	// the euc-kr charset and Base64.
         	subject	= encodeBASE64(subject);

            message.setFrom(parseAddress(from));
            message.setRecipients(Message.RecipientType.TO, parseAddresses(to));
            message.setRecipients(Message.RecipientType.CC, parseAddresses(cc));
            message.setRecipients(Message.RecipientType.BCC, parseAddresses(bcc));
            message.setSubject(subject);
            message.setSentDate(new Date());
            
            Content content = null;
            // Zero parts also take this branch and produce an empty multipart, while exactly one
            // part becomes the whole message body with its own content type.
            if (contentCount != 1) {
            	Multipart mp = new MimeMultipart();
            	for (int i = 0; i < contentCount; i++) {
               	 
            		MimeBodyPart mbp = new MimeBodyPart();
            
            		content = mail.getContent(i);
                
            		// A null part is replaced with an empty string inside the caller's Mail, so it
            		// is then sent as text.
            		if (content.getContent() == null) {
						content.setContent("");
					}
                
            		if (content.isText()) {
                		mbp.setContent(content.getContent(), 
                    		content.getContentType());
                	} else if (content.isFile()) {
                		// Attachments are read through a file data source, and the file name is
                		// encoded the same way as the subject.
                		File f = content.getFile();
                		FileDataSource fds = new FileDataSource(f);
                		mbp.setDataHandler(new DataHandler(fds));
                		mbp.setFileName(encodeBASE64(f.getName()));
                	}
                
            		// A part that is neither text nor a file is added with no content.
            		mp.addBodyPart(mbp);
               
            	}
            	message.setContent(mp);
            } else {
            	content = mail.getContent(0);
            	
            	if (content.getContent() == null) {
            		content.setContent("");
            	}
            
            	message.setContent(content.getContent(), content.getContentType());
            }
            
            // Transport.send connects, sends and closes using the session's properties and
            // authenticator.
            Transport.send(message);
        } catch (SendFailedException e) {
        	 
            // SendFailedException extends MessagingException, so it must be caught first to get
            // its own message; this path does not print the stack trace.
            throw new MailException("SendFailedException : 메일 발송에 실패했습니다.\n" + e.getMessage());
         
        } catch (MessagingException e) {
        	e.printStackTrace();
        	throw new MailException("MessagingException : 메일을 보내지 못했습니다.\n" + e.getMessage());
        }
     

    }

  
    private String encodeBASE64(String str) throws MailException {
      
    	String encoded = null;

        try {
            if (str != null) {
            	 // Returns null for null input.
            	 encoded = MimeUtility.encodeText(str, "euc-kr", "B");
            }
         
        } catch (UnsupportedEncodingException e) {
            throw new MailException("UnsupportedEncodingException : 인코딩 타입이 잘못되었습니다.");
        }

        return encoded;
    }

    /**
     * 메일 개인 이름을 BASE64로 인코딩하는 메서드
     */
    private void encodePersonal(InternetAddress addr) throws MailException {
      
    	String personal = null;

        try {
            // Only the display name is re-encoded; the address itself stays as parsed.
            personal = addr.getPersonal();
            if (personal != null) {
           	 
            	personal = encodeBASE64(personal);
           	 
            	addr.setPersonal(personal);
            
            }
           
        } catch (UnsupportedEncodingException e) {
            // setPersonal can throw this, and it is reported as a MailException.
            throw new MailException("UnsupportedEncodingException : 인코딩 타입이 잘못되었습니다.");
       
        }

    }
    
    private InternetAddress parseAddress(String addr) throws MailException {
      
    	InternetAddress[] ia = null;

        try {
         	// Only the first address is used; any others in the string are ignored. An empty
         	// string parses to no addresses, so this returns null.
         	ia = InternetAddress.parse(addr);
         	if (ia.length <= 0)
         		return null;
         	encodePersonal(ia[0]);
         	return ia[0];
        
        } catch (AddressException e) {
            throw new MailException("AddressException : 메일주소가 잘못되었습니다.");
        }
       
    }
   
    private InternetAddress[] parseAddresses(String addrLst) throws MailException {
       
    	InternetAddress[] ia = null;
        try {
            // Parses a comma-separated list, then encodes each entry's display name in place.
            ia = InternetAddress.parse(addrLst);
            for ( int i=0; i<ia.length; i++) {
                encodePersonal(ia[i]);
            } 
       
        } catch (AddressException e) {
            throw new MailException("AddressException : 메일주소가 잘못되었습니다.");
        }
      
        return ia;
    }
}
