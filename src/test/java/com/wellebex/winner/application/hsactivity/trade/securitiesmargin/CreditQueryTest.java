package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import static com.wellebex.winner.network.StandinSession.await;
import static com.wellebex.winner.network.StandinSession.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeDateConstants;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanActivity;
import com.wellebex.winner.application.hsactivity.trade.refinance.loan.LoanWithdrawActivity;
import com.wellebex.winner.network.StandinSession;
import com.wellebex.winner.trade.HsTradeMainActivity;
import com.wellebex.winner.trade.query.TradeQueryListPage;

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
 * Credit queries: after a margin buy of 200 shares at 10.00, the credit assets (信用资产, 705)
 * show the 2,000.00 financing owed under its caption, the open contracts (28501) its contract, named
 * 融资 with its stock; the margin screen's 更多 opens the rates (602); 转融通出借业务 lists its eleven
 * screens, a lending order (7252) is numbered and its cancel (9052) taken from the cancellable ones (9055).
 */
@RunWith(RobolectricTestRunner.class)
public class CreditQueryTest {
	private StandinSession session;

	@Before
	public void logInWithADebt() throws Exception {
		session = new StandinSession(3);
		TradePacket buy = new TradePacket(103, 704);
		buy.putParam("stock_code", "600000");
		buy.putParam("entrust_type", "6");
		buy.putParam("entrust_bs", "1");
		buy.putParam("entrust_amount", "200");
		// The buy must succeed, since every test reads the debt or the contract it leaves.
		assertEquals(0, StandinSession.call(buy).getReturnCode());
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	@Test
	public void creditAssetsShowTheFinancingOwed() throws Exception {
		final CreditMoneyActivity a = Robolectric.buildActivity(CreditMoneyActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CreditMoneyActivity.class)).setup().get();
		// The separators require the caption and 2000.00, which is 200 shares at 10.00, to be
		// adjacent texts.
		await(() -> texts(a.getWindow().getDecorView(), "|").contains("|融资负债:|2000.00|"));
		assertEquals("0", session.lastSent(705).getString("money_type"));
	}

	@Test
	public void openContractsNameTheMarginBuysStock() throws Exception {
		final UnFinishContractQueryActivity a = Robolectric.buildActivity(UnFinishContractQueryActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), UnFinishContractQueryActivity.class)).setup().get();
		await(() -> texts(a.getWindow().getDecorView(), "|").contains("合约类别：融资"));
		// The contract's kind has already shown, so the stock code is checked without another
		// wait.
		assertTrue(texts(a.getWindow().getDecorView(), "|").contains("证券代码：600000"));
	}

	@Test
	public void moreTabOpensTheRates() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HsTradeMainActivity.class).putExtra("activity_id", "1-21-9");
		Activity trade = Robolectric.buildActivity(HsTradeMainActivity.class, intent).setup().get();
		((com.wellebex.winner.views.tab.TabView) trade.findViewById(R.id.tab_view)).setCurrentTab(4);
		ViewGroup pager = (ViewGroup) trade.findViewById(R.id.tab_pager);
		ListView more = null;
		// If several pager children are TradeQueryListPage, the last one's list is kept; a tab
		// without one leaves more null.
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i) instanceof TradeQueryListPage) {
				more = (ListView) pager.getChildAt(i).findViewById(R.id.list);
			}
		}
		int position = 0;
		// Walks the adapter until an item's text equals the rates entry; the loop has no bound, so
		// the entry must be listed.
		while (!"利率信息查询".equals(more.getAdapter().getItem(position).toString())) {
			position++;
		}
		// The click only records an activity start, so the recorded intent is taken and the rates
		// screen is built from it by hand.
		more.performItemClick(more, position, position);
		Intent opened = shadowOf(trade).getNextStartedActivity();
		final RateQueryActivity rates = Robolectric.buildActivity(RateQueryActivity.class, opened).setup().get();
		await(() -> texts(rates.getWindow().getDecorView(), "|").contains("|融资利率:|0.0860|融券利率:|0.1060"));
		assertEquals("", session.lastSent(602).getString("fund_account"));
	}

	@Test
	public void lendingMenuListsItsScreensAndALendingOrderIsCancelled() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TradeMainActivity.class).putExtra("activity_id", "1-21-22-1");
		Activity menu = Robolectric.buildActivity(TradeMainActivity.class, intent).setup().get();
		// find returns the view showing the menu's text, and climbing its parents reaches the list
		// that holds it.
		View list = StandinSession.find(menu.getWindow().getDecorView(), "转融通出借交易");
		while (!(list instanceof ListView)) {
			list = (View) list.getParent();
		}
		// The lending menu must hold eleven entries.
		assertEquals(11, ((ListView) list).getAdapter().getCount());

		LoanActivity lend = Robolectric.buildActivity(LoanActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), LoanActivity.class)).setup().get();
		lend.setFieldText(TradeDateConstants.code, "000001");
		lend.setFieldText(TradeDateConstants.amount, "200");
		StandinSession.find(lend.getWindow().getDecorView(), "确定").performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The toast is a fixed prefix followed by the order number, which the next line cuts out.
		await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("委托成功，委托编号："));
		String entrustNo = ShadowToast.getTextOfLatestToast().substring("委托成功，委托编号：".length());

		LoanWithdrawActivity cancels = Robolectric.buildActivity(LoanWithdrawActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), LoanWithdrawActivity.class)).setup().get();
		// The cancel list must show the order under the number just read, with its stock name and
		// the 200 lent.
		await(() -> texts(cancels.getWindow().getDecorView(), "|").contains("委托编号|" + entrustNo + "|证券名称|平安银行|出借数量|200|"));
		StandinSession.find(cancels.getWindow().getDecorView(), "撤单").performClick();
		// Confirms the cancel; the 9052 request checked last must carry the number read from the
		// toast.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The cancelled order is gone from the list asked again.
		await(() -> "当前您没有可撤单！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(entrustNo, session.lastSent(9052).getString("entrust_no"));
	}
}
