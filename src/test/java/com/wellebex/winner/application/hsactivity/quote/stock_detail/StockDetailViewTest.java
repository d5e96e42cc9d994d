package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
		// Its candles are of 15 minutes: a touched one names in the header the time of day its span ends (MMddHHmm).
		StandinSession.await(() -> {
			View chart = view.tabView.findViewById(R.id.kline_view);
			return chart != null && ((KlineView) chart).getCurrentDate() / 100000000L > 0;
		});
		KlineView chart = (KlineView) view.tabView.findViewById(R.id.kline_view);
		long t = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			chart.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 1f, chart.getHeight() / 2f, 0));
		}
		TextView time = (TextView) view.klineHead.findViewById(R.id.TV_time);
		StandinSession.await(() -> time.getText().length() == 8);
		int hhmm = Integer.parseInt(time.getText().toString().substring(4));
		assertTrue(time.getText().toString(), hhmm % 100 % 15 == 0 && hhmm >= 945 && hhmm <= 1500);
		// Laid out at the phone's width (text measured as drawn), the time stands on one line in its cell.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(time.getText().toString(), 1, time.getLineCount());
	}
}
