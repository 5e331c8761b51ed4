package com.skt.omp.common.util;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** -------------------------------------------------------------------
 * 1. 기 능 : 동일한 형식의 데이터 처리시 각 데이터를 하나의 단위로 관리하기 위한 객체
 *            DataBox의 상위 객체
 * 2. 처리 개요 : 기본적인 데이터 Manipulation(Add, Remove, Get)
 * 
 * -------------------------------------------------------------------- */
public class UtilBox implements Serializable {
	/**
	 * Serializing a box also requires every stored value to be serializable.
	 */
	private static final long serialVersionUID = 2387991350835797288L;
	/** 데이터 저장을 위한 Map */
	protected Map<String,Object> table = new HashMap<>();

	private static final boolean DEFAULT_BOOLEAN_VALUE = false;

	/**
	 * Key로 Data Return <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr><td>Param Name</td><td>Type</td><td>Comment</td></tr>
	 * <tr><td>key</td><td>String</td><td>Stored Data Key Name</td></tr>
	 * </table>
	 * </blockquote>
	 * <p> <b>사용예</b>
	 * <pre>
	 * DataBox box = new DataBox();
	 * 
	 * String aaa = (String) box.get("aaa");
	 * </pre>
	 */
	public Object get(String key) {
		return table.get(key);
	}

	/**
	 * 가지고 있는 모든 데이터 반환 <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr><td>Param Name</td><td>Type</td><td>Comment</td></tr>
	 * </table>
	 * </blockquote>
	 * <p> <b>사용예</b>
	 * <pre>
	 * DataBox box = new DataBox();
	 * 
	 * Map<String,Object> map = box.getAll();
	 * int a = Integer.parseInt((String)map.get("a"));
	 * </pre>
	 */
	public Map<String,Object> getAll() {
		// Returns the live map, so changes made through it change the box.
		return table;
	}

	/**
	 * Key로 boolean 형태 Data Return - "true, 1, Y" or "false, 0, N" (대소문자 무시).
	 * 그 외의 값이거나 값이 없으면 defaultValue 반환 <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr><td>Param Name</td><td>Type</td><td>Comment</td></tr>
	 * <tr><td>key</td><td>String</td><td>Stored Data Key Name</td></tr>
	 * <tr><td>defaultValue</td><td>boolean</td><td>값이 없을 경우 반환할 Default 값</td></tr>
	 * </table>
	 * </blockquote>
	 * <p> <b>사용예</b>
	 * <pre>
	 * DataBox box = new DataBox();
	 * 
	 * boolean aaa = box.getBoolean("aaa");
	 *
	 * boolean b = box.getBoolean("aaa", true); 
	 *
	 * </pre>
	 */
	public boolean getBoolean(String key, boolean defaultValue) {

		boolean value = defaultValue;
		// A missing key returns defaultValue. Any value other than true/1/Y or false/0/N, in any
		// case, also returns defaultValue.
		String oldValue = get(key) == null ? null : getString(key);
		if(oldValue == null) {
			return value;
		}
		// Example: "y" becomes "Y" and yields true.
		oldValue = oldValue.toUpperCase();

		if("TRUE".equals(oldValue) || "1".equals(oldValue) || "Y".equals(oldValue)) {
			value = true;
		} else if("FALSE".equals(oldValue) || "0".equals(oldValue) || "N".equals(oldValue)) {
			value = false;
		} 
		return value;
	}
	
	public boolean getBoolean(String key) {
		return getBoolean(key, DEFAULT_BOOLEAN_VALUE);
	}


