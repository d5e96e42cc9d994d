/*
 * Background upload service. On creation it reads the settings Countly.init saved, listens for
 * connectivity changes and schedules SendTask on a Timer. On each tick, if the receiver has marked
 * the network usable, the task takes up to 20 queued records and sendEvents posts them as a form
 * body holding a JSON array. Rows are deleted only after an HTTP 200, so failed or rejected
 * uploads are tried again on a later tick. sendable, networkPolicy and store are package-visible
 * because the receiver and the task use them directly.
 */
package com.dorvalia.countly;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class NetworksCountlyService extends Service {

	private String appKey;
	private String secretCode;
	private String reportUrl;
	EventStore store;
	String networkPolicy;
	/**
	 * Static so that the static logDebug can read it; loadSettings sets it from preferences.
	 */
	private static boolean debug = false;

	/**
	 * False until the first connectivity broadcast reaches the receiver, so nothing is sent before
	 * then.
	 */
	boolean sendable = false;
	private ConnectivityReceiver receiver;
	private Timer timer;

	/**
	 * Joins the records' events into JSON array text and their ids into a comma list. For ids 4
	 * and 5 with events {"x":1} and {"y":2}, event is [{"x":1},{"y":2}] and ids is "4,5". Events
	 * not wrapped in braces are left out of the array, but their ids are still listed.
	 */
	private Map<String, String> buildParams(List<EventRecord> records) {
		String ids = "";
		String event = "[";

		for (EventRecord record : records) {
			ids += record.getId() + ",";

			if (record.getEvent() != null && record.getEvent().startsWith("{")
					&& record.getEvent().endsWith("}")) {
				event += record.getEvent() + ',';
			}
		}

		// Drops the trailing comma; when no event was kept, the array is just "[]".
		if (event.endsWith(",")) {
			event = event.substring(0, event.length() - 1);
		}

		if (ids.endsWith(",")) {
			ids = ids.substring(0, ids.length() - 1);
		}

		Map<String, String> params = new HashMap<String, String>();

		params.put("event", event += ']');
		params.put("ids", ids);
		logDebug("NetworksCountlyService", "event : " + event);
		logDebug("NetworksCountlyService", "ids : " + ids);
		return params;
	}

	protected static void logDebug(String tag, String msg) {
		if (debug) {
			Log.d(tag, msg);
		}
	}

	/**
	 * Posts appKey, platform, secretCode and the event array as a URL-encoded form body to
	 * reportUrl. The ids are not sent; they are kept to delete the rows after a 200 response.
	 * Network failures throw IOException to SendTask and leave the rows queued.
	 */
	final void sendEvents(List<EventRecord> records) throws IOException {
		if (records == null || records.size() == 0) {
			logDebug("NetworksCountlyService", "sending : " + 0);
			return;
		}

		logDebug("NetworksCountlyService", "sending : " + records.size());

		Map<String, String> params = buildParams(records);

		StringBuilder sb = new StringBuilder();

		sb.append("appKey=" + URLEncoder.encode(appKey, "UTF-8") + "&");
		sb.append("platform=" + URLEncoder.encode("android", "UTF-8") + "&");
		sb.append("secretCode=" + URLEncoder.encode(secretCode, "UTF-8") + "&");
		sb.append("event=" + URLEncoder.encode(params.get("event"), "UTF-8"));

		byte[] data = sb.toString().getBytes("UTF-8");

		logDebug("NetworksCountlyService", sb.toString());

		URL url = new URL(reportUrl);

		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);

		OutputStream os = conn.getOutputStream();
		os.write(data);

		// Any code other than 200 keeps the rows for the next tick.
		if (conn.getResponseCode() == 200) {
			logDebug("NetworksCountlyService", "POST\u63d0\u4ea4\u6210\u529f");
			logDebug("NetworksCountlyService",
					"\u5220\u9664\u6210\u529f" + store.deleteEvents(params.get("ids")));
		} else {
			logDebug("NetworksCountlyService", "POST\u63d0\u4ea4\u5931\u8d25");
		}
	}

	/**
	 * Reads the preferences Countly.init wrote, using defaults when a key is absent
	 * (WHOLE_NETWORK, 30 s, debug off), then registers the receiver and starts the timer. The
	 * first send comes 5 s after creation and then every timeInterval seconds, e.g. 30 gives a
	 * period of 30000 ms.
	 */
	protected void loadSettings() {
		SharedPreferences sp = getSharedPreferences("networks-countly",
				Context.MODE_PRIVATE);
		appKey = sp.getString("appKey", "");
		secretCode = sp.getString("secretCode", "");
		// the report server is a setting, on this machine unless set
		reportUrl = sp.getString("reportUrl", "http://127.0.0.1:8003/logstorage/log/handleWithValid.hsn");
		networkPolicy = sp.getString("networks",
				NetworkPolicy.WHOLE_NETWORK.name());
		int timeInterval = sp.getInt("timeInterval", 30);

		debug = sp.getBoolean("isDebug", false);

		logDebug("NetworksCountlyService", "appKey [" + appKey + "] "
				+ "secretCode [" + secretCode + "] "
				+ "ss_network [" + networkPolicy + "] "
				+ "ss_timeInterval [" + timeInterval + "]");

		// 网络监控
		IntentFilter filter = new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION);
		receiver = new ConnectivityReceiver(this);
		registerReceiver(receiver, filter);

		// 定时器
		timer = new Timer();
		// Created before scheduling, so SendTask never sees a null store. With the same saved
		// appKey, it opens the table that Countly writes.
		store = new EventStore(this, appKey);
		timer.schedule(new SendTask(this), 5000, timeInterval * 1000);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * Settings load once per service instance; later startService calls reach only onStartCommand.
	 */
	@Override
	public void onCreate() {
		logDebug("NetworksCountlyService", "service onCreate()");
		loadSettings();
		super.onCreate();
	}

	/**
	 * Undoes loadSettings by unregistering the receiver and cancelling the timer, so no further
	 * uploads run.
	 */
	@Override
	public void onDestroy() {
		logDebug("NetworksCountlyService", "onDestroy()");
		unregisterReceiver(receiver);
		timer.cancel();
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		logDebug("NetworksCountlyService", "service onStartCommand()");
		return super.onStartCommand(intent, flags, startId);
	}
}
