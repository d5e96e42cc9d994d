package com.wellebex.winner.core.config;

/**
 * Read access to the app's configuration by key.
 */
public abstract class ConfigManager {

	public abstract String getString(String key);

	/** The value as a whole number, 0 when absent or not a number. */
	public int getInt(String key) {
		String v = getString(key);
		if (v == null) {
			return 0;
		}
		try {
			return Integer.parseInt(v.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** "true", "1" or "yes" (any case) are true. */
	public boolean getBoolean(String key) {
		String v = getString(key);
		if (v == null) {
			return false;
		}
		v = v.trim();
		return "true".equalsIgnoreCase(v) || "1".equals(v) || "yes".equalsIgnoreCase(v);
	}
}
