package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A sideways fling on the chart or positions switches tabs: to the left the chart, to the right
 * the positions.
 */
class ChiCangGestureListener extends GestureDetector.SimpleOnGestureListener {
	final TradeFenshiChiCangView view;

	ChiCangGestureListener(TradeFenshiChiCangView view) {
		this.view = view;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (e1 == null || e2 == null) {
			return false;
		}
		float dx = e2.getX() - e1.getX();
		if (Math.abs(dx) < 80 || Math.abs(dx) < Math.abs(e2.getY() - e1.getY())) {
			return false;
		}
		if (dx < 0) {
			this.view.showFenshiTab();
		} else {
			this.view.showChiCangTab();
		}
		return true;
	}
}
