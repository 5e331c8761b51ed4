/*
 * Builds an .xls workbook in memory with POI HSSF and writes it to a caller-supplied stream,
 * splitting the data rows across sheets of at most maxRowPerSheet rows. Each sheet gets a merged
 * subject cell in row 0, a styled title row 1 from cellType[n][0], and data from row 2 onward.
 * cellType[n][1] picks the cell kind: "int", "double", or text for any other value.
 */
package com.skt.omp.common.excel;

import com.skt.omp.common.util.StringUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.hssf.util.Region;

public class ExcelWriterPOI {

	private static Log log = LogFactory.getLog( ExcelWriterPOI.class );

	public final static int CELLTYPE_TITLE = 0;

	public final static int CELLTYPE_DATATYPE = 1;

	public void writeExcelFile( String subject, String[][] cellType, String[][] cellData,
			int maxRowPerSheet, OutputStream outStream ) {
		HSSFRow row = null;
		HSSFCell cell = null;

		HSSFWorkbook wb = new HSSFWorkbook();

		int loopSu = 1;

		// Sheet count is the ceiling of rows over maxRowPerSheet: 8 rows with 3 per sheet gives 8
		// % 3 = 2, so 8 / 3 + 1 = 3 sheets. A maxRowPerSheet of 0 throws ArithmeticException at
		// the modulo.
		if( cellData.length > maxRowPerSheet ) {
			if( ( cellData.length % maxRowPerSheet ) == 0 ) {
				loopSu = cellData.length / maxRowPerSheet;
			}
			else {
				loopSu = ( cellData.length / maxRowPerSheet ) + 1;
			}
		}
		else {
			loopSu = 1;
		}

		for( int dSheet = 0; dSheet < loopSu; dSheet++ ) {
			HSSFSheet sheet = wb.createSheet( "Sheet" + ( dSheet + 1 ) );

			createSubjectCell( wb, sheet, subject, cellType );

			createTitleCell( wb, sheet, cellType );

			int maxRowNum = 0;

			// 전체 데이터 계산
			if( cellData.length % maxRowPerSheet == 0 && cellData.length > 0 ) {
				maxRowNum = maxRowPerSheet + 2;
			}
			else if( ( loopSu - 1 ) == dSheet ) {
				maxRowNum = ( cellData.length % maxRowPerSheet ) + 2;
			}
			else {
				maxRowNum = maxRowPerSheet + 2;
			}

			for( int rowNum = 2; rowNum < maxRowNum; rowNum++ ) {
				row = sheet.createRow( rowNum );
				for( int cellNum = 0; cellNum < cellType.length; cellNum++ ) {
					cell = row.createCell( (short) cellNum );
					// Data index is dSheet * maxRowPerSheet + (rowNum - 2); on sheet 2 with 3 per
					// sheet, row 3 reads cellData[7].
					String cellValue = cellData[( dSheet * maxRowPerSheet ) + ( rowNum - 2 )][cellNum];

					if( "int".equals( cellType[cellNum][CELLTYPE_DATATYPE] ) ) {
						// A null or non-integer value such as "1.5" throws NumberFormatException,
						// which escapes this method before anything is written to the stream.
						cell.setCellValue( Integer.parseInt( cellValue ) );
					}
					else if( "double".equals( cellType[cellNum][CELLTYPE_DATATYPE] ) ) {
						cell.setCellValue( Double.parseDouble( cellValue ) );
					}
					else {
						// An HTML "<br>" in the text becomes a newline inside the cell.
						cell.setCellValue( new HSSFRichTextString(StringUtil.replace(cellValue, "<br>","\n")) );
					}

				}
			}
		}

		try {
			// Write failures are logged and thrown on; the caller owns and closes outStream.
			wb.write( outStream );
		}
		catch( IOException e ) {
			if( log.isErrorEnabled() ) {
				log.error( "엑셀 파일 저장 오류", e );
			}
			throw new RuntimeException( "엑셀 파일 저장 오류", e );
		}

	}

