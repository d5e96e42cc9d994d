package com.wellebex.winner.application.hsactivity.base.cache;

import android.os.Handler;
import android.os.Looper;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.menu.ActivityStackManager;

/**
 * The trade lock timer: once the user has not touched the app for the configured interval
 * (trade_timeinterval, seconds), the trade screens close and active is set until the next touch
 * or login clears it.
 */
public class ActivityCacheManager {

	private static ActivityCacheManager instance;

	/** True once the interval has run out. */
	public boolean active;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private long intervalMs;
	private final Runnable timeout = new Runnable() {
		@Override
		public void run() {
			active = true;
			ActivityStackManager.getInstance().finishTradeActivities();
		}
	};

	private ActivityCacheManager() {
		readInterval();
	}

	public static synchronized ActivityCacheManager getInstance() {
		if (instance == null) {
			instance = new ActivityCacheManager();
		}
		return instance;
	}

	private void readInterval() {
		intervalMs = 0;
		try {
			intervalMs = Long.parseLong(AppCore.getInstance().getConfigManager().getString("trade_timeinterval").trim()) * 1000L;
		} catch (Exception e) {
		}
	}

	/**
	 * Starts counting the interval; no interval configured means no lock.
	 */
	public void start() {
		handler.removeCallbacks(timeout);
		if (intervalMs > 0) {
			handler.postDelayed(timeout, intervalMs);
		}
	}

	/**
	 * The user did something: the interval starts again.
	 */
	public void reset() {
		start();
	}

	/**
	 * Stops counting.
	 */
	public void release() {
		handler.removeCallbacks(timeout);
	}

	/**
	 * The interval setting changed: it is read again and counting restarts.
	 */
	public void refresh() {
		readInterval();
		start();
	}

	/**
	 * After a login: the lock is lifted and counting restarts.
	 */
	public void clear() {
		active = false;
		start();
	}
}
