/*
 * Reports whether the device has a connected network, using the app context held in
 * AppContextHolder.
 */
package com.wellebex.sdk.core.model.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.wellebex.sdk.net.session.context.AppContextHolder;

/**
 * Whether the device has a network connection at all.
 */
public class NetworkState {
	private NetworkState() {
	}

	public static boolean isNetworkAvailable() {
		Context context = AppContextHolder.getInstance().getContext();
		// Without a context there is no way to ask, so the answer is false.
		if (context == null) {
			return false;
		}
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null when no network is active; an active network must also be connected to count.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
