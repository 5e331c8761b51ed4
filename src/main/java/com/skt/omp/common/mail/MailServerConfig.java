package com.skt.omp.common.mail;

/**
 * 메일을 보낼 SMTP 서버 설정: 서버 주소, 로그인 계정, 비밀번호, 보내는 사람 주소
 */
public class MailServerConfig {

    private String host = null;

    private String user = null;

    private String password = null;

    /**
     * Holds the sender address, which may include a display name; the login account is user, not
     * this.
     */
    private String userName = null;

    /**
     * @param newHost SMTP 서버 주소
     * @param newUser 로그인 계정
     * @param newPassword 비밀번호
     * @param newUserName 보내는 사람 주소 (예: 관리자 &lt;admin@mailhost.example&gt;)
     */
    public MailServerConfig(String newHost, String newUser, String newPassword,
            String newUserName) {
        // Values are kept as given with no checks, so any of them may be null.
        host = newHost;
        user = newUser;
        password = newPassword;
        userName = newUserName;
    }

    public String getHost() {
        return host;
    }

    public String getUser() {
        return user;
    }

    public String getPassword() {
        return password;
    }

    /**
     * 보내는 사람 주소
     */
    public String getUserName() {
        return userName;
    }
}
