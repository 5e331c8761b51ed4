package com.skt.omp.common.logger;

import com.skt.omp.common.util.Utility;

import java.io.File;
import java.io.FileWriter;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Starts its own thread in the constructor. That thread drains the LogQue into a dated file,
 * rolling to a new file when the date changes.
 */
public class LogQueWriter extends Thread implements LogWriter {

	public LogQueWriter() {
		this("");
	}

	/**
	 * 
	 */
	public LogQueWriter(String logFilePath) {		
		super();
		this.logFilePath = logFilePath;
		logQue = new LogQue();
		// The thread starts here and reads the path at once, so the path is given to this constructor.
		start();
	}

	boolean isLogging = true;
	boolean isWorkingWell = true;
	String currentDate = "NOTDEFINED";
	FileWriter fw;
	LogQue logQue;
	Thread thread;
	String logFilePath;
	File currentFile = null;
	int WaitSleepTime = 4000;
	int ActiveSleepTime = 1000;
	/**
	 * Static, so setTermType affects every instance.
	 */
	static int fileTermType = 0;

	private static final String LINE_FEED = "\n";

	/**
	 * Static lock, so path building and directory creation never run in two writers at once.
	 */
	private static Object Lock = new Object();
	private Object startLock = new Object();
	

	/**
	 * checking the date is changed or not ! if it is changed, this must be new file!
	 * @return boolean
	 */
	private boolean checkTheLoggingDate() {		
		// A date mismatch tells run to open a new file.
		return currentDate.equals(TimeDistributor.getInstance().getCurrentDate());
	}
	
	public void destroy()
	{
	}
	
	/**
	 * Builds the dated log file path, creating missing directories on the way.
	 * @return File
	 */	
	private File getLogFile() throws Exception{
		
		File file = null;
		synchronized (Lock) {
			String fileSeparator = System.getProperty("file.separator");
			// Until a path is given there is no file to open, so the writer waits and tries again.
			if( logFilePath.length() == 0 ) {
				throw new Exception("Log File Path is not set ! in LogQueWriter.class : getLogFile()");
			}
			
			// For "/logs/app.log" the name part is "app.log" and the directory part is "/logs/".
			String sLogFormatFileName = logFilePath.substring(logFilePath.lastIndexOf(fileSeparator) + 1 , logFilePath.length());
			String sLogFormatFilePath = logFilePath.substring(0 , logFilePath.lastIndexOf(fileSeparator) + 1);
			
			// The day's folder is placed between them, giving "/logs/20240101/app.log".
			sLogFormatFilePath = sLogFormatFilePath + (Utility.getCurrentDate("yyyyMMdd")) + fileSeparator + sLogFormatFileName;
			// Leading separators are dropped by the tokenizer; the loop puts one back before the
			// first segment only when the path began with one, so relative paths stay relative.
			StringTokenizer stk = new StringTokenizer(sLogFormatFilePath, fileSeparator);
			
			int itk = stk.countTokens();
	
			String tokenFile=null;
			String wholeFilePath = "";
			String lastFilePath = "";
			int i = 0;
	
			while ( stk.hasMoreTokens() ) {
				tokenFile = stk.nextToken();
				wholeFilePath = (i == 0 && !sLogFormatFilePath.startsWith(fileSeparator)) ? tokenFile : wholeFilePath + fileSeparator + tokenFile;
	
				if( tokenFile!=null )
				{
					i = i+1;						
					// The last token is the file name. Every earlier token is a directory, created
					// if absent.
					if( i == itk )
					{						
						file = new File( lastFilePath + fileSeparator + sLogFormatFileName );
					} else {
						file = new File( wholeFilePath );
						
					}
					
					if( !(file.exists()) ) {					
						if(i == itk)
						{	
							file = new File( lastFilePath + fileSeparator  + sLogFormatFileName);
							return file;
						}
						
						if( !file.mkdir() ) {
							throw new Exception("File Path ["+wholeFilePath+"] Can Not Make New Directory ! in LogQueWriter.class : getLogFile()");
						}
					} else {
						// If today's file already exists, a time suffix after "__" is inserted
						// before the extension, or at the end of a name with no dot, so the
						// earlier file is not overwritten.
						if( i == itk ) {
				            
							
							int iBar = sLogFormatFileName.lastIndexOf("__");							
							int iDot = sLogFormatFileName.lastIndexOf(".");
							if(iDot == -1) iDot = sLogFormatFileName.length();
							
							if(iBar == -1 ) {
								sLogFormatFileName = sLogFormatFileName.substring(0, iDot )+ "__" + TimeDistributor.getInstance().getCurrentTime() + sLogFormatFileName.substring(iDot);								
							}
							else
							{	
								// An existing "__" suffix is replaced rather than stacked.
								sLogFormatFileName = sLogFormatFileName.substring(0, iBar)  + "__" + TimeDistributor.getInstance().getCurrentTime() + sLogFormatFileName.substring(iDot);
							}
							
			                file = new File( lastFilePath + fileSeparator +  sLogFormatFileName );
							
							return file;
						}
	
					}
				}
	
				lastFilePath = wholeFilePath;
			}
		}
		
		return file;
	}
	/**
	 * Fixed sample path, independent of logFilePath. It creates directories and prints what it
	 * did.
	 */
	public static File getLogFileTest() {
		String logFilePath = "c:\\aaa\\bbb\\ccc\\aa\\ww\\ddddddd.txt";		
		String fileSeparator = System.getProperty("file.separator");
		StringTokenizer stk = new StringTokenizer(logFilePath, fileSeparator);

		File file = null;

		String tokenFile=null;
		String wholeFilePath = "";
		String lastFilePath = "";
		int itk = stk.countTokens();
		int i = 0;

		while ( stk.hasMoreTokens() ) {
			tokenFile = stk.nextToken();
			wholeFilePath = wholeFilePath + fileSeparator + tokenFile;

			if( tokenFile!=null )
			{
				i = i+1;
				file = new File( wholeFilePath );

				if( !(file.exists()) ) {
					if(i == itk)
						return file;

					if( file.mkdir() ) {
						System.out.println("LogQueWriter  :Make New Directory :"+wholeFilePath);
					} else {
						System.out.println("LogQueWriter  :Can not Make New Directory :"+wholeFilePath);
					}
				} else {
					if( i == itk ) {

			            int iBar = tokenFile.indexOf("__");
						int iDot = tokenFile.indexOf(".");

						if(iBar == -1 ) {
							tokenFile = tokenFile.substring(0, iDot )+ "__" + TimeDistributor.getInstance().getCurrentDate() + tokenFile.substring(iDot);
						}
						else
							tokenFile = tokenFile.substring(0, iBar)  + "__" + TimeDistributor.getInstance().getCurrentDate() + tokenFile.substring(iDot);

		                file = new File( lastFilePath + tokenFile );

					}

				}
			}

			lastFilePath = wholeFilePath;
		}

		return file;
	}

