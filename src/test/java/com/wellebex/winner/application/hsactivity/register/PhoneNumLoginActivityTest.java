/*
 * Exercises phone activation. Requesting a code makes the session's server record the code it
 * sent. A code chosen to differ must be refused with an alert, and the recorded code then finishes
 * the screen and stores the phone and a certificate in the preferences. A second test starts
 * activation from the settings' recommend entry and expects the friend recommend screen next. A
 * third checks that config entries with empty titles take the screen's default tab title.
 */
package com.wellebex.winner.application.hsactivity.register;

import static com.wellebex.winner.network.StandinSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.setting.FriendRecommendActivity;
import com.wellebex.winner.application.hsactivity.setting.UserSetActivity;
import com.wellebex.winner.application.widget.HsTabView4NinePatch;
import com.wellebex.winner.network.StandinSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhoneNumLoginActivityTest {

	/**
	 * Returns the alert's message text, or null when there is no dialog or no message view. This
	 * lets await poll it before any dialog exists.
	 */
	private static String message(AlertDialog dialog) {
		TextView text = dialog == null ? null : (TextView) dialog.findViewById(android.R.id.message);
		return text == null ? null : text.getText().toString();
	}

	@Test
	public void thePhoneIsActivatedWithTheSmsCodeTheServerSentAndAWrongCodeIsRefused() throws Exception {
		StandinSession session = new StandinSession();
		try {
			final PhoneNumLoginActivity activation = Robolectric.buildActivity(PhoneNumLoginActivity.class).setup().get();
			// The shipped reg_support offers the verify-code view first.
			((EditText) activation.findViewById(R.id.register_phone)).setText("13800000000");
			activation.findViewById(R.id.register_get_verify).performClick();
			// Both the recorded code and the toast are awaited, because the reply comes after the
			// click returns.
			await(() -> session.server.getSentCode("13800000000") != null);
			await(() -> "验证码已发送，请查收！".equals(ShadowToast.getTextOfLatestToast()));

			EditText code = (EditText) activation.findViewById(R.id.register_verify);
			// Picks a code certain to differ from the one sent: 111111 if the server sent 000000,
			// otherwise 000000.
			code.setText("000000".equals(session.server.getSentCode("13800000000")) ? "111111" : "000000");
			activation.findViewById(R.id.activation).performClick();
			await(() -> "验证码错误".equals(message(ShadowAlertDialog.getLatestAlertDialog())));
			// The refused alert is dismissed before the retry.
			ShadowAlertDialog.getLatestAlertDialog().dismiss();

			code.setText(session.server.getSentCode("13800000000"));
			activation.findViewById(R.id.activation).performClick();
			// The wait ends once the activity is finishing, which happens after the correct code
			// is accepted.
			await(activation::isFinishing);
			assertEquals("激活成功！", ShadowToast.getTextOfLatestToast());
			assertEquals("13800000000", AppCore.getInstance().getPreferences().getString("user_telephone"));
			// Only the prefix is fixed; the rest of the certificate is not checked.
			assertTrue(AppCore.getInstance().getPreferences().getString("user_cert").startsWith("CERT13800000000"));
		} finally {
			session.close();
		}
	}

	@Test
	public void theSettingsRecommendAsksTheActivationThenOpensFriendRecommend() throws Exception {
		StandinSession session = new StandinSession();
		try {
			UserSetActivity settings = Robolectric.buildActivity(UserSetActivity.class).setup().get();
			settings.onPreferenceClick(settings.findPreference("pref_recommend_key"));
			// StandinSession.activate takes the intent that the settings started and returns the
			// activation activity, so the next screen it starts can be read.
			PhoneNumLoginActivity activation = StandinSession.activate(session.server, shadowOf(settings).getNextStartedActivity());
			// After activation, the recommend flow moves on to the friend recommend screen.
			assertEquals(FriendRecommendActivity.class.getName(), shadowOf(activation).getNextStartedActivity().getComponent().getClassName());
		} finally {
			session.close();
		}
	}

	@Test
	public void entriesWithAnEmptyTitleTakeTheDefaultTitle() throws Exception {
		// "type,title" entries whose title is left empty, as the screen's default titles allow.
		AppCore.getInstance().getConfigManager().setConfig("reg_support_with_title", "2,:1,");
		PhoneNumLoginActivity activation = Robolectric.buildActivity(PhoneNumLoginActivity.class).setup().get();
		HsTabView4NinePatch tabs = (HsTabView4NinePatch) activation.findViewById(R.id.tabview);
		assertEquals(2, tabs.getTabCount());
		// The first tab, with no title of its own, shows the reg_verify string.
		assertEquals(activation.getString(R.string.reg_verify), ((TextView) tabs.getChildAt(0)).getText().toString());
	}
}
