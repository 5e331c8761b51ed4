package com.skt.omp.common.excel;

import com.skt.omp.common.util.StringUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.NumberFormats;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Writes a String[][] table to an Excel stream: row 0 holds the optional subject, row 1 the column
 * titles, and data starts at row 2 of each sheet.
 */
public class ExcelWriter {

	private static Log log = LogFactory.getLog( ExcelWriter.class );

	public final static int CELLTYPE_TITLE = 0;

	public final static int CELLTYPE_DATATYPE = 1;

	/**
	 * Subject 가 없는 경우
	 */
	private static final String SUBJECT_NULL = null;

	/**
	 * 
	 * <pre>
	 * Subject(엑셀 시트 내용 제목) 이 없는 경우 엑셀 파일을 생성하는 메소드
	 * </pre>
	 * 
	 * @param cellType
	 * @param cellData
	 * @param maxRowPerSheet
	 * @param outStream
	 * @see #writeExcelFile(String subject, String[][] cellType, String[][] cellData, int maxRowPerSheet,
	 *      OutputStream outStream)
	 */
	public void writeExcelFile( String[][] cellType, String[][] cellData, int maxRowPerSheet,
			OutputStream outStream ) {
		writeExcelFile( SUBJECT_NULL, cellType, cellData, maxRowPerSheet, outStream );
	}

	/**
	 * <pre>
	 * 엑셀 파일을 생성(write)하는 메소드 
	 * 1. maxRowPerSheet에 따른 페이지 분할
	 * 2. 페이지별 Subject, Title Cell 생성
	 * 3. 데이터 Cell 생성
	 * </pre>
	 * 
	 * @param subject
	 *            시트 내부의 제목
	 * @param cellType
	 *            2차원 배열 [N][0] : 콬럼명(화면에서 표시되는 제목들) [N][1] : datatype(int, float, string 값)
	 * @param cellData
	 *            2차원 배열 [행][열] : 각 Cell 에 출력할 데이터
	 * @param maxRowPerSheet
	 *            한 페이지에 출력되는 총 데이터의 row(행)수
	 * @param outStream
	 *            생성된 엑셀 파일을 write 한다.
	 */
	public void writeExcelFile( String subject, String[][] cellType, String[][] cellData,
			int maxRowPerSheet, OutputStream outStream ) {

		// 1.Excel Workbook 생성 및 지정된 OutputStream 으로 생성된 엑셀 파일 write
		WritableWorkbook workbook = null;
		try {
			workbook = Workbook.createWorkbook( outStream );
		}
		catch( IOException e ) {
			throw new RuntimeException( "엑셀 파일 저장 오류", e );
		}

		// 2.페이지 분할
		int loopSu = 1;

		// Sheet count is the ceiling of rows / maxRowPerSheet; for example 8 rows with 3 per sheet
		// gives 3 sheets. maxRowPerSheet must be greater than 0 or the modulo throws
		// ArithmeticException.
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

		try {
			for( int dSheet = 0; dSheet < loopSu; dSheet++ ) {
				// 3.하나의 페이지(Sheet) 생성
				WritableSheet sheet = workbook.createSheet( "Sheet" + ( dSheet + 1 ), dSheet );

				// 4.Subject Cell 생성(현재 Sheet 에 적용)
				if( ( subject != SUBJECT_NULL ) && ( subject.length() > 0 ) ) {
					createSubjectCell( workbook, sheet, subject, cellType );
				}

				// 5.Title Cell 생성
				createTitleCell( workbook, sheet, cellType );
				// Data rows start below the subject row (0) and the title row (1).
				final int DATAROW_STARTINDEX = 2;

				// 6.데이터 Cell 생성
				int maxRowNum = 0;

				// 전체 데이터 계산
				if( cellData.length % maxRowPerSheet == 0 && cellData.length > 0 ) {
					// When the rows divide evenly, every sheet is full; for example 6 rows with 3
					// per sheet fills rows 2 through 4 on both sheets.
					maxRowNum = maxRowPerSheet + DATAROW_STARTINDEX;
				}
				else if( ( loopSu - 1 ) == dSheet ) {
					// The last sheet of an uneven split holds the remainder; for example 8 rows
					// with 3 per sheet puts 2 rows on sheet 3 and fills rows 2 and 3.
					maxRowNum = ( cellData.length % maxRowPerSheet ) + DATAROW_STARTINDEX;
				}
				else {
					maxRowNum = maxRowPerSheet + DATAROW_STARTINDEX;
				}

				for( int rowNum = DATAROW_STARTINDEX; rowNum < maxRowNum; rowNum++ ) {
					for( int cellNum = 0; cellNum < cellType.length; cellNum++ ) {
						WritableCell cell = null;
						
							// Sheet k starts at data row k*maxRowPerSheet; every data row needs at
							// least cellType.length columns.
							String cellValue = cellData[( dSheet * maxRowPerSheet ) + ( rowNum - DATAROW_STARTINDEX )][cellNum];

							if( "int".equals( cellType[cellNum][CELLTYPE_DATATYPE] ) ) {
								WritableCellFormat integerFormat = new WritableCellFormat( NumberFormats.INTEGER );
								// A null int cell is written as 0; any other value must parse as a
								// double or the exception aborts the whole write.
								cell = new jxl.write.Number( cellNum, rowNum, ( ( cellValue != null ) ? Double.parseDouble( cellValue ) : 0 ),
										integerFormat );
							}
							else if( "float".equals( cellType[cellNum][CELLTYPE_DATATYPE] ) ) {
								WritableCellFormat floatFormat = new WritableCellFormat( NumberFormats.FLOAT );
								cell = new jxl.write.Number( cellNum, rowNum, ( ( cellValue != null ) ? Double.parseDouble( cellValue ) : 0 ),
										floatFormat );
							}
							else {
							 	WritableCellFormat textFormat = new WritableCellFormat( NumberFormats.TEXT );
								// A "<br>" in text is turned into a line break inside the cell; a
								// null value is passed to the Label as null.
								cell = new Label( cellNum, rowNum, ( ( cellValue != null ) ? StringUtil.replace(cellValue, "<br>","\n") : cellValue ), textFormat);
							}
							
							sheet.addCell(cell);
					}
				}
			}

			// Write and close happen only after every sheet is built, so any exception above
			// leaves the stream without a workbook; the exception is logged and thrown on.
			workbook.write();
			workbook.close();
		}
		catch( Exception ex ) {
			if( log.isErrorEnabled() ) {
				log.error( "엑셀 파일 저장 오류", ex );
			}
			throw new RuntimeException( "엑셀 파일 저장 오류", ex );
		}
	}

