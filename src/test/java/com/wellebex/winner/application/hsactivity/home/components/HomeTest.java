package com.wellebex.winner.application.hsactivity.home.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.application.titlebar.ViewNavigator;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.StandinSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.TradeQuoteServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/** The screen a home button opens, by its title. */
	private static Intent open(HsMainActivity main, String button) {
		View b = StandinSession.find(main.findViewById(R.id.function_buttons), button);
		assertNotNull(button, b);
		b.performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertNotNull(button + " opened nothing", next);
		return next;
	}

	@Test
	public void theShippedHomeScrollsItsPartsAndEachButtonOpensItsScreen() throws Exception {
		TradeQuoteServer server = TradeQuoteServer.start(0);
		try {
			HsMainActivity main = StandinSession.openMain(server);
			// A new user: no trade account is signed in.
			AppCore.getInstance().getStockDataManager().setCurrentAccount(null);
			// The indexes, buttons, IPO entries and notices are inside the scroll view, the tabs below it.
			ViewGroup scroll = (ViewGroup) main.findViewById(R.id.scroll);
			for (int id : new int[] { R.id.home_index_vf, R.id.function_buttons, R.id.ipo_ll, R.id.tv_new_stock_count, R.id.viewfipper }) {
				assertNotNull(scroll.findViewById(id));
			}
			assertTrue(((ViewGroup) main.findViewById(R.id.main_down_layout)).getChildCount() > 1);

			// The IPO entry asks a new install to activate, then goes to today's issues through the trade login.
			main.findViewById(R.id.ipo_ll).performClick();
			Intent ipo = shadowOf(StandinSession.activate(server, shadowOf(main).getNextStartedActivity())).getNextStartedActivity();
			assertEquals(LoginActivity.class.getName(), ipo.getComponent().getClassName());
			assertTrue(ipo.getStringExtra("next_activity_id").startsWith("1-21-4-14-"));

			// A fund company's page needs the company that 基金行情's rows hand on: no home button.
			assertNull(StandinSession.find(main.findViewById(R.id.function_buttons), "基金公司"));
			assertEquals(IndexWidgetSetting.class.getName(), open(main, "首页设置").getComponent().getClassName());
			assertEquals(SalesDepartmentInfoActivity.class.getName(), open(main, "营业部").getComponent().getClassName());
			// A second tap to the login screen within half a second is taken as a double tap.
			Thread.sleep(600);
			Intent margin = open(main, "融资融券");
			assertEquals(LoginActivity.class.getName(), margin.getComponent().getClassName());
			assertEquals(3, margin.getIntExtra("tradeType", -1));
			assertEquals("1-21-9", margin.getStringExtra("next_activity_id"));
			// 统一认证 is a trade screen: through the trade login too.
			Thread.sleep(600);
			assertEquals("1-21-20", open(main, "统一认证").getStringExtra("next_activity_id"));

			// The marquee's close closes it.
			assertTrue(scroll.findViewById(R.id.viewfipper).isShown());
			scroll.findViewById(R.id.home_notice_delete).performClick();
			assertTrue(!scroll.findViewById(R.id.viewfipper).isShown());

			// The trade button shows the registered trade home in the main screen.
			StandinSession.find(main.findViewById(R.id.function_buttons), "交易").performClick();
			assertEquals("trade", ViewNavigator.getInstance().getCurrentView().getId());
		} finally {
			NetworkSender.stopAll();
			server.close();
		}
	}

}