	private void createSubjectCell( HSSFWorkbook wb, HSSFSheet sheet, String subject,
			String[][] cellType ) {
		// Runs for every sheet whether or not a subject was given.
		HSSFRichTextString poi_subject = new HSSFRichTextString( subject );

		HSSFFont subjectFont = wb.createFont();
		subjectFont.setFontHeightInPoints( (short) 18 );
		subjectFont.setFontName( "Arial" );
		subjectFont.setBoldweight( HSSFFont.BOLDWEIGHT_BOLD );

		HSSFCellStyle subjectStyle = wb.createCellStyle();
		subjectStyle.setAlignment( HSSFCellStyle.ALIGN_CENTER );
		subjectStyle.setFont( subjectFont );
		subjectStyle.setVerticalAlignment( HSSFCellStyle.VERTICAL_CENTER );
		subjectStyle.setFillBackgroundColor( HSSFColor.AQUA.index );

		HSSFRow row = sheet.createRow( 0 );
		// POI row height is in twentieths of a point, so 841 is about 42 points; the title row's
		// 512 is 25.6 points.
		row.setHeight( (short) 841 );
		HSSFCell cell = row.createCell( (short) 0 );
		cell.setCellValue( poi_subject );
		cell.setCellStyle( subjectStyle );

		// Merges row 0 from column 0 to the last title column, so three titles merge columns 0 to
		// 2.
		sheet.addMergedRegion( new Region( 0, (short) 0, 0, (short) ( cellType.length - 1 ) ) );
	}

	private void createTitleCell( HSSFWorkbook wb, HSSFSheet sheet, String[][] cellType ) {

		HSSFRow row = null;
		HSSFCell cell = null;

		HSSFFont titleFont = wb.createFont();
		titleFont.setFontHeightInPoints( (short) 10 );
		titleFont.setFontName( "Arial" );
		titleFont.setBoldweight( HSSFFont.BOLDWEIGHT_BOLD );

		HSSFCellStyle titleStyle = wb.createCellStyle();
		titleStyle.setBorderBottom( HSSFCellStyle.BORDER_THIN );
		titleStyle.setBottomBorderColor( HSSFColor.BLACK.index );

		titleStyle.setBorderLeft( HSSFCellStyle.BORDER_THIN );
		titleStyle.setLeftBorderColor( HSSFColor.BLACK.index );

		titleStyle.setBorderRight( HSSFCellStyle.BORDER_THIN );
		titleStyle.setRightBorderColor( HSSFColor.BLACK.index );

		titleStyle.setBorderTop( HSSFCellStyle.BORDER_THIN );
		titleStyle.setTopBorderColor( HSSFColor.BLACK.index );

		titleStyle.setFillForegroundColor( HSSFColor.LIGHT_YELLOW.index );
		// The foreground colour shows as the cell fill only together with the SOLID_FOREGROUND
		// pattern.
		titleStyle.setFillPattern( HSSFCellStyle.SOLID_FOREGROUND );

		titleStyle.setAlignment( HSSFCellStyle.ALIGN_CENTER );
		titleStyle.setFont( titleFont );

		titleStyle.setVerticalAlignment( HSSFCellStyle.VERTICAL_CENTER );

		// All title cells share one style, but each call adds a new font and style to the
		// workbook, so every sheet gets its own pair.
		row = sheet.createRow( 1 );
		row.setHeight( (short) 512 );
		
		for(int t=0; t< cellType.length; t++) {
			cell = row.createCell( (short) t );
			cell.setCellValue( new HSSFRichTextString( cellType[t][CELLTYPE_TITLE] ) );
			cell.setCellStyle( titleStyle );
		}
	}

	public static void main( String[] args ) {

		FileOutputStream fOut = null;

		try {
			fOut = new FileOutputStream( new File( "F:\\Project\\049_ACME_UCMP_OMP\\04.Dev\\01.Common\\test1.xls" ) );
			ExcelWriterPOI excelWriter = new ExcelWriterPOI();

			String[][] type = { { "타이틀-1", "int" }, { "타이틀-2", "string" },
					{ "타이틀-3", "double" } };
			String[][] cellData = { { "1", "문자입니다-1", "10" }, { "2", "문자입니다-2", "20" },
					{ "3", "문자입니다-3", "30" }, { "4", "문자입니다-4", "40" }, { "5", "문자입니다-5", "50" } , { "6", "문자입니다-6", "60" }, { "7", "문자입니다-7", "70" }, { "8", "문자입니다-8", "80" } };

			// Passing cellData.length as maxRowPerSheet puts all 8 rows on a single sheet.
			excelWriter.writeExcelFile( "Excel Test", type, cellData, cellData.length, fOut );
		}
		catch( FileNotFoundException e ) {
			e.printStackTrace();
		}
		finally {
			try {
				if( fOut != null ) fOut.close();
			}
			catch( IOException e ) {
				e.printStackTrace();
			}
		}

	}

}
