package com.wellebex.winner.application.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

/**
 * A page of the main screen, shown by ViewNavigator. The subclass's constructor runs initData,
 * which builds the page: a subclass may inflate rootView there and call this initData, which
 * binds the views in initView (or initView inflates rootView itself). onResume and onPause
 * follow the page in and out of sight.
 */
public abstract class BaseView {

	public Context context;
	protected LayoutInflater inflater;
	protected String id;
	public Bundle bundle;
	protected View rootView;

	public BaseView() {
	}

	public BaseView(Context context, String id, Bundle bundle) {
		this.context = context;
		this.id = id;
		this.bundle = bundle;
		this.inflater = LayoutInflater.from(context);
	}

	protected abstract void initView();

	protected void initData() {
		initView();
	}

	public View getView() {
		return rootView;
	}

	public View findView(int viewId) {
		return rootView == null ? null : rootView.findViewById(viewId);
	}

	public String getId() {
		return id;
	}

	public Context getContext() {
		return context;
	}

	public Bundle getBundle() {
		return bundle;
	}

	public void setBundle(Bundle bundle) {
		this.bundle = bundle;
	}

	public void onResume() {
	}

	public void onPause() {
	}

	/**
	 * A key the main screen passes on first; true when the page used it.
	 */
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		return false;
	}
}
