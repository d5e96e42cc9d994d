package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import static com.wellebex.winner.network.StandinSession.find;
import static com.wellebex.winner.network.StandinSession.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.network.StandinSession;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The OTC home's grid opens its functions for the account logged in, without a new login. */
@RunWith(RobolectricTestRunner.class)
public class OtcHomeActivityTest {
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
	public void transferZoneOpensForTheAccountLoggedIn() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtcHomeActivity.class);
		intent.putExtra("activity_id", "1-21-21-5");
		OtcHomeActivity a = Robolectric.buildActivity(OtcHomeActivity.class, intent).setup().get();
		((View) find(a.getWindow().getDecorView(), "转让专区").getParent()).performClick();
		assertEquals(TransHomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void earningsTabShowsTheSharesHeldAndNetValueTabTheDatedValues() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtcHomeActivity.class);
		intent.putExtra("activity_id", "1-21-21-5");
		OtcHomeActivity a = Robolectric.buildActivity(OtcHomeActivity.class, intent).setup().get();
		final View screen = a.getWindow().getDecorView();
		// 我的收益 the 20000 shares of 880002 held, 1.1000 each; 历史净值 each product's value of the day.
		StandinSession.await(() -> texts(screen, "|").contains("持有份额：20000|净值：1.1000|收益：2000.00")
				&& texts(screen, "|").contains("产品代码：880001|产品名称：稳健收益1号|净值日期：" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "|净值：1.0250"));
		assertFalse(texts(screen, "|").contains("持有份额：0"));
		// One row a product, the tab loaded once.
		Thread.sleep(500);
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(1, texts(screen, "|").split("收益：2000.00", -1).length - 1);
	}

	@Test
	public void dealQueryAtTheFootListsTheDeals() throws Exception {
		// A priced sell of 880002, and a deal buy of it naming that sell.
		TradePacket order = new TradePacket(5003, 10492);
		order.putParam("prod_code", "880002");
		order.putParam("prod_prop", "OS");
		order.putParam("entrust_price", "1.10");
		order.putParam("entrust_amount", "1000");
		String sell = new com.wellebex.sdk.comm.packet.base.FieldParser(StandinSession.call(order).getMessageBody()).getString("entrust_no");
		order.putParam("prod_prop", "1B");
		order.putParam("inv_promise_no", sell);
		StandinSession.call(order);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtcHomeActivity.class);
		intent.putExtra("activity_id", "1-21-21-5");
		OtcHomeActivity a = Robolectric.buildActivity(OtcHomeActivity.class, intent).setup().get();
		Thread.sleep(600);
		find(a.getWindow().getDecorView(), "成交查询").performClick();
		Intent deals = shadowOf(a).getNextStartedActivity();
		WinnerTradeTablePage page = Robolectric.buildActivity(WinnerTradeTablePage.class, deals).setup().get();
		final android.widget.ListView list = (android.widget.ListView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		StandinSession.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		assertEquals("产品代码：880002 产品名称：柜台理财2号 成交价格：1.10 成交数量：1000 成交金额：1100.00",
				texts(list.getAdapter().getView(0, null, list), " ").replace('\n', ' ').trim());
	}

	@Test
	public void entrustQueryAtTheFootOpensTheOrders() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtcHomeActivity.class);
		intent.putExtra("activity_id", "1-21-21-5");
		OtcHomeActivity a = Robolectric.buildActivity(OtcHomeActivity.class, intent).setup().get();
		find(a.getWindow().getDecorView(), "委托查询").performClick();
		assertEquals(OtcTransactionQueryActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
