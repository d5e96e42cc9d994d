package com.wellebex.sdk.core.model.packet.macs;

import com.wellebex.sdk.comm.packet.base.FieldParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The reply of a file download (function 303): the file's URL ("file_url") and its content
 * ("content", Base64 text), read as bytes (an image) or as text (a JSON file).
 */
public class FileDownloadPacket {
	public static final int FUNCTION_ID = 303;

	private final FieldParser table;

	public FileDownloadPacket(byte[] body) {
		table = new FieldParser(body);
	}

	/** The file's URL, "" when the reply names none. */
	public String getUrl() {
		String url = table.getString("file_url");
		return url == null ? "" : url;
	}

	public String getFileUrl() {
		return getUrl();
	}

	/** The file's bytes, or null when the reply has no readable content. */
	public byte[] getData() {
		String text = table.getString("content");
		if (text == null) {
			return null;
		}
		try {
			return Base64.getDecoder().decode(text);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	/** The file as UTF-8 text, or null. */
	public String getContent() {
		byte[] data = getData();
		return data == null ? null : new String(data, StandardCharsets.UTF_8);
	}
}
