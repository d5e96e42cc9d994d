/*
 * Checks the start-up picture over two starts. With uc_server_url pointing at a UserCentreServer,
 * opening the main session leads the app to save hs_splash_image.png in its files folder. A second
 * SplashActivity, started by hand with startSplash, then shows that picture together with the skip
 * layout and a countdown ending in s. Clicking skip must start HsMainActivity and finish the
 * splash. Both servers close and all senders stop in the finally block.
 */
package com.wellebex.winner.application.hsactivity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.wellebex.stockwinner.dhzq.R;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.StandinSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.TradeQuoteServer;
import standin.UserCentreServer;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

	@Test
	public void theUserCentresSplashPictureIsFetchedOnceAndShownWithItsCountdownAtTheNextStartUntilSkipped() throws Exception {
		TradeQuoteServer server = TradeQuoteServer.start(0);
		UserCentreServer uc = UserCentreServer.start(0);
		try {
			// Set before openMain, because the picture file awaited next comes out of that
			// session's start-up.
			AppCore.getInstance().getConfigManager().setConfig("uc_server_url", uc.getBaseUrl());
			StandinSession.openMain(server);
			StandinSession.await(() -> AppCore.getInstance().getContext().getFileStreamPath("hs_splash_image.png").exists());

			// The next start: its splash shows the picture once the start-up steps hand over to it.
			final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
			splash.startSplash();
			StandinSession.await(() -> splash.skipLayout.getVisibility() == View.VISIBLE);
			// The ad's own picture (the stand-in's plain 320x120 one), which the splash decodes at half size.
			assertEquals(160, ((BitmapDrawable) ((ImageView) splash.findViewById(R.id.fl_splash_default)).getDrawable()).getBitmap().getWidth());
			StandinSession.await(() -> splash.timeText.getText().toString().endsWith("s"));
			splash.skipLayout.performClick();
			// peek leaves the intent queued, so the next line can take it and check its class.
			assertNotNull(shadowOf(splash).peekNextStartedActivity());
			assertEquals(HsMainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
			assertTrue(splash.isFinishing());
		} finally {
			uc.close();
			NetworkSender.stopAll();
			server.close();
		}
	}
}
