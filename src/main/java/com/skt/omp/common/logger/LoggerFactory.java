/*
 * Keeps one process-wide Logger, created by reflection from a class name on first request and
 * returned unchanged to every later caller until removeLogger clears it, so later className and
 * modeMap arguments have no effect.
 */
package com.skt.omp.common.logger;

import java.util.Properties;

public class LoggerFactory {
	
    
    public static volatile Logger logger = null;
    public static Object lock = new Object();
	
	public static Logger getLogger(String className, Properties modeMap){

        // Double-checked creation on a volatile field; the logger is published only after its mode
        // settings are applied.
        if (logger == null) {
            try {
                synchronized (lock) {
                    if (logger == null) {
                        // The named class must be a Logger with a public no-argument constructor;
                        // otherwise the exception is printed and null is returned.
                        Logger created = (Logger)Class.forName(className).newInstance();
                        created.setModeInfos(modeMap);
                        logger = created;
                    }
                }
            } catch (Exception ex) {
				System.out.println(" Exception Occur ! while Logger Creates :" + ex.getMessage());
				System.out.println(" CLASSNAME  : " + className);
				System.out.println(" PROPERTIES : " + modeMap);
				ex.printStackTrace();
            }
        }

        return logger;
    }

	public static void removeLogger() {
		// Clearing the field lets the next getLogger call build a new instance, possibly of
		// another class.
		logger = null;
		Debug.trace(Logger.INFO, "com.ut4base.logger", "LoggerFactory", " Remove Logger ! ");
	}
	
	/**
	 * Same creation without setModeInfos; if a logger already exists, className is ignored.
	 */
	public static Logger getLogger(String className){

        if (logger == null) {
            try {
                synchronized (lock) {
                    if (logger == null) {
                        logger = (Logger)Class.forName(className).newInstance();
                    }
                }
            } catch (Exception ex) {
				System.out.println(" Exception Occur ! while Logger Creates :" + ex.getMessage());
				System.out.println(" CLASSNAME  : " + className);
				ex.printStackTrace();
            }
        }

        return logger;
    }
}
