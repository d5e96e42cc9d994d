/*
 * Opens the Hong Kong main board list (view 1-14) directly through ViewNavigator, with the market
 * type and name passed in the bundle. It first waits for 腾讯控股 at 380.00, then checks that a tap on
 * the 最新 column title sorts high to low and a second tap sorts low to high. Each await reads the
 * arrow added to the title and which stock name comes first in the joined text.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import static com.wellebex.winner.network.StandinSession.await;
import static com.wellebex.winner.network.StandinSession.find;
import static com.wellebex.winner.network.StandinSession.texts;

import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.titlebar.ViewNavigator;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.StandinSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.TradeQuoteServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class HKMainBordViewTest {

	@Test
	public void aColumnTitleTapSortsTheRowsOneWayThenTheOther() throws Exception {
		TradeQuoteServer server = TradeQuoteServer.start(0);
		try {
			HsMainActivity main = StandinSession.openMain(server);
			final View screen = main.getWindow().getDecorView();
			Bundle bundle = new Bundle();
			bundle.putInt("market_type", 8448);
			bundle.putString("market_name", "港股主板");
			ViewNavigator.getInstance().showView("1-14", bundle);
			// This first await makes sure rows are on screen before any sort is tried.
			await(() -> texts(screen, "|").contains("腾讯控股\n00700|380.00"));
			// 最新 sorts by the last price, high to low; a second tap turns it round.
			find(screen, "最新").performClick();

			await(() -> texts(screen, "|").matches("(?s).*最新↓.*腾讯控股.*万科企业.*"));
			// After the first tap the title's text is 最新↓, so the second tap has to find it by
			// that new text.
			find(screen, "最新↓").performClick();
			await(() -> texts(screen, "|").matches("(?s).*最新↑.*万科企业.*腾讯控股.*"));
		} finally {
			NetworkSender.stopAll();
			server.close();
		}
	}
}
