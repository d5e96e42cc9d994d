package com.wellebex.winner.application.hsactivity.trade.otc;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListAdapter;

import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.cache.menu.MenuConfigItem;
import com.wellebex.winner.network.StandinSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** 多金融产品 (1-21-21) offers the 收益凭证 (1-21-21-1) and 信托 (1-21-21-2) screens, 天天利财 (1-21-23) its own. */
@RunWith(RobolectricTestRunner.class)
public class ProductMenuTest {
	private StandinSession session;

	@Before
	public void logIn() throws Exception {
		session = new StandinSession(1);
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	/** The ids of the items a menu screen shows. */
	private static List<String> items(String menu) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TradeMainActivity.class).putExtra("activity_id", menu);
		TradeMainActivity screen = Robolectric.buildActivity(TradeMainActivity.class, intent).setup().get();
		ListAdapter adapter = screen.getListView().getAdapter();
		List<String> ids = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			ids.add(((MenuConfigItem) adapter.getItem(i)).getId());
		}
		return ids;
	}

	@Test
	public void menuNamesTheCertificateAndTrustScreens() throws Exception {
		List<String> ids = items("1-21-21");
		assertTrue(ids.toString(), ids.contains("1-21-21-1-3") && ids.contains("1-21-21-2-3"));
	}

	@Test
	public void dailyRepurchaseMenuOffersItsPurchase() throws Exception {
		List<String> ids = items("1-21-23");
		assertTrue(ids.toString(), ids.contains("1-21-23-1") && ids.contains("1-21-23-3"));
	}
}
