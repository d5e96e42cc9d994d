package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import static com.wellebex.winner.network.StandinSession.await;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Intent;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.winner.network.StandinSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Cash repayment (现金还款): the screen shows what the financing owes, the confirmed repayment
 * goes out (716) with the amount typed, and the amounts shown drop by it; more than is owed is
 * refused with the counter's reason.
 */
@RunWith(RobolectricTestRunner.class)
public class CashRepaymentTest {
	private StandinSession session;
	private XianJinHaiKuanActivity a;

	@Before
	public void logInWithADebt() throws Exception {
		session = new StandinSession(3);
		TradePacket buy = new TradePacket(103, 704);
		buy.putParam("stock_code", "600000");
		buy.putParam("entrust_type", "6");
		buy.putParam("entrust_bs", "1");
		buy.putParam("entrust_amount", "200");
		// 200 shares bought on credit at 10.00 leave 2000.00 owed, the figure setup waits for
		// before any test runs.
		assertEquals(0, StandinSession.call(buy).getReturnCode());
		a = Robolectric.buildActivity(XianJinHaiKuanActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), XianJinHaiKuanActivity.class)).setup().get();
		// The screen fills this field only after its query is answered, so the wait keeps tests
		// from reading an empty value.
		await(() -> "2000.00".equals(a.yinhuan_tv.getText().toString()));
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	private void repay(String amount) {
		((android.widget.EditText) a.findViewById(com.wellebex.stockwinner.dhzq.R.id.balance_et)).setText(amount);
		a.findViewById(com.wellebex.stockwinner.dhzq.R.id.ok_button).performClick();
		// Presses the confirm dialog's positive button, the step after which the tests expect the
		// repayment request or its refusal.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void repaymentLowersWhatIsOwed() throws Exception {
		repay("500");
		// 2000.00 owed less the 500 repaid leaves 1500.00.
		await(() -> "1500.00".equals(a.yinhuan_tv.getText().toString()));
		FieldParser sent = session.lastSent(716);
		assertEquals("500", sent.getString("repayment_amount"));
		assertEquals("0", sent.getString("repayment_type"));
		// The reply is numbered 2, after the buy made in setup.
		assertEquals("还款已提交，流水号：2", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void repayingMoreThanIsOwedIsRefused() throws Exception {
		repay("2500");
		await(() -> "还款金额超过融资负债".equals(ShadowToast.getTextOfLatestToast()));
		// The refusal leaves the owed amount shown at 2000.00, unchanged.
		assertEquals("2000.00", a.yinhuan_tv.getText().toString());
	}
}
