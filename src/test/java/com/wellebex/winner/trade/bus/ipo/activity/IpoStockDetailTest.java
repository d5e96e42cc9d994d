/*
 * Opens the IPO stock detail screen with an issue taken as JSON from the local WebServer's list
 * endpoints, passed in the intent as a list row would pass it. The first test logs in, subscribes
 * one lot, and checks both the result dialog and the amount in the last packet sent. The second
 * opens a coming issue whose price is replaced by a dash. Each test closes what it started in a
 * finally block, so a failed assertion still stops the servers.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.network.StandinSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.TradeQuoteServer;
import standin.WebServer;

@RunWith(RobolectricTestRunner.class)
public class IpoStockDetailTest {

	@Test
	public void todaysIssueOpensItsDetailAndOneLotIsSubscribedFromIt() throws Exception {
		// The session and web server are made inside the test, not in a @Before method, because
		// the second test needs no session.
		StandinSession session = new StandinSession();
		WebServer web = WebServer.start(0);
		try {
			session.login(TradeQuoteServer.PASSWORD);
			// The order needs a current account, so nothing opens until the login has produced
			// one.
			StandinSession.await(() -> AppCore.getInstance().getStockDataManager().getCurrentAccount() != null);
			// A phone-verified user (a guest is sent to verify one first).
			AppCore.getInstance().getPreferences().putString("user_telephone", "13800000000");

			// Today's first issue as the web list gives it, handed on as the list's row tap does.
			String list;
			// try-with-resources closes the stream. The body is decoded as UTF-8 so the Chinese
			// names read back correctly.
			try (InputStream in = new URL(web.getBaseUrl() + "/ipo/purchase_today?count=200").openStream()) {
				list = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), IPOStockDetailActivity.class);
			intent.putExtra("is_purcahse", "true");
			// The path data[0].purchase_today[0] picks the first of today's issues. Its name and
			// price are what the two assertions below expect.
			intent.putExtra("detail", new JSONObject(list).getJSONArray("data").getJSONObject(0).getJSONArray("purchase_today").getItem(0));
			IPOStockDetailActivity detail = Robolectric.buildActivity(IPOStockDetailActivity.class, intent).setup().get();
			assertEquals("沪新股甲(732001)", ((TextView) detail.findViewById(R.id.prod_name)).getText().toString());
			assertEquals("15.20", ((TextView) detail.findViewById(R.id.issue_price)).getText().toString());

			((EditText) detail.findViewById(R.id.amount_et)).setText("1000");
			detail.findViewById(R.id.purchase_btn).performClick();
			// The purchase click shows a confirm dialog, and its confirm_btn sends the order.
			ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
			// The await looks for an alert whose message starts with 委托, so any earlier alert is
			// passed over.
			StandinSession.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
					&& shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("委托"));
			assertEquals("委托提交成功！ 委托号：1", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
			// The amount in the last packet sent under 302 must be the typed 1000.
			assertEquals("1000", session.lastSent(302).getString("entrust_amount"));
		} finally {
			web.close();
			session.close();
		}
	}

	/** A coming issue whose price the list gives as "--" (not set yet) opens, showing "--". */
	@Test
	public void aComingIssueWithoutItsPriceOpensShowingTheDash() throws Exception {
		WebServer web = WebServer.start(0);
		try (InputStream in = new URL(web.getBaseUrl() + "/ipo/not_issued?count=200").openStream()) {
			JSONObject issue = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))
					.getJSONArray("data").getJSONObject(0).getJSONArray("not_issued").getItem(0);
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), IPOStockDetailActivity.class);
			// put replaces the list's issue_price with the dash before the intent carries it. The
			// screen must show the dash as it is.
			intent.putExtra("detail", issue.put("issue_price", "--"));
			IPOStockDetailActivity detail = Robolectric.buildActivity(IPOStockDetailActivity.class, intent).setup().get();
			assertEquals("--", ((TextView) detail.findViewById(R.id.issue_price)).getText().toString());
		} finally {
			web.close();
		}
	}
}
