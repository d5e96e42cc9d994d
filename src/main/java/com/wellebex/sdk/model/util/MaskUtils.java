package com.wellebex.sdk.model.util;

/**
 * The kind of a key: the high four bits of its id (0x2000 for Hong Kong stocks).
 */
public class MaskUtils {
	private MaskUtils() {
	}

	public static int getKeyType(int keyId) {
		return keyId & 0xF000;
	}
}
