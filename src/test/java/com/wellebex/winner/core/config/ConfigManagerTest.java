/*
 * Checks which source ConfigManager reads a key from: a value set through setConfig wins over the
 * one ConfigStore holds, which wins over the shipped value. Also checks that numbers and switches
 * are read leniently, with unknown keys and unreadable numbers giving 0 or false.
 */
package com.wellebex.winner.core.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.wellebex.winner.navigation.ConfigStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigManagerTest {

	@Test
	public void aValueSetHereWinsOverTheServersWhichWinsOverTheShippedOne() {
		Application app = RuntimeEnvironment.getApplication();
		ConfigManager config = new ConfigManager(app);
		config.load();
		assertEquals("127.0.0.1:5001:7002:5002:7002:本机站点,localhost:5001:7002:5002:7002:备用站点", config.getString("site_cm"));
		assertEquals(30, config.getInt("network_timeout"));

		// Putting a value in ConfigStore changes what the same ConfigManager returns, without
		// reloading it.
		ConfigStore.getInstance(app).put("site_cm", "127.0.0.1:5001:7010:5002:7010:服务器", null);
		assertEquals("127.0.0.1:5001:7010:5002:7010:服务器", config.getString("site_cm"));

		config.setConfig("site_cm", "127.0.0.1:5001:7020:5002:7020:新站点");
		// A new ConfigManager sees the set value, so setConfig keeps it beyond the instance.
		assertEquals("127.0.0.1:5001:7020:5002:7020:新站点", new ConfigManager(app).getString("site_cm"));

		// Both layers above the shipped value are removed, so the shipped value shows again.
		config.clearSiteConfig();
		ConfigStore.getInstance(app).remove("site_cm");
		assertEquals("127.0.0.1:5001:7002:5002:7002:本机站点,localhost:5001:7002:5002:7002:备用站点", config.getString("site_cm"));
	}

	@Test
	public void numbersAndSwitchesReadLeniently() {
		ConfigManager config = new ConfigManager(RuntimeEnvironment.getApplication());
		config.setConfig("refresh_time", "x5");
		config.setConfig("home_notice_enable", "YES");
		config.setConfig("is_forbidden_reg", "0");
		// "x5" is not a number and reads as 0, the same as an absent key.
		assertEquals(0, config.getInt("refresh_time"));
		assertEquals(0, config.getInt("no_such_key"));
		assertTrue(config.getBoolean("home_notice_enable"));
		assertFalse(config.getBoolean("is_forbidden_reg"));
		assertFalse(config.getBoolean("no_such_key"));
	}
}
