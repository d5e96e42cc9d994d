package com.dorvalia.countly;

import android.content.Context;

import java.util.Map;

/**
 * The facade through which the app calls Countly: init, the user report, and the session's start
 * and end as a screen resumes and pauses.
 */
public class CountlyFacade {
	private static final CountlyFacade instance = new CountlyFacade();

	public static CountlyFacade getInstance() {
		return instance;
	}

	public CountlyFacade init(Context context, String appKey, NetworkPolicy networkPolicy, int timeInterval,
			String channel, boolean debug) {
		Countly.getInstance().init(context, appKey, networkPolicy, timeInterval, channel, debug);
		return this;
	}

	public void sendUserInfo(String appKey, String userId, Integer gender, String userName, Map segmentation) {
		Countly.getInstance().sendUserInfo(appKey, userId, gender, userName, segmentation);
	}

	public void startSession(Context context) {
		Countly.getInstance().startSession(context);
	}

	public void endSession(Context context) {
		Countly.getInstance().endSession(context);
	}
}
