/*
 * Opens the exchange-rate screen against a StandinSession built with 1 and waits for the adapter
 * to hold three rows. It then checks the first row's joined texts and the screen's totalCount, and
 * the finally block closes the session even when an assertion fails.
 */
package com.wellebex.winner.application.hsactivity.quote.outerexchange;

import static com.wellebex.winner.network.StandinSession.texts;
import static org.junit.Assert.assertEquals;


import com.wellebex.winner.network.StandinSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OuterExchangeActivityTest {

	@Test
	public void theScreenListsTheServersExchangeRatesOnOpening() throws Exception {
		StandinSession session = new StandinSession(1);
		try {
			final OuterExchangeActivity page = Robolectric.buildActivity(OuterExchangeActivity.class).setup().get();
			StandinSession.await(() -> page.adapter.getCount() == 3);
			assertEquals("美元/USD|7.1234|人民币/CNY|", texts(page.adapter.getView(0, null, page.listView), "|"));
			assertEquals(3, page.totalCount);
		} finally {
			session.close();
		}
	}
}
