package com.wellebex.winner.application.base.viewImpl;

import android.view.MotionEvent;
import android.view.View;

/**
 * A pull past either end of the paged list, without scrolling, tells the user there is no page
 * further that way.
 */
class TouchListener implements View.OnTouchListener {
	final AbstractListView owner;
	private float downY;

	TouchListener(AbstractListView owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			float moved = event.getY() - downY;
			android.widget.ListView list = owner.getListView();
			if (list != null && list.getChildCount() > 0) {
				if (moved > 0 && list.getFirstVisiblePosition() == 0 && owner.currentIndex == 0) {
					owner.showBoundaryToast(false);
				} else if (moved < 0 && list.getLastVisiblePosition() == list.getCount() - 1 && !owner.hasMoreData) {
					owner.showBoundaryToast(true);
				}
			}
			break;
		default:
			break;
		}
		return false;
	}
}
