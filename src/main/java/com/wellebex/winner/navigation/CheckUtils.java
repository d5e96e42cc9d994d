package com.wellebex.winner.navigation;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.model.AccountInfo;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks and values for the settings, the site connection and the message lists.
 */
public class CheckUtils {

	public static boolean isEmpty(String s) {
		return StringUtils.isBlank(s);
	}

	public static int compareVersion(String v1, String v2) {
		return StringUtils.compareVersion(v1, v2);
	}

	public static boolean isSdCardAvailable() {
		return StringUtils.isSdCardAvailable();
	}

	public static boolean isServiceRunning(Class<?> serviceClass, Context context) {
		return StringUtils.isServiceRunning(serviceClass, context);
	}

	/** Bytes kept as text: Base64; StringUtils.toBytes reads them back. */
	public static String encode(byte[] data) {
		return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
	}

	/** "1.5M", "300K" or "512B". */
	public static String formatFileSize(long size) {
		DecimalFormat f = new DecimalFormat("0.0");
		if (size >= 1024L * 1024L) {
			return f.format(size / 1024.0 / 1024.0) + "M";
		}
		if (size >= 1024L) {
			return f.format(size / 1024.0) + "K";
		}
		return size + "B";
	}

	/** The date "yyyy-MM-dd..." (or yyyyMMdd) is today. */
	public static boolean isToday(String date) {
		if (date == null) {
			return false;
		}
		String d = date.replace("-", "");
		String today = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
		return d.startsWith(today);
	}

	/** The network is a mobile one through a WAP gateway. */
	public static boolean isWapConnection(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null || info.getType() != ConnectivityManager.TYPE_MOBILE) {
			return false;
		}
		String extra = info.getExtraInfo();
		return extra != null && extra.toLowerCase(Locale.US).contains("wap");
	}

	/** The trade account of the session, or the user's phone, for the settings' requests. */
	public static String getAccount() {
		AccountInfo account = AppCore.getInstance().getStockDataManager().getCurrentAccount();
		if (account != null && account.getFundAccount() != null) {
			return account.getFundAccount();
		}
		String phone = AppCore.getInstance().getPreferences().getTelephone();
		return phone == null ? "" : phone;
	}

	/** The code the user's phone was checked with ("check_code" of the preferences). */
	public static String getCheckCode() {
		String code = AppCore.getInstance().getPreferences().getString("check_code");
		return code == null ? "" : code;
	}

	/** The session key of the site connection (config "site_session_key"). */
	public static String getSessionKey() {
		String key = AppCore.getInstance().getConfigManager().getString("site_session_key");
		return key == null ? "" : key;
	}

	/** The user's token for the site connection. */
	public static String getSessionToken() {
		String token = AppCore.getInstance().getPreferences().getToken();
		return token == null ? "" : token;
	}

	/** The client certificate store the app ships as the asset "client.bks"; empty without one. */
	public static byte[] getKeyStoreBytes() {
		java.io.InputStream in = null;
		try {
			in = AppCore.getInstance().getContext().getAssets().open("client.bks");
			java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
			AssetConfigLoader.copy(in, out);
			return out.toByteArray();
		} catch (java.io.IOException e) {
			return new byte[0];
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (java.io.IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
