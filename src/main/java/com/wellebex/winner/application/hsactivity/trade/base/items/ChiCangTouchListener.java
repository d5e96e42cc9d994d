package com.wellebex.winner.application.hsactivity.trade.base.items;

/**
 * Touches on the chart go to the view's gesture handling (tab flings).
 */
class ChiCangTouchListener extends ChiCangListTouchListener {

	ChiCangTouchListener(TradeFenshiChiCangView view) {
		super(view);
	}
}
