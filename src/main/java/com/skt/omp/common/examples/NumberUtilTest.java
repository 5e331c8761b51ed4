/*
 * Calls getCommaString with negative numbers given as an int, a double and strings with and
 * without a fraction, and prints each input beside its result.
 */
package com.skt.omp.common.examples;

import com.skt.omp.common.util.NumberUtil;

public class NumberUtilTest
{
    public NumberUtilTest()
	{
	
	}

    public static void main(String[] args)
    {
        System.out.println("\ngetCommaString Test\n" +
        		"-------------------------");
        
        
        System.out.println("-234679234 : " + NumberUtil.getCommaString(-234679234));
        System.out.println("-23467.9234 : " + NumberUtil.getCommaString(-23467.9234));
        System.out.println("-1234567.78 : " + NumberUtil.getCommaString("-1234567.78"));
        System.out.println("-1234567 : " + NumberUtil.getCommaString("-1234567"));

    }

}
