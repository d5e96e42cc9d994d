package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on the positions area go to the view's gesture handling (tab flings).
 */
class ChiCangLayoutTouchListener implements View.OnTouchListener {
	final TradeFenshiChiCangView view;

	ChiCangLayoutTouchListener(TradeFenshiChiCangView view) {
		this.view = view;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return this.view.handleTouch(v, event);
	}
}
