/*
 * Buys funds through FundShengouActivity and FundRengouActivity, then checks the dialogs, the
 * money left, the sent packets and how each order is listed. orderRow opens 基金委托查询 and joins the
 * texts of its single row with |, so the purchase and subscription tests can look for |申购| or
 * |认购|. button and collect walk the top dialog's views for a Button showing a given text. The risk
 * level test opens the company 02 account and takes the risk test before buying, so that purchase
 * goes through the agreement dialogs and a level warning.
 */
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
import com.wellebex.winner.application.hsactivity.trade.xianjinbao.CashRedeemActivity;
import com.wellebex.winner.navigation.AccountUtils;
import com.wellebex.winner.network.StandinSession;
import com.wellebex.winner.trade.HsTradeGeneralQueryActivity;
import com.wellebex.winner.trade.views.listview.TitleListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/** 基金认购 numbers its order, listed as 认购; the fund subscription screen buys the typed fund (code and company) for the typed amount, listed as 申购; a money fund as a cash product (7475); a fund above the client's risk level after a warning (7423), the agreement signed in its dialog. */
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
				// The order is only submitted once both the company and the name have come back
				// for the typed code.
				return screen.fundCompany != null && screen.fundName.getText().length() > 0;
			}
		});
		((EditText) screen.findViewById(R.id.balance)).setText("2350");
		screen.submitSubscription("");
		await(new Callable<Boolean>() {
			public Boolean call() {
				// A ProgressDialog is also an AlertDialog, so it is excluded; the wait ends on the
				// result dialog, not on the sending one.
				return ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
			}
		});
		// Only the message's opening text is checked, not the contract number after it.
		assertTrue(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().startsWith("基金申购已提交,合同号:"));
		// On success the screen asks for the money left, which the amount has lessened.
		final TextView money = (TextView) screen.findViewById(R.id.keyongzijin);
		await(new Callable<Boolean>() {
			public Boolean call() {
				// 100000.00 less the 2350 bought gives 97650.00; the same base less 1000 gives
				// 99000.00 in the subscription test.
				return "97650.00".equals(money.getText().toString());
			}
		});
		// A cleared code field shows the form was reset after success.
		assertEquals("", screen.fundCode.getText().toString());
		// The order row is read from a new query screen after the form resets.
		assertTrue(orderRow().contains("|申购|"));
	}

	/** The texts of the one order 基金委托查询 (7410) lists, each followed by "|". */
	private static String orderRow() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HsTradeGeneralQueryActivity.class).putExtra("activity_id", "1-21-5-7");
		HsTradeGeneralQueryActivity q = Robolectric.buildActivity(HsTradeGeneralQueryActivity.class, intent).setup().get();
		final android.widget.ListView rows = ((TitleListView) q.findViewById(R.id.trade_titlelist)).getListView().getRefreshableView();
		// Exactly one row is awaited. Row 0's view is then built from the adapter with getView, so
		// the row need not be laid out.
		await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
		return StandinSession.texts(rows.getAdapter().getView(0, null, rows), "|");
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
		// The money fund's order goes out as 7475 with the typed 1000 as its amount.
		assertEquals("1000", session.lastSent(7475).getString("amount"));
		// The shares bought, with the 50000 held, are what the cash product's redemption offers.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashRedeemActivity.class).putExtra("activity_id", "1-21-17-9");
		CashRedeemActivity redeem = Robolectric.buildActivity(CashRedeemActivity.class, intent).setup().get();
		final TextView enable = (TextView) redeem.findViewById(R.id.cash_redeem_enable_amount);
		await(() -> "51000.00".equals(enable.getText().toString()));
	}

	/** The button of the dialog on top that shows the text. */
	private static android.view.View button(String text) {
		java.util.List<android.view.View> found = new java.util.ArrayList<>();
		collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text, found);
		// Takes the last match in depth-first order, and throws IndexOutOfBoundsException when no
		// Button shows the text.
		return found.get(found.size() - 1);
	}

	private static void collect(android.view.View v, String text, java.util.List<android.view.View> found) {
		// contentEquals compares against the CharSequence as it is, so styled button text matches
		// too.
		if (v instanceof android.widget.Button && text.contentEquals(((android.widget.Button) v).getText())) {
			found.add(v);
		}
		// The loop condition checks for ViewGroup on each pass, so a leaf view runs no iterations.
		for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
			collect(((android.view.ViewGroup) v).getChildAt(i), text, found);
		}
	}

	@Test
	public void fundAboveTheClientsLevelIsWarnedBeforeItIsBought() throws Exception {
		FundRiskQuestionActivityTest.takeRiskTest();
		// The fund company's account, which the purchase asks for (its 开通账户 opens this screen).
		Intent accounts = new Intent(RuntimeEnvironment.getApplication(), FundMoreAccountActivity.class).putExtra("activity_id", "1-21-5-15");
		final android.widget.ListView list = Robolectric.buildActivity(FundMoreAccountActivity.class, accounts).setup().get().getListView();
		await(() -> list.getAdapter() != null && list.getChildCount() == 2);
		// The rows may come in either order, so the one showing 02 is picked, whichever child it
		// is.
		android.view.View row = StandinSession.find(list.getChildAt(0), "02") != null ? list.getChildAt(0) : list.getChildAt(1);
		StandinSession.find(row, "开户").performClick();
		final AlertDialog open = (AlertDialog) ShadowDialog.getLatestDialog();
		open.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Comparing with open keeps the confirm dialog itself from ending the wait.
		await(() -> ShadowDialog.getLatestDialog() != open && ShadowDialog.getLatestDialog() instanceof AlertDialog
				&& "开户申请已提交！".equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage())));

		final FundShengouActivity screen = Robolectric.buildActivity(FundShengouActivity.class).setup().get();
		screen.fundCode.setText("110022");
		await(() -> screen.fundCompany != null && screen.fundName.getText().length() > 0);
		((EditText) screen.findViewById(R.id.balance)).setText("2350");
		// Unlike the other tests, this purchase starts from okButton and its confirm dialog rather
		// than from submitSubscription.
		screen.okButton.performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The wait is for a showing dialog that has no confirm_btn and whose texts include 签署协议.
		await(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn) == null
				&& StandinSession.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "|").contains("签署协议"));
		// The agreement's text and box take room; the box is ticked before it is signed.
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.agreement_text).getHeight() > 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.agreement_check).performClick();
		button("签署协议").performClick();
		// tract_agree belongs to the next dialog, so finding it shows that dialog has opened.
		await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tract_agree) != null);
		((android.widget.CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.tract_agree)).setChecked(true);
		button("同意").performClick();
		await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
				&& !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
		final AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
		// The product's level is [中高风险] and the client's is [稳健型], as takeRiskTest left it. The
		// tab after 但 is part of the expected text.
		assertEquals("本产品要求[中高风险]风险承受能力，但\t您为[稳健型]。您是否确定要继续购买？", shadowOf(warning).getMessage().toString());
		// 稳健型 goes out as client_risklevel 3, the same value the risk test stores as
		// corp_risk_level.
		assertEquals("3", session.lastSent(7423).getString("client_risklevel"));
		warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> ShadowDialog.getLatestDialog() != warning && ShadowDialog.getLatestDialog() instanceof AlertDialog
				&& !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
		assertTrue(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().startsWith("基金申购已提交"));
		// The order carries the session's own risk test flag (the login gave none).
		assertEquals(AccountUtils.getUserParams().get("corp_valid_flag"), session.lastSent(7402).getString("corp_valid_flag"));
		// Signed in the purchase's dialog, the agreement reads signed on its own screen.
		assertEquals("已签署", Robolectric.buildActivity(FundEtcContractAgreementSignActivity.class).setup().get().statusText.getText().toString());
	}

	/** 基金认购 (7401): accepted with its number, the form cleared and the money left asked again. */
	@Test
	public void subscriptionIsNumberedAndTheMoneyLeftAsked() throws Exception {
		final FundRengouActivity screen = Robolectric.buildActivity(FundRengouActivity.class).setup().get();
		screen.fundCode.setText("110022");
		await(() -> screen.fundCompany != null && screen.fundName.getText().length() > 0);
		((EditText) screen.findViewById(R.id.balance)).setText("1000");
		// Called directly with an empty string, like submitSubscription in the purchase tests,
		// without going through okButton's confirm dialog.
		screen.submitOrder("");
		await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
		assertEquals("基金认购已提交!委托编号:1", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		final TextView money = (TextView) screen.findViewById(R.id.keyongzijin);
		await(() -> "99000.00".equals(money.getText().toString()));
		assertEquals("", screen.fundCode.getText().toString());
		// 基金委托查询 lists it as a subscription.
		assertTrue(orderRow().contains("|认购|"));
	}
}
