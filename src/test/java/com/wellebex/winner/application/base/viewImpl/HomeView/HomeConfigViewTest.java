/*
 * Robolectric tests that build the configurable home screen from the config keys show_type_home
 * and home_model and check which components it creates and in what order. Each test writes the
 * config through AppCore's shared config manager before constructing HomeConfigView, because the
 * view reads it when it is built. After construction the main looper is idled so that posted work
 * finishes before the assertions run.
 */
package com.wellebex.winner.application.base.viewImpl.HomeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.home.components.HomeMarqueeComponent;
import com.wellebex.winner.application.hsactivity.home.components.IndexComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeConfigViewTest {

	@Test
	public void aConfiguredHomeBuildsItsModulesInOrderWithTheMarqueeInItsOwnStrip() {
		// show_type_home is set to "2" in every test here, and each test then chooses its modules
		// with home_model.
		AppCore.getInstance().getConfigManager().setConfig("show_type_home", "2");
		// The empty entry and the space before 2 are deliberate; the assertions expect them to be
		// skipped and trimmed, leaving 5 then 2.
		AppCore.getInstance().getConfigManager().setConfig("home_model", "5,, 2");
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		HomeConfigView home = new HomeConfigView(activity, "1-4", null);
		// Runs the tasks the view posted to the main thread, so that the component views exist
		// before they are inspected.
		shadowOf(Looper.getMainLooper()).idle();

		// "5,, 2" yields two components, in the listed order: the marquee for 5 and the index row
		// for 2.
		assertEquals(2, home.components.size());
		assertTrue(home.components.get(0) instanceof HomeMarqueeComponent);
		assertTrue(home.components.get(1) instanceof IndexComponent);
		// The marquee is placed in paoLayout rather than in the component list's container, so
		// that strip must be visible and filled.
		assertEquals(View.VISIBLE, home.paoLayout.getVisibility());
		assertTrue(home.paoLayout.getChildCount() > 0);
		// The index row holds one item per configured index (home_indexs).
		LinearLayout row = (LinearLayout) home.getView().findViewById(R.id.home_index_vf);
		// The expected count is derived from the config, e.g. a home_indexs of "a,b,c" splits into
		// 3 items.
		assertEquals(AppCore.getInstance().getConfigManager().getString("home_indexs").split(",").length, row.getChildCount());

		// A recreated main screen builds its home again in the same process.
		assertEquals(2, new HomeConfigView(activity, "1-4", null).components.size());
	}

	@Test
	public void aModuleIdThisVersionDoesNotKnowIsLeftOut() {
		AppCore.getInstance().getConfigManager().setConfig("show_type_home", "2");
		AppCore.getInstance().getConfigManager().setConfig("home_model", "2,16");
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		HomeConfigView home = new HomeConfigView(activity, "1-4", null);
		shadowOf(Looper.getMainLooper()).idle();

		// Id 16 is dropped without error, so only the index component for 2 remains.
		assertEquals(1, home.components.size());
		assertTrue(home.components.get(0) instanceof IndexComponent);
	}

	@Test
	public void theAdvertisingStripWithNoAdvertisementsLetsTheHomeResumeAndPause() {
		AppCore.getInstance().getConfigManager().setConfig("show_type_home", "2");
		AppCore.getInstance().getConfigManager().setConfig("home_model", "3,2");
		// Module 3 is the advertising strip, set here alongside platform_data_fetch_type "1".
		AppCore.getInstance().getConfigManager().setConfig("platform_data_fetch_type", "1");
		// No advertisement configured: the strip stays empty.
		AppCore.getInstance().getConfigManager().setConfig("advertisement", "");
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		HomeConfigView home = new HomeConfigView(activity, "1-4", null);
		// onResume and onPause must not fail when the strip is empty; the component count
		// afterwards confirms that the view is intact.
		home.onResume();
		home.onPause();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, home.components.size());
	}
}
