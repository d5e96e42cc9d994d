/*
 * Turns a paging list into a grid whose rows scroll sideways together. Every row, and the header
 * row, keeps a horizontal part at child index 1, and all of them are scrolled to the DataAdapter's
 * shared scroll offset. Because onInterceptTouchEvent takes every touch, onTouchEvent sees each
 * gesture first. It feeds the GestureDetector and a VelocityTracker, and on a mostly horizontal
 * release it starts a Scroller fling. computeScroll then moves that fling into the adapter offset
 * and calls syncChildScroll. Head and tail events from the base class are passed on to a
 * PageEventListener as previous and next page.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.Scroller;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.base.adapter.DataAdapter;

import java.lang.reflect.Field;

/**
 * The fields the gesture listener may change are package-private, and that listener is given this
 * container when it is built.
 */
public class MyContainner extends MovePageListView implements PageScrollable {

	DataAdapter adapter;
	int scrollOffset = 0;
	boolean tapPending = false;
	boolean flinging = false;
	int scrollRange = 0;
	private PageScrollable scrollListener;
	/**
	 * This flag and clickEnabled gate context menus and item clicks. A fling, or a release while
	 * tapPending is set, clears both. clickEnabled is set again on every ACTION_DOWN.
	 */
	boolean contextMenuEnabled = false;
	private boolean clickEnabled = true;
	private float touchSlop;
	Scroller scroller;
	private PageEventListener pageListener;
	private GestureDetector gestureDetector;
	private View pressedView;
	LinearLayout headerLayout;
	VelocityTracker velocityTracker;

