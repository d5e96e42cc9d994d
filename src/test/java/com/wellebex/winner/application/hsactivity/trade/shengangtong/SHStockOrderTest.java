package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import static com.wellebex.winner.network.StandinSession.await;
import static org.junit.Assert.assertEquals;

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

/** 深港通 (1-21-58): a buy of a Shenzhen connect stock goes to exchange S on that connect's account. */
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

	@Test
	public void aBuyGoesOnTheShenzhenConnectAccount() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SHStockTabActivity.class).putExtra("activity_id", "1-21-58");
		SHStockTabActivity tab = Robolectric.buildActivity(SHStockTabActivity.class, intent).setup().get();
		assertEquals("深港通", ((TextView) tab.findViewById(R.id.title_text)).getText().toString());
		View buy = ((ViewGroup) tab.findViewById(R.id.tab_pager)).getChildAt(0);
		TradeAutoCompleteTextView code = (TradeAutoCompleteTextView) buy.findViewById(R.id.code_et);
		code.setText("00981");
		await(() -> code.getAdapter() != null && code.getAdapter().getCount() > 0);
		code.getOnItemClickListener().onItemClick(null, null, 0, 0);
		((EditText) buy.findViewById(R.id.price_et)).setText("20");
		((EditText) buy.findViewById(R.id.amount_et)).setText("100");
		assertEquals("深港通-0000000001", ((Spinner) buy.findViewById(R.id.account_sp)).getSelectedItem().toString());
		buy.findViewById(R.id.trade_ok_btn).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> session.sent.stream().anyMatch(p -> p.getFunctionId() == 7764));
		assertEquals("S", session.lastSent(7764).getString("exchange_type"));
		assertEquals("0000000001", session.lastSent(7764).getString("stock_account"));
	}
}
