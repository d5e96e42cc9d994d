/*
 * Opens the general web screen on a calendar URL at port 1 with a title, checks that four of its
 * views start hidden, and checks that a back key press then finishes the screen.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.wellebex.stockwinner.dhzq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewGeneralActivityTest {

	@Test
	public void aPageLeftWithBackClosesWithoutADownloadShown() {
		Intent intent = new Intent();
		intent.putExtra("url", "http://127.0.0.1:1/ipo/calendar");
		intent.putExtra("title_name", "新股日历");
		WebViewGeneralActivity page = Robolectric.buildActivity(WebViewGeneralActivity.class, intent).setup().get();
		// The download bar, the error frame and the calendar button wait until the code shows them.
		for (int id : new int[] { R.id.PB_download, R.id.TV_download, R.id.FL_network_error, R.id.webview_calendar_bt }) {
			assertEquals(View.GONE, page.findViewById(id).getVisibility());
		}
		// onKeyDown is called directly with a single ACTION_DOWN event; isFinishing then shows
		// that finish was called.
		page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(page.isFinishing());
	}
}
