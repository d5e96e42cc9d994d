package com.wellebex.client.session;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SendThreadTest {
	private final SendThread thread = new SendThread();
	private int ticks;

	/** Its first tick adds a subscriber, as openSession does from its own thread, and ends the loop. */
	private class Counting extends TopicSubscriber {
		Counting() {
			super("host", null);
		}

		@Override
		public void tick() {
			ticks++;
			if (thread.running) {
				thread.addPending(3, new TopicSubscriber("host", null));
				thread.stopRunning();
			}
		}
	}

	@Test
	public void aSubscriberAddedWhileTheLoopTicksLeavesTheOthersTicked() {
		thread.addPending(1, new Counting());
		thread.addPending(2, new Counting());
		thread.run();
		assertEquals(2, ticks);
	}
}
