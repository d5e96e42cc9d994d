/*
 * Filters incoming packets by function id: the three listed ids are ignored, and every other
 * packet is cast to a message and queued for the receive thread.
 */
package com.wellebex.client;

import com.wellebex.core.api.message.Message;
import com.wellebex.core.net.channel.handler.AbstractHandler;
import com.wellebex.sdk.comm.net.event.Packet;

public class ConnectionHandler extends AbstractHandler {
	private boolean isNotifyCode(long messageCode) {
		if (messageCode == 620704) {
			return true;
		} else if (messageCode == 620711) {
			return true;
		} else if (messageCode == 620716) {
			return true;
		}

		return false;
	}

	@Override
	public void handle(Packet packet) {
		if (!isNotifyCode(packet.getFunctionId())) {
			// The queue is null before initialize and after shutdown, so packets arriving then are
			// dropped.
			if (NetworkManager.pendingQueue != null) {
				NetworkManager.pendingQueue.offer((Message) packet);
			}
		}
	}
}
