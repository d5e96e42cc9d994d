package com.wellebex.sdk.core.model.device;

import android.content.Context;
import android.provider.Settings;

import com.wellebex.sdk.net.core.config.SdkConfig;

/**
 * The device's identity as the app reports it: the device id the app gave SdkConfig at start, or
 * the Android id where the phone gave none.
 */
public class DeviceInfo {
	private static final DeviceInfo INSTANCE = new DeviceInfo();

	private DeviceInfo() {
	}

	public static DeviceInfo getInstance() {
		return INSTANCE;
	}

	public String getDeviceId() {
		String id = SdkConfig.getInstance().getDeviceId();
		Context context = SdkConfig.getInstance().getContext();
		if ((id == null || id.length() == 0) && context != null) {
			id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		return id == null ? "" : id;
	}
}
