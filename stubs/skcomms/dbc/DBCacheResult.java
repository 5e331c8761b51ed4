/*
 * Stand-in for DBCacheResult of the company DB cache client (skcomms.dbc), which can't be had:
 * the value a cache call answers with, null when there is none.
 */
package skcomms.dbc;

public class DBCacheResult<T> {

	private final T val;

	public DBCacheResult(T val) {
		this.val = val;
	}

	public T getVal() {
		return val;
	}
}
