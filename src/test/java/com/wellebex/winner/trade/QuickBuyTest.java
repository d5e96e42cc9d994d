package com.wellebex.winner.trade;

import static com.wellebex.winner.network.StandinSession.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.network.StandinSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A buy handed its stock (a my-stocks row's 买入, TradeNavigator.startStockOrder) arrives at its last price with what the money buys. */
@RunWith(RobolectricTestRunner.class)
public class QuickBuyTest {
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
	public void aBuyOf600519ArrivesAtItsLastPriceNotItsOpenWithWhatTheMoneyBuys() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HsTradeMainActivity.class).putExtra("activity_id", "1-21-4")
				.putExtra("index", 0).putExtra("stock_key", new StockInfo(new StockItem("600519", 0x1101)));
		HsTradeMainActivity trade = Robolectric.buildActivity(HsTradeMainActivity.class, intent).setup().get();
		EditText price = (EditText) trade.findViewById(R.id.price_et);
		TextView enable = (TextView) trade.findViewById(R.id.enable_tv);
		// What 100000.00 buys of it: no lot of 100.
		await(() -> price.getText().length() > 0 && "0".equals(enable.getText().toString()));
		// 贵州茅台 opened at 1510.00 and last traded at 1530.00.
		assertEquals("1530.00", price.getText().toString());
	}
}
