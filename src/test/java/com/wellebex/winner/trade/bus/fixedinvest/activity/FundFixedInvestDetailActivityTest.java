/*
 * Drives the fund fixed-investment screens with Robolectric against a StandinSession that is made
 * fresh before each test and closed after it. The first test sends a plan's packet directly, opens
 * the detail activity on it and cancels it there. It then sends the listing query again and
 * expects no rows back. The second test fills the setting screen, steps through its contract
 * dialogs in a fixed order, and checks the end date stored for the plan.
 */
package com.wellebex.winner.trade.bus.fixedinvest.activity;

import static com.wellebex.winner.network.StandinSession.await;
import static com.wellebex.winner.network.StandinSession.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.base.items.ActionDialog;
import com.wellebex.winner.network.StandinSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A fixed-investment plan set up is shown in its detail and cancelled there, and then is gone. */
@RunWith(RobolectricTestRunner.class)
public class FundFixedInvestDetailActivityTest {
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
	public void planIsCancelled() throws Exception {
		// The plan's fields go straight out through call before any screen opens, so the detail
		// screen has a plan with balance 500 and pay day 15 to load.
		TradePacket plan = new TradePacket(103, 7432);
		plan.putParam("fund_code", "110022");
		plan.putParam("ration_type", "0");
		plan.putParam("balance", "500");
		plan.putParam("en_fund_date", "15");
		call(plan);

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundFixedInvestDetailActivity.class)
				.putExtra("activity_id", "1-21-54-2").putExtra("fund_code", "110022").putExtra("position", 0);
		// setup() runs the activity through create, start and resume, so its requests begin here.
		// Both results arrive later, which is why the await needs allotResult and detailResult to
		// be non-null.
		final FundFixedInvestDetailActivity a = Robolectric.buildActivity(FundFixedInvestDetailActivity.class, intent).setup().get();
		await(() -> a.allotResult != null && a.detailResult != null);
		// The balance shown is the 500 sent in the plan packet above.
		assertEquals("500", a.allotResult.getValue("balance"));
		// The cancel is started by calling the method, not by a button. Its success is judged only
		// by the toast text.
		a.cancel();
		await(() -> "成功取消定投".equals(ShadowToast.getTextOfLatestToast()));
		// The same query is sent after the cancel. A reply with zero rows means the plan sent at
		// the top is gone.
		FieldParser left = new FieldParser(call(new TradePacket(103, 7431)).getBody());
		assertEquals(0, left.getRowCount());
	}

	@Test
	public void planIsSetUpOnItsSettingScreen() throws Exception {
		// The account packet for fund company 01 is sent before the setting screen opens.
		TradePacket account = new TradePacket(103, 7418);
		account.putParam("fund_company", "01");
		call(account);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundFixedUnInvestSettingActivity.class).putExtra("fund_code", "110022");
		final FundFixedUnInvestSettingActivity a = Robolectric.buildActivity(FundFixedUnInvestSettingActivity.class, intent).setup().get();
		// The form is filled only once the start date has text, that is, after the screen's own
		// load has run.
		await(() -> a.entrustView.startDateView.length() > 0);
		// The enabled 确定 check below rests on three inputs: the ticked agreement, a pay day of 15
		// and an end date.
		a.entrustView.agreementImage.performClick();
		a.entrustView.payDateInput.setText("15");
		a.entrustView.endDateView.setText("20991231");
		// The filled form's 确定 can be tapped; the contract is signed on the way.
		assertTrue(a.okButton.isEnabled());
		a.okButton.performClick();
		// The dialogs come in this order: one holding agreement_check, then one holding
		// tract_agree, then a plain AlertDialog. Each await keys on a view that only its dialog
		// has, so no click lands in the dialog before it.
		await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.agreement_check) != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.agreement_check).performClick();
		((ActionDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogInterface.BUTTON_POSITIVE).performClick();
		await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tract_agree) != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.tract_agree).performClick();
		((ActionDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The last step is a standard AlertDialog, so its button is found with getButton, not
		// ActionDialog.getActionButton.
		await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
		// The end_date read back from the query's reply must be the typed value, which shows the
		// form's end date was sent with the plan.
		assertEquals("20991231", new FieldParser(call(new TradePacket(103, 7431)).getBody()).getString("end_date"));
	}
}
