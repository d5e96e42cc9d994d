package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.winner.application.widget.TabChangeListener;

/**
 * The option layout's "实时" / "盘口" tabs (1-based): shows the matching page; the five-price page
 * asks for a fresh quote.
 */
class OptionTabListener implements TabChangeListener {
	final ColligateActivity activity;

	OptionTabListener(ColligateActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTabChanged(int index) {
		activity.viewAnimator.setDisplayedChild(index - 1);
		if (index == 2) {
			activity.sendQuoteRequest();
		}
		return true;
	}
}
