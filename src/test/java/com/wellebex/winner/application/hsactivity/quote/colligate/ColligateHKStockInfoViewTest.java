/*
 * Checks that the Hong Kong panel and the connect panel both label their volume-rate row 净资 and
 * leave its value empty once given a stock. Both tests go through one shared assertion and use the
 * same Shanghai stock.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.wellebex.quote.snapshot.NumberFormats;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.model.StockInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColligateHKStockInfoViewTest {

	/**
	 * Runs before each test, so both panels are built against the same empty set of price units.
	 */
	@Before
	public void noMarkets() {
		// The markets' price units, as the splash keeps them from the 5006 reply: none here.
		new NumberFormats(new FieldParser(0, 5006).getData());
	}

	@Test
	public void theHongKongPanelCaptionsItsVolumeRateRowAndLeavesTheValue() {
		ColligateHKStockInfoView view = new ColligateHKStockInfoView(Robolectric.buildActivity(Activity.class).setup().get());
		view.setStock(new StockInfo("600000", 0x1101, "浦发银行"));
		assertCaption(view);
	}

	@Test
	public void theConnectPanelCaptionsItsVolumeRateRowAndLeavesTheValue() {
		ColligateHKSHStockInfoView view = new ColligateHKSHStockInfoView(Robolectric.buildActivity(Activity.class).setup().get());
		view.setStock(new StockInfo("600000", 0x1101, "浦发银行"));
		assertCaption(view);
	}

	private static void assertCaption(View view) {
		assertEquals("净资", ((TextView) view.findViewById(R.id.TV_volume_rate_label)).getText().toString());
		// The value view must hold an empty string after setStock, with no placeholder text.
		assertEquals("", ((TextView) view.findViewById(R.id.TV_volume_rate_value)).getText().toString());
	}
}
