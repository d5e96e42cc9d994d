package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.quote.kline.KlineView;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.network.StandinSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StockDetailViewTest {
	private StandinSession session;

	@Before
	public void connect() throws Exception {
		session = new StandinSession(1);
	}

	@After
	public void stop() throws Exception {
		session.close();
	}

	@Test
	public void theDayTabShowsTheKLinesAndTheFiveLevelsStandBesideTheIntradayChart() throws Exception {
		Activity from = StandinSession.openMain(session.server);
		ActivityNavigator.openStockDetail(from, new StockInfo("600000", 0x1101, "浦发银行"));
		StockDetailActivity detail = Robolectric.buildActivity(StockDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
		StockDetailView view = detail.detailView;
		// 日K, the third tab (after 分时 and 5日), asks the day K-lines (1026) and swaps the K-line chart in when they come back.
		view.tabView.getTabViews().get(2).performClick();
		StandinSession.await(() -> {
			View chart = view.tabView.findViewById(R.id.kline_view);
			return chart != null && ((KlineView) chart).getItemCount() > 0;
		});
		// The intraday reply, answered before the K-lines, left the five levels shown.
		assertEquals(View.VISIBLE, view.rightTabView.getVisibility());
		// Back on 分时, the intraday series asked again (769) brings the chart back with the five levels beside it.
		view.rightTabView.setVisibility(View.GONE);
		view.tabView.getTabViews().get(0).performClick();
		StandinSession.await(() -> view.rightTabView.getVisibility() == View.VISIBLE && view.detailLayout.getParent() != null);
		// 分钟, the last tab, opens the minute periods; 15分, chosen by its text, names the tab.
		view.periodTextView.performClick();
		StandinSession.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "15分").performClick();
		assertEquals("15分", view.periodTextView.getText().toString());
	}
}
