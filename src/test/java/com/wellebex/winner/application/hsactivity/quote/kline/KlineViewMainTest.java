/*
 * Sends a buy of 300 shares at 10.00 through NetworkSender, then builds a daily K-line chart for
 * the same stock. It checks the last candle's close and volume and the 5-day moving average. A
 * fresh session is made before each test and closed after it.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.StandinSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KlineViewMainTest {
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
	public void theDailyChartTakesItsCandlesAndAveragesFromTheReply() throws Exception {
		TradePacket buy = new TradePacket(103, 302);
		buy.putParam("stock_code", "600000");
		buy.putParam("entrust_bs", "1");
		buy.putParam("entrust_price", "10.00");
		buy.putParam("entrust_amount", "300");
		// The callback is null, so the reply is not read; the order only has to land in today's
		// trades.
		NetworkSender.send(buy, null);

		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		KlineViewMain chart = new KlineViewMain(host);
		chart.initLayout(true);
		chart.setStock(new StockInfo("600000", 0x1101, "浦发银行"));
		chart.setPeriod(R.string.PeriodDay);
		KlineView view = chart.getKlineView();
		// Polls up to 300 times, 10 ms apart, which is about 3 seconds, idling the main looper
		// each time so that posted replies reach the view.
		for (int i = 0; i < 300 && view.getItemCount() == 0; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		int n = view.getItemCount();
		assertTrue(String.valueOf(n), n >= 5);
		// Today's candle is the day's trades (the morning's 300 and the buy's); the days before close 1% apart.
		float[] today = view.getItem(n - 1);
		// Index 4 of an item is read as the close and index 5 as the volume: the morning's 300
		// plus the buy's 300 gives 600.
		assertEquals(10.00f, today[4], 0.001f);
		assertEquals(600f, today[5], 0.001f);
		float sum = 0;
		for (int i = n - 5; i < n; i++) {
			sum += view.getItem(i)[4];
		}
		// The average at the last candle must equal the plain mean of the last five closes.
		assertEquals(sum / 5, view.getMovingAverage(n - 1, 5), 0.001f);
		// At index 3 fewer than five candles exist, so the average is 0.
		assertEquals(0f, view.getMovingAverage(3, 5), 0f);
	}
}
