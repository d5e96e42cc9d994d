/*
 * Checks what the LOF purchase sends once confirmed. Each test builds the purchase screen, types a
 * price and 1000 as the money, and sets the selected account directly. It then calls
 * PurchaseConfirmListener.onClick itself, with a throwaway dialog and the positive button, instead
 * of tapping the form. After the session records a packet with function 2301, the test checks its
 * fields. At 1.25, 1000 becomes 800.0 units and the reply names contract 1. At 0.0, the price goes
 * as "1" and the amount as 1000.0.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import static com.wellebex.winner.network.StandinSession.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.network.StandinSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

import standin.TradeQuoteServer;

/** The LOF purchase confirmed sends the code, price, account, business type and the money turned to units. */
@RunWith(RobolectricTestRunner.class)
public class LofFundPurchaseActivityTest {
	private StandinSession session;

	@Before
	public void logIn() throws Exception {
		// Each test gets its own session, so the contract number expected in the reply is 1.
		session = new StandinSession(1);
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	@Test
	public void purchaseCarriesItsFields() throws Exception {
		LofFundPurchaseActivity screen = Robolectric.buildActivity(LofFundPurchaseActivity.class).setup().get();
		screen.entrustPriceEdit.setText("1.25");
		((EditText) screen.findViewById(R.id.loffund_purchaseCount_ET)).setText("1000");
		// Set directly rather than picked in the form; it is expected back as stock_account.
		screen.selectedAccount = "A000000001";
		// The listener receives the price string separately from the price field; the dialog
		// exists only to fill onClick's argument.
		new PurchaseConfirmListener(screen, "160105", screen.accountId, "1.25").onClick(new AlertDialog.Builder(screen).create(), AlertDialog.BUTTON_POSITIVE);
		// Only the most recent packet is checked, so earlier queries made while the screen opened
		// do not satisfy the wait.
		await(new Callable<Boolean>() {
			public Boolean call() {
				return session.sent.size() > 0 && session.sent.get(session.sent.size() - 1).getFunctionId() == 2301;
			}
		});
		FieldParser sent = session.lastSent(2301);
		assertEquals("160105", sent.getString("stock_code"));
		assertEquals("1.25", sent.getString("entrust_price"));
		// 1000 ÷ 1.25 = 800, sent in a double's text form, "800.0".
		assertEquals("800.0", sent.getString("entrust_amount"));
		assertEquals("A000000001", sent.getString("stock_account"));
		assertEquals("LFC", sent.getString("busin_type"));
		// The fund account is not typed in the test; it must match the session's account constant.
		assertEquals(TradeQuoteServer.FUND_ACCOUNT, sent.getString("fund_account"));
		// The order's reply: its contract number (the money goes, 800 shares at 1.25).
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "委托已提交，合同号：1".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
	}

	/** At the price 0.0 the price goes as 1 and the money as as many units. */
	@Test
	public void purchaseAtZeroPriceSendsTheMoneyAsUnits() throws Exception {
		LofFundPurchaseActivity screen = Robolectric.buildActivity(LofFundPurchaseActivity.class).setup().get();
		screen.entrustPriceEdit.setText("0.0");
		((EditText) screen.findViewById(R.id.loffund_purchaseCount_ET)).setText("1000");
		screen.selectedAccount = "A000000001";
		new PurchaseConfirmListener(screen, "160105", screen.accountId, "0.0").onClick(new AlertDialog.Builder(screen).create(), AlertDialog.BUTTON_POSITIVE);
		await(() -> session.sent.size() > 0 && session.sent.get(session.sent.size() - 1).getFunctionId() == 2301);
		FieldParser sent = session.lastSent(2301);
		assertEquals("1", sent.getString("entrust_price"));
		// With the price taken as 1, 1000 ÷ 1 = 1000 units, again in a double's text form.
		assertEquals("1000.0", sent.getString("entrust_amount"));
	}
}
