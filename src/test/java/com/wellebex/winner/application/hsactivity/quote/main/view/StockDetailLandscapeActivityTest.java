/*
 * Follows a stock from the main screen into its detail and then into the landscape detail. It
 * checks the five levels, the fixed landscape orientation and the header. It then switches to the
 * day K-line, puts the cursor on a day by touch, opens that day's history trend and steps to the
 * next day. Each screen is built from the intent its predecessor started, and each step waits for
 * the server's data before acting.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.quote.kline.KlineView;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivity;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.network.StandinSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StockDetailLandscapeActivityTest {

	@Test
	public void theFiveLevelsShowAndTheDayKLinesCursorOpensThatDaysHistoryTrendAndTheNextDays() throws Exception {
		StandinSession session = new StandinSession(1);
		try {
			// The detail's intraday chart opens the landscape one, its five levels beside it (the snapshot's).
			Activity from = StandinSession.openMain(session.server);
			ActivityNavigator.openStockDetail(from, new StockInfo("600000", 0x1101, "浦发银行"));
			Activity detail = Robolectric.buildActivity(StockDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
			StandinSession.await(() -> "10.00".equals(((TextView) detail.findViewById(R.id.TV_price_current)).getText().toString()));
			detail.findViewById(R.id.fen_shi_main_view).performClick();
			StockDetailLandscapeActivity a = Robolectric.buildActivity(StockDetailLandscapeActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
			TextView sell1 = (TextView) a.findViewById(R.id.sell1_price_tv);
			// Sell 1 is 0.01 above the 10.00 the detail showed, and buy 1 equals it.
			StandinSession.await(() -> "10.01".equals(sell1.getText().toString()));
			assertEquals("10.00", ((TextView) a.findViewById(R.id.buy1_price_tv)).getText().toString());
			// The phone turns for it, and its header names the stock once, with its code.
			assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getPackageManager().getActivityInfo(a.getComponentName(), 0).screenOrientation);
			// The orientation just checked is read from the activity's manifest entry, not from
			// the current configuration.
			StandinSession.await(() -> "浦发银行  600000".equals(((TextView) a.findViewById(R.id.stock_name_code_tv)).getText().toString()));

			StandinSession.find(a.getWindow().getDecorView(), "日K").performClick();
			// The main view is awaited before its child is looked up, so the lookup below never
			// runs on null.
			StandinSession.await(() -> a.findViewById(R.id.kline_mainview) != null);
			KlineView kline = (KlineView) a.findViewById(R.id.kline_mainview).findViewById(R.id.kline_view);
			StandinSession.await(() -> kline.getItemCount() > 0);

			// A touch at the chart's left edge puts the cursor on the first day shown: 历史分时 is offered.
			long t = SystemClock.uptimeMillis();
			for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
				// Down and up at x = 1, halfway down the chart and with the same timestamp, make a
				// tap at the chart's left edge.
				kline.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 1f, kline.getHeight() / 2f, 0));
			}
			TextView setting = (TextView) a.findViewById(R.id.setting_btn);
			StandinSession.await(() -> "历史分时".equals(setting.getText().toString()));
			// The cursor's date is kept to compare with the dialog, and to tell when the next day
			// has replaced it.
			long day = kline.getCurrentDate();

			// The dialog shows that day's trend (772), then the next day's.
			setting.performClick();
			Dialog history = ShadowDialog.getLatestDialog();
			TextView date = (TextView) history.findViewById(R.id.date_tv);
			// The dialog's date text is the cursor's date as a plain number string.
			StandinSession.await(() -> String.valueOf(day).equals(date.getText().toString()));
			history.findViewById(R.id.histroy_trend_next).performClick();
			// The next button moves the chart's cursor too, so the cursor has to leave the kept
			// day and match the dialog's new date.
			StandinSession.await(() -> kline.getCurrentDate() != day && String.valueOf(kline.getCurrentDate()).equals(date.getText().toString()));
		} finally {
			session.close();
		}
	}
}
