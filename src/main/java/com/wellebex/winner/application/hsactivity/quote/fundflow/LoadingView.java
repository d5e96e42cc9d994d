package com.wellebex.winner.application.hsactivity.quote.fundflow;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The spinner a detail panel shows until its data came, then dismisses. */
class LoadingView extends LinearLayout {
	LoadingView(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		addView(new ProgressBar(context));
		TextView text = new TextView(context);
		text.setText("加载中...");
		addView(text);
	}

	void dismiss() {
		setVisibility(GONE);
	}
}
