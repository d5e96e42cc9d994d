package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.os.Handler;

/**
 * Home block 19: the web page the config names for it ("home_module_19_url").
 */
public class Module19Component extends WebPageComponent {

	public Module19Component(Activity activity, Handler handler) {
		super(activity, handler, "home_module_19_url");
	}
}
