package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import static com.wellebex.winner.network.StandinSession.await;
import static com.wellebex.winner.network.StandinSession.find;
import static com.wellebex.winner.network.StandinSession.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.wellebex.sdk.comm.packet.base.FieldParser;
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
import org.robolectric.shadows.ShadowToast;

/** A quote repurchase bought shows among those not yet due and is bought back early. */
@RunWith(RobolectricTestRunner.class)
public class TiQianGouHuiActivityTest {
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
	public void repurchaseBoughtIsBoughtBackEarly() throws Exception {
		StandinSession.entrust("205001", "1", "1.00", "1000", "exchange_type", "1");

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TiQianGouHuiActivity.class);
		intent.putExtra("activity_id", "1-21-11-2");
		final TiQianGouHuiActivity list = Robolectric.buildActivity(TiQianGouHuiActivity.class, intent).setup().get();
		await(() -> texts(list.getWindow().getDecorView(), " ").contains("205001 报价回购7天"));
		find(list.findViewById(android.R.id.content), "提前购回").performClick();
		await(() -> shadowOf(list).peekNextStartedActivity() != null);
		Intent early = shadowOf(list).getNextStartedActivity();
		final BjhgEarlyPurchaseActivity a = Robolectric.buildActivity(BjhgEarlyPurchaseActivity.class, early).setup().get();
		a.findViewById(R.id.comfrim_btn).performClick();
		assertEquals("回购金额不能为空", ShadowToast.getTextOfLatestToast());
		a.purchaseMoneyInput.setText("1000");
		a.findViewById(R.id.comfrim_btn).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> "提前购回委托已提交！".equals(ShadowToast.getTextOfLatestToast()));
		FieldParser sent = session.lastSent(7721);
		assertEquals("1", sent.getString("serial_no"));
	}
}
