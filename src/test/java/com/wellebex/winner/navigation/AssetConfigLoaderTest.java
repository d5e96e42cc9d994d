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
		// Calling reset on the shared instance makes getProperties read the assets again, instead
		// of reusing properties loaded by an earlier test.
		AssetConfigLoader.getInstance().reset();
		Properties config = AssetConfigLoader.getInstance().getProperties(RuntimeEnvironment.getApplication());
		assertTrue(config.getProperty("site_cm").startsWith("127.0.0.1:"));
		// Each site is a name on this machine: 127.0.0.1 and localhost.
		for (String site : config.getProperty("site_cm").split(",")) {
			assertTrue(site, site.startsWith("127.0.0.1:") || site.startsWith("localhost:"));
		}
	}
}
