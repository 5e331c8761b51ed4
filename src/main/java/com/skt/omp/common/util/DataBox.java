package com.skt.omp.common.util;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * 데이터를 저장하는 Data box 클래스 
 */
public class DataBox extends UtilBox implements Serializable {
	private static final long serialVersionUID = -4634218068706600470L;
	public static final String DATA_BOX = "DATA_BOX";
	public static final int RIGHT = 0;
	public static final int LEFT = 1;

	/**
	 * Created on first write. Maps a list name to a Vector of DataBox rows.
	 */
	private Map listDataTable = null;
	private String dataBoxName = null;

	/**
	 * 생성자
	 */
	public DataBox() {
		// Unnamed boxes, including the rows made by setListData, get DATA_BOX as their name.
		this.dataBoxName = DataBox.DATA_BOX;
	}

	/**
	 * 생성자
	 * 
	 * @param name 데이터 박스의 이름
	 */
	public DataBox(String name) {
		this.dataBoxName = name;
	}

	/**
	 * 키에 해당되는 데이터를 BigDecimal로 리턴한다.
	 * 
	 * @param key 키 이름
	 * @return 키에 해당되는 값
	 */
	public BigDecimal getBigDecimal(String key) {
		// A missing key makes getString return null, and new BigDecimal(null) throws
		// NullPointerException. Text that is not a number throws NumberFormatException.
		return new BigDecimal(getString(key));
	}

	/**
	 * 키에 해당되는 List 데이터박스의 num 번째 데이터 박스에 키2 에 해당되는 데이터를 돌려준다.
	 * 
	 * @param key1 List 데이터박스의 키값
	 * @param num List 데이터박스의 num 번째에 있는 데이터 박스의 값
	 * @param key2 num 번째에 있는 데이터 박스에서 키값
	 * @return key 키에 해당되는 값
	 */
	public Object getListData(String key1, int num, String key2) {

		// Null only when the list is missing. A num outside the Vector makes elementAt throw
		// ArrayIndexOutOfBoundsException.
		if (listDataTable == null || listDataTable.get(key1) == null)
			return null;
		Vector vRows = (Vector) listDataTable.get(key1);
		DataBox box = (DataBox) vRows.elementAt(num);

		return box.get(key2);
	}

	/**
	 * 키에 해당되는 List 데이터박스를 오브젝트 Vector형태로 돌려준다.
	 * 
	 * @param key1 List 데이터박스의 키값
	 * @return Vector ListData의 Vector
	 */
	public Vector getListDataBoxes(String key1) {
		if (listDataTable == null)
			return null;

		if (listDataTable.get(key1) == null)
			return null;

		return (Vector) listDataTable.get(key1);
	}

	/**
	 * 키(key1)에 해당되는 List 데이터 박스의 배열중 번호(num)의 데이터 중 이름(key2)에 해당하는 데이터를 float 값으로 리턴한다.
	 * <p>
	 * <b>Example:</b>
	 *       
	 * <pre>
	 * // Case 1. list 1번 box에 &quot;data&quot;가 3.2일 때
	 * dataBox.getListDataFloat(&quot;list&quot;, 1, &quot;data&quot;);
	 * // -- RETURN ==&gt; 3.2
	 * </pre>
	 *              
	 * <pre>
	 * // Case 2. list에 data가 없을 때.
	 * dataBox.getListDataFloat(&quot;list1&quot;, 0, &quot;data1&quot;);
	 * // -- RETURN ==&gt; null 오류 발생
	 * </pre>
	 * 
	 * </p>
	 * 
	 * @param key1 데이터 박스의 키 이름
	 * @param num 데이터 박스 리스트의 번호
	 * @param key2 해당 번호의 리스트에서 데이터의 이름
	 * @return 키(key1)에 해당되는 List 데이터 박스의 배열중 번호(num)의 데이터 중 이름(key2)에 해당하는 데이터
	 */
	public float getListDataFloat(String key1, int num, String key2) {
		// Missing data arrives as the text "null", so parseFloat throws NumberFormatException.
		return Float.parseFloat(getListDataString(key1, num, key2));
	}

