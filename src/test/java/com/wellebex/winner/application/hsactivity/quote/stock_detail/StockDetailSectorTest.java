/*
 * Opens the stock detail for a sector code through the navigator and waits until the intraday
 * chart is attached. It then draws the chart onto a canvas that records every string passed to
 * drawText, and requires the sector's top price label to be among them. The session is opened
 * first and closed in finally, so its server stops even when an assertion fails.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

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
public class StockDetailSectorTest {

	@Test
	public void aSectorsDetailDrawsItsIntradayChart() throws Exception {
		StandinSession session = new StandinSession(1);
		try {
			Activity from = StandinSession.openMain(session.server);
			ActivityNavigator.openStockDetail(from, new StockInfo("BK0101", 42244, "上海板块"));
			// The navigator only records a start on the main activity. Robolectric builds the
			// detail from that recorded intent, and setup runs it through create, start and
			// resume.
			StockDetailActivity detail = Robolectric.buildActivity(StockDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
			// The sector's intraday series replaces the loading view with the chart, scaled to its move (1200.00 up to 1215.80, as its members moved).
			StandinSession.await(() -> detail.detailView.detailLayout.getParent() != null);
			FenshiView chart = detail.detailView.detailLayout.findViewById(R.id.fenshi_view);
			final List<String> drawn = new ArrayList<String>();
			// Math.max keeps the bitmap at least 2 by 2 pixels, since createBitmap rejects a zero
			// width or height, which a view not yet laid out reports.
			chart.draw(new Canvas(Bitmap.createBitmap(Math.max(chart.getWidth(), 2), Math.max(chart.getHeight(), 2), Bitmap.Config.ARGB_8888)) {
				@Override
				public void drawText(String text, float x, float y, Paint paint) {
					drawn.add(text);
				}
			});
			// The recorded list is the failure message, so a miss shows every label the chart
			// drew.
			assertTrue(drawn.toString(), drawn.contains("1215.80"));
		} finally {
			session.close();
		}
	}
}
