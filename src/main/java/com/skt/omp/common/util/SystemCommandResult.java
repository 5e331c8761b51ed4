package com.skt.omp.common.util;

/**
 * SystemUtil.runCommand 의 수행 결과: 종료 코드와 결과 메시지
 */
public class SystemCommandResult {

	/**
	 * Until set, the exit code is 0 and the message array is null.
	 */
	private int exitCode;
	private String[] resultMessages;

	public int getExitCode() {
		return exitCode;
	}

	public void setExitCode(int exitCode) {
		this.exitCode = exitCode;
	}

	public String[] getResultMessages() {
		return resultMessages;
	}

	public void setResultMessages(String[] resultMessages) {
		this.resultMessages = resultMessages;
	}
}
