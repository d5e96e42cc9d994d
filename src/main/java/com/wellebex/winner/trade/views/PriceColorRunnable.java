/*
 * Fills the priceUp and priceLow fields of the entrust view from firstText and secondText when
 * run, recolouring each value and its label.
 */
package com.wellebex.winner.trade.views;

import android.text.TextUtils;

import com.wellebex.stockwinner.dhzq.R;

class PriceColorRunnable implements Runnable {

	final HsTradeNormalEntrustView owner;
	final String firstText;
	final String secondText;

	PriceColorRunnable( HsTradeNormalEntrustView o, String s1, String s2) {
		super();
		owner = o;
		firstText = s1;
		secondText = s2;
	}

	@Override
	public void run() {
		// An empty or null value shows "--" and greys both the value and its label with the
		// divider colour.
		if (TextUtils.isEmpty(firstText)) {
			owner.priceUp.setText("--");
			owner.priceUp.setTextColor(owner.getResources().getColor(R.color.divider_line_color));
			owner.priceUpLabel.setTextColor(owner.getResources().getColor(R.color.divider_line_color));
		} else {
			// A present value is drawn in the up colour with the label in the main text colour;
			// priceLow below uses the down colour instead.
			owner.priceUp.setText(firstText);
			owner.priceUp.setTextColor(owner.getResources().getColor(R.color.stock_up_color));
			owner.priceUpLabel.setTextColor(owner.getResources().getColor(R.color.main_textcolor));
		}
		// Each side is decided on its own, so one row can show a value while the other shows "--".
		if (TextUtils.isEmpty(secondText)) {
			owner.priceLow.setText("--");
			owner.priceLow.setTextColor(owner.getResources().getColor(R.color.divider_line_color));
			owner.priceLowLabel.setTextColor(owner.getResources().getColor(R.color.divider_line_color));
		} else {
			owner.priceLow.setText(secondText);
			owner.priceLow.setTextColor(owner.getResources().getColor(R.color.stock_down_color));
			owner.priceLowLabel.setTextColor(owner.getResources().getColor(R.color.main_textcolor));
		}
	}
}
