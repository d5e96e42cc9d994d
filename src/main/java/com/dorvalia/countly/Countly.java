/*
 * Singleton tracking entry point. init stores app settings in CountlyInfo statics and in a
 * shared-preferences file, builds the shared EventStore, and starts NetworksCountlyService, which
 * later reads those preferences and uploads. Each tracking call (session, page, event, device or
 * user info) fills a CountlyReport subclass, serializes it to JSON and inserts it into the store;
 * nothing is sent from here. init must run first, because the tracking calls use the static
 * userInfo and store and swallow the resulting exception, so calls made before init record
 * nothing. Sessions are kept by startSession and endSession through sessionId and lastPausedAt.
 */
package com.dorvalia.countly;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.util.Calendar;
import java.util.Map;
import java.util.UUID;

public class Countly {

	/**
	 * init fills these three statics, and every tracking call reads them. sendUserInfo replaces
	 * userInfo, and its appKey is the one every later report carries, so until sendUserInfo runs,
	 * reports get the default appKey of the UserInfoReport that init made.
	 */
	protected static SendConfig config = null;
	protected static UserInfoReport userInfo = null;
	protected static EventStore store = null;

	private Context context = null;
	private boolean initialized = false;
	/**
	 * Null until the first startSession, so reports queued before that carry no session id.
	 */
	private String sessionId = null;
	private String uid = null;

	/**
	 * Time of the last endSession in epoch ms. It is 0 before any pause, so the first startSession
	 * opens a new session.
	 */
	private long lastPausedAt = 0l;
	private String currentPageId = "";

	/**
	 * Package-private, so the only instance is the one CountlyHolder creates and getInstance
	 * returns.
	 */
	Countly() {
	}

	public static Countly getInstance() {
		return CountlyHolder.instance;
	}

