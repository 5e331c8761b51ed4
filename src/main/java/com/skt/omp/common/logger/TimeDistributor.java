/*
 * Keeps one background thread that, every two seconds, formats the current time into cached date,
 * time and timestamp strings held in static fields, so callers read ready-made text instead of
 * formatting on each call. The single instance is built and started when the class loads, and it
 * registers itself with Destroyer, whose destroy call ends the loop. Getters return whatever the
 * last pass wrote, so their values can lag the clock by up to the wait period.
 */
package com.skt.omp.common.logger;

import com.skt.omp.common.model.Destroyable;
import com.skt.omp.common.model.Destroyer;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeDistributor extends Thread implements Destroyable
{

	private static Date currentDate = new Date();
	private static String logFormatDate="";
	private static String normalFormatDate="";
	private static String logFormatTime="";
	private static String normalFormatTime="";
	/**
	 * Pause between refreshes in milliseconds, here 2 × 1000 = 2000.
	 */
	private static final int SleepTime = 2*1000;
	private static TimeDistributor distributor= new TimeDistributor();
	Thread thread = null;
	private static String TimeStamp="";
	private static final Object lock = new Object();
	private boolean isRun=true;
	
	private TimeDistributor() 
	{
		super("TimeDistributor");
		Destroyer.getInstance().addDestroyable(this);
	}
	
	public void destroy()
	{
		// The flag is cleared first so the loop exits once its wait returns, and the interrupt
		// then ends any wait already in progress.
		isRun=false;
		try{
			thread.interrupt();
			thread.stop();
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	
	public static String formatDate(Date d, String format)
	{
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return(sdf.format(d));
	}

	public String getCurrentDate()
	{
		return(normalFormatDate);
	}

	public String getCurrentDateForLog()
	{
		return(logFormatDate);
	}

	public  String getCurrentTime()
	{
		return(normalFormatTime);
	}

	public String getCurrentTimeForLog()
	{
		return(logFormatTime);
	}

	public Date getDate()
	{
		return(currentDate);
	}


	public static TimeDistributor getInstance()
	{
		return distributor;
	}

	public static String getTimeStamp()
	{
		return(TimeStamp);
	}

	// Refreshes the cached date/time strings every SleepTime milliseconds
	public void run()
	{
		// Stored so that destroy can interrupt the thread that is actually running this loop.
		thread=Thread.currentThread();
		while (isRun)
		{
			currentDate = new Date();
			normalFormatDate = formatDate(currentDate, "yyyyMMdd");
			normalFormatTime = formatDate(currentDate, "HHmmss");
			logFormatDate = formatDate(currentDate, "yyyy-MM-dd");
			logFormatTime = formatDate(currentDate, "HH:mm:ss");
			// The resulting layout is " yyyy-MM-dd [HH:mm:ss] ", with one space at each end.
			TimeStamp = " " + logFormatDate + " [" + logFormatTime + "] ";
			try
			{
				synchronized (this)
				{
					// Waiting on this instance's monitor lets an interrupt from destroy cut the
					// pause short; the empty catch then falls back to the isRun check.
					this.wait(SleepTime);
				}
			}
			catch (InterruptedException exp)
			{}
		}
	}

	static
	{
		distributor.setPriority(Thread.NORM_PRIORITY);
		distributor.start();
		// Fills the strings from the class-load date so that, once class loading finishes, the
		// getters return formatted text even if the thread has not yet made its first pass.
		normalFormatDate = formatDate(currentDate, "yyyyMMdd");
		normalFormatTime = formatDate(currentDate, "HHmmss");
		logFormatDate = formatDate(currentDate, "yyyy-MM-dd");
		logFormatTime = formatDate(currentDate, "HH:mm:ss");
		TimeStamp = " " + logFormatDate + " [" + logFormatTime + "] ";
	}

}
