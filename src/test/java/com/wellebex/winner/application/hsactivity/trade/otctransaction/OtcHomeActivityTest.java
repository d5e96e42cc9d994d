package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import static com.wellebex.winner.network.StandinSession.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.network.StandinSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The OTC home's grid opens its functions for the account logged in, without a new login. */
@RunWith(RobolectricTestRunner.class)
public class OtcHomeActivityTest {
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
	public void transferZoneOpensForTheAccountLoggedIn() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtcHomeActivity.class);
		intent.putExtra("activity_id", "1-21-21-5");
		OtcHomeActivity a = Robolectric.buildActivity(OtcHomeActivity.class, intent).setup().get();
		((View) find(a.getWindow().getDecorView(), "转让专区").getParent()).performClick();
		assertEquals(TransHomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void entrustQueryAtTheFootOpensTheOrders() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtcHomeActivity.class);
		intent.putExtra("activity_id", "1-21-21-5");
		OtcHomeActivity a = Robolectric.buildActivity(OtcHomeActivity.class, intent).setup().get();
		find(a.getWindow().getDecorView(), "委托查询").performClick();
		assertEquals(OtcTransactionQueryActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
