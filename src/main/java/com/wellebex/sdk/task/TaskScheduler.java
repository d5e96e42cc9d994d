package com.wellebex.sdk.task;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs a task once after a delay in milliseconds, on a background timer thread.
 */
public class TaskScheduler {
	private final Timer timer = new Timer("TaskScheduler", true);

	public void schedule(final Runnable task, long delayMillis) {
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				task.run();
			}
		}, Math.max(0, delayMillis));
	}
}
