package com.app.util;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A text reply of the HTTP connection: "name=value" pairs joined by '&'. It failed when its
 * error_no is set and not 0; error_info then tells why.
 */
public class Packet {
	private final String text;
	private final Map<String, String> values = new LinkedHashMap<String, String>();

	public Packet(byte[] data) {
		text = data == null ? null : new String(data, StandardCharsets.UTF_8);
		parse();
	}

	/** Reads the pairs of the text. */
	public void parse() {
		values.clear();
		if (text == null) {
			return;
		}
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				values.put(pair.substring(0, eq).trim(), pair.substring(eq + 1));
			}
		}
	}

	/** No reply, or one that holds no pairs. */
	public boolean isInvalid() {
		return text == null || values.isEmpty();
	}

	public boolean isFailure() {
		String no = values.get("error_no");
		return no != null && no.length() > 0 && !"0".equals(no);
	}

	public String getErrorMessage() {
		String info = values.get("error_info");
		return info == null ? "" : info;
	}

	public String getString(String name) {
		return values.get(name);
	}
}
