/*
 * Wraps SyncDBCacheMgrImpl with static put, get and remove methods. Each call checks the key,
 * builds a fresh manager, does its work and logs a summary. A blank key or any Throwable makes the
 * call return null, so callers cannot tell a failure from a missing entry. The static debugMode
 * flag, set through setDebug, adds start lines and echoes the summaries to standard output.
 */
package com.skt.omp.common.util;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import skcomms.dbc.DBCacheResult;
import skcomms.dbc.KeyValue;
import skcomms.dbc.SyncDBCacheMgrImpl;

/**
 * DBCache Util Class
 */
public class DBCache {
	
	private static Log log = LogFactory.getLog(DBCache.class);
	
	/** For Debug **/
	private static boolean debugMode = false;

	/**
	 * Set Debug
	 * 
	 * @param flag(boolean)
	 * @return result(boolean)
	 */
	public static boolean setDebug(boolean flag){
		// Returns the flag just assigned, so setDebug(true) yields true.
		return debugMode = flag;
	}
	
	/**
	 * put objects
	 */
	public static Object put(String key, Object value, int expire){
		SyncDBCacheMgrImpl<Object> syncDBCache = null;
		KeyValue<Object> keyValue = null;
		DBCacheResult<Object> result = null;
		
		// Key 유효성 검사
		if(StringUtil.nvl(key).equals("")){
			// Keys that StringUtil.nvl turns into empty text are rejected with a warning and a
			// null result.
			log.warn("DBCACHE - put() / Key is invalid : " + key);
			return null;
		}
		
		// Value 유효성 검사
		if(value == null){
			log.warn("DBCACHE - put() / Value is invalid : " + value);
			return null;
		}
		
		if(debugMode) System.out.println("DBCache PUT Start");
		// Inside the try, an expire above 0 picks the timed putMCache, and 0 or below stores with
		// no expiry; put(key, value) passes 0.
		try {
			// set syncDBCache
			syncDBCache = new SyncDBCacheMgrImpl<Object>();	
			
			// set keyValue
			keyValue = new KeyValue<Object>(key, value);
			
			// set result
			result = (expire > 0)? syncDBCache.putMCache(keyValue, expire) : syncDBCache.putMCache(keyValue); // 유효시간 지정 유무에 따른 처리
			
			// Logging & Debug
			String message = "DBCACHE / put() : Key = " + key + " | Value = " + value.toString().getBytes().length + " bytes";
			// The logged size is the byte count of value.toString() in the platform default
			// charset, not the size of the stored object.
			log.debug(message);
			// Without debug mode this still prints an empty line on every successful put.
			System.out.println(debugMode? message : "");
			
			// return result
			return result;	
			
		} catch(Throwable e){
			// Catching Throwable turns even Errors from the manager into a warning and a null
			// result.
			log.warn(e);
			System.err.println(debugMode? e : "");
			return null;
		}
	}
	
	/**
	 * put objects
	 */
	public static Object put(String key, Object value){
		return put(key, value, 0);
	}
	
	/**
	 * get object
	 */
	public static Object get(String key){
		SyncDBCacheMgrImpl<Object> syncDBCache = null;
		DBCacheResult<Object> result = null;
		Object value = null;
		
		// Key 유효성 검사
		if(StringUtil.nvl(key).equals("")){
			log.warn("DBCACHE - remove() / Key is invalid : " + key);
			return null;
		}
		
		if(debugMode) System.out.println("DBCache GET Start");
		// A null cache result and a failed lookup both yield null, the same as an invalid key.
		try {
			// set syncDBCache
			syncDBCache = new SyncDBCacheMgrImpl<Object>();
			
			// get result
			result = syncDBCache.getMCache(new KeyValue<Object>(key));
			
			// set value
			value = (result != null)? result.getVal() : null;
			
			// Debug
			String message = "DBCACHE / get() : Key = " + key + " | Value = " + ((value != null)? value.toString().length() : 0) + " bytes";
			log.debug(message);
			System.out.println(debugMode? message : "");	
			
			// return  value
			return value;
				
		} catch(Throwable e){
			log.warn(e);
			System.err.println(debugMode? e : "");
			return null;
		}
	}
	
	/**
	 * remove object
	 */
	public static Object remove(String key){
		SyncDBCacheMgrImpl<Object> syncDBCache = null; 
		DBCacheResult<Object> result = null;
		DBCacheResult<Boolean> removeFlag = null;
		Object value = null;
		
		// Key 유효성 검사
		if(StringUtil.nvl(key).equals("")){
			log.warn("DBCACHE - remove() / Key is invalid : " + key);
			return null;
		}
		
		// Reads the entry before deleting it so the old value can be returned; the delete outcome
		// only appears in the log.
		try {
			// set syncDBCache
			syncDBCache = new SyncDBCacheMgrImpl<Object>();
			
			// get Object
			result = syncDBCache.getMCache(new KeyValue<Object>(key));
			
			// delete Object
			removeFlag = syncDBCache.delMCache(key);
			
			// set value
			value = (result != null)? result.getVal() : null;
			
			// Debug
			String message = "DBCACHE / remove() : Key = " + key + " | Value = " + ((value != null)? value.toString().length() : 0) + " bytes" + " | " + ((removeFlag != null)? removeFlag.getVal() : false);
			log.debug(message);
			System.out.println(debugMode? message : "");	
			
			// return  value
			return value;
				
		} catch(Throwable e){
			log.warn(e);
			System.err.println(debugMode? e : "");
			return null;
		}
	}
}
