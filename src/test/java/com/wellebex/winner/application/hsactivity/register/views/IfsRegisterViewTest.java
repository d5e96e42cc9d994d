/*
 * Builds the register view on a bare activity and fills in a phone and a password. It then hands a
 * login reply with function 831000 straight to handleResponse, with no server involved. The test
 * checks that the preferences keep the phone number and that the stored certificate is not the
 * typed password.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.widget.EditText;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IfsRegisterViewTest {

	@Test
	public void aLoginKeepsThePhoneButNotThePassword() {
		IfsRegisterView view = new IfsRegisterView(Robolectric.buildActivity(Activity.class).setup().get());
		((EditText) view.findViewById(R.id.register_phone)).setText("13800000000");
		((EditText) view.findViewById(R.id.register_password)).setText("abc123");
		view.handleResponse(new TradeRequest(103, 831000));
		assertEquals("13800000000", AppCore.getInstance().getPreferences().getString("user_telephone"));
		// Only inequality is checked: whatever the certificate holds, it must differ from the
		// password.
		assertNotEquals("abc123", AppCore.getInstance().getPreferences().getString("user_cert"));
	}
}
