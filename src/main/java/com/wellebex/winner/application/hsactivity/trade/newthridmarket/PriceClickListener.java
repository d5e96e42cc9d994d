/*
 * Moves the typed order price one step up or down per button press and writes it back rounded to
 * two decimals; empty or unparseable text counts as zero, so plus on a blank field gives exactly
 * one step.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.view.View;

import com.wellebex.stockwinner.dhzq.R;

import java.math.BigDecimal;

/**
 * The NEEQ order form's price buttons: one price step (getPriceStep) up or down, never below 0.
 */
class PriceClickListener implements View.OnClickListener {
	final NewthridmarketEntrustBaseActivity activity;

	PriceClickListener(NewthridmarketEntrustBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		BigDecimal price = BigDecimal.ZERO;
		String text = activity.getPrice();
		if (text != null && text.length() > 0) {
			try {
				price = new BigDecimal(text);
			} catch (NumberFormatException e) {
				price = BigDecimal.ZERO;
			}
		}
		BigDecimal step = BigDecimal.valueOf(activity.getPriceStep());
		price = v.getId() == R.id.price_add_bt ? price.add(step) : price.subtract(step);
		if (price.signum() < 0) {
			price = BigDecimal.ZERO;
		}
		// For example 10.005 plus a step of 0.01 is 10.015, shown as "10.02"; any button other
		// than add subtracts, and a result below zero is clamped to "0.00".
		activity.priceEdit.setText(price.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
	}
}
