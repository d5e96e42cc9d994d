/*
 * Builds a centred, full-width row of an indeterminate spinner and a loading caption, toggled with
 * show and hide.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with a "loading" text, shown in place of content that is still on its way.
 */
public class LoadingView extends LinearLayout {

	public LoadingView(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
		addView(new ProgressBar(context));
		TextView text = new TextView(context);
		text.setText("正在加载...");
		addView(text);
		setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public void setLoadingHeight(int height) {
		ViewGroup.LayoutParams params = getLayoutParams();
		// Without layout params a new full-width set is made, so the given height always takes
		// effect.
		if (params == null) {
			params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
		}
		params.height = height;
		setLayoutParams(params);
	}

	public void show() {
		setVisibility(VISIBLE);
	}

	public void hide() {
		setVisibility(GONE);
	}
}
