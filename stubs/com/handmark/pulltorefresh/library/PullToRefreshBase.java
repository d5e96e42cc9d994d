package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the pull-to-refresh library's base view (com.handmark.pulltorefresh.library; no
 * served jar): a small working layout that wraps the real scrolling view and a label above and
 * below it. Dragging down at the top (or up at the bottom), as the mode permits, shows the pull
 * label, then the release label once pulled far enough; releasing there shows the refreshing label
 * and calls the listener, until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/**
	 * Has no MANUAL_REFRESH_ONLY, unlike the library's Mode.
	 */
	public enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

		boolean permitsPullFromStart() {
			return this == PULL_FROM_START || this == BOTH;
		}

		boolean permitsPullFromEnd() {
			return this == PULL_FROM_END || this == BOTH;
		}
	}

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private final T refreshableView;
	private final TextView header;
	private final TextView footer;
	private final int touchSlop;
	private final int threshold;
	private CharSequence pullLabel = "下拉刷新";
	private CharSequence releaseLabel = "释放立即刷新";
	private CharSequence refreshingLabel = "正在刷新";
	private Mode mode = Mode.PULL_FROM_START;
	private OnRefreshListener<T> listener;
	private OnRefreshListener2<T> listener2;
	private boolean refreshing;
	private float downY;
	private Mode pulling;
	private boolean built;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		threshold = (int) (48 * context.getResources().getDisplayMetrics().density);
		header = label(context);
		footer = label(context);
		refreshableView = createRefreshableView(context, attrs);
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		built = true;
	}

	/** Children given in a layout go into the wrapped view, where it holds children of its own. */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (built && refreshableView instanceof ViewGroup && !(refreshableView instanceof AdapterView)) {
			((ViewGroup) refreshableView).addView(child, index, params);
		} else {
			super.addView(child, index, params);
		}
	}

	private static TextView label(Context context) {
		TextView v = new TextView(context);
		v.setGravity(Gravity.CENTER);
		v.setPadding(0, 16, 0, 16);
		v.setVisibility(GONE);
		return v;
	}

	/** Makes the wrapped scrolling view. */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final Mode getMode() {
		return mode;
	}

	public final void setMode(Mode mode) {
		this.mode = mode;
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		this.listener = listener;
		this.listener2 = null;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		this.listener2 = listener;
		this.listener = null;
	}

	public final boolean isRefreshing() {
		return refreshing;
	}

	public ILoadingLayout getLoadingLayoutProxy() {
		return new ILoadingLayout() {
			@Override
			public void setPullLabel(CharSequence label) {
				pullLabel = label;
			}

			@Override
			public void setReleaseLabel(CharSequence label) {
				releaseLabel = label;
			}

			@Override
			public void setRefreshingLabel(CharSequence label) {
				refreshingLabel = label;
			}
		};
	}

	public final void onRefreshComplete() {
		refreshing = false;
		pulling = null;
		header.setVisibility(GONE);
		footer.setVisibility(GONE);
	}

	private boolean startPull(float y) {
		float dy = y - downY;
		if (dy > touchSlop && mode.permitsPullFromStart() && !refreshableView.canScrollVertically(-1)) {
			pulling = Mode.PULL_FROM_START;
		} else if (dy < -touchSlop && mode.permitsPullFromEnd() && !refreshableView.canScrollVertically(1)) {
			pulling = Mode.PULL_FROM_END;
		}
		return pulling != null;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (mode == Mode.DISABLED || refreshing) {
			return false;
		}
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
			pulling = null;
			return false;
		}
		return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pulling == null && startPull(ev.getY());
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mode == Mode.DISABLED || refreshing) {
			return false;
		}
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downY = ev.getY();
				pulling = null;
				return true;
			case MotionEvent.ACTION_MOVE:
				if (pulling != null || startPull(ev.getY())) {
					TextView v = pulling == Mode.PULL_FROM_START ? header : footer;
					v.setText(pulledFarEnough(ev.getY()) ? releaseLabel : pullLabel);
					v.setVisibility(VISIBLE);
				}
				return true;
			case MotionEvent.ACTION_UP:
				if (pulling != null && pulledFarEnough(ev.getY())) {
					refresh(pulling);
				} else {
					onRefreshComplete();
				}
				return true;
			case MotionEvent.ACTION_CANCEL:
				onRefreshComplete();
				return true;
			default:
				return true;
		}
	}

	private boolean pulledFarEnough(float y) {
		// the view follows the finger at half its speed, as if pulled against a resistance
		return Math.abs(y - downY) / 2 >= threshold;
	}

	private void refresh(Mode from) {
		refreshing = true;
		TextView v = from == Mode.PULL_FROM_START ? header : footer;
		v.setText(refreshingLabel);
		v.setVisibility(VISIBLE);
		if (listener != null) {
			listener.onRefresh(this);
		} else if (listener2 != null) {
			if (from == Mode.PULL_FROM_START) {
				listener2.onPullDownToRefresh(this);
			} else {
				listener2.onPullUpToRefresh(this);
			}
		}
	}
}