	public String getLogFormat(String FilePath) {
		
		return "";
	}
	
	public void LogStop()
	{
		// The loop sees this only on its next pass, after its current wait, and then closes the
		// file.
		isLogging = false;		
	}

	public void println(String msg) {

		write(msg);		
	}
	
	
	private void resetFileStream(File file)
	{	

		try {
			System.out.println("------------------------------------------------------------------------------------------------------------");
			System.out.println("--------- Create New LogStream -------- " + file.toString());
			System.out.println("------------------------------------------------------------------------------------------------------------");			

			// The previous stream is closed before currentFile switches, so old data is flushed
			// into the old file.
			if(fw!=null)				
				fw.close();				
			
			currentFile = file;
			// FileWriter truncates, which is why getLogFile picks a new name when the file already
			// exists.
			fw = new FileWriter(file);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 로그 가져오기 Thread
	 */
	public void run() {

		Vector v = null;

		// Registers as the queue's waiter before waking anyone in checkLogWriter, so addMsg can
		// notify it.
		logQue.addQueListener(this);
		
		synchronized (startLock) {		
			try {startLock.notify();} catch(Exception e) {}
		}
		
		while(this.isLogging)
		{
			try
			{					
				// 기존 로그와 현재 로그 관리가 시스템 날짜 기준으로 한다...
				if(!checkTheLoggingDate() || currentFile == null || !currentFile.exists() )
				{ 	
	        		currentDate = TimeDistributor.getInstance().getCurrentDate(); 			
					resetFileStream(getLogFile());
				}
				
				v = logQue.getAllMsg();
				
				synchronized (this) {
					if (v != null && v.size() > 0) {
						writeLogToFile(v);
						v = null;						
						// Wait on this, which is the same monitor addMsg notifies, so a full queue
						// cuts the sleep short.
						this.wait(ActiveSleepTime);						
					}
					else
					{					
						this.wait(WaitSleepTime);
					}
				}			
			}catch(Exception e)
			{
				v = null;
				e.printStackTrace();
				// A file that could not be opened is tried again after the usual wait.
				synchronized (this) {
					try {this.wait(WaitSleepTime);} catch(InterruptedException ie) {}
				}
			}
			catch(Throwable t)
			{
				v = null;
				t.printStackTrace();
			}
		}

		try {
			if(fw!=null)
				fw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}

	public void setLogingFlag(boolean isLogging) {
		this.isLogging = isLogging;
	}

	public void setLogPath(String logPath) {
		this.logFilePath = logPath;
	}

	public void setLogQue(LogQue logQue) {
		this.logQue = logQue;
	}

	public void setProperties(Properties prop) {
		
		// Throws if the key is absent, because get returns null and toString is then called on it.
		logFilePath = prop.get(LogWriter.LOG_FILE_PATH).toString();
	}

	public void setSleepTime(int iTime)
	{
		this.WaitSleepTime = iTime;
	}

	public void setTermType(int iType)
	{
		LogQueWriter.fileTermType = iType;
	}

	public void setWaitTime(int iTime)
	{
		this.ActiveSleepTime = iTime;
	}

	public void write(String msg) {
		// 하나의 큐가 관리한다...
		if(logQue!=null)
			logQue.addMsg(msg);
		else
		{
			thread = null;
			System.out.println(msg);
		}
	}

	/**
	 * @param v
	 * @return void
	 */	
	private void writeLogToFile(Vector v) {

		try {
			int total = v.size();
			for (int i = 0; i < total; i++) {
				// Each line is a timestamp followed by the message, with no separator added.
				// Flushing once per batch limits disk writes.
				fw.write(TimeDistributor.getInstance().getTimeStamp());
				fw.write(v.elementAt(i).toString());
				fw.write(LINE_FEED);
			}
			fw.flush();

		} catch (Exception e) {
			e.printStackTrace();
		}		
		catch(Throwable t)
		{
			t.printStackTrace();
		}
	}	
	
	protected void checkLogWriter()
	{
		synchronized (startLock) {
			// The loop runs on this writer's own thread, or on thread once restarted here. The wait
			// gives a restarted run up to 7 s to signal startLock.
			if(!isAlive() && (thread == null || !thread.isAlive()))
			{
				System.err.println("logger starts again !!");
				thread = new Thread(this);
				thread.start();
				
				try {startLock.wait(7000);} catch(Exception e) {}			
			}
			else
				System.err.println("logger is alive !!");
		}	
	}
}
