/*
 * Checks that, for a user who is not logged in, the login button on the my-stock view starts
 * phone-number login. Robolectric records started activities instead of launching them, so the
 * test reads the next started intent from the main activity's shadow.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.register.PhoneNumLoginActivity;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.StandinSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.TradeQuoteServer;

@RunWith(RobolectricTestRunner.class)
public class MyStockPanelTest {

	@Test
	public void aGuestsLoginButtonOpensPhoneActivation() throws Exception {
		TradeQuoteServer server = TradeQuoteServer.start(0);
		try {
			HsMainActivity main = StandinSession.openMain(server);
			MyStockView view = new MyStockView(main, "1-7", null);
			view.onResume();
			// The click runs synchronously, so the intent is already recorded when the next line
			// reads it.
			view.getView().findViewById(R.id.btn_login).performClick();
			assertEquals(PhoneNumLoginActivity.class.getName(),
					shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		} finally {
			// The sender is stopped before the server closes, in finally, so that a failed
			// assertion still releases both.
			NetworkSender.stopAll();
			server.close();
		}
	}
}
