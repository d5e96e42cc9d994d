package com.wellebex.winner.application.hsactivity.home.components;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.base.viewImpl.HomeView.HomeConfigView;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.network.StandinSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexComponentTest {

	@Test
	public void theHomeIndexRowShowsTheIndexesNamesAndPricesFromTheQuoteServer() throws Exception {
		StandinSession session = new StandinSession(1);
		try {
			AppCore.getInstance().getConfigManager().setConfig("show_type_home", "2");
			AppCore.getInstance().getConfigManager().setConfig("home_model", "2");
			SplashActivity.screenWidth = 1080;
			Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
			HomeConfigView home = new HomeConfigView(activity, "1-4", null);
			home.onResume();
			// home_indexs: 上证指数 (the stand-in's 3000.00), 深证成指 (10000.00), then one it does not quote.
			final LinearLayout row = (LinearLayout) home.getView().findViewById(R.id.home_index_vf);
			StandinSession.await(() -> "10000.00".equals(price(row, 1)));
			assertEquals("3000.00", price(row, 0));
			assertEquals("--", price(row, 2));
			assertEquals("上证指数", text(row, 0, R.id.index_name));
			assertEquals("--", text(row, 2, R.id.index_name));
		} finally {
			session.close();
		}
	}

	private static String price(LinearLayout row, int i) {
		return text(row, i, R.id.index_price);
	}

	private static String text(LinearLayout row, int i, int id) {
		return ((TextView) row.getChildAt(i).findViewById(id)).getText().toString();
	}
}
