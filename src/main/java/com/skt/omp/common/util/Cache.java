/*
 * Keeps a process-wide Hashtable of named objects and tells peer servers to drop theirs. put
 * stores an object only when the USE_CACHE_FLAG property is Y, while get and isCached read the
 * table without that check. Invalidation first clears the local table, by one name or wholly for
 * an empty name. It then opens one socket per server in REDUNDANT_SERVERS, sends a fixed packet
 * and reads one reply byte.
 */
package com.skt.omp.common.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Hashtable;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Caching Util Class
 */
public class Cache{
	
	private static Log log = LogFactory.getLog(Cache.class);
	
	/** Local Cache **/
	private static Hashtable cache = new Hashtable();
	
	/**
	 * Cache 사용 여부
	 * @return boolean
	 */
	private static boolean isAllowed() {
		// Only the exact value Y enables caching; a missing property or any other text turns put
		// into a no-op.
		String isAllowed = PropertyManager.getString("USE_CACHE_FLAG");
		if (isAllowed != null && isAllowed.equals("Y"))
			return true;
		else
			return false;
	}
	
	/**
	 * Cached Object Clear
	 */
	public static void invalidate(String cacheName) {
		invalidateLocalCache(cacheName);
		invalidateRemoteCache(cacheName);
	}
	
	/**
	 * Clear all Local Cached Object
	 */
	public static void invalidateAll() {
		cache = new Hashtable();
		log.info("All Local Cached Objects  has been cleared");
		invalidateRemoteCache("");
	}
	
	/**
	 * Clear Local Cached Object
	 */
	public static void invalidateLocalCache(String cacheName) {
		// An empty name clears everything, any other name removes only that key, and null does
		// nothing.
		if (cacheName != null && cacheName.equals("")) {
			cache = new Hashtable();
			log.info("All Local Cached Objects  has been cleared");
		} else {
			if (cacheName != null) {
				cache.remove(cacheName);
				log.info("Local Cached Object [" + cacheName + "] has been cleared");
			}
		}
	}

	/**
	 * Clear Remote Cached Object - (Socket)
	 */
	public static void invalidateRemoteCache(String cacheName) {

		final String CMD_SERVERS = "C";
		String redundant_servers = PropertyManager.getString("REDUNDANT_SERVERS");
		// Falls back to port 2700 when SOCKET_SERVER_PORT is missing or not a whole number,
		// because the parse error is swallowed.
		int    socket_server_port = 2700;
		try {
			socket_server_port = Integer.parseInt(PropertyManager.getString("SOCKET_SERVER_PORT").trim());	
		} catch(Exception e) {
		}
		

				
		String redundant_server = null;
		StringTokenizer token = new StringTokenizer(redundant_servers, ",", false);
		String sent_packet      = null;
		
		// The packet is C followed by seven zeros and never carries cacheName, so every remote
		// invalidation sends the same bytes.
		sent_packet = CMD_SERVERS + "0000" + "000";
		int result  = 0;
		
		// Each server has its own connection, so one that is down does not keep the others from
		// being told.
		while (token.hasMoreTokens()) {
			Socket   client         = null; 
			BufferedOutputStream bos = null;
			BufferedInputStream  bis = null;
			try {
				redundant_server = token.nextToken().trim();
				client = new Socket(redundant_server, socket_server_port);

				bos = new BufferedOutputStream(client.getOutputStream());
				bis = new BufferedInputStream(client.getInputStream());

				log.info("Clearing Remote Cache [" + redundant_server +"]");
				bos.write(sent_packet.getBytes());
				bos.flush();

				/* 결과보고 */
				try {
					// Only a first reply byte of 0 counts as success; end of stream gives -1 and a
					// read error is forced to -1, and both are logged as failure.
					result = bis.read();
				} catch(Exception e) {
					result = -1;
				}
				
				if(result == 0) {
					log.info("Clearing Remote Cache [" + redundant_server +"] Success.");
				} else {
					log.error("Clearing Remote Cache [" + redundant_server +"] Fail.");
				}
				
			} catch (IOException e) {
				log.error(e.getClass().getName() + " " + e.getMessage());
			} finally {
				// Each close has its own try, so one failing close still lets the others run.
				try { if (bos != null) bos.close(); } catch (Exception ignored) { }
				try { if (bis != null) bis.close(); } catch (Exception ignored) { }
				try { if (client != null) client.close(); } catch (Exception ignored) { }
			}
		}
	}

	/**
	 * put objects
	 */
	public synchronized static void put(String name, Object obj) {
		if (isAllowed())
			cache.put(name, obj);
	}

	/**
	 * check Map
	 */
	public static boolean isCached(String name){
		return cache.containsKey(name);
	}	
	
	/**
	 * get Map
	 */
	public static Object get(String name){
		return cache.get(name);
	}	
}
