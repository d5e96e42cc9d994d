/*
 * Exercises IndexWidgetSetting (1-4-1), the editor for the home's index strip. The first test
 * pauses the main screen and opens the editor. It picks 399006 in the title-bar search keyboard's
 * popup and hands the started intent back through newIntent, so the pick lands in the first row.
 * It then resumes the main screen and waits for the strip to lead with 创业板指 at 2000.00 while still
 * showing 深证成指. The second test opens the keyboard, types a code and calls release, then checks
 * that the popup is no longer showing.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.StandinSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInstrumentation;

import java.time.Duration;

import standin.TradeQuoteServer;

@RunWith(RobolectricTestRunner.class)
public class IndexWidgetSettingTest {

	@Test
	public void anIndexSearchedFromTheTitleBarReplacesTheSelectedRowOnTheHomeStrip() throws Exception {
		TradeQuoteServer server = TradeQuoteServer.start(0);
		try {
			final HsMainActivity main = StandinSession.openMain(server);
			// This pause pairs with callActivityOnResume below: the main screen goes behind the
			// editor and later comes back.
			ShadowInstrumentation.getInstrumentation().callActivityOnPause(main);
			ActivityController<IndexWidgetSetting> c = Robolectric.buildActivity(IndexWidgetSetting.class,
					new Intent().putExtra("activity_id", "1-4-1")).setup();
			final IndexWidgetSetting a = c.get();
			// 创业板指 at index 2 is the sign that the editor has loaded its rows.
			StandinSession.await(() -> "创业板指".equals(a.stocks.get(2).getStockName()));
			// The first row is the one to replace; the title bar's search finds the index by its code.
			a.findViewById(R.id.search_button).performClick();
			View keyboard = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
			((EditText) keyboard.findViewById(R.id.code_edit)).setText("399006");
			final ListView results = (ListView) keyboard.findViewById(R.id.stock_list);
			// The keyboard searches a moment after the last key.
			StandinSession.await(() -> {
				// Each poll moves the looper clock on by 100 ms, so the keyboard's delayed search
				// can run; idle alone would not pass that delay.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				return results.getAdapter() != null && results.getAdapter().getCount() == 1;
			});
			// The first result's row view is built from the adapter and clicked at position 0.
			results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
			// The pick starts an activity; passing that intent back through newIntent is how the
			// editor receives the chosen index.
			c.newIntent(shadowOf(a).getNextStartedActivity());
			assertEquals("399006", a.stocks.get(0).getCode());
			// The editor is paused and stopped before the home resumes, as when it leaves the
			// front.
			c.pause().stop();

			// Back on the home, its strip shows the index chosen, with the stand-in's price.
			ShadowInstrumentation.getInstrumentation().callActivityOnResume(main);
			// startsWith checks the first cell, which is the row that was replaced.
			StandinSession.await(() -> StandinSession.texts(main.findViewById(R.id.home_index_vf), "|").startsWith("创业板指|2000.00|"));
			String strip = StandinSession.texts(main.findViewById(R.id.home_index_vf), "|");
			assertTrue(strip, strip.contains("|深证成指|10000.00|"));
		} finally {
			NetworkSender.stopAll();
			server.close();
		}
	}

	@Test
	public void theSearchKeyboardReleasedBeforeAnyKeyPreviewClosesItsPopup() {
		IndexWidgetSetting a = Robolectric.buildActivity(IndexWidgetSetting.class,
				new Intent().putExtra("activity_id", "1-4-1")).setup().get();
		// The keyboard is shown, and its code typed without a key pressed.
		a.findViewById(R.id.search_button).performClick();
		PopupWindow keyboard = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((EditText) keyboard.getContentView().findViewById(R.id.code_edit)).setText("399006");
		// release is called while the popup is still showing and before any key has been pressed.
		a.softKeyBoard.release();
		assertFalse(keyboard.isShowing());
	}
}
