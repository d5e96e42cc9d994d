package com.wellebex.winner.application.hsactivity.trade.futures;

import static com.wellebex.winner.network.StandinSession.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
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
 * A futures order: the contract typed gives its exchange, whose futures account the order goes
 * with; confirmed, it is numbered and the position it opened and the money left show.
 */
@RunWith(RobolectricTestRunner.class)
public class FuturesEntrustTest {
	private StandinSession session;

	@Before
	public void logIn() throws Exception {
		session = new StandinSession(2);
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	@Test
	public void buyToOpenGoesWithTheExchangesAccountAndOpensAPosition() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FuturesPuTongWeiTuoActivity.class);
		final FuturesPuTongWeiTuoActivity a = Robolectric.buildActivity(FuturesPuTongWeiTuoActivity.class, intent).setup().get();
		a.codeInput.setText("IF2612");
		await(() -> "F4".equals(a.contractKey) && "0".equals(a.holdBuyView.getText().toString())
				&& AppCore.getInstance().getStockDataManager().getFundHolder().getFundList() != null);
		a.priceEdit.setText("3800.0");
		a.amountEdit.setText("2");
		a.findViewById(R.id.buy_open).performClick();
		final AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> "委托已提交，委托编号：1".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		FieldParser sent = session.lastSent(1004);
		assertEquals("IF2612", sent.getString("stock_code"));
		assertEquals("F4", sent.getString("key"));
		assertEquals("80000001", sent.getString("fund_account"));
		assertEquals("1", sent.getString("entrust_bs"));
		assertEquals("1", sent.getString("offset_flag"));
		assertEquals("0", sent.getString("hedge_flag"));
		assertEquals("3800.0", sent.getString("entrust_price"));
		assertEquals("2", sent.getString("entrust_amount"));
		await(() -> "2".equals(a.holdBuyView.getText().toString()));
		// the money asked again after the fill: 2 lots x 300 x 3800 x 12% held as margin
		await(() -> "26400.00".equals(a.availableAmountView.getText().toString()));
	}
}
