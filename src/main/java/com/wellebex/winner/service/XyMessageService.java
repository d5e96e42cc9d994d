/*
 * Polls the message server on its own HandlerThread. onCreate starts the thread; onStartCommand
 * opens one HttpSocketConnection and posts the poll. Each poll refreshes mobile, connects if
 * needed, sends XyMessageRequestHandler and schedules itself again. parseResult and
 * showNotification keep the last result and post notifications.
 */
package com.wellebex.winner.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import com.a.c.b.net.HttpSocketConnection;
import com.wellebex.sdk.common.biz.packet.DataPacket;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.AppLog;

/**
 * The message centre by polling: every "message_center_t2heart_time" seconds it asks the
 * message server ("message_center_address", host:port) for the phone's messages, and shows
 * each pushed one as a notification.
 */
public class XyMessageService extends Service {

	String mobile = "";
	String lastResult = "";
	private HttpSocketConnection connection;
	private HandlerThread thread;
	private Handler worker;
	private final XyMessageRequestHandler requestHandler = new XyMessageRequestHandler(this);

	private final Runnable poll = new Runnable() {
		@Override
		public void run() {
			// The phone bound now: a login after the start binds it.
			String phone = AppCore.getInstance().getPreferences().getTelephone();
			mobile = phone == null ? "" : phone;
			// Connects only when not already connected; a failed connect skips this round, but the
			// next poll is still scheduled.
			if (connection != null && (connection.isConnected() || connection.connect())) {
				connection.sendMessage(requestHandler);
			}
			// Rescheduled on every run, connected or not, so polling goes on until onDestroy
			// removes it.
			worker.postDelayed(this, intervalMillis());
		}
	};

	private long intervalMillis() {
		int seconds = AppCore.getInstance().getConfigManager().getInt("message_center_t2heart_time");
		// Seconds come from config, with 30 used for zero or a negative value: 15 gives 15000 ms
		// and 0 gives 30000 ms.
		return (seconds > 0 ? seconds : 30) * 1000L;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		thread = new HandlerThread("xy-message");
		thread.start();
		worker = new Handler(thread.getLooper());
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String address = AppCore.getInstance().getConfigManager().getString("message_center_address");
		// The address must be host:port; without a colon the service stops and is not restarted.
		if (address == null || address.indexOf(':') < 0) {
			AppLog.log("XyMessageService", "no message centre address");
			stopSelf();
			return START_NOT_STICKY;
		}
		// Created once: later starts keep the connection and do not post a second poll loop.
		if (connection == null) {
			// Split at the last colon: "host:9000" gives host "host" and port 9000; a non-numeric
			// port makes parseInt throw.
			int colon = address.lastIndexOf(':');
			connection = new HttpSocketConnection(address.substring(0, colon),
					Integer.parseInt(address.substring(colon + 1).trim()));
			worker.post(poll);
		}
		return START_STICKY;
	}

	/** Keeps the reply's first field as the last result when it has a single one. */
	void parseResult(DataPacket packet, String key, boolean keepSingle) {
		if (packet == null) {
			return;
		}
		// Only a one-field reply with keepSingle replaces lastResult; otherwise only the field
		// count is logged.
		if (keepSingle && packet.getCount() == 1) {
			lastResult = packet.getString(0);
		}
		AppLog.log("XyMessageService", "reply " + key + " fields " + packet.getCount());
	}

	void showNotification(String kind, String title, String text) {
		MessageNotifier.show(this, title == null || title.length() == 0 ? kind : title, text);
	}

	@Override
	public void onDestroy() {
		// Removes the queued poll, ends the worker thread, then closes the socket.
		if (worker != null) {
			worker.removeCallbacks(poll);
		}
		if (thread != null) {
			thread.quit();
		}
		if (connection != null) {
			connection.closeSocket();
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
