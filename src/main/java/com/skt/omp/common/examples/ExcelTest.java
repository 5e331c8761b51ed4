/*
 * Writes a small spreadsheet file through ExcelWriter and then reads the same file back through
 * ExcelReader, printing its size and cells. The write must run first because the read opens the
 * file it produced.
 */
package com.skt.omp.common.examples;

import com.skt.omp.common.excel.ExcelReader;
import com.skt.omp.common.excel.ExcelWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ExcelTest
{
    public static void main(String[] args)
    {
        // Both steps use this one path, so the reader sees exactly what the writer produced.
        String excelFilePath = "C:\\test.xls";

        // 1. write excel file
        testExcelWriter(excelFilePath);

        // 2. read excel file
        testExcelReader(excelFilePath);
    }

    private static void testExcelReader(String excelFilePath)
    {
        String[][] excelData = null;
        // The reader reports the column and row sizes only after readExcel has run.
        ExcelReader excelReader = new ExcelReader(true);

        try
        {
            excelData = excelReader.readExcel(excelFilePath);

            System.out.println("Column Size : " + excelReader.getColumnSize());
            System.out.println("Row Size : " + excelReader.getRowSize());

            for(int row_idx=0; row_idx < excelData.length; row_idx++)
            {
                System.out.print(row_idx + " : ");
                for(int col_idx=0; col_idx < excelData[row_idx].length; col_idx++)
                {
                    System.out.print(excelData[row_idx][col_idx] + ",");
                    // Every cell is followed by a comma and the last one also ends the line; a row
                    // with no cells prints its index with no line break.
                    if(col_idx == excelData[row_idx].length -1)
                    {
                        System.out.println("");
                    }
                }
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 테스트용 Excel 파일을 생성한다.
     * @param excelFilePath - 생성할 Excel 파일 경로
     */
    private static void testExcelWriter(String excelFilePath)
    {

        FileOutputStream fOut= null;

        try
        {
            fOut = new FileOutputStream(new File(excelFilePath));

            ExcelWriter excelWriter = new ExcelWriter();

            // Each pair is a column title and a type name, one pair per column of cellData.
            String[][] type = new String[][] {{"타이틀-1","int"}, {"타이틀-2","string"}, {"타이틀-3","float"}};

            // Each of the first five rows has one null cell, in differing columns, to show how the
            // writer handles missing values.
            String[][] cellData = new String[][]
                    {
            			{null, "문자입니다-1", "10"},
            			{"2", "문자입니다-2", "20"},
            			{"3", null, "30"},
            			{"4", "문자입니다-4", "40"},
            			{"5", "문자입니다-5", null},
            			{"6", "문자입니다-6", "60"},
            			{"7", "문자입니다-7", "70"},
            			{"8", "문자입니다-8", "80"}
                    };

            // The row count passed is cellData.length, here 8, so every row is written.
            excelWriter.writeExcelFile("Excel Test", type, cellData, cellData.length, fOut);
        }
        catch (FileNotFoundException e)
        {
            // Only FileNotFoundException is caught here; the finally still closes the stream if it
            // was opened.
            e.printStackTrace();
        }
        finally
        {
            // FileOutputStream CLOSE
            try
            {
                if (null != fOut)
                {
                    fOut.close();
                }
            }
            catch (IOException ioe)
            {
                ioe.printStackTrace();
            }
        }
    }
}
