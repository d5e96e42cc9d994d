package com.wellebex.core.comm.impl.site;

import android.content.Context;

/**
 * Holds the application context the message-centre connection works in.
 */
public class SiteManager {
	private static final SiteManager instance = new SiteManager();
	private Context context;

	public static SiteManager getInstance() {
		return instance;
	}

	public void init(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}
}
