package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.os.Handler;

/**
 * Home block 13: the web page the config names for it ("home_module_13_url").
 */
public class Module13Component extends WebPageComponent {

	public Module13Component(Activity activity, Handler handler) {
		super(activity, handler, "home_module_13_url");
	}
}
