/*
 * Walks from the trade main screen's 更多 tab into the fund trading menu and on to the fund purchase
 * screen, using the shipped trade config and a fresh StandinSession. The click helper searches a
 * view tree depth first for a list row with a given title and clicks it. Robolectric records
 * started activities instead of showing them, so the test builds the menu activity itself from the
 * recorded intent. It then checks the intent the menu records in turn.
 */
package com.wellebex.winner.cache.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.trade.fund.FundShengouActivity;
import com.wellebex.winner.network.StandinSession;
import com.wellebex.winner.trade.HsTradeMainActivity;
import com.wellebex.winner.trade.query.TradeQueryListPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The product menus the shipped trade config builds: the trade screen's 更多 tab lists 基金交易, whose
 * menu opens the fund screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductMenusTest {
	private StandinSession session;

	@Before
	public void logIn() throws Exception {
		session = new StandinSession(1);
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	/** Clicks the first item with the title of a list under v. */
	private static boolean click(View v, String title) {
		// A list matches when an item's string form equals the title, or when any text in its row
		// view does; texts joins the row's texts with "|" and split separates them again.
		if (v instanceof ListView && ((ListView) v).getAdapter() != null) {
			ListView list = (ListView) v;
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				if (title.equals(String.valueOf(list.getAdapter().getItem(i)))
						|| java.util.Arrays.asList(StandinSession.texts(list.getAdapter().getView(i, null, list), "|").split("\\|")).contains(title)) {
					list.performItemClick(list, i, i);
					return true;
				}
			}
		}
		// Non-list views and lists without a match fall through to their children; the instanceof
		// check in the loop condition stops at leaf views.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			if (click(((ViewGroup) v).getChildAt(i), title)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void theMoreTabsFundTradingOpensTheFundMenuAndItsPurchase() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HsTradeMainActivity.class).putExtra("activity_id", "1-21-4");
		Activity trade = Robolectric.buildActivity(HsTradeMainActivity.class, intent).setup().get();
		((com.wellebex.winner.views.tab.TabView) trade.findViewById(R.id.tab_view)).setCurrentTab(4);
		ViewGroup pager = (ViewGroup) trade.findViewById(R.id.tab_pager);
		View more = null;
		for (int i = 0; i < pager.getChildCount(); i++) {
			// Keeps the last TradeQueryListPage child of the pager, the page the 更多 tab shows.
			more = pager.getChildAt(i) instanceof TradeQueryListPage ? pager.getChildAt(i) : more;
		}
		// Pauses so the page's list can be filled before it is searched.
		Thread.sleep(500);
		assertEquals(true, click(more, "基金交易"));
		Intent opened = shadowOf(trade).getNextStartedActivity();
		@SuppressWarnings("unchecked")
		Activity menu = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(opened.getComponent().getClassName()), opened).setup().get();
		Thread.sleep(500);
		assertEquals(true, click(menu.getWindow().getDecorView(), "基金申购"));
		assertEquals(FundShengouActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}
}
