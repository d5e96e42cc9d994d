package com.wellebex.winner.push;

import java.util.ArrayList;
import java.util.List;

/**
 * The list screens whose rows are refreshed by auto push. A registered screen is active; an
 * unregistered one is kept (paused) until removed. The stocks of the active ones are those asked
 * for.
 */
public class AutoPushManager {

	private static final List<AutoPushListener> active = new ArrayList<AutoPushListener>();
	private static final List<AutoPushListener> paused = new ArrayList<AutoPushListener>();

	public static synchronized void register(AutoPushListener listener) {
		paused.remove(listener);
		if (!active.contains(listener)) {
			active.add(listener);
		}
	}

	public static synchronized void unregister(AutoPushListener listener) {
		if (active.remove(listener) && !paused.contains(listener)) {
			paused.add(listener);
		}
	}

	public static synchronized void remove(AutoPushListener listener) {
		active.remove(listener);
		paused.remove(listener);
	}

	public static synchronized List<AutoPushListener> getActive() {
		return new ArrayList<AutoPushListener>(active);
	}

	public static synchronized boolean isRegistered(AutoPushListener listener) {
		return active.contains(listener);
	}
}
