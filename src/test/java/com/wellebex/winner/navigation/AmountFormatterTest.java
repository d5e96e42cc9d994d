/*
 * Checks AmountFormatter's switch to 亿 above ten million, and that the app's string resources load
 * under Robolectric.
 */
package com.wellebex.winner.navigation;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import com.wellebex.stockwinner.dhzq.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AmountFormatterTest {

	@Test
	public void amountsAboveTenMillionShowInYi() {
		// 20000000 / 100000000 = 0.2, shown with three decimals as 0.200亿; exactly ten million
		// stays in digits with grouping commas.
		assertEquals("0.200亿", AmountFormatter.formatAmount("20000000"));
		assertEquals("10,000,000.000", AmountFormatter.formatAmount("10000000"));
		// Text that is not a number comes back unchanged.
		assertEquals("abc", AmountFormatter.formatAmount("abc"));
	}

	@Test
	public void appResourcesLoad() {
		Application app = RuntimeEnvironment.getApplication();
		assertEquals("股票交易", app.getString(R.string.app_name));
	}
}
