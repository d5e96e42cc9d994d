package com.wellebex.winner.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AssetConfigLoaderTest {

	@Test
	public void theShippedConfigPointsAtThisMachine() {
		AssetConfigLoader.getInstance().reset();
		Properties config = AssetConfigLoader.getInstance().getProperties(RuntimeEnvironment.getApplication());
		assertTrue(config.getProperty("site_cm").startsWith("127.0.0.1:"));
		assertEquals("本机站点", config.getProperty("site_cm").substring(config.getProperty("site_cm").lastIndexOf(':') + 1));
	}
}
