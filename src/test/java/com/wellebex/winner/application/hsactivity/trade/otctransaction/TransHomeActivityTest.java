package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import static com.wellebex.winner.network.StandinSession.await;
import static com.wellebex.winner.network.StandinSession.find;
import static com.wellebex.winner.network.StandinSession.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.winner.Start;
import com.wellebex.winner.network.StandinSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The transfer zone (1-21-21-5-9) lists a sell placed while it was covered, on coming back; its row opens that product's detail. */
@RunWith(RobolectricTestRunner.class)
public class TransHomeActivityTest {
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
	public void sellShowsOnComingBackAndItsRowOpensItsDetail() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransHomeActivity.class).putExtra("activity_id", "1-21-21-5-9");
		ActivityController<TransHomeActivity> c = Robolectric.buildActivity(TransHomeActivity.class, intent).setup();
		final TransHomeActivity zone = c.get();
		await(() -> session.sent.stream().anyMatch(p -> p.getFunctionId() == 397));
		// Covered and back on top as in a Start walk: stopped, then restarted (onRestart asks again).
		Start.cover(c);
		TradePacket sell = new TradePacket(5003, 10492);
		sell.putParam("prod_code", "880002");
		sell.putParam("prod_prop", "OS");
		sell.putParam("entrust_price", "1.10");
		sell.putParam("entrust_amount", "1000");
		StandinSession.call(sell);
		Start.uncover(c);
		await(() -> texts(zone.getWindow().getDecorView(), " ").contains("柜台理财2号(880002)"));
		// The row tapped: the detail of its product, priced as the sell.
		View row = find(zone.getWindow().getDecorView(), "柜台理财2号(880002)  定价卖出  1.10 × 1000");
		ListView list = (ListView) row.getParent();
		list.performItemClick(row, list.getPositionForView(row), 0);
		Intent next = shadowOf(zone).getNextStartedActivity();
		final OtcTransactionTransferNavDetailActivity detail = Robolectric.buildActivity(OtcTransactionTransferNavDetailActivity.class, next).setup().get();
		await(() -> texts(detail.getWindow().getDecorView(), " ").contains("柜台理财2号 880002 -- 1.10 定价卖出 1000 1.10"));
		assertEquals("880002", session.lastSent(10400).getString("prod_code"));
	}
}
