/*
 * Walks from the fund market view through a fund company's page to one fund's stock detail, and
 * checks that the detail shows the quote the server holds for it. The views are driven by hand:
 * onResume starts the list, and onItemClick and performItemClick act as taps. Each started intent
 * is fed to the next Robolectric activity.
 */
package com.wellebex.winner.application.hsactivity.quote.fund;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.wellebex.winner.application.base.viewImpl.QuoteView.FundMarketView;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivity;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.StandinSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.TradeQuoteServer;

@RunWith(RobolectricTestRunner.class)
public class FundCompanyDetailActivityTest {

	@Test
	public void aCompanysListedFundOpensItsDetailWithItsQuote() throws Exception {
		TradeQuoteServer server = TradeQuoteServer.start(0);
		try {
			HsMainActivity main = StandinSession.openMain(server);
			FundMarketView view = new FundMarketView(main, "1-17", new Bundle());
			view.onResume();
			// Both lists are awaited at exactly two rows, so the second row, position 1, exists in
			// each before it is clicked.
			StandinSession.await(() -> view.getListView().getCount() == 2);
			// The adapter builds a fresh row view for position 1, and it is passed with position
			// and id both 1.
			view.onItemClick(view.getListView(), view.getListView().getAdapter().getView(1, null, view.getListView()), 1, 1);
			FundCompanyDetailActivity page = Robolectric.buildActivity(FundCompanyDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
			StandinSession.await(() -> page.adapter.getCount() == 2);
			// 测试LOF, the company's second fund, opens its detail, which shows its quote (its previous close 1.25).
			page.listView.getListView().performItemClick(page.adapter.getView(1, null, page.listView), 1, 1);
			StockDetailActivity detail = Robolectric.buildActivity(StockDetailActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
			StandinSession.await(() -> StandinSession.texts(detail.getWindow().getDecorView(), "|").contains("|昨收|1.25|"));
		} finally {
			NetworkSender.stopAll();
			server.close();
		}
	}
}
