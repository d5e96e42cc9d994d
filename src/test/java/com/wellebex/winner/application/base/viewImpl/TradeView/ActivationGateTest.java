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
import com.wellebex.winner.application.hsactivity.trade.otctransaction.OtcHomeActivity;
import com.wellebex.winner.application.hsactivity.register.PhoneNumLoginActivity;
import com.wellebex.winner.network.StandinSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The trade tab's functions ask a new user for phone activation once, then go on to the trade login for the function tapped; an activated user goes on to the trade login. */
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

			// Activated, the tap goes on: the trade login, then 交割单.
			Intent login = shadowOf(StandinSession.activate(session.server, tap(main, "交割单"))).getNextStartedActivity();
			assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
			assertEquals("1-21-4-51", login.getStringExtra("next_activity_id"));

			for (String title : new String[] { "交割单", "持仓", "查询" }) {
				Intent next = tap(main, title);
				assertEquals(title, LoginActivity.class.getName(), next.getComponent().getClassName());
			}
		} finally {
			session.close();
		}
	}

	@Test
	public void theOtcHomesQueryTileActivatesBackOntoTheOtcHome() throws Exception {
		StandinSession session = new StandinSession();
		try {
			StandinSession.await(session.login("123456")::isFinishing);
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtcHomeActivity.class).putExtra("activity_id", "1-21-21-5");
			OtcHomeActivity otc = Robolectric.buildActivity(OtcHomeActivity.class, intent).setup().get();
			((View) StandinSession.find(otc.getWindow().getDecorView(), "综合查询").getParent()).performClick();

			// 综合查询 is the OTC home's sub menu: once activated the screen closes back onto the OTC home.
			PhoneNumLoginActivity phone = StandinSession.activate(session.server, shadowOf(otc).getNextStartedActivity());
			assertNull(shadowOf(phone).getNextStartedActivity());
			assertEquals("激活成功！", ShadowToast.getTextOfLatestToast());
		} finally {
			session.close();
		}
	}
}
