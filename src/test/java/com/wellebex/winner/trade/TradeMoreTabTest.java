package com.wellebex.winner.trade;

import static com.wellebex.winner.network.StandinSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.trade.stock.DebtSwapActivity;
import com.wellebex.winner.network.StandinSession;
import com.wellebex.winner.trade.query.TradeQueryListPage;
import com.wellebex.winner.trade.views.listview.TitleListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** The trade screen's 更多 tab opens the counter's queries. */
@RunWith(RobolectricTestRunner.class)
public class TradeMoreTabTest {
	/**
	 * One session per test, so the single order that sell places is the one the queries list.
	 */
	private StandinSession session;

	@Before
	public void logIn() throws Exception {
		session = new StandinSession(1);
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	private static void sell(String price) throws Exception {
		// The arguments reach entrust as strings in this order: code, "2", price and amount. The
		// query tests expect the resulting row to read 卖出.
		StandinSession.entrust("600000", "2", price, "100");
	}

	/**
	 * Collects non-empty texts depth first, in layout order, so row columns can be compared by
	 * index.
	 */
	private static void texts(View v, List<String> out) {
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.add(((TextView) v).getText().toString());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				texts(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}

	/** Taps the entry of the 更多 tab and returns the screen it starts. */
	private static Intent tapMoreTab(String title) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HsTradeMainActivity.class).putExtra("activity_id", "1-21-4");
		Activity trade = Robolectric.buildActivity(HsTradeMainActivity.class, intent).setup().get();
		ViewGroup pager = (ViewGroup) trade.findViewById(R.id.tab_pager);
		((com.wellebex.winner.views.tab.TabView) trade.findViewById(R.id.tab_view)).setCurrentTab(4);
		// The last TradeQueryListPage child in the pager supplies the menu's ListView.
		ListView more = null;
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i) instanceof TradeQueryListPage) {
				more = (ListView) pager.getChildAt(i).findViewById(R.id.list);
			}
		}
		// Steps forward to the first entry whose text equals title.
		int position = 0;
		while (!title.equals(more.getAdapter().getItem(position).toString())) {
			position++;
		}
		// The navigator ignores the same screen opened again within 500 ms, as the previous test may have.
		Thread.sleep(500);
		more.performItemClick(more, position, position);
		// Robolectric records the started intent instead of launching it, so callers build the
		// screen themselves.
		return shadowOf(trade).getNextStartedActivity();
	}

	/** Taps the entry of the 更多 tab and returns the first row of the query screen it opens. */
	private static List<String> openFromMoreTab(String title) throws Exception {
		Intent opened = tapMoreTab(title);
		// Every entry passed to this helper must open the general query screen.
		assertEquals(HsTradeGeneralQueryActivity.class.getName(), opened.getComponent().getClassName());
		Activity query = Robolectric.buildActivity(HsTradeGeneralQueryActivity.class, opened).setup().get();
		final ListView rows = ((TitleListView) query.findViewById(R.id.trade_titlelist)).getListView().getRefreshableView();
		// Rows come from the counter asynchronously, so the test waits for at least one.
		await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
		List<String> out = new ArrayList<String>();
		// Only the first row is returned.
		texts(rows.getAdapter().getView(0, null, rows), out);
		return out;
	}

	/** 债券转股: the convertible's units go out as a conversion (kind 7, price 1). */
	@Test
	public void debtSwapConvertsTheBond() throws Exception {
		// The 债券转股 entry opens DebtSwapActivity directly, not the general query screen.
		final DebtSwapActivity swap = Robolectric.buildActivity(DebtSwapActivity.class, tapMoreTab("债券转股")).setup().get();
		((EditText) swap.findViewById(R.id.code_et)).setText("110059");
		// The name and the available amount fill asynchronously after the code is typed, so each
		// is awaited in turn.
		await(() -> "浦发转债".contentEquals(((TextView) swap.findViewById(R.id.name_et)).getText()));
		await(() -> "100".contentEquals(((TextView) swap.findViewById(R.id.enable_tv)).getText()));
		((EditText) swap.findViewById(R.id.amount_et)).setText("10");
		swap.findViewById(R.id.trade_ok_btn).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The order reply shows as an alert dialog. Its message carries the order number.
		await(() -> "委托已提交，委托号：1".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		// All four checked fields come from the last 302 request, which is the conversion just
		// sent.
		assertEquals(Arrays.asList("110059", "7", "1", "10"), Arrays.asList(session.lastSent(302).getString("stock_code"),
				session.lastSent(302).getString("entrust_prop"), session.lastSent(302).getString("entrust_price"),
				session.lastSent(302).getString("entrust_amount")));
	}

	@Test
	public void todaysOrdersListTheOrderPlaced() throws Exception {
		sell("10.50");
		// The sell of 100 shares at 10.50 is listed with its price and amount as typed, followed
		// by 0 and 已报.
		assertEquals(Arrays.asList("1", "浦发银行", "卖出", "10.50", "100", "0", "已报"), openFromMoreTab("当日委托").subList(0, 7));
	}

	@Test
	public void historyDealsAskTheLastWeekAndListTheFill() throws Exception {
		sell("10.00");
		List<String> deal = openFromMoreTab("历史成交");
		// The fill's total is the price times the amount: 10.00 × 100 = 1000.00.
		assertEquals(Arrays.asList("1", "浦发银行", "卖出", "10.00", "100", "1000.00"), deal.subList(0, 6));
		Calendar day = Calendar.getInstance();
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		// The history query, function 402, ends today. Dates use the yyyyMMdd form.
		assertEquals(format.format(day.getTime()), session.lastSent(402).getString("end_date"));
		// The range begins seven days before its end.
		day.add(Calendar.DAY_OF_MONTH, -7);
		assertEquals(format.format(day.getTime()), session.lastSent(402).getString("begin_date"));
	}

	@Test
	public void deliverySlipsListTheFillWithTheMoneyItMoved() throws Exception {
		sell("10.00");
		List<String> slip = openFromMoreTab("交割单");
		assertEquals(Arrays.asList("1", "浦发银行", "卖出"), slip.subList(0, 3));
		// Index 3 is skipped. The price, the amount, and 1000.00 twice (10.00 × 100) follow it.
		assertEquals(Arrays.asList("10.00", "100", "1000.00", "1000.00"), slip.subList(4, 8));
		// The very last packet sent is the 411 request, so the delivery-slip query is the final
		// request made.
		assertEquals(411, session.sent.get(session.sent.size() - 1).getFunctionId());
	}
}
