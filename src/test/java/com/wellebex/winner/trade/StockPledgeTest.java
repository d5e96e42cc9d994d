package com.wellebex.winner.trade;

import static com.wellebex.winner.network.StandinSession.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.MyRepurchaseActivity;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.RepurchaseBuCangEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.RepurchaseBucangActivity;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.RepurchaseNormalAddActivity;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.StockRepurchaseTabActivity;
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

/** 股票质押 (1-51) 我的回购: the pledge's money lent and its interest, and its contract due to be bought back; 补仓 tops a contract up. */
@RunWith(RobolectricTestRunner.class)
public class StockPledgeTest {
	/**
	 * One session per test. lastSent reads the requests made in that test.
	 */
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
	public void myRepurchasesShowTheInterestPaidAndOwedAndTheOpenContract() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyRepurchaseActivity.class);
		final MyRepurchaseActivity mine = Robolectric.buildActivity(MyRepurchaseActivity.class, intent).setup().get();
		// Only the first field is awaited. The other totals are asserted straight after, so they
		// must be filled by the same reply.
		await(() -> ((TextView) mine.findViewById(R.id.zongbenjin_tv)).getText().length() > 0);
		assertEquals("40000.00", ((TextView) mine.findViewById(R.id.zongbenjin_tv)).getText().toString());
		assertEquals("1200.00", ((TextView) mine.findViewById(R.id.zonglixi_tv)).getText().toString());
		// The assertion pins the text exactly as shown, which has one decimal place here against
		// two in the other totals.
		assertEquals("1000.0", ((TextView) mine.findViewById(R.id.weijielixi_tv)).getText().toString());

		mine.findViewById(R.id.mingxi_btn).performClick();
		// texts joins the window's texts with "|". The trailing "|" makes 41200.00 a whole cell
		// next to the 万科A cell.
		await(() -> StandinSession.texts(mine.getWindow().getDecorView(), "|").contains("万科A|41200.00|"));
		// The detail query, function 28541, is sent with query_type 33.
		assertEquals("33", session.lastSent(28541).getString("query_type"));
	}

	@Test
	public void myRepurchasesFromThePledgeMenuIsTitled() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockRepurchaseTabActivity.class).putExtra("activity_id", "1-51");
		StockRepurchaseTabActivity menu = Robolectric.buildActivity(StockRepurchaseTabActivity.class, intent).setup().get();
		// The menu's content has a ListView as its first child, and position 1 is its second
		// entry.
		ListView list = (ListView) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
		list.performItemClick(list, 1, 1);
		Intent opened = shadowOf(menu).getNextStartedActivity();
		MyRepurchaseActivity mine = Robolectric.buildActivity(MyRepurchaseActivity.class, opened).setup().get();
		assertEquals("我的回购", ((TextView) mine.findViewById(R.id.title_text)).getText().toString());
	}

	@Test
	public void aContractIsToppedUpWithSharesFromTheHoldings() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepurchaseBucangActivity.class);
		RepurchaseBucangActivity contracts = Robolectric.buildActivity(RepurchaseBucangActivity.class, intent).setup().get();
		// The contract list arrives asynchronously. The joined texts must hold the contract-number
		// and stock-code labels, each with its value.
		await(() -> StandinSession.texts(contracts.getWindow().getDecorView(), "|").contains("合约编号|ZY1|证券代码|000002|"));
		StandinSession.find(contracts.getWindow().getDecorView(), "补仓").performClick();
		RepurchaseBuCangEntrustPage page = Robolectric.buildActivity(RepurchaseBuCangEntrustPage.class,
				shadowOf(contracts).getNextStartedActivity()).setup().get();
		View root = page.getWindow().getDecorView();
		await(() -> StandinSession.find(root, "浦发银行 600000\n可用:1000") != null);
		// Its parent is the holding's row. The row's second child is the EditText that takes the
		// share count, so this relies on that child order.
		View row = (View) StandinSession.find(root, "浦发银行 600000\n可用:1000").getParent();
		((EditText) ((ViewGroup) row).getChildAt(1)).setText("200");

		// Without a total the button opens the calculator, whose total comes back to the page.
		StandinSession.find(root, "补仓").performClick();
		// The first tap has started the calculator rather than placing an order.
		Intent calculate = shadowOf(page).getNextStartedActivity();
		RepurchaseNormalAddActivity calculator = Robolectric.buildActivity(RepurchaseNormalAddActivity.class, calculate).setup().get();
		// The calculator's form is the first child of the first child of the content view. Its
		// first two children are EditTexts, filled here with 10.5 and 200.
		ViewGroup form = (ViewGroup) ((ViewGroup) ((ViewGroup) calculator.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		((EditText) form.getChildAt(0)).setText("10.5");
		((EditText) form.getChildAt(1)).setText("200");
		StandinSession.find(form, "确定").performClick();
		// Robolectric does not deliver activity results itself, so the calculator's result intent
		// is passed to the page with result code 0.
		shadowOf(page).receiveResult(calculate, 0, shadowOf(calculator).getResultIntent());

		// Now that the page has the total, the tap opens a confirm dialog, and its positive button
		// places the top-up.
		StandinSession.find(root, "补仓").performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> "浦发银行:委托成功\n".equals(ShadowToast.getTextOfLatestToast()));
		// The available amount drops by the 200 shares added: 1000 − 200 = 800.
		await(() -> StandinSession.find(root, "浦发银行 600000\n可用:800") != null);
		// The top-up request, function 7789, carries the chosen contract's id.
		assertEquals("ZY1", session.lastSent(7789).getString("contract_id"));
	}
}
