package com.wellebex.winner.application.hsactivity.trade.stock;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.TradeQuoteServer;

@RunWith(RobolectricTestRunner.class)
public class STMoneyActivityTest {
	private TradeSession session;

	@Before
	public void login() throws Exception {
		session = new TradeSession();
		session.login(TradeQuoteServer.PASSWORD);
		assertTrue(TradeSession.await(() -> AppCore.getInstance().getStockDataManager().getCurrentAccount() != null));
	}

	@After
	public void stop() throws Exception {
		session.close();
	}

	@Test
	public void moneyQueryShowsTheTitledBalances() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), STMoneyActivity.class);
		intent.putExtra("activity_id", "1-21-4-7");
		final ListView list = Robolectric.buildActivity(STMoneyActivity.class, intent).setup().get().getListView();
		assertTrue(TradeSession.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
		String money = list.getAdapter().getItem(0).toString();
		assertTrue(money, money.startsWith("资金余额：100000.00\n可用资金：100000.00\n"));
	}
}
