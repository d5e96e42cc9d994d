package com.a.c.traffic;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Pool of 3 core and up to 10 threads with a queue of 15. Extra threads start only when the queue
 * is full; after that the oldest queued task is dropped silently.
 */
public class ThreadPoolManager {

	/**
	 * The work queue of the thread pool.
	 */
	static ArrayBlockingQueue workQueue = new ArrayBlockingQueue(15);
	/**
	 * The thread pool; the oldest queued task is discarded when the queue is full.
	 */
	static AbstractExecutorService threadPool = new ThreadPoolExecutor(3, 10, 120, TimeUnit.SECONDS, workQueue, new ThreadPoolExecutor.DiscardOldestPolicy());

	private static ThreadPoolManager instance = null;

	/**
	 * Lazy and unsynchronized. The pool is static, so every instance shares it.
	 */
	public static ThreadPoolManager getInstance() {
		if (instance == null) {
			instance = new ThreadPoolManager();
		}
		return instance;
	}

	public void execute(final Runnable runnable) {
		threadPool.execute(runnable);
	}
}
