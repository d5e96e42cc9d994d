/*
 * Checks the bank-product screens of the multi-product menu against a StandinSession(1) that is
 * opened before each test and closed after it. Purchase and redemption run through entrust pages
 * chosen by the "activity_id" extra. The confirmation dialog, the toast with the order number and
 * the fields of the last packet of each function id are checked. The registrar test first opens an
 * account with no product typed, then after typing one. The cancel test places two purchases
 * directly through StandinSession.call, then cancels the first one on BankPRWithdrawActivity and
 * waits for the list to shrink.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import static com.wellebex.winner.network.StandinSession.await;
import static com.wellebex.winner.network.StandinSession.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeDateConstants;
import com.wellebex.winner.network.StandinSession;
import com.wellebex.winner.trade.views.listview.TitleListView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A bank product of the multi-product menu, found by its code (its end and yield shown), is bought for the amount typed and its shares redeemed; an open purchase is cancelled; an account is opened at a product's registrar. */
@RunWith(RobolectricTestRunner.class)
public class BankSubscriptionTest {
	/**
	 * Created before each test and closed after it; lastSent reads the packets it recorded, by
	 * function id.
	 */
	private StandinSession session;

	@Before
	public void logIn() throws Exception {
		session = new StandinSession(1);
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	@Test
	public void productIsBoughtForTheAmountTypedAndItsSharesRedeemed() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WinnerTradeEntrustPage.class).putExtra("activity_id", "1-21-21-3-4");
		final WinnerTradeEntrustPage a = Robolectric.buildActivity(WinnerTradeEntrustPage.class, intent).setup().get();
		((EditText) a.getFieldView(TradeDateConstants.code)).setText("880001");
		// Typing the code starts the product lookup, and the name appears once it answers.
		await(() -> "稳健收益1号".equals(a.getValue(TradeDateConstants.name)));
		((EditText) a.getFieldView(TradeDateConstants.amount)).setText("60000");
		find(a.getWindow().getDecorView(), "提交").performClick();
		// The confirm names its end, its 180 days' term from today, and its yield.
		String end = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() + 180 * 86400000L));
		// String.valueOf keeps a null message from throwing, so a missing line shows as a failed
		// check.
		assertTrue(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains("产品期限：" + end + "\n预期收益率：4.200"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The session starts empty, so the first order is number 1 and the redemption below is
		// number 2.
		await(() -> "委托成功，委托号：1".equals(ShadowToast.getTextOfLatestToast()));
		FieldParser sent = session.lastSent(10311);
		assertEquals("880001", sent.getString("prod_code"));
		// The amount typed on the purchase page is sent as entrust_balance.
		assertEquals("60000", sent.getString("entrust_balance"));
		// 赎回 (1-21-21-3-5): the shares bought, at 1.0250, are redeemable.
		intent = new Intent(RuntimeEnvironment.getApplication(), WinnerTradeEntrustPage.class).putExtra("activity_id", "1-21-21-3-5");
		final WinnerTradeEntrustPage r = Robolectric.buildActivity(WinnerTradeEntrustPage.class, intent).setup().get();
		((EditText) r.getFieldView(TradeDateConstants.code)).setText("880001");
		// The shares match 60000 / 1.0250 = 58536.585…, shown with two decimals as 58536.58.
		await(() -> "58536.58".equals(r.getValue(TradeDateConstants.available_shares)));
		((EditText) r.getFieldView(TradeDateConstants.amount)).setText("10000");
		find(r.getWindow().getDecorView(), "提交").performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> "委托成功，委托号：2".equals(ShadowToast.getTextOfLatestToast()));
		// The redemption sends the typed share count as entrust_amount under 10313.
		assertEquals("10000", session.lastSent(10313).getString("entrust_amount"));
	}

	@Test
	public void accountIsOpenedAtTheTypedProductsRegistrar() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WinnerTradeEntrustPage.class).putExtra("activity_id", "1-21-21-3-1");
		final WinnerTradeEntrustPage a = Robolectric.buildActivity(WinnerTradeEntrustPage.class, intent).setup().get();
		// The first view with the 开户 text inside the content frame may be a label in a cell that
		// is not clickable.
		View open = find(a.getWindow().getDecorView().findViewById(android.R.id.content), "开户");
		// Each pass goes up two parents and searches again for 开户, until the view found is
		// clickable.
		while (!open.isClickable()) {
			open = find((View) open.getParent().getParent(), "开户");
		}
		// Without a product: told to type one.
		open.performClick();
		// Even with no code the confirmation appears, and tapping it gives the toast that asks for
		// one.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> "请输入产品代码".equals(ShadowToast.getTextOfLatestToast()));
		((EditText) a.getFieldView(TradeDateConstants.code)).setText("YH0001");
		// Both the name and the registrar must have come from the lookup, because the 10402
		// request is expected to carry that registrar.
		await(() -> "银行理财1号".equals(a.getValue(TradeDateConstants.name)) && "YH".equals(a.getValue(TradeDateConstants.prodta_no)));
		open.performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> "开户成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("YH", session.lastSent(10402).getString("prodta_no"));
	}

	@Test
	public void anOpenPurchaseIsListedAndCancelledOnTheCancelPage() throws Exception {
		// Two purchases of 10000 and 20000 are placed directly on the session, not through a
		// screen, so the cancel list starts with two rows.
		for (String money : new String[] {"10000", "20000"}) {
			TradePacket buy = new TradePacket(103, 10311);
			buy.putParam("prod_code", "YH0001");
			buy.putParam("entrust_balance", money);
			StandinSession.call(buy);
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BankPRWithdrawActivity.class).putExtra("activity_id", "1-21-21-3-9");
		BankPRWithdrawActivity a = Robolectric.buildActivity(BankPRWithdrawActivity.class, intent).setup().get();
		// The rows live in the refreshable list inside the TitleListView.
		final ListView rows = ((TitleListView) a.findViewById(R.id.trade_titlelist)).getListView().getRefreshableView();
		await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
		// Taps the title_list_items view of row 0, the first purchase.
		rows.getAdapter().getView(0, null, rows).findViewById(R.id.title_list_items).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The outcome is shown in a dialog message, not a toast.
		await(() -> "撤单已提交，委托编号:1".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		// The cancelled purchase is the first one, with allot_no "1".
		assertEquals("1", session.lastSent(10314).getString("allot_no"));
		// The list is refreshed only after the outcome dialog is dismissed, so the count is waited
		// for after this tap.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
	}
}
