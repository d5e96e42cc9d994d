package com.wellebex.winner.application.hsactivity.trade.fund;

import static org.junit.Assert.assertEquals;
import static com.wellebex.winner.network.StandinSession.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.xianjinbao.CashRedeemActivity;
import com.wellebex.winner.network.StandinSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/** The fund subscription screen buys the typed fund (code and company) for the typed amount; a money fund as a cash product (7475); a fund above the client's risk level after a warning (7423). */
@RunWith(RobolectricTestRunner.class)
public class FundShengouActivityTest {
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
	public void subscriptionBuysTheTypedFundForTheTypedAmount() throws Exception {
		final FundShengouActivity screen = Robolectric.buildActivity(FundShengouActivity.class).setup().get();
		screen.fundCode.setText("110022");
		await(new Callable<Boolean>() {
			public Boolean call() {
				return screen.fundCompany != null && screen.fundName.getText().length() > 0;
			}
		});
		((EditText) screen.findViewById(R.id.balance)).setText("2350");
		screen.submitSubscription("");
		await(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
			}
		});
		assertTrue(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().startsWith("基金申购已提交,合同号:"));
		// On success the screen asks for the money left, which the amount has lessened.
		final TextView money = (TextView) screen.findViewById(R.id.keyongzijin);
		await(new Callable<Boolean>() {
			public Boolean call() {
				return "97650.00".equals(money.getText().toString());
			}
		});
		assertEquals("", screen.fundCode.getText().toString());
	}

	@Test
	public void moneyFundPurchaseBuysItsShares() throws Exception {
		final FundShengouActivity screen = Robolectric.buildActivity(FundShengouActivity.class).setup().get();
		screen.fundCode.setText("000011");
		await(new Callable<Boolean>() {
			public Boolean call() {
				return screen.fundCompany != null && screen.fundName.getText().length() > 0;
			}
		});
		((EditText) screen.findViewById(R.id.balance)).setText("1000");
		screen.submitSubscription("");
		await(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
			}
		});
		assertTrue(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().startsWith("委托成功"));
		assertEquals("1000", session.lastSent(7475).getString("amount"));
		// The shares bought are what the cash product's redemption offers.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashRedeemActivity.class).putExtra("activity_id", "1-21-17-9");
		CashRedeemActivity redeem = Robolectric.buildActivity(CashRedeemActivity.class, intent).setup().get();
		final TextView enable = (TextView) redeem.findViewById(R.id.cash_redeem_enable_amount);
		await(() -> "1000.00".equals(enable.getText().toString()));
	}

	@Test
	public void fundAboveTheClientsLevelIsWarnedBeforeItIsBought() throws Exception {
		AppCore.getInstance().getStockDataManager().getCurrentUser().getUserInfo().put("corp_risk_level", "3");
		final FundShengouActivity screen = Robolectric.buildActivity(FundShengouActivity.class).setup().get();
		screen.fundCode.setText("110022");
		await(() -> screen.fundCompany != null && screen.fundName.getText().length() > 0);
		((EditText) screen.findViewById(R.id.balance)).setText("2350");
		new ShengouCheckCallback(screen).onProceed();
		await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
				&& !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
		final AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("本产品要求[中高风险]风险承受能力，但\t您为[稳健型]。您是否确定要继续购买？", shadowOf(warning).getMessage().toString());
		assertEquals("3", session.lastSent(7423).getString("client_risklevel"));
		warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> ShadowDialog.getLatestDialog() != warning && ShadowDialog.getLatestDialog() instanceof AlertDialog
				&& !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
		assertTrue(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().startsWith("基金申购已提交"));
		assertEquals("1", session.lastSent(7402).getString("corp_valid_flag"));
	}
}
