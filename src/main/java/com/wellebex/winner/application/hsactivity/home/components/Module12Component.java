package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.os.Handler;

/**
 * Home block 12: the web page the config names for it ("home_module_12_url").
 */
public class Module12Component extends WebPageComponent {

	public Module12Component(Activity activity, Handler handler) {
		super(activity, handler, "home_module_12_url");
	}
}
