package com.wellebex.winner.trade;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.network.StandinSession;
import com.wellebex.winner.trade.bus.stock.TradeStockEntrustSellPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.TradeQuoteServer;

/** 普通交易's 卖出: a held stock typed in shows the amount that can be sold (the 300 query the page reads). */
@RunWith(RobolectricTestRunner.class)
public class StockSellFormTest {
	private StandinSession session;

	@Before
	public void login() throws Exception {
		session = new StandinSession();
		session.login(TradeQuoteServer.PASSWORD);
		StandinSession.await(() -> AppCore.getInstance().getStockDataManager().getCurrentAccount() != null);
	}

	@After
	public void stop() throws Exception {
		session.close();
	}

	@Test
	public void aHeldStockShowsItsSellableAmount() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HsTradeMainActivity.class);
		intent.putExtra("activity_id", "1-21-4");
		intent.putExtra("index", 1);
		Activity a = Robolectric.buildActivity(HsTradeMainActivity.class, intent).setup().get();
		ViewGroup pager = (ViewGroup) a.findViewById(R.id.tab_pager);
		View page = null;
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).getClass() == TradeStockEntrustSellPage.class) {
				page = pager.getChildAt(i);
			}
		}
		final View sell = page;
		((EditText) sell.findViewById(R.id.code_et)).setText("600000");
		StandinSession.await(() -> "1000".contentEquals(((TextView) sell.findViewById(R.id.enable_tv)).getText()));
		assertEquals("可卖股数", ((TextView) sell.findViewById(R.id.amount_label)).getText().toString());
	}
}
