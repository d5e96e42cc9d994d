package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the TalkingData analytics SDK's TCAgent (an analytics service, not rebuilt): it only
 * logs the events and page visits the app reports; nothing is sent anywhere.
 */
public class TCAgent {
	private static final String TAG = "TCAgent";

	public static void onEvent(Context context, String eventId) {
		onEvent(context, eventId, null);
	}

	public static void onEvent(Context context, String eventId, String label) {
		Log.i(TAG, "event " + eventId + (label == null ? "" : " [" + label + "]"));
	}

	public static void onPageStart(Context context, String pageName) {
		Log.i(TAG, "page start " + pageName);
	}

	public static void onPageEnd(Context context, String pageName) {
		Log.i(TAG, "page end " + pageName);
	}
}
