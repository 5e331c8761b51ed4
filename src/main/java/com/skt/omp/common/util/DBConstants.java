/*
 * Nine codes numbered 0 to 8 name every ordered pairing of DB, KSC and ISO, grouped by the first
 * name. DB_MODE selects KSC_DB, which is 3.
 */
package com.skt.omp.common.util;

/**
 * <p>Title: DataBase Constants </p>
 * <p>Description: DataBase Constants </p>
 */
public class DBConstants {
  //do not change 
	public static final int DB_DB = 0;
	public static final int DB_KSC = 1;
	public static final int DB_ISO = 2;

	public static final int KSC_DB = 3;
	public static final int KSC_KSC = 4;
	public static final int KSC_ISO = 5;

	public static final int ISO_DB = 6;
	public static final int ISO_KSC = 7;
	public static final int ISO_ISO = 8;
	
	public static final int DB_MODE = KSC_DB;	
	public static final int SET = 1;
	public static final int GET = 2;
}
