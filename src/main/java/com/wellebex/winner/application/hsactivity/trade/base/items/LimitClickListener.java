package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A tapped level row of the five-level view hands its price (the row's view tagged with its side)
 * to the view's price listener; a row without a price ("--") hands nothing.
 */
class LimitClickListener implements View.OnClickListener {
	final FivePriceInfoView view;

	LimitClickListener(FivePriceInfoView view) {
		this.view = view;
	}

	@Override
	public void onClick(View row) {
		TextView price = findPrice(row);
		if (price == null || this.view.priceListener == null) {
			return;
		}
		String text = price.getText().toString();
		if (text.length() == 0 || "--".equals(text)) {
			return;
		}
		this.view.priceListener.onPriceInfoChanged(text, (Integer) price.getTag());
	}

	private static TextView findPrice(View v) {
		if (v instanceof TextView && v.getTag() instanceof Integer) {
			return (TextView) v;
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				TextView found = findPrice(g.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
