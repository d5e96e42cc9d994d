/*
 * Hashes the string's default-charset bytes with MD5 and returns 32 lowercase hex characters. A
 * null input, or a digest that can't be created, returns null, since both exceptions are caught.
 */
package com.wellebex.winner.navigation;

import java.security.MessageDigest;

public class Md5Util {
	public static synchronized String md5(String string) {  
        byte[] hash;  
        try {  
            hash = MessageDigest.getInstance("MD5").digest(  
                    string.getBytes());  
        } catch (Exception e) {  
            return null;  
        }  
        StringBuilder hex = new StringBuilder(hash.length * 2);  
        for (byte b : hash) {  
            // 每个字节补零至两位，再拼接十六进制
            if ((b & 0xFF) < 0x10) hex.append('0');
            hex.append(Integer.toHexString(b & 0xFF));  
        }  
        return hex.toString();  
    }  
}
