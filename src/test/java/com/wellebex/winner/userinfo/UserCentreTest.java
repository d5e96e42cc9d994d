/*
 * Exercises the user-centre screens against a UserCentreServer held in a static field and started
 * only while that field is null. Before each test, both uc_server_url and uc_domain_url are set to
 * its base URL. The tests drive activities with Robolectric and build each next screen from the
 * intent the previous one started. They read SMS codes back from the server and confirm password
 * changes by logging in over HTTP through the private login helper.
 */
package com.wellebex.winner.userinfo;

import static com.wellebex.winner.network.StandinSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.userinfo.message.UserInfoMessageCenterActivity;
import com.wellebex.winner.userinfo.message.UserInfoNoticeMessageActivity;
import com.wellebex.winner.userinfo.setting.ModifyPasswordAcitivity;
import com.wellebex.winner.userinfo.setting.ModifyPhoneNumAcitivity;
import com.wellebex.winner.userinfo.setting.UserInfoActivity;
import com.wellebex.winner.userinfo.view.UserInfoWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.UserCentreServer;

/** The user centre's screens against its stand-in, which the user-centre settings point at. */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {
	/** One server for the class: the app reads the user centre's address once. */
	private static UserCentreServer server;

	/**
	 * The config is written before every test, not just when the server starts, so each test sees
	 * the address whatever earlier tests left in the settings.
	 */
	@Before
	public void pointAtTheStandIn() throws Exception {
		// No test closes this server, so it stays up for the rest of the run.
		if (server == null) {
			server = UserCentreServer.start(0);
		}
		AppCore.getInstance().getConfigManager().setConfig("uc_server_url", server.getBaseUrl());
		AppCore.getInstance().getConfigManager().setConfig("uc_domain_url", server.getBaseUrl());
	}

	@Test
	public void theMyPageLoadsAndItsJumpsOpenTheMessageCentreAndSayWeChatIsMissing() throws Exception {
		// A bare Activity hosts the view, so the intent it starts can be read back from its
		// shadow.
		Activity main = Robolectric.buildActivity(Activity.class).setup().get();
		UserInfoWebView my = new UserInfoWebView(main, "1-55", new android.os.Bundle());
		android.webkit.WebView web = (android.webkit.WebView) my.getView().findViewById(R.id.wv_general);
		// Robolectric's WebView does not load pages; its shadow only records the last URL.
		// startsWith allows a query string after /my/index.html.
		String page = shadowOf(web).getLastLoadedUrl();
		assertTrue(page, page.startsWith(server.getBaseUrl() + "/my/index.html"));

		// The page's JavaScript bridge registered as action is called by reflection, as page
		// script would call it, with a JSON string.
		Object bridge = shadowOf(web).getJavascriptInterface("action");
		// type 1 with pageID msgCenter must start the message centre activity.
		bridge.getClass().getMethod("forward", String.class).invoke(bridge, "{\"type\":\"1\",\"pageID\":\"msgCenter\"}");
		assertEquals(UserInfoMessageCenterActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// type 3 with target 1 ends in the toast shown when the needed app is not installed.
		bridge.getClass().getMethod("forward", String.class).invoke(bridge, "{\"type\":\"3\",\"target\":\"1\"}");
		assertEquals("请安装微信APP", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theMessageCentreListsTheNoticesAndOpensOnesPage() throws Exception {
		UserInfoMessageCenterActivity centre = Robolectric.buildActivity(UserInfoMessageCenterActivity.class).setup().get();
		ListView rows = (ListView) centre.findViewById(android.R.id.list);
		// Position 0 is the list's loading header; 1 the notices row.
		rows.performItemClick(null, 1, 1);
		// The notices row's intent is used to build the notices activity directly, not started for
		// real.
		Intent next = shadowOf(centre).getNextStartedActivity();
		final UserInfoNoticeMessageActivity notices = Robolectric.buildActivity(UserInfoNoticeMessageActivity.class, next).setup().get();
		final ListView list = (ListView) notices.findViewById(android.R.id.list);
		// Three rows are expected once the list has loaded. Row 1 then opens a notice titled 系统公告
		// whose URL lies under the server's /notice/ path.
		await(() -> list.getAdapter().getCount() == 3);
		list.performItemClick(null, 1, 1);
		Intent notice = shadowOf(notices).getNextStartedActivity();
		assertEquals("系统公告", notice.getStringExtra("title_name"));
		assertTrue(notice.getStringExtra("url"), notice.getStringExtra("url").startsWith(server.getBaseUrl() + "/notice/"));
	}

	@Test
	public void theProfileChangesPasswordAndPhoneAndLogsOut() throws Exception {
		// Logged in as the login screen leaves it: the user centre's client id and the phone.
		HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + "/client/login").openConnection();
		c.setDoOutput(true);
		// The body is form-encoded with the server's known phone and password.
		c.getOutputStream().write(("mobile_tel=" + UserCentreServer.PHONE + "&password=" + UserCentreServer.PASSWORD).getBytes());
		String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		// The regex keeps only the client_id value from the reply. If the pattern does not match,
		// replaceAll leaves the whole reply stored as the id.
		AppCore.getInstance().getPreferences().putString("client_id", reply.replaceAll(".*\"client_id\":\"(\\w+)\".*", "$1"));
		AppCore.getInstance().getPreferences().putString("user_telephone", UserCentreServer.PHONE);

		UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		// Each setting screen is built from the intent the profile just started, so it gets the
		// extras the profile put in.
		profile.findViewById(R.id.FL_modify_password).performClick();
		final ModifyPasswordAcitivity password = Robolectric.buildActivity(ModifyPasswordAcitivity.class,
				shadowOf(profile).getNextStartedActivity()).setup().get();
		((EditText) password.findViewById(R.id.ET_old_password)).setText(UserCentreServer.PASSWORD);
		((EditText) password.findViewById(R.id.ET_password)).setText("new_pw1");
		((EditText) password.findViewById(R.id.ET_again_password)).setText("new_pw1");
		// The new password is typed twice the same way, and the old one must be the server's
		// current password.
		password.findViewById(R.id.BT_finish).performClick();
		// The reply posts the toast to the main looper and finishes the screen at once: the toast is awaited itself.
		await(() -> password.isFinishing() && "操作成功".equals(ShadowToast.getTextOfLatestToast()));

		// The password change has to come first, because the phone change below gives new_pw1 as
		// the password.
		profile.findViewById(R.id.FL_modify_phone_num).performClick();
		final ModifyPhoneNumAcitivity phone = Robolectric.buildActivity(ModifyPhoneNumAcitivity.class,
				shadowOf(profile).getNextStartedActivity()).setup().get();
		((EditText) phone.findViewById(R.id.ET_phone_num)).setText("13900000001");
		phone.findViewById(R.id.TV_get_verify_num).performClick();
		// The server keeps the code it sent to each number, so the test reads it back instead of
		// receiving an SMS.
		await(() -> server.getSentCode("13900000001") != null);
		((EditText) phone.findViewById(R.id.ET_verify_num)).setText(server.getSentCode("13900000001"));
		((EditText) phone.findViewById(R.id.ET_password)).setText("new_pw1");
		phone.findViewById(R.id.BT_finish).performClick();
		await(phone::isFinishing);
		// The stored phone changes only after the server has accepted the code and password.
		assertEquals("13900000001", AppCore.getInstance().getPreferences().getString("user_telephone"));

		profile.findViewById(R.id.BT_exit).performClick();
		// Logging out sets client_id to an empty string and finishes the profile.
		assertEquals("", AppCore.getInstance().getPreferences().getString("client_id"));
		assertTrue(profile.isFinishing());
	}

	@Test
	public void aNewPhoneRegistersWithItsSmsCodeAndResetsItsPassword() throws Exception {
		// This number differs from the ones the other tests use, so it registers as new even
		// though the server is shared.
		final String phone = "13700000002";
		final com.wellebex.winner.userinfo.register.UserRegisterActivity register = Robolectric
				.buildActivity(com.wellebex.winner.userinfo.register.UserRegisterActivity.class).setup().get();
		((EditText) register.findViewById(R.id.ET_phone_num)).setText(phone);
		register.findViewById(R.id.TV_get_verify_num).performClick();
		await(() -> server.getSentCode(phone) != null);
		((EditText) register.findViewById(R.id.ET_verify_num)).setText(server.getSentCode(phone));
		((android.widget.CheckBox) register.findViewById(R.id.CB_protocol)).setChecked(true);
		register.findViewById(R.id.BT_next).performClick();
		// peek leaves the intent queued, so getNextStartedActivity below still returns it.
		await(() -> shadowOf(register).peekNextStartedActivity() != null);
		final Activity setPassword = Robolectric.buildActivity(com.wellebex.winner.userinfo.setting.SettingPasswordActivity.class,
				shadowOf(register).getNextStartedActivity()).setup().get();
		((EditText) setPassword.findViewById(R.id.ET_password)).setText("reg_pw1");
		((EditText) setPassword.findViewById(R.id.ET_again_password)).setText("reg_pw1");
		setPassword.findViewById(R.id.BT_finish).performClick();
		await(setPassword::isFinishing);
		assertEquals(phone, AppCore.getInstance().getPreferences().getString("user_telephone"));
		// Status 200 from the helper shows the password set at registration is accepted.
		assertEquals(200, login(phone, "reg_pw1"));

		final com.wellebex.winner.userinfo.setting.UserForgetActivity forget = Robolectric
				.buildActivity(com.wellebex.winner.userinfo.setting.UserForgetActivity.class).setup().get();
		((EditText) forget.findViewById(R.id.ET_phone_num)).setText(phone);
		forget.findViewById(R.id.TV_get_verify_num).performClick();
		await(() -> server.getSentCode(phone) != null);
		((EditText) forget.findViewById(R.id.ET_verify_num)).setText(server.getSentCode(phone));
		((EditText) forget.findViewById(R.id.ET_password)).setText("new_pw2");
		((EditText) forget.findViewById(R.id.ET_again_password)).setText("new_pw2");
		forget.findViewById(R.id.BT_finish).performClick();
		await(forget::isFinishing);
		// After the reset, the old password gets 400 and the new one 200.
		assertEquals(400, login(phone, "reg_pw1"));
		assertEquals(200, login(phone, "new_pw2"));
	}

	/** The status of a password login at the stand-in. */
	private static int login(String phone, String password) throws Exception {
		// Same POST as the profile test's login, but only the status code is read and the body is
		// left unread.
		HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + "/client/login").openConnection();
		c.setDoOutput(true);
		c.getOutputStream().write(("mobile_tel=" + phone + "&password=" + password).getBytes());
		return c.getResponseCode();
	}
}
