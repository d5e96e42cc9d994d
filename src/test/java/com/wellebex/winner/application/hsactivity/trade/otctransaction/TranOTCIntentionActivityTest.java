/*
 * Opens the intention-sell screen (1-21-21-5-9-2) and fills in the code, price, quantity, contact
 * name and phone. It submits through `submitEntrust` and waits for the success dialog. It then
 * checks that the 10492 packet carried `prod_prop` HS0 and the typed contact and phone.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import static com.wellebex.winner.network.StandinSession.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.network.StandinSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** An intention sell of OTC shares goes with the contact typed and the phone. */
@RunWith(RobolectricTestRunner.class)
public class TranOTCIntentionActivityTest {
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
	public void intentionSellSendsTheContactTyped() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TranOTCIntentionActivity.class).putExtra("activity_id", "1-21-21-5-9-2");
		final TranOTCIntentionActivity sell = Robolectric.buildActivity(TranOTCIntentionActivity.class, intent).setup().get();
		// Typing is held back until `secumAccount` has arrived, since the form is filled only
		// after the account is known.
		await(() -> sell.secumAccount != null && sell.secumAccount.length() > 0);
		sell.codeInput.setText("880002");
		// A non-empty name shows that the code 880002 was looked up before the price and quantity
		// are typed.
		await(() -> sell.nameLabel.getText().length() > 0);
		sell.priceInput.setText("1.10");
		sell.quantityInput.setText("1000");
		sell.accountNameInput.setText("张三");
		sell.phoneInput.setText("13900000000");
		// `submitEntrust` is called directly rather than through a button click.
		sell.submitEntrust();
		// `endsWith` is used because text may precede the number; number 1 is the only order this
		// fresh session takes.
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).endsWith("委托成功！委托序号：1。"));
		FieldParser sent = session.lastSent(10492);
		assertEquals("HS0", sent.getString("prod_prop"));
		assertEquals("张三", sent.getString("relation_name"));
		assertEquals("13900000000", sent.getString("relation_tel"));
	}
}