	/**
	 * Key로 double 형태 Data Return <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr><td>Param Name</td><td>Type</td><td>Comment</td></tr>
	 * <tr><td>key</td><td>String</td><td>Stored Data Key Name</td></tr>
	 * </table>
	 * </blockquote>
	 * <p> <b>사용예</b>
	 * <pre>
	 * DataBox box = new DataBox();
	 * 
	 * double aaa = box.getDouble("aaa");
	 * 
	 * // XXX : 만약 값이 "T" 라면 ??? 당근 에러남
	 *
	 * // 현재는 반드시 값이 넣는 쪽에서 일정한 Text로 넣어야함. 이거 따로 하기 애매한데...
	 * if(box.get("b") != null) {
	 *     double b = box.getDouble("b"); // 여기서 에러나지 않게 보장해야 함
	 * }
	 *
	 * XXX : 8-_-
	 * 차라리 아래 같이 만들어 놓는게 바람직함. Default 값은 함수에서 준다.. 넣는 놈은 넣기만 한다.
	 *
	 * // 값이 예외 조건의 나열일 수도 있으므로 모르는 값이 있고 모르는 값일 시 그냥 default 값을 보내도록 한다. Default 값은 그래서 필요한것이 아닐까 ㄷㄷㄷㄷㄷ
	 * double b = box.getDouble("aaa", 500);
	 *
	 * </pre>
	 */
	public double getDouble(String key) throws NumberFormatException {
		// A missing key throws NullPointerException from getString; text that is not a number
		// throws NumberFormatException.
		return Double.parseDouble(getString(key));
	}

