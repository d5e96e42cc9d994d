/*
 * Scrolls the enclosing ScrollView just far enough to reveal the part of a newly shown grid that
 * lies below the visible area.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.annotation.TargetApi;
import android.graphics.Rect;
import android.widget.LinearLayout;
import android.widget.ScrollView;

class ScrollToChildRunnable implements Runnable {
	final CheckedToggleListener listener;
	final NineCaseGridView gridView;
	
	ScrollToChildRunnable(CheckedToggleListener listener, NineCaseGridView gridView){
		this.listener = listener;
		this.gridView = gridView;
	}
	
    @TargetApi(11)
	@Override
    public void run() {
        // Expects the section view's parent to be a LinearLayout held directly in a ScrollView;
        // any other nesting makes these casts fail.
        ScrollView scrollView = (ScrollView) listener.view.getParent().getParent();
        LinearLayout linearLayout = (LinearLayout) listener.view.getParent();
        gridView.getHeight();

        // scroll by the part of the grid that is still hidden
        Rect rect = new Rect();
        gridView.getLocalVisibleRect(rect);
        // For a 300px grid with 120px visible, scroll is 180. A fully visible grid gives 0, and
        // nothing scrolls.
        int scroll = gridView.getHeight() - rect.height();
        if (scroll > 0) {
            scrollView.smoothScrollBy(0, scroll);
        }
    }
}
