/*
 * Sends mail through MailManager and SendMail to a GreenMail SMTP server, started on a free
 * loopback port for each test, and inspects what it received. The port reaches the mail code
 * through the mail.smtp.port system property, which is set at start and cleared at stop. The first
 * test covers an HTML template with placeholders plus a file attachment; the second covers a
 * single plain-text part and an address that does not parse.
 */
package com.skt.omp.common.mail;

import static org.junit.jupiter.api.Assertions.*;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;

import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeUtility;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MailTest {

	private GreenMail smtp;

	@BeforeEach
	void startSmtpServer() throws Exception {
		int port;
		// Binding port 0 lets the system choose a free port, which is read and released before
		// GreenMail binds it.
		try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			port = free.getLocalPort();
		}
		smtp = new GreenMail(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		// Same user name and password as the config below passes.
		smtp.setUser("admin@mailhost.example", "MAIL_USER", "MAIL_PASSWORD");
		smtp.start();
		System.setProperty("mail.smtp.port", String.valueOf(port));
	}

	@AfterEach
	void stopSmtpServer() {
		System.clearProperty("mail.smtp.port");
		smtp.stop();
	}

	@Test
	void templateMailWithAttachmentArrives(@TempDir Path dir) throws Exception {
		// Placeholders take the form <@ name >, with or without spaces; one with no value, like
		// none, disappears from the output, as the expected body shows.
		File template = Files.write(dir.resolve("mail.html"), "<html><@ user >님, 주문 <@order>이 접수되었습니다.<@none></html>\n"
				.getBytes(StandardCharsets.UTF_8)).toFile();
		File attachment = Files.write(dir.resolve("첨부.txt"), "attached".getBytes(StandardCharsets.UTF_8)).toFile();
		HashMap<String, String> arguments = new HashMap<String, String>();
		arguments.put("user", "홍길동");
		arguments.put("order", "A-100");
		// The sender is a display name with an address in angle brackets; only the address part is
		// checked on the received message.
		MailServerConfig config = new MailServerConfig("127.0.0.1", "MAIL_USER", "MAIL_PASSWORD", "관리자 <admin@mailhost.example>");

		// One to and one cc address and no bcc, so the server records two deliveries, which
		// waitForIncomingEmail(5000, 2) waits for.
		MailManager.sendFormMail(config, arguments, new File[] { attachment }, "user@example.org", "cc@example.org", null,
				"주문 안내", template.getPath());

		assertTrue(smtp.waitForIncomingEmail(5000, 2));
		MimeMessage message = smtp.getReceivedMessages()[0];
		assertEquals("주문 안내", message.getSubject());
		assertEquals("admin@mailhost.example", ((javax.mail.internet.InternetAddress) message.getFrom()[0]).getAddress());
		Multipart parts = (Multipart) message.getContent();
		// With an attachment the message is multipart: the filled template first, then the file.
		assertEquals(2, parts.getCount());
		assertEquals("<html>홍길동님, 주문 A-100이 접수되었습니다.</html>\n", parts.getBodyPart(0).getContent());
		// The non-ASCII file name arrives encoded in the header, hence decodeText.
		assertEquals("첨부.txt", MimeUtility.decodeText(parts.getBodyPart(1).getFileName()));
		assertEquals("attached", new String(parts.getBodyPart(1).getInputStream().readAllBytes(), StandardCharsets.UTF_8));
	}

	@Test
	void singlePlainPartAndBadAddress() throws Exception {
		// A single string content gives a plain-text message rather than a multipart one.
		Mail mail = new Mail("admin@mailhost.example", "user@example.org", null, null, null);
		mail.addContent("plain 본문");
		new SendMail("127.0.0.1").send(mail);
		assertTrue(smtp.waitForIncomingEmail(5000, 1));
		MimeMessage message = smtp.getReceivedMessages()[0];
		assertEquals("plain 본문", message.getContent());
		assertTrue(message.getContentType().startsWith("text/plain"));

		// A recipient that does not parse as an address makes send throw MailException.
		Mail bad = new Mail("admin@mailhost.example", "not an address@@", null, null, "x");
		bad.addContent(new Content("body", "text/plain"));
		assertThrows(MailException.class, () -> new SendMail("127.0.0.1").send(bad));
	}
}
