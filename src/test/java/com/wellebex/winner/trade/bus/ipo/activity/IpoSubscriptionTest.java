package com.wellebex.winner.trade.bus.ipo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;
import com.wellebex.winner.application.menu.TradeMenuRegistry;
import com.wellebex.winner.application.hsactivity.trade.stock.STWithdrawActivity;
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

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import standin.TradeQuoteServer;

/**
 * New-stock subscription (1-21-52): today's issues with the account's quota, one-key purchase and the
 * payment query, against the stand-in's three issues (two in Shanghai, one in Shenzhen) and its holdings
 * of 10,000.00 in Shanghai and 6,000.00 in Shenzhen.
 */
@RunWith(RobolectricTestRunner.class)
public class IpoSubscriptionTest {
	private StandinSession session;

	@Before
	public void login() throws Exception {
		session = new StandinSession();
		session.login(TradeQuoteServer.PASSWORD);
		StandinSession.await(() -> AppCore.getInstance().getStockDataManager().getCurrentAccount() != null);
	}

	@After
	public void stop() throws Exception {
		session.close();
	}

	private static <T extends android.app.Activity> T open(Class<T> type, String activityId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
		intent.putExtra("activity_id", activityId);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void todaysIssuesListWithEachMarketsQuotaFromItsHoldings() throws Exception {
		final IPOCalendarActivity a = open(IPOCalendarActivity.class, "1-21-4-14-7");
		StandinSession.await(() -> a.stockItems.size() == 3);
		assertEquals("732001", a.stockItems.get(0).getCode());
		assertEquals("15.20", a.stockItems.get(0).getIssuePrice());
		assertEquals("10000", a.stockItems.get(0).getAllotMax());
		assertEquals("2", a.stockItems.get(2).getMarket());
		ViewGroup quota = (ViewGroup) a.findViewById(R.id.trade_enable_entrustview);
		StandinSession.await(() -> quota.getChildCount() == 2);
		// A lot for each 10,000.00 in Shanghai (1000 shares) and each 5,000.00 in Shenzhen (500).
		assertEquals("上海A  可申购额度：1000", ((TextView) quota.getChildAt(0)).getText().toString());
		assertEquals("深圳A  可申购额度：500", ((TextView) quota.getChildAt(1)).getText().toString());
		assertTrue(a.findViewById(R.id.purchase_all).isEnabled());
	}

	@Test
	public void oneKeyPurchaseAsksEachIssuesAmountAndChecksIt() throws Exception {
		final PurchaseAllActivity a = open(PurchaseAllActivity.class, "1-21-4-14-10");
		StandinSession.await(() -> a.selectedIndexes.size() == 3);
		// Asked once as the rows are built, and again as each row's account spinner selects.
		Set<String> asked = new LinkedHashSet<String>();
		for (Packet p : session.sent) {
			if (p.getFunctionId() == 28763) {
				FieldParser f = new FieldParser(p.getBody());
				f.setIndex(0);
				asked.add(f.getString("stock_code") + " " + f.getString("entrust_price") + " " + f.getString("stock_account"));
			}
		}
		assertEquals("[732001 15.20 A000000001, 780002 8.88 A000000001, 301001 25.60 0000000001]", asked.toString());
		// Each issue's most is the smaller of its limit and its market's quota.
		assertEquals("1000", a.purchaseList.get(1).getAllotMax());
		assertEquals("500", a.purchaseList.get(2).getAllotMax());
		assertTrue(a.checkAllBox.isChecked());
	}

	@Test
	public void subscriptionSendsCodePriceAmountShowsItsOrdersAndThePaymentDue() throws Exception {
		final PurchaseAllActivity a = open(PurchaseAllActivity.class, "1-21-4-14-10");
		StandinSession.await(() -> a.selectedIndexes.size() == 3);
		a.findViewById(R.id.purchase_btn).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		confirm.findViewById(R.id.confirm_btn).performClick();
		StandinSession.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("委托号"));
		// In the order the rows were checked, which is the order their amounts came back.
		String[] entries = session.lastSent(1731).getString("batch_entrust_info").split(";");
		Arrays.sort(entries);
		assertEquals("[1,A000000001,732001,1,15.20,1000,0, 1,A000000001,780002,1,8.88,1000,0, 2,0000000001,301001,1,25.60,500,0]",
				Arrays.toString(entries));
		String result = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		assertTrue(result, result.contains("732001 委托号：") && result.contains("780002 委托号：") && result.contains("301001 委托号："));

		// Each is an order of today, open on the counter.
		final ListView list = open(STWithdrawActivity.class, "1-21-4-5").getListView();
		StandinSession.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);

