package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import static com.wellebex.winner.network.StandinSession.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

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

/** Cash product shares redeemed: the screen shows what can be redeemed, before and after. */
@RunWith(RobolectricTestRunner.class)
public class CashRedeemActivityTest {
	private StandinSession session;

	@Before
	public void logInAndBuy() throws Exception {
		session = new StandinSession(1);
		TradePacket buy = new TradePacket(103, 7402);
		buy.putParam("fund_code", "000011");
		buy.putParam("amount", "1000");
		StandinSession.call(buy);
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	@Test
	public void redeemedSharesLeaveTheRest() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashRedeemActivity.class);
		intent.putExtra("activity_id", "1-21-17-9");
		final CashRedeemActivity a = Robolectric.buildActivity(CashRedeemActivity.class, intent).setup().get();
		final TextView enable = (TextView) a.findViewById(R.id.cash_redeem_enable_amount);
		await(() -> "1000.00".equals(enable.getText().toString()));
		((EditText) a.findViewById(R.id.cash_redeem_amount)).setText("400");
		a.findViewById(R.id.ok_btn).performClick();
		await(() -> "600.00".equals(enable.getText().toString()));
		FieldParser sent = session.lastSent(7473);
		assertEquals("000011", sent.getString("fund_code"));
		assertEquals("400", sent.getString("entrust_amount"));
	}
}
