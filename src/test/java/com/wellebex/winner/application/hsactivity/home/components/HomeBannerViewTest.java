package com.wellebex.winner.application.hsactivity.home.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.register.PhoneNumLoginActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.application.titlebar.ViewNavigator;
import com.wellebex.winner.cache.picture.PictureConfig;
import com.wellebex.winner.model.BannerItem;
import com.wellebex.winner.navigation.JumpRouter;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.StandinSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.TradeQuoteServer;
import standin.UserCentreServer;

@RunWith(RobolectricTestRunner.class)
public class HomeBannerViewTest {

	@Test
	public void theUserCentresBannersShowWhenTheHomeComesBackAndOneOpensAccountOpening() throws Exception {
		TradeQuoteServer server = TradeQuoteServer.start(0);
		UserCentreServer uc = UserCentreServer.start(0);
		try {
			AppCore.getInstance().getConfigManager().setConfig("uc_server_url", uc.getBaseUrl());
			HsMainActivity main = StandinSession.openMain(server);
			final RollViewPager pager = (RollViewPager) main.findViewById(R.id.vPager);
			// On first display the shipped banners show, in the frame the banner sizes.
			assertEquals(3, pager.getAdapter().getCount());
			assertTrue(main.findViewById(R.id.adv_layout).getLayoutParams().height > 0);
			// The user centre's two take their place: the third trimmed, two downloaded.
			StandinSession.await(() -> PictureConfig.getInstance().getCounter("home_banner").get() == 3);
			// The home comes back to the front, as the main screen resumes it.
			ViewNavigator.getInstance().getCurrentView().onPause();
			ViewNavigator.getInstance().getCurrentView().onResume();
			// Both of the user centre's banners, in the frame the banner sizes.
			assertEquals(2, pager.getAdapter().getCount());
			assertTrue(main.findViewById(R.id.adv_layout).getLayoutParams().height > 0);
			assertEquals(main.findViewById(R.id.adv_layout), pager.getParent());

			// The first banner links to account opening (native://1-60), which asks a user login first.
			pager.itemClickListener.onItemClick(0);
			Intent next = shadowOf(main).getNextStartedActivity();
			assertEquals(PhoneNumLoginActivity.class.getName(), next.getComponent().getClassName());
			assertEquals("true", next.getStringExtra("kaihu"));
		} finally {
			NetworkSender.stopAll();
			uc.close();
			server.close();
		}
	}

	@Test
	public void aBannerLinkingToATradePageAsksForTheTradeLogin() throws Exception {
		TradeQuoteServer server = TradeQuoteServer.start(0);
		try {
			assertTrue(NetworkSender.connect(server.getSite(), 1));
			Activity home = Robolectric.buildActivity(Activity.class).setup().get();
			// 银证转账 (native://1-21-6) has no route of its own; a banner gives no menu name.
			JumpRouter.openMessage(new BannerItem(0, "banner", null, "native://1-21-6", "银证转账"), home);
			Intent next = shadowOf(home).getNextStartedActivity();
			assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		} finally {
			NetworkSender.stopAll();
			server.close();
		}
	}
}
