package com.wellebex.winner.application.hsactivity.home.components.homeicon;

import android.support.v4.view.ViewPager;

/**
 * The icon pages' dots follow the page shown.
 */
class DotPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final HomeIconView view;

	DotPageChangeListener(HomeIconView view) {
		this.view = view;
	}

	@Override
	public void onPageSelected(int position) {
		view.dot.setCurrentPoint(position);
	}
}