	/**
	 * 키(key1)에 해당되는 List 데이터 박스의 배열중 번호(num)의 데이터 중 이름(key2)에 해당하는 데이터를 int 값으로 리턴한다.
	 * <p>
	 * <b>Example:</b>
	 *       
	 * <pre>
	 * // Case 1. list 1번 box에 &quot;data&quot;가 3일 때
	 * dataBox.getListDataInt(&quot;list&quot;, 1, &quot;data&quot;);
	 * // -- RETURN ==&gt; 3
	 * </pre>
	 *              
	 * <pre>
	 * // Case 2. list에 data가 없을 때.
	 * dataBox.getListDataInt(&quot;list1&quot;, 0, &quot;data1&quot;);
	 * // -- RETURN ==&gt; null 오류 발생
	 * </pre>
	 * 
	 * </p>
	 * 
	 * @param key1 데이터 박스의 키 이름
	 * @param num 데이터 박스 리스트의 번호
	 * @param key2 해당 번호의 리스트에서 데이터의 이름
	 * @return 키(key1)에 해당되는 List 데이터 박스의 배열중 번호(num)의 데이터 중 이름(key2)에 해당하는 데이터
	 */
	public int getListDataInt(String key1, int num, String key2) {
		// Missing data arrives as "null", so parseInt throws NumberFormatException.
		return Integer.parseInt(getListDataString(key1, num, key2));
	}

	/**
	 * 키(key1)에 해당되는 List 데이터 박스의 배열중 번호(num)의 데이터 중 이름(key2)에 해당하는 데이터를 double 값으로 리턴한다.
	 * <p>
	 * <b>Example:</b>
	 *       
	 * <pre>
	 * // Case 1. list 1번 box에 &quot;data&quot;가 3.32일 때
	 * dataBox.getListDataDouble(&quot;list&quot;, 1, &quot;data&quot;);
	 * // -- RETURN ==&gt; 3.32
	 * </pre>
	 *              
	 * <pre>
	 * // Case 2. list에 data가 없을 때.
	 * dataBox.getListDataDouble(&quot;list1&quot;, 0, &quot;data1&quot;);
	 * // -- RETURN ==&gt; null 오류 발생
	 * </pre>
	 * 
	 * </p>
	 * 
	 * @param key1 데이터 박스의 키 이름
	 * @param num 데이터 박스 리스트의 번호
	 * @param key2 해당 번호의 리스트에서 데이터의 이름
	 * @return 키(key1)에 해당되는 List 데이터 박스의 배열중 번호(num)의 데이터 중 이름(key2)에 해당하는 데이터
	 */
	public double getListDataDouble(String key1, int num, String key2) {
		// Missing data arrives as "null", so parseDouble throws NumberFormatException.
		return Double.parseDouble(getListDataString(key1, num, key2));
	}

	/**
	 * 키(key1)에 해당되는 List 데이터 박스의 배열중 번호(num)의 데이터 중 이름(key2)에 해당하는 데이터를 String 값으로 리턴한다.
	 * <p>
	 * <b>Example:</b>
	 *       
	 * <pre>
	 * // Case 1. list 1번 box에 &quot;data&quot;가 qqq일 때
	 * dataBox.getListDataString(&quot;list&quot;, 1, &quot;data&quot;);
	 * // -- RETURN ==&gt; qqq
	 * </pre>
	 *              
	 * <pre>
	 * // Case 2. list에 data가 없을 때.
	 * dataBox.getListDataString(&quot;list1&quot;, 0, &quot;data1&quot;);
	 * // -- RETURN ==&gt; &quot;null&quot;
	 * </pre>
	 * 
	 * </p>
	 * @see #getListData
	 * @param key1 데이터 박스의 키 이름
	 * @param num 데이터 박스 리스트의 번호
	 * @param key2 해당 번호의 리스트에서 데이터의 이름
	 * @return 키(key1)에 해당되는 List 데이터 박스의 배열중 번호(num)의 데이터 중 이름(key2)에 해당하는 데이터
	 */
	public String getListDataString(String key1, int num, String key2) {
		Object obj = getListData(key1, num, key2);

		// Missing data becomes the four-letter text "null", not an empty string.
		if (obj == null) obj = "null";

		return obj.toString();
	}

