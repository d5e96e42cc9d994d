/*
 * Connects to the message centre on a background thread, sends the user's id and phone, and
 * subscribes with a listener bound to this service; onMessage turns each pushed message into a
 * notification through MessageNotifier. Any failure along the way logs and stops the service.
 */
package com.wellebex.winner.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.wellebex.core.api.message.Message;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.AppLog;

import java.util.HashMap;
import java.util.Map;

/**
 * The message centre over a long connection ("message_center_address"): it connects, says who
 * the user is, and shows each message the server pushes as a notification.
 */
public class HsMessageService extends Service {

	private Thread connectThread;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A start while the connect thread is still alive is ignored, so repeated starts never
		// open a second connection.
		if (connectThread != null && connectThread.isAlive()) {
			return START_STICKY;
		}
		final String address = AppCore.getInstance().getConfigManager().getString("message_center_address");
		if (address == null || address.length() == 0) {
			AppLog.log("HsMessageService", "no message centre address");
			stopSelf();
			return START_NOT_STICKY;
		}
		connectThread = new Thread(new Runnable() {
			@Override
			public void run() {
				// The server must be reached before identifying; the user id and phone are sent
				// afterwards, each null replaced by an empty string.
				if (!HsMessageClient.connectToServer(address, 10000, HsMessageService.this)) {
					AppLog.log("HsMessageService", "message centre not reached: " + address);
					stopSelf();
					return;
				}
				Map<String, String> params = new HashMap<String, String>();
				String userId = AppCore.getInstance().getPreferences().getUserId();
				String phone = AppCore.getInstance().getPreferences().getTelephone();
				params.put("user_id", userId == null ? "" : userId);
				params.put("mobile", phone == null ? "" : phone);
				HsMessageClient.sendRequestParams(params);
				try {
					// Subscribes on the same address after the identifying params, with a listener
					// that holds this service.
					HsMessageClient.connect(address, null, new HsMessageListener(HsMessageService.this));
				} catch (Exception e) {
					AppLog.log("HsMessageService", "subscribe failed: " + e.getMessage());
					stopSelf();
				}
			}
		}, "hs-message");
		connectThread.start();
		return START_STICKY;
	}

	/** A message the server pushed on a topic. */
	void onMessage(String topic, Message message) {
		// A null topic falls back to a default title; String.valueOf turns a null message into the
		// text "null".
		MessageNotifier.show(this, topic == null ? "消息" : topic, String.valueOf(message));
	}

	@Override
	public void onDestroy() {
		// Closes the long connection so it does not outlive the service.
		HsMessageClient.disconnect();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
