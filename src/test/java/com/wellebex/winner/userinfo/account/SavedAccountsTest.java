/*
 * Drives the trade login screen under Robolectric to save fund accounts, then reads the account
 * manager and account edit screens to check which accounts are listed and in what order. logIn
 * fills the account, a fixed password and the remember box, clicks login and waits until the app
 * core's current account becomes that fund account. shown() builds a fresh account manager and
 * flattens its list into one line of text. Each test opens a StandinSession first and closes it in
 * finally, so a failed assertion still closes it.
 */
package com.wellebex.winner.userinfo.account;

import static com.wellebex.winner.network.StandinSession.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.network.StandinSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 账号管理 lists the accounts the trade logins kept (记住 ticked), newest first; a login without 记住 drops its account. */
@RunWith(RobolectricTestRunner.class)
public class SavedAccountsTest {

	private static void logIn(final String account, boolean remember) throws Exception {
		// Each call builds a new LoginActivity, so anything carried from one login to the next
		// lives in the app core and its stores, not in the screen.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("tradeType", 1).putExtra("activity_id", "1-21-1");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		((EditText) login.findViewById(R.id.accountedit)).setText(account);
		((EditText) login.findViewById(R.id.password)).setText("123456");
		((CheckBox) login.findViewById(R.id.remember)).setChecked(remember);
		login.findViewById(R.id.login_btn).performClick();
		// The wait checks for the typed account, not just any current account, so a second login
		// is not passed early by the first login's account still being set.
		await(() -> AppCore.getInstance().getStockDataManager().getCurrentAccount() != null
				&& account.equals(AppCore.getInstance().getStockDataManager().getCurrentAccount().getFundAccount()));
	}

	private static String shown() {
		UserInfoAccountManagerActivity accounts = Robolectric.buildActivity(UserInfoAccountManagerActivity.class).setup().get();
		// Row texts are joined by spaces, trimmed, and runs of spaces collapsed to one. "普通交易
		// 100000003 普通交易 100000001" therefore reads as two rows, with the later login first.
		return StandinSession.texts(accounts.findViewById(R.id.pull_refresh_list), " ").trim().replaceAll(" +", " ");
	}

	@Test
	public void twoTradeLoginsStandInTheSavedAccounts() throws Exception {
		StandinSession session = new StandinSession();
		try {
			logIn("100000001", true);
			logIn("100000003", true);
			assertEquals("普通交易 100000003 普通交易 100000001", shown());

			// Logging 100000001 in again with remember unticked removes it from the list, so only
			// 100000003 is left.
			logIn("100000001", false);
			assertEquals("普通交易 100000003", shown());
		} finally {
			session.close();
		}
	}

	@Test
	public void editDeletesATickedAccount() throws Exception {
		StandinSession session = new StandinSession();
		try {
			logIn("100000001", true);
			logIn("100000003", true);
			UserInfoAccountEditActivity edit = Robolectric.buildActivity(UserInfoAccountEditActivity.class).setup().get();
			android.widget.ListView list = (android.widget.ListView) edit.findViewById(R.id.edit_message_list);
			// A ListView has no child rows until it is measured and laid out, so getChildAt(0)
			// below would be null without these two calls.
			list.measure(0, 0);
			list.layout(0, 0, 360, 400);
			assertEquals("普通交易 100000003", StandinSession.texts(list.getChildAt(0), " ").trim().replaceAll(" +", " "));
			list.getChildAt(0).findViewById(R.id.account_check_box).performClick();
			// Finds the view showing 删除, then climbs its parents to the first clickable one,
			// because the text itself may not take the click.
			View delete = StandinSession.find(edit.findViewById(R.id.delete_layout), "删除");
			while (!delete.isClickable()) {
				delete = (View) delete.getParent();
			}
			delete.performClick();
			// The ticked row was the newest, 100000003, so deleting it leaves 100000001 in the
			// manager's list.
			assertEquals("普通交易 100000001", shown());
		} finally {
			session.close();
		}
	}
}
