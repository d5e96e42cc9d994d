package com.wellebex.winner.application.hsactivity.trade.stock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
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

import standin.TradeQuoteServer;

/** The confirm dialogs of the orders whose form has no price field name the security and the order's price. */
@RunWith(RobolectricTestRunner.class)
public class StockOrderConfirmTest {
	private StandinSession session;

	@Before
	public void login() throws Exception {
		session = new StandinSession();
		session.login(TradeQuoteServer.PASSWORD);
		StandinSession.await(() -> AppCore.getInstance().getStockDataManager().getCurrentAccount() != null);
	}

	@After
	public void stop() throws Exception {
		session.close();
	}

	private static String confirmOf(Activity a) {
		a.findViewById(R.id.trade_ok_btn).performClick();
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void warrantExerciseConfirmsTheWarrantAtPriceOne() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuanZhengActivity.class).putExtra("activity_id", "1-21-4-15");
		QuanZhengActivity a = Robolectric.buildActivity(QuanZhengActivity.class, intent).setup().get();
		((EditText) a.findViewById(R.id.code_et)).setText("580001");
		StandinSession.await(() -> "浦发认购".equals(((TradeAutoCompleteTextView) a.findViewById(R.id.code_et)).getOverlayText()));
		((EditText) a.findViewById(R.id.amount_et)).setText("100");
		assertEquals("股东代码：A000000001\n证券名称：浦发认购\n证券代码：580001\n委托价格：1\n委托数量：100", confirmOf(a));
	}

	@Test
	public void designationConfirmsTheDesignationAtPriceOne() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssignTradeActivity.class).putExtra("activity_id", "1-21-4-34");
		AssignTradeActivity a = Robolectric.buildActivity(AssignTradeActivity.class, intent).setup().get();
		assertEquals("股东代码：A000000001\n证券名称：指定交易\n证券代码：799999\n委托价格：1\n委托数量：1", confirmOf(a));
	}
}
