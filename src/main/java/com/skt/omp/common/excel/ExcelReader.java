/*
 * Reads the first sheet of an Excel workbook through jxl into a String[row][column] array, and can
 * delete the source file after a read. readExcel hands the path to parseExcel, turns any failure
 * into an IOException, and then records the row and column counts before calling removeFile.
 */
package com.skt.omp.common.excel;

import java.io.File;
import java.io.IOException;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ExcelReader {

	private static Log log = LogFactory.getLog(ExcelReader.class);
	
	/**
	 * Set only by a read that returns at least one row; an empty sheet leaves the counts from the
	 * previous read.
	 */
	private int columnSize = 0;
	private int rowSize = 0;
	
	private boolean isRemoveFile = false;
	
	
	public ExcelReader() {
		this.isRemoveFile = false;
	}
	
	public ExcelReader(boolean isRemoveFile) {
		this.isRemoveFile = isRemoveFile;
	}
	
	public String[][] readExcel(String filePath)  throws IOException {
		String[][] excelData = null;
		
		if(filePath != null) {
			try {
				excelData = parseExcel(filePath);
			} catch (Exception e) {
				if(log.isWarnEnabled()) {
					log.warn("지정한 엑셀파일을 읽는 도중 오류가 발생했습니다." ,  e);
				}
				throw new IOException(filePath + " (지정한 엑셀파일을 읽는 도중 오류가 발생했습니다.)") ;	
			}
			
			if(excelData != null && excelData.length > 0) {
				this.rowSize = excelData.length;
				// Row 0's length stands for every row, because parseExcel allocates the array as
				// new String[row][col].
				this.columnSize = excelData[0].length;
				
				// Deletion runs only after a read that produced rows, so an empty sheet leaves its
				// file in place.
				removeFile(filePath);
			}
		}
		else {
			throw new IOException(filePath + " (지정한 경로에서 파일을 읽지 못했습니다.)") ;
		}
		
		return excelData;
	}
	
	private String[][] parseExcel(String filePath) throws BiffException, IOException
	{
		Workbook workbook = Workbook.getWorkbook(new File(filePath));
		Sheet sheet = workbook.getSheet(0);
		int col = sheet.getColumns();	// The  number  of  columns in a <code>Sheet</code> 
		int row = sheet.getRows();		// The  number  of  rows  in  a  <code>Sheet</code>
		
		int cellLen = 0;
		String resultData[][] = new String[row][col];
		
		for(int i=0; i<row; i++)
		{
			Cell[] cell = sheet.getRow(i);
			cellLen = cell.length;
			
			for(int j=0; j<col; j++)
			{
				// jxl may return fewer cells than getColumns for a row; with col=5 and a row of 3
				// cells, entries [i][3] and [i][4] stay null.
				if(j < cellLen) {
					resultData[i][j] = cell[j].getContents();	// The contents <code>Cell</code>
				}
			}
		}

		workbook.close();
		return resultData;
	}

	public void removeFile(String filePath) {
		if(isRemoveFile)
		{
			File excelFile = new File(filePath);
			
			if (excelFile.isFile()) {
				excelFile.delete();
			}
		}
	}
	
	public int getColumnSize() {
		return columnSize;
	}

	public int getRowSize() {
		return rowSize;
	}
	
}
