/*
 * A single shared holder for the Android context. setContext keeps the application context rather
 * than the one passed in, and null clears it.
 */
package com.wellebex.sdk.engine.runtime.context;

import android.content.Context;

/**
 * The application context the packet layer works in.
 */
public class SdkContext {
	private static final SdkContext INSTANCE = new SdkContext();
	private Context context;

	public static SdkContext getInstance() {
		return INSTANCE;
	}

	public void setContext(Context context) {
		this.context = context == null ? null : context.getApplicationContext();
	}

	public Context getContext() {
		return context;
	}
}
