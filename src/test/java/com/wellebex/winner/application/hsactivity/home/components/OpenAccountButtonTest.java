/*
 * Clicks the home's 在线开户 button on a freshly opened main screen, then follows the two activity
 * starts it leads to and asserts each intent's target and extras.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cairh.app.sjkh.MainActivity;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.network.StandinSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home's 在线开户 (1-60): a new install activates first (1-3, kaihu), then the account opening opens with the phone activated. */
@RunWith(RobolectricTestRunner.class)
public class OpenAccountButtonTest {

	@Test
	public void aNewInstallActivatesThenTheAccountOpeningOpens() throws Exception {
		StandinSession session = new StandinSession();
		try {
			HsMainActivity main = StandinSession.openMain(session.server);
			StandinSession.find(main.findViewById(R.id.function_buttons), "在线开户").performClick();
			// The first start is the activation screen, marked by the string extra "kaihu" set to
			// "true" rather than by a boolean.
			Intent activation = shadowOf(main).getNextStartedActivity();
			assertEquals("true", activation.getStringExtra("kaihu"));

			// The activity that activate returns is asked for its next start, which must be
			// MainActivity carrying the activated phone as mobileNo.
			Intent next = shadowOf(StandinSession.activate(session.server, activation)).getNextStartedActivity();
			assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
			assertEquals("13912345678", next.getStringExtra("mobileNo"));
		} finally {
			session.close();
		}
	}
}
