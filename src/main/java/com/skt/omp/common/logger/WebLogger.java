/*
 * Routes log messages by key to LogWriter objects kept in a table, and prefixes each message with
 * its package and class names. Per-package and per-class switches are read from an application
 * attribute. setModeInfos must run before logging: it builds the key-to-writer table, and keys
 * that share a file path get one shared LogQueWriter. Each instance registers with Destroyer and
 * is recorded in a static list, so destroy or stopLogger can stop every queued writer. Once a
 * logger is stopped its table is null, and messages go to standard output instead.
 */
package com.skt.omp.common.logger;

import com.skt.omp.common.model.Destroyable;
import com.skt.omp.common.model.Destroyer;
import com.skt.omp.common.web.Application;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public class WebLogger implements Logger,Destroyable
{


	/**
	 * Maps each log key to its LogWriter; it is set to null when the logger stops, and log checks
	 * for that.
	 */
	Hashtable table = new Hashtable();
	/**
	 * Key-to-ModeInfo settings from setModeInfos; finalize returns early while this is null.
	 */
	Properties map;
	private static final String PACKAGE = " [Package :";
	private static final String CLASS =", Class : ";
	private static final String BRACE = " ] ";
	private static final String CANNOTFIND_CLASS="[Can't find ClassInfo in LoggerMAP ]";
	private static final String CANNOTFIND_PACKAGE="[Can't find PackageINFO in LoggerMAP ]";
	/**
	 * Every WebLogger ever constructed, so stopLogger can reach them all; the shown code only adds
	 * entries and never removes them.
	 */
	public static  Vector v = new Vector();

	public WebLogger()
	{
		init();
		v.addElement(this);
	}

	
	 public void destroy()
	 {
		// Reuses finalize's shutdown. Because that nulls the table, a later call, including one
		// from the garbage collector, returns at the first check.
		finalize();
	 }
	
	public void finalize()
	{
		System.err.println("WebLogger : finallize is called !!");
		if (table == null)
		{
			return;
		}
		if (this.map == null)
		{
			return;
		}
		// Keys that share a path map to the same writer, so that writer is visited once per key
		// and stopped again each time. Any exception is printed and the loop continues.
		Enumeration elements = this.table.elements();
		while(elements.hasMoreElements())
		{
			try
			{
				System.err.println("WebLogger : finallize is called !!1");
			    LogQueWriter que = (LogQueWriter)elements.nextElement();
			    System.err.println("WebLogger : finallize is called !!2");
			    que.setLogingFlag(false);
			    System.err.println("WebLogger : finallize is called !!3");
				que.interrupt();
			    System.err.println("WebLogger : finallize is called !!4");
			    que.stop();
			    System.err.println("WebLogger : finallize is called !!5");
				System.err.println(que + ":is Stoped !!");
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}
		this.table = null;
		this.map = null;
		System.err.println("WebLogger : finallize is finished !!");
	}

	private void init()
	{
		Destroyer.getInstance().addDestroyable(this);
	}
	public void log(String logKey, Object classObj,Object msg)
	{
		// The package and class names come from the runtime class of classObj, so a subclass
		// instance is logged under the subclass's names.
		log(logKey,classObj.getClass().getPackage().getName(),classObj.getClass().getName(),msg);

	}

	public void log(String key, String message)
	{
		if(this.table == null)
		{
			System.out.println(" Already Logger stoped !!  [ key :" + key + "] ,  message :" + message);
			return;
		}
	    // A key absent from the table only prints a notice to standard output, and the message
	    // reaches no log file.
	    LogWriter log = (LogWriter)this.table.get(key);
	    if(log == null)
	    {
		    System.out.println(" Cant Find LogWriter  [ key :" + key + "] ,  message :" + message);
	    }
	    else
	    {
	        log.println(message);
	    }
	}

	public void log(String LogKey, String packagename, String classname, Object msg)
	{
		HashMap loggerMap = null;
		try
		{
		  // The switch map is read from the Application attribute on every call. If it is missing,
		  // the NullPointerException is caught below and the message is dropped.
		  loggerMap =(HashMap)Application.getAttribute(LoggerKey.LOGGERS_KEY);
		  PackageInfo pinfo = (PackageInfo)loggerMap.get(packagename);
		  // A package absent from the map is logged unconditionally through the else branch. A
		  // listed package logs only when its switch is on, and then a class logs unless it is
		  // listed with its own switch off.
		  if(pinfo != null)
		  {
			  if(pinfo.isLog())
			 {
			    ClassInfo info = pinfo.getClassInfo(classname);
		        StringBuffer bf = new StringBuffer();
			    if(info == null)
			    {
			        // Every path builds the same text: " [Package :package, Class : name ] message".
			        bf.append(PACKAGE);
			        bf.append(packagename);
			        bf.append(CLASS);
	  		        bf.append(classname);
	  		        bf.append(BRACE);
				    bf.append(msg.toString());
					log(LogKey,bf.toString());
				}
				else
				{
				   if(info.isLog())
				   {
		  		        bf.append(PACKAGE);
		  		        bf.append(packagename);
		  		        bf.append(CLASS);
		  		        bf.append(classname);
		  		        bf.append(BRACE);
					    bf.append(msg.toString());
						log(LogKey,bf.toString());
				   }
				}
			}
		}
		else
		{
 		    StringBuffer bf = new StringBuffer();
	        bf.append(PACKAGE);
	        bf.append(packagename);
	        bf.append(CLASS);
	        bf.append(classname);
	        bf.append(BRACE);
		    bf.append(msg.toString());
			log(LogKey,bf.toString());
		}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public void setModeInfos(Properties map)
	{
		// Keeps the raw settings; each value must be a ModeInfo, or the cast below throws.
		this.map = map;
		Enumeration keys = map.keys();
		Vector vKey = new Vector();
		Vector vPath = new Vector();
        while(keys.hasMoreElements())
        {
			Object key = keys.nextElement();
			ModeInfo mode = (ModeInfo)map.get(key);
			// Paths are trimmed, so "a.log" and " a.log " count as the same file.
			vPath.addElement(mode.getFilePath().trim());
			vKey.addElement(key);
        }
        Hashtable tmp = new Hashtable();
        Properties prop = null;
        LogWriter writer  = null;
        System.out.println(" logger path :" + vPath);
        System.out.println(" logger properties :" + vKey);
		// keys sharing the same file path share one writer
		for(int i=0;i<vPath.size();i++)
		{
            // For example, keys A and B both at path p and key C at path q produce two writers,
            // with A and B sharing the writer for p. tmp maps path to writer only while the table
            // is being built.
            if(!tmp.containsKey(vPath.elementAt(i)))
            {
         	    // Only LogQueWriter instances are stored, and the cast in finalize relies on that.
         	    writer = new LogQueWriter((String)vPath.elementAt(i));
         	    prop = new Properties();
         	    // setProperties hands the writer the same path again, under LOG_FILE_PATH.
         	    prop.put(LogWriter.LOG_FILE_PATH,vPath.elementAt(i));
                writer.setProperties(prop);
                tmp.put(vPath.elementAt(i),writer);
                this.table.put(vKey.elementAt(i),writer);
            }
            else
            {
				this.table.put(vKey.elementAt(i),tmp.get(vPath.elementAt(i)));
            }
		}

	}


    public static void stopLogger()
	{
		// Destroys each instance in turn; a failure in one is printed and does not stop the rest.
		for(int i=0;i<v.size();i++)
		{
			WebLogger w = (WebLogger)v.elementAt(i);
			try
			{
		       w.destroy();
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}
}
