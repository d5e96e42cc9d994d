package com.wellebex.winner.trade;

import static com.wellebex.winner.network.StandinSession.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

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

/** A buy handed its stock (a my-stocks row's 买入, TradeNavigator.startStockOrder) arrives with an amount the money buys. */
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
	public void aBuyOf600000ArrivesWithAQuarterOfWhatTheMoneyBuys() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HsTradeMainActivity.class).putExtra("activity_id", "1-21-4")
				.putExtra("index", 0).putExtra("stock_key", new StockInfo(new StockItem("600000", 0x1101)));
		HsTradeMainActivity trade = Robolectric.buildActivity(HsTradeMainActivity.class, intent).setup().get();
		EditText amount = (EditText) trade.findViewById(R.id.amount_et);
		await(() -> amount.getText().length() > 0);
		// 100000.00 buys 10000 shares at 10.00.
		assertEquals("2500", amount.getText().toString());
	}

	@Test
	public void aBuyOf600519ArrivesAtItsLastPriceNotItsOpen() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HsTradeMainActivity.class).putExtra("activity_id", "1-21-4")
				.putExtra("index", 0).putExtra("stock_key", new StockInfo(new StockItem("600519", 0x1101)));
		HsTradeMainActivity trade = Robolectric.buildActivity(HsTradeMainActivity.class, intent).setup().get();
		EditText price = (EditText) trade.findViewById(R.id.price_et);
		await(() -> price.getText().length() > 0);
		// 贵州茅台 opened at 1510.00 and last traded at 1530.00.
		assertEquals("1530.00", price.getText().toString());
	}
}
