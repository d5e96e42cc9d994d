/*
 * Consumer thread that polls the shared message queue and routes each message to a registered
 * subscriber keyed by server reference. Messages it cannot route are answered with a control
 * message. The two references come from field 90, in an order chosen by field 7.
 */
package com.wellebex.client.session;

import com.wellebex.client.runtime.RingBuffer;
import com.wellebex.client.runtime.SyncSender;
import com.wellebex.core.api.message.Message;
import com.wellebex.sdk.comm.packet.factory.PacketFactory;

import java.util.concurrent.ConcurrentHashMap;

public class ReceiveThread extends Thread {
	private RingBuffer<Message> queue;
	public boolean running;
	public ConcurrentHashMap<Integer, TopicSubscriber> pending;

	public ReceiveThread(RingBuffer<Message> messages) {
		this.queue = messages;
		this.running = true;
		this.pending = new ConcurrentHashMap<Integer, TopicSubscriber>();
	}

	/**
	 * Builds a code-620705 message with mode 4 and direction 1, putting serverRef first in field
	 * 90 so the ordering rule in dispatch reads the pair back in the same roles; the method always
	 * returns 0.
	 */
	private int sendControl(int callerRef, int serverRef, String package1) {
		Message message = (Message) PacketFactory.create();
		message.setIntField("5", 620705);
		message.setType(1);
		message.setIntField("89", 4);
		message.setStringArrayField("90", new String[] {
				String.valueOf(serverRef), String.valueOf(callerRef) });
		message.setIntField("7", 1);
		message.setIntField("19", 1);
		message.setStringField("20", package1);
		SyncSender.sendAsync(message);
		return 0;
	}

	private void dispatch(Message message) {
		long messageCode = message.getIntField("5");
		long refDirection = message.getIntField("7");
		long refMode = message.getIntField("89");
		String[] refString = message.getStringArray("90");
		int serverRef = Integer.parseInt(refString[1]);
		int callerRef = Integer.parseInt(refString[0]);
		// Direction 1 means field 90 holds {server, caller}, and any other value means {caller,
		// server}. For {"12","34"}, direction 1 gives serverRef 12 and callerRef 34, while
		// direction 0 gives 34 and 12.
		if (refDirection == 1) {
			serverRef = Integer.parseInt(refString[0]);
			callerRef = Integer.parseInt(refString[1]);
		}

		TopicSubscriber subscriber = pending.get(serverRef);
		if (subscriber != null) {
			// Code 620705 with mode 1 or 2 reaches the subscriber without a caller check. Anything
			// else must match both its sessionId and peerId, or a control message is sent back.
			if ((messageCode == 620705)
					&& ((refMode == 2) || (refMode == 1))) {
				subscriber.dispatch(message);
			} else if ((serverRef == subscriber.sessionId)
					&& (callerRef == subscriber.peerId)) {
				subscriber.dispatch(message);
			} else {
				sendControl(callerRef, serverRef, "");
			}
		} else {
			sendControl(callerRef, serverRef, "");
		}
	}

	public void stopRunning() {
		running = false;
	}

	public void removePending(int key) {
		pending.remove(Integer.valueOf(key));
	}

	public void addPending(int key, TopicSubscriber subscriber) {
		pending.put(key, subscriber);
	}

	@Override
	public void run() {
		do {
			if (!running) {
				break;
			}

			Message message = null;
			try {
				// The 100 ms timeout lets the loop see running turn false when no message arrives;
				// an interrupt just leads to the next check.
				message = queue.poll(100L);
			} catch (InterruptedException e) {
			}

			if (message != null) {
				dispatch(message);
			}
		} while (true);
	}
}
