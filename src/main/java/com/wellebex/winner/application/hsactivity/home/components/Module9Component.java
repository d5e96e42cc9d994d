package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.os.Handler;

/**
 * Home block 9: the web page the config names for it ("home_module_9_url").
 */
public class Module9Component extends WebPageComponent {

	public Module9Component(Activity activity, Handler handler) {
		super(activity, handler, "home_module_9_url");
	}
}
