/*
 * Checks the more-quotes page. Once the app holds four categories, the page's 港股主板 entry opens the
 * Hong Kong main board view with its quotes, and the page also lists 协议转让.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import static org.junit.Assert.assertTrue;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.base.viewImpl.QuoteView.HKMainBordView;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.titlebar.ViewNavigator;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.StandinSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.TradeQuoteServer;

@RunWith(RobolectricTestRunner.class)
public class QuoteMoreViewTest {

	@Test
	public void theMorePageListsTheServersMarketsAndOpensTheHongKongBoard() throws Exception {
		TradeQuoteServer server = TradeQuoteServer.start(0);
		try {
			HsMainActivity main = StandinSession.openMain(server);
			// The settings name the more-quotes file, which the app fetches (303) and keeps.
			StandinSession.await(() -> AppCore.getInstance().getQuoteItems().getCategories().size() == 4);
			// The page is built only after the four categories are in, so it is made from the full
			// list.
			QuoteMoreView more = new QuoteMoreView(main);
			StandinSession.find(more, "港股主板").performClick();
			// The checked text puts name and code on two lines, followed by "|" and the price.
			StandinSession.await(() -> ViewNavigator.getInstance().getCurrentView() instanceof HKMainBordView
					&& StandinSession.texts(ViewNavigator.getInstance().getCurrentView().getView(), "|").contains("腾讯控股\n00700|380.00"));
			assertTrue(StandinSession.texts(more, "|").contains("协议转让"));
		} finally {
			NetworkSender.stopAll();
			server.close();
		}
	}
}
