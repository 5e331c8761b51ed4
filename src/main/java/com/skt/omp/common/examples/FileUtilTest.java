/*
 * Copies one zip file to a second name in the same fixed folder through FileUtil.copyFile.
 */
package com.skt.omp.common.examples;

import com.skt.omp.common.util.FileUtil;

import java.io.File;

public class FileUtilTest
{
    public FileUtilTest()
	{
	
    }

    public static void main(String[] args)
    {
        String zipFilePath = "F:\\Project\\sample_project\\04.Dev\\01.Common\\resources\\";

        File srcFile = new File(zipFilePath + "test.zip");
        File destFile = new File(zipFilePath + "test2.zip");

        FileUtil.copyFile(srcFile, destFile);
    }

}