	/**
	 * <pre>
	 * 엑셀 Sheet 에 Subject Cell 생성하는 메소드
	 * </pre>
	 * 
	 * @param workbook
	 * @param sheet
	 * @param subject
	 * @param cellType
	 * @throws WriteException
	 * @see Alignment, VerticalAlignment, Border, BorderLineStyle, Colour
	 * @see 수평(Horizontal) 정렬 : ALIGN_CENTRE, ALIGN_CENTER, ALIGN_GENERAL, ALIGN_JUSTIFY, ALIGN_LEFT,
	 *      ALIGN_RIGHT
	 * @see 수직(Virtical) 정렬 : ALIGN_BOTTOM, ALIGN_CENTRE, ALIGN_JUSTIFY, ALIGN_TOP
	 * @see Border 지정 : BOTTOM, TOP, NONE, ALL, LEFT, RIGHT
	 * @see BorderLineStyle : MEDIUM, NONE, THICK, THIN
	 */
	private void createSubjectCell( WritableWorkbook workbook, WritableSheet sheet, String subject,
			String[][] cellType ) throws WriteException {
		
		final int SUBJECT_FONT_SIZE = 18;
		final int SUBJECT_CELL_ROW = 0;
		final int SUBJECT_CELL_COLUMN = 0;

		// 1.Font 설정 : Arial font, 폰트 사이즈 18, bold 적용
		WritableFont subjectFont = new WritableFont( WritableFont.ARIAL, SUBJECT_FONT_SIZE,
				WritableFont.BOLD );

		// 2.WritableCellFormat 객체 생성 및 Cell 의 글자 스타일(Bold, Italic 등) 적용 run
		WritableCellFormat subjectFormat = new WritableCellFormat( subjectFont );

		// 3.Subject Cell 내부 글자를 정렬 : 수평(Horizontal) 정렬, 수직(Virtical) 정렬
		subjectFormat.setAlignment( Alignment.CENTRE );
		subjectFormat.setVerticalAlignment( VerticalAlignment.CENTRE );

		// 4.지정된 내용으로 Cell 을 Subject Cell 생성
		Label subjectLabel = new Label( SUBJECT_CELL_COLUMN, SUBJECT_CELL_ROW, subject, subjectFormat );
		sheet.addCell( subjectLabel );

		// 5.Subject Cell 의 height 지정
		final int SUBJECT_CELL_HEIGHT = 800;
		sheet.setRowView( subjectLabel.getRow(), SUBJECT_CELL_HEIGHT );

		// 6.Subject Cell 을 전체 컬럼 폭으로 합침
		sheet.mergeCells( 0, 0, cellType.length - 1, 0 );
	}

