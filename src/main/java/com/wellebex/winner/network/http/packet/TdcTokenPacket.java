package com.wellebex.winner.network.http.packet;

import com.wellebex.winner.network.http.HttpResponse;

import org.json.JSONObject;

/**
 * Asks the HTTP server for a TDC token ("tdc_token" path) and reads it from the JSON reply's
 * "token" field.
 */
public class TdcTokenPacket extends RequestPacket {
	public TdcTokenPacket() {
	}

	public TdcTokenPacket(HttpResponse response) {
		super(response);
	}

	@Override
	protected String getPath() {
		return "tdc_token";
	}

	public String getToken() {
		try {
			return new JSONObject(getText()).optString("token", null);
		} catch (Exception e) {
			return null;
		}
	}
}
