/*
 * Checked exception for mail failures, with a fixed Korean default message.
 */
package com.skt.omp.common.mail;

public class MailException extends Exception {

  private static final long serialVersionUID = -8053300881338022229L;

public MailException() {
    this("메일을 보내는데 실패했습니다.");
  }

  public MailException(String msg) {
    super(msg);
  }
}
