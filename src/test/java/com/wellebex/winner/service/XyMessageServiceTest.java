/*
 * Runs a phone login through to a deal notification. A UserCentreServer serves the user login, and
 * a StandinSession carries the trade login and the buy order. After that, XyMessageService is
 * pointed at the trade server to fetch messages. Each step waits by idling the main looper; the
 * test then checks the notification's title and text, sends its content intent and checks that the
 * message screen's web view shows the deal.
 */
package com.wellebex.winner.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.message.JpushMessageCenterActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.StockBuyActivity;
import com.wellebex.winner.network.StandinSession;
import com.wellebex.winner.userinfo.login.UserLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.TradeQuoteServer;
import standin.UserCentreServer;

@RunWith(RobolectricTestRunner.class)
public class XyMessageServiceTest {

	/** A user logged in by phone buys at the quote; the message poll brings the deal as a notification, whose tap opens it. */
	@Test
	public void aDealReachesThePhoneThatPlacedItAndItsNotificationOpensIt() throws Exception {
		// Both servers bind a free port; the finally block stops the service, the session and the
		// centre even when a step fails.
		UserCentreServer centre = UserCentreServer.start(0);
		StandinSession session = new StandinSession();
		ServiceController<XyMessageService> service = null;
		try {
			// uc_server_url points the user login screen at the centre server.
			AppCore.getInstance().getConfigManager().setConfig("uc_server_url", centre.getBaseUrl());
			UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
			ViewGroup pages = (ViewGroup) login.findViewById(R.id.VP_login_view);
			View byPassword = null;
			// The login pager holds several pages; the loop keeps the last one that has a password
			// field, and the phone and password are typed there.
			for (int i = 0; i < pages.getChildCount(); i++) {
				byPassword = pages.getChildAt(i).findViewById(R.id.ET_password) != null ? pages.getChildAt(i) : byPassword;
			}
			((EditText) byPassword.findViewById(R.id.ET_phone_num)).setText(UserCentreServer.PHONE);
			((EditText) byPassword.findViewById(R.id.ET_password)).setText(UserCentreServer.PASSWORD);
			byPassword.findViewById(R.id.BT_login).performClick();
			// The login screen finishing is taken as the user login having succeeded.
			StandinSession.await(login::isFinishing);

			// Trade login on the default trade type goes through the session's relay; the wait
			// ends once a current account is set.
			session.login(TradeQuoteServer.PASSWORD);
			StandinSession.await(() -> AppCore.getInstance().getStockDataManager().getCurrentAccount() != null);
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockBuyActivity.class);
			intent.putExtra("activity_id", "1-21-4-1");
			final StockBuyActivity buy = Robolectric.buildActivity(StockBuyActivity.class, intent).setup().get();
			((EditText) buy.findViewById(R.id.code_et)).setText("600000");
			// The wait holds until the enabled-amount field shows 10000 after the code is entered,
			// so price and amount are typed only after that update.
			StandinSession.await(() -> "10000".equals(((TextView) buy.findViewById(R.id.enable_tv)).getText().toString()));
			((EditText) buy.findViewById(R.id.price_et)).setText("10.00");
			((EditText) buy.findViewById(R.id.amount_et)).setText("100");
			// The trade button opens a confirmation dialog, and its positive button sends the
			// order. The wait holds until a dialog whose message starts with 委托已提交 is showing.
			buy.findViewById(R.id.trade_ok_btn).performClick();
			final AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
			confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			StandinSession.await(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage() != null
					&& shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("委托已提交"));

			// Set only after the order, this address is the trade server's own port, not the
			// relay's.
			AppCore.getInstance().getConfigManager().setConfig("message_center_address", "127.0.0.1:" + session.server.getPort());
			// create, then startCommand with flags 0 and start id 1, starts the service.
			service = Robolectric.buildService(XyMessageService.class).create().startCommand(0, 1);
			final NotificationManager shade = (NotificationManager) RuntimeEnvironment.getApplication()
					.getSystemService(Context.NOTIFICATION_SERVICE);
			// Exactly one notification is expected, and it must carry the deal's side, stock name
			// and code, amount and price.
			StandinSession.await(() -> shadowOf(shade).size() == 1);
			Notification message = shadowOf(shade).getAllNotifications().get(0);
			assertEquals("成交信息", message.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
			assertEquals("买入浦发银行(600000) 100股，成交价10.00", message.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

			// Sending the content intent starts an activity that the shadow application records;
			// building that activity from the intent shows the message page.
			message.contentIntent.send();
			Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			JpushMessageCenterActivity shown = Robolectric.buildActivity(JpushMessageCenterActivity.class, open).setup().get();
			WebView page = (WebView) shown.findViewById(R.id.help_contents);
			assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("买入浦发银行(600000) 100股"));
		} finally {
			if (service != null) {
				// service is still null if a step before its start failed.
				service.destroy();
			}
			session.close();
			centre.close();
		}
	}
}
