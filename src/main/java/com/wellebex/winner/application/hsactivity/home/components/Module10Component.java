package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * The hybrid pages of the home screen (module 10): the web pages of "web_url_home", one a page,
 * in a HomeHybridViewPage that loads each page when it is first shown.
 */
public class Module10Component extends BaseHomeComponent {

	HomeHybridViewPage pages;

	public Module10Component(Activity activity, Handler handler) {
		super(activity, handler);
	}

	@Override
	public void attachTo(ViewGroup parent) {
		pages = new HomeHybridViewPage(activity);
		int height = activity.getResources().getDisplayMetrics().heightPixels / 2;
		parent.addView(pages, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
	}
}
