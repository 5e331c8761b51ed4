/*
 * Holds upload limits as static values, set once when the class is initialized. They start at a
 * 100 MiB maximum size (104,857,600 bytes), a 256 KiB in-memory threshold (262,144 bytes) and no
 * temp directory. These are then overridden from /fileupload.properties on the classpath when that
 * resource exists and holds at least one entry.
 */
package com.skt.omp.common.web.multipart;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * File Up로드 관련 설정 파일 로딩
 */
public class FileUploadConfig {
    private static final Log log = LogFactory.getLog(FileUploadConfig.class);
    
    /** fileupload.properties classpath resource */
    static final String DEFAULT_CONFIGURATION_FILE = "/fileupload.properties";
    
    public static long DEFAULT_SIZE_MAX = 1024 * 1024 * 100;
    public static int DEFAULT_SIZE_THRESHOLD = 256 * 1024;
    public static String DEFAULT_TEMP_DIR = null;
    
    static {
        Properties properties = new Properties();
        InputStream configFile = null;
        
        try {
            configFile = FileUploadConfig.class.getResourceAsStream(DEFAULT_CONFIGURATION_FILE);
            
            if (configFile != null) {
                properties.load(configFile);
            }
            // Once the file has any entry, tempDir is replaced too, becoming null when absent,
            // while missing size keys keep their defaults. A non-numeric size throws
            // NumberFormatException, which neither catch handles, so class initialization fails.
            if (properties.size() > 0) {
                DEFAULT_SIZE_MAX = Long.parseLong(properties.getProperty("maxSize",
                    String.valueOf(DEFAULT_SIZE_MAX)));
                DEFAULT_SIZE_THRESHOLD = Integer.parseInt(properties.getProperty("thresholdSize",
                    String.valueOf(DEFAULT_SIZE_THRESHOLD)));
                DEFAULT_TEMP_DIR = properties.getProperty("tempDir", null);
            }
            
            if (log.isInfoEnabled()) {
                log.info("DEFAULT_SIZE_MAX : " + DEFAULT_SIZE_MAX);
                log.info("DEFAULT_SIZE_THRESHOLD : " + DEFAULT_SIZE_THRESHOLD);
                log.info("DEFAULT_TEMP_DIR : " + DEFAULT_TEMP_DIR);
            }
        }
        catch (FileNotFoundException ex) {
            log.error("cannot find " + DEFAULT_CONFIGURATION_FILE
                + " file.", ex);
        }
        catch (IOException ex) {
            log.error("IO Exception occrued.", ex);
        }
        finally {
            // The stream is closed whether or not loading failed, and a close error is ignored.
            if (configFile != null) try { configFile.close(); } catch (IOException ignore) {}
        }
    }
    
    /**
     * 생성자
     */
    public FileUploadConfig() {
        // default constructor.
    }
}