	/**
	 * Builds a PAGE report with the given status (trackPage passes 0, trackPageEnd passes 1) and
	 * queues its JSON. A null or empty pageId is logged and recorded as an empty name rather than
	 * rejected.
	 */
	private void recordPage(String pageId, int pageStatus, Map segmentation) {
		try {
			if (pageId == null || pageId.length() == 0) {
				logDebug("NetworksCountly", "valid pageId is required");
				pageId = "";
			}

			EventRecord record = new EventRecord(now());

			PageReport pr = new PageReport();
			pr.setTimestamp(now());
			pr.setPageStatus(pageStatus);
			pr.setPageName(pageId);
			pr.setDeviceId(CountlyInfo.deviceId);
			pr.setAppKey(userInfo.getAppKey());
			pr.setSegmentation(segmentation);
			pr.setSessionId(sessionId);

			// uid is set only when non-blank; otherwise the field stays null, which Gson leaves
			// out of the JSON by default.
			if (!isEmpty(uid)) {
				pr.setUid(uid);
			}

			record.setEvent(pr.toJson());
			store.insertEvent(record);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Logs only when init has set CountlyInfo.debug. The service keeps its own copy of this flag,
	 * read from preferences.
	 */
	protected static void logDebug(String tag, String msg) {
		if (CountlyInfo.debug) {
			Log.d(tag, msg);
		}
	}

	private long now() {
		return Calendar.getInstance().getTimeInMillis();
	}

	/**
	 * null and whitespace-only text both count as empty, e.g. "  " returns true.
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}

	/**
	 * Picks the telephony device id if it is non-blank, else the Wi-Fi MAC address, and falls back
	 * to ANDROID_ID when the pick is blank or made only of zeros. The result is cached under
	 * "deviceId" so that getDeviceId finds it next time. Any exception, e.g. from a missing
	 * permission, skips the cache write and returns ANDROID_ID.
	 */
	private static String resolveDeviceId(Context ctx) {
		String id;

		try {
			TelephonyManager tm = (TelephonyManager) ctx
					.getSystemService(Context.TELEPHONY_SERVICE);
			String imei = tm.getDeviceId();

			WifiManager wm = (WifiManager) ctx
					.getSystemService(Context.WIFI_SERVICE);
			id = wm.getConnectionInfo().getMacAddress();

			// the telephony device id takes precedence over the MAC address
			if (imei != null && imei.trim().length() != 0) {
				id = imei;
			}

			if (id == null || id.trim().length() == 0 || isInvalidId(id)) {
				id = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
			}

			SharedPreferences.Editor editor = ctx.getSharedPreferences(
					"networks-countly", Context.MODE_PRIVATE).edit();
			editor.putString("deviceId", id);
			editor.apply();

		} catch (Exception e) {
			e.printStackTrace();
			id = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		return id;
	}

	/**
	 * Removes every '0' and trims what is left: "0000" leaves nothing and is invalid, while "0a0"
	 * leaves "a" and is valid.
	 */
	private static boolean isInvalidId(String id) {
		if (id == null || id.trim().length() == 0) {
			return true;
		}

		return id.trim().replaceAll("0", "").trim().length() == 0;
	}

	/**
	 * Does its setup only while initialized is false, and is synchronized so that concurrent first
	 * calls cannot both set up. A null context or an empty appKey only logs and returns with
	 * initialized still false, so a later call can retry. The log just below runs before
	 * CountlyInfo.debug is assigned, so on a first call it follows the earlier flag value.
	 */
	public synchronized Countly init(Context context, String appKey,
			NetworkPolicy networksLife, int timeInterval, String channel,
			boolean debug) {

		uid = null;

		try {

			if (!initialized) {
				logDebug("NetworksCountly", "[" + appKey + "],"
						+ "[" + networksLife + "]," + "[" + debug + "]");

				if (context == null) {
					logDebug("NetworksCountly", "valid context is required");
					return this;
				}

				this.context = context;

				if (appKey == null || appKey.length() == 0) {
					logDebug("NetworksCountly", "valid appKey is required");
					return this;
				}

				CountlyInfo.appKey = appKey;
				CountlyInfo.channel = channel == null ? "" : channel;
				CountlyInfo.packageName = context.getPackageName();
				CountlyInfo.debug = debug;

				PackageManager pm = context.getPackageManager();

				try {
					PackageInfo pi = pm.getPackageInfo(CountlyInfo.packageName, 0);
					// If the package lookup fails, appVersion keeps whatever it held before.
					CountlyInfo.appVersion = pi.versionName;
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}

				CountlyInfo.deviceId = getDeviceId(context);

				TelephonyManager tm = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);

				String simOperator = tm.getSimOperator();
				CountlyInfo.simOperator = simOperator == null ? "0"
						: simOperator;

				userInfo = new UserInfoReport();
				// SendConfig raises intervals below 10 to 10 and maps a null policy to
				// WHOLE_NETWORK. The life policy is WHOLE_LIFE here in every case.
				config = new SendConfig(networksLife, timeInterval,
						NetworkPolicy.WHOLE_LIFE);
				store = new EventStore(context, CountlyInfo.appKey);

				// These keys and the file name match what NetworksCountlyService.loadSettings
				// reads: appKey, secretCode, networks, timeInterval and isDebug. The package name
				// is the value that goes out as secretCode.
				SharedPreferences sp = context.getSharedPreferences(
						"networks-countly", Context.MODE_PRIVATE);
				SharedPreferences.Editor ed = sp.edit();
				ed.putString("appKey", CountlyInfo.appKey);
				ed.putString("secretCode", CountlyInfo.packageName);
				ed.putString("networks", config
						.getNetworkPolicy().name());
				ed.putInt("timeInterval",
						config.getTimeInterval());
				ed.putBoolean("isDebug", debug);
				ed.apply();

				// The service is started only on the first successful init, and it reads the
				// values just written.
				context.startService(new Intent(context,
						NetworksCountlyService.class));

				initialized = true;
			}

			return this;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return this;
	}

	/**
	 * Returns the id cached in preferences, and resolves and caches a new one only when the cache
	 * is blank. A null context gives null.
	 */
	public String getDeviceId(Context context) {
		String id = null;

		if (context != null) {
			SharedPreferences sp = context.getSharedPreferences(
					"networks-countly", Context.MODE_PRIVATE);

			id = sp.getString("deviceId", null);

			if (isEmpty(id)) {
				id = resolveDeviceId(context);
			}
		}

		return id;
	}

	public void startSession(Context context) {
		startSession(context, null);
	}

	/**
	 * A resume within 30 s of the last pause keeps the current sessionId and sends no device info.
	 * For example, a pause at 100000 ms and a resume at 125000 ms continue the session, while a
	 * resume at 131000 ms starts a new UUID session with a CLIENT report. Either way, a RUNTIME
	 * report with status "0" is queued under the tag, or under "AppOpen" when the tag is blank.
	 */
	public synchronized void startSession(Context context, String tag) {
		if (context != null) {

			// a new session starts after more than 30 s since the last pause
			boolean sessionExpired = System.currentTimeMillis() - lastPausedAt > 30000L;

			if (sessionExpired) {
				sessionId = UUID.randomUUID().toString();
				sendDeviceInfo(context);
			}

			recordRuntime(isEmpty(tag) ? "AppOpen" : tag, "0");
		}
	}

	public void endSession(Context context) {
		endSession(context, null);
	}

	/**
	 * Stamps the pause time used by the next startSession's expiry check and queues a RUNTIME
	 * report with status "1", the tag defaulting to "AppClose". A null context records nothing.
	 */
	public synchronized void endSession(Context context, String tag) {
		if (context != null) {
			lastPausedAt = System.currentTimeMillis();

			recordRuntime(isEmpty(tag) ? "AppClose" : tag, "1");
		}
	}

	public void trackEvent(String eventId) {
		trackEvent(eventId, null);
	}

	public void trackEvent(String eventId, Map segmentation) {
		trackEventWithDuration(eventId, 0, segmentation);
	}

	/**
	 * Queues an INCIDENT report. A missing eventId is only logged; the report is still stored with
	 * that id. Both trackEvent overloads land here with duration 0.
	 */
	public void trackEventWithDuration(String eventId, long duration,
			Map segmentation) {
		try {
			if (eventId == null || eventId.length() == 0) {
				logDebug("NetworksCountly", "valid eventId is required");
			}

			EventRecord record = new EventRecord(now());
			IncidentReport ir = new IncidentReport();

			ir.setTimestamp(now());
			ir.setDeviceId(CountlyInfo.deviceId);
			ir.setAppKey(userInfo.getAppKey());

			ir.setEventId(eventId);
			ir.setDuration(duration);
			ir.setSegmentation(segmentation);
			ir.setSessionId(sessionId);

			if (!isEmpty(uid)) {
				ir.setUid(uid);
			}

			record.setEvent(ir.toJson());

			store.insertEvent(record);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void trackPage(String pageId) {
		trackPage(pageId, null);
	}

	/**
	 * trackPage marks a page start (status 0) and trackPageEnd marks its end (status 1); both go
	 * through recordPage.
	 */
	public void trackPage(String pageId, Map segmentation) {
		recordPage(pageId, 0, segmentation);
		currentPageId = pageId;
	}

	public void trackPageEnd(String pageId) {
		trackPageEnd(pageId, null);
	}

	public void trackPageEnd(String pageId, Map segmentation) {
		recordPage(pageId, 1, segmentation);
	}

	/**
	 * Measures the screen, caches the size in CountlyInfo.resolution as width x height (e.g.
	 * 1080x1920), and queues a CLIENT report with build and app details. startSession calls it at
	 * each new session, but it is also public.
	 */
	public void sendDeviceInfo(Context context) {
		try {

			WindowManager mgr = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			Display disp = mgr.getDefaultDisplay();
			Point p = new Point();

			// Display.getSize was added in API 13; this check sends API 13 and older to getWidth
			// and getHeight.
			if (Build.VERSION.SDK_INT > 13) {
				disp.getSize(p);
				CountlyInfo.resolution = p.x + "x" + p.y;
			} else {
				CountlyInfo.resolution = disp.getWidth() + "x" + disp.getHeight();
			}

			EventRecord record = new EventRecord(now());
			ClientReport cr = new ClientReport();

			cr.setTimestamp(now());
			cr.setChannel(CountlyInfo.channel);
			cr.setBrand(android.os.Build.BRAND);
			cr.setModel(android.os.Build.MODEL);
			cr.setOsVersion(android.os.Build.VERSION.RELEASE);
			cr.setResolution(CountlyInfo.resolution);
			cr.setAppVersion(CountlyInfo.appVersion);
			cr.setDeviceId(CountlyInfo.deviceId);
			cr.setAppKey(userInfo.getAppKey());
			cr.setSessionId(sessionId);

			if (!isEmpty(uid)) {
				cr.setUid(uid);
			}

			record.setEvent(cr.toJson());

			store.insertEvent(record);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replaces the shared userInfo, so its appKey becomes the appKey of every report queued
	 * afterwards. Null arguments become empty strings, or gender 0, and an empty appKey is logged
	 * but still applied. The USERINFO report itself is also queued.
	 */
	public synchronized void sendUserInfo(String appKey, String userId,
			Integer gender, String userName, Map segmentation) {
		try {
			if (appKey == null || appKey.length() == 0) {
				logDebug("NetworksCountly", "valid appKey is required");
			}

			userInfo = new UserInfoReport();
			userInfo.setTimestamp(now());
			userInfo.setUserId(userId == null ? "" : userId);
			userInfo.setAppKey(appKey == null ? "" : appKey);
			userInfo.setGender(gender == null ? 0 : gender);
			userInfo.setUserName(userName == null ? "" : userName);
			userInfo.setSegmentation(segmentation);
			userInfo.setDeviceId(CountlyInfo.deviceId);
			userInfo.setAppKey(userInfo.getAppKey());
			userInfo.setSessionId(sessionId);

			if (!isEmpty(uid)) {
				userInfo.setUid(uid);
			}

			EventRecord record = new EventRecord(now());
			record.setEvent(userInfo.toJson());
			store.insertEvent(record);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Queues a RUNTIME report carrying the SIM operator and network type held in CountlyInfo, plus
	 * the SDK version string. Status "0" comes from startSession and "1" from endSession.
	 */
	public void recordRuntime(String tag, String status) {
		try {
			EventRecord record = new EventRecord(now());
			RuntimeReport rr = new RuntimeReport();

			rr.setTimestamp(now());
			rr.setEventTag(tag);
			rr.setStatus(status);
			rr.setSimOperator(CountlyInfo.simOperator);
			rr.setNetworkType(CountlyInfo.networkType);
			rr.setExtra("");
			rr.setDeviceId(CountlyInfo.deviceId);
			rr.setAppKey(userInfo.getAppKey());
			rr.setSessionId(sessionId);

			if (!isEmpty(uid)) {
				rr.setUid(uid);
			}

			rr.setSdkVersion("0.4.1");

			record.setEvent(rr.toJson());
			store.insertEvent(record);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
