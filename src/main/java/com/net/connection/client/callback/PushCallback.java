package com.net.connection.client.callback;

import com.net.data.Packet;
import com.wellebex.sdk.common.biz.packet.DataPacket;

/**
 * A subscription: its request is built by buildRequest, its first reply comes to onResponse, and
 * what the server pushes later under its topic comes to onPush.
 */
public abstract class PushCallback extends ResultCallback {
	public abstract String buildRequest();

	public abstract void onPush(DataPacket[] packets);

	public abstract void onResponse(DataPacket[] packets);

	public abstract void onRequestError(int code, String message);

	@Override
	public String getUrl() {
		return buildRequest();
	}

	@Override
	public void onError(int code, String message) {
		onRequestError(code, message);
	}

	@Override
	public void onResult(Packet[] packets) {
		onResponse(packets);
	}
}
