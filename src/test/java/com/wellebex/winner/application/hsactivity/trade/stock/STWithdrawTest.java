/*
 * Checks the withdraw list and the ETF history list against the one open order placed in setup.
 * login starts a session, logs in and waits for the current account. It then sends a 302 buy of
 * 200 shares of 600000 at 9.50 through TradeRequests and waits for any reply. The withdraw test
 * cancels that order from its row and checks the list empties, both on screen and after reopening.
 * The history test reads the order back as text. find walks a view tree depth-first for a TextView
 * with the given text.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.network.StandinSession;
import com.wellebex.winner.network.TradeRequests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.TradeQuoteServer;

@RunWith(RobolectricTestRunner.class)
public class STWithdrawTest {
	private StandinSession session;

	@Before
	public void login() throws Exception {
		session = new StandinSession();
		session.login(TradeQuoteServer.PASSWORD);
		// Setup goes on only once the data manager reports a current account.
		StandinSession.await(() -> AppCore.getInstance().getStockDataManager().getCurrentAccount() != null);
		// An order below the last price stays open on the stand-in.
		final List<Message> replies = new ArrayList<Message>();
		TradePacket order = new TradePacket(103, 302);
		order.putParam("exchange_type", "1");
		order.putParam("stock_account", "A000000001");
		order.putParam("stock_code", "600000");
		order.putParam("entrust_price", "9.50");
		order.putParam("entrust_amount", "200");
		order.putParam("entrust_bs", "1");
		order.putParam("entrust_prop", "0");
		// Replies arrive on the main looper and are only collected. Setup then waits for the first
		// one, so the order exists before any test opens a screen.
		TradeRequests.sendTradeRequest(order, new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				replies.add(msg);
			}
		}, false);
		StandinSession.await(() -> !replies.isEmpty());
	}

	@After
	public void stop() throws Exception {
		session.close();
	}

	@Test
	public void cancellingAnOpenOrderEmptiesTheWithdrawList() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), STWithdrawActivity.class);
		intent.putExtra("activity_id", "1-21-4-5");
		STWithdrawActivity a = Robolectric.buildActivity(STWithdrawActivity.class, intent).setup().get();
		final ListView list = a.getListView();
		// The wait is on laid-out children, not just the adapter, so the row exists as a view
		// before find searches it.
		StandinSession.await(() -> list.getAdapter() != null && list.getChildCount() == 1);
		assertEquals(1, list.getAdapter().getCount());
		// The row names its fields by the titles the reply gives them.
		assertNotNull(find(list.getChildAt(0), "证券名称"));

		find(list.getChildAt(0), "撤单").performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// The confirm names order 1, the order placed in setup.
		assertTrue(shadowOf(confirm).getMessage().toString().startsWith("确定撤销委托 1？"));
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		StandinSession.await(() -> list.getAdapter().getCount() == 0);
		// Once the cancel is confirmed, the list empties and the screen shows the
		// nothing-to-cancel toast.
		assertEquals("当前您没有可撤单！", ShadowToast.getTextOfLatestToast());

		// The order is cancelled on the counter: the screen opened again lists nothing.
		ShadowToast.reset();
		final ListView again = Robolectric.buildActivity(STWithdrawActivity.class, intent).setup().get().getListView();
		StandinSession.await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("当前您没有可撤单！", ShadowToast.getTextOfLatestToast());
		assertEquals(0, again.getAdapter().getCount());
	}

	@Test
	public void historyListShowsTheOrderUnderItsTitles() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ETFHisEntrustQueryActivity.class);
		intent.putExtra("activity_id", "1-21-4-23");
		final ListView list = Robolectric.buildActivity(ETFHisEntrustQueryActivity.class, intent).setup().get().getListView();
		StandinSession.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		// Each item's toString holds title-and-value lines. Only the leading fields are checked,
		// through startsWith.
		assertTrue(list.getAdapter().getItem(0).toString().startsWith("委托编号：1\n证券名称：浦发银行\n买卖：买入\n委托价格：9.50\n"));
	}

	/**
	 * Returns the first match in depth-first order, or null when no TextView in the tree has
	 * exactly that text. contentEquals compares against the CharSequence without converting it to
	 * a String first.
	 */
	static View find(View v, String text) {
		if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), text);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}
}
