package com.wellebex.winner.navigation;

import com.wellebex.winner.application.base.AppCore;

/**
 * Encrypts the phone numbers and account contents the app sends, with the key of the config
 * ("encrypt_key", 16 characters) through ParamEncryptor.
 */
public class CryptoUtils {

	/** The shared encryptor. */
	public static final CryptoUtils cipher = new CryptoUtils();

	private ParamEncryptor encryptor() {
		String key = AppCore.getInstance().getConfigManager().getString("encrypt_key");
		return new ParamEncryptor(key == null ? "" : key);
	}

	public String encrypt(String text) {
		return text == null ? null : encryptor().encrypt(text);
	}

	/** The phone encrypted when the config asks ("encrypt_for_tel" 1), else as it is. */
	public static String encryptPhone(String phone) {
		if (phone != null && "1".equals(AppCore.getInstance().getConfigManager().getString("encrypt_for_tel"))) {
			return cipher.encrypt(phone);
		}
		return phone;
	}
}
