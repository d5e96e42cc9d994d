package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import static com.wellebex.winner.network.StandinSession.await;
import static com.wellebex.winner.network.StandinSession.find;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeDateConstants;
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

/** A bank product of the multi-product menu, found by its code, is bought for the amount typed. */
@RunWith(RobolectricTestRunner.class)
public class BankSubscriptionTest {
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
	public void productIsBoughtForTheAmountTyped() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WinnerTradeEntrustPage.class).putExtra("activity_id", "1-21-21-3-4");
		final WinnerTradeEntrustPage a = Robolectric.buildActivity(WinnerTradeEntrustPage.class, intent).setup().get();
		((EditText) a.getFieldView(TradeDateConstants.code)).setText("880001");
		await(() -> "稳健收益1号".equals(a.getValue(TradeDateConstants.name)));
		((EditText) a.getFieldView(TradeDateConstants.amount)).setText("60000");
		find(a.getWindow().getDecorView(), "提交").performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> "委托成功，委托号：1".equals(ShadowToast.getTextOfLatestToast()));
		FieldParser sent = session.lastSent(10311);
		assertEquals("880001", sent.getString("prod_code"));
		assertEquals("60000", sent.getString("entrust_balance"));
	}
}
