/*
 * Abstract vertical LinearLayout that fills its parent's width, wraps its height, centers its
 * children and adds a LoadingView as its first child. Subclasses implement the HTTP callbacks and
 * map status codes in onStatusChanged.
 */
package com.wellebex.winner.application.hsactivity.quote.fundflow;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.wellebex.winner.network.http.HttpCallback;

public abstract class ColligateInfoDetailView extends LinearLayout implements HttpCallback {
	protected abstract void onStatusChanged(int status);

	protected LoadingView loadingView;
	private Handler handler = new RefreshHandler(this);

	public ColligateInfoDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initLayout();
	}

	public ColligateInfoDetailView(Context context) {
		super(context);
		initLayout();
	}

	protected void initLayout() {
		setOrientation(VERTICAL);
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
		setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
		setGravity(Gravity.CENTER);

		loadingView = new LoadingView(getContext());
		addView(loadingView);
	}

}
