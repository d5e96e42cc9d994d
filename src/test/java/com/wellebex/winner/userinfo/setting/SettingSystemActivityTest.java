/*
 * Checks the system settings screen: the trade lock time choice and its stored seconds, the notice
 * switch, the text-size dialog, the data-usage screen, and the site chooser. The site test makes a
 * real connection to a local TradeQuoteServer. Each test builds a fresh SettingSystemActivity.
 * Dialogs are reached through ShadowAlertDialog's latest dialog, and the main looper is idled
 * after clicks whose effects are posted.
 */
package com.wellebex.winner.userinfo.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingSystemActivityTest {

	private static String lockDesc(SettingSystemActivity settings) {
		// The description is looked up inside the lock-time item, so another item's TV_right_desc
		// cannot match.
		return ((TextView) settings.findViewById(R.id.SIV_trade_lock_time).findViewById(R.id.TV_right_desc)).getText().toString();
	}

	@Test
	public void theTradeLockIsShownAndStoredInSecondsAndTheNoticeSwitchFlips() {
		SettingSystemActivity settings = Robolectric.buildActivity(SettingSystemActivity.class).setup().get();
		// The shipped lock time, 1800 seconds, shows in minutes.
		assertEquals("30分", lockDesc(settings));

		settings.findViewById(R.id.SIV_trade_lock_time).performClick();
		ShadowAlertDialog choices = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		// Item 1 stores 600 seconds as the string "600" and shows 600 / 60 = 10 minutes as "10分".
		// The shipped 1800 shows as 30分 in the same way.
		choices.clickOnItem(1);
		// Idling lets the posted handling of the choice run before the config and the label are
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("600", AppCore.getInstance().getConfigManager().getString("trade_timeinterval"));
		assertEquals("10分", lockDesc(settings));

		ToggleButton notice = (ToggleButton) settings.findViewById(R.id.TB_notice);
		assertTrue(!notice.isChecked());
		// The click goes to the FL_notice frame, not the toggle. It flips the toggle and writes
		// "true", and a second click writes "false".
		settings.findViewById(R.id.FL_notice).performClick();
		assertTrue(notice.isChecked());
		assertEquals("true", AppCore.getInstance().getPreferences().getString("is_common_notice_switch_open"));
		settings.findViewById(R.id.FL_notice).performClick();
		assertEquals("false", AppCore.getInstance().getPreferences().getString("is_common_notice_switch_open"));
	}

	@Test
	public void aConfirmedTextSizeIsTheSliderStepAboveTheSmallestScale() {
		SettingSystemActivity settings = Robolectric.buildActivity(SettingSystemActivity.class).setup().get();
		settings.findViewById(R.id.TV_text_size).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The smallest scale is scaledDensity rounded to a tenth, minus 0.5, rounded again. For
		// example, a scaledDensity of 2.0 gives 1.5, and progress 7 then expects round(1.5 + 0.7)
		// = 2.2.
		float smallest = settings.roundToTenth(settings.roundToTenth(
				android.content.res.Resources.getSystem().getDisplayMetrics().scaledDensity) - 0.5f);
		((android.widget.SeekBar) dialog.findViewById(R.id.seekBar1)).setProgress(7);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The 0.001 tolerance absorbs float error from adding 0.7f.
		assertEquals(settings.roundToTenth(smallest + 0.7f), AppCore.getInstance().getPreferences().getFloat(), 0.001f);
	}

	@Test
	public void dataUsageOpensOnAFreshInstall() {
		SettingSystemActivity settings = Robolectric.buildActivity(SettingSystemActivity.class).setup().get();
		assertEquals("流量查询", ((TextView) settings.findViewById(R.id.SIV_query_flow)).getText().toString());
		settings.findViewById(R.id.SIV_query_flow).performClick();
		android.content.Intent next = shadowOf(settings).getNextStartedActivity();
		// The intent the settings screen started is fed to a new QueryFlowActivity, because
		// Robolectric records started activities without running them.
		QueryFlowActivity flow = Robolectric.buildActivity(QueryFlowActivity.class, next).setup().get();
		// No reset yet: the shipped starting value shows.
		assertEquals("从未重置", ((TextView) flow.findViewById(R.id.TV_pre_time)).getText().toString());
	}

	@Test
	public void theChosenSiteIsTheOneTheNextConnectionTakes() throws Exception {
		standin.TradeQuoteServer server = standin.TradeQuoteServer.start(0);
		try {
			String sites = AppCore.getInstance().getConfigManager().getString("site_cm").replace(":7002", ":" + server.getPort());
			AppCore.getInstance().getConfigManager().setConfig("site_cm", sites);
			AppCore.getInstance().getPreferences().putString("site_current", sites);
			AddressSelectActivity choice = Robolectric.buildActivity(AddressSelectActivity.class).setup().get();
			android.widget.ListView list = (android.widget.ListView) choice.findViewById(R.id.lv_general);
			// Row 0 is the preferred-site header; rows 1 and 2 are the two shipped sites.
			assertEquals(3, list.getCount());
			// Clicks position 2, the second shipped site, which the next line's connect reads back
			// from site_current.
			list.performItemClick(null, 2, 2);

			assertTrue(com.wellebex.winner.network.NetworkSender.connect(
					AppCore.getInstance().getPreferences().getString("site_current"), 1));
			String current = com.wellebex.winner.network.NetworkSender.getCurrentSite();
			// The current site must start with localhost and the server's port, which shows the
			// connection used a rewritten address.
			assertTrue(current, current.startsWith("localhost:" + server.getPort()));
		} finally {
			// Runs in finally, so senders are stopped and the server closed even when an assertion
			// fails.
			com.wellebex.winner.network.NetworkSender.stopAll();
			server.close();
		}
	}
}
