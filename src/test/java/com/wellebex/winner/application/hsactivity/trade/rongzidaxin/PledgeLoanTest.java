package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import static com.wellebex.winner.network.StandinSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.cache.menu.MenuConfigItem;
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
 * 快易融 (1-21-34) lists its screens. A pledge loan (质押借款): the typed code loads its stock, the first period is offered and what
 * its free shares may raise and pledge is shown, in the confirm too; the confirmed loan goes out (28762) with the money
 * typed, its number is shown and the form is cleared; the pledge lists show the shares the confirm named. 补充质押 adds to
 * that loan and 还款解质 ends it (历史合同查询 lists it then); 撤单 cancels a loan; 新股申购 subscribes an issue.
 */
@RunWith(RobolectricTestRunner.class)
public class PledgeLoanTest {
	private StandinSession session;

	@Before
	public void logIn() throws Exception {
		session = new StandinSession(3);
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	@Test
	public void loanShowsItsNumberAndClearsTheForm() throws Exception {
		// 1,000 free shares of 600000 at 10.00 raise half their value; the query names them as the pledge.
		final RZDXStockZhiyaActivity a = form(RZDXStockZhiyaActivity.class, "1", "1000");
		assertEquals("5000.00", ((TextView) a.findViewById(R.id.able_jiekuan)).getText().toString());
		assertEquals("1000", ((TextView) a.findViewById(R.id.max_zhiya_number)).getText().toString());
		assertTrue(confirm(a, "4000", 1).contains("质押数量:1000"));
		assertEquals("", ((TextView) a.findViewById(R.id.code_et)).getText().toString());
		assertEquals("", ((TextView) a.findViewById(R.id.zhiya_number)).getText().toString());
		FieldParser sent = session.lastSent(28762);
		assertEquals("600000", sent.getString("code"));
		assertEquals("4000", sent.getString("amount"));
		assertEquals("7", sent.getString("srp_kind_days"));
		// the query and the loan, nothing sent while typing
		assertEquals(2, session.sent.stream().filter(p -> p.getFunctionId() == 28762).count());
		// 新易融's 质押委托查询 and 当前合同查询 (7757) list the shares the confirm named
		assertTrue(listed(RZDXNewZhiyaQueryActivity.class, "1", "委托编号：1").contains("质押数量：1000"));
		assertTrue(listed(RZDXStockCurrentActivity.class, "1", "委托编号：1").contains("借款金额：4000.00"));
	}

	/**
	 * 补充质押 pledges 200 more shares onto the running loan; 还款解质 repays it, freeing all 1,200 shares, and 历史合同查询 lists it:
	 * an end date picked before the repay day lists nothing, today again lists it.
	 */
	@Test
	public void topUpAndRepayActOnTheRunningLoan() throws Exception {
		confirm(form(RZDXStockZhiyaActivity.class, "1", "1000"), "4000", 1);
		StandinSession.entrust("600000", "1", "10.05", "200");
		confirm(form(RZDXStockDanbaoActivity.class, "1", "200"), "200", 3);
		String loans = listed(RZDXNewZhiyaQueryActivity.class, "1", "委托编号：1");
		assertTrue(loans, loans.contains("质押数量：1200\n") && loans.contains("借款金额：4000.00") && !loans.contains("委托编号：3"));
		assertTrue(confirm(form(RZDXStockBackActivity.class, "1", "1200"), "4000", 4).contains("解质数量:1200"));
		assertEquals("1200", ((TextView) form(RZDXStockZhiyaActivity.class, "1", "1200").findViewById(R.id.max_zhiya_number)).getText().toString());
		assertFalse(listed(RZDXNewZhiyaQueryActivity.class, "1", null).contains("委托编号"));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RZDXHistoryQueryActivity.class).putExtra("type", "1");
		android.app.Activity history = Robolectric.buildActivity(RZDXHistoryQueryActivity.class, intent).setup().get();
		assertTrue(shown(history, "委托编号：1").contains("质押数量：1200"));
		StandinSession.pickEndDate(history, -1);
		shown(history, null);
		StandinSession.pickEndDate(history, 0);
		assertTrue(shown(history, "委托编号：1").contains("质押数量：1200"));
	}

