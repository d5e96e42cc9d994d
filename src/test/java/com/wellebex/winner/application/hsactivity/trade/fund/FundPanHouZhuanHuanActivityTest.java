/*
 * Places two fund orders and checks their packets through session.lastSent. The switch test first
 * buys 110022 on FundShengouActivity, so there are shares to switch. It then fills the out and in
 * codes, awaits contractInfo, checks the amount field's decimal limit and submits 100 of 110022
 * into 160105. The dividend test awaits the fund's company, picks 红利再投资 and calls onInfoLoaded
 * directly to send the setting.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import static com.wellebex.winner.network.StandinSession.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Fund orders beside purchase: an after-hours switch of shares bought; a dividend method is set. */
@RunWith(RobolectricTestRunner.class)
public class FundPanHouZhuanHuanActivityTest {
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
	 * Returns an empty string while no dialog has been shown, so the startsWith and equals checks
	 * in the awaits stay false instead of failing on null.
	 */
	private static String lastMessage() {
		return ShadowAlertDialog.getLatestAlertDialog() == null ? ""
				: String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void switchOfSharesBoughtGoesOutFromOneFundToTheOther() throws Exception {
		// 1,000 shares of 110022 bought at 2.35 on the subscription screen.
		final FundShengouActivity buy = Robolectric.buildActivity(FundShengouActivity.class).setup().get();
		buy.fundCode.setText("110022");
		// Both the company and the name must be loaded before the amount is typed and the order
		// sent.
		await(() -> buy.fundCompany != null && buy.fundName.getText().length() > 0);
		((EditText) buy.findViewById(R.id.balance)).setText("2350");
		buy.submitSubscription("");
		await(() -> lastMessage().startsWith("基金申购已提交"));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundPanHouZhuanHuanActivity.class).putExtra("activity_id", "1-21-5-12");
		final FundPanHouZhuanHuanActivity a = Robolectric.buildActivity(FundPanHouZhuanHuanActivity.class, intent).setup().get();
		((EditText) a.findViewById(R.id.outcode_et)).setText("110022");
		((EditText) a.findViewById(R.id.incode_et)).setText("160105");
		await(() -> a.contractInfo != null);
		// A third decimal typed is taken back.
		a.amountEdit.setText("100.12");
		// append goes through the field's input handling, so 100.12 followed by 3 stays 100.12,
		// with at most two decimals.
		a.amountEdit.append("3");
		assertEquals("100.12", a.amountEdit.getText().toString());
		a.amountEdit.setText("100");
		a.submitTransfer("");
		await(() -> lastMessage().startsWith("转换委托已提交，合同号："));
		FieldParser sent = session.lastSent(7445);
		assertEquals("110022", sent.getString("out_code"));
		assertEquals("160105", sent.getString("in_code"));
		assertEquals("100", sent.getString("entrust_amount"));
	}

	@Test
	public void dividendMethodIsSet() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundFenhongActivity.class).putExtra("activity_id", "1-21-5-4");
		final FundFenhongActivity a = Robolectric.buildActivity(FundFenhongActivity.class, intent).setup().get();
		a.fundCode.setText("110022");
		await(() -> a.fundCompany != null);
		StandinSession.find(a.getWindow().getDecorView(), "红利再投资").performClick();
		// The setting is sent by calling onInfoLoaded, not by a button. The chosen option goes out
		// as dividendmethod 0.
		a.onInfoLoaded();
		await(() -> "基金分红设置成功！".equals(lastMessage()));
		assertEquals("110022", session.lastSent(7406).getString("fund_code"));
		assertEquals("0", session.lastSent(7406).getString("dividendmethod"));
	}
}
