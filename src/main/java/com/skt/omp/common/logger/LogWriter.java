/*
 * Line-writer contract; LogQueWriter.setProperties reads its path from the LOG_FILE_PATH key.
 */
package com.skt.omp.common.logger;

import java.util.Properties;

public interface LogWriter {

	public static String LOG_FILE_PATH = "";

	public void println(String msg);

	public void setProperties(Properties prop);

}
