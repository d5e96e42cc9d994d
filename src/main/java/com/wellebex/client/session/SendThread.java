/*
 * Timer thread that calls tick on every registered subscriber about every 100 ms until stopRunning
 * is called.
 */
package com.wellebex.client.session;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SendThread extends Thread {
	public boolean running;
	ConcurrentHashMap<Integer, TopicSubscriber> pending;

	public SendThread() {
		running = true;
		pending = new ConcurrentHashMap<Integer, TopicSubscriber>();
	}

	public void stopRunning() {
		running = false;
	}

	public void addPending(int topicSessionId, TopicSubscriber subscription) {
		pending.put(topicSessionId, subscription);
	}

	@Override
	public void run() {
		do {
			if (!running) {
				break;
			}

			// Iterating the concurrent map lets openSession add subscribers while this loop runs.
			for (Map.Entry<Integer, TopicSubscriber> stringIntegerEntry : pending
					.entrySet()) {
				TopicSubscriber subscription = stringIntegerEntry.getValue();
				subscription.tick();
			}

			try {
				Thread.sleep(100L);
			} catch (InterruptedException e) {
			}
		} while (true);
	}
}
