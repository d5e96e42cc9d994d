package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.quote.trend.FenshiView;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.network.StandinSession;
import com.wellebex.winner.trade.HsTradeMainActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StockDetailActivityTest {
	private StandinSession session;
	private StockDetailActivity detail;

	@Before
	public void open() throws Exception {
		session = new StandinSession(1);
		// Opened from the main screen, as a search result or a list row opens it.
		Activity from = StandinSession.openMain(session.server);
		ActivityNavigator.openStockDetail(from, new StockInfo("600000", 0x1101, "浦发银行"));
		detail = Robolectric.buildActivity(StockDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
		StandinSession.await(() -> "10.00".equals(text(R.id.TV_price_current)));
	}

	@After
	public void stop() throws Exception {
		session.close();
	}

	private String text(int id) {
		return ((TextView) detail.findViewById(id)).getText().toString();
	}

	private String level(int id) {
		return ((TextView) detail.detailView.fivePriceView.findViewById(id)).getText().toString();
	}

	@Test
	public void theDetailShowsTheQuoteAndItsFiveLevelsAddsAndRemovesTheStockAndOpensItsBuy() throws Exception {
		// The snapshot (513) fills the five levels: bids from the last price down, offers above it.
		StandinSession.await(() -> "10.01".equals(level(R.id.sell1_price_tv)));
		assertEquals("10.05", level(R.id.sell5_price_tv));
		assertEquals("10.00", level(R.id.buy1_price_tv));
		assertEquals("9.96", level(R.id.buy5_price_tv));
		assertEquals("0", level(R.id.buy1_amount_tv));

		// The intraday (1794) and trading-day (306) replies come back without an error dialog.
		Dialog shown = ShadowDialog.getLatestDialog();
		assertTrue(shown == null || !shown.isShowing());
		assertEquals("浦发银行", text(R.id.title_text));

		detail.findViewById(R.id.bmenu_addordel).performClick();
		assertTrue(AppCore.getInstance().getMyStockManager().isMyStock(new StockInfo("600000", 0x1101, "").getStockItem()));
		assertEquals("删除自选", text(R.id.add_my_stock_text));
		detail.findViewById(R.id.bmenu_addordel).performClick();
		assertFalse(AppCore.getInstance().getMyStockManager().isMyStock(new StockInfo("600000", 0x1101, "").getStockItem()));
		assertEquals("添加自选", text(R.id.add_my_stock_text));

		// Buy from the bottom menu opens the buy page with the stock's code and name.
		detail.findViewById(R.id.bmenu_mairu).performClick();
		Intent buy = shadowOf(detail).getNextStartedActivity();
		assertEquals(HsTradeMainActivity.class.getName(), buy.getComponent().getClassName());
		HsTradeMainActivity trade = Robolectric.buildActivity(HsTradeMainActivity.class, buy).setup().get();
		StandinSession.await(() -> "600000".equals(((TextView) trade.findViewById(R.id.code_et)).getText().toString()));
		StandinSession.await(() -> "浦发银行".equals(((TextView) trade.findViewById(R.id.name_et)).getText().toString()));
		// A tap on the last price opens the buy page at that price, once the navigator's 500 ms guard is past.
		Thread.sleep(600);
		detail.findViewById(R.id.TV_price_current).performClick();
		Intent atPrice = shadowOf(detail).getNextStartedActivity();
		assertEquals(HsTradeMainActivity.class.getName(), atPrice.getComponent().getClassName());
		assertEquals(10.0, atPrice.getDoubleExtra("stock_price_key", 0), 0.001);

		// 贵州茅台's header shows its last price (513); a long press on its intraday chart (769) puts the cursor on the
		// last minute's point, whose price the chart's header shows.
		ActivityNavigator.openStockDetail(detail, new StockInfo("600519", 0x1101, "贵州茅台"));
		StockDetailActivity moutai = Robolectric.buildActivity(StockDetailActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
		StandinSession.await(() -> "1530.00".equals(((TextView) moutai.findViewById(R.id.TV_price_current)).getText().toString()));
		// Its open row shows the day's first trade, 1510.00, not the last price.
		StandinSession.await(() -> "1510.00".equals(((TextView) moutai.findViewById(R.id.TV_open_price_value)).getText().toString()));
		// The five levels' two price rows show its last price and its previous close.
		StandinSession.await(() -> "1530.00".equals(((TextView) moutai.detailView.fivePriceView.findViewById(R.id.upper_price_tv)).getText().toString()));
		assertEquals("1500.00", ((TextView) moutai.detailView.fivePriceView.findViewById(R.id.lowwer_price_tv)).getText().toString());
		StandinSession.await(() -> moutai.detailView.detailLayout.getParent() != null);
		FenshiView chart = moutai.detailView.detailLayout.findViewById(R.id.fenshi_view);
		long now = SystemClock.uptimeMillis();
		chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, Math.max(chart.getWidth(), 2), 10, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(chart.cursorIndex > 1);
		assertEquals("1530.00", ((TextView) moutai.detailView.fenshiHead.findViewById(R.id.TV_price)).getText().toString());
	}
}
