package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import static com.wellebex.winner.network.StandinSession.await;
import static com.wellebex.winner.network.StandinSession.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.network.StandinSession;
import com.wellebex.winner.trade.views.TradeAutoCompleteTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * 深港通 (1-21-58): a typed code fills the form's name and price, a buy goes to exchange S on that connect's account,
 * and 撤单 lists it and cancels it (7768 the list, 7765 the cancel); a vote and a company action are declared (9993)
 * and numbered, then cancelled under 投票撤单 (9981 the list) and 公司行为撤单 (9976 the list and the cancel).
 */
@RunWith(RobolectricTestRunner.class)
public class SHStockOrderTest {
	private StandinSession session;

	@Before
	public void logIn() throws Exception {
		session = new StandinSession(1);
	}

	@After
	public void stop() throws Exception {
		session.close();
	}

	/** A finger on a view: its nearest clickable ancestor takes the tap. */
	private static void tap(View v) {
		// Climbs from the found text to the first clickable view, since the found view may be a
		// label inside a row or button.
		while (!v.isClickable()) {
			v = (View) v.getParent();
		}
		v.performClick();
	}

	@Test
	public void aBuyGoesOnTheShenzhenConnectAccountAndIsCancelledUnder撤单() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SHStockTabActivity.class).putExtra("activity_id", "1-21-58");
		SHStockTabActivity tab = Robolectric.buildActivity(SHStockTabActivity.class, intent).setup().get();
		assertEquals("深港通", ((TextView) tab.findViewById(R.id.title_text)).getText().toString());
		// The pager's first child is the buy page, and its fields are looked up inside it.
		View buy = ((ViewGroup) tab.findViewById(R.id.tab_pager)).getChildAt(0);
		TradeAutoCompleteTextView code = (TradeAutoCompleteTextView) buy.findViewById(R.id.code_et);
		code.setText("00981");
		// A price of 20.00 shows the lookup has answered; the test then types its own 19.50.
		await(() -> "20.00".equals(((EditText) buy.findViewById(R.id.price_et)).getText().toString()));
		assertEquals("中芯国际", ((TextView) buy.findViewById(R.id.name_et)).getText().toString());
		((EditText) buy.findViewById(R.id.price_et)).setText("19.50");
		((EditText) buy.findViewById(R.id.amount_et)).setText("100");
		// The account spinner must already select the connect account, and the request below
		// carries the account without its label.
		assertEquals("深港通-0000000001", ((Spinner) buy.findViewById(R.id.account_sp)).getSelectedItem().toString());
		buy.findViewById(R.id.trade_ok_btn).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Waits for the 7764 request itself so its fields can be read before the reply's dialog is
		// checked.
		await(() -> session.sent.stream().anyMatch(p -> p.getFunctionId() == 7764));
		assertEquals("S", session.lastSent(7764).getString("exchange_type"));
		assertEquals("0000000001", session.lastSent(7764).getString("stock_account"));

		await(() -> "委托提交成功！ 委托号：1".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		find(tab.findViewById(R.id.tab_view), "撤单").performClick();
		// The withdraw page is the pager's third child, filled by the 7768 list after the 撤单 tab
		// is pressed.
		View withdraw = ((ViewGroup) tab.findViewById(R.id.tab_pager)).getChildAt(2);
		await(() -> find(withdraw, "中芯国际") != null);
		tap(find(withdraw, "中芯国际"));
		tap(find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "确定"));
		// The reply's 提示 closed with its OK refreshes the list.
		await(() -> "撤单已提交，委托编号:1".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// 已撤 shows only once the list has been asked again after the OK.
		await(() -> find(withdraw, "已撤") != null);
		assertEquals("1", session.lastSent(7765).getString("entrust_no"));
	}

	private static String message() {
		return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	private static void ok() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	/** The withdraw screen opened: its row of 中芯国际 tapped and the cancel confirmed, until the list asked again is empty. */
	private static void cancelTheRow(Class<? extends android.app.Activity> screen) throws Exception {
		View page = Robolectric.buildActivity(screen).setup().get().findViewById(R.id.tab_pager);
		// The list loads after the screen opens, so the row is awaited before the tap.
		await(() -> find(page, "中芯国际") != null);
		tap(find(page, "中芯国际"));
		tap(find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "确定"));
		// The row vanishing shows that the cancel went out and the list was asked again.
		await(() -> find(page, "中芯国际") == null);
	}

	@Test
	public void aVoteIsDeclaredNumberedAndCancelledUnder投票撤单() throws Exception {
		SHVoteDeclarationActivity a = Robolectric.buildActivity(SHVoteDeclarationActivity.class).setup().get();
		a.stockCodeEdit.setText("00981");
		a.announcementIdEdit.setText("2026002");
		a.motionIdEdit.setText("3");
		a.declarationButton.performClick();
		// Checked without a wait, so the refusal must already be shown when the click returns.
		assertEquals("数量不能都为空或零", message());
		ok();
		a.oppositionCountEdit.setText("200");
		a.declarationButton.performClick();
		// Confirms the declaration; the reply then becomes the latest dialog.
		ok();
		await(() -> "申报成功,请求号为:1".equals(message()));
		assertEquals("S", session.lastSent(9993).getString("exchange_type"));
		cancelTheRow(SHVoteWithdrawActivity.class);
		// The vote's cancel goes out as 9976 with request number 1.
		assertEquals("1", session.lastSent(9976).getString("entrust_no"));
	}

	@Test
	public void aCompanyActionOfTheListIsDeclaredAndCancelledUnder公司行为撤单() throws Exception {
		SHCompanyActionDeclarationActivity a = Robolectric.buildActivity(SHCompanyActionDeclarationActivity.class).setup().get();
		a.submitButton.performClick();
		assertEquals("证券代码不能为空", message());
		ok();
		// The action list loads after the screen opens, so the entry is awaited before the tap.
		await(() -> find(a.titleListView, "供股认购") != null);
		tap(find(a.titleListView, "供股认购"));
		// Picking a listed action fills its code into the form, which is all the second submit
		// needs.
		assertEquals("CA0002", a.corpBehaviorEdit.getText().toString());
		a.submitButton.performClick();
		ok();
		await(() -> "申报成功,请求号为:1".equals(message()));
		assertEquals("3", session.lastSent(9993).getString("business_code"));
		cancelTheRow(SHCompanyWithdrawActivity.class);
		assertEquals("1", session.lastSent(9976).getString("entrust_no"));
	}
}
