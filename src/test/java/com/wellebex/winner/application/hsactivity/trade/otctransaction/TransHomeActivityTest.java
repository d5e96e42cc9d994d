package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import static com.wellebex.winner.network.StandinSession.await;
import static com.wellebex.winner.network.StandinSession.texts;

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
import org.robolectric.android.controller.ActivityController;

/** The transfer zone (1-21-21-5-9) lists a sell placed while it was covered, on coming back. */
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
	public void sellShowsOnComingBack() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransHomeActivity.class).putExtra("activity_id", "1-21-21-5-9");
		ActivityController<TransHomeActivity> c = Robolectric.buildActivity(TransHomeActivity.class, intent).setup();
		final TransHomeActivity zone = c.get();
		await(() -> session.sent.stream().anyMatch(p -> p.getFunctionId() == 397));
		c.pause().stop();
		TradePacket sell = new TradePacket(5003, 10492);
		sell.putParam("prod_code", "880002");
		sell.putParam("prod_prop", "OS");
		sell.putParam("entrust_price", "1.10");
		sell.putParam("entrust_amount", "1000");
		StandinSession.call(sell);
		c.restart().start().resume();
		await(() -> texts(zone.getWindow().getDecorView(), " ").contains("柜台理财2号(880002)"));
	}
}
