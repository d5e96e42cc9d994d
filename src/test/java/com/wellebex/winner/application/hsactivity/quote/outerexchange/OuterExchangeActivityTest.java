package com.wellebex.winner.application.hsactivity.quote.outerexchange;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
			assertEquals("美元/USD|7.1234|人民币/CNY|", texts(page.adapter.getView(0, null, page.listView)));
			assertEquals(3, page.totalCount);
		} finally {
			session.close();
		}
	}

	private static String texts(View v) {
		if (v instanceof TextView) {
			return ((TextView) v).getText() + "|";
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			sb.append(texts(((ViewGroup) v).getChildAt(i)));
		}
		return sb.toString();
	}
}
