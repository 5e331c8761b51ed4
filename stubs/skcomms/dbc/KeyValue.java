/*
 * Stand-in for KeyValue of the company DB cache client (skcomms.dbc), which can't be had:
 * a key and, for a put, its value.
 */
package skcomms.dbc;

public class KeyValue<T> {

	private final String key;
	private final T value;

	public KeyValue(String key, T value) {
		this.key = key;
		this.value = value;
	}

	public KeyValue(String key) {
		this(key, null);
	}

	public String getKey() {
		return key;
	}

	public T getValue() {
		return value;
	}
}
