package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.os.Handler;

/**
 * The home marquee block (module 5): the scrolling line of the user centre's notices that
 * NoticeView shows.
 */
public class HomeMarqueeComponent extends NoticeView {

	public HomeMarqueeComponent(Activity activity, Handler handler) {
		super(activity, handler);
	}
}
