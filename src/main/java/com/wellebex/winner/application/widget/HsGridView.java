/*
 * Holds page views stacked in one frame and shows one at a time. The first attach, or the first
 * call to getPageViews, builds them once from createPageViews, hides them all and shows page 0.
 * After that, showPage or a mostly sideways fling switches pages. loadPage runs only the first
 * time a given page index is shown.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Pages shown one at a time and swapped with a sideways fling. The subclass makes the page views
 * (createPageViews, on first layout) and fills a page when it is first shown (loadPage).
 */
public abstract class HsGridView extends FrameLayout {

	private List<View> pageViews = new ArrayList<View>();
	private int currentPage;
	private boolean built;
	private final Set<Integer> loadedPages = new HashSet<Integer>();
	private final GestureDetector gestureDetector;

	public HsGridView(Context context) {
		this(context, null);
	}

	public HsGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// A mostly vertical fling is left to the children. A leftward fling (negative
				// velocity) moves to the next page and a rightward one to the previous. At either
				// end showPage ignores it.
				if (Math.abs(velocityX) <= Math.abs(velocityY)) {
					return false;
				}
				showPage(velocityX < 0 ? currentPage + 1 : currentPage - 1);
				return true;
			}
		});
	}

	protected abstract List<View> createPageViews();

	protected abstract void loadPage(int page);

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		build();
	}

	private void build() {
		if (built) {
			return;
		}
		built = true;
		List<View> views = createPageViews();
		// A null list counts as no pages, so the showPage(0) below then does nothing.
		pageViews = views == null ? new ArrayList<View>() : views;
		removeAllViews();
		for (View view : pageViews) {
			addView(view);
			view.setVisibility(GONE);
		}
		showPage(0);
	}

	public List<View> getPageViews() {
		build();
		return pageViews;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void showPage(int page) {
		if (page < 0 || page >= pageViews.size()) {
			return;
		}
		pageViews.get(currentPage).setVisibility(GONE);
		currentPage = page;
		pageViews.get(page).setVisibility(VISIBLE);
		if (loadedPages.add(page)) {
			loadPage(page);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Every touch passes through the detector. Once it reports a fling, the frame intercepts
		// and its children lose the gesture.
		return gestureDetector.onTouchEvent(ev) || super.onInterceptTouchEvent(ev);
	}
}
