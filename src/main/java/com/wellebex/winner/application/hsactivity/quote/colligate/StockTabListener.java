package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.winner.application.widget.TabChangeListener;

/**
 * The stock layout's "盘口" / "明细" tabs (1-based): shows the matching page; the detail page asks
 * for fresh ticks.
 */
class StockTabListener implements TabChangeListener {
	final ColligateActivity activity;

	StockTabListener(ColligateActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTabChanged(int index) {
		activity.viewAnimator.setDisplayedChild(index - 1);
		if (index == 2) {
			activity.requestDetailData();
		}
		return true;
	}
}
