package com.skt.omp.common.util;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

/**
 * @category Utility for utility classes
 */
public class Utility
{
  /**
   * Caches the local IPv4 address with its dots removed, filled on the first getUniqueID call and
   * then reused for the life of the class.
   */
  static String HostAddress;
  private static long lastUniqueTime = 0;
  private static long lastTicketTime = 0;

  //한글단어인코딩
  public static String ConvertWithByteArray(String contents, String dec)
  {
    String strChange = "";
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    // Bytes come from the platform default charset and are then re-read as dec. A mismatch yields
    // garbled text, and an unknown dec returns "".
    baos.write(contents.getBytes(), 0, contents.getBytes().length);
    try
    {
      strChange = baos.toString(dec);
    }
    catch (UnsupportedEncodingException uee)
    {
      uee.printStackTrace();
    }
    finally
    {
      try
      {
        baos.close();
      }
      catch (Exception e)
      {
      }
    }
    return strChange;
  }
  public String ConvertWithBytes(String contents, String env, String dec) throws UnsupportedEncodingException
    {
      String strChange = "";
      strChange = new String(contents.getBytes(env), dec);
      return strChange;
    }
  public static String date2String(Date d)
  {
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
      return sdf.format(d);
  }

  public static String en(String str)
  {
    if(str == null) return null;
    try
    {
      // Returns null on null input or on any encoding failure.
      return(new String(str.getBytes("KSC5601"), "8859_1"));
    }
    catch(Exception ignore)
    {
    }
    return(null);
  }
  public static String encode(String source, int settingMode)
  {
    if(settingMode == DBConstants.SET)
    {
      // 고정된 locale 값에 따라 변환 방식을 고른다
      int nLocale = DBConstants.DB_MODE;
      // DB_MODE is KSC_DB, so SET always goes through ko().
      switch(nLocale)
      {
        case DBConstants.DB_DB:
        case DBConstants.DB_KSC:
        case DBConstants.DB_ISO:
          {
          return(source);
          }

        case DBConstants.KSC_DB:
        case DBConstants.KSC_KSC:
        case DBConstants.KSC_ISO:
          {
            return (ko(source));
          }

        case DBConstants.ISO_DB:
        case DBConstants.ISO_KSC:
        case DBConstants.ISO_ISO:
          {
           return(en(source));
          }
      }
    }
    else
    {
      // 고정된 locale 값에 따라 변환 방식을 고른다
      int nLocale = DBConstants.DB_DB;
      // nLocale is fixed at DB_DB, so any other mode returns the source unchanged.
      switch(nLocale)
      {
        case DBConstants.DB_DB:
        {
          return(source);
        }
        case DBConstants.DB_KSC:
        {
          return(ko(source));
        }
        case DBConstants.DB_ISO:
        {
          return(en(source));
        }
      }
    }
    return(source);
  }

  public static String fileRead(String filepath) throws UnsupportedEncodingException
  {
      File file = new File(filepath);
      long length = file.length();
      FileInputStream fis = null;
      BufferedInputStream bis = null;
      String str = "";
      byte b[] = null;
      try
      {
          // 최초 전체가 다온다면 하나의 긴 문장이 된다.
          b = new byte[Integer.parseInt(""+length)+1];
          fis = new FileInputStream(file);
          bis = new BufferedInputStream(fis);

          int i=0,k=0;
          while((i = bis.read())!=-1)
          {
              if(i==0) i = 32; // null 바이트는 공백으로 바꾼다
              b[k++] = (byte)i;
          }
          str = new String(b, 0, k);
      }
      catch(Exception ex)
      {
          ex.printStackTrace();
      }
      finally
      {
          try { if(bis != null) bis.close(); } catch(Exception ignore) {}
      }
      return str;
  }

  public static String fileReadForXML(String filepath) throws UnsupportedEncodingException
  {
      File file = new File(filepath);
      long length = file.length();
      FileInputStream fis = null;
      BufferedInputStream bis = null;
      String str = "";
      byte b[] = null;
      try
      {
          // 최초 전체가 다온다면 하나의 긴 문장이 된다.
          b = new byte[Integer.parseInt(""+length)];
          fis = new FileInputStream(file);
          bis = new BufferedInputStream(fis);

          int i=0,k=0;
          while((i = bis.read())!=-1)
          {
              if(i==0) i = 32; // null 바이트는 공백으로 바꾼다
              b[k++] = (byte)i;
          }
          str = new String(b, 0, k);
      }
      catch(Exception ex)
      {
          ex.printStackTrace();
      }
      finally
      {
          try { if(bis != null) bis.close(); } catch(Exception ignore) {}
      }
      return str;
  }

