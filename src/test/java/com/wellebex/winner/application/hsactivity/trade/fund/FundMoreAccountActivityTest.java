/*
 * Opens the fund account screen with activity_id 1-21-5-15, awaits two company rows, opens an
 * account for the first row's company and checks that the company leaves the list. The first row
 * may hold either company, so the test reads which code it shows and checks the name that goes
 * with it. After the confirmation it checks fund_company in the last 7418 packet. It then lets the
 * main looper run for one second before awaiting the shortened list.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import static com.wellebex.winner.network.StandinSession.find;
import static com.wellebex.winner.network.StandinSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.wellebex.winner.network.StandinSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** The fund account opening screen lists the companies without an account, by name, and opens one. */
@RunWith(RobolectricTestRunner.class)
public class FundMoreAccountActivityTest {
	private StandinSession session;

	@Before
	public void logIn() throws Exception {
		session = new StandinSession(1);
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	@Test
	public void openedCompanyLeavesTheList() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundMoreAccountActivity.class).putExtra("activity_id", "1-21-5-15");
		FundMoreAccountActivity screen = Robolectric.buildActivity(FundMoreAccountActivity.class, intent).setup().get();
		final ListView list = screen.getListView();
		// Both the adapter count and the child count are awaited, so getChildAt(0) is a laid-out
		// row.
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2 && list.getChildCount() == 2);
		View first = list.getChildAt(0);
		String company = find(first, "01") != null ? "01" : "02";
		// Each company by the name the counter keeps.
		assertNotNull(find(first, "01".equals(company) ? "测试基金管理公司" : "示例基金管理公司"));
		((Button) find(first, "开户")).performClick();
		final AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm
				&& "开户申请已提交！".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		assertEquals(company, session.lastSent(7418).getString("fund_company"));
		// Advancing the main looper by one second lets work posted with a delay of up to that long
		// run before the list is checked again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		await(() -> list.getAdapter().getCount() == 1 && list.getChildCount() == 1);
		// The remaining row must not show the code just opened.
		assertEquals(null, find(list.getChildAt(0), company));
	}
}
