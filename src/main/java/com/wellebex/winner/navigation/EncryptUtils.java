package com.wellebex.winner.navigation;

/**
 * Encrypts the query of the new-stock pages with the app's key.
 */
public class EncryptUtils {

	public static String encrypt(String text) {
		return CryptoUtils.cipher.encrypt(text);
	}

	public static String encrypt(String text, String key) {
		return new ParamEncryptor(key).encrypt(text);
	}
}
