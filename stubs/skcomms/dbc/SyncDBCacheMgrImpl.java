/*
 * Stand-in for SyncDBCacheMgrImpl of the company DB cache client (skcomms.dbc), whose cache
 * server can't be had. It keeps the entries in memory, in one store shared by every instance;
 * an entry put with an expiry is gone after that many seconds.
 */
package skcomms.dbc;

import java.util.concurrent.ConcurrentHashMap;

public class SyncDBCacheMgrImpl<T> {

	private static final ConcurrentHashMap<String, Entry> store = new ConcurrentHashMap<String, Entry>();

	private static final class Entry {
		final Object value;
		final long expiresAt;

		Entry(Object value, long expiresAt) {
			this.value = value;
			this.expiresAt = expiresAt;
		}

		boolean isExpired() {
			return expiresAt > 0 && System.currentTimeMillis() >= expiresAt;
		}
	}

	public DBCacheResult<T> putMCache(KeyValue<T> keyValue) {
		store.put(keyValue.getKey(), new Entry(keyValue.getValue(), 0));
		return new DBCacheResult<T>(keyValue.getValue());
	}

	/** @param expire seconds the entry lives */
	public DBCacheResult<T> putMCache(KeyValue<T> keyValue, int expire) {
		store.put(keyValue.getKey(), new Entry(keyValue.getValue(), System.currentTimeMillis() + expire * 1000L));
		return new DBCacheResult<T>(keyValue.getValue());
	}

	@SuppressWarnings("unchecked")
	public DBCacheResult<T> getMCache(KeyValue<T> keyValue) {
		Entry entry = store.get(keyValue.getKey());
		if (entry != null && entry.isExpired()) {
			store.remove(keyValue.getKey(), entry);
			entry = null;
		}
		return new DBCacheResult<T>(entry == null ? null : (T) entry.value);
	}

	public DBCacheResult<Boolean> delMCache(String key) {
		Entry entry = store.remove(key);
		return new DBCacheResult<Boolean>(Boolean.valueOf(entry != null && !entry.isExpired()));
	}
}
