/*
 * Exercises the spreadsheet writers and the reader on real files in a temporary directory.
 * ExcelWriter and ExcelWriterPOI write an optional subject row, a header row built from TYPE, and
 * the data rows. ExcelReader, or jxl directly, then reads the files back. Example programs and the
 * writers' main methods run in a separate JVM through JavaProcess, with the temporary directory as
 * working directory, and their printed output or produced files are checked.
 */
package com.skt.omp.common.excel;

import static org.junit.jupiter.api.Assertions.*;

import com.skt.omp.common.Console;
import com.skt.omp.common.JavaProcess;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Path;

import jxl.Workbook;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExcelTest {

	/**
	 * Each pair is a column header and a type name; the type decides how a cell value is written,
	 * which is why "x.5" in the float column fails below.
	 */
	static final String[][] TYPE = { { "타이틀-1", "int" }, { "타이틀-2", "string" }, { "타이틀-3", "float" } };

	/**
	 * Builds count rows of i+1, a text and i+1 followed by "0", then nulls row 0's first cell and
	 * row 2's second cell to test empty cells; count must be at least 3. For count 3 the rows are
	 * {null,"문자-1","10"}, {"2","문자-2","20"}, {"3",null,"30"}.
	 */
	static String[][] rows(int count) {
		String[][] data = new String[count][];
		for (int i = 0; i < count; i++) data[i] = new String[] { String.valueOf(i + 1), "문자-" + (i + 1), (i + 1) + "0" };
		data[0][0] = null;
		data[2][1] = null;
		return data;
	}

	@Test
	void exampleWritesAndReadsBack(@TempDir Path dir) throws Exception {
		String out = JavaProcess.run(dir.toFile(), com.skt.omp.common.examples.ExcelTest.class, "-Dsun.stdout.encoding=UTF-8");
		assertTrue(out.contains("Column Size : 3\nRow Size : 10\n"), out);
		assertTrue(out.contains("1 : 타이틀-1,타이틀-2,타이틀-3,\n2 : 0,문자입니다-1,10.00,\n"), out);
		assertTrue(out.contains("4 : 3,,30.00,\n"), out);
		assertFalse(new File(dir.toFile(), "C:\\test.xls").exists(), "the reader removes the file it read");
	}

	@Test
	void rowsAreSplitIntoSheets(@TempDir Path dir) throws Exception {
		File file = dir.resolve("split.xls").toFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// With 8 rows and 3 per sheet, the rows split 3, 3 and 2 over three sheets, and each
			// sheet repeats the subject and header rows. The first sheet therefore has 2+3=5 rows
			// and the last 2+2=4, with row 8 at index 3 of the last sheet.
			new ExcelWriter().writeExcelFile("제목", TYPE, rows(8), 3, out);
		}
		Workbook workbook = Workbook.getWorkbook(file);
		assertEquals(3, workbook.getNumberOfSheets());
		assertEquals(5, workbook.getSheet(0).getRows());
		assertEquals(4, workbook.getSheet(2).getRows());
		assertEquals("8", workbook.getSheet(2).getCell(0, 3).getContents());
		assertEquals("제목", workbook.getSheet(1).getCell(0, 0).getContents());
		workbook.close();

		ExcelReader reader = new ExcelReader();
		// The reader returns the first sheet, hence 5 rows. The null int cell of the first data
		// row reads back as "0", and the null text cell of the third data row as an empty string.
		String[][] data = reader.readExcel(file.getPath());
		assertEquals(5, reader.getRowSize());
		assertEquals("타이틀-2", data[1][1]);
		assertEquals("0", data[2][0]);
		assertEquals("", data[4][1]);
		assertTrue(file.exists());
		assertThrows(java.io.IOException.class, () -> reader.readExcel(dir.resolve("none.xls").toString()));
		try (FileOutputStream out = new FileOutputStream(dir.resolve("bad.xls").toFile())) {
			String[][] notANumber = { { "1", "문자", "x.5" } };
			assertThrows(RuntimeException.class, () -> new ExcelWriter().writeExcelFile(TYPE, notANumber, 3, out));
		}
	}

	@Test
	void writerWithoutSubjectAndPoiWriter(@TempDir Path dir) throws Exception {
		File file = dir.resolve("plain.xls").toFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// Without a subject, row 0 stays empty while the header is still at index 1 and the
			// data starts at index 2, the same layout as with a subject.
			new ExcelWriter().writeExcelFile(TYPE, rows(3), 3, out);
		}
		String[][] data = new ExcelReader().readExcel(file.getPath());
		assertNull(data[0][0], "no subject row");
		assertEquals("타이틀-3", data[1][2]);
		assertEquals("0", data[2][0]);

		String[][] poiType = { { "번호", "int" }, { "이름", "string" }, { "값", "double" } };
		// The POI writer turns "<br>" in text into a newline, accepts a null cell, and takes
		// "double" as a column type.
		String[][] poiRows = { { "1", "가<br>나", "1.5" }, { "2", null, "2" } };
		File poiFile = dir.resolve("poi.xls").toFile();
		try (FileOutputStream out = new FileOutputStream(poiFile)) {
			new ExcelWriterPOI().writeExcelFile("POI 제목", poiType, poiRows, 10, out);
		}
		String[][] poi = new ExcelReader().readExcel(poiFile.getPath());
		assertEquals("POI 제목", poi[0][0]);
		assertEquals("이름", poi[1][1]);
		assertEquals("가\n나", poi[2][1]);
		assertEquals("2", poi[3][0]);
	}

	@Test
	void writerMainsWriteTheirFile(@TempDir Path dir) throws Exception {
		// Each main writes its file relative to the child JVM's working directory, so the path
		// read below is resolved inside the temporary directory.
		JavaProcess.run(dir.toFile(), ExcelWriter.class);
		String[][] data = new ExcelReader().readExcel(new File(dir.toFile(), "F:\\Project\\049_ACME_UCMP_OMP\\04.Dev\\30.Service_Engine_Common\\test.xls").getPath());
		assertEquals(10, data.length);
		JavaProcess.run(dir.toFile(), ExcelWriterPOI.class);
		assertEquals(10, new ExcelReader().readExcel(new File(dir.toFile(), "F:\\Project\\049_ACME_UCMP_OMP\\04.Dev\\01.Common\\test1.xls").getPath()).length);
	}
}
