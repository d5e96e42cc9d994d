/*
 * Sends messages through one shared PacketSender set by init and cleared by reset. sendSync clears
 * the handler's pendingMessage, sends, then waits on lock until that field is filled or the time
 * limit passes; sendAsync just sends. init must run first so sender is set.
 */
package com.wellebex.client.runtime;

import com.wellebex.client.NetworkManager;
import com.wellebex.client.exception.BusinessException;
import com.wellebex.core.api.message.Message;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.core.net.channel.sender.PacketSender;

/**
 * 同步发送数据
 * 
 * 
 */

public class SyncSender {

	private static PacketSender sender = null;

	private static boolean initialized = false;

	public static Object lock = new Object();

	public static synchronized Message sendSync(Message Packet, int timeOutLimit) throws BusinessException {

		synchronized (lock) {

			// Copies field "11" of the outgoing message into the response handler before sending,
			// so it is in place when the reply arrives.
			NetworkManager.responseHandler.sessionCount = Packet.getIntField("11");
			NetworkManager.responseHandler.pendingMessage = null;

			sender.send((Packet) Packet, NetworkManager.responseHandler);

			long beginTime = System.currentTimeMillis();

			long waitTimer = timeOutLimit;
			while (true) {
				try {

					// wait releases lock but not the class monitor taken by static synchronized,
					// so only one sendSync runs at a time while others can enter lock to fill
					// pendingMessage.
					lock.wait(waitTimer);

				} catch (InterruptedException ex) {
				
					ex.printStackTrace();

				}

				// Elapsed time is tested before the reply, so a reply seen after the limit still
				// ends in the timeout exception.
				int interval = (int) (System.currentTimeMillis() - beginTime);
				if (interval >= timeOutLimit) {
					throw new BusinessException("syn send timeout!");
				}

				if (NetworkManager.responseHandler.pendingMessage != null) {
					return NetworkManager.responseHandler.pendingMessage;
				} else {
					// Waits only for the time left: limit 3000 and 1200 ms elapsed gives 1800.
					waitTimer = (timeOutLimit - interval);
				}
			}
		}

	}

	public synchronized static void reset() {
		if (initialized) {
			initialized = false;
			sender = null;
		}
	}

	public static void init(PacketSender aSender) {
		// Later calls are ignored until reset clears the flag.
		if (!initialized) {
			sender = aSender;
			sender.setConnectionHandler(NetworkManager.connectionHandler);
			initialized = true;
		}
	}

	public static void sendAsync(Message packet) {
		sender.send((Packet) packet, NetworkManager.responseHandler);
	}
}
