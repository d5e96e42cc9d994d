/*
 * Turns parameter text into Base64 AES ciphertext and back with one fixed key; each call builds
 * its own Cipher.
 */
package com.wellebex.winner.navigation;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the parameters the app passes to web pages: AES with the 16-character key the caller
 * gives, PKCS5 padding, the result in Base64.
 */
public class ParamEncryptor {

	private static final Charset UTF8 = Charset.forName("UTF-8");
	private final SecretKeySpec key;

	public ParamEncryptor(String key) {
		// The key's UTF-8 bytes fill a 16-byte AES-128 key: shorter keys end in zero bytes, longer
		// ones keep their first 16.
		byte[] k = new byte[16];
		byte[] given = key.getBytes(UTF8);
		System.arraycopy(given, 0, k, 0, Math.min(16, given.length));
		this.key = new SecretKeySpec(k, "AES");
	}

	public String encrypt(String text) {
		try {
			Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
			c.init(Cipher.ENCRYPT_MODE, key);
			return Base64.encodeToString(c.doFinal(text.getBytes(UTF8)), Base64.NO_WRAP);
		} catch (Exception e) {
			// Any failure, a null text included, comes out as an IllegalStateException.
			throw new IllegalStateException("encrypt failed", e);
		}
	}

	public String decrypt(String text) {
		try {
			Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
			c.init(Cipher.DECRYPT_MODE, key);
			return new String(c.doFinal(Base64.decode(text, Base64.NO_WRAP)), UTF8);
		} catch (Exception e) {
			throw new IllegalStateException("decrypt failed", e);
		}
	}
}
