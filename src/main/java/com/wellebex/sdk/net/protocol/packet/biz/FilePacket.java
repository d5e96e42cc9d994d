package com.wellebex.sdk.net.protocol.packet.biz;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;
import java.util.Base64;

/**
 * File packet (information, push and services): a reply read by row, function 304 of system 104.
 */
public class FilePacket extends TradeRequest {
	public FilePacket(byte[] body) {
		super(body);
		setFunctionId(304);
	}

	public String getFileName() {
		return getString("file_name");
	}

	/** The file itself: the "content" column, Base64 text. */
	private byte[] fileBytes() {
		String text = getString("content");
		if (text == null) {
			return null;
		}
		try {
			return Base64.getDecoder().decode(text);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	public byte[] getFileData() {
		return fileBytes();
	}
}
