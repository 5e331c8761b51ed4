package com.skt.omp.common.db;

/**
 * Checked exception thrown by SqlMapLoader when a sql-map config list or resource cannot be read.
 */
public class SqlMapLoadException extends Exception
{
    /**
     * Fixed so serialized instances stay compatible while the class layout is unchanged.
     */
    private static final long serialVersionUID = -5200011801702621242L;

    /**
     * Default constructor. This constructor creates a default exception.
     */
    public SqlMapLoadException()
    {
        super();
    }

    /**
     * This constructor allows the ability to create an
     * exception with a message string.
     *
     * @param strException A string that describes the exception
     */
    public SqlMapLoadException(String strException)
    {
        super(strException);
    }
}
