package com.skt.omp.common.logger;

import java.util.Vector;

/**
 * Buffer shared by callers and one LogQueWriter thread. Every access to the queue and its counters
 * is synchronized on this object.
 */
public class LogQue {

	public LogQue() {}

	int logCnt = 0;
	long logLength = 0;
	private final static int initSize = 20;
	private final static int limitQueCnt = 100;
	private final static int incrementSize = 20;
	private final static long limitLogLength = 1024*1024L;
	private final static long MaxlimitLogLength = 1024*1024*10L;

	Vector queue = new Vector(initSize, incrementSize);
	LogQueWriter waiter = null;

	long lastLogging = 0;

	/**
	 * Queues the message and wakes the writer once the size or count limit is reached.
	 */
	public synchronized	void addMsg(String msg) {
		// The running length counts characters, not bytes.
		logLength = logLength +msg.length();		
		// When the first test fails, logCnt is not incremented, so the count can fall behind the
		// real queue size.
		if(logLength<limitLogLength && ++logCnt<limitQueCnt)
		{			
			queue.addElement(msg);			
		}
		else {
			// Past 1 MB of text or the 100th message, the message is still queued and the writer
			// is woken early. The waiter must already be set, or a NullPointerException is thrown.
			queue.addElement(msg);			
			synchronized (waiter) {
				waiter.notify();
			}
		}
	}

	/**
	 * Returns all queued messages and starts a new queue (called from LogQueWriter).
	 * @return Vector
	 */
	public synchronized Vector getAllMsg() {
		Vector retV = queue;	
		// Swapping in a fresh Vector lets the writer drain the old batch outside this lock.
		queue = new Vector(initSize, incrementSize);
		logCnt = 0;
		logLength = 0;
		return retV;		
	}

	/**
	 * Removes and returns the oldest message.
	 * @return Object
	 */
	public synchronized Object getFirstMsg() {
		
		if(queue.size()==0)
			return null;
		else{		
			Object obj = queue.firstElement();
			queue.removeElementAt(0);
			logCnt--;
			// Subtracts the same length that addMsg added, for String messages.
			logLength = logLength - obj.toString().length();
			return obj;
		}
	}
	
	public void addQueListener(LogQueWriter waiter)
	{
		this.waiter = waiter;
	}
}
