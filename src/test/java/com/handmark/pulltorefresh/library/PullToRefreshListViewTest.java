/*
 * Drives a PullToRefreshListView with synthetic touch drags under Robolectric. Each case checks
 * when the refresh listeners fire. A long pull at the top refreshes once, and no second refresh
 * starts until onRefreshComplete. The Mode decides which end of the list may refresh. laidOut
 * gives the view a fixed 480x800 size so drag distances can take effect, and drag replays one
 * gesture as down, two moves and up.
 */
package com.handmark.pulltorefresh.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PullToRefreshListViewTest {

	private static PullToRefreshListView laidOut() {
		PullToRefreshListView view = new PullToRefreshListView(RuntimeEnvironment.getApplication());
		// A view that is never measured and laid out has zero size, so both steps are needed
		// before any drag.
		view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 480, 800);
		return view;
	}

	private static void drag(View view, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		// The first move covers a tenth of the distance, and the last move and the up both sit at
		// toY. For example, 100 to 130 gives 100, 103, 130, 130.
		float[] ys = {fromY, fromY + (toY - fromY) / 10, toY, toY};
		int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
				MotionEvent.ACTION_UP};
		for (int i = 0; i < ys.length; i++) {
			// All events share the down time t and are spaced 50 ms apart, at a fixed x of 200
			// with meta state 0.
			MotionEvent ev = MotionEvent.obtain(t, t + i * 50, actions[i], 200, ys[i], 0);
			view.dispatchTouchEvent(ev);
			// recycle returns each event to the pool once it has been dispatched.
			ev.recycle();
		}
	}

	@Test
	public void pullingDownAtTheTopCallsTheListenerUntilComplete() {
		PullToRefreshListView view = laidOut();
		final List<PullToRefreshBase<ListView>> calls = new ArrayList<>();
		view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				calls.add(refreshView);
			}
		});

		// A 30 px pull stays below whatever distance triggers a refresh, while the 400 px pull
		// below goes past it.
		drag(view, 100, 130);
		assertEquals("a short pull does not refresh", 0, calls.size());

		drag(view, 100, 500);
		assertEquals(1, calls.size());
		assertSame(view, calls.get(0));
		assertTrue(view.isRefreshing());

		drag(view, 100, 500);
		assertEquals("no second refresh while refreshing", 1, calls.size());

		view.onRefreshComplete();
		assertFalse(view.isRefreshing());
	}

	@Test
	public void theModeDecidesWhichEndRefreshes() {
		PullToRefreshListView view = laidOut();
		final List<String> calls = new ArrayList<>();
		view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				calls.add("down");
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				calls.add("up");
			}
		});

		// Dragging from 600 up to 100 pulls from the end of the list.
		drag(view, 600, 100);
		assertEquals("the default mode pulls from the start only", 0, calls.size());

		view.setMode(PullToRefreshBase.Mode.BOTH);
		drag(view, 600, 100);
		view.onRefreshComplete();
		drag(view, 100, 600);
		view.onRefreshComplete();
		// The order up, then down follows the order of the two drags, each ended by
		// onRefreshComplete so the next one can refresh.
		assertEquals("[up, down]", calls.toString());

		view.setMode(PullToRefreshBase.Mode.DISABLED);
		drag(view, 100, 600);
		// With refresh disabled, the count stays at the 2 calls made earlier.
		assertEquals(2, calls.size());
	}
}