  public static String formatAccount(String sAccoutid, String delimeter)
  {
    if( sAccoutid == null  || sAccoutid.length() != 10 )
      return sAccoutid;
    // Only exactly 10 characters are split, as 3-1-5-1: "1234567890" with "-" gives
    // "123-4-56789-0". Any other length is returned unchanged.
    return(sAccoutid.substring(0, 3) + delimeter +
	 sAccoutid.substring(3, 4) + delimeter +
	 sAccoutid.substring(4, 9) + delimeter +
	 sAccoutid.substring(9, 10));
  }

  public static String formatStudentAccount(String sAccountid , String seperator)
  {

	// One split before the last digit, so "1234567890" with "-" gives "123456789-0". Characters
	// past the tenth stay in the last group.
	int pos[] = {9};
	if( sAccountid == null || sAccountid.length() < 10 ) {
		return sAccountid;
	} else {
		return formatAccount( sAccountid , seperator , pos );
	}

  }

  public static String formatAccount(String acctId, String seperator, int positions[])
  {
  	// 계좌번호 , seperate string , seperate position
  	if( positions == null || positions.length == 0 || acctId == null ) {
  		return acctId;
  	}

  	// A null separator falls back to a single space.
  	seperator = (seperator == null ) ? " " : seperator ;

  	StringBuffer resultBuffer = new StringBuffer();
  	int index = 0;

	try {
		// 계좌번호 format
      	for( int i = 0 ; i < positions.length ; i ++ ) {
      		resultBuffer.append( acctId.substring( index , positions[i] ) );
      		resultBuffer.append( seperator );
      		index = positions[i];
      	}
      	resultBuffer.append( acctId.substring( index ) );
	} catch ( Exception e ) {
		// 계좌번호의 Format이 맞지 않을경우 - length가 Position보다 작게 들어 왔을경우
		return acctId;
	}

  	return resultBuffer.toString();
  }

  public static String formatCardNo(String szCardNo)
  {
	  return formatCardNo(szCardNo, "-");
  }

  public static String formatCardNo(String szCardNo, String delimeter)
  {
    if( szCardNo == null  || szCardNo.length() != 16 )
      return szCardNo;

    return (szCardNo.substring(0, 4) + delimeter + szCardNo.substring(4,  8) + delimeter +
                    szCardNo.substring(8, 12) + delimeter + szCardNo.substring(12, 16));
  }

  public static String formatDate(Date d, String format){
      SimpleDateFormat sdf = new SimpleDateFormat(format);
      return sdf.format(d);
  }


