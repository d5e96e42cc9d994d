package com.wellebex.winner.application.hsactivity.home.components;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.StandinSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.TradeQuoteServer;

/** The home's 融资融券 (1-21-9-1) opens the margin login, to go on to the margin trade page. */
@RunWith(RobolectricTestRunner.class)
public class MarginHomeButtonTest {

	@Test
	public void marginButtonOpensTheMarginLogin() throws Exception {
		TradeQuoteServer server = TradeQuoteServer.start(0);
		try {
			HsMainActivity main = StandinSession.openMain(server);
			StandinSession.find(main.getWindow().getDecorView(), "融资融券").performClick();
			Intent next = shadowOf(main).getNextStartedActivity();
			assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
			assertEquals(3, next.getIntExtra("tradeType", -1));
			assertEquals("1-21-9", next.getStringExtra("next_activity_id"));
		} finally {
			NetworkSender.stopAll();
			server.close();
		}
	}
}