	/**
	 * 해당하는 DataBox의 Name을 가져온다.
	 * <p>
	 * <b>Example:</b>
	 *       
	 * <pre>
	 * // Case 1. 생성할 때 new DataBox(&quot;abc&quot;);로 만듦
	 * dataBox.getName();
	 * // -- RETURN ==&gt; abc
	 * </pre>
	 *              
	 * <pre>
	 * // Case 2. dataBox.setName(&quot;test&quot;);로 Name을 지정함
	 * dataBox.getName();
	 * // -- RETURN ==&gt; test
	 * </pre>
	 * 
	 * </p>
	 * @see #setName
	 * @return DataBox 의 이름
	 */
	public String getName() {
		return this.dataBoxName;
	}

	/**
	 * 해당하는 값이 DataBox에 없을 경우 Key값을 가진 DataBox가 없을경우 "" 값을 돌려준다.
	 * 
	 * @param key 키의 문자열
	 * @param fixLength 고정 길이
	 * @return 길이가 정해진 문자열
	 * @exception DataLengthException
	 */
	public String getNotNullFixedLengthString(String key, int fixLength) throws DataLengthException {
		// LEFT keeps the value on the left and pads with spaces on the right.
		return getNotNullFixedLengthString(key, fixLength, LEFT, " ");
	}

	/**
	 * 해당하는 값이 DataBox에 없을 경우 Key값을 가진 DataBox가 없을경우 "" 값을 돌려준다.
	 * 
	 * @param key 키의 문자열
	 * @param fixLength 고정 길이
	 * @param direct 고정문자의 방향
	 * @return 길이가 정해진 문자열
	 */
	public String getNotNullFixedLengthString(String key, int fixLength, int direct)
			throws DataLengthException {
		return getNotNullFixedLengthString(key, fixLength, direct, " ");
	}

	/**
	 * 해당하는 값이 DataBox에 없을 경우 Key값을 가진 DataBox가 없을경우 "" 값을 돌려준다.
	 * 
	 * @param key 키의 문자열
	 * @param fixLength 고정 길이
	 * @param direct 고정문자의 방향
	 * @param sFix 길이가 짧을 경우 채워질 문자
	 * @return 길이가 정해진 문자열
	 */
	public String getNotNullFixedLengthString(String key, int fixLength, int direct, String sFix)
			throws DataLengthException {
		// A missing key gives "" without padding, so the result is then shorter than fixLength.
		if (table.get(key) == null) return "";

		StringBuffer retStr = null;
		String str = null;

		// A value longer than fixLength is refused rather than cut.
		if (get(key).toString().length() > fixLength)
			throw new DataLengthException(get(key).toString().length(), key, fixLength);

		str = get(key).toString();
		retStr = new StringBuffer();
		// Appends sFix once per missing character. "ab" with length 5 and "*" gives "ab***" for
		// LEFT and "***ab" otherwise.
		for (int i = 0; i < fixLength - str.length(); i++) {
			retStr.append(sFix);
		}

		if (direct == LEFT) {
			str += retStr.toString();
		} else {
			str = retStr.toString() + str;
		}

		// A multi-character sFix can overshoot, so only the first fixLength characters are kept.
		// "ab" with length 5 and "xy" under LEFT gives "abxyxyxy", cut to "abxyx".
		if (str.length() > fixLength) str = str.substring(0, fixLength);

		return str;
	}

	/**
	 * 해당하는 값이 DataBox에 없을 값을 요청한 경우 getString()을 수행할 경우 "null"값이 되므로 "" 값을 돌려준다.
	 * 
	 * @param key 키의 문자열
	 * @return 값 문자열
	 */

	public String getNotNullString(String key, int fixLength) throws DataLengthException {
		// Length check only, with no padding. A missing key gives "".
		if (this.table.get(key) == null) return "";
		else {
			if (this.table.get(key).toString().length() > fixLength)
				throw new DataLengthException(this.table.get(key).toString().length(), key, fixLength);
			return this.table.get(key).toString();
		}
	}

	/**
	 * 하나의 이름으로 여러개의 값 중에서 첫번째 값을 돌려준다. 예를 들어, <input type="text" name="sample" value="sample1">
	 * <input type="text" name="sample" value="sample2"> 원래의 의도는 각 텍스트 박스의 value 값을 받아오려 고 하였으나
	 * 지금은 첫번째값만 돌려준다.
	 * 
	 * @param key 키의 문자열
	 * @return 값 문자열 배열의 첫번째 값
	 */
	public String getString(String key) {
		// For a String[] only element 0 is returned. An empty array throws
		// ArrayIndexOutOfBoundsException.
		if (super.get(key) == null) return null;
		if (super.get(key) instanceof java.lang.String[])
			return ((String[]) get(key))[0];
		else
			return super.getString(key);
	}

