package com.wellebex.winner.application.hsactivity.home.components;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cairh.app.sjkh.MainActivity;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.network.StandinSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.TradeQuoteServer;

/** The home's 在线开户 (1-60): a new install activates first (1-3, kaihu); an activated one with a remembered trade account opens the account opening. */
@RunWith(RobolectricTestRunner.class)
public class OpenAccountButtonTest {

	private static Intent open(HsMainActivity main) throws Exception {
		// A second tap to the same screen within half a second is taken as a double tap.
		Thread.sleep(600);
		StandinSession.find(main.findViewById(R.id.function_buttons), "在线开户").performClick();
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void aNewInstallActivatesThenARememberedTradeAccountOpensTheAccountOpening() throws Exception {
		StandinSession session = new StandinSession();
		try {
			HsMainActivity main = StandinSession.openMain(session.server);
			// The login screen's 记住 is ticked as it opens.
			session.login(TradeQuoteServer.PASSWORD);
			StandinSession.await(() -> AppCore.getInstance().getStockDataManager().getCurrentAccount() != null);
			Intent activation = open(main);
			assertEquals("true", activation.getStringExtra("kaihu"));
			StandinSession.activate(session.server, activation);

			assertEquals(MainActivity.class.getName(), open(main).getComponent().getClassName());
		} finally {
			session.close();
		}
	}
}
