package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import static com.wellebex.winner.network.StandinSession.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarketEntrustView;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.TradeNavigator;
import com.wellebex.winner.network.StandinSession;
import com.wellebex.winner.trade.HsTradeMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Margin buy (融资买入) and short sale (融券卖出): each form shows what the credit line or the
 * lending pool allows, and the confirmed order goes out as a credit order (704) with its type and
 * direction, answered with its number; 卖券还款 shows what the financing owes (应还).
 */
@RunWith(RobolectricTestRunner.class)
public class MarginEntrustTest {
	/**
	 * Formatted once when the class loads; contracts opened during a test show this date in the
	 * picker's text.
	 */
	private static final String TODAY = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
	private StandinSession session;

	@Before
	public void logIn() throws Exception {
		session = new StandinSession(3);
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	private FieldParser order(final Activity a, String code, String enable) throws Exception {
		// Uses number 1, the first order in a fresh session.
		return order(a, code, enable, "1");
	}

	private FieldParser order(final Activity a, String code, String enable, String entrustNo) throws Exception {
		((EditText) a.findViewById(R.id.code_et)).setText(code);
		await(() -> "10.00".equals(((EditText) a.findViewById(R.id.price_et)).getText().toString()));
		// A null enable skips the allowed-amount check, for orders placed only to create a
		// contract.
		if (enable != null) {
			await(() -> enable.equals(((TextView) a.findViewById(R.id.enable_tv)).getText().toString()));
		}
		((EditText) a.findViewById(R.id.amount_et)).setText("1000");
		a.findViewById(R.id.trade_ok_btn).performClick();
		final AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The success dialog is a new one, so each poll reads the latest dialog's message again.
		await(() -> ("委托提交成功！ 委托号：" + entrustNo).equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		FieldParser sent = session.lastSent(704);
		assertEquals(code, sent.getString("stock_code"));
		// Every credit order here goes out on the same stock account.
		assertEquals("A000000001", sent.getString("stock_account"));
		assertEquals("1000", sent.getString("entrust_amount"));
		assertEquals("10.00", sent.getString("entrust_price"));
		assertEquals("0", sent.getString("entrust_prop"));
		return sent;
	}

	@Test
	public void marginBuyIsACreditOrderWithinTheFinancingLine() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MarginRZMRActivity.class);
		MarginRZMRActivity a = Robolectric.buildActivity(MarginRZMRActivity.class, intent).setup().get();
		((TradeMarketEntrustView) a.findViewById(R.id.tradenormalentrustview)).setPriceTypeSelection(6);
		// The stand-in's financing line of 200,000.00 buys 20,000 shares at 10.00.
		FieldParser sent = order(a, "600000", "20000");
		assertEquals("6", sent.getString("entrust_type"));
		assertEquals("1", sent.getString("entrust_bs"));
	}

	@Test
	public void shortSaleIsACreditOrderWithinTheLendingPool() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MarginRQMCActivity.class);
		MarginRQMCActivity a = Robolectric.buildActivity(MarginRQMCActivity.class, intent).setup().get();
		// The broker lends 5,000 shares of 600000.
		FieldParser sent = order(a, "600000", "5000");
		assertEquals("7", sent.getString("entrust_type"));
		assertEquals("2", sent.getString("entrust_bs"));
	}

	/** On a repay form of 600000, ticks the mode of chosen contracts and returns the contract the picker offers. */
	private static String pickContract(final Activity a, String mode) throws Exception {
		((EditText) a.findViewById(R.id.code_et)).setText("600000");
		// An upper price of 11.00 shows the quote has loaded before the repay mode is chosen.
		await(() -> "11.00".equals(((TextView) a.findViewById(R.id.price_up)).getText().toString()));
		View button = StandinSession.find(a.getWindow().getDecorView(), mode);
		button.performClick();
		// The picker is taken as the second child of the mode button's grandparent, so this
		// depends on the form's layout.
		final Spinner picker = (Spinner) ((ViewGroup) button.getParent().getParent()).getChildAt(1);
		await(() -> picker.getSelectedItem() != null);
		return picker.getSelectedItem().toString();
	}

	private FieldParser repay(Activity a) throws Exception {
		((EditText) a.findViewById(R.id.amount_et)).setText("1000");
		a.findViewById(R.id.trade_ok_btn).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Number 2, since the order that created the contract took 1.
		await(() -> "委托提交成功！ 委托号：2".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		return session.lastSent(704);
	}

	@Test
	public void sellToRepayRepaysTheFinancingContractPicked() throws Exception {
		MarginRZMRActivity buy = Robolectric.buildActivity(MarginRZMRActivity.class).setup().get();
		((TradeMarketEntrustView) buy.findViewById(R.id.tradenormalentrustview)).setPriceTypeSelection(6);
		order(buy, "600000", null);
		final MarginMQHKActivity a = Robolectric.buildActivity(MarginMQHKActivity.class).setup().get();
		// 应还: the 10,000.00 the margin buy owes (705)
		await(() -> StandinSession.texts(a.getWindow().getDecorView(), "|").contains("|应还|10000.00|"));
		// Contract number, today's date and the 1000 shares, joined by two spaces each.
		assertEquals("1  " + TODAY + "  1000", pickContract(a, "指定合约还款"));
		FieldParser sent = repay(a);
		// The repay detail pairs the contract number with the 1000 shares typed.
		assertEquals("1,1000", sent.getString("repay_detail"));
		assertEquals("2", sent.getString("entrust_bs"));
	}

	@Test
	public void buyToReturnReturnsTheLentSharesPicked() throws Exception {
		order(Robolectric.buildActivity(MarginRQMCActivity.class).setup().get(), "600000", null);
		MarginMQHQActivity a = Robolectric.buildActivity(MarginMQHQActivity.class).setup().get();
		// A short-sale contract is named RQ followed by its stock code.
		assertEquals("RQ600000  " + TODAY + "  1000", pickContract(a, "指定合约还券"));
		FieldParser sent = repay(a);
		assertEquals("RQ600000,1000", sent.getString("repay_detail"));
		// Buying shares back to return them goes out with direction 1, where selling to repay used
		// 2.
		assertEquals("1", sent.getString("entrust_bs"));
	}

	@Test
	public void aStocksBuyOpensTheCreditAccountsTradePageWithNoOtherLogin() throws Exception {
		Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
		// Ordering from a plain activity must start the trade main screen directly, with no login
		// screen recorded first.
		TradeNavigator.startStockOrder(detail, new StockInfo(new StockItem("600000", 0x1101)), null, true, false, -1);
		assertEquals(HsTradeMainActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
	}
}
