/*
 * Checks the plus and minus buttons of PurchaseAmountNumber outside any activity, under a bare
 * Application so the app's own application class does not run. The amount helper builds the view
 * and sets its step before its typed text. Each test then clicks the buttons and reads
 * getAmountText.
 */
package com.wellebex.winner.trade.bus.ipo.views;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.wellebex.stockwinner.dhzq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The IPO subscription's amount: plus and minus step from what is typed, by the market's lot
 * (1000 in Shanghai, 500 in Shenzhen), and never below zero.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PurchaseAmountNumberTest {

	private static PurchaseAmountNumber amount(int step, String typed) {
		PurchaseAmountNumber view = new PurchaseAmountNumber(RuntimeEnvironment.getApplication());
		// With step 1000 and typed 1200, plus gives 2200 and two minuses give 200. The step is
		// added to the typed value; the value is not rounded to a lot.
		view.setStep(step);
		view.setText(typed);
		return view;
	}

	@Test
	public void plusAndMinusStepByTheMarketLotFromTheTypedAmount() {
		PurchaseAmountNumber shanghai = amount(1000, "1200");
		shanghai.findViewById(R.id.btn_jia).performClick();
		assertEquals("2200", shanghai.getAmountText());
		shanghai.findViewById(R.id.btn_jian).performClick();
		shanghai.findViewById(R.id.btn_jian).performClick();
		assertEquals("200", shanghai.getAmountText());

		PurchaseAmountNumber shenzhen = amount(500, "3000");
		shenzhen.findViewById(R.id.btn_jian).performClick();
		assertEquals("2500", shenzhen.getAmountText());
	}

	@Test
	public void lessThanOneLotOrUnreadableTextGoesToZeroNotBelow() {
		// 300 minus a lot of 500 would be -200, which is clamped to 0.
		PurchaseAmountNumber small = amount(500, "300");
		small.findViewById(R.id.btn_jian).performClick();
		assertEquals("0", small.getAmountText());

		// Unreadable text counts as zero. Plus on 12a gives one lot of 500, and minus on blank
		// text stays at 0.
		PurchaseAmountNumber typo = amount(500, "12a");
		typo.findViewById(R.id.btn_jia).performClick();
		assertEquals("500", typo.getAmountText());
		PurchaseAmountNumber blank = amount(1000, "");
		blank.findViewById(R.id.btn_jian).performClick();
		assertEquals("0", blank.getAmountText());
	}
}
