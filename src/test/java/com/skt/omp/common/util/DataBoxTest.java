/*
 * Covers DataBox's typed getters, their defaults, indexed list data, and fixed-width string
 * output.
 */
package com.skt.omp.common.util;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class DataBoxTest {

	@Test
	void typedGettersDefaultsAndListData() {
		DataBox box = new DataBox("vo");
		box.put("int", 13);
		box.put("double", 13.5);
		box.put("flag", "y");
		box.put("multi", new String[] { "first", "second" });
		assertEquals(13, box.getInt("int"));
		assertEquals(13.5, box.getDouble("double"));
		// BigDecimal equality also compares scale, so the value must come back as 13.5 with one
		// decimal place.
		assertEquals(new BigDecimal("13.5"), box.getBigDecimal("double"));
		assertTrue(box.getBoolean("flag"));
		assertEquals(7, box.getInt("missing", 7));
		// The default applies both when the key is missing and, as here, when the value does not
		// parse as a long.
		assertEquals(7L, box.getLong("double", 7L));
		assertEquals("first", box.getString("multi"));
		assertEquals(2, box.getValues("multi").length);
		assertEquals("", box.getNotNullString("missing"));
		// Without a default, a value that is not an integer throws.
		assertThrows(NumberFormatException.class, () -> box.getInt("double"));

		// Setting index 2 on a new list fills it up to three boxes; unset entries and unknown
		// lists read as the text "null".
		box.setListData("list", 2, "data", "qqq");
		assertEquals(3, box.getListDataBoxes("list").size());
		assertEquals("qqq", box.getListDataString("list", 2, "data"));
		assertEquals("null", box.getListDataString("list", 0, "data"));
		assertEquals("null", box.getListDataString("other", 0, "data"));
	}

	@Test
	void fixedLengthStringsPadAndRefuseLongerValues() throws Exception {
		DataBox box = new DataBox();
		box.put("code", "ab");
		box.put("long", "abcdef");
		assertEquals("ab   ", box.getNotNullFixedLengthString("code", 5));
		// RIGHT places the value on the right and pads on the left with the given character.
		assertEquals("***ab", box.getNotNullFixedLengthString("code", 5, DataBox.RIGHT, "*"));
		assertEquals("", box.getNotNullFixedLengthString("missing", 5));
		assertEquals("abcdef", box.getNotNullString("long", 6));
		// A value longer than the width throws DataLengthException instead of being cut.
		assertThrows(DataLengthException.class, () -> box.getNotNullFixedLengthString("long", 5));
		assertThrows(DataLengthException.class, () -> box.getNotNullString("long", 5));
	}
}
