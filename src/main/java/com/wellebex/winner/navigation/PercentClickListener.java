/*
 * Click handler shared by the buttons bound in a QuantityInputHelper; clicking a different button
 * clears the old highlight, and only a button with a bound divisor (unbound ids read 0) becomes
 * selected and recomputes the quantity.
 */
package com.wellebex.winner.navigation;

import android.view.View;
import android.widget.RadioButton;

import com.wellebex.stockwinner.dhzq.R;

class PercentClickListener implements View.OnClickListener {
	PercentClickListener(QuantityInputHelper owner) {
		this.owner = owner;
	}

	final QuantityInputHelper owner;

	@Override
	public void onClick(View v) {
		if (v != owner.selectedButton) {
			if (owner.selectedButton != null) {
				owner.selectedButton.setBackgroundResource(R.drawable.btn_quanchang);
			}

			if (owner.buttonPercents.get(v.getId()) != 0) {
				owner.selectedButton = (RadioButton) v;
				owner.computeQuantity(v, owner.buttonPercents.get(v.getId()));
			}
		}
	}
}
