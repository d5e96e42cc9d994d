package com.net.crypto;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The connection library's cipher: AES/CBC with PKCS5 padding, the key being the MD5 of the key
 * text and the IV the seed (8 bytes, big-endian, then 8 zero bytes).
 */
public class KeyedCipher {
	private final SecretKeySpec key;
	private final IvParameterSpec iv;

	public KeyedCipher(String key, long seed) {
		try {
			byte[] k = MessageDigest.getInstance("MD5").digest(String.valueOf(key).getBytes(StandardCharsets.UTF_8));
			this.key = new SecretKeySpec(k, "AES");
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
		this.iv = new IvParameterSpec(ByteBuffer.allocate(16).putLong(seed).array());
	}

	public byte[] encrypt(byte[] data) {
		return run(Cipher.ENCRYPT_MODE, data);
	}

	/** The plain data, or null when the data was not encrypted with this key. */
	public byte[] decrypt(byte[] data) {
		return run(Cipher.DECRYPT_MODE, data);
	}

	private byte[] run(int mode, byte[] data) {
		if (data == null) {
			return null;
		}
		try {
			Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
			c.init(mode, key, iv);
			return c.doFinal(data);
		} catch (GeneralSecurityException e) {
			return null;
		}
	}
}
