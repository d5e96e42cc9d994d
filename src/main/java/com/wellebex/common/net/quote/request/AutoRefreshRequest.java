package com.wellebex.common.net.quote.request;

import android.os.Handler;
import android.os.Looper;

/**
 * A quote request that sends itself again every refresh interval, on the main thread, until it
 * is stopped (NetworkSender.cancel). The first send is the caller's (NetworkSender.send).
 */
public abstract class AutoRefreshRequest {
	private static final Handler timer = new Handler(Looper.getMainLooper());
	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			if (interval > 0) {
				sendRequest();
				timer.postDelayed(this, interval);
			}
		}
	};
	private int interval;

	/** Sends the request once. */
	public abstract void sendRequest();

	/** Sends the request every given milliseconds from now on, replacing an earlier schedule. */
	public void startAutoRefresh(int interval) {
		stopAutoRefresh();
		this.interval = interval;
		if (interval > 0) {
			timer.postDelayed(tick, interval);
		}
	}

	public void stopAutoRefresh() {
		interval = 0;
		timer.removeCallbacks(tick);
	}

	public boolean isAutoRefreshing() {
		return interval > 0;
	}
}
