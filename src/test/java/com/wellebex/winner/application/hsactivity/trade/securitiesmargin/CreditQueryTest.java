package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import static com.wellebex.winner.network.StandinSession.await;
import static com.wellebex.winner.network.StandinSession.texts;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.winner.network.StandinSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Credit queries: after a margin buy of 200 shares at 10.00, the credit assets (信用资产, 705)
 * show the 2,000.00 financing owed.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditQueryTest {
	private StandinSession session;

	@Before
	public void logInWithADebt() throws Exception {
		session = new StandinSession(3);
		TradePacket buy = new TradePacket(103, 704);
		buy.putParam("stock_code", "600000");
		buy.putParam("entrust_type", "6");
		buy.putParam("entrust_bs", "1");
		buy.putParam("entrust_amount", "200");
		assertEquals(0, StandinSession.call(buy).getReturnCode());
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	@Test
	public void creditAssetsShowTheFinancingOwed() throws Exception {
		final CreditMoneyActivity a = Robolectric.buildActivity(CreditMoneyActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CreditMoneyActivity.class)).setup().get();
		await(() -> texts(a.getWindow().getDecorView(), "|").contains("|2000.00|"));
		assertEquals("0", session.lastSent(705).getString("money_type"));
	}
}
