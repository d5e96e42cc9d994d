package com.wellebex.sdk.core.model.device;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.wellebex.sdk.net.session.context.AppContextHolder;

/**
 * The device's identity as the app reports it: the phone's device id, or the Android id where the
 * phone gives none.
 */
public class DeviceInfo {
	private static final DeviceInfo INSTANCE = new DeviceInfo();

	private DeviceInfo() {
	}

	public static DeviceInfo getInstance() {
		return INSTANCE;
	}

	public String getDeviceId() {
		Context context = AppContextHolder.getInstance().getContext();
		String id = null;
		try {
			id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (RuntimeException e) {
			// no permission or no phone: fall back to the Android id
		}
		if (id == null || id.length() == 0) {
			id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		return id == null ? "" : id;
	}
}
