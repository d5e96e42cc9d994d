/*
 * Gives this installation a stable id: the first instance reads the stored UUID, or makes and
 * stores a new one, and every later call returns that same instance and value.
 */
package com.wellebex.winner.navigation;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * This installation's id: a random UUID made once and kept in the app's SharedPreferences.
 */
public class DeviceUuidHelper {

	private static final String PREFS = "device_uuid";
	private static final String KEY = "uuid";
	private static DeviceUuidHelper instance;

	private final String uuid;

	private DeviceUuidHelper(Context context) {
		// The application context keeps the singleton from holding on to a screen.
		SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		String id = prefs.getString(KEY, null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			// commit writes at once, so the id is stored before it is used.
			prefs.edit().putString(KEY, id).commit();
		}
		uuid = id;
	}

	public static synchronized DeviceUuidHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DeviceUuidHelper(context);
		}
		return instance;
	}

	public String getUuid() {
		return uuid;
	}

	public String getDeviceUuid() {
		return uuid;
	}
}
