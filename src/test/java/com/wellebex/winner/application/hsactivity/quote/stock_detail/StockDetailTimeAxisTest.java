/*
 * Checks the intraday chart's time axis for one stock. The test waits for the detail screen to
 * show the current price and attach the chart. It then draws the chart onto a canvas that records
 * each drawText string in order, and requires the session's time labels to appear one after
 * another.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.quote.trend.FenshiView;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.network.StandinSession;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StockDetailTimeAxisTest {

	@Test
	public void theIntradayAxisReadsTheSessionsTimes() throws Exception {
		StandinSession session = new StandinSession(1);
		try {
			Activity from = StandinSession.openMain(session.server);
			ActivityNavigator.openStockDetail(from, new StockInfo("600519", 0x1101, "贵州茅台"));
			StockDetailActivity detail = Robolectric.buildActivity(StockDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
			// Waiting for the price ties the check to the quote's arrival, and only then is the
			// chart's attachment awaited.
			StandinSession.await(() -> "1530.00".equals(((TextView) detail.findViewById(R.id.TV_price_current)).getText().toString()));
			StandinSession.await(() -> detail.detailView.detailLayout.getParent() != null);
			FenshiView chart = detail.detailView.detailLayout.findViewById(R.id.fenshi_view);
			// The texts the chart draws: its prices, then its time axis.
			final List<String> drawn = new ArrayList<String>();
			chart.draw(new Canvas(Bitmap.createBitmap(Math.max(chart.getWidth(), 2), Math.max(chart.getHeight(), 2), Bitmap.Config.ARGB_8888)) {
				@Override
				public void drawText(String text, float x, float y, Paint paint) {
					drawn.add(text);
				}
			});
			// Bars at both ends let contains match whole labels only: 19:30 cannot pass for 9:30,
			// and each label must directly follow the one before it. For example, [9:30, 10:30]
			// becomes |9:30|10:30|.
			String texts = "|" + String.join("|", drawn) + "|";
			// The midday label is a single text that joins the morning close and the afternoon
			// open, 11:30/13:00.
			assertTrue(texts, texts.contains("|9:30|10:30|11:30/13:00|14:00|15:00|"));
		} finally {
			session.close();
		}
	}
}
