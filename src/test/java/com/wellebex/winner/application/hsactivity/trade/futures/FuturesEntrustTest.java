package com.wellebex.winner.application.hsactivity.trade.futures;

import static com.wellebex.winner.network.StandinSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.network.StandinSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A futures order: the contract typed gives its exchange, whose futures account the order goes
 * with; confirmed, it is numbered and the position it opened and the money left show. The history
 * lists the orders and the deals of the days asked.
 */
@RunWith(RobolectricTestRunner.class)
public class FuturesEntrustTest {
	private StandinSession session;

	@Before
	public void logIn() throws Exception {
		session = new StandinSession(2);
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	/** The order form with IF2612 typed, once its exchange, position and money are known. */
	private static FuturesPuTongWeiTuoActivity open() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FuturesPuTongWeiTuoActivity.class);
		final FuturesPuTongWeiTuoActivity a = Robolectric.buildActivity(FuturesPuTongWeiTuoActivity.class, intent).setup().get();
		a.codeInput.setText("IF2612");
		await(() -> "F4".equals(a.contractKey) && "0".equals(a.holdBuyView.getText().toString())
				&& AppCore.getInstance().getStockDataManager().getFundHolder().getFundList() != null);
		return a;
	}

	/** Places the order of the button given, confirmed, and waits for its number. */
	private static void order(FuturesPuTongWeiTuoActivity a, int button, String price, String lots, int entrustNo) throws Exception {
		a.priceEdit.setText(price);
		a.amountEdit.setText(lots);
		a.findViewById(button).performClick();
		final AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> ("委托已提交，委托编号：" + entrustNo).equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
	}

	@Test
	public void buyToOpenGoesWithTheExchangesAccountAndOpensAPosition() throws Exception {
		final FuturesPuTongWeiTuoActivity a = open();
		order(a, R.id.buy_open, "3800.0", "2", 1);
		FieldParser sent = session.lastSent(1004);
		assertEquals("IF2612", sent.getString("stock_code"));
		assertEquals("F4", sent.getString("key"));
		assertEquals("80000001", sent.getString("fund_account"));
		assertEquals("1", sent.getString("entrust_bs"));
		assertEquals("1", sent.getString("offset_flag"));
		assertEquals("0", sent.getString("hedge_flag"));
		assertEquals("3800.0", sent.getString("entrust_price"));
		assertEquals("2", sent.getString("entrust_amount"));
		await(() -> "2".equals(a.holdBuyView.getText().toString()));
		// the money asked again after the fill: 2 lots x 300 x 3800 x 12% held as margin
		await(() -> "26400.00".equals(a.availableAmountView.getText().toString()));
	}

	/** A tap on the price field focuses it for the futures keys, with no crash. */
	@Test
	public void aTapOnThePriceFieldFocusesItWithNoCrash() throws Exception {
		FuturesPuTongWeiTuoActivity a = open();
		a.priceEdit.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
		assertTrue(a.priceEdit.hasFocus());
	}

	/** 历史委托 (1505) lists the day's orders and 历史成交 (1507) the filled one; an end date before today lists none. */
	@Test
	public void historyListsTheOrdersAndDealsOfTheDaysAsked() throws Exception {
		FuturesPuTongWeiTuoActivity a = open();
		order(a, R.id.buy_open, "3800.0", "1", 1);
		order(a, R.id.sale_open, "3900.0", "1", 2);
		assertTrue(shown(Robolectric.buildActivity(FuturesLiShiWeiTuoActivity.class).setup().get(), "委托编号：2").contains("委托编号：1"));
		FuturesLiShiChengjiaoActivity deals = Robolectric.buildActivity(FuturesLiShiChengjiaoActivity.class).setup().get();
		assertFalse(shown(deals, "委托编号：1").contains("委托编号：2"));
		StandinSession.pickEndDate(deals, -1);
		await(() -> "没有记录！".equals(ShadowToast.getTextOfLatestToast()) && !shown(deals, "").contains("委托编号"));
	}

	/** The list's texts once it shows the text given. */
	private static String shown(android.app.Activity list, String text) throws Exception {
		await(() -> StandinSession.texts(list.getWindow().getDecorView(), "|").contains(text));
		return StandinSession.texts(list.getWindow().getDecorView(), "|");
	}
}
