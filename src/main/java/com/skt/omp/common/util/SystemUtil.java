package com.skt.omp.common.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Title : System Interface
 **/
public class SystemUtil {

	private static Log log = LogFactory.getLog(SystemUtil.class);

	/**
	 * <p> 시스템 명령어를 수행한다. 수행 후 종료 코드와 결과는 SystemCommandResult에 저장한다. </p>
	 * 
	 * @param cmd command line
	 * @return SystemCommandResult
	 */
	public static SystemCommandResult runCommand(String[] cmd) throws RuntimeException {

		ArrayList list = new ArrayList();
		SystemCommandResult scr = new SystemCommandResult();
		try {
			// Standard output is read to the end before waitFor, while standard error is read on its
			// own thread so that a full error pipe cannot stop the command. The error lines are the
			// result only when the exit code is non-zero.
			Process proc = Runtime.getRuntime().exec(cmd);

			final ArrayList errList = new ArrayList();
			final BufferedReader brErr = new BufferedReader (new InputStreamReader(proc.getErrorStream()));
			Thread errReader = new Thread() {
				public void run() {
					try {
						String errStr = null;
						while((errStr = brErr.readLine()) != null) {
							errList.add(errStr);
						}
					} catch (IOException e) {
						log.debug("Error Stream Read Exception : " + e);
					}
				}
			};
			errReader.start();

			InputStream istr = proc.getInputStream();
			BufferedReader br = new BufferedReader(new InputStreamReader(istr));
			String str;
			while((str = br.readLine()) != null) {
				list.add(str);
			}

			try {
				proc.waitFor();
				errReader.join();
			} catch (Exception e) {
				log.debug("Runtime Execute Exception : " + e);
			}

			String[] result = (String[])list.toArray(new String[0]);
			for(int i = 0; i < result.length; i++) {
				log.info("Result [" + i + "] is : " + result[i]);
			}

			scr.setExitCode(proc.exitValue());
			scr.setResultMessages(result);

			// 명령어 실행 오류가 발생한 경우에 로그를 기록
			if (proc.exitValue() != 0) {
				String[] resultErr = (String[])errList.toArray(new String[0]);
				for(int i = 0; i < resultErr.length; i++) {
					log.error("Error Result [" + i + "] is : " + resultErr[i]);
				}
				
				scr.setResultMessages(resultErr);
			}
		
			brErr.close();
			br.close();
			
		} catch (Exception e) {
			// Any failure becomes this RuntimeException, and the original exception is not
			// attached.
			throw new RuntimeException("명령어 실행 중 오류가 발생했습니다");
		}
		return scr;
	}
}
