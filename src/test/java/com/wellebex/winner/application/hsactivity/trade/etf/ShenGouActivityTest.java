package com.wellebex.winner.application.hsactivity.trade.etf;

import static com.wellebex.winner.network.StandinSession.await;
import static com.wellebex.winner.network.StandinSession.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.network.StandinSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The ETF subscription screen's 申购 (9830) fills the (Shenzhen) ETF's name and price, and its order is numbered,
 * the account's holdings asked once (their reply is no order reply); 赎回 asks no price.
 */
@RunWith(RobolectricTestRunner.class)
public class ShenGouActivityTest {
	private StandinSession session;

	@Before
	public void logIn() throws Exception {
		session = new StandinSession(1);
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	private int sent(int functionId) {
		int n = 0;
		for (Packet p : session.sent) {
			n += p.getFunctionId() == functionId ? 1 : 0;
		}
		return n;
	}

	private void fill(final Activity a, String price) throws Exception {
		((EditText) a.findViewById(R.id.code_et)).setText("159901");
		await(() -> "测试深ETF".equals(((TextView) a.findViewById(R.id.name_et)).getText().toString()));
		if (price != null) {
			await(() -> price.equals(((EditText) a.findViewById(R.id.price_et)).getText().toString()));
		}
		((EditText) a.findViewById(R.id.amount_et)).setText("1000");
	}

	private void submit(final Activity a, String entrustNo, boolean priced) throws Exception {
		a.findViewById(R.id.trade_ok_btn).performClick();
		// The redemption, which has no price, confirms without a price line.
		assertEquals(priced, String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains("委托价格："));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> ("委托提交成功！ 委托号：" + entrustNo).equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
	}

	@Test
	public void purchaseThenRedemptionAreNumbered() throws Exception {
		Intent buy = new Intent(RuntimeEnvironment.getApplication(), ShenGouActivity.class).putExtra("activity_id", "1-21-13-1-3");
		Activity buying = Robolectric.buildActivity(ShenGouActivity.class, buy).setup().get();
		fill(buying, "3.20");
		// The holdings were asked once: their reply, come before the quote's, is no order reply that would ask again.
		assertEquals(1, sent(403));
		submit(buying, "1", true);

		Intent redeem = new Intent(RuntimeEnvironment.getApplication(), ShuHuiActivity.class).putExtra("activity_id", "1-21-13-1-4");
		Activity redeeming = Robolectric.buildActivity(ShuHuiActivity.class, redeem).setup().get();
		fill(redeeming, null);
		submit(redeeming, "2", false);
	}

	/** 认购 (1-21-13-1-2): the typed ETF is named and its subscription (7401 of its stock code) numbered and listed as 认购. */
	@Test
	public void subscriptionIsNumbered() throws Exception {
		Intent sub = new Intent(RuntimeEnvironment.getApplication(), RenGouActivity.class).putExtra("activity_id", "1-21-13-1-2");
		Activity subscribing = Robolectric.buildActivity(RenGouActivity.class, sub).setup().get();
		fill(subscribing, "3.20");
		subscribing.findViewById(R.id.trade_ok_btn).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> "委托已提交，委托号：1".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		assertEquals("159901", session.lastSent(7401).getString("stock_code"));
		// 申赎查撤 (1-21-13-1-5) lists it as the subscription it was.
		Intent list = new Intent(RuntimeEnvironment.getApplication(), SSCCActivity.class).putExtra("activity_id", "1-21-13-1-5");
		final ListView orders = Robolectric.buildActivity(SSCCActivity.class, list).setup().get().getListView();
		await(() -> orders.getChildCount() == 1 && texts(orders.getChildAt(0), " ").contains("测试深ETF 业务 认购"));
	}
}
