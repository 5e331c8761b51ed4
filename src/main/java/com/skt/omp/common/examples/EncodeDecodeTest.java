/*
 * Encodes a string mixing Korean text, symbols, digits and Latin letters, then decodes the result,
 * printing all three so the original can be compared with the round trip.
 */
package com.skt.omp.common.examples;

import com.skt.omp.common.util.Decoder;
import com.skt.omp.common.util.Encoder;

public class EncodeDecodeTest
{
    public EncodeDecodeTest()
	{
	
	}

    public static void main(String[] args)
    {
        String str = "테스트할 문자열 !@# 123123877 abscljd";
        String logMsg = null;

        System.out.println("원본 문자열 = " + str);
        System.out.print("Encoded String = ");
        logMsg = Encoder.encode(str);
        System.out.println(logMsg);
                
        System.out.println("Decoded string = " + Decoder.decode(logMsg));

    }
    
}
