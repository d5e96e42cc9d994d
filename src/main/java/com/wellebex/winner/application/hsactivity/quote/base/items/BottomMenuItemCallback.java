/*
 * Handles a tap on the margin popup item wired through MenuClickListener: it closes that popup and
 * opens a trade screen with tradeType 3.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.application.base.ClickCallback;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivity;
import com.wellebex.winner.navigation.TradeNavigator;

class BottomMenuItemCallback implements ClickCallback {
	final BottomMenuView owner;

	BottomMenuItemCallback(BottomMenuView owner) {
		this.owner = owner;
	}

	@Override
	public void onCallback(View targetView, boolean notShowPopup) {
		owner.marginMenuPopup.dismiss();
		Intent intent = new Intent();
		intent.putExtra("tradeType", 3);
		// When notShowPopup is true, the current stock and the source ids go along to route 1-21-1
		// and the hosting StockDetailActivity is finished, so the view must live in that activity
		// for the cast to succeed; otherwise route 1-21-4-5 opens with tradeType only.
		if (notShowPopup) {
			intent.putExtra("stock", owner.stock);
			intent.putExtra("hsactivity_id", "1-6");
			intent.putExtra("from_activity_id", "1-21-4-5");
			TradeNavigator.navigateWithIntent(owner.getContext(), "1-21-1", intent);
			((StockDetailActivity) owner.getContext()).finish();
		} else {
			TradeNavigator.navigateWithIntent(owner.getContext(), "1-21-4-5", intent);
		}
	}
}