  /**
   * inPattern 형태의 날자 문자열에서 연도를 543 뺀 뒤 outPattern 형태로 변환한다.
   *
   * @param inputString 날자 문자열
   * @param inPattern 입력 형태
   * @param outPattern 출력 형태
   * @return String 변환된 날자, 실패하면 ""
   */
  public static String formatDateCE(String inputString,String inPattern,String outPattern)
  {
    StringBuffer buff = new StringBuffer();
    String dateCE = "";
    if (inputString.equals(""))
      return "";
    try
    {
      Calendar cal = Calendar.getInstance();
      cal.setTime(Utility.string2Date(inputString,inPattern));
      // Subtracts 543 from the parsed year before formatting, so a year of 2567 is printed as
      // 2024. An unparsable input returns "".
      cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) - 543);
      SimpleDateFormat formatter = new SimpleDateFormat(outPattern, new Locale("th", "thailand"));
      buff = formatter.format(cal.getTime(), buff, new FieldPosition(0));
      dateCE = buff.toString();
    }
    catch (Exception exception)
    {
      dateCE = "";
    }
    return dateCE;
  }

  public static String formatDateForTie(String sDate)
  {
	  if(sDate == null || sDate.length() != 8)
	      return sDate;
	  return formatDateForTie(sDate, "-");
  }

  public static String formatDateForTie(String sDate, String delimeter)
  {
      if(sDate == null || sDate.length() != 8)
          return sDate;

      // yyyyMMdd becomes dd-MM-yyyy, so "20070417" gives "17-04-2007".
      return(sDate.substring(6,8) + delimeter + sDate.substring(4,6) + delimeter + sDate.substring(0,4));
  }

  public static String formatMoney(String sMoney)
  {
    NumberFormat fmt = NumberFormat.getInstance();
    fmt.setMinimumFractionDigits(2);
    // Throws on null or empty input, unlike the two-argument form, which treats those as 0.00.
    return(fmt.format(Double.parseDouble(sMoney)));
  }

  public static String formatMoney(String sMoney, String sFormat)
  {
    DecimalFormat formatter = new DecimalFormat(sFormat);
    if(sMoney == null || sMoney.equals(""))
      sMoney = "0.00";
    return(formatter.format(Double.parseDouble(sMoney)));
  }

  /**
   * 주어진 숫자(number)를 주어진 format으로 변환한다.
   *
   * @param number the number
   * @param format   the format
   * @return 변환된 String
   *
   * @see
   * java.text.DecimalFormat
   */
  public static String formatNumber( double number, String format){
  	DecimalFormat formatter = new DecimalFormat ( format );
  	return formatter.format(number);
  }

  /**
   * 주어진 숫자(number)를 주어진 format으로 변환한다.
   *
   * @param number the number
   * @param format the format
   * @return 변환된 String
   *
   * @see
   * java.text.DecimalFormat
   */
  public static String formatNumber(float number, String format)
  {
    DecimalFormat formatter = new DecimalFormat ( format );
    return formatter.format(number);
  }


  /**
   * 주어진 숫자(number)를 주어진 format으로 변환한다.
   *
   * @param number the number
   * @param format the format
   * @return 변환된 String
   *
   * @see
   * java.text.DecimalFormat
   */
   public static String formatNumber(int number, String format)
   {
     DecimalFormat formatter = new DecimalFormat ( format );
     return formatter.format(number);
   }


  /**
   * 주어진 숫자(number)를 주어진 format으로 변환한다.
   *
   * @param number the number
   * @param format the format
   * @return 변환된 String
   *
   * @see
   * java.text.DecimalFormat
   */
  public static String formatNumber( long number, String format)
  {
     DecimalFormat formatter = new DecimalFormat ( format );
     return formatter.format(number);
  }

  public static String formatTime(String sTime, String delimeter){
      if( sTime == null || sTime.length() < 6 ) {
      	return sTime;
      }
      return sTime.substring(0, 2) + delimeter + sTime.substring(2, 4) + delimeter + sTime.substring(4, 6);

  }

  public static String formatWithSatang(String sMoney)
  {
    if(sMoney == null || sMoney.trim().length() == 0) {
      sMoney = "0.00";
    }else if(sMoney.trim().length() == 1){
    	// A single digit is treated as satang only, so "5" becomes "0.05".
    	sMoney = "0.0"+sMoney;
    }else if(sMoney.trim().length() == 2){
    	sMoney = "0."+sMoney;
    }else if(sMoney.trim().length() == 3 || sMoney.length() > 3) {
      // The last two digits are treated as satang, so "12345" becomes "123.45".
      sMoney = sMoney.substring(0, sMoney.length()-2)+"."+sMoney.substring(sMoney.length()-2);
    }
    NumberFormat fmt = NumberFormat.getInstance();
    fmt.setMinimumFractionDigits(2);
    return(fmt.format(Double.parseDouble(sMoney)));
  }

  public static Calendar getCalendar()
  {
      // Fixed at GMT+09:00 whatever the server's default zone is. The other getCurrent* methods
      // use the default zone instead.
      Calendar calendar
      = new GregorianCalendar(TimeZone.getTimeZone("GMT+09:00"), Locale.KOREA);
      calendar.setTime(new java.util.Date());
      return calendar;
  }

  public static String getCurrentDate(){
      Date d = new Date();
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
      return sdf.format(d);
  }

  public static String getCurrentDate(String format){
	  Date d = new Date();
	  SimpleDateFormat sdf = new SimpleDateFormat(format);
	  return sdf.format(d);
  }

  public static String getCurrentTime(){
      java.util.Date d = new java.util.Date();
      SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
      return sdf.format(d);
  }

  public static String getCurrentTime(String format){
	  Date d = new Date();
	  SimpleDateFormat sdf = new SimpleDateFormat(format);
	  return sdf.format(d);
  }

  /**
   * 문장으로된 일자를 구할때
   *
   * @param String 일자(ex: 20070417)
   * @param String 일자사이의 구분자
   * @return String 일자형태(ex: 2007/04/17, 2007.04.17, 2007-04-17등등)
   */
  public static String getDateFormat(String sDate, String del){
      if(sDate != null && sDate.length() == 8){
          sDate = sDate.substring(0, 4) +
                     del + sDate.substring(4, 6) +
                     del + sDate.substring(6);
      }
      return sDate;
  }

  /**
   * 시작일과 종료일 사이에 사용가능한 모든 날을 출력한다.
   *
   * @param startDay the start day
   * @param endDay   the end day
   * @return String[] date list
   */
  public static String[] getDates(String startDay, String endDay) {

      Vector v = new Vector();
      v.addElement(startDay);

      Calendar cal = getCalendar();
      cal.setTime(Utility.string2Date(startDay));

      String nextDay = Utility.date2String(cal.getTime());
      String lastDay = Utility.date2String(Utility.string2Date(endDay));

      // Both dates are read as yyyy/MM/dd and both ends are included; an endDay before startDay
      // gives startDay alone.
      while(nextDay.compareTo(lastDay) < 0) {
          cal.add(Calendar.DATE, 1);
          nextDay = Utility.date2String(cal.getTime());
          v.addElement(nextDay);
      }
      String[] go = new String[v.size()];
      v.copyInto(go);
      return go;
  }

  /**
   * 현재시간에서 1달을 뺀 날자를 리턴
   *
   *
   * @return String ex: 2002/08
   *
   */
  public static String getLastMonth(){
      Calendar cal = getCalendar();
      cal.add(Calendar.MONTH, -1);
      Date d = cal.getTime();
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM");
      return sdf.format(d);
  }

  public static String getReplyText(String fromText){
    BufferedReader buf = new BufferedReader( new StringReader(fromText), 80);
    StringBuffer sbuf = new StringBuffer(100);
  try{
      String s = null;
      while((s = buf.readLine()) != null){
          sbuf.append("> " + s + "\n");
      }
  }catch(IOException e){
      return(fromText);
  }
    return(sbuf.toString());
  }

  /**
   * socialId에 "-"를 삽입한다.
   *
   *
   * @param String socialId
   * @return String  ex: 800101-1212112
   *
   */
  public static String getSocialId(String socialId){
      if(socialId == null) throw new NullPointerException("socialId is null.");
      // Needs at least 7 characters, or charAt throws. A dash is inserted after the sixth digit
      // only when one is not already there.
      if(socialId.charAt(6) == '-'){
          return socialId;
      }else{
          return(new StringBuffer(socialId).insert(6, '-').toString());
      }
  }

  public static String getSocialId(String socialId, boolean isFirst){
      if (isFirst) {
          // With a dashed id, the second part keeps the leading "-".
          return socialId.substring(0, 6);
      } else {
          return socialId.substring(6);
      }
  }


  public static String getStackTrace(Throwable ex)
  {
    String s = "";
    StringWriter sOut = new StringWriter();
    PrintWriter pOut = new PrintWriter(sOut);
    try
   {
      ex.printStackTrace(pOut);
      pOut.flush();
      s = sOut.toString();
   }
   catch(Exception e)
   {
   }

   return(s);
  }

  /**
   * tel의 parsing을 위한.
   * 문장으로된 전화번호의 구분자로 정렬된 번호의 특정위치값을 얻는다.
   *
   * @param tel the tel
   * @param which 1, 2, 3 : 위치, 그 외 : 전체
   * @return String 해당 위치의 번호
   */
  public static String getTel(String tel, int which){
      if(tel == null) throw new NullPointerException("tel is null.");
	  switch (which){
	  	case 1:
	  	    // Needs at least one '-', or substring throws. Case 2 needs two dashes to return the
	  	    // middle part.
	  	    return tel.substring(0, tel.indexOf('-'));
	  	case 2:
	  	    return tel.substring(tel.indexOf('-') + 1, tel.lastIndexOf('-'));
	  	case 3:
	  	    return tel.substring(tel.lastIndexOf('-') + 1);
	  	default:
	  	    return tel;
	  }
  }

  public static String getThisMonth(){
      Date d = new Date();
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM");
      return sdf.format(d);
  }

  public static String getThisYear(){
    Date d = new Date();
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
    return sdf.format(d);
  }

  public static String getTime(){
      Date d = new Date();
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy년 MM월 dd일 HH시 mm분");
      return sdf.format(d);
  }

  /**
   * 문장으로된 시간를 구할때
   *
   * @param String 시간(ex:090010)
   * @param String 일자사이의 구분자
   * @return String 일자형태(ex: 09:00:10, 09.00.10, 09-00-10등등)
   */
  public static String getTimeFormat(String sTime, String del){
      if(sTime != null && sTime.length() == 6){
          sTime = sTime.substring(0, 2) +
                     del + sTime.substring(2, 4) +
                     del + sTime.substring(4, 6);
      }else if(sTime != null && sTime.length() == 5){
          // A five-digit time has a one-digit hour, so "90010" gives "9:00:10".
          sTime = sTime.substring(0, 1) +
                     del + sTime.substring(1, 3) +
                     del + sTime.substring(3, 5);
      }
      return sTime;
  }
  /**
   * 오늘에서 days 만큼 지난 날을 format 형태로 리턴한다.
   *
   * @param days the days
   * @param format the format
   * @return String
   */
  public static String afterDay(int days, String format){
      Calendar cal = getCalendar();
      // Setting a day-of-year past the year's range relies on the lenient calendar to roll into
      // the next or previous year.
      cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) + days);
      Date d = cal.getTime();
      SimpleDateFormat sdf = new SimpleDateFormat(format);
      return sdf.format(d);
  }
  /**
   * 두개의 날찌간을 비교한다 (연중 일수 기준)
   * 포멧 : '20010425'
   *
   * @param first  일자1
   * @param second 일자2
   * @return        int
   *         if first < second return -    // 차이나는일수
   *         if first = second return 0    // 0
   *         if first > second return +    // 차이나는일수
   */
  public static int compareDate(String first, String second){
     Calendar c1 = Calendar.getInstance();
     c1.set(Calendar.YEAR,Integer.parseInt(first.substring(0,4)));
     c1.set(Calendar.MONTH, Integer.parseInt(first.substring(4,6)) - 1);
     c1.set(Calendar.DATE,  Integer.parseInt(first.substring(6,8)));

     Calendar c2 = Calendar.getInstance();
     c2.set(Calendar.YEAR,Integer.parseInt(second.substring(0,4)));
     c2.set(Calendar.MONTH, Integer.parseInt(second.substring(4,6)) - 1);
     c2.set(Calendar.DATE,  Integer.parseInt(second.substring(6,8)));

     // Only day-of-year is compared and the year is ignored, so "20030601" vs "20030610" gives -9
     // and "20020601" vs "20030610" also gives -9.
     return c1.get(Calendar.DAY_OF_YEAR) - c2.get(Calendar.DAY_OF_YEAR);
  }
  /**
   * 주어진 일자에서 days 만큼 지난 날을 format 형태로 리턴한다.
   *
   * @param days the days
   * @param stdYear
   * @param stdMonth
   * @param stdDate
   * @param format
   * @return String
   */
  public static String passingDays(int days, String stdYear, String stdMonth, String stdDate, String format) {
	 long newTime = 0;
     Calendar cal = Calendar.getInstance();

	 cal.set(Integer.parseInt(stdYear), Integer.parseInt(stdMonth)-1, Integer.parseInt(stdDate));
     Date d = cal.getTime();

     // The long literal keeps the product in long arithmetic; in int, 25 days of milliseconds
     // would already overflow. Example: 3 days from 2001-08-10 with "dd/MM" gives "13/08".
     newTime = d.getTime() + (days * 24L * 60 * 60 * 1000);// 24*60*60*1000 : add 24 hour;
     d.setTime(newTime);
     SimpleDateFormat sdf = new SimpleDateFormat(format);

	 return sdf.format(d);
	 //입력된 날짜의 포맷을 format의 형식으로 리턴한다.
	 //ex. passingDays(3, "2001", "08", "10", "dd/MM");
	 //Return 13/08
   }
	/**
	 * stDate(ddMMyyyy, 불기 연도) 이후 현재 날짜까지 몇일이 지났는지를 가져온다.
	 * 
	 * @param stDate the stDate
	 * @return int 
	 * 			if 오류발생하거나 stDate가 현재날짜보다 크면 return 0;  
	 */
	 public static int differentDays(String stDate) {
		String tempYear   ="";
		String tempMonth  ="";
		String tempDate   ="";
		String tempResult ="";
		int    resultDate =0;
        if(stDate != null && stDate.trim().length() >= 8) {		 
		 	tempDate = stDate.trim().substring(0,2);
			tempMonth = stDate.trim().substring(2,4);
			tempYear  = stDate.trim().substring(4,8);	     
		 	// The input year is a Buddhist-era year, and subtracting 543 turns it into a Gregorian
		 	// year, so "01012567" is parsed as 01/01/2024.
		 	tempResult = tempDate.concat(tempMonth).concat(Integer.toString(Integer.parseInt(tempYear)-543));
		  	SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy");
			try{
	    		// The sign is flipped so that a past stDate gives a positive count. Dates after
	    		// today come out negative and are set to 0 below. A parse failure leaves the
	    		// result at 0.
	    		resultDate = (int)( (df.parse(tempResult).getTime() - df.parse(Utility.getCurrentDate("ddMMyyyy")).getTime() ) / 86400 /1000 )*-1;
		    	if(resultDate < 0){
		    	 	 resultDate =0;
		    	}
	       }catch (Exception e){}
		}else{
	    	resultDate =0;
		}
		return resultDate;
	 }
  
  /**
   * 현재시간 값을 가진 유일한 ID값을 리턴한다.
   *
   * @return String
   */
  public static synchronized String getUniqueID()
  {
    if (HostAddress == null)
    {
      try
      {
        HostAddress = InetAddress.getLocalHost().getHostAddress();
        int i = 0;
        i = HostAddress.indexOf(".");
        while ( i != -1 )
        {
          HostAddress = HostAddress.substring(0, i) + HostAddress.substring(i + 1);
          i = HostAddress.indexOf(".");
        }
      }
      catch (UnknownHostException he)
      {
        // If the host cannot be resolved, the ID is just the millisecond count, and this empty
        // prefix stays cached.
        HostAddress = "";
      }
    }

    // Within one millisecond the count moves on by one, so no two calls give the same ID.
    long now = System.currentTimeMillis();
    lastUniqueTime = (now > lastUniqueTime) ? now : lastUniqueTime + 1;
    return HostAddress + lastUniqueTime;
  }

  /**
   * 현재 시간값을 가진 유일한  Ticket number를  리턴한다.
   *
   * @return String
   */
  public static synchronized String getUniqueTicket(){
     // Date and time come from one instant; within one second the ticket moves on by a second.
     long now = System.currentTimeMillis() / 1000 * 1000;
     lastTicketTime = (now > lastTicketTime) ? now : lastTicketTime + 1000;
     return new SimpleDateFormat("yyMMddHHmmss").format(new Date(lastTicketTime));
  }

  public static String getYesterday(){
    Calendar cal = getCalendar();
    cal.add(Calendar.DATE, -1);
    Date d = cal.getTime();
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
    return sdf.format(d);
  }

  public static String imageHTML(String image){
      if ( image == null || image.equals("") || image.equals("null"))
        return "";
      String baseDir    = PropertyManager.getString("image.webdir");
      StringBuffer sb   = new StringBuffer();
      sb.append("<img src='").append(baseDir);
      sb.append("/").append(image);
      sb.append("' border='0.5' width='120' height='140' >");
      return sb.toString();
  }

  public static String isChecked(String value, int key){
    // value must be a whole number, or parseInt throws.
    if ( Integer.parseInt(value) == key ) {
      return "checked";
  	} else {
  	  return "";
  	}
  }

  public static String isSelected(String key, String word){
      // Also matches when word only starts with key.
      if (word.startsWith(key) || word.equals(key) )
          return "selected";
      return "";
  }

  public static String ko(String str)
  {
    if(str == null) return null;
    try
    {
      // Reinterprets Latin-1 bytes as KSC5601. Returns null on failure.
      return(new String(str.getBytes("8859_1"), "KSC5601"));
    }

    catch(Exception ignore)
    {
    }
    return(null);
  }

  /**
   * 문자열을 숫자로 변환한다. ( double )
   *
   * @param number the number
   * @param format the format
   * @return 변환된 double
   */
  public static double parseDouble(String number, String format){
      return parseNumber(number, format).doubleValue();
  }

  /**
   * 문자열을 숫자로 변환한다. ( float )
   *
   * @param number the number
   * @param format the format
   * @return 변환된 float
   */
  public static float parseFloat(String number, String format){
      return parseNumber(number, format).floatValue();
  }

  /**
   * 문자열을 숫자로 변환한다. ( int )
   *
   * @param number the number
   * @param format the format
   * @return 변환된 int
   */
  public static int parseInt(String number, String format){
      return parseNumber(number, format).intValue();
  }

  /**
   * 문자열을 숫자로 변환한다. ( long )
   *
   * @param number the number
   * @param format the format
   * @return 변환된 long
   */
  public static long parseLong(String number, String format){
      return parseNumber(number, format).longValue();
  }

  /**
   * 문자열을 숫자로 변환한다.
   *
   * @param number the number
   * @param format the format
   * @return if success - 변환된 Number
   * 		 if fail - null
   */
  public static Number parseNumber(String number, String format){
      DecimalFormat formatter = new DecimalFormat ( format );
      // Returns null when nothing parses, so the parseInt/parseLong/parseFloat/parseDouble
      // wrappers then throw NullPointerException.
      return formatter.parse( number, new ParsePosition(0) );
  }

  /**
   * 문자열의 전화번호를 배열로 반환한다.
   * ex. parseTel("000-0000-0000"); return ['000','0000','0000']
   *
   * @param tel the tel
   * @return String[] tel list
   */
  public static String[] parseTel(String tel){
      if(tel == null) throw new NullPointerException("tel is null.");
      String[] result = new String[3];
      int idx = 0;
      for(int i = 0; i < tel.length(); i++){
          char c = tel.charAt(i);
          if(c <  '0' || '9' < c) {
              // The first non-digit sets the first part. Each later non-digit overwrites parts 1
              // and 2, so only the last separator defines them. Entries stay null when there are
              // fewer separators.
              if (idx == 0){
                 idx = i;
                 result[0] = tel.substring(0, idx);
              } else {
                  result[1] = tel.substring(idx + 1, i);
                  result[2] = tel.substring(i + 1);
              }
          }
      }
      return result;
  }

  public static String replyHTML(String imgURI, int depth){
      // Depth 1 or less gets no marker. Depth 3 gives 6 &nbsp; before the image.
      if(depth <= 1) return "";
      StringBuffer sb = new StringBuffer();
      for(int i = 0; i < depth*2; i++){
          sb.append("&nbsp;");
      }
      sb.append("<img src='").append(imgURI);
      sb.append("' border='0'>RE:");
      return sb.toString();
  }

  /**
   * 문자열(yyyy/MM/dd)을 날자로 변환한다.
   *
   * @param s the s
   * @return Date
   */
  public static Date string2Date(String s){
      Date d = null;
      try {
          SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
          // Parsing with a ParsePosition does not throw on bad input. It returns null, so the
          // RuntimeException is reached only for a null string.
          d = sdf.parse(s, new ParsePosition(0));
      }catch (Exception e){
          throw new RuntimeException("Date format not valid.");
      }
      return d;
  }

  /**
   * 문자열을 날자로 변환한다.
   *
   * @param string the string
   * @param pattern format of the string
   * @return Date  when success, or null when failed
   */
  public static Date string2Date(String string, String pattern){
      Date d = null;
      try {
          SimpleDateFormat sdf = new SimpleDateFormat(pattern);
          d = sdf.parse(string, new ParsePosition(0));
      }catch (Exception e){
          throw new RuntimeException("Date format not valid.");
      }
      return d;
  }

  public static String tie(String str)
  {
    if(str == null) return null;
    try
    {
      // Reinterprets Latin-1 bytes as TIS-620. Returns null on failure.
      return(new String(str.getBytes("8859_1"), "TIS-620"));
    }

    catch(Exception ignore)
    {
    }
    return(null);
  }

  public static String toHTML(String fromText){
      return toHTML(fromText, false);
  }

  /**
   * String To HTML
   * 문장이 개행되어 읽어져야한다는 정보를 얻는다.
   * @param fromText (replyMode) : 앞에 개행시 ">"
   * @return String  
   */    
  private static String toHTML(String fromText, boolean replyMode){
      BufferedReader buf = new BufferedReader(new StringReader(fromText), 80);
      StringBuffer sbuf = new StringBuffer(100);
      try{
          String s = null;
          while ( (s = buf.readLine()) != null ){
              if (s == null) continue;
              char c = ' ';
              // In reply mode every line is prefixed with "> " before escaping, so that prefix is
              // not turned into &gt;.
              if (replyMode) sbuf.append("> ");
              for (int i = 0; i < s.length(); i++) {
                  c = s.charAt(i);
                  switch (c) {
                  // Spaces and tabs become &nbsp; so that runs of whitespace survive in HTML. Only
                  // <, >, space and tab are escaped; & and quotes pass through.
                  case ' ':
                      sbuf.append("&nbsp;");
                      break;
                  case '\t':
                      sbuf.append("&nbsp;&nbsp;&nbsp;&nbsp;");
                      break;
                  case '<':
                      sbuf.append("&lt;");
                      break;
                  case '>':
                      sbuf.append("&gt;");
                      break;
                  default:
                      sbuf.append(c);
                  }
              }
              sbuf.append("<BR>");
          }
      }catch(IOException e){
          return fromText;
      }
      return sbuf.toString();
  }

  public static String toReplyHTML(String fromText){
      return(toHTML(fromText, true));
  }
  
  /**
   * 영어로 표현한 Day of Week값을 리턴한다. (EN)
   *
   * @param i the i
   * @return day of the week 
   */
  public final static String[] DAYOFWEEK_EN = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat", };
  public static String getDayOfWeekEN(int i){
      String result = null;
      try{
          // Index 0 is Sunday. Out-of-range values give "" instead of throwing, so
          // Calendar.DAY_OF_WEEK (1-7) must be reduced by one.
          result = DAYOFWEEK_EN[i];
      }catch(ArrayIndexOutOfBoundsException e){
          result = "";
      }
      return result;
  }

  /**
   * DAYOFWEEK_TH 에서 Day of Week값을 리턴한다. (TH)
   *
   * @param i the i
   * @return day of the week 
   */
  public final static String[] DAYOFWEEK_TH = {"อาทิตย์", "จันทร์", "อังคาร", "พุธ", "พฤหัสบดี", "ศุกร์", "เสาร์"};
  public static String getDayOfWeekTH(int i){
	      String result = null;
	      try{
	          result = DAYOFWEEK_TH[i];
	      }catch(ArrayIndexOutOfBoundsException e){
	          result = "";
	      }
	      return result;
  }

  /**
   * String을 고정문자열로 변환한다. (뒤에 채움)
   *
   * @param value the param
   * @param fixLength the fix length
   * @param sFix the s fix
   * @return String
   */
  public static String getFixedLengthString(String value, int fixLength, String sFix )
  {
        return getFixedLengthString( value,  fixLength,  sFix,  0);
  }

  /**
   * String을 고정문자열로 변환한다. (앞 또는 뒤에 채움)
   *
   * @param value the param
   * @param fixLength the fix length
   * @param sFix the s fix
   * @param direct the direct ( 0 : 값 뒤에 채움 , 그 외 : 값 앞에 채움)
   * @return String
   */
   public static String getFixedLengthString(String value, int fixLength, String sFix, int direct )
   {
	   StringBuffer retStr = null;
	   String str = null;

	   // Longer values are cut to fixLength. Shorter ones get sFix appended once per missing
	   // character, so ("ab", 5, "*") gives "ab***", and a multi-character sFix makes the result
	   // longer than fixLength.
	   if ( value.length() > fixLength ) {
	   	value = value.substring(0, fixLength);
	   }

	   str = value;
	   retStr = new StringBuffer();
       for ( int i = 0 ; i < fixLength - str.length() ; i ++ ) {
       	retStr.append(sFix);
       }

       // 앞 문자열 또는 뒤문자열에 삽입한다.
       if (direct == 0 ) {
       	str += retStr.toString();
       } else {
       	str = retStr.toString() + str;
       }


       return str;
   }

   /**
    * 오늘에서 day 만큼의 영업일(월~금)이 지난 날을 yyyy/MM/dd 형태로 리턴한다. 음수이면 이전 영업일.
    *
    * @param day the day
    * @return String
    */
   public static String getDateForWorkableDay( int day ) {
   		Calendar cal = Calendar.getInstance();
   		int step = ( day < 0 ) ? -1 : 1;
   		for ( int count = Math.abs(day) ; count > 0 ; ) {
   			cal.add(Calendar.DATE, step);
   			int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
   			if ( dayOfWeek != Calendar.SATURDAY && dayOfWeek != Calendar.SUNDAY ) {
   				count--;
   			}
   		}
   		return date2String(cal.getTime());
   }
   
   public static String formatMoney(double val, int digits, boolean grouping) {
   	NumberFormat money = NumberFormat.getInstance();
   	money.setGroupingUsed( grouping );
   	money.setMinimumFractionDigits(digits);
   	money.setMaximumFractionDigits(digits);
   	return money.format(val);
   }

   public static double formatMoney(double val, int digits) {
       	NumberFormat money = NumberFormat.getInstance();
       	// Grouping must stay off, because the formatted text is parsed back as a Double and a
       	// grouping separator would make that parse fail.
       	money.setGroupingUsed( false );
       	money.setMinimumFractionDigits(digits);
       	money.setMaximumFractionDigits(digits);
       	// Rounds to the given number of fraction digits through the format, so 2.345 with 2 digits
       	// becomes a double near 2.35 under the default half-even rounding.
       	return (new Double(money.format(val))).doubleValue();
   }

   public static int formatInteger(double val) {
       	NumberFormat money = NumberFormat.getInstance();
       	money.setGroupingUsed( false );
       	money.setMinimumFractionDigits( 0 );
       	money.setMaximumFractionDigits( 0 );
       	return (new Double(money.format(val))).intValue();
   }   
   
   public static String formatInteger(double val, boolean grouping) {
	   	NumberFormat money = NumberFormat.getInstance();
	   	money.setGroupingUsed( grouping );
   		money.setMinimumFractionDigits( 0 );
   		money.setMaximumFractionDigits( 0 );
    	return money.format(val);
   }   
   
   // 테스트용 main
   public static void main (String args[])
   {
		Calendar cal = Calendar.getInstance();
		String format = "HHmmss";
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		System.out.println(sdf.format(cal.getTime()));

		System.out.println(cal.get(Calendar.DAY_OF_MONTH));
		System.out.println(cal.get(Calendar.DAY_OF_WEEK));

		System.out.println(new BigDecimal("010101"));
		System.out.println(Utility.afterDay(10, "yyyyMMdd"));
		System.out.println(Utility.compareDate("20030601", "20030610"));
		System.out.println(Utility.compareDate("20030530", "20030610"));
		System.out.println(Utility.compareDate("20020601", "20030610"));
		System.out.println(Utility.compareDate("20030601", "20030410"));
   }
   
}
