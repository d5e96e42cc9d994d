/*
 * Opens a stock detail from the main screen against StandinSession(1) and switches to the second
 * tab. It then long-presses the left edge of the minute chart and checks the time shown in the
 * chart's header. The session closes in finally.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.quote.trend.FenshiView;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.network.StandinSession;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StockDetailFiveDayTest {

	@Test
	public void theFiveDayTabShowsTheMinutesOfFiveDays() throws Exception {
		StandinSession session = new StandinSession(1);
		try {
			Activity from = StandinSession.openMain(session.server);
			ActivityNavigator.openStockDetail(from, new StockInfo("600000", 0x1101, "浦发银行"));
			StockDetailActivity detail = Robolectric.buildActivity(StockDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
			StockDetailView view = detail.detailView;
			// 5日, the second tab, asks five days of minutes (783); the chart takes them in minute mode.
			view.tabView.getTabViews().get(1).performClick();
			FenshiView chart = (FenshiView) view.detailLayout.findViewById(R.id.fenshi_view);
			// All three conditions are needed: minute mode, a laid-out width and an attached
			// detailLayout; a touch before layout would hit a zero-width chart.
			StandinSession.await(() -> chart.isMinuteMode && chart.getWidth() > 0 && view.detailLayout.getParent() != null);
			// A long press at the left edge: the first minute of the oldest day (09:31), not today's 09:30.
			long t = SystemClock.uptimeMillis();
			// x 0 is the chart's left edge and y is a quarter of its height, inside the chart.
			chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, chart.getHeight() / 4f, 0));
			// Only DOWN is sent, so idling the main looper for one virtual second lets the
			// long-press timeout fire.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			assertEquals("09:31", ((TextView) view.fenshiHead.findViewById(R.id.TV_time)).getText().toString());
		} finally {
			session.close();
		}
	}
}
