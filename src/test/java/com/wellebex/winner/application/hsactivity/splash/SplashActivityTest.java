/*
 * Checks a cold start from the launcher. The stored site points at a local TradeQuoteServer, and
 * the stored client version marks a returning user. The package's launch intent must name
 * SplashActivity, and the splash built from it must in time start HsMainActivity and finish
 * itself. The main screen is then built from that started intent and must show a bottom bar of
 * several tab buttons, the first one labelled. All senders stop and the server closes however the
 * test ends.
 */
package com.wellebex.winner.application.hsactivity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.wellebex.sdk.net.core.config.SdkConfig;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.network.NetworkSender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.TradeQuoteServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void theLauncherSplashConnectsAndOpensTheMainScreenWithItsTabs() throws Exception {
		TradeQuoteServer server = TradeQuoteServer.start(0);
		try {
			// Stored as site_current so that the splash connects to this server's site.
			AppCore.getInstance().getPreferences().putString("site_current", server.getSite());
			// A returning user: the stored client version is this one, so no guide is shown.
			PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
					.putString("clientversion", "5.7.1.4").commit();
			Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
					.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
			assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
			SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
			Intent next = null;
			// Polls up to 1000 times at 10 ms each, about ten seconds. The sleep lets network
			// threads run, and idling the main looper handles what they posted, until the splash
			// has started an activity.
			for (int i = 0; i < 1000 && next == null; i++) {
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idle();
				next = shadowOf(splash).getNextStartedActivity();
			}
			assertNotNull("the splash started no screen", next);
			assertEquals(HsMainActivity.class.getName(), next.getComponent().getClassName());
			assertTrue(splash.isFinishing());
			// Its requests wait the config's network_timeout, 30 seconds, for their replies.
			assertEquals(30000, SdkConfig.getInstance().getTimeout());

			// Built from the exact intent the splash started, so any extras it passed reach the
			// main screen.
			HsMainActivity main = Robolectric.buildActivity(HsMainActivity.class, next).setup().get();
			LinearLayout tabs = (LinearLayout) main.findViewById(R.id.main_down_layout);
			assertTrue(tabs.getChildCount() > 1);
			assertTrue(((Button) tabs.getChildAt(0)).getText().length() > 0);
		} finally {
			NetworkSender.stopAll();
			server.close();
		}
	}
}
