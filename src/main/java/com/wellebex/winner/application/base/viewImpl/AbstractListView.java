/*
 * Base for plain ListView screens. initData binds the android.R.id.list view, its empty view, a
 * click listener and, when pulling is enabled, a scroll listener. setAdapter keeps the adapter so
 * a later initData can reattach it. onScrollPosition turns scroll positions into page loads
 * through onLoadPage or onScrollNext, which subclasses override. It shows a throttled toast at
 * either end of the data.
 */
package com.wellebex.winner.application.base.viewImpl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.StringUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractListView extends BaseView  {
	
	public AbstractListView(Context context, String activityGroupID,
			Bundle extras) {
		super(context, activityGroupID, extras);
	}


	protected int currentIndex = 0;

	public boolean hasMoreData = true;

	public int scrollState;

	public boolean autoLoadNext = true;

	protected short pageSizeInitial = 5;

	protected int lastVisiblePos = -1;

	public short preloadCount = 20;

	private Handler handler = new Handler();

	private boolean initialized = false;
	
	@Override
	public void initData() {
		// The empty view is optional; the list view is not.
		View emptyView = findView(android.R.id.empty);
		listView = (ListView) findView(android.R.id.list);
		if (listView == null) {
			throw new RuntimeException(
					"Your content must have a ListView or a HListView whose id attribute is 'android.R.id.list' or 'R.id.HList'");
		}
		if (emptyView != null && listView != null) {
			listView.setEmptyView(emptyView);
		}
		if (listView != null) {
			listView.setOnItemClickListener(itemClickListener);
		}
		if (isPullEnabled() && listView != null) {
			listView.setOnScrollListener(getScrollListener());
		}
		// On a repeated initData, the previously set adapter is attached to the newly found list.
		if (initialized && listView != null) {
			setAdapter(adapter);
		}
		// Posted, so the focus check runs after initData returns.
		handler.post(checkLayoutRunnable);
		initialized = true;
	}

	protected List<StockInfo> dataList = new ArrayList<StockInfo>();
	protected ListAdapter adapter;

	/**
	 * Synchronized on this view so the stored adapter and the one on the list are changed
	 * together.
	 */
	public void setAdapter(ListAdapter adapter) {
		synchronized (this) {
			checkListView();
			this.adapter = adapter;
			this.listView.setAdapter(adapter);
		}
	}

	private Runnable checkLayoutRunnable = new FocusRunnable(this);

	protected ListView listView;

	private AdapterView.OnItemClickListener itemClickListener = new ListItemClickListener(this);

	protected void onItemClick2(ListView l, View v, int position, long id) {
		
	}

	private void checkListView() {
		if(listView != null) {
           
        }
	}

	public ListView getListView() {
		checkListView();
		return listView;
	}

	int prefetchIndex = 0;

	private View.OnTouchListener touchListener;

	boolean isLoading = false;
	
	/**
	 * Each of these getters creates its listener once and then returns the same instance.
	 */
	protected View.OnTouchListener getTouchListener(){
		if (touchListener == null) {
			touchListener = new TouchListener(this);
		}
		return touchListener;
	}

	protected AbsListView.OnScrollListener getScrollListener() {
		if (scrollListener == null){
			scrollListener = new ScrollListener(this);
		}
		return scrollListener;
	}

	protected AbsListView.OnScrollListener scrollListener;
	protected View.OnKeyListener keyListener;

	protected View.OnKeyListener getKeyListener() {
		if (keyListener == null) {
			keyListener = new KeyListener(this);
		}
		return keyListener;
	}
	
	protected void onLoadPage(short pageIndex, int pageSize) {

	}

	protected int getHeaderViewCount() {
		return 0;
	}

	boolean canShowToast = true;

	/**
	 * Shows at most one toast until canShowToast is true again; calls while it is false do
	 * nothing. isLast picks the first message, otherwise the second.
	 */
	protected void showBoundaryToast(boolean isLast) {
		if (canShowToast) {
			canShowToast = false;
			handler.postDelayed(new ToastDismissRunnable(this), 3000);
			if (isLast) {
				StringUtils.showToast("\u5df2\u7ecf\u662f\u6700\u540e\u4e00\u9875\u4e86");
			} else {
				StringUtils.showToast("\u5df2\u7ecf\u662f\u7b2c\u4e00\u9875\u4e86");
			}
		}
	}

	protected void onScrollNext(short pageIndex, int pageSize) {

	}

	short pendingPage = 0;

	/**
	 * Forward: with currentIndex 0 and pageSize 20, a last visible row of 19 gives pendingPage 19
	 * and calls onLoadPage. Backward: with no more data and the first row visible, currentIndex 10
	 * minus preloadCount 20 is below 0, so the page clamps to 0 and a toast is shown instead of
	 * onScrollNext.
	 */
	void onScrollPosition(int firstVisibleIndex,
			int lastVisibleIndex, int position, int pageSize) {
		if (hasMoreData) {
			if (autoLoadNext) {
				if (lastVisibleIndex == pageSize - 1) {
					pendingPage = (short) (currentIndex + pageSize - 1);
					this.onLoadPage(pendingPage, position);
				}
			} else if(lastVisibleIndex == pageSize - 1) {
				// !autoLoadNext is always true here, so this is the last-page toast.
				this.showBoundaryToast(!autoLoadNext);
			}
		} else if(firstVisibleIndex == 0){
			pendingPage = (short) (currentIndex - preloadCount);
			if(pendingPage < 0) {
				pendingPage = 0;
				this.showBoundaryToast(hasMoreData);
			} else {
				this.onScrollNext(pendingPage, position);
			}
		}
		// Runs on every call, so when no branch set pendingPage, currentIndex takes the value left
		// by an earlier call.
		currentIndex = pendingPage;
	}
	
    public boolean isPullEnabled()
    {
        return true;
    }
}
