package com.wellebex.winner.navigation;

/**
 * Encrypts the query of the new-stock pages with the key the caller gives (16 characters).
 */
public class EncryptUtils {

	public static String encrypt(String text, String key) {
		return text == null ? null : new ParamEncryptor(key == null ? "" : key).encrypt(text);
	}
}
