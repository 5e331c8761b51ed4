package com.skt.omp.common.security;

/**
 * 패킷보안에 관련된 Exception으로 암호화 및 복호화 시 발생될 수 있는 에러사항을 나타낸다.
 */
public class SecurityException extends Exception {
    private static final long serialVersionUID = 4608958901663575663L;

    /**
     * Same simple name as java.lang.SecurityException. Inside this package, this class is the one
     * meant.
     */
    public SecurityException(){
        super();
    }
    
    public SecurityException(String message) {
        super(message);
    }
}
