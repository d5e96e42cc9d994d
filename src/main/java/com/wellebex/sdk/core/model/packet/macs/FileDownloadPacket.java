package com.wellebex.sdk.core.model.packet.macs;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;
import java.util.Base64;

/**
 * A reply, function 303 of system 104.
 */
public class FileDownloadPacket extends TradeRequest {
	public FileDownloadPacket(byte[] body) {
		super(body);
		setFunctionId(303);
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

	public String getUrl() {
		return getString("file_url");
	}

	public String getFileUrl() {
		return getString("file_url");
	}

	@Override
	public byte[] getContent() {
		return fileBytes();
	}

	@Override
	public byte[] getData() {
		return fileBytes();
	}
}
