/*
 * Tests the user-centre phone login against a local UserCentreServer, and what a logged-in user
 * can reach afterwards. Before each test, the config's uc_server_url is pointed at that server,
 * which is started once and kept in a static field. waitUntil polls a condition, sleeping 10 ms
 * and idling the main looper between checks. The first test covers a refused password, then an
 * accepted one, then the my-stock download and upload packets recorded by a StandinSession. The
 * second test checks that settings and the account manager start their next screens directly.
 */
package com.wellebex.winner.userinfo.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.setting.FriendRecommendActivity;
import com.wellebex.winner.application.hsactivity.setting.UserSetActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.userinfo.account.UserInfoAccountManagerActivity;
import com.wellebex.winner.network.StandinSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.UserCentreServer;

@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {
	/** One server for the class: the app reads the user centre's address once. */
	private static UserCentreServer server;

	@Before
	public void pointAtTheStandIn() throws Exception {
		// The null check keeps one server for the whole class, but the URL is still written into
		// the config before every test.
		if (server == null) {
			server = UserCentreServer.start(0);
		}
		AppCore.getInstance().getConfigManager().setConfig("uc_server_url", server.getBaseUrl());
	}

	private static void waitUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
		// Gives up silently after 500 rounds (about 5 seconds), so callers assert the condition
		// again afterwards.
		for (int i = 0; i < 500 && !done.call(); i++) {
			Thread.sleep(10);
			// Idling the main looper runs main-thread work posted by the login's reply, such as
			// the toast or finish, between checks.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void theTypedPhoneAndPasswordArePostedARefusalShowsTheServersErrorAndTheUserKeepsTheCloudMyStocksWithThoseKeptHere() throws Exception {
		StandinSession session = new StandinSession();
		try {
			// 0x1101 and 0x1201 are concatenated as decimal ints, so the stored string is
			// "4353-600519,4609-000002". The upload assertion at the end expects exactly this
			// string.
			AppCore.getInstance().getPreferences().setMyStockCodes(0x1101 + "-600519," + 0x1201 + "-000002");
			final UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
			login.passwordPhoneEdit.setText(UserCentreServer.PHONE);
			login.passwordEdit.setText("wrong1");
			// The login button on page 1 is the one that sends the phone and password fields just
			// set.
			login.pageViews.get(1).findViewById(R.id.BT_login).performClick();
			waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
			assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
			// A refusal shows the server's error text as a toast and leaves the login screen open
			// for another try.
			assertTrue(!login.isFinishing());

			login.passwordEdit.setText(UserCentreServer.PASSWORD);
			login.pageViews.get(1).findViewById(R.id.BT_login).performClick();
			waitUntil(login::isFinishing);
			assertTrue(login.isFinishing());
			assertEquals(UserCentreServer.PHONE, AppCore.getInstance().getPreferences().getString("user_telephone"));
			String clientId = AppCore.getInstance().getPreferences().getString("client_id");
			// The stored client id is passed as the failure message, so a failing run shows what
			// was stored. This id is what the cloud my-stock calls are keyed on below.
			assertTrue(clientId, clientId != null && clientId.startsWith("UC"));

			// The cloud my stocks go under this user: 自选's download (227) asks the list kept under its id.
			HsMainActivity main = session.openMain();
			StandinSession.find(main.findViewById(R.id.function_buttons), "自选").performClick();
			StandinSession.await(() -> session.sent.stream().anyMatch(p -> p.getFunctionId() == 227));
			// Only the first 227 packet is checked; its info_id must equal the client id stored at
			// login.
			assertEquals(clientId, session.sent.stream().filter(p -> p.getFunctionId() == 227).findFirst().get().getFields().get("info_id"));
			// The user's cloud list is empty, so the two stocks kept here go up under the user (843).
			StandinSession.await(() -> session.sent.stream().anyMatch(p -> p.getFunctionId() == 843));
			// lastSent takes the latest 843 packet. Its name must carry the client id, and its
			// code the same string set at the start, in the same order.
			FieldParser upload = session.lastSent(843);
			assertEquals(clientId, upload.getString("name"));
			assertEquals(0x1101 + "-600519," + 0x1201 + "-000002", upload.getString("code"));
		} finally {
			session.close();
		}
	}

	@Test
	public void aLoggedInUsersRecommendAndAccountAddGoStraightOn() throws Exception {
		StandinSession session = new StandinSession();
		try {
			final UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
			login.passwordPhoneEdit.setText(UserCentreServer.PHONE);
			login.passwordEdit.setText(UserCentreServer.PASSWORD);
			login.pageViews.get(1).findViewById(R.id.BT_login).performClick();
			waitUntil(login::isFinishing);

			// No activation asked: 推荐给好友 opens 好友推荐, 账号管理's + the trade login.
			UserSetActivity settings = Robolectric.buildActivity(UserSetActivity.class).setup().get();
			settings.onPreferenceClick(settings.findPreference("pref_recommend_key"));
			// getNextStartedActivity only reads the intent the screen started, so the assertion
			// needs the class name and nothing more.
			assertEquals(FriendRecommendActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
			UserInfoAccountManagerActivity accounts = Robolectric.buildActivity(UserInfoAccountManagerActivity.class).setup().get();
			accounts.findViewById(R.id.account_add).performClick();
			assertEquals(LoginActivity.class.getName(), shadowOf(accounts).getNextStartedActivity().getComponent().getClassName());
		} finally {
			session.close();
		}
	}
}
