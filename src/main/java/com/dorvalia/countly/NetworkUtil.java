package com.dorvalia.countly;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class NetworkUtil {

	/**
	 * "wife" on Wi-Fi (the name NetworksCountlyService's policy compares with), "mobile" on a mobile
	 * network, "none" without a connection; kept as the network type of the runtime reports.
	 */
	static String getNetworkType(Context context) {
		String type = "none";
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info != null && info.isConnected()) {
			type = info.getType() == ConnectivityManager.TYPE_WIFI ? "wife" : "mobile";
		}
		CountlyInfo.networkType = type;
		return type;
	}
}
