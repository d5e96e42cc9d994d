/*
 * Confirms a LOF subscription by calling SubscribeConfirmListener.onClick directly, with price "0"
 * and 1000 typed as the money. It waits until the last recorded packet is function 2301, then
 * checks business_type "LFS" and an amount of 1000.0. That amount means the zero price is counted
 * as 1.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import static com.wellebex.winner.network.StandinSession.await;
import static org.junit.Assert.assertEquals;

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

/** The LOF subscription confirmed sends the money turned to units; a zero price counts as 1. */
@RunWith(RobolectricTestRunner.class)
public class LofFundSubscribeActivityTest {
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
	public void subscriptionAtZeroPriceSendsTheAmountAsUnits() throws Exception {
		LofFundSubscribeActivity screen = Robolectric.buildActivity(LofFundSubscribeActivity.class).setup().get();
		// The price field and the price passed to the listener are both "0".
		screen.entrustPriceEdit.setText("0");
		((EditText) screen.findViewById(R.id.loffund_rgCount_ET)).setText("1000");
		screen.selectedAccount = "A000000001";
		new SubscribeConfirmListener(screen, "160105", screen.accountId, "0").onClick(new AlertDialog.Builder(screen).create(), AlertDialog.BUTTON_POSITIVE);
		// The wait keys on the latest packet, so packets sent while the screen opened are skipped.
		await(() -> session.sent.size() > 0 && session.sent.get(session.sent.size() - 1).getFunctionId() == 2301);
		FieldParser sent = session.lastSent(2301);
		assertEquals("LFS", sent.getString("business_type"));
		// 1000 ÷ 1 = 1000, written the way a double prints.
		assertEquals("1000.0", sent.getString("entrust_amount"));
	}
}
