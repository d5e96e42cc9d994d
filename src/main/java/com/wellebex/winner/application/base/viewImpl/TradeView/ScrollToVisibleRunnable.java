/*
 * Scrolls the enclosing ScrollView so a just-expanded extra grid comes into view. It expects
 * moreRootView to sit in a LinearLayout whose parent is that ScrollView, or the casts fail.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.annotation.TargetApi;
import android.graphics.Rect;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.wellebex.winner.application.hsactivity.home.components.NineCaseGridView;

class ScrollToVisibleRunnable implements Runnable {

	ScrollToVisibleRunnable(BaseItemClickListener aThis,
			NineCaseGridView aView) {
		this.listener = aThis;
		this.view = aView;
	}

	final BaseItemClickListener listener;
	final NineCaseGridView view;

	@Override
    @TargetApi(11)
	public void run() {
		ScrollView scrollView = (ScrollView) listener.owner.moreRootView.getParent().getParent();
		LinearLayout parent = (LinearLayout) listener.owner.moreRootView.getParent();
		view.getHeight();
		Rect visibleRect = new Rect();
		view.getLocalVisibleRect(visibleRect);
		// scroll just far enough to reveal the hidden part of the expanded grid
		int invisible = view.getHeight() - visibleRect.height();
		if (invisible > 0) {
			scrollView.smoothScrollBy(0, invisible);
		}
	}

}
