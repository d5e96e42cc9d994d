package com.wellebex.winner.application.widget;

import android.view.View;

import com.wellebex.stockwinner.dhzq.R;

/**
 * The arrows beside a scrolling tab strip: each tap scrolls the strip half its width left or
 * right.
 */
class TabArrowClickListener implements View.OnClickListener {
	final MyScrollTabView tabView;

	TabArrowClickListener(MyScrollTabView tabView) {
		this.tabView = tabView;
	}

	@Override
	public void onClick(View v) {
		int step = Math.max(1, tabView.scrollContent.getWidth() / 2);
		if (v.getId() == R.id.left_forward_btn) {
			tabView.scrollContent.smoothScrollBy(-step, 0);
		} else {
			tabView.scrollContent.smoothScrollBy(step, 0);
		}
	}
}
