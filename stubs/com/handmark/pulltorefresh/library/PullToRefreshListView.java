package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Stand-in for the pull-to-refresh library's list (com.handmark.pulltorefresh.library; no served
 * jar): PullToRefreshBase around a real ListView. A layout that sets the library's
 * ptrListViewExtrasEnabled gets the loading header as the list's first row (not selectable), so
 * item positions count from 1.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView list = new ListView(context);
		list.setId(android.R.id.list);
		if (attrs != null && attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto",
				"ptrListViewExtrasEnabled", false)) {
			list.addHeaderView(new FrameLayout(context), null, false);
		}
		return list;
	}

	public void setAdapter(ListAdapter adapter) {
		getRefreshableView().setAdapter(adapter);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		getRefreshableView().setOnItemClickListener(listener);
	}

	/** The list shows this view instead of itself while its adapter is empty. */
	public void setEmptyView(View emptyView) {
		getRefreshableView().setEmptyView(emptyView);
	}
}
