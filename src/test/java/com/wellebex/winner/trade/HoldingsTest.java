package com.wellebex.winner.trade;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.network.StandinSession;
import com.wellebex.winner.trade.bus.stock.TradeStockEntrustSellPage;
import com.wellebex.winner.trade.bus.stock.TradeStockHoldPage;
import com.wellebex.winner.trade.views.listview.TitleListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.TradeQuoteServer;

@RunWith(RobolectricTestRunner.class)
public class HoldingsTest {
	/**
	 * A fresh session per test, logged in by login and closed by stop.
	 */
	private StandinSession session;

	@Before
	public void login() throws Exception {
		session = new StandinSession();
		session.login(TradeQuoteServer.PASSWORD);
		// Login completes asynchronously, and the tab pages need a current account, so setup
		// blocks until one exists.
		StandinSession.await(() -> AppCore.getInstance().getStockDataManager().getCurrentAccount() != null);
	}

	@After
	public void stop() throws Exception {
		session.close();
	}

	/**
	 * Walks depth first, parent before children, so the order of out follows the layout. Empty
	 * TextViews are skipped, so a blank column moves later values one place left.
	 */
	private static void texts(View v, List<String> out) {
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.add(((TextView) v).getText().toString());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				texts(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}

	private static List<String> row(ListView list, int i) {
		List<String> out = new ArrayList<String>();
		// Asks the adapter for a new view for position i, with no view to recycle, so the row is
		// read exactly as the adapter binds it.
		texts(list.getAdapter().getView(i, null, list), out);
		// Keeps the first four texts. The result is a view backed by out, and it throws
		// IndexOutOfBoundsException if the row has fewer than four non-empty texts.
		return out.subList(0, 4);
	}

	/** The page of the class among the tabs of 普通交易 (1-21-4) opened at the index. */
	private static View tabPage(int index, Class<? extends View> pageClass) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HsTradeMainActivity.class);
		intent.putExtra("activity_id", "1-21-4");
		// index selects the tab the screen opens on; the tests use 3 for holdings and 1 for sell.
		intent.putExtra("index", index);
		Activity a = Robolectric.buildActivity(HsTradeMainActivity.class, intent).setup().get();
		ViewGroup pager = (ViewGroup) a.findViewById(R.id.tab_pager);
		View page = null;
		// The class must match exactly, so a subclass is not picked up. When no child matches,
		// page stays null, and when several match the last one wins.
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).getClass() == pageClass) {
				page = pager.getChildAt(i);
			}
		}
		return page;
	}

	@Test
	public void holdingsTabListsTheCountersHoldings() throws Exception {
		View page = tabPage(3, TradeStockHoldPage.class);
		// TitleListView wraps a refreshable list, and getRefreshableView yields the plain ListView
		// whose adapter holds the rows.
		final ListView list = ((TitleListView) page.findViewById(R.id.trade_titlelist)).getListView().getRefreshableView();
		// Waits for exactly two rows, because the list fills from the counter after the page is
		// built.
		StandinSession.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		// Code, name, holding and available amount of each of the stand-in's two holdings.
		assertEquals(java.util.Arrays.asList("600000", "浦发银行", "1000", "1000"), row(list, 0));
		assertEquals(java.util.Arrays.asList("000001", "平安银行", "500", "500"), row(list, 1));
	}

	/** 普通交易's 卖出: a held stock typed in shows the amount that can be sold (the 300 query the page reads). */
	@Test
	public void aHeldStockShowsItsSellableAmount() throws Exception {
		// Tab index 1 holds the sell page.
		final View sell = tabPage(1, TradeStockEntrustSellPage.class);
		((EditText) sell.findViewById(R.id.code_et)).setText("600000");
		// Typing the code starts the page's lookup. For 600000 the sellable amount is expected to
		// equal its holding of 1000, as in the holdings test.
		StandinSession.await(() -> "1000".contentEquals(((TextView) sell.findViewById(R.id.enable_tv)).getText()));
		assertEquals("可卖股数", ((TextView) sell.findViewById(R.id.amount_label)).getText().toString());
		// The quote's stock type puts no digit under 数量: that line is the bond pledge's used days only.
		assertEquals("", ((TextView) sell.findViewById(R.id.real_used_day_tv)).getText().toString());
	}
}
