/*
 * Drives the OT LOF purchase and redeem screen for code 160105: buy by money, redeem part of the
 * shares, then reopen redemption to see what is left. The order helper always waits for the
 * looked-up fund name. When shown is non-null, it also waits for enableMoneyValueView to equal
 * shown. With a null amount it returns after that wait without ordering. This screen's success
 * message uses its own prefix, not the one the stock screens use.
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

/** An LOF fund typed by its code is found (its code lookup's reply), bought by money, and its shares redeemed. */
@RunWith(RobolectricTestRunner.class)
public class OTLofFundPurchaseRedeemActivityTest {
	private StandinSession session;

	@Before
	public void logIn() throws Exception {
		session = new StandinSession(1);
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	/** Opens 申购 or 赎回, types the LOF's code, waits for what the screen then shows, and orders the amount. */
	private OTLofFundPurchaseRedeemActivity order(boolean purchase, final String shown, String amount) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OTLofFundPurchaseRedeemActivity.class);
		intent.putExtra("activity_id", purchase ? "1-21-4-17" : "1-21-4-18").putExtra("PurchaseRedeemFlag", purchase);
		final OTLofFundPurchaseRedeemActivity a = Robolectric.buildActivity(OTLofFundPurchaseRedeemActivity.class, intent).setup().get();
		((EditText) a.findViewById(R.id.ot_loffund_purchase_stockCode_ET)).setText("160105");
		final TextView name = (TextView) a.findViewById(R.id.ot_loffund_purchase_stockName_TV);
		// A null shown skips the available check; the purchase uses this, since only the name
		// matters there.
		await(() -> "测试LOF".equals(name.getText().toString()) && (shown == null || shown.equals(a.enableMoneyValueView.getText().toString())));
		// A null amount turns the call into a check of the screen alone.
		if (amount != null) {
			((EditText) a.findViewById(R.id.ot_loffund_purchase_purchaseBalance_ET)).setText(amount);
			a.findViewById(R.id.ot_loffund_purchase_entrust_Btn).performClick();
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			await(() -> String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("申请已发出,委托编号:"));
		}
		return a;
	}

	@Test
	public void typedFundIsBoughtAndItsSharesRedeemed() throws Exception {
		order(true, null, "1000");
		// The purchase goes out as request 2303, carrying the code and the money amount as
		// entrust_balance.
		FieldParser sent = session.lastSent(2303);
		assertEquals("160105", sent.getString("stock_code"));
		assertEquals("1000", sent.getString("entrust_balance"));
		// 1000 at the fund's 1.25 buys 800 shares: the position (403) shows them, and they are redeemed.
		order(false, "800", "400");
		// After 400 of the 800 shares are redeemed, the reopened screen must show 400; no order is
		// placed.
		order(false, "400", null);
	}
}
