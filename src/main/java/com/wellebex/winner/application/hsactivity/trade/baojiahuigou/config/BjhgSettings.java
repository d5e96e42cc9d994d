package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.config;

import com.wellebex.winner.application.base.AppCore;

import java.util.HashMap;
import java.util.Map;

/**
 * The repurchase date rules of the app's configuration: for the list a row came from (its query's
 * function id), whether an appointment or a continuation asks for a date ("0": it does not). The
 * settings "bjhg_appointment_date_flag" and "bjhg_continue_date_flag" hold either one flag for all
 * lists or "functionId:flag" pairs parted by commas.
 */
public final class BjhgSettings {
	private static final Map<String, String> appointmentFlags = new HashMap<String, String>();
	private static final Map<String, String> continueFlags = new HashMap<String, String>();
	private static boolean loaded;

	private BjhgSettings() {
	}

	public static boolean isLoaded() {
		return loaded;
	}

	public static void load() {
		read(AppCore.getInstance().getConfigManager().getConfig("bjhg_appointment_date_flag"), appointmentFlags);
		read(AppCore.getInstance().getConfigManager().getConfig("bjhg_continue_date_flag"), continueFlags);
		loaded = true;
	}

	private static void read(String setting, Map<String, String> flags) {
		flags.clear();
		if (setting == null) {
			return;
		}
		for (String part : setting.split(",")) {
			int colon = part.indexOf(':');
			if (colon < 0) {
				flags.put("*", part.trim());
			} else {
				flags.put(part.substring(0, colon).trim(), part.substring(colon + 1).trim());
			}
		}
	}

	private static String flag(Map<String, String> flags, int functionId) {
		if (!loaded) {
			load();
		}
		String value = flags.get(String.valueOf(functionId));
		return value != null ? value : flags.get("*");
	}

	public static String getAppointmentDateFlag(int functionId) {
		return flag(appointmentFlags, functionId);
	}

	public static String getContinueDateFlag(int functionId) {
		return flag(continueFlags, functionId);
	}
}
