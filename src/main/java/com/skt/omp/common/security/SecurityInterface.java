package com.skt.omp.common.security;

/**
 * 패킷 encript & decript에 필요한 key값을 인터페이스 하기 위한 class
 */
public abstract class SecurityInterface {
    
	/**
	 * Shared by Encryptor and Decryptor. Changing it leaves text encrypted earlier unreadable.
	 */
	protected static final String KEY = "YOUR_SECURITY_KEY";
    
}
