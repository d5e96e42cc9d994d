package com.wellebex.winner.application.base.viewImpl.TradeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.network.StandinSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The trade tab's functions ask a new user for phone activation once, then open the trade page; an activated user goes on to the trade login. */
@RunWith(RobolectricTestRunner.class)
public class ActivationGateTest {

	/** Taps the trade tab's function by its title and returns the screen it opens. */
	private static Intent tap(HsMainActivity main, String title) throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		View v = StandinSession.find(main.getWindow().getDecorView(), title);
		while (!v.isClickable()) {
			v = (View) v.getParent();
		}
		// A second tap to the same screen within half a second is taken as a double tap.
		Thread.sleep(600);
		v.performClick();
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void aNewUserActivatesOnceAndThenEachFunctionGoesToTheTradeLogin() throws Exception {
		StandinSession session = new StandinSession();
		try {
			HsMainActivity main = StandinSession.openMain(session.server);
			AppCore.getInstance().getStockDataManager().setCurrentAccount(null);
			StandinSession.find(main.findViewById(R.id.function_buttons), "交易").performClick();

			// Activated, the trade page opens: with no account open, the trade login.
			Intent login = shadowOf(StandinSession.activate(session.server, tap(main, "交割单"))).getNextStartedActivity();
			assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
			assertNull(login.getStringExtra("next_activity_id"));

			for (String title : new String[] { "交割单", "持仓", "查询" }) {
				Intent next = tap(main, title);
				assertEquals(title, LoginActivity.class.getName(), next.getComponent().getClassName());
			}
		} finally {
			session.close();
		}
	}
}
