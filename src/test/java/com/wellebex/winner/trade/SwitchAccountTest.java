/*
 * Tests logging into several trade accounts and switching between them through the login and
 * session-list screens. logIn drives LoginActivity as the trade menu opens it and waits until the
 * wanted fund account is current. firstHolding sends a 103/403 trade packet itself and returns the
 * first row's stock code. current reads the current fund account. The first test logs in twice and
 * checks the holdings of the account that is current, then switches back through the list's
 * confirm dialog. The second follows the add-account button through activation to the trade page,
 * then through a direct login to a second account.
 */
package com.wellebex.winner.trade;

import static com.wellebex.winner.network.StandinSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.EditText;
import android.widget.ListView;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SwitchSessionActivity;
import com.wellebex.winner.network.StandinSession;
import com.wellebex.winner.network.TradeRequests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** 多账号 (1-21-10): a second login joins the first, and a switch back shows the first account's holdings. */
@RunWith(RobolectricTestRunner.class)
public class SwitchAccountTest {
	private StandinSession session;

	@Before
	public void logIn() throws Exception {
		// Setup does no login; each test logs in through the login screen.
		session = new StandinSession();
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	private static String firstHolding() throws Exception {
		// A one-slot array lets the anonymous handler hand the reply back to this method.
		final Packet[] reply = new Packet[1];
		// The handler runs on the main looper, which await is relied on to pump so that
		// handleMessage can run.
		TradeRequests.sendRequest(new TradePacket(103, 403), new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				reply[0] = (Packet) msg.obj;
			}
		});
		await(() -> reply[0] != null);
		FieldParser rows = new FieldParser(reply[0].getMessageBody());
		// setIndex(0) moves to the first row before its field is read.
		rows.setIndex(0);
		return rows.getString("stock_code");
	}

	private static String current() {
		// Throws NullPointerException when no account is current. logIn's await checks for null
		// before calling this.
		return AppCore.getInstance().getStockDataManager().getCurrentAccount().getFundAccount();
	}

	/** Logs in on the trade login screen as the trade menu opens it. */
	private static void logIn(final String account) throws Exception {
		// tradeType 1 and activity id 1-21-1 are the extras this helper uses to build the login
		// screen.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("tradeType", 1).putExtra("activity_id", "1-21-1");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		((EditText) login.findViewById(R.id.accountedit)).setText(account);
		((EditText) login.findViewById(R.id.password)).setText("123456");
		login.findViewById(R.id.login_btn).performClick();
		// The null check runs first and short-circuits, so current() is only called once an
		// account exists. Waiting for the exact account makes a second login block until it has
		// taken over.
		await(() -> AppCore.getInstance().getStockDataManager().getCurrentAccount() != null && account.equals(current()));
	}

	@Test
	public void aSecondLoginAndASwitchBackShowEachAccountsHoldings() throws Exception {
		// The main screen, whose trade tab the switch selects.
		StandinSession.openMain(session.server);
		logIn("100000001");
		logIn("100000003");
		// After the second login, 100000003 is current, and its first holding is expected to be
		// 600519.
		assertEquals("600519", firstHolding());

		SwitchSessionActivity accounts = Robolectric.buildActivity(SwitchSessionActivity.class,
				new Intent().putExtra("activity_id", "1-21-10")).setup().get();
		ListView list = accounts.getListView();
		// Both logins remain in the list.
		assertEquals(2, list.getAdapter().getCount());
		// The row order is not assumed: the row whose text contains 100000001 is the one tapped.
		int first = list.getAdapter().getItem(0).toString().contains("100000001") ? 0 : 1;
		list.performItemClick(list.getAdapter().getView(first, null, list), first, first);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The switch completes asynchronously after the confirm, so the test waits for the account
		// to change.
		await(() -> "100000001".equals(current()));
		// 600000 is expected as the first holding of the first account, unlike the 600519 of the
		// second.
		assertEquals("600000", firstHolding());
	}

	@Test
	public void theAccountButtonActivatesOntoTheTradePageThenOpensALoginForAnotherAccount() throws Exception {
		logIn("100000001");
		SwitchSessionActivity accounts = Robolectric.buildActivity(SwitchSessionActivity.class,
				new Intent().putExtra("activity_id", "1-21-10")).setup().get();
		// The first tap starts the activation screen.
		accounts.findViewById(R.id.add_account_btn).performClick();
		// After 激活成功 the trade page opens, the open session's.
		Intent trade = shadowOf(StandinSession.activate(session.server, shadowOf(accounts).getNextStartedActivity())).getNextStartedActivity();
		assertEquals("1-21-4", trade.getStringExtra("activity_id"));

		// Activated now, 账号 opens the login straight, with no login to open after it.
		accounts.findViewById(R.id.add_account_btn).performClick();
		Intent next = shadowOf(accounts).getNextStartedActivity();
		// Once activated, the same button starts LoginActivity directly.
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		assertNull(next.getStringExtra("next_activity_id"));

		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
		((EditText) login.findViewById(R.id.accountedit)).setText("100000003");
		((EditText) login.findViewById(R.id.password)).setText("123456");
		// The dialog showing before login is kept, so the await can tell when a new one has
		// appeared.
		final android.app.Dialog first = ShadowDialog.getLatestDialog();
		login.findViewById(R.id.login_btn).performClick();
		// Waits both for the new account to be current and for a different dialog to show, which
		// the next step confirms.
		await(() -> "100000003".equals(current()) && ShadowDialog.getLatestDialog() != first);
		// 安全信息's 确定 closes the login; no other login opens.
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Confirming the dialog finishes the login screen asynchronously.
		await(login::isFinishing);
		Intent after = shadowOf(login).getNextStartedActivity();
		// The login may start nothing, or something other than another login screen.
		assertTrue(after == null || !LoginActivity.class.getName().equals(after.getComponent().getClassName()));
		// Both fund accounts are now held by the data manager.
		assertEquals(2, AppCore.getInstance().getStockDataManager().getAccountList().size());
	}
}
