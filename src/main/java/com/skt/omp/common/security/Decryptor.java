package com.skt.omp.common.security;

import com.skt.omp.common.util.ByteUtil;
import com.skt.omp.common.util.StringUtil;

import java.io.UnsupportedEncodingException;

/**
 * 암호 문자열을 복호화하기 위한 클래스(XOR 알고리즘)
 */
public class Decryptor extends SecurityInterface {
    /**
     * 암호화된 byte배열을 넘기면, 복호화한다 byte[]..
     * 
     * @param mesg [byte]
     * @return [byte]
     */
    public static byte[] decrypt(byte[] mesg) {
        // Each 16-byte block is XORed with a key that is the MD5 of KEY plus the previous block
        // key plus the previous plain block. For the first block, KEY alone is hashed. Empty input
        // skips the loop and gives an empty array.
        byte[] blockKey   = new byte[0];
        byte[] plainBlock = new byte[0];
        byte[] result     = new byte[0];
        
        int src_beginIdx = 0;
        while(src_beginIdx != mesg.length) {
            try {
                // The chain is built from plain blocks, as Encryptor builds it, so plainBlock must
                // hold the XOR result before the next pass.
                blockKey = StringUtil.toMD5(ByteUtil.concat(ByteUtil.concat(KEY.getBytes("EUC-KR"), blockKey), plainBlock));
            } catch(UnsupportedEncodingException uee) {
            }
            
            plainBlock = ByteUtil.byteXor(ByteUtil.substr(mesg,src_beginIdx,src_beginIdx+16), blockKey);
            result = ByteUtil.concat(result, plainBlock);            
            
            src_beginIdx += 16;
            // The last block may be short. For 20 bytes the index goes 0, then 16, then 32 clamped
            // to 20, so there are two passes and the loop ends.
            if(src_beginIdx > mesg.length) {
                src_beginIdx = mesg.length;
            }
        }
        return result;
    }
    
    /**
     * String 값을 받아서 복호화하고 복호화된 문자열(text)을 다시 String값으로 넘긴다.
     * 
     * @param src [String]
     * @return [String]
     */
    public static String decrypt(String src) throws SecurityException {
        String buf = null;
        try {
            // Expects the hex text that Encryptor.encrypt returns. Any exception, from decoding or
            // decrypting, is turned into SecurityException.
            buf = new String(decrypt(ByteUtil.hexStrToByte(src)),"EUC-KR");
        } catch( Exception ex) {
            throw new SecurityException("복호화시 오류가 발생했습니다. (" + ex.getMessage() + ")");
        }
        return buf;
    }
    
    /**
     * String 값을 받아서 복호화하고 복호화된 문자열(text)을 다시 String값으로 넘긴다.
     * 
     * @param src [String]
     * @return [String]
     */
    public static String decrypt(String src, String encoding) throws SecurityException {
        String buf = null;
        try {
            buf = new String(decrypt(ByteUtil.hexStrToByte(src)), encoding);
        } catch( Exception ex) {
            throw new SecurityException("복호화시 오류가 발생했습니다. (" + ex.getMessage() + ")");
        }
        return buf;
    }
}
