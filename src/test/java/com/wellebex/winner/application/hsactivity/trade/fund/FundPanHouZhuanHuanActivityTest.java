package com.wellebex.winner.application.hsactivity.trade.fund;

import static com.wellebex.winner.network.StandinSession.await;
import static com.wellebex.winner.network.StandinSession.call;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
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

/** Fund orders beside purchase: an after-hours switch moves shares at both funds' values; a dividend method is set. */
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

	private static String lastMessage() {
		return ShadowAlertDialog.getLatestAlertDialog() == null ? ""
				: String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void switchMovesSharesAtBothValues() throws Exception {
		TradePacket buy = new TradePacket(103, 7402);
		buy.putParam("fund_code", "110022");
		buy.putParam("amount", "2350");
		call(buy);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundPanHouZhuanHuanActivity.class).putExtra("activity_id", "1-21-5-12");
		final FundPanHouZhuanHuanActivity a = Robolectric.buildActivity(FundPanHouZhuanHuanActivity.class, intent).setup().get();
		((EditText) a.findViewById(R.id.outcode_et)).setText("110022");
		((EditText) a.findViewById(R.id.incode_et)).setText("160105");
		await(() -> a.contractInfo != null);
		a.amountEdit.setText("100");
		a.submitTransfer("");
		await(() -> lastMessage().startsWith("转换委托已提交，合同号："));
		FieldParser held = new FieldParser(call(new TradePacket(103, 7411)).getBody());
		for (int i = 0; i < held.getRowCount(); i++) {
			held.setIndex(i);
			// 100 shares at 2.35 buy 188 shares at 1.25.
			assertEquals("110022".equals(held.getString("fund_code")) ? "900.00" : "188.00", held.getString("current_amount"));
		}
	}

	@Test
	public void dividendMethodIsSet() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundFenhongActivity.class).putExtra("activity_id", "1-21-5-4");
		final FundFenhongActivity a = Robolectric.buildActivity(FundFenhongActivity.class, intent).setup().get();
		a.fundCode.setText("110022");
		await(() -> a.fundCompany != null);
		StandinSession.find(a.getWindow().getDecorView(), "红利再投资").performClick();
		a.onInfoLoaded();
		await(() -> "基金分红设置成功！".equals(lastMessage()));
		assertEquals("110022", session.lastSent(7406).getString("fund_code"));
		assertEquals("0", session.lastSent(7406).getString("dividendmethod"));
	}
}
