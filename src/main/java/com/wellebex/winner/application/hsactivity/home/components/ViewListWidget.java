/*
 * Wraps a ready list of views in a ViewListAdapter so a ListView can show them.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * A list whose rows are views built in advance (through ViewListAdapter).
 */
public class ViewListWidget extends ListView {

	public ViewListWidget(Context context) {
		super(context);
	}

	public ViewListWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Each call installs a new adapter, so the given views replace all earlier rows.
	 */
	public void setViews(ArrayList<View> views) {
		setAdapter(new ViewListAdapter(this, getContext(), views));
	}
}
