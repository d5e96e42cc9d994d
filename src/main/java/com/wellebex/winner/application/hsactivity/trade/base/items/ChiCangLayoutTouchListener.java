package com.wellebex.winner.application.hsactivity.trade.base.items;

/**
 * Touches on the positions area go to the view's gesture handling (tab flings).
 */
class ChiCangLayoutTouchListener extends ChiCangListTouchListener {

	ChiCangLayoutTouchListener(TradeFenshiChiCangView view) {
		super(view);
	}
}
