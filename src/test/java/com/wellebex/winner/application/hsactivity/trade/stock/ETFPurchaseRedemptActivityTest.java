/*
 * Drives the ETF purchase and redemption screen under Robolectric against a StandinSession, always
 * with code 510050. Both tests share the order helper. It builds the activity with the purchase or
 * redemption activity id and flag, then waits until the screen's figure equals the expected text.
 * It then types the amount, confirms the order dialog and waits for the reply message that starts
 * with the submitted-order prefix. Each test gets a fresh session from logIn, which stopServer
 * closes.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import static com.wellebex.winner.network.StandinSession.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.network.StandinSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** ETF shares purchased are offered to the redemption and redeemed. */
@RunWith(RobolectricTestRunner.class)
public class ETFPurchaseRedemptActivityTest {
	private StandinSession session;

	@Before
	public void logIn() throws Exception {
		session = new StandinSession(1);
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	/**
	 * The purchase flag picks both the activity id and the view that is waited on: upLimitView for
	 * a purchase, enableMoneyView for a redemption. The enable argument must match that view's
	 * text exactly.
	 */
	private ETFPurchaseRedemptActivity order(boolean purchase, String enable, String amount) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ETFPurchaseRedemptActivity.class)
				.putExtra("activity_id", purchase ? "1-21-4-19" : "1-21-4-20").putExtra("PurchaseRedeemFlag", purchase);
		final ETFPurchaseRedemptActivity a = Robolectric.buildActivity(ETFPurchaseRedemptActivity.class, intent).setup().get();
		((EditText) a.findViewById(R.id.ot_loffund_purchase_stockCode_ET)).setText("510050");
		final TextView shown = purchase ? a.upLimitView : a.enableMoneyView;
		await(() -> enable.equals(shown.getText().toString()));
		((EditText) a.findViewById(R.id.ot_loffund_purchase_purchaseBalance_ET)).setText(amount);
		a.findViewById(R.id.ot_loffund_purchase_entrust_Btn).performClick();
		// This confirms the dialog the entrust button opened. The next wait then needs the latest
		// dialog's message to start with the submitted-order prefix.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("委托已提交，委托号："));
		return a;
	}

	@Test
	public void purchasedSharesAreRedeemed() throws Exception {
		// 100000.00 at the fund's 2.50 buys 40000 shares.
		order(true, "40000", "1000");
		// The redemption screen must show 1000, the amount just purchased, before 600 of it is
		// ordered.
		order(false, "1000", "600");
		// The last 302 request is the redemption, so entrust_bs 2 and amount 600 come from the
		// second order, not the first.
		FieldParser sent = session.lastSent(302);
		assertEquals("2", sent.getString("entrust_bs"));
		assertEquals("600", sent.getString("entrust_amount"));
	}

	@Test
	public void theSameCodeTypedAfterAnOrderIsLookedUpAgain() throws Exception {
		// After an order, the same code is retyped. The wait passes only once upLimitView holds
		// text again.
		final ETFPurchaseRedemptActivity a = order(true, "40000", "1000");
		((EditText) a.findViewById(R.id.ot_loffund_purchase_stockCode_ET)).setText("510050");
		await(() -> a.upLimitView.getText().length() > 0);
	}
}
