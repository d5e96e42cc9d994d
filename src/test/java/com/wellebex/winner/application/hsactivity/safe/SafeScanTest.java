/*
 * Follows the trade login's search button to the safety screen and runs a quick scan. It waits for
 * the progress bar to reach its maximum, checks the result and the finished status, and confirms
 * that a full scan can then start without any toast. A second test writes a last-scan date three
 * days back into the preferences and expects the safety screen to show 3.
 */
package com.wellebex.winner.application.hsactivity.safe;

import static com.wellebex.winner.network.StandinSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.network.StandinSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** 交易登录's 安全 (1-31) opens the scans; a quick scan (1-31-1) goes through the apps and finds none risky. */
@RunWith(RobolectricTestRunner.class)
public class SafeScanTest {

	@Test
	public void theLoginsSafeButtonRunsAQuickScan() throws Exception {
		StandinSession session = new StandinSession();
		try {
			LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("activity_id", "1-21-1")).setup().get();
			login.findViewById(R.id.search_button).performClick();
			Intent next = shadowOf(login).getNextStartedActivity();
			// The search_button click must open the safety screen, as the class name check
			// requires.
			assertEquals(SafeActivity.class.getName(), next.getComponent().getClassName());

			SafeActivity safe = Robolectric.buildActivity(SafeActivity.class, next).setup().get();
			// No scan date has been stored in this test, so the label reads 尚未扫描.
			assertEquals("尚未扫描", ((TextView) safe.findViewById(R.id.safe_time_label)).getText().toString());
			safe.findViewById(R.id.safe_scanner_quick).performClick();
			next = shadowOf(safe).getNextStartedActivity();
			assertEquals(SafeScannerActivity.class.getName(), next.getComponent().getClassName());

			final SafeScannerActivity scanner = Robolectric.buildActivity(SafeScannerActivity.class, next).setup().get();
			final ProgressBar progress = (ProgressBar) scanner.findViewById(R.id.safe_scanner_progress);
			// Requiring a positive maximum keeps the wait from passing while both values are still
			// 0, before the scan starts.
			await(() -> progress.getMax() > 0 && progress.getProgress() == progress.getMax());
			// All apps safe: the safe icon in place of the rate, no app listed.
			assertEquals("", ((TextView) scanner.findViewById(R.id.safe_scanner_value)).getText().toString());
			// The adapter lists the apps found risky; zero rows means none was found.
			assertEquals(0, scanner.adapter.getCount());
			// The finished scan shows so on the open screen, and a full scan may follow (no refusal toast).
			await(() -> "扫描完成".equals(((TextView) scanner.findViewById(R.id.safe_scanner_status)).getText().toString()));
			safe.findViewById(R.id.safe_scanner_all).performClick();
			// assertNull requires that no toast has been shown at all in this test, so none of the
			// earlier steps may show one either.
			assertNull(ShadowToast.getTextOfLatestToast());
		} finally {
			session.close();
		}
	}

	@Test
	public void theDaysSinceTheLastScanShow() throws Exception {
		StandinSession session = new StandinSession();
		try {
			Calendar c = Calendar.getInstance();
			c.add(Calendar.DAY_OF_MONTH, -3);
			// Three days before now, formatted as yyyy-MM-dd under the key last_sacnner_time
			// exactly as spelled.
			AppCore.getInstance().getPreferences().putString("last_sacnner_time", new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
			SafeActivity safe = Robolectric.buildActivity(SafeActivity.class, new Intent().putExtra("activity_id", "1-31")).setup().get();
			// The screen derives the 3 from the stored date, so the format written above must be
			// the one it reads.
			assertEquals("3", ((TextView) safe.findViewById(R.id.safe_out_day)).getText().toString());
		} finally {
			session.close();
		}
	}
}