	/**
	 * Key로 double 형태 Data Return, key값이 없거나 변환할 수 없을 경우 defaultValue값 반환. <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr><td>Param Name</td><td>Type</td><td>Comment</td></tr>
	 * <tr><td>key</td><td>String</td><td>Stored Data Key Name</td></tr>
	 * <tr><td></td><td>double</td><td>key값이 없을시 returnValue.</td></tr>
	 * </table>
	 * </blockquote>
	 * <p> <b>사용예</b>
	 * <pre>
	 * DataBox box = new DataBox();
	 * 
	 * double aaa = box.getDouble("aaa" , 5);
	 * 
	 * </pre>
	 */
	public double getDouble(String key, double defaultValue) {
		double result = defaultValue;
		try {
			// A missing key or unparsable text both fall back to defaultValue, because every
			// exception is caught.
			result = Double.parseDouble(getString(key));
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Key로 float 형태 Data Return <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr><td>Param Name</td><td>Type</td><td>Comment</td></tr>
	 * <tr><td>key</td><td>String</td><td>Stored Data Key Name</td></tr>
	 * </table>
	 * </blockquote>
	 * <p> <b>사용예</b>
	 * <pre>
	 * DataBox box = new DataBox();
	 * 
	 * float aaa = box.getFloat("aaa");
	 * 
	 * // XXX : 만약 값이 "T" 라면 ??? 당근 에러남
	 *
	 * // 현재는 반드시 값이 넣는 쪽에서 일정한 Text로 넣어야함. 이거 따로 하기 애매한데...
	 * if(box.get("b") != null) {
	 *     float b = box.getFloat("b"); // 여기서 에러나지 않게 보장해야 함
	 * }
	 *
	 * XXX : 8-_-
	 * 차라리 아래 같이 만들어 놓는게 바람직함. Default 값은 함수에서 준다.. 넣는 놈은 넣기만 한다.
	 *
	 * // 값이 예외 조건의 나열일 수도 있으므로 모르는 값이 있고 모르는 값일 시 그냥 default 값을 보내도록 한다. Default 값은 그래서 필요한것이 아닐까 ㄷㄷㄷㄷㄷ
	 * float b = box.getFloat("aaa", 500);
	 *
	 * </pre>
	 */
	public float getFloat(String key) {
		// A missing key throws NullPointerException; text that is not a number throws
		// NumberFormatException.
		return Float.parseFloat(getString(key));
	}

	/**
	 * Key로 float 형태 Data Return, key값이 없거나 변환할 수 없을 경우 defaultValue값 반환. <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr><td>Param Name</td><td>Type</td><td>Comment</td></tr>
	 * <tr><td>key</td><td>String</td><td>Stored Data Key Name</td></tr>
	 * <tr><td></td><td>float</td><td>key값이 없을시 returnValue.</td></tr>
	 * </table>
	 * </blockquote>
	 * <p> <b>사용예</b>
	 * <pre>
	 * DataBox box = new DataBox();
	 * 
	 * float aaa = box.getFloat("aaa" , 5);
	 * 
	 * </pre>
	 */
	public float getFloat(String key, float defaultValue) {
		float result = defaultValue;
		try {
			result = Float.parseFloat(getString(key));
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Key로 int 형태 Data Return <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr><td>Param Name</td><td>Type</td><td>Comment</td></tr>
	 * <tr><td>key</td><td>String</td><td>Stored Data Key Name</td></tr>
	 * </table>
	 * </blockquote>
	 * <p> <b>사용예</b>
	 * <pre>
	 * DataBox box = new DataBox();
	 * 
	 * int aaa = box.getInt("aaa");
	 * 
	 * // XXX : 만약 값이 "T" 라면 ??? 당근 에러남
	 *
	 * // 현재는 반드시 값이 넣는 쪽에서 일정한 Text로 넣어야함. 이거 따로 하기 애매한데...
	 * if(box.get("b") != null) {
	 *     int b = box.getInt("b"); // 여기서 에러나지 않게 보장해야 함
	 * }
	 *
	 * XXX : 8-_-
	 * 차라리 아래 같이 만들어 놓는게 바람직함. Default 값은 함수에서 준다.. 넣는 놈은 넣기만 한다.
	 *
	 * // 값이 예외 조건의 나열일 수도 있으므로 모르는 값이 있고 모르는 값일 시 그냥 default 값을 보내도록 한다. Default 값은 그래서 필요한것이 아닐까 ㄷㄷㄷㄷㄷ
	 * int b = box.getInt("aaa", 500);
	 *
	 * </pre>
	 */
	public int getInt(String key) {
		// A missing key throws NullPointerException. "1.5" or a value outside the int range throws
		// NumberFormatException.
		return Integer.parseInt(getString(key));
	}

	/**
	 * Key로 int 형태 Data Return, key값이 없거나 변환할 수 없을 경우 defaultValue값 반환. <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr><td>Param Name</td><td>Type</td><td>Comment</td></tr>
	 * <tr><td>key</td><td>String</td><td>Stored Data Key Name</td></tr>
	 * <tr><td></td><td>int</td><td>key값이 없을시 returnValue.</td></tr>
	 * </table>
	 * </blockquote>
	 * <p> <b>사용예</b>
	 * <pre>
	 * DataBox box = new DataBox();
	 * 
	 * int aaa = box.getInt("aaa" , 5);
	 * 
	 * </pre>
	 */
	public int getInt(String key, int defaultValue) {
		int result = defaultValue;
		try {
			// Example: "abc", "1.5" or a missing key all return defaultValue.
			result = Integer.parseInt(getString(key));
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Key로 long 형태 Data Return <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr><td>Param Name</td><td>Type</td><td>Comment</td></tr>
	 * <tr><td>key</td><td>String</td><td>Stored Data Key Name</td></tr>
	 * </table>
	 * </blockquote>
	 * <p> <b>사용예</b>
	 * <pre>
	 * DataBox box = new DataBox();
	 *
	 * long aaa = box.getLong("aaa");
	 *
	 * // XXX : 만약 값이 "T" 라면 ??? 당근 에러남
	 *
	 * // 현재는 반드시 값이 넣는 쪽에서 일정한 Text로 넣어야함. 이거 따로 하기 애매한데...
	 * if(box.get("b") != null) {
	 *     long b = box.getLong("b"); // 여기서 에러나지 않게 보장해야 함
	 * }
	 *
	 * XXX : 8-_-
	 * 차라리 아래 같이 만들어 놓는게 바람직함. Default 값은 함수에서 준다.. 넣는 놈은 넣기만 한다.
	 *
	 * // 값이 예외 조건의 나열일 수도 있으므로 모르는 값이 있고 모르는 값일 시 그냥 default 값을 보내도록 한다. Default 값은 그래서 필요한것이 아닐까 ㄷㄷㄷㄷㄷ
	 * long b = box.getLong("aaa", 500L);
	 *
	 * </pre>
	 */
	public long getLong(String key) {
		// A missing key throws NullPointerException; text that is not a whole number throws
		// NumberFormatException.
		return Long.parseLong(getString(key));
	}

	/**
	 * Key로 long 형태 Data Return, key값이 없거나 변환할 수 없을 경우 defaultValue값 반환. <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr><td>Param Name</td><td>Type</td><td>Comment</td></tr>
	 * <tr><td>key</td><td>String</td><td>Stored Data Key Name</td></tr>
	 * <tr><td></td><td>long</td><td>key값이 없을시 returnValue.</td></tr>
	 * </table>
	 * </blockquote>
	 * <p> <b>사용예</b>
	 * <pre>
	 * DataBox box = new DataBox();
	 * 
	 * long aaa = box.getLong("aaa" , 5L);
	 * 
	 * </pre>
	 */
	public long getLong(String key, long defaultValue) {
		long result = defaultValue;
		try {
			result = Long.parseLong(getString(key));
		} catch (Exception e) {
		}
		return result;
	}
	/**
	 * Not Null Data Return <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr><td>Param Name</td><td>Type</td><td>Comment</td></tr>
	 * <tr><td>key</td><td>String</td><td>Stored Data Key Name</td></tr>
	 * </table>
	 * </blockquote>
	 * <p> <b>사용예</b>
	 * <pre>
	 * DataBox box = new DataBox();
	 * 
	 * String temp = "";
	 * temp = "(" + box.getNotNullObject("TABLE_NAME") + ")";
	 * </pre>
	 */
	public Object getNotNullObject(String key) {
		// A missing key or a stored null both give "".
		if ( get(key) == null ) 
			return "";
		else 
			return get(key);
	}

	/**
	 * String형 Not Null Data Return <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr><td>Param Name</td><td>Type</td><td>Comment</td></tr>
	 * <tr><td>key</td><td>String</td><td>Stored Data Key Name</td></tr>
	 * </table>
	 * </blockquote>
	 * <p> <b>사용예</b>
	 * <pre>
	 * DataBox box = new DataBox();
	 * 
	 * String temp = "";
	 * temp = "(" + box.getNotNullString("TABLE_NAME") + ")";
	 * </pre>
	 */
	public String getNotNullString(String key) {
		if ( get(key) == null ) 
			return "";
		else 
			return getString(key);
	}

	/**
	 * Key로 String형 Data Return, key값이 없을 경우 defaultStr값 반환.  <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr><td>Param Name</td><td>Type</td><td>Comment</td></tr>
	 * <tr><td>key</td><td>String</td><td>Stored Data Key Name</td></tr>
	 * <tr><td></td><td>String</td><td>key값이 없을시 returnValue.</td></tr>
	 * </table>
	 * </blockquote>
	 * <p> <b>사용예</b>
	 * <pre>
	 * DataBox box = new DataBox();
	 * 
	 * String aaa = box.getNotNullString("test1", "temp");
	 * 
	 * </pre>
	 */
	public String getNotNullString(String key, String defaultStr) {
		// A stored null is treated like a missing key and returns defaultStr.
		if ( get(key) == null ) 
			return defaultStr;
		else 
			return getString(key);
	}

	/**
	 * Key로 String형 Data Return <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr><td>Param Name</td><td>Type</td><td>Comment</td></tr>
	 * <tr><td>key</td><td>String</td><td>Stored Data Key Name</td></tr>
	 * </table>
	 * </blockquote>
	 * <p> <b>사용예</b>
	 * <pre>
	 * DataBox box = new DataBox();
	 * 
	 * String aaa = (String)box.getString("aaa");
	 * </pre>
	 */
	public String getString(String key) {
		// Uses toString, so a stored Integer comes back as its digits. A missing key throws
		// NullPointerException.
		return get(key).toString();
	}

	/**
	 * double 값의 삽입 <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr><td>Param Name</td><td>Type</td><td>Comment</td></tr>
	 * <tr><td>key</td><td>String</td><td>Stored Data Key Name</td></tr>
	 * <tr><td>value</td><td>double</td><td>stored 값</td></tr>
	 * </table>
	 * </blockquote>
	 * <p> <b>사용예</b>
	 * <pre>
	 * DataBox box = new DataBox();
	 * 
	 * double aaa = 13.123D;
	 * // 실제로 아래와 같음.
	 * box.put("aaa", aaa+"");
	 *
	 * box.put("aa", aaa);
	 * </pre>
	 */
	public void put(String key, double value) {
		// Primitive values are stored as their String form: put("a", 13.5) stores "13.5", and
		// getDouble parses it back.
		table.put(key, value+"");
	}

	/**
	 * float 값의 삽입 <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr><td>Param Name</td><td>Type</td><td>Comment</td></tr>
	 * <tr><td>key</td><td>String</td><td>Stored Data Key Name</td></tr>
	 * <tr><td>value</td><td>float</td><td>stored 값</td></tr>
	 * </table>
	 * </blockquote>
	 * <p> <b>사용예</b>
	 * <pre>
	 * DataBox box = new DataBox();
	 * 
	 * float aaa = 13.123F;
	 * // 실제로 아래와 같음.
	 * box.put("aaa", aaa+"");
	 *
	 * box.put("aa", aaa);
	 * </pre>
	 */
	public void put(String key, float value) {
		// A float is stored as its String form, so 13.123F is stored as "13.123".
		table.put(key, value+"");
	}

	/**
	 * int 값의 삽입 <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr><td>Param Name</td><td>Type</td><td>Comment</td></tr>
	 * <tr><td>key</td><td>String</td><td>Stored Data Key Name</td></tr>
	 * <tr><td>value</td><td>int</td><td>stored 값</td></tr>
	 * </table>
	 * </blockquote>
	 * <p> <b>사용예</b>
	 * <pre>
	 * DataBox box = new DataBox();
	 * 
	 * int aaa = 13;
	 * // 실제로 아래와 같음.
	 * box.put("aaa", aaa+"");
	 *
	 * box.put("aa", aaa);
	 * </pre>
	 */
	public void put(String key, int value) {
		table.put(key, value+"");
	}

	/**
	 * long 값의 삽입 <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr><td>Param Name</td><td>Type</td><td>Comment</td></tr>
	 * <tr><td>key</td><td>String</td><td>Stored Data Key Name</td></tr>
	 * <tr><td>value</td><td>long</td><td>stored 값</td></tr>
	 * </table>
	 * </blockquote>
	 * <p> <b>사용예</b>
	 * <pre>
	 * DataBox box = new DataBox();
	 * 
	 * long aaa = 13L;
	 * // 실제로 아래와 같음.
	 * box.put("aaa", aaa+"");
	 *
	 * box.put("aa", aaa);
	 * </pre>
	 */
	public void put(String key, long value) {
		table.put(key, value+"");
	}

	/**
	 * Object 값의 삽입 <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr><td>Param Name</td><td>Type</td><td>Comment</td></tr>
	 * <tr><td>key</td><td>String</td><td>Stored Data Key Name</td></tr>
	 * <tr><td>value</td><td>Object</td><td>stored 값</td></tr>
	 * </table>
	 * </blockquote>
	 * <p><b>사용예</b>
	 * <pre>
	 * DataBox box = new DataBox();
	 * box.put("aaa", new Integer(3));
	 * </pre>
	 */
	public void put(String key, Object value) {
		// Objects are stored as given, not converted to String; the typed getters still work
		// through toString.
		table.put(key, value);
	}

	/**
	 * Key로 Data 삭제 <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr><td>Param Name</td><td>Type</td><td>Comment</td></tr>
	 * <tr><td>key</td><td>String</td><td>Stored Data Key Name</td></tr>
	 * </table>
	 * </blockquote>
	 * <p> <b>사용예</b>
	 * <pre>
	 * DataBox box = new DataBox();
	 * String temp = "";
	 * box.remove(temp);
	 * </pre>
	 */
	public void remove(String key) {
		table.remove(key);
	}

	/**
	 * Map에 이미 데이터를 가지고 있는 기존 객체 설정 <blockquote>
	 * <table cellspacing=1 cellpadding=1 border=1>
	 * <tr><td>Param Name</td><td>Type</td><td>Comment</td></tr>
	 * <tr><td>table</td><td>Map&lt;String,Object&gt;</td><td>stored 객체</td></tr>
	 * </table>
	 * </blockquote>
	 * <p> <b>사용예</b>
	 * <pre>
	 * Map<String,Object> table = new HashMap<String,Object>();
	 * DataBox box = new DataBox();
	 * table.put("a", "1");
	 * table.put("b", "2");
	 * table.put("c", "3");
	 * box.setAll(table);
	 * </pre>
	 */
	public void setAll(Map<String,Object> table) {
		// Adopts the caller's map without copying, so later changes on either side are shared.
		this.table = table;
	}
	
	public String[] getKeys () {
		// The returned array is a snapshot and does not follow later puts or removes.
		return table.keySet().toArray(new String[0]);
	}
	
	@Override
	public String toString() {
		return table.toString();
	}
}
