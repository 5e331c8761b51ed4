/*
 * Loads key/value settings from a file path or a URL into one Properties object and reads them
 * back as strings, booleans or numbers. One of the init overloads must run before any other call,
 * since each one replaces the bundle that every accessor uses. Every typed getter goes through
 * getString, which re-decodes the raw value as KSC5601 text, and then parses the result. A missing
 * key or non-numeric text therefore surfaces as an exception from the numeric getters, while
 * getBoolean yields false.
 */
package com.skt.omp.common.configuration;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>Property의 정보를 가져오는 Util Class</p>
 * <p/>
 */
public class PropertyUtil
{
    private static Log log = LogFactory.getLog(PropertyUtil.class);

    /**
     * Null until an init overload runs; the accessors dereference it directly, so before then they
     * throw NullPointerException.
     */
    private Properties bundle;

    /**
     * 해당 contructor가 호출된 후에는 반드시 Init()이 호출되어야 한다.
     */
    public PropertyUtil()
    {
    }

    /**
     * p_sBooleanString 조회
     *
     * @param p_sBooleanString
     */
    public boolean getBoolean(String p_sBooleanString)
    {
        // new Boolean(val) is true only for "true" in any letter case; null or other text such as
        // "yes" gives false, so this method never throws on content.
        boolean bool = false;
        String val = getString(p_sBooleanString);
        try
        {
            Boolean temp = new Boolean(val);
            bool = temp.booleanValue();
        }
        catch (Exception ex)
        {
        }
        return bool;
    }

    /**
     * p_sDoubleString 조회
     *
     * @param p_sDoubleString
     */
    public double getDouble(String p_sDoubleString)
    {
        String val = getString(p_sDoubleString);
        // A missing key arrives here as null and the parse throws; text that is not a number
        // throws NumberFormatException.
        return Double.parseDouble(val);
    }

    /**
     * p_sFloatString 조회
     *
     * @param p_sFloatString
     */
    public float getFloat(String p_sFloatString)
    {
        String val = getString(p_sFloatString);
        return Float.parseFloat(val);
    }

    /**
     * p_sIntString 조회
     *
     * @param p_sIntString
     */
    public int getInt(String p_sIntString)
    {
        String val = getString(p_sIntString);
        return Integer.parseInt(val);
    }

    /**
     * p_sLongString 조회
     *
     * @param p_sLongString
     */
    public long getLong(String p_sLongString)
    {
        String val = getString(p_sLongString);
        return Long.parseLong(val);
    }

    public Properties getProperties()
    {
        return this.bundle;
    }

    public String getString(String p_sPropKey)
    {
        String sRtn = null;

        // Properties.load(InputStream) reads each byte as one ISO-8859-1 char, so
        // getBytes("ISO8859_1") restores the file's bytes, and they are then decoded as KSC5601.
        sRtn = this.bundle.getProperty(p_sPropKey);
        // For a missing key sRtn is null, getBytes throws, the catch swallows it, and null is
        // returned.
        try
        {
            sRtn = new String(sRtn.getBytes("ISO8859_1"), "KSC5601");
        }
        catch (Exception e)
        {
        }
        return sRtn;
    }

    /**
     * 파일 경로에서 프로퍼티를 읽음
     *
     * @param p_sPropertyFile
     */
    public void init(String p_sPropertyFile)
    {
        FileInputStream in = null;
        File fPropFile = null;

        try
        {
            // If the file cannot be opened, the exception comes before the bundle is replaced, so
            // the previous bundle (null on a fresh instance) stays and the failure only shows in
            // the log.
            fPropFile = new File(p_sPropertyFile);
            in = new FileInputStream(fPropFile);

            this.bundle = new Properties();
            this.bundle.load(in);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            log.error("Error while reading configuration file from [" + p_sPropertyFile + "]");
        }
        finally
        {
            try { if (in != null) in.close(); } catch (IOException ignore) {}
        }
    }

    /**
     * 클래스 패스에서 프로퍼티를 읽음
     *
     * @param in_propertiesPath
     */
    public void init(URL in_propertiesPath)
    {
        try
        {
            // Unlike the path overload, a new empty Properties is set before the stream opens, so
            // a failed open leaves an empty bundle and the exception is only printed.
            bundle = new Properties();
            InputStream in = in_propertiesPath.openStream();
            try
            {
                this.bundle.load(in);
            }
            finally
            {
                // The inner finally closes the stream even when load throws.
                in.close();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * @return Enumeration
     */
    public Enumeration keys()
    {
        // Returns the bundle's own key views, so later remove or setProperty calls are reflected
        // in them.
        return this.bundle.keys();
    }

    /**
     * @return Set
     */
    public Set keySet()
    {
        return this.bundle.keySet();
    }

    /**
     * @param key String
     */
    public void remove(String key)
    {
        this.bundle.remove(key);
    }

    /**
     * @param key String
     * @param keyValue String
     */
    public void setProperty(String key, String keyValue)
    {
        // getString applies its byte re-decoding to values stored here as well.
        this.bundle.setProperty(key, keyValue);
    }
}
