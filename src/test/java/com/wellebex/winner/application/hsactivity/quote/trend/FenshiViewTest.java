/*
 * Feeds the intraday chart a real 769 reply. A buy order is sent first, and the trend request uses
 * a main-looper handler that parses the reply into a RealtimeSeries; the looper is pumped until it
 * arrives. The chart is then built on a plain activity and given the stock, with a set previous
 * close, and the series. After it is laid out and drawn, the test checks its last plotted point
 * and the cursor data it posts in messages with what 987.
 */
package com.wellebex.winner.application.hsactivity.quote.trend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.quote.snapshot.RealtimeSeries;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.StandinSession;
import com.wellebex.winner.network.TradeRequests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FenshiViewTest {
	private StandinSession session;

	@Before
	public void connect() throws Exception {
		session = new StandinSession();
	}

	@After
	public void stop() throws Exception {
		session.close();
	}

	@Test
	public void theIntradayChartPlacesTheRepliesPointsAndShowsThemUnderTheCursor() throws Exception {
		TradePacket buy = new TradePacket(103, 302);
		buy.putParam("stock_code", "600000");
		buy.putParam("entrust_bs", "1");
		buy.putParam("entrust_price", "10.00");
		buy.putParam("entrust_amount", "300");
		// Sent with no handler, so its own reply is not awaited.
		NetworkSender.send(buy, null);

		// The stock detail's intraday request; its 769 reply is read as the detail's handler reads it.
		final StockInfo stock = new StockInfo("600000", 0x1101, "浦发银行");
		final RealtimeSeries[] reply = new RealtimeSeries[1];
		TradeRequests.requestTrendSeries(stock.getStockItem(), new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// Any other packet reaching this handler is ignored; only function 769 is parsed
				// into the series.
				if (((Packet) msg.obj).getFunctionId() == 769) {
					reply[0] = new RealtimeSeries(((Packet) msg.obj).getBody());
				}
			}
		});
		// Polls at most 300 times with 10 ms sleeps, about 3 seconds in all. Each pass idles the
		// main looper so the handler can receive the reply; the assertion fails if it never came.
		for (int i = 0; i < 300 && reply[0] == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull(reply[0]);

		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		FenshiView view = new FenshiView(host);
		final Bundle[] shown = new Bundle[1];
		view.setHandler(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 987) {
					shown[0] = msg.getData();
				}
			}
		});
		// The previous close is the base of the change: 10.00 − 9.80 = 0.20, and 0.20 / 9.80 =
		// 2.04%, as checked for the first point.
		stock.setPrevClose(9.80f);
		view.setStock(stock);
		view.setRealtimeSeries(reply[0], stock.getStockItem());
		// Layout fixes the 481 by 300 size from which the x and y positions are computed, and the
		// bitmap is made to match.
		view.layout(0, 0, 481, 300);
		view.draw(new Canvas(Bitmap.createBitmap(481, 300, Bitmap.Config.ARGB_8888)));
		// A point a minute (the morning's and the buy's), the last one near the top of the price scale (the day's move is its range).
		assertEquals((int) view.xAt(reply[0].getCount() - 1), view.lastPointX);
		// With a height of 300, a y below 60 falls within the top fifth of the chart.
		assertTrue(String.valueOf(view.lastPointY), view.lastPointY > 0 && view.lastPointY < 60);

		view.moveCursor(view.xAt(0));
		// The cursor's data is posted as a message, so idling the looper delivers it to the
		// handler before shown is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("10.00", shown[0].getString("fenshi_price"));
		assertEquals("+0.20  +2.04%", shown[0].getString("range"));

		// A touch on the 10:00 point (the trade at 10.03) shows that point, not the one left of it.
		view.moveCursor(view.xAt(30) + (view.xAt(31) - view.xAt(30)) / 2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("10:00", shown[0].getString("fenshi_time"));
		assertEquals("10.03", shown[0].getString("fenshi_price"));
	}
}
