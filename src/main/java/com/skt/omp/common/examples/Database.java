package com.skt.omp.common.examples;

/**
 * Enumeration for supported databases.
 */
public enum Database {

  /**
   * Fallback constant used when no specific database is chosen.
   */
  DEFAULT,
  DB2,
  HSQL,
  INFORMIX,
  MYSQL,
  ORACLE,
  POSTGRESQL,
  SQL_SERVER,
  SYBASE;

}