		// One lot of each is drawn: 1000 x 15.20 + 1000 x 8.88 + 500 x 25.60 is due.
		final IPOLuckyQueryActivity q = open(IPOLuckyQueryActivity.class, "1-21-4-14-4");
		StandinSession.await(() -> q.request != null);
		assertEquals(3, q.request.getRowCount());
		assertEquals("36880.00", ((TextView) q.findViewById(R.id.trade_lucky_pay)).getText().toString());
	}

	/** Settles an allotment on the give-up screen as the payment list opens it (LuckyQueryPayClickListener's extras). */
	private static String settle(String code, String exchangeType, String lucky, String price, String waived) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), IPOPayActivity.class);
		intent.putExtra("activity_id", "1-21-4-14-3");
		intent.putExtra("stock_code", code);
		intent.putExtra("exchange_type", exchangeType);
		intent.putExtra("stock_name", code);
		intent.putExtra("occur_amount", lucky);
		intent.putExtra("business_price", price);
		IPOPayActivity a = Robolectric.buildActivity(IPOPayActivity.class, intent).setup().get();
		((com.wellebex.winner.trade.bus.ipo.views.PurchaseAmountNumber) a.findViewById(R.id.purchase_amoount)).setText(waived);
		a.findViewById(R.id.payButton).performClick();
		ShadowToast.reset();
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		StandinSession.await(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void anAllotmentGivenUpLeavesThePaymentsAndOneHalfGivenUpIsPaid() throws Exception {
		final PurchaseAllActivity p = open(PurchaseAllActivity.class, "1-21-4-14-10");
		StandinSession.await(() -> p.selectedIndexes.size() == 3);
		p.findViewById(R.id.purchase_btn).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
		StandinSession.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("委托号"));

		assertEquals("委托成功,发生金额：0.00,主动放弃数量:1000,中签数量1000,中签金额15200.00", settle("732001", "1", "1000", "15.20", "1000"));
		Packet waive = null;
		for (Packet s : session.sent) {
			waive = s.getFunctionId() == 356 ? s : waive;
		}
		assertEquals(103, waive.getSystemNo());
		assertEquals("委托成功,发生金额：4440.00,主动放弃数量:500,中签数量1000,中签金额8880.00", settle("780002", "1", "1000", "8.88", "500"));
		// Settled once: the lot of 780002 is no more open to give up.
		assertEquals("没有待缴款的中签", settle("780002", "1", "500", "8.88", "500"));

		// 732001 is gone from what is due; 780002 keeps its 500 paid, 301001 its lot of 500 x 25.60.
		final IPOLuckyQueryActivity q = open(IPOLuckyQueryActivity.class, "1-21-4-14-4");
		StandinSession.await(() -> "17240.00".equals(((TextView) q.findViewById(R.id.trade_lucky_pay)).getText().toString()));
		assertEquals(2, q.listAdapter.getCount());
	}

	/** The menus' payment query (1-21-4-14-4, with the shipped counter_type 3 the allotment list): a row's 放弃中签 opens the give-up screen on that allotment. */
	@Test
	public void thePaymentListsRowOpensTheGiveUpScreenOnItsAllotment() throws Exception {
		assertEquals(IPOLuckyQueryGDZQActivity.class, TradeMenuRegistry.getInstance().getItem("1-21-4-14-4").getActivityClass());
		final PurchaseAllActivity p = open(PurchaseAllActivity.class, "1-21-4-14-10");
		StandinSession.await(() -> p.selectedIndexes.size() == 3);
		p.findViewById(R.id.purchase_btn).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
		StandinSession.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("委托号"));

		final IPOLuckyQueryGDZQActivity q = open(IPOLuckyQueryGDZQActivity.class, "1-21-4-14-4");
		final ListView list = q.getTradeListView();
		StandinSession.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		// What is due against the money (405): enough, so no shortfall follows.
		StandinSession.await(() -> q.availableFunds > 0);
		assertEquals("参考缴费金额：你本次中签应缴纳金额：36,880.000", q.infoTextView.getText().toString());

		// The rows stand in the order the batch placed its orders, which follows its amount replies.
		int at = 0;
		while (!"780002".equals(((DataSetTableView) list.getAdapter().getView(at, null, list)).getDataSet().getString("stock_code")))
			at++;
		View row = list.getAdapter().getView(at, null, list);
		list.performItemClick(row, at, at);
		assertEquals(View.VISIBLE, row.findViewById(R.id.newstock_operation_layout).getVisibility());
		row.findViewById(R.id.cancel).performClick();
		Intent next = shadowOf(q).getNextStartedActivity();
		assertEquals(IPOPayActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("780002 1 1000 8.88", next.getStringExtra("stock_code") + " " + next.getStringExtra("exchange_type") + " "
				+ next.getStringExtra("occur_amount") + " " + next.getStringExtra("business_price"));
	}

	/** 新股配售 (1-21-4-32): a typed issue shows its name, price (107) and the amount it may take (28525), then is subscribed. */
	@Test
	public void rationShowsTheIssueAndSubscribesIt() throws Exception {
		final com.wellebex.winner.application.hsactivity.trade.stock.NewStockRationActivity a = open(com.wellebex.winner.application.hsactivity.trade.stock.NewStockRationActivity.class, "1-21-4-32");
		((TextView) a.findViewById(R.id.code_et)).setText("732001");
		StandinSession.await(() -> "1000".equals(((TextView) a.findViewById(R.id.market_quota_et)).getText().toString()));
		assertEquals("沪新股甲", ((TextView) a.findViewById(R.id.name_et)).getText().toString());
		assertEquals("15.20", ((TextView) a.findViewById(R.id.fxpriceTV)).getText().toString());
		((TextView) a.findViewById(R.id.amount_et)).setText("1000");
		a.findViewById(R.id.trade_ok_btn).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
		StandinSession.await(() -> "委托已提交，委托号：1".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
	}
}
