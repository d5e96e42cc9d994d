package com.wellebex.winner.network.http.packet;

import com.wellebex.winner.network.http.HttpCallback;
import com.wellebex.winner.network.http.HttpManager;
import com.wellebex.winner.network.http.HttpResponse;

import org.json.JSONObject;

/**
 * Asks the cloud server for its token ("cloud_init" path) and hands the "token" field of the JSON
 * reply to the token listener.
 */
public class CloudServerInitPacket extends RequestPacket {
	private TokenListener tokenListener;

	@Override
	protected String getPath() {
		return "cloud_init";
	}

	public void setTokenListener(TokenListener listener) {
		this.tokenListener = listener;
	}

	public int send() {
		return HttpManager.getInstance().send(this, new HttpCallback() {
			@Override
			public void onResponse(HttpResponse response) {
				String token = null;
				try {
					token = new JSONObject(new RequestPacket(response).getText()).optString("token", null);
				} catch (Exception e) {
					// no token in the reply
				}
				if (token != null && tokenListener != null) {
					tokenListener.onTokenReceived(token);
				}
			}

			@Override
			public void onError(Exception e) {
			}
		});
	}
}
