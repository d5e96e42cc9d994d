package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.os.Handler;

/**
 * Home block 8: the web page the config names for it ("home_module_8_url").
 */
public class Module8Component extends WebPageComponent {

	public Module8Component(Activity activity, Handler handler) {
		super(activity, handler, "home_module_8_url");
	}
}