	/** 撤单 cancels the loan (28760): the list is asked again and is empty, and the loan's shares are free again. */
	@Test
	public void withdrawCancelsTheLoan() throws Exception {
		confirm(form(RZDXStockZhiyaActivity.class, "1", "1000"), "4000", 1);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RZDXNewWithdrawActivity.class).putExtra("type", "1");
		final RZDXNewWithdrawActivity a = Robolectric.buildActivity(RZDXNewWithdrawActivity.class, intent).setup().get();
		await(() -> a.getListView().getChildCount() == 1);
		StandinSession.find(a.getListView().getChildAt(0), "撤单").performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> "当前您没有可撤单！".equals(ShadowToast.getTextOfLatestToast()));
		form(RZDXStockZhiyaActivity.class, "1", "1000");
	}

	/** A loan asked from 快易融's 初始交易 is 快易融's: its 质押委托查询 lists it, 新易融's does not. */
	@Test
	public void quickLoanIsListedByQuickLoan() throws Exception {
		confirm(form(RZDXStockInitActivity.class, "2", "1000"), "4000", 1);
		assertTrue(listed(RZDXNewZhiyaQueryActivity.class, "2", "委托编号：1").contains("质押数量：1000"));
		assertFalse(listed(RZDXNewZhiyaQueryActivity.class, "1", null).contains("委托编号"));
	}

	/** 新易融's 协议 page drops its wait once the page has loaded. */
	@Test
	public void theAgreementPageDropsItsWaitOnceLoaded() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TradeHtmlActivity.class).putExtra("key_url", "http://127.0.0.1:7080/store");
		TradeHtmlActivity page = Robolectric.buildActivity(TradeHtmlActivity.class, intent).setup().get();
		android.webkit.WebView web = (android.webkit.WebView) page.findViewById(R.id.help_contents);
		assertTrue(page.isProgressDialogShowing());
		shadowOf(web).getWebViewClient().onPageFinished(web, "http://127.0.0.1:7080/store");
		assertFalse(page.isProgressDialogShowing());
	}

	/** The pledge form (of the screen given, opened from the menu of type 1 新易融 or 2 快易融) with 600000 typed, once the query names the shares it pledges. */
	private static RZDXStockZhiyaActivity form(Class<? extends RZDXStockZhiyaActivity> screen, String type, String shares) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("type", type);
		final RZDXStockZhiyaActivity a = Robolectric.buildActivity(screen, intent).setup().get();
		((EditText) a.findViewById(R.id.code_et)).setText("600000");
		await(() -> shares.equals(((TextView) a.findViewById(R.id.zhiya_number)).getText().toString()));
		return a;
	}

	/** Types the money, confirms and waits for the order's number; returns the confirm's text. */
	private static String confirm(RZDXStockZhiyaActivity a, String money, int entrustNo) throws Exception {
		((EditText) a.findViewById(R.id.number_et)).setText(money);
		a.findViewById(R.id.ok_button).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> ("委托成功，委托编号：" + entrustNo + "。").equals(ShadowToast.getTextOfLatestToast()));
		return String.valueOf(shadowOf(confirm).getMessage());
	}

	/** The list of the screen given (of the menu type given) as shown reads it. */
	private static String listed(Class<? extends android.app.Activity> screen, String type, String shown) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("type", type);
		return shown(Robolectric.buildActivity(screen, intent).setup().get(), shown);
	}

	/** The list's texts once it shows the text given, or (null) once it says it has none and lists none. */
	private static String shown(android.app.Activity list, String shown) throws Exception {
		await(() -> shown == null ? "没有记录！".equals(ShadowToast.getTextOfLatestToast())
				&& !StandinSession.texts(list.getWindow().getDecorView(), "|").contains("委托编号")
				: StandinSession.texts(list.getWindow().getDecorView(), "|").contains(shown));
		return StandinSession.texts(list.getWindow().getDecorView(), "|");
	}

	/**
	 * 新股申购 subscribes an issue under 28761 at the price its code fills: an amount over the quota is refused, one within it
	 * numbered and 新股委托查询 lists it.
	 */
	@Test
	public void rationSubscribesTheIssueWithinItsQuota() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RZDXNewStockRationActivity.class).putExtra("type", "1");
		final RZDXNewStockRationActivity a = Robolectric.buildActivity(RZDXNewStockRationActivity.class, intent).setup().get();
		// Opened with no code yet: the ration line shows the money and the quota of the account's market (上海A).
		await(() -> StandinSession.texts(a.getWindow().getDecorView(), "|").contains("可用资金：100000.00"));
		assertTrue(StandinSession.texts(a.getWindow().getDecorView(), "|").contains("配售数量：1000|"));
		((EditText) a.findViewById(R.id.code_et)).setText("732001");
		// The issue's code finds it and its quote fills the issue price.
		await(() -> "15.20".equals(((EditText) a.findViewById(R.id.price_et)).getText().toString()));
		subscribe(a, "2000");
		await(() -> "申购数量错误，可申购1000".equals(ShadowToast.getTextOfLatestToast()));
		subscribe(a, "1000");
		await(() -> "委托提交成功！ 委托编号：1".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		assertEquals("732001", session.lastSent(28761).getString("stock_code"));
		assertTrue(listed(RZDXNewEntrustQueryActivity.class, "1", "732001").contains("沪新股甲"));
	}

	private static void subscribe(RZDXNewStockRationActivity a, String amount) {
		((EditText) a.findViewById(R.id.amount_et)).setText(amount);
		a.findViewById(R.id.trade_ok_btn).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	/** Part of a code offers the stocks it fits in a list a quarter of the screen high (the screen's height the app measured). */
	@Test
	public void partOfACodeOffersItsStocks() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RZDXStockZhiyaActivity.class).putExtra("type", "1");
		final AutoCompleteTextView code = (AutoCompleteTextView) Robolectric.buildActivity(RZDXStockZhiyaActivity.class, intent).setup().get().findViewById(R.id.code_et);
		code.setText("60");
		await(code::isPopupShowing);
		assertEquals("600000-浦发银行", code.getAdapter().getItem(0));
		assertTrue(code.getDropDownHeight() > 0);
	}

	/** 标的证券查询 lists the stocks a pledge takes, 融资利率查询 the periods' rates. */
	@Test
	public void stocksAndRatesAreListed() throws Exception {
		assertTrue(listed(RZDXNewRateQueryActivity.class, "1", "证券名称：浦发银行").contains("折算率：0.50"));
		assertTrue(listed(RZDXStockNewRongzitActivity.class, "1", "期限(天)：7").contains("年利率(%)：4.50"));
	}

	@Test
	public void quickLoanMenuListsItsScreens() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RZDXTradeMainActivity.class).putExtra("activity_id", "1-21-34");
		ListAdapter items = Robolectric.buildActivity(RZDXTradeMainActivity.class, intent).setup().get().getListView().getAdapter();
		assertEquals(12, items.getCount());
		assertEquals("1-21-34-1", ((MenuConfigItem) items.getItem(1)).getId());
	}
}
