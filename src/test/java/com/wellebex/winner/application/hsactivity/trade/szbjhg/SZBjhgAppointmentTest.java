/*
 * Tests the 天天利财 pages, which the generic entrust, history and withdraw page classes build from an
 * activity id. Setup opens a session and places one order for 205001 through
 * StandinSession.entrust, so each test starts with that order in place. The history test finds
 * today's row, then gets no records over a range ending yesterday. The booking test books an end
 * three days ahead on 1-21-23-5 and cancels it on 1-21-23-6. The last test cancels the day order
 * on 1-21-23-2. texts joins a view tree's texts with the separator given.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import static com.wellebex.winner.network.StandinSession.await;
import static com.wellebex.winner.network.StandinSession.find;
import static com.wellebex.winner.network.StandinSession.texts;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeHistroyPage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeWithdrawPage;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeDateConstants;
import com.wellebex.winner.network.StandinSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** 天天利财: 大额预约终止 (7705) books a contract's end, 预约终止撤销 (28352) lists the booking and takes it back; 撤单 (7701) is told and the list asked again. */
@RunWith(RobolectricTestRunner.class)
public class SZBjhgAppointmentTest {
	private StandinSession session;

	@Before
	public void logInAndBuy() throws Exception {
		session = new StandinSession(1);
		// The tests rely on this order. The history lists it, and the day-order withdraw page
		// shows it as its only row.
		StandinSession.entrust("205001", "1", "1.00", "100", "exchange_type", "1", "entrust_prop", "0");
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	/** 历史委托查询 (1-21-23-10, 7750) lists the order bought today (its date, name and money), and none over a range that ends yesterday. */
	@Test
	public void historyListsTheDaysOrder() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WinnerTradeHistroyPage.class).putExtra("activity_id", "1-21-23-10");
		final WinnerTradeHistroyPage h = Robolectric.buildActivity(WinnerTradeHistroyPage.class, intent).setup().get();
		// Dates on the page are written yyyyMMdd, so the expected row and the date field are both
		// matched by that text.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		Calendar day = Calendar.getInstance();
		// Texts are joined with single spaces, so the row must read date, name and money next to
		// each other in that order.
		await(() -> texts(h.getWindow().getDecorView(), " ").contains(format.format(day.getTime()) + " 报价回购7天 100.00"));
		// The end date (today) picked back to yesterday.
		find(h.getWindow().getDecorView(), format.format(day.getTime())).performClick();
		// day moves back one day before the picker is set, so the waits below look for yesterday's
		// text.
		day.add(Calendar.DAY_OF_MONTH, -1);
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Calendar.MONTH is zero-based, which is the form DatePickerDialog.updateDate takes.
		picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		// The query runs only once the field shows yesterday's date, so the range it asks for ends
		// yesterday.
		await(() -> find(h.getWindow().getDecorView(), format.format(day.getTime())) != null);
		find(h.getWindow().getDecorView(), "查询").performClick();
		await(() -> "无记录".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void endIsBookedThenTakenBack() throws Exception {
		// 3 * 86400000L is 259200000 ms, three days from now. The L keeps the product a long
		// before it is added to the current time.
		String day = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() + 3 * 86400000L));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WinnerTradeEntrustPage.class).putExtra("activity_id", "1-21-23-5");
		final WinnerTradeEntrustPage a = Robolectric.buildActivity(WinnerTradeEntrustPage.class, intent).setup().get();
		// The form is filled only once enable_balance shows 100.00.
		await(() -> "100.00".equals(a.getValue(TradeDateConstants.enable_balance)));
		((EditText) a.getFieldView(TradeDateConstants.amount)).setText("50");
		((EditText) a.getFieldView(TradeDateConstants.date)).setText(day);
		find(a.getWindow().getDecorView(), "确定").performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> "委托已提交".equals(ShadowToast.getTextOfLatestToast()));
		// The booked date goes out as pre_date on the 7705 request.
		assertEquals(day, session.lastSent(7705).getString("pre_date"));

		intent = new Intent(RuntimeEnvironment.getApplication(), WinnerTradeWithdrawPage.class).putExtra("activity_id", "1-21-23-6");
		final WinnerTradeWithdrawPage w = Robolectric.buildActivity(WinnerTradeWithdrawPage.class, intent).setup().get();
		// The withdraw page's list is the first child of the content view.
		final ListView list = (ListView) ((ViewGroup) w.findViewById(android.R.id.content)).getChildAt(0);
		// getView builds row 0 apart from the screen, so its text can be checked before anything
		// is clicked.
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1
				&& texts(list.getAdapter().getView(0, null, list), " ").contains("预约日期：" + day));
		// Clicking row 0 opens the cancel confirm, which is accepted next.
		list.performItemClick(null, 0, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// After the cancel, the empty list is reported by a toast.
		await(() -> "没有记录！".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void dayOrderCancelIsToldAndListedAgain() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WinnerTradeWithdrawPage.class).putExtra("activity_id", "1-21-23-2");
		final WinnerTradeWithdrawPage w = Robolectric.buildActivity(WinnerTradeWithdrawPage.class, intent).setup().get();
		final ListView list = (ListView) ((ViewGroup) w.findViewById(android.R.id.content)).getChildAt(0);
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		list.performItemClick(null, 0, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// This counts 7720 requests over the whole sent list. A count of 2 means the list was
		// asked for again after the cancel was told.
		await(() -> "委托提交成功！".equals(ShadowToast.getTextOfLatestToast())
				&& session.sent.stream().filter(p -> p.getFunctionId() == 7720).count() == 2);
	}
}
