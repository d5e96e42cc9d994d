/*
 * Restores the bottom menu's buy and sell labels to their default string resources and makes both
 * buttons visible again each time the popup it is registered on closes.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.view.View;
import android.widget.PopupWindow;

import com.wellebex.stockwinner.dhzq.R;

class BottomMenuDismissListener implements PopupWindow.OnDismissListener {
	@Override
	public void onDismiss() {
		owner.buyText.setText(owner.getResources().getText(R.string.buy));
		owner.sellText.setText(owner.getResources().getText(R.string.sell));
		
		owner.buyLayout.setVisibility(View.VISIBLE);
		owner.sellLayout.setVisibility(View.VISIBLE);
	}

	final BottomMenuView owner;

	BottomMenuDismissListener(BottomMenuView owner) {
		this.owner = owner;
	}
}
