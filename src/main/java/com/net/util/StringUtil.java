package com.net.util;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Text helpers of the connection library.
 */
public final class StringUtil {
	private StringUtil() {
	}

	/** Splits at every occurrence of the separator, keeping empty parts: "a,,b" gives a, "", b. */
	public static String[] split(String text, String separator) {
		List<String> parts = new ArrayList<String>();
		if (text == null) {
			return new String[0];
		}
		int from = 0;
		int at;
		while (separator.length() > 0 && (at = text.indexOf(separator, from)) >= 0) {
			parts.add(text.substring(from, at));
			from = at + separator.length();
		}
		parts.add(text.substring(from));
		return parts.toArray(new String[0]);
	}

	/** Replaces every occurrence of target. */
	public static String replace(String text, String target, String replacement) {
		return text == null ? null : text.replace(target, replacement);
	}

	/** Sets the value of key in a query "a=1&key=old", adding "&key=value" when it is missing. */
	public static String replaceValue(String query, String key, String value) {
		if (query == null) {
			return key + "=" + value;
		}
		String[] pairs = split(query, "&");
		StringBuilder sb = new StringBuilder();
		boolean found = false;
		for (String pair : pairs) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			if (pair.startsWith(key + "=")) {
				sb.append(key).append('=').append(value);
				found = true;
			} else {
				sb.append(pair);
			}
		}
		if (!found) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(key).append('=').append(value);
		}
		return sb.toString();
	}

	/** The UTF-8 text of a byte range; "" for no data. */
	public static String bytesToString(byte[] data, int offset, int length) {
		return data == null ? "" : new String(data, offset, length, StandardCharsets.UTF_8);
	}
}
