/*
 * Builds the quotes guide view (id 1-21-31) straight from its constructor, resumes it, and runs
 * the main looper so its pages exist before anything is checked. The first test runs against a
 * TradeQuoteServer and moves the pager to the second page, then waits for that page's connect list
 * to render. The second test needs no server: it sets a slot configuration holding a type this
 * build lacks and checks that the 更多 title, asked for through market_title, still becomes the
 * current page.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.quote.main.view.HkShMainView;
import com.wellebex.winner.application.hsactivity.quote.main.view.HuShenMainView;
import com.wellebex.winner.application.hsactivity.quote.main.view.QuoteMoreView;
import com.wellebex.winner.cache.version.AppConfig;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.StandinSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.TradeQuoteServer;

@RunWith(RobolectricTestRunner.class)
public class QuoteFunctionGuideViewTest {

	@Test
	public void theQuotesPageHasAPagePerShippedSlotAndMovesBetweenThem() throws Exception {
		TradeQuoteServer server = TradeQuoteServer.start(0);
		try {
			HsMainActivity main = StandinSession.openMain(server);
			QuoteFunctionGuideView view = new QuoteFunctionGuideView(main, "1-21-31", new Bundle());
			view.onResume();
			// idle runs whatever onResume queued on the main looper, so pageViews and currentView
			// are filled before the asserts read them.
			shadowOf(Looper.getMainLooper()).idle();
			// 沪深, 沪港通, 深港通, 基金, 债券, 更多: one page per title.
			assertEquals(6, view.pageViews.size());
			assertTrue(view.currentView instanceof HuShenMainView);
			assertTrue(view.pageViews.get(5) instanceof QuoteMoreView);

			// The first page was started as it showed, so leaving it stops its refresh.
			view.viewPager.setCurrentItem(1);
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(view.currentView instanceof HkShMainView);
			// Its 港股通 list holds the connect's stocks (code type 0x2601), laid out on the screen.
			main.setContentView(view.getView());
			StandinSession.await(() -> StandinSession.texts(view.getView(), "|").contains("港股通|建设银行|6.00|"));
		} finally {
			NetworkSender.stopAll();
			server.close();
		}
	}

	@Test
	public void aSlotOfATypeThisVersionLacksLeavesTheOtherTitlesOnTheirPages() {
		// The slot configuration is set before the view is constructed and resumed, so the pages
		// are made from these three number:title entries.
		AppCore.getInstance().getConfigManager().setConfig(AppConfig.ROOT_KEY_SUBFUNCTION_SLOT, "1:沪深;7:期权;3:更多");
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Bundle bundle = new Bundle();
		bundle.putString("market_title", "更多");
		// market_title picks the starting page by its title. Here it is 更多, which follows the
		// entry of the lacking type.
		QuoteFunctionGuideView view = new QuoteFunctionGuideView(activity, "1-21-31", bundle);
		view.onResume();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(view.currentView instanceof QuoteMoreView);
	}
}
