package com.skt.omp.common.security;

import com.skt.omp.common.util.ByteUtil;
import com.skt.omp.common.util.StringUtil;

import java.io.UnsupportedEncodingException;

/**
 * 암호 문자열을 만들기 위한 클래스(XOR 알고리즘)
 */
public class Encryptor extends SecurityInterface {
    /**
     * byte 값을 받아서 암호화한다.
     * 
     * @param mesg [byte]
     * @return [byte]
     */
    public static byte[] encrypt(byte[] mesg) {
        // Same block chaining as Decryptor.decrypt. Each key is the MD5 of KEY, the previous block
        // key and the previous plain block, so both sides must change together.
        byte[] blockKey   = new byte[0];
        byte[] plainBlock = new byte[0];
        byte[] result     = new byte[0];
        
        int src_beginIdx = 0;
        while(src_beginIdx != mesg.length) {
            try {
                // The plain block, not the cipher block, goes into the next key. Decryptor can
                // rebuild it only because it recovers the plain block first.
                blockKey = StringUtil.toMD5(ByteUtil.concat(ByteUtil.concat(KEY.getBytes("EUC-KR"), blockKey),plainBlock));
            } catch(UnsupportedEncodingException uee) {
            }
            
            plainBlock = ByteUtil.substr(mesg, src_beginIdx, src_beginIdx + 16);
            result = ByteUtil.concat(result, ByteUtil.byteXor(plainBlock, blockKey));        
            
            src_beginIdx += 16;
            if(src_beginIdx > mesg.length) {
                src_beginIdx = mesg.length;
            }
        }
        return result;
    }
    
    /**
     * String 값을 받아서 암호화하고 암호화된 문자열을 다시 String값으로 넘긴다.
     * 
     * @param src [String]
     * @return [String]
     */
    public static String encrypt(String src, String encoding) throws SecurityException {
        String buf = null;
        try {
            // Upper-cased hex of the cipher bytes. Decryptor.decrypt(String) takes this form back.
            buf = StringUtil.toHex(encrypt(src.getBytes(encoding))).toUpperCase();
        } catch( Exception ex) {
            throw new SecurityException("암호화시 오류가 발생했습니다. (" + ex.getMessage() + ")");
        }
        return buf;
    }
    
    /**
     * String 값을 받아서 암호화하고 암호화된 문자열을 다시 String값으로 넘긴다.
     * 
     * @param src [String]
     * @return [String]
     */
    public static String encrypt(String src) throws SecurityException {
        // EUC_KR is Java's name for the same charset that Decryptor decodes as EUC-KR.
        return encrypt(src,"EUC_KR");
    }

}
