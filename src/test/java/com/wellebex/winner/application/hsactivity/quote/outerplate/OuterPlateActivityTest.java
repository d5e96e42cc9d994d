/*
 * Opens the outer-markets screen against a default StandinSession and waits until the adapter
 * holds two rows. It checks that the first row's texts, joined by "|", begin with the expected
 * index name and values, and closes the session whatever the outcome.
 */
package com.wellebex.winner.application.hsactivity.quote.outerplate;

import static org.junit.Assert.assertTrue;

import com.wellebex.winner.network.StandinSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OuterPlateActivityTest {

	@Test
	public void theOuterMarketsListTheServersIndexes() throws Exception {
		StandinSession session = new StandinSession();
		try {
			OuterPlateActivity page = Robolectric.buildActivity(OuterPlateActivity.class).setup().get();
			StandinSession.await(() -> page.adapter.getCount() == 2);
			String shown = StandinSession.texts(page.adapter.getView(0, null, page.listView), "|");
			assertTrue(shown, shown.startsWith("道琼斯工业指数|35000.00|0.00|0.00%|"));
		} finally {
			session.close();
		}
	}
}
