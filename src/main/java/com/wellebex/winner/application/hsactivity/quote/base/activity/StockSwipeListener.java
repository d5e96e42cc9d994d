/*
 * Turns horizontal scrolls on a stock screen into moves to the sibling screen on the right or
 * left. It finds the target with findRightActivityId or findLeftActivityId and opens it with
 * openRightActivity or openLeftActivity. A scroll step counts only when canSwitchStock allows it,
 * at least 500 ms have passed since the last switch on any stock screen, and the step is mainly
 * horizontal.
 */
package com.wellebex.winner.application.hsactivity.quote.base.activity;

import android.content.res.Configuration;
import android.view.GestureDetector;
import android.view.MotionEvent;

class StockSwipeListener extends GestureDetector.SimpleOnGestureListener {

	StockSwipeListener(AbstractStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return super.onFling(e1, e1, velocityX, velocityX);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		if (activity.canSwitchStock()
				&& System.currentTimeMillis() - AbstractStockActivity.lastSwitchTime >= 500) {

			// onScroll distances are the previous position minus the new one, so a finger moving
			// left gives a positive distanceX; mostly vertical steps are left to the view.
			if (Math.abs(distanceX) < Math.abs(distanceY)) {
				return false;
			}

			// A step with over 10 px vertical and an x/y gap under 120 counts as diagonal: x 40
			// and y 20 differ by 20, so nothing switches.
			if (Math.abs(distanceY) > minScrollY
					&& Math.abs(Math.abs(distanceX) - Math.abs(distanceY)) < maxSkew) {
				return false;
			}
			if (distanceX > minDistanceX) {
				// to right
				if (activity.findRightActivityId() != null) {
					// The outer check already makes the id non-null, so this blocks only one case:
					// landscape orientation with 1-6-1 as the target.
					if (activity.findRightActivityId() == null
							|| activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE
							|| !activity.findRightActivityId().equals(
									"1-6-1")) {
						System.err.println("right " + distanceX + " y: "
								+ distanceY);
						activity.openRightActivity();
						// Stamping the shared time blocks further switches for 500 ms, including
						// on the newly opened screen.
						AbstractStockActivity.lastSwitchTime = System.currentTimeMillis();
						return true;
					}
				}
			} else if (distanceX < -minDistanceX) {
				// to left

				if (activity.findLeftActivityId() != null) {
					if (activity.findLeftActivityId() == null
							|| activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE
							|| !activity.findLeftActivityId().equals(
									"1-6-1")) {
						System.err.println("left " + distanceX + " y: "
								+ distanceY);
						activity.openLeftActivity();
						AbstractStockActivity.lastSwitchTime = System.currentTimeMillis();
						return true;
					}
				}
			}
		}
		return false;
	}

	final AbstractStockActivity activity;

	/**
	 * Per-step pixel thresholds: more than minDistanceX horizontally switches screens, and
	 * minScrollY with maxSkew define the diagonal steps that are ignored.
	 */
	private float minDistanceX = 30;
	private float minScrollY = 10;
	private float maxSkew = 120;
}
