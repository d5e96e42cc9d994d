package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.base.viewImpl.QuoteView.HKMainBordView;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.quote.kline.KlineView;
import com.wellebex.winner.application.hsactivity.quote.main.view.QuoteMoreView;
import com.wellebex.winner.application.titlebar.ViewNavigator;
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
public class StockDetailHongKongTest {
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
	public void aRowOfTheHongKongBoardOpensItsDetailWithTheIntradayChartTheDealsAndTheDayKLines() throws Exception {
		HsMainActivity main = StandinSession.openMain(session.server);
		StandinSession.await(() -> AppCore.getInstance().getQuoteItems().getCategories().size() == 4);
		StandinSession.find(new QuoteMoreView(main), "港股主板").performClick();
		StandinSession.await(() -> ViewNavigator.getInstance().getCurrentView() instanceof HKMainBordView
				&& StandinSession.find(ViewNavigator.getInstance().getCurrentView().getView(), "腾讯控股\n00700") != null);
		View row = StandinSession.find(ViewNavigator.getInstance().getCurrentView().getView(), "腾讯控股\n00700");
		while (!(row.getParent() instanceof AdapterView)) {
			row = (View) row.getParent();
		}
		AdapterView<?> list = (AdapterView<?>) row.getParent();
		list.performItemClick(row, list.getPositionForView(row), list.getItemIdAtPosition(list.getPositionForView(row)));

		// The row hands on the stock with its Hong Kong code type, so the detail quotes it and takes its HK branch.
		StockDetailActivity detail = Robolectric.buildActivity(StockDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		StockDetailView view = detail.detailView;
		StandinSession.await(() -> "380.00".equals(((TextView) detail.findViewById(R.id.TV_price_current)).getText().toString()));
		// The deal list, shown in the five levels' place, lists the day's trades (1539).
		StandinSession.await(() -> StandinSession.texts(view.rightTabView, "|").matches("(?s).*09:31 +382\\.40 +300.*"));
		// The intraday series (769) replaces the loading view with the chart.
		StandinSession.await(() -> view.detailLayout.getParent() != null);
		// The detail asks the series twice (its HK deal list, then its resume), each reply putting the chart back: 日K is
		// tapped once both are in, as the reply to a later request on the same connection shows.
		StandinSession.call(new Packet(0, 227));

		StandinSession.find(view.tabView, "日K").performClick();
		StandinSession.await(() -> {
			View chart = view.tabView.findViewById(R.id.kline_view);
			return chart != null && ((KlineView) chart).getItemCount() > 0;
		});
	}

	@Test
	public void aTapOnAConnectStocksTitleShowsWhatItsTongTagMeans() throws Exception {
		Activity main = Robolectric.buildActivity(Activity.class).setup().get();
		ActivityNavigator.openStockDetail(main, new StockInfo("00939", 0x2601, "建设银行"));
		StockDetailActivity detail = Robolectric.buildActivity(StockDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		StandinSession.await(() -> detail.findViewById(R.id.title_c).getVisibility() == View.VISIBLE);

		detail.findViewById(R.id.title).performClick();
		String tips = StandinSession.texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "|");
		assertTrue(tips, tips.contains("沪港通"));
	}
}
