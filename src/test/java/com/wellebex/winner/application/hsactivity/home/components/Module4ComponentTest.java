/*
 * Checks the home page in model 4: each of the user's stocks becomes a row of code, name, price,
 * change ratio and change, read back from the view's texts joined by "|".
 */
package com.wellebex.winner.application.hsactivity.home.components;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.base.viewImpl.HomeView.HomeConfigView;
import com.wellebex.winner.network.StandinSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Module4ComponentTest {

	@Test
	public void theHomeMyStocksBlockShowsThePricesTheQuoteFieldsCarryInThousandths() throws Exception {
		StandinSession session = new StandinSession(1);
		try {
			AppCore.getInstance().getConfigManager().setConfig("show_type_home", "2");
			AppCore.getInstance().getConfigManager().setConfig("home_model", "4");
			// Clearing first leaves exactly the two stocks added below, so no row left by an
			// earlier test can shift the expected text.
			AppCore.getInstance().getMyStockStore().clearStocks();
			AppCore.getInstance().getMyStockStore().addStock(new StockItem("600519", 0x1101));
			AppCore.getInstance().getMyStockStore().addStock(new StockItem("600000", 0x1101));
			Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
			final HomeConfigView home = new HomeConfigView(activity, "1-4", null);
			home.onResume();
			// Each row's price and change, as the stock's detail shows them (贵州茅台 1530.00 +2.00% +30.00 over 1500.00).
			StandinSession.await(() -> StandinSession.texts(home.getView(), "|").contains("600519|贵州茅台|1530.00|+ 2.00%|30.00|"));
			// 600000 is unchanged, so its ratio shows a bare 0.00% with no sign, unlike the "+
			// 2.00%" of the row above, and its change shows 0.00.
			String rows = StandinSession.texts(home.getView(), "|");
			assertTrue(rows, rows.contains("600000|浦发银行|10.00|0.00%|0.00|"));
		} finally {
			session.close();
		}
	}
}
