/*
 * Checks the fund market tab against a local TradeQuoteServer: the list fills with fund companies,
 * a row click starts that company's page with its code and name, and that page lists the company's
 * own funds. Row contents are compared as flattened text built by the texts helper at the end of
 * the class. The network sender and the server are stopped in finally.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.quote.fund.FundCompanyDetailActivity;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.StandinSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.TradeQuoteServer;

@RunWith(RobolectricTestRunner.class)
public class FundMarketViewTest {

	@Test
	public void theFundQuotesListTheServersFundCompaniesAndARowOpensItsCompany() throws Exception {
		TradeQuoteServer server = TradeQuoteServer.start(0);
		try {
			final HsMainActivity main = StandinSession.openMain(server);
			// An empty Bundle is passed as the view's arguments.
			final FundMarketView view = new FundMarketView(main, "1-17", new Bundle());
			view.onResume();
			// The main thread shows the loading dialog at once, as on a phone.
			shadowOf(Looper.getMainLooper()).idle();
			// The two rows arrive asynchronously, so the count is polled.
			StandinSession.await(() -> view.getListView().getCount() == 2);
			// Cells are joined in view order, each followed by "|": here the code, the name and
			// the value 1.
			assertEquals("01|测试基金管理公司|1|", texts(view.getListView().getAdapter().getView(0, null, view.getListView())));
			StandinSession.await(() -> !ShadowDialog.getLatestDialog().isShowing());

			// A company's row opens its page (1-17-1) with its code and name.
			View row = view.getListView().getAdapter().getView(0, null, view.getListView());
			// onItemClick is called directly with row 0 instead of a touch, which starts the
			// company activity through the main activity.
			view.onItemClick(view.getListView(), row, 0, 0);
			Intent company = shadowOf(main).getNextStartedActivity();
			assertEquals("01", company.getStringExtra("fund_company_tcode_key"));
			assertEquals("测试基金管理公司", company.getStringExtra("fundcompanyname"));

			// The company's page lists its funds (测试货币基金), not the fund market's: the name above the code in the first cell, the price under 最新.
			FundCompanyDetailActivity page = Robolectric.buildActivity(FundCompanyDetailActivity.class, company).setup().get();
			// The page fills asynchronously; one fund is expected for this company.
			StandinSession.await(() -> page.adapter.getCount() == 1);
			String shown = texts(page.adapter.getView(0, null, page.listView));
			// The first cell holds the name and code separated by a newline, so it flattens to a
			// single piece followed by "|".
			assertTrue(shown, shown.startsWith("测试货币基金\n000011|1.00|"));
			assertEquals("测试基金管理公司", page.getCustomeTitle());
		} finally {
			NetworkSender.stopAll();
			server.close();
		}
	}

	/**
	 * Flattens a view tree depth-first: a TextView yields its text plus "|", a ViewGroup yields
	 * its children's results in order, and any other view yields "". For example, a row holding
	 * TextViews "01" and "1" yields "01|1|".
	 */
	static String texts(View v) {
		if (v instanceof TextView) {
			return ((TextView) v).getText() + "|";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			sb.append(texts(((ViewGroup) v).getChildAt(i)));
		}
		return sb.toString();
	}
}
