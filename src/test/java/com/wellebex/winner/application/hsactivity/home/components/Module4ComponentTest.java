package com.wellebex.winner.application.hsactivity.home.components;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.stockwinner.dhzq.R;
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
			AppCore.getInstance().getMyStockStore().clearStocks();
			AppCore.getInstance().getMyStockStore().addStock(new StockItem("600519", 0x1101));
			Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
			final HomeConfigView home = new HomeConfigView(activity, "1-4", null);
			home.onResume();
			StandinSession.await(() -> "贵州茅台".equals(text(home, R.id.stock_name)));
			assertEquals("1500.00", text(home, R.id.current_price));
		} finally {
			session.close();
		}
	}

	private static String text(HomeConfigView home, int id) {
		TextView view = (TextView) home.getView().findViewById(id);
		return view == null ? null : view.getText().toString();
	}
}
