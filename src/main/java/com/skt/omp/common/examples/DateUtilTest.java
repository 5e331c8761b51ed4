/*
 * Prints DateUtil's formatting and parsing results for the current time and for fixed sample
 * strings, for inspection by eye.
 */
package com.skt.omp.common.examples;

import com.skt.omp.common.util.DateUtil;

import java.text.ParseException;
import java.util.Date;

public class DateUtilTest
{
    public static void main(String[] args)
    {

        System.out.println("\n 날짜 포맷 테스트\n" +
        		"-------------------------------");
        
        
        // Each formatting call runs twice, once with 12 and once with 24, so both outputs can be
        // compared.
        System.out.println(DateUtil.getFullDate(12));
        System.out.println(DateUtil.getFullDate(24));
        
        System.out.println(DateUtil.getKorFullDate(12));
        System.out.println(DateUtil.getKorFullDate(24));
        
        System.out.println(DateUtil.getDate());
        System.out.println(DateUtil.getKorDate());
        
        System.out.println(DateUtil.getTime(12));
        System.out.println(DateUtil.getTime(24));
        
        System.out.println(DateUtil.getKorTime(12));
        System.out.println(DateUtil.getKorTime(24));
        
        System.out.println(DateUtil.getYear(new Date(System.currentTimeMillis())));
        try
        {
            // toDate declares ParseException; the catch only prints it, and main goes on to the
            // next call.
            System.out.println(DateUtil.getMonth(DateUtil.toDate("2007-03-20")));
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        
        System.out.println(DateUtil.getDateFormat("2007-03-20 02:51:30"));

        System.out.println("");
    }
}
