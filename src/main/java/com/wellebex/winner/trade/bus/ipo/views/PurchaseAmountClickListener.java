/*
 * Handles the plus and minus buttons of a purchase amount view. Before each step it parses the
 * typed text into the view's amount field, then calls increase or decrease on that view, so each
 * step starts from what the user typed.
 */
package com.wellebex.winner.trade.bus.ipo.views;

import android.view.View;

import com.wellebex.stockwinner.dhzq.R;

class PurchaseAmountClickListener implements View.OnClickListener {
	final PurchaseAmountNumber numberView;

	PurchaseAmountClickListener(final PurchaseAmountNumber numberView) {
		this.numberView = numberView;
	}

	@Override
	public void onClick(final View view) {
		final int id = view.getId();
		if (id == R.id.btn_jia) {
			try {
				// Text that is not an integer, such as an empty field, resets the amount to 0
				// before the step is applied.
				numberView.amount = Integer.valueOf(numberView.getAmountText());
			} catch (final NumberFormatException e) {
				numberView.amount = 0;
			}
			numberView.increase();
		} else if (id == R.id.btn_jian) {
			try {
				numberView.amount = Integer.valueOf(numberView.getAmountText());
			} catch (final NumberFormatException e) {
				numberView.amount = 0;
			}
			numberView.decrease();
		}
	}
}
