package com.net.codec;

import java.nio.charset.StandardCharsets;

/**
 * Turns reply bytes (UTF-8) into the characters of the reply text.
 */
public final class ByteEncoder {
	private ByteEncoder() {
	}

	public static char[] encode(byte[] data) {
		return data == null ? new char[0] : new String(data, StandardCharsets.UTF_8).toCharArray();
	}
}
