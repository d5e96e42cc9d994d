package com.wellebex.sdk.core.model.packet.macs;

import com.wellebex.sdk.common.model.base.packet.ResponsePacket;

import java.nio.charset.StandardCharsets;

/**
 * The reply of a file download (function 303): the file's URL ("file_url") and its content
 * ("vc_file_content", Base64 text), read as bytes (an image) or as text (a JSON file).
 */
public class FileDownloadPacket extends ResponsePacket {
	public static final int FUNCTION_ID = 303;

	public FileDownloadPacket(byte[] body) {
		super(body);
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
		return table.getBytes("vc_file_content");
	}

	/** The file as UTF-8 text, or null. */
	public String getContent() {
		byte[] data = getData();
		return data == null ? null : new String(data, StandardCharsets.UTF_8);
	}
}