	/**
	 * 하나의 이름으로 값이 여러개 존재할 경우, String[]을 돌려준다.
	 * 
	 * @param key 키의 문자열
	 * @return 값 문자열 배열
	 */
	public String[] getValues(String key) {
		// A single value is wrapped as a one-element array of its toString. A missing key gives
		// null.
		if (get(key) instanceof Object[])
			return (String[]) get(key);
		else if (get(key) == null)
			return null;
		else {
			String[] retS = new String[1];
			retS[0] = get(key).toString();
			return retS;
		}

	}

	/**
	 * 리스트(key1)의 num 번째 데이터 박스에 이름(key2)으로 값을 설정한다. 해당 위치까지 데이터 박스가 없으면 새로 만든다.
	 * 
	 * @param key1 데이터 박스 리스트의 이름
	 * @param num 데이터 박스의 위치
	 * @param key2 데이터의 이름
	 * @param obj 설정할 값
	 */
	public void setListData(String key1, int num, String key2, Object obj) {
		if (listDataTable == null) listDataTable = new HashMap();

		if (listDataTable.get(key1) == null) listDataTable.put(key1, new Vector());

		Vector vRows = (Vector) listDataTable.get(key1);
		DataBox box = null;

		// Missing rows are filled with empty boxes up to num, and box ends as the last one added,
		// at index num. With 1 row and num 3, rows 1 to 3 are added and the value goes into row 3.
		if (vRows.size() <= num) {
			while (vRows.size() <= num) {
				box = new DataBox();
				vRows.addElement(box);
			}
		} else box = (DataBox) vRows.elementAt(num);

		box.put(key2, obj);
	}

	/**
	 * 이름(listName)의 리스트에 데이터 박스를 추가한다.
	 * 
	 * @param listName 데이터 박스 리스트의 이름
	 * @param box 해당 리스트에 추가할 데이터 박스
	 */
	public void setListData(String listName, DataBox box) {
		Vector list = null;

		if (listDataTable == null) {
			listDataTable = new HashMap();
		}
		if (listDataTable.get(listName) == null) {
			listDataTable.put(listName, new Vector());
		}

		// A null listName still creates an entry under the null key, but the box is not added.
		if (listName != null && listDataTable.get(listName) != null)
			list = (Vector) listDataTable.get(listName);

		if (box != null && list != null) {
			list.addElement(box);
		}
	}

	/**
	 * 데이터 박스를 이름과 함께 추가한다.
	 * <p>
	 * <b>Example:</b>
	 *          
	 * <pre>
	 * // Case. 처음 list를 데이터 박스를 추가함.
	 * dataBox1.setListDataBoxes(&quot;list&quot;, vector);
	 * </pre>
	 * 
	 * </p>
	 * 
	 * @param key1 해당 벡터 배열의 키
	 * @param dataBoxes 추가할 데이터 박스의 배열
	 */
	public void setListDataBoxes(String key1, Vector dataBoxes) {
		if (listDataTable == null) {
			listDataTable = new HashMap();
		}
		// Replaces any existing list and keeps the caller's Vector itself, so later changes to it
		// show through this box.
		listDataTable.put(key1, dataBoxes);
	}

	/**
	 * 문자열을 주어진 값으로 바꾼다.
	 * <p>
	 * <b>Example:</b>
	 *     
	 * <pre>
	 * dataBox.setName(&quot;sample&quot;);
	 * dataBox.getName();
	 * // -- RETURN ==&gt; sample
	 * </pre>
	 * 
	 * </p>
	 * 
	 * @param name 설정하려는 문자열
	 */
	public void setName(String name) {
		this.dataBoxName = name;
	}

	/**
	 * 데이터 박스의 모든 값을 보여준다(디버그용).
	 * <p>
	 * <b>Example:</b>
	 *     
	 * <pre>
	 * dataBox.toString();
	 * // -- RETURN ==&gt; Data Box 
	 * Name : 문자열
	 * List Data : 리스트
	 * </pre>
	 * 
	 * </p>
	 * 
	 */
	public String toString() {
		// Includes the UtilBox contents and the whole list table, which holds every row box.
		return "Data Box \n Name : " + this.dataBoxName + "\n" + super.toString() + "\n List Data : "
				+ this.listDataTable;
	}
}