	public MyContainner(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Registers this view with the base class as its PageScrollable, so the head, tail and
		// scroll callbacks below arrive here.
		setPageScrollable(this);
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.HListView);
		// Reads the attribute at index 2 of the HListView styleable, or 18 when it is unset.
		// setAdapter later hands this value to the adapter.
		touchSlop = typedArray.getFloat(2, 18);
		typedArray.recycle();
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(new ContainerGestureListener(this));
	}

	/**
	 * Removes every trace of a press once a touch turns into a scroll: the row under the finger,
	 * the selected row and the row recorded at ACTION_DOWN.
	 */
	private void clearPressedState(MotionEvent ev) {
		setPressed(false);
		setSelected(false);
		final int motionPosition = pointToPosition((int) ev.getX(),
				(int) ev.getY());
		View selView = getSelectedView();
		View vtemp = getChildAt(motionPosition - getFirstVisiblePosition());
		if (vtemp != null) {
			vtemp.setPressed(false);
			vtemp.setSelected(false);
		}
		if (selView != null) {
			selView.setSelected(false);
			selView.setPressed(false);
		}
		if (pressedView != null) {
			pressedView.setPressed(false);
			pressedView.setSelected(false);
			pressedView = null;
		}
		// AbsListView keeps its pending tap check in a private field and posts it after a down
		// event. Removing that callback stops the row from showing a pressed state later. If
		// reading the field fails, the error is printed and the visual reset above still stands.
		try {
			Field mPendingCheckForTap = AbsListView.class
					.getDeclaredField("mPendingCheckForTap");
			mPendingCheckForTap.setAccessible(true);
			Runnable mPendingCheckForTapRunable = (Runnable) mPendingCheckForTap
					.get(this);
			if (mPendingCheckForTapRunable != null) {
				removeCallbacks(mPendingCheckForTapRunable);
			}
		} catch (IllegalArgumentException e1) {
			e1.printStackTrace();
		} catch (SecurityException e1) {
			e1.printStackTrace();
		} catch (IllegalAccessException e1) {
			e1.printStackTrace();
		} catch (NoSuchFieldException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Precondition: every visible child is a ViewGroup with a second child, or the cast or
	 * getScrollX fails. The header is scrolled only when a row was out of step or the list is
	 * empty, so an empty grid still scrolls its header.
	 */
	final void syncChildScroll() {
		boolean reset = false;
		for (int k = 0; k < getChildCount(); k++) {
			ViewGroup item = (ViewGroup) getChildAt(k);
			View v = item.getChildAt(1);
			if (v.getScrollX() != adapter.getScrollOffset())
				reset = true;
			v.scrollTo(adapter.getScrollOffset(), 0);
		}
		// 空条目也同步
		if (reset || adapter.getCount() == 0) {
			if (headerLayout != null && headerLayout.getChildAt(1) instanceof ViewGroup) {
				headerLayout.getChildAt(1).scrollTo(adapter.getScrollOffset(), 0);
			}
		}
		postInvalidate();
	}

	public void setScrollRange(int r) {
		scrollRange = r;
	}

	@Override
	public void onPageScrolled(int position, int offset) {
		if (scrollListener != null) {
			scrollListener.onPageScrolled(position, offset);
		}
	}

	/**
	 * Parameters come as top, bottom, left, right but setPadding takes left, top, right, bottom.
	 * The adapter also gets the sum of the side paddings, so left 10 and right 6 give 16.
	 */
	public void setItemPadding(int top, int bottom, int letf, int right) {
		for (int i = 0; i < getChildCount(); i++) {
			ViewGroup item = (ViewGroup) getChildAt(i);
			item.setPadding(letf, top, right, bottom);
		}
		adapter.setItemPadding(top, bottom, letf, right);
		adapter.setHorizontalPadding(letf + right);
	}

	public void setHeaderLayout(LinearLayout header) {
		headerLayout = header;
	}

	public void setPageListener(PageEventListener listener) {
		pageListener = listener;
	}

	public void setScrollListener(PageScrollable listener) {
		scrollListener = listener;
	}

	@Override
	public void computeScroll() {
		// The Scroller can step below zero. Clamping keeps the offset at 0 or more before it is
		// stored and every row is moved to it.
		if (scroller.computeScrollOffset()) {
			int x = scroller.getCurrX();
			if (x < 0)
				x = 0;
			adapter.setScrollOffset(x);
			syncChildScroll();
		}
	}

	@Override
	public void createContextMenu(ContextMenu menu) {
		if (contextMenuEnabled) {
			super.createContextMenu(menu);
		}
	}

	@Override
	public void onHeadReached() {
		if (pageListener != null) {
			pageListener.onPrevPage();
		}
	}

	@Override
	public void onTailReached() {
		if (pageListener != null) {
			pageListener.onNextPage();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Always intercepting keeps rows and their children from taking touches, so every
		// horizontal drag reaches the code below.
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		flinging = false;
		boolean gesture = gestureDetector.onTouchEvent(ev);
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		boolean clearPressedState = false;
		boolean result = false;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			tapPending = false;
			clickEnabled = true;
			// A new touch stops a running fling and jumps straight to where it would have ended,
			// so rows do not keep gliding under the finger.
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
				adapter.setScrollOffset(scroller.getFinalX());
				clearPressedState = true;
			}
			syncChildScroll();
			int motionPosition = pointToPosition((int) ev.getX(),
					(int) ev.getY());
			// Only the first row pressed is kept, and clearPressedState resets that record to
			// null.
			if (pressedView == null)
				pressedView = getChildAt(motionPosition - getFirstVisiblePosition());
			// An empty list consumes the down event, so the rest of the gesture still comes here
			// for the swipe-to-previous-page check.
			if(adapter.getCount() == 0)
				result = true;
			break;
		case MotionEvent.ACTION_MOVE:
			clearPressedState = true;
			break;
		case MotionEvent.ACTION_UP:
			// Units of 1000 give pixels per second. The tracker is recycled here and obtained
			// again on the next event.
			velocityTracker.computeCurrentVelocity(1000);
			float xVelocity = velocityTracker.getXVelocity();
			float yVelocity = velocityTracker.getYVelocity();
			velocityTracker.recycle();
			velocityTracker = null;
			if (tapPending) {
				contextMenuEnabled = false;
				clickEnabled = false;
				clearPressedState = true;
			}
			// With no rows, a downward swipe asks for the previous page. Example: yVelocity 400
			// and xVelocity 50 call onHeadReached, while yVelocity -400 does nothing.
			if (adapter.getCount() == 0 && !flinging && Math.abs(yVelocity) > 200 && Math.abs(xVelocity) < 200) {
				if (yVelocity > 0)
					onHeadReached();
			}
			// A release faster than 50 px/s that is more horizontal than vertical flings the
			// offset between 0 and contentWidth minus scrollRange. Example: xVelocity -600 and
			// yVelocity 100 with width 800 and range 300 fling rightward at 600 within 0..500. It
			// returns early, so the list never sees this release.
			if (Math.abs(xVelocity) > 50 &&
					Math.abs(yVelocity) < Math.abs(xVelocity)) {
				scroller.fling(adapter.getScrollOffset(), 0, (int) -xVelocity, 0, 0,
						adapter.getContentWidth() - scrollRange, 0, 0);
				contextMenuEnabled = false;
				postInvalidate();
				clickEnabled = false;
				return true;
			}
		case MotionEvent.ACTION_CANCEL:
			break;
		}
		// 手势未消费时交给列表处理
		if (adapter.getCount() != 0) {
			if (!gesture) {
				try {
					result = super.onTouchEvent(ev);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		if (clearPressedState) {
			clearPressedState(ev);
		}
		return result;
	}

	@Override
	public boolean performItemClick(View view, int position, long id) {
		if (clickEnabled)
			return super.performItemClick(view, position, id);
		else return false;
	}
	
	@Override
	public void setAdapter(ListAdapter adapter) {
		// syncChildScroll and the fling rely on DataAdapter's offset and width, so any other
		// adapter is refused. A new adapter starts with no scroll and no fling.
		if ((adapter instanceof DataAdapter)) {
			this.adapter = (DataAdapter) adapter;
			this.adapter.setTouchSlop(touchSlop);
		} else {
			throw new RuntimeException("must use DataAdapter");
		}
		if (!scroller.isFinished())
			scroller.abortAnimation();
		this.adapter.setScrollOffset(0);
		syncChildScroll();
		super.setAdapter(adapter);
	}
}
