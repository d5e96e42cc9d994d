/*
 * Drives five order screens: limit buy, market sell, designated trading, reverse repo and warrant
 * exercise. Each runs after a login with the TradeQuoteServer password and a wait for the current
 * account. Each test waits for the lookup to fill the name or available amount, submits and checks
 * the confirm text. It then confirms and waits for the submitted reply. The sent 302 request is
 * then read through session.lastSent to check the fields the screen put in it.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.network.StandinSession;
import com.wellebex.winner.trade.views.TradeAutoCompleteTextView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.TradeQuoteServer;

@RunWith(RobolectricTestRunner.class)
public class StockBuyTest {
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

	/**
	 * The cast is unchecked, so id must name a TextView or a subclass such as EditText.
	 */
	private static String text(StockBuyActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void buyOrderChecksItsAmountThenGoesOutWithItsNumber() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockBuyActivity.class);
		intent.putExtra("activity_id", "1-21-4-1");
		final StockBuyActivity a = Robolectric.buildActivity(StockBuyActivity.class, intent).setup().get();
		((EditText) a.findViewById(R.id.code_et)).setText("600000");
		// The stand-in's 100,000.00 buys 10,000 shares at 10.00; the form keeps the code and account.
		StandinSession.await(() -> "10000".equals(text(a, R.id.enable_tv)));
		// The lookup leaves the code field holding 600000.
		assertEquals("600000", text(a, R.id.code_et));
		((EditText) a.findViewById(R.id.price_et)).setText("10.00");
		((EditText) a.findViewById(R.id.amount_et)).setText("");

		a.findViewById(R.id.trade_ok_btn).performClick();
		// Idling the main looper runs any work the click posted before the toast is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("委托数量不能为空", ShadowToast.getTextOfLatestToast());

		((EditText) a.findViewById(R.id.amount_et)).setText("100");
		a.findViewById(R.id.trade_ok_btn).performClick();
		// With an amount of 100 the click opens the confirm dialog instead of a toast.
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(confirm).getMessage().toString().contains("委托数量：100"));
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The identity check against confirm and the null check on the message keep the wait from
		// passing, or failing on null, before the reply dialog appears.
		StandinSession.await(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm
				&& shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage() != null
				&& shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("委托已提交"));
		assertEquals("委托已提交，委托号：1", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Once the order has gone out, the form's code field is empty.
		assertEquals("", text(a, R.id.code_et));
	}

	@Test
	public void marketSellGoesOutWithItsPriceTypeAndFillsAtTheQuote() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockMarketSellActivity.class);
		intent.putExtra("activity_id", "1-21-4-4");
		final StockMarketSellActivity a = Robolectric.buildActivity(StockMarketSellActivity.class, intent).setup().get();
		// The first price type is chosen, so the form asks for no price.
		assertFalse(a.findViewById(R.id.price_et).isShown());
		((EditText) a.findViewById(R.id.code_et)).setText("600000");
		// The sell screen's available figure for 600000 must reach 1000 before the amount is
		// typed.
		StandinSession.await(() -> "1000".equals(((TextView) a.findViewById(R.id.enable_tv)).getText().toString()));
		((EditText) a.findViewById(R.id.amount_et)).setText("300");
		a.findViewById(R.id.trade_ok_btn).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// The confirm shows the price type's name where a limit order shows a price.
		assertTrue(shadowOf(confirm).getMessage().toString().contains("委托价格：五档即成剩转限"));
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		StandinSession.await(() -> String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("委托已提交"));
		// The chosen price type goes out as entrust_prop R with entrust_price 0.
		assertEquals("R", session.lastSent(302).getString("entrust_prop"));
		assertEquals("0", session.lastSent(302).getString("entrust_price"));
		assertEquals("300", session.lastSent(302).getString("entrust_amount"));
	}

	@Test
	public void designatedTradingDesignatesTheShanghaiAccountOnce() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssignTradeActivity.class);
		intent.putExtra("activity_id", "1-21-4-34");
		// The same designation runs twice, each on a new screen. The first run expects the
		// accepted reply with order 1, and the second expects the already-designated message.
		for (final String reply : new String[] {"委托已提交，委托号：1", "该账户已指定交易"}) {
			final AssignTradeActivity a = Robolectric.buildActivity(AssignTradeActivity.class, intent).setup().get();
			assertFalse(a.findViewById(R.id.price_et).isShown());
			// The confirm names the code the lookup found and the order's own price.
			StandinSession.await(() -> "登记指定".equals(((TradeAutoCompleteTextView) a.findViewById(R.id.code_et)).getOverlayText()));
			a.findViewById(R.id.trade_ok_btn).performClick();
			final AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
			// No code was typed in this test. The code 799999, the name, price 1 and amount 1 in
			// the confirm all come from the screen itself.
			assertEquals("股东代码：A000000001\n证券名称：登记指定\n证券代码：799999\n委托价格：1\n委托数量：1", shadowOf(confirm).getMessage().toString());
			confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			// The reply may arrive as a new dialog or as a toast. Because && binds tighter than
			// ||, either side alone ends the wait.
			StandinSession.await(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm
					&& reply.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()))
					|| reply.equals(ShadowToast.getTextOfLatestToast()));
			// Both rounds send a 302 request with code 799999 and entrust_prop 6.
			assertEquals("799999", session.lastSent(302).getString("stock_code"));
			assertEquals("6", session.lastSent(302).getString("entrust_prop"));
		}
	}

	@Test
	public void reverseRepoSellsGC001AtTheRateAsked() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BondActivity.class);
		intent.putExtra("activity_id", "1-21-4-26");
		final BondActivity a = Robolectric.buildActivity(BondActivity.class, intent).setup().get();
		((EditText) a.findViewById(R.id.code_et)).setText("204001");
		// The lookup must name 204001 as GC001 before the rate and amount are typed.
		StandinSession.await(() -> "GC001".contentEquals(((TextView) a.findViewById(R.id.name_et)).getText()));
		((EditText) a.findViewById(R.id.price_et)).setText("2.600");
		((EditText) a.findViewById(R.id.amount_et)).setText("100");
		a.findViewById(R.id.trade_ok_btn).performClick();
		final AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(String.valueOf(shadowOf(confirm).getMessage()).contains("证券名称：GC001"));
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		StandinSession.await(() -> String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("委托已提交"));
		assertEquals("委托已提交，委托号：1", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		FieldParser sent = session.lastSent(302);
		// The repo goes out with entrust_bs 2 and with the typed rate 2.600 as entrust_price.
		assertEquals(Arrays.asList("204001", "2", "2.600", "100"), Arrays.asList(sent.getString("stock_code"),
				sent.getString("entrust_bs"), sent.getString("entrust_price"), sent.getString("entrust_amount")));
	}

	@Test
	public void warrantExerciseGoesOutAsKind7() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuanZhengActivity.class);
		intent.putExtra("activity_id", "1-21-4-15");
		final QuanZhengActivity a = Robolectric.buildActivity(QuanZhengActivity.class, intent).setup().get();
		// As with designated trading, the form shows no price field.
		assertFalse(a.findViewById(R.id.price_et).isShown());
		((EditText) a.findViewById(R.id.code_et)).setText("580001");
		StandinSession.await(() -> "浦发认购".equals(((TradeAutoCompleteTextView) a.findViewById(R.id.code_et)).getOverlayText()));
		// Both the name and the available 1000 must arrive before the amount is typed.
		StandinSession.await(() -> "1000".equals(((TextView) a.findViewById(R.id.enable_tv)).getText().toString()));
		((EditText) a.findViewById(R.id.amount_et)).setText("500");
		a.findViewById(R.id.trade_ok_btn).performClick();
		assertEquals("股东代码：A000000001\n证券名称：浦发认购\n证券代码：580001\n委托价格：1\n委托数量：500",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		StandinSession.await(() -> String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("委托已提交"));
		FieldParser sent = session.lastSent(302);
		// The exercise goes out with entrust_prop 7 and the typed 500.
		assertEquals(Arrays.asList("580001", "7", "500"), Arrays.asList(sent.getString("stock_code"),
				sent.getString("entrust_prop"), sent.getString("entrust_amount")));
	}
}
