/*
 * Checks the cash product's redeem, income and withdrawal screens against a StandinSession. setUp
 * buys 1000 of fund 000011 through request 7402, adding to the 50000 shares already held. Each
 * test opens one screen by its activity_id and waits for the session's reply to fill it. It then
 * acts through the screen's own buttons and dialogs, and checks both the screen and the last
 * request of the function involved. Expected dates are computed from today with Calendar and
 * formatted as yyyyMMdd, the form the screens show and the requests carry.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import static com.wellebex.winner.network.StandinSession.await;
import static com.wellebex.winner.network.StandinSession.find;
import static com.wellebex.winner.network.StandinSession.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.network.StandinSession;
import com.wellebex.winner.trade.HsTradeGeneralQueryActivity;
import com.wellebex.winner.trade.views.listview.TitleListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The cash product held (50000 shares, and the 1000 bought): its shares redeemed, the screen showing what can be redeemed
 * before and after; its daily income over the days asked (历史收益, 现金宝收益查询); a withdrawal from it booked and cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class CashRedeemActivityTest {
	private StandinSession session;

	@Before
	public void logInAndBuy() throws Exception {
		session = new StandinSession(1);
		TradePacket buy = new TradePacket(103, 7402);
		buy.putParam("fund_code", "000011");
		buy.putParam("amount", "1000");
		StandinSession.call(buy);
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	@Test
	public void redeemedSharesLeaveTheRest() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashRedeemActivity.class);
		intent.putExtra("activity_id", "1-21-17-9");
		final CashRedeemActivity a = Robolectric.buildActivity(CashRedeemActivity.class, intent).setup().get();
		final TextView enable = (TextView) a.findViewById(R.id.cash_redeem_enable_amount);
		// 50000 held plus 1000 bought gives 51000.00 redeemable.
		await(() -> "51000.00".equals(enable.getText().toString()));
		((EditText) a.findViewById(R.id.cash_redeem_amount)).setText("400");
		a.findViewById(R.id.ok_btn).performClick();
		// Redeeming 400 leaves 51000 - 400 = 50600.00, and the wait ends only once the screen has
		// reloaded that sum.
		await(() -> "50600.00".equals(enable.getText().toString()));
		FieldParser sent = session.lastSent(7473);
		assertEquals("000011", sent.getString("fund_code"));
		// The request carries the amount as typed, without the two decimals the screen shows.
		assertEquals("400", sent.getString("entrust_amount"));
	}

	/** 历史收益 lists the income of each day asked: the 51000 shares' at 3.65% a year, 5.10 a day. */
	@Test
	public void historyListsTheDailyIncomeOfTheDaysAsked() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryBenefitActivity.class).putExtra("activity_id", "1-21-17-3");
		final HistoryBenefitActivity a = Robolectric.buildActivity(HistoryBenefitActivity.class, intent).setup().get();
		final ListView list = a.getListView();
		// The list first fills with at least 28 rows before any start date is picked.
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 28);
		a.findViewById(R.id.begin_date).performClick();
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, -3);
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Calendar.MONTH counts from zero, the same as updateDate's month argument, so the date
		// passes through unchanged.
		picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		// Picking the date reloads the list; three days back from today leave three rows.
		await(() -> list.getAdapter().getCount() == 3);
		String first = new SimpleDateFormat("yyyyMMdd").format(day.getTime());
		// Row 0 is the start date picked, and its income is 51000 × 0.0365 / 365 = 1861.5 / 365 =
		// 5.10.
		assertEquals("日期：" + first + "\n产品名称：测试货币基金\n持有份额：51000.00\n收益：5.10", list.getAdapter().getItem(0));
		assertEquals(first, session.lastSent(28414).getString("start_date"));
	}

	/** 现金宝收益查询 shows the income paid as shares (红利发放) of the last week, not the purchase. */
	@Test
	public void incomeQueryShowsTheDividendsOfTheLastWeek() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HsTradeGeneralQueryActivity.class).putExtra("activity_id", "1-21-17-13");
		HsTradeGeneralQueryActivity q = Robolectric.buildActivity(HsTradeGeneralQueryActivity.class, intent).setup().get();
		final ListView rows = ((TitleListView) q.findViewById(R.id.trade_titlelist)).getListView().getRefreshableView();
		// Seven rows cover the last week; setUp's purchase is not among them.
		await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 7);
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, -7);
		String first = new SimpleDateFormat("yyyyMMdd").format(day.getTime());
		// Runs of spaces in the joined texts are collapsed and the ends trimmed, so only the words
		// and their order are compared; row 0 is the day seven days back.
		assertEquals(first + " 测试货币基金 000011 " + first + " 5.10", texts(rows.getAdapter().getView(0, null, rows), " ").replaceAll(" +", " ").trim());
	}

	/** A row of 现金宝收益查询 tapped shows its own dividend in 详情, not the purchase the list leaves out. */
	@Test
	public void incomeRowTappedShowsItsOwnDetails() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HsTradeGeneralQueryActivity.class).putExtra("activity_id", "1-21-17-13");
		HsTradeGeneralQueryActivity q = Robolectric.buildActivity(HsTradeGeneralQueryActivity.class, intent).setup().get();
		final ListView rows = ((TitleListView) q.findViewById(R.id.trade_titlelist)).getListView().getRefreshableView();
		await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 7);
		// getView builds a fresh view for row 0, and a click on its title_list_items view opens
		// the details dialog read below.
		rows.getAdapter().getView(0, null, rows).findViewById(R.id.title_list_items).performClick();
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, -7);
		String first = new SimpleDateFormat("yyyyMMdd").format(day.getTime());
		String details = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), " ");
		// The dialog must show row 0's date, seven days back; if the check fails, the whole dialog
		// text is the failure message.
		assertTrue(details, details.contains("日期： " + first + " "));
	}

	/** 预约取款 books 1000 on the first day offered, lists it, and 取消 takes it back. */
	@Test
	public void withdrawalIsBookedListedAndCancelled() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReserveWithdrawActivity.class).putExtra("activity_id", "1-21-17-5");
		final ReserveWithdrawActivity a = Robolectric.buildActivity(ReserveWithdrawActivity.class, intent).setup().get();
		a.findViewById(R.id.btn_reservew_withdraw).performClick();
		AlertDialog book = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog's day choices come from the session; waiting for all five makes the confirm
		// book the first day offered.
		await(() -> a.daySpinner.getAdapter() != null && a.daySpinner.getAdapter().getCount() == 5);
		((EditText) book.findViewById(R.id.et_reserve_withdraw_money_amount)).setText("1000");
		book.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> a.listView.getChildCount() == 1);
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, 1);
		String first = new SimpleDateFormat("yyyyMMdd").format(day.getTime());
		// The first day offered is tomorrow, and 1000 shows with two decimals beside the row's 变更
		// and 取消 buttons.
		assertEquals(first + " 1000.00 变更 取消 ", texts(a.listView.getChildAt(0), " "));
		find(a.listView.getChildAt(0), "取消").performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> a.listView.getAdapter().getCount() == 0);
		// The cancel request 512 names the booked day, tomorrow.
		assertEquals(first, session.lastSent(512).getString("valid_date"));
	}
}
