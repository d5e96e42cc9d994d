package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A page of the quotes tab (Shanghai/Shenzhen, HK connect, funds, bonds, more): it refreshes its
 * quotes on a timer only while it is the page shown.
 */
public abstract class AbstractQuoteView extends LinearLayout {
	public AbstractQuoteView(Context context) {
		super(context);
	}

	public AbstractQuoteView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Requests the page's quotes now and then on its timer. */
	public abstract void startRefresh();

	public abstract void stopRefresh();

	/** Loads the page when it becomes the current one. */
	public void initData() {
		startRefresh();
	}

	public void onShow() {
		startRefresh();
	}

	public void onHide() {
		stopRefresh();
	}

	/** The quotes tab left the screen. */
	public void pause() {
		stopRefresh();
	}
}
