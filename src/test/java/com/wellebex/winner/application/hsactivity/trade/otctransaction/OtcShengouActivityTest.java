/*
 * Checks the OTC purchase, subscription and redemption screens against a StandinSession(1) that is
 * opened before each test and closed after. Each test types a code into the activity's own fields,
 * waits for the product lookup, types the money or shares and confirms. The last packet of each
 * function id and the toast with the order number are then checked. The purchase and subscription
 * tests then read OtcTransactionQueryActivity for the rows. The risk test expects a warning dialog
 * after the risk check request and no purchase packet.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import static com.wellebex.winner.network.StandinSession.texts;
import static com.wellebex.winner.network.StandinSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.wellebex.sdk.comm.packet.base.FieldParser;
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

/** An OTC product looked up by its code and purchased shows among the purchases; one above the client's risk level warns first. */
@RunWith(RobolectricTestRunner.class)
public class OtcShengouActivityTest {
	/**
	 * Created before each test and closed after it; sent lists every packet it recorded, in order.
	 */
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
	public void purchasedProductShowsInTheQuery() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtcShengouActivity.class);
		intent.putExtra("activity_id", "1-21-21-5-5");
		final OtcShengouActivity a = Robolectric.buildActivity(OtcShengouActivity.class, intent).setup().get();
		// The activity's views are reached through its fields from the same package, not by id.
		a.codeEdit.setText("880002");
		// Both the name and the hint with the 20000 shares available must come from the lookup
		// before the money is typed.
		await(() -> "柜台理财2号".equals(a.nameText.getText().toString()) && "可用份额为20000".equals(String.valueOf(a.redeemBalanceEdit.getHint())));
		a.balanceEdit.setText("15000");
		a.okButton.performClick();
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains("产品代码：880002"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The send runs after the confirmation tap, so the wait checks that the last recorded
		// packet is the purchase (10412).
		await(() -> session.sent.get(session.sent.size() - 1).getFunctionId() == 10412);
		FieldParser sent = session.lastSent(10412);
		assertEquals("880002", sent.getString("prod_code"));
		assertEquals("15000", sent.getString("entrust_balance"));
		await(() -> "您的委托已成功提交！委托序号：1。请在委托查询中确认您的申购结果".equals(ShadowToast.getTextOfLatestToast()));

		intent = new Intent(RuntimeEnvironment.getApplication(), OtcTransactionQueryActivity.class);
		intent.putExtra("activity_id", "1-21-21-5-7");
		final OtcTransactionQueryActivity q = Robolectric.buildActivity(OtcTransactionQueryActivity.class, intent).setup().get();
		// The double space comes from an empty view between the name and the amount.
		await(() -> texts(q.getWindow().getDecorView(), " ").contains("880002 柜台理财2号  15000.00"));
	}

	@Test
	public void subscribedAndRedeemedProductShowInTheQuery() throws Exception {
		// 认购 of 880002 for 15000, then 赎回 of 5000 of its shares: each tells its order number.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtcRengouActivity.class).putExtra("activity_id", "1-21-21-5-4");
		final OtcRengouActivity a = Robolectric.buildActivity(OtcRengouActivity.class, intent).setup().get();
		a.codeEdit.setText("880002");
		await(() -> "柜台理财2号".equals(a.nameText.getText().toString()));
		a.balanceEdit.setText("15000");
		a.okButton.performClick();
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains("委托金额：15000"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> "您的委托已成功提交！委托序号：1。请在委托查询中确认您的认购结果".equals(ShadowToast.getTextOfLatestToast()));
		// The subscription sends its money as entrust_balance under 10411.
		assertEquals("15000", session.lastSent(10411).getString("entrust_balance"));

		intent = new Intent(RuntimeEnvironment.getApplication(), OtcShuhuiActivity.class).putExtra("activity_id", "1-21-21-5-6");
		final OtcShuhuiActivity r = Robolectric.buildActivity(OtcShuhuiActivity.class, intent).setup().get();
		r.codeEdit.setText("880002");
		await(() -> "柜台理财2号".equals(r.nameText.getText().toString()));
		r.redeemBalanceEdit.setText("5000");
		// Snapshot of the latest dialog before the tap, which may be an older dialog or null, so
		// only a new dialog ends the wait.
		final AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		r.okButton.performClick();
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> "您的委托已成功提交！委托序号：2。请在委托查询中确认您的赎回结果".equals(ShadowToast.getTextOfLatestToast()));
		// The redemption sends its share count as "amount", not entrust_balance.
		assertEquals("5000", session.lastSent(10413).getString("amount"));

		intent = new Intent(RuntimeEnvironment.getApplication(), OtcTransactionQueryActivity.class).putExtra("activity_id", "1-21-21-5-7");
		final OtcTransactionQueryActivity q = Robolectric.buildActivity(OtcTransactionQueryActivity.class, intent).setup().get();
		// The subscription row is matched with today's date and 认购, and the redemption is found by
		// its 5500.00 figure.
		await(() -> texts(q.getWindow().getDecorView(), " ").contains("880002 柜台理财2号  15000.00 " + new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + "  认购")
				&& texts(q.getWindow().getDecorView(), " ").contains("5500.00"));
	}

	@Test
	public void productAboveTheClientsRiskWarnsBeforeThePurchase() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtcShengouActivity.class);
		intent.putExtra("activity_id", "1-21-21-5-5");
		final OtcShengouActivity a = Robolectric.buildActivity(OtcShengouActivity.class, intent).setup().get();
		a.codeEdit.setText("880001");
		await(() -> "稳健收益1号".equals(a.nameText.getText().toString()));
		a.balanceEdit.setText("50000");
		a.okButton.performClick();
		// The warning is looked for in the latest dialog of any kind through its decor view's
		// texts.
		await(() -> ShadowDialog.getLatestDialog() != null
				&& texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), " ").contains("该产品风险已高于您的风险承受能力"));
		// The risk check request (10600) names the product typed.
		assertEquals("880001", session.lastSent(10600).getString("prod_code"));
		// No purchase packet was recorded, so the warning came before any order was sent.
		assertTrue(session.sent.stream().noneMatch(p -> p.getFunctionId() == 10412));
	}
}
