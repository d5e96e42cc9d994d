package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import static com.wellebex.winner.network.StandinSession.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Message;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeSpecialPropEntrustView;
import com.wellebex.winner.network.StandinSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A NEEQ limit buy (股转交易 限价买入): the code picks the NEEQ stock account, the price shows 可买, and the confirmed order
 * goes out as the page's entrust function 332 with its direction, price and amount, answered with
 * its number; one that waits is cancelled from 撤单查询 (334), which lists only the cancellable ones.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTransferOrderTest {
	private StandinSession session;

	@Before
	public void logIn() throws Exception {
		session = new StandinSession(1);
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	/** Types 100 of 430001 at the price on the limit buy, once its account and 可买 show, and confirms it. */
	private static void buy(final ShareTransferLimitBuyActivity a, String price, final String enable, String entrustNo) throws Exception {
		((EditText) a.findViewById(R.id.code_et)).setText("430001");
		final TradeSpecialPropEntrustView view = (TradeSpecialPropEntrustView) a.findViewById(R.id.tradenormalentrustview);
		await(() -> "0900000001".equals(view.getShareholderCode()));
		assertEquals("股转样本", ((TextView) a.findViewById(R.id.name_et)).getText().toString());
		((EditText) a.findViewById(R.id.price_et)).setText(price);
		await(() -> enable.equals(view.getEnableAmount()));
		((EditText) a.findViewById(R.id.amount_et)).setText("100");
		a.findViewById(R.id.trade_ok_btn).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> ("委托提交成功！ 委托号：" + entrustNo).equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
	}

	@Test
	public void limitBuyIsANeeqOrderWithItsDirection() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareTransferLimitBuyActivity.class);
		final ShareTransferLimitBuyActivity a = Robolectric.buildActivity(ShareTransferLimitBuyActivity.class, intent).setup().get();
		// 可买: the money (100000.00) buys 50000 at 2.00.
		buy(a, "2.00", "50000", "1");
		FieldParser sent = session.lastSent(332);
		assertEquals("430001", sent.getString("stock_code"));
		assertEquals("1", sent.getString("entrust_bs"));
		assertEquals("2.00", sent.getString("entrust_price"));
		assertEquals("100", sent.getString("entrust_amount"));
		// an order below the price waits; 撤单查询 lists it alone (not the filled one) and cancels it (334): 已撤
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// the 99,800.00 left buys 52,500 at 1.90
		buy(a, "1.90", "52500", "2");
		final NewthridmarketWeiTuoCheDanActivity cancel = Robolectric.buildActivity(NewthridmarketWeiTuoCheDanActivity.class).setup().get();
		await(() -> cancel.getListView().getCount() == 1);
		StandinSession.find(cancel.getListView(), "撤单").performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> cancel.getListView().getCount() == 0);
		assertEquals("2", session.lastSent(334).getString("entrust_no"));
		final NewthridmarketWeiTuoChaXunActivity orders = Robolectric.buildActivity(NewthridmarketWeiTuoChaXunActivity.class).setup().get();
		await(() -> orders.getListView().getCount() == 2);
		orders.tradeDataset.setIndex(1);
		assertEquals("已撤", orders.tradeDataset.getString("status_name"));
	}

	/** On the intention buy the code typed asks 可买 (301) at the price shown, not at the code. */
	@Test
	public void intentionBuyAsksEnableAmountAtThePrice() throws Exception {
		final NewthridmarketIntentBuyActivity a = Robolectric.buildActivity(NewthridmarketIntentBuyActivity.class).setup().get();
		((EditText) a.findViewById(R.id.code_et)).setText("430001");
		final TradeSpecialPropEntrustView view = (TradeSpecialPropEntrustView) a.findViewById(R.id.tradenormalentrustview);
		await(() -> session.sent.stream().anyMatch(p -> p.getFunctionId() == 301));
		assertEquals(view.getPrice(), session.lastSent(301).getString("entrust_price"));
	}

	/** 协议行情: a quote row's 交易 button opens the agreement order for that quote (a 6S quote: 协议定价成交买入). */
	@Test
	public void aQuoteRowsTradeButtonOpensItsAgreementOrder() throws Exception {
		final NewthridmarketQuoteQueryActivity a = Robolectric.buildActivity(NewthridmarketQuoteQueryActivity.class).setup().get();
		FieldParser quotes = new FieldParser(103, 393);
		quotes.setField("stock_code", "430001");
		quotes.setField("trans_type", "6B");
		quotes.appendRow();
		quotes.setField("stock_code", "430002");
		quotes.setField("trans_type", "6S");
		a.networkHandler.sendMessage(Message.obtain(a.networkHandler, 0, quotes));
		await(() -> a.getListView().getCount() == 2 && a.getListView().getChildCount() == 2);
		StandinSession.find(a.getListView().getChildAt(1), "交易").performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(NewthridmarketConfirmBuySellActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("dataset_index", -1));
		NewthridmarketConfirmBuySellActivity order = Robolectric.buildActivity(NewthridmarketConfirmBuySellActivity.class, next).setup().get();
		assertEquals("430002", order.stockCodeEdit.getText().toString());
	}

	/** The quote list (协议行情, 393) asks the agreement quotes of the code typed, not a transfer query (420). */
	@Test
	public void quoteListAsksAgreementQuotesOfTheCode() throws Exception {
		final NewthridmarketQuoteQueryActivity a = Robolectric.buildActivity(NewthridmarketQuoteQueryActivity.class).setup().get();
		((EditText) a.findViewById(R.id.stock_code)).setText("430001");
		a.findViewById(R.id.query).performClick();
		await(() -> session.sent.stream().anyMatch(p -> p.getFunctionId() == 393 && new FieldParser(p.getBody()).getString("stock_code") != null));
		assertEquals("430001", session.lastSent(393).getString("stock_code"));
	}
}
