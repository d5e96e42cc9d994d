/*
 * Fills the 约定购回 initial application screen with stock 000001, 100 shares, 500 lent and a buy-back
 * date, then submits it against a fresh StandinSession. It checks the resulting toast and the 7770
 * request. The market type is looked up from the code, so the test waits for it before filling the
 * rest, then checks that the request carries the same value.
 */
package com.wellebex.winner.application.hsactivity.trade.yuedinggouhui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.network.StandinSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 约定购回 初始申请 (1-21-59-1): shares held go to the broker for the money lent, until the buy-back day. */
@RunWith(RobolectricTestRunner.class)
public class InitApplyActivityTest {
	private StandinSession session;

	@Before
	public void logIn() throws Exception {
		session = new StandinSession(1);
	}

	@After
	public void stop() throws Exception {
		session.close();
	}

	@Test
	public void applicationSellsTheSharesForTheMoneyLentOnTheirMarket() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), InitApplyActivity.class).putExtra("activity_id", "1-21-59-1");
		InitApplyActivity a = Robolectric.buildActivity(InitApplyActivity.class, intent).setup().get();
		((EditText) a.findViewById(R.id.code_et)).setText("000001");
		// The market type is set only after the code is looked up, so the other fields wait for
		// it.
		StandinSession.await(() -> "2".equals(a.getMarketType()));
		((EditText) a.findViewById(R.id.entrust_amount_et)).setText("100");
		((EditText) a.findViewById(R.id.entrust_money_et)).setText("500");
		((EditText) a.findViewById(R.id.repurchase_date_et)).setText("20991231");
		a.findViewById(R.id.entrust_btn).performClick();
		// String.valueOf turns an absent toast into "null", so startsWith is never called on null
		// before the toast appears.
		StandinSession.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("申请已提交"));
		// The toast carries the reply's serial and entrust numbers, both 1 here.
		assertEquals("申请已提交，流水号：1，委托号：1", ShadowToast.getTextOfLatestToast());
		assertEquals("2", session.lastSent(7770).getString("exchange_type"));
		assertEquals("100", session.lastSent(7770).getString("entrust_amount"));
		assertEquals("000001", session.lastSent(7770).getString("stock_code"));
	}
}
