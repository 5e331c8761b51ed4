/*
 * Loads a property file from a fixed path and prints two string values and one int value. getInt
 * throws if TCP_PORT is missing or not an integer.
 */
package com.skt.omp.common.examples;

import com.skt.omp.common.configuration.PropertyUtil;

public class PropertyUtilTest
{
    public static void main(String[] args)
    {
        String propertyFilePath = "F:\\Project\\sample_project\\04.Dev\\01.Common\\resources\\test.properties";
        PropertyUtil propertyMgr = new PropertyUtil();

        propertyMgr.init(propertyFilePath);

        // 1. Get String.
        System.out.println("LOGGERS_XML = " + propertyMgr.getString("LOGGERS_XML"));
        System.out.println("F0000004 = " + propertyMgr.getString("F0000004"));
        System.out.println("TCP_PORT = " + propertyMgr.getInt("TCP_PORT"));
    }

}
