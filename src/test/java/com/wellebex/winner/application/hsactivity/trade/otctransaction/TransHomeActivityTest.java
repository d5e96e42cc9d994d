package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import static com.wellebex.winner.network.StandinSession.await;
import static com.wellebex.winner.network.StandinSession.find;
import static com.wellebex.winner.network.StandinSession.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.Start;
import com.wellebex.winner.network.StandinSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The transfer zone (1-21-21-5-9) lists the sells placed while it was covered, on coming back; a row opens that product's detail,
 * whose button buys a priced sell and is hidden for an intention.
 */
@RunWith(RobolectricTestRunner.class)
public class TransHomeActivityTest {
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
	public void sellShowsOnComingBackAndItsDetailBuysIt() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransHomeActivity.class).putExtra("activity_id", "1-21-21-5-9");
		ActivityController<TransHomeActivity> c = Robolectric.buildActivity(TransHomeActivity.class, intent).setup();
		final TransHomeActivity zone = c.get();
		await(() -> session.sent.stream().anyMatch(p -> p.getFunctionId() == 397));
		// Covered and back on top as in a Start walk: stopped, then restarted (onRestart asks again).
		Start.cover(c);
		TradePacket sell = new TradePacket(5003, 10492);
		sell.putParam("prod_code", "880002");
		sell.putParam("prod_prop", "OS0");
		sell.putParam("entrust_price", "1.10");
		sell.putParam("entrust_amount", "1000");
		sell.putParam("relation_tel", "13800000000");
		StandinSession.call(sell);
		// An intention (意向卖出), as its form sends it.
		TradePacket intention = new TradePacket(5003, 10492);
		intention.putParam("prod_code", "880002");
		intention.putParam("prod_prop", "HS0");
		intention.putParam("entrust_price", "1.20");
		intention.putParam("entrust_amount", "500");
		StandinSession.call(intention);
		Start.uncover(c);
		await(() -> texts(zone.getWindow().getDecorView(), " ").contains("意向卖出  1.20 × 500"));
		// The row tapped: the detail of its product, priced as the sell.
		View row = find(zone.getWindow().getDecorView(), "柜台理财2号(880002)  定价卖出  1.10 × 1000");
		ListView list = (ListView) row.getParent();
		list.performItemClick(row, list.getPositionForView(row), 0);
		Intent next = shadowOf(zone).getNextStartedActivity();
		final OtcTransactionTransferNavDetailActivity detail = Robolectric.buildActivity(OtcTransactionTransferNavDetailActivity.class, next).setup().get();
		// Its yield the product's 3.80 (as a percentage), then its net value, type, amount and price.
		await(() -> texts(detail.getWindow().getDecorView(), " ").contains("柜台理财2号 880002 3.80% 1.10 定价卖出 1000 1.10"));
		assertEquals("880002", session.lastSent(10400).getString("prod_code"));
		assertEquals("13800000000", ((TextView) detail.findViewById(R.id.phonecode)).getText().toString());
		// Good for the day it was placed, its status, the branch it was reported at and its time.
		assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), ((TextView) detail.findViewById(R.id.valid_date)).getText().toString());
		assertEquals("已报", ((TextView) detail.findViewById(R.id.record_status)).getText().toString());
		assertEquals("1001", ((TextView) detail.findViewById(R.id.unit_code)).getText().toString());
		assertTrue(((TextView) detail.findViewById(R.id.report_time)).getText().toString().matches("\\d{6}"));
		// 成交买入 opens the deal buy filled from the sell, its agreed number the sell's, and buys it.
		Button buy = (Button) detail.findViewById(R.id.otc_transfer_ok_btn);
		assertEquals("成交买入", buy.getText().toString());
		buy.performClick();
		OtcDealBuyActivity deal = Robolectric.buildActivity(OtcDealBuyActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
		assertEquals("880002 1.10 1000 1", deal.codeEdit.getText() + " " + deal.priceEdit.getText() + " " + deal.amountEdit.getText() + " " + deal.agreedNumberEdit.getText());
		// It asks no contact or phone.
		assertFalse(deal.findViewById(R.id.otc_contacts).isShown() || deal.findViewById(R.id.otc_phone_number).isShown());
		await(() -> deal.tradeName != null && deal.tradeName.length() > 0);
		deal.okButton.performClick();
		for (final String shown : new String[] { "成交约定号：1", "委托成功！委托序号：3" }) {
			await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains(shown));
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		}
		// An intention's detail has no button.
		View intentionRow = find(zone.getWindow().getDecorView(), "柜台理财2号(880002)  意向卖出  1.20 × 500");
		list.performItemClick(intentionRow, list.getPositionForView(intentionRow), 0);
		OtcTransactionTransferNavDetailActivity intentionDetail = Robolectric.buildActivity(OtcTransactionTransferNavDetailActivity.class, shadowOf(zone).getNextStartedActivity()).setup().get();
		assertEquals(View.GONE, intentionDetail.findViewById(R.id.otc_transfer_ok_btn).getVisibility());
	}
}
