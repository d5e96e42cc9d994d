/*
 * Keeps one process-wide Timer that runs HeartbeatTask every second, starting from class load.
 * createConnection builds an HttpSocketConnection, records it as current and in the synchronized
 * connections set, and restarts the timer.
 */
package com.a.c.b.net;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;

public class HeartbeatManager {
	public static volatile long timeout = 10000 * 2;
	static volatile ConnectionHandler listener;
	private static Timer timer;
	public static boolean active = true;
	static int retryCount = 0;
	public static long elapsed = 0;

	static long lastCheckTime = 0;

	static Set connections = Collections.synchronizedSet(new HashSet());
	static HttpSocketConnection current = null;
	static {
		scheduleTimer();
	}

	public static AbstractConnection createConnection(String address, int port) {
		active = true;
		current = new HttpSocketConnection(address, port);

		connections.add(current);
		restartTimer();
		return current;
	}

	/**
	 * A cancelled java.util.Timer rejects new tasks, so scheduleTimer builds a fresh Timer instead
	 * of reusing the old one.
	 */
	public static void restartTimer() {
		timer.cancel();
		scheduleTimer();
	}

	public static void cancel() {
		timer.cancel();
	}

	// runs the heartbeat task once a second, starting after one second
	private static void scheduleTimer() {
		HeartbeatTask connectionTask = new HeartbeatTask();
		timer = new Timer();
		timer.schedule(connectionTask, 1000L, 1000L);

	}

}
