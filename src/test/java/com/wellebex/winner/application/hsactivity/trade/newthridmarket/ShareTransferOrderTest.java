package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import static com.wellebex.winner.network.StandinSession.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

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
 * its number.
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

	@Test
	public void limitBuyIsANeeqOrderWithItsDirection() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareTransferLimitBuyActivity.class);
		final ShareTransferLimitBuyActivity a = Robolectric.buildActivity(ShareTransferLimitBuyActivity.class, intent).setup().get();
		((EditText) a.findViewById(R.id.code_et)).setText("430001");
		final TradeSpecialPropEntrustView view = (TradeSpecialPropEntrustView) a.findViewById(R.id.tradenormalentrustview);
		await(() -> "0900000001".equals(view.getShareholderCode()));
		((EditText) a.findViewById(R.id.price_et)).setText("2.00");
		// 可买: the money (100000.00) buys 50000 at 2.00.
		await(() -> "50000".equals(view.getEnableAmount()));
		((EditText) a.findViewById(R.id.amount_et)).setText("100");
		a.findViewById(R.id.trade_ok_btn).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> "委托提交成功！ 委托号：1".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		FieldParser sent = session.lastSent(332);
		assertEquals("430001", sent.getString("stock_code"));
		assertEquals("1", sent.getString("entrust_bs"));
		assertEquals("2.00", sent.getString("entrust_price"));
		assertEquals("100", sent.getString("entrust_amount"));
	}
}
