/*
 * Runs StringUtil's helpers on sample strings mixing Korean and Latin text and prints each result
 * under a heading for inspection by eye. It covers HTML encoding both ways, capitalising,
 * centring, repeating, padding, character-class checks, truncation, link handling and template
 * replacement.
 */
package com.skt.omp.common.examples;

import com.skt.omp.common.util.StringUtil;

import java.util.HashMap;

public class StringUtilTest
{
    public static void main(String[] args)
    {
        StringBuffer tmpStr1 = new StringBuffer() ;
        StringBuffer tmpStr2 = new StringBuffer() ;
        StringBuffer tmpStr3 = new StringBuffer() ;

        // HTML markup with Korean text and single quotes, used as input for the two encoding calls
        // below.
        tmpStr1.append("<HTML>")
               .append("<HEAD>")
               .append("   <TITLE>테스트</TITLE>")
               .append("</HEAD>")
               .append("<BODY> <H1>'테스트 페이지입니다.'</H1> </BODY>")
               .append("</HTML>") ;

        System.out.println("원본 문자열 \n" +
        		"-----------------------");
        
        
        System.out.println(tmpStr1) ;

        System.out.println("\nHTML -> TEXT\n" +
        		"-----------------------");
        
        
        // The HTML-encoded form is kept in tmpStr2 so the next step can feed it back through
        // encodeTXT.
        tmpStr2.append(StringUtil.encodeHTML(tmpStr1.toString())) ;

        System.out.println(tmpStr2) ;

        System.out.println("\nTEXT -> HTML\n" +
        		"-----------------------");
        
        
        // Runs encodeTXT on the output of encodeHTML, so the printed text can be compared with the
        // original markup above.
        tmpStr3.append(StringUtil.encodeTXT(tmpStr2.toString())) ;

        System.out.println(tmpStr3) ;

        System.out.println("\nCapitalize a string\n" +
        		"-----------------------");
        
        
        // One Latin and one Korean input, to compare how each is handled.
        System.out.println(StringUtil.capitalise("test"));
        System.out.println(StringUtil.capitalise("한글은?"));

        System.out.println("\nCenter a string\n" +
        		"-----------------------");
        
        
        // Width 20 each time: once with the default filler, once with "1" as filler, then with
        // all-Korean and mixed Korean-digit text.
        System.out.println(StringUtil.center("test",20));
        System.out.println(StringUtil.center("test",20,"1"));
        System.out.println(StringUtil.center("한글",20));
        System.out.println(StringUtil.center("한1",20));

        System.out.println("\nRepeat Test\n" +
        		"--------------------");
        
        
        // Repeats a Korean string five times.
        System.out.println(StringUtil.repeat("한글", 5));

        System.out.println("\nRightPad Test\n" +
        		"--------------------");
        
        
        // Pads to length 10 with "^", once for Korean and once for Latin input, to compare the
        // two.
        System.out.println(StringUtil.rightPad("한글", 10, "^"));
        System.out.println(StringUtil.rightPad("oh?", 10, "^"));

        System.out.println("\nLeftPad Test\n" +
        		"--------------------");
        
        
        // The same two inputs as rightPad, padded on the left instead.
        System.out.println(StringUtil.leftPad("한글", 10, "^"));
        System.out.println(StringUtil.leftPad("oh?", 10, "^"));

        System.out.println("\nisAlpha Test\n" +
        		"--------------------");
        
        
        // Cases cover Latin only, digits only, Korean only, mixtures, a trailing space and a
        // trailing newline.
        System.out.println("test : " + StringUtil.isAlpha("test"));
        System.out.println("1234 : " + StringUtil.isAlpha("1234"));
        System.out.println("한글 : " + StringUtil.isAlpha("한글"));
        System.out.println("한글test : " + StringUtil.isAlpha("한글test"));
        System.out.println("한글1234 : " + StringUtil.isAlpha("한글1234"));
        System.out.println("test1234 : " + StringUtil.isAlpha("test1234"));
        System.out.println("'한글 ' : " + StringUtil.isAlpha("한글 "));
        System.out.println("test\\n : " + StringUtil.isAlpha("test\n"));

        System.out.println("\nisAlpha Test\n" +
        		"--------------------");
        
        
        // The same kinds of mixtures for isNumeric, including a trailing space and a trailing
        // newline after digits.
        System.out.println("test : " + StringUtil.isNumeric("test"));
        System.out.println("1234 : " + StringUtil.isNumeric("1234"));
        System.out.println("한글 : " + StringUtil.isNumeric("한글"));
        System.out.println("한글test : " + StringUtil.isNumeric("한글test"));
        System.out.println("한글1234 : " + StringUtil.isNumeric("한글1234"));
        System.out.println("test1234 : " + StringUtil.isNumeric("test1234"));
        System.out.println("'1234 ' : " + StringUtil.isNumeric("1234 "));
        System.out.println("1234\\n : " + StringUtil.isNumeric("1234\n"));

        System.out.println("\nTruncate String Test\n" +
        		"-------------------------");
        
        
        // Length limits applied to Korean and mixed Latin-Korean text.
        System.out.println(" 3 size of '한글' : " + StringUtil.truncStr("한글",2));
        System.out.println(" 5 size of 'test한글' : " + StringUtil.truncStr("test한글",5));
        System.out.println(" euc -> asc : " + StringUtil.eucToAsc("test한글"));
        // The three-argument form appends "..." as a suffix; the long product string is cut to 20.
        System.out.println(StringUtil.truncStr("[삼성] 센스SX15-5B241／14R [[Centrino-1.4GHz,256MB,40GB,RW-COMBO,15]", 20, "..."));
        // The same short bracketed string is truncated at 6 and at 3, to compare a limit near its
        // length with a smaller one.
        System.out.println(StringUtil.truncStr("[삼성]", 6, "..."));
        System.out.println(StringUtil.truncStr("[삼성]", 3, "..."));

        // Input text with a web address between plain words, passed to wwwlink.
        System.out.println(StringUtil.wwwlink("한글사랑 http://www.naver.com test-text"));

        //**************************************************
        //첫번째
        //**************************************************
        String source1 = "안녕하세요.. [@NAME]님, 반갑습니다. 오늘은 [@DATE]일 입니다";
        // Both templates mark values as [@KEY]; source1 has two keys and source2 only one.
        String source2 = "안녕하세요.. [@NAME]님, 반갑습니다";

        //map생성
        HashMap<String, String> map = new HashMap<String, String>();

        //map변수저장
        map.put("NAME", "홍길동");
        // The map keys are the bare names, without the "[@" and "]" markers.
        map.put("DATE", "2005-05-11");

        // The map form with no markers given, followed by the same call with the markers passed
        // explicitly.
        System.out.println("Replace 1=" + StringUtil.replaceMessage(source1, map));
        
        System.out.println("Replace 2=" + StringUtil.replaceMessage(source1, map, "[@", "]"));

        //**************************************************
        //두번째
        //**************************************************
        System.out.println("Replace 3=" + StringUtil.replaceMessage(source2, "멍멍"));

        // Single-value forms: one value with no key, then a key with its value, each with and
        // without explicit markers.
        System.out.println("Replace 4=" + StringUtil.replaceMessage(source2, "멍멍", "[@", "]"));

        System.out.println("Replace 5=" + StringUtil.replaceMessage(source2, "NAME", "찡찡"));

        System.out.println("Replace 6=" + StringUtil.replaceMessage(source2, "NAME", "찡찡", "[@", "]"));
    }
}
