/*
 * Load thread that sends four messages, one at each level, through Debug.trace every 100 ms for up
 * to 100,000,000 rounds.
 */
package com.skt.omp.common.logger;

public class LoggerThreadingTest extends Thread {
	
	public LoggerThreadingTest() {
		super();
	}

	public LoggerThreadingTest(Runnable target) {
		super(target);
	}

	public LoggerThreadingTest(Runnable target, String name) {
		super(target, name);
	}

	public LoggerThreadingTest(String name) {
		super(name);
	}

	public LoggerThreadingTest(ThreadGroup group, Runnable target) {
		super(group, target);
	}

	public LoggerThreadingTest(ThreadGroup group, Runnable target, String name) {
		super(group, target, name);
	}

	public LoggerThreadingTest(ThreadGroup group, String name) {
		super(group, name);
	}

	public void run(){
		System.out.println(" THREAD :"+this.toString());
		// Any exception, such as an interrupt during sleep, ends the loop silently.
		try{
			for(int i=0;i<100000000;i++){
				// The second argument is a String, so the three-argument trace overload takes
				// package and class from String itself: java.lang and java.lang.String.
				Debug.trace(Logger.DEBUG,this.toString() ,  "@@  Initialized -"+LoggerKey.LOGGER_MODE_MAP+"||"+this.toString());
				Debug.trace(Logger.ERROR, this.toString()    ,"@@  Initialized -"+LoggerKey.LOGGER_MODE_MAP+"||"+this.toString());
				Debug.trace(Logger.INFO, this.toString(),  " @@ Initialized -"+LoggerKey.LOGGER_MODE_MAP+"||"+this.toString());
				Debug.trace(Logger.WARN, this.toString() ," @@ Initialized -"+LoggerKey.LOGGER_MODE_MAP+"||"+this.toString());
				sleep(100);
			}
		}catch(Exception e){

		}
	}
	
}
