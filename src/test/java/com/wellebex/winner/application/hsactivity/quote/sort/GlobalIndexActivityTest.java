/*
 * Starts a TradeQuoteServer and opens the main screen against it. The first test checks the
 * global-index screen's rows, the width of its header columns and a region tab, then the forex
 * screen's header captions. The second builds NumberFormats from null and checks that the forex
 * screen then has no tab titles. The @Config qualifier fixes the screen at 360dp by 640dp so
 * header widths can be asserted. Senders are stopped and the server closed in finally.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import static com.wellebex.winner.network.StandinSession.await;
import static com.wellebex.winner.network.StandinSession.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.quote.snapshot.NumberFormats;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.StandinSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.TradeQuoteServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class GlobalIndexActivityTest {

	@Test
	public void eachRegionIsATabWhoseIndexesShowUnderTheirColumnTitles() throws Exception {
		TradeQuoteServer server = TradeQuoteServer.start(0);
		try {
			StandinSession.openMain(server);
			GlobalIndexActivity screen = Robolectric.buildActivity(GlobalIndexActivity.class).setup().get();
			View list = screen.findViewById(R.id.HList);
			await(() -> texts(list, "|").contains("道琼斯工业指数\nDJI|35000.00|"));
			// The name's title over the names, and each column as wide as its title: four share the screen.
			ViewGroup header = (ViewGroup) ((ViewGroup) list).getChildAt(0);
			assertEquals("名称", ((TextView) header.getChildAt(0)).getText().toString());
			// With a 360dp-wide screen at the default density, four equal columns are 90 each.
			assertEquals(360 / 4, header.getChildAt(1).getLayoutParams().width);
			// The second region's tab sorts its market: 日经225.
			tap(screen.getWindow().getDecorView(), "亚洲");
			await(() -> texts(list, "|").contains("日经225指数\nN225|30000.00|"));

			// 外汇 gives no title of the name's either: the header captions it, over the rate's name.
			ForeignExchangeSortActivity forex = Robolectric.buildActivity(ForeignExchangeSortActivity.class).setup().get();
			View rates = forex.findViewById(R.id.HList);
			await(() -> texts(rates, "|").contains("美元人民币\nUSDCNY|7.12|"));
			header = (ViewGroup) ((ViewGroup) rates).getChildAt(0);
			// The first three header children are read one by one and concatenated, so both their
			// order and their text are checked.
			assertEquals("名称|现价|涨跌幅|", texts(header.getChildAt(0), "|") + texts(header.getChildAt(1), "|") + texts(header.getChildAt(2), "|"));
		} finally {
			NetworkSender.stopAll();
			server.close();
		}
	}

	@Test
	public void theForexScreenOpensWithNoTabsWhileTheInitDataHoldsNoMarket() {
		// Built from null before the screen opens; the forex screen then returns null tab titles,
		// not an empty set.
		new NumberFormats(null);
		ForeignExchangeSortActivity forex = Robolectric.buildActivity(ForeignExchangeSortActivity.class).setup().get();
		assertNull(forex.getTabTitles());
	}

	/**
	 * Depth-first search of the view tree for a TextView whose text equals the given text exactly,
	 * clicking it and returning the click's result. A match whose click returns false lets the
	 * search go on to later siblings, and false comes back when nothing matches.
	 */
	private static boolean tap(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return v.performClick();
		}
		// The instanceof test in the loop condition makes a leaf view skip the loop at once.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			if (tap(((ViewGroup) v).getChildAt(i), text)) {
				return true;
			}
		}
		return false;
	}
}
