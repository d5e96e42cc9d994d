/*
 * Routes response messages while holding SyncSender.lock. Code 620705 always goes to the shared
 * queue. A message whose field 11 equals sessionCount is stored in pendingMessage. Other tracked
 * codes are queued.
 */
package com.wellebex.client;

import com.wellebex.client.runtime.SyncSender;
import com.wellebex.core.api.message.Message;
import com.wellebex.core.net.channel.handler.AbstractHandler;
import com.wellebex.sdk.comm.net.event.Packet;

public class ResponseHandler extends AbstractHandler {
	public int sessionCount;
	public Message pendingMessage;

	public ResponseHandler() {
		super();

		sessionCount = 0;
		pendingMessage = null;
	}

	private boolean isTrackedCode(long messageCode) {
		if (messageCode == 620701) {
			return true;
		} else if (messageCode == 620702) {
			return true;
		} else if (messageCode == 620703) {
			return true;
		} else if (messageCode == 620705) {
			return true;
		} else if (messageCode == 620706) {
			return true;
		} else if (messageCode == 620708) {
			return true;
		} else if (messageCode == 620715) {
			return true;
		}

		return false;
	}

	@Override
	public void handle(Packet packet) {
		synchronized (SyncSender.lock) {
			Message message = (Message) packet;
			int messageCode = message.getIntField("5");
			if (messageCode == 620705) {
				NetworkManager.pendingQueue.offer(message);
			} else {
				// Field 11 is compared with the public sessionCount field. A match wins even when
				// the code is also tracked, and an unmatched, untracked message is dropped.
				int sessionCount = message.getIntField("11");
				if (this.sessionCount == sessionCount) {
					pendingMessage = message;
				} else if (isTrackedCode(messageCode)) {
					NetworkManager.pendingQueue.offer(message);
				}

				// Every message other than code 620705, matched or not, wakes all threads waiting
				// on SyncSender.lock.
				SyncSender.lock.notifyAll();
			}
		}
	}
}