	/**
	 * <pre>
	 * 엑셀 Sheet 에 Title 의 Cell(제목이 있는 Cell) 을 생성하는 메소드
	 * </pre>
	 * 
	 * @param workbook
	 * @param sheet
	 * @param cellType
	 * @throws WriteException
	 * @see Alignment, VerticalAlignment, Border, BorderLineStyle, Colour
	 * @see 수평(Horizontal) 정렬 : ALIGN_CENTRE, ALIGN_CENTER, ALIGN_GENERAL, ALIGN_JUSTIFY, ALIGN_LEFT,
	 *      ALIGN_RIGHT
	 * @see 수직(Virtical) 정렬 : ALIGN_BOTTOM, ALIGN_CENTRE, ALIGN_JUSTIFY, ALIGN_TOP
	 * @see Border 지정 : BOTTOM, TOP, NONE, ALL, LEFT, RIGHT
	 * @see BorderLineStyle : MEDIUM, NONE, THICK, THIN
	 */
	private void createTitleCell( WritableWorkbook workbook, WritableSheet sheet, String[][] cellType )
			throws WriteException {
		
		final int TITLE_FONT_SIZE = 10;
		final int TITLE_CELL_ROW	 = 1;
		final int TITLE_CELL_HEIGHT = 450;
		
		// 1.Font 설정 : Arial font, 폰트 사이즈 10, bold 적용
		WritableFont sTitleFont = new WritableFont( WritableFont.ARIAL, TITLE_FONT_SIZE,
				WritableFont.BOLD );

		// 2.WritableCellFormat 객체 생성 및 Cell 의 글자 스타일(Bold, Italic 등) 적용 run
		WritableCellFormat sTitleFormat = new WritableCellFormat( sTitleFont );

		// 3.Title Cell 내부 글자를 정렬 : 수평(Horizontal) 정렬, 수직(Virtical) 정렬
		sTitleFormat.setAlignment( Alignment.CENTRE );
		sTitleFormat.setVerticalAlignment( VerticalAlignment.CENTRE );

		// 4.Title Cell 의 배경색 지정
		sTitleFormat.setBackground( Colour.VERY_LIGHT_YELLOW );

		// 5.Title Cell 의 Border 지정
		sTitleFormat.setBorder( Border.ALL, BorderLineStyle.THIN, Colour.BLACK );

		// 6.지정된 내용으로 Cell 을 Title Cell 생성
		Label sTitleLabel;

		for( int t = 0; t < cellType.length; t++ ) {
			sTitleLabel = new Label( t, TITLE_CELL_ROW, cellType[t][CELLTYPE_TITLE], sTitleFormat );
			sheet.addCell( sTitleLabel );

			// 7.Title Cell 의 height 지정
			sheet.setRowView( sTitleLabel.getRow(), TITLE_CELL_HEIGHT );
		}
	}

	public static void main( String[] args ) {

		FileOutputStream fOut = null;

		try {
			fOut = new FileOutputStream( new File( "F:\\Project\\049_ACME_UCMP_OMP\\04.Dev\\30.Service_Engine_Common\\test.xls" ) );
			ExcelWriter excelWriter = new ExcelWriter();

			String[][] type = { { "타이틀-1", "int" }, { "타이틀-2", "string" },
					{ "타이틀-3", "float" } };
			String[][] cellData = { { "1", "문자입니다-1", "1.1" }, { "2", "문자입니다-2", "1.2" },
					{ "3", "문자입니다-3", "1.3" }, { "4", "문자입니다-4", "1.4" },
					{ "5", "문자입니다-5", "1.5" } , { "6", "문자입니다-6", "1.6" },
					{ "7", "문자입니다-7", "1.7" }, { "8", "문자입니다-8", "1.8" } };

			// Passing cellData.length as the rows per sheet puts all eight rows on a single sheet.
			excelWriter.writeExcelFile( "Excel Test", type, cellData, cellData.length, fOut );
			
			System.out.println("생성완료!");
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
