package com.wellebex.winner.application.hsactivity.quote.main.view;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.wellebex.quote.snapshot.NumberFormats;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.quote.kline.KlineView;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.network.StandinSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StockDetailLandscapeActivityTest {

	@Test
	public void theDayKLinesCursorOpensThatDaysHistoryTrendAndTheNextDays() throws Exception {
		StandinSession session = new StandinSession(1);
		try {
			new NumberFormats(StandinSession.call(new FieldParser(0, 5006)).getData());
			// The detail on 日K opens the landscape chart on 日K.
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockDetailLandscapeActivity.class);
			intent.putExtra("stock_key", new StockInfo("600000", 0x1101, "浦发银行"));
			intent.putExtra("stock_detail_landscape_type", "日K");
			StockDetailLandscapeActivity a = Robolectric.buildActivity(StockDetailLandscapeActivity.class, intent).setup().get();
			KlineView kline = (KlineView) a.findViewById(R.id.kline_view);
			StandinSession.await(() -> kline.getItemCount() > 0);

			// A touch at the chart's left edge puts the cursor on the first day shown: 历史分时 is offered.
			long t = SystemClock.uptimeMillis();
			for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
				kline.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 1f, kline.getHeight() / 2f, 0));
			}
			TextView setting = (TextView) a.findViewById(R.id.setting_btn);
			StandinSession.await(() -> "历史分时".equals(setting.getText().toString()));
			long day = kline.getCurrentDate();

			// The dialog shows that day's trend (772), then the next day's.
			setting.performClick();
			Dialog history = ShadowDialog.getLatestDialog();
			TextView date = (TextView) history.findViewById(R.id.date_tv);
			StandinSession.await(() -> String.valueOf(day).equals(date.getText().toString()));
			history.findViewById(R.id.histroy_trend_next).performClick();
			StandinSession.await(() -> kline.getCurrentDate() != day && String.valueOf(kline.getCurrentDate()).equals(date.getText().toString()));
		} finally {
			session.close();
		}
	}
}
