/*
 * Thread whose run does nothing; getCurrentDate ignores its format.
 */
package com.skt.omp.common.logger;

public class DateChecker extends Thread {

	public static String getCurrentDate(String sDateFormat) {
		return "";
	}
	
	public void run()
	{
	}	

}
