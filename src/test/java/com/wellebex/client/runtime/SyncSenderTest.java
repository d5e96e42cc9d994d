/*
 * Checks that two threads calling SyncSender.sendSync at overlapping times each get the reply to
 * their own request. The fake PacketSender answers each packet on a new thread after 200 ms,
 * echoing field "11" back in a fresh message. The second caller starts 50 ms after the first, so
 * both are waiting at once.
 */
package com.wellebex.client.runtime;

import static org.junit.Assert.assertEquals;

import com.wellebex.client.NetworkManager;
import com.wellebex.client.ResponseHandler;
import com.wellebex.core.api.message.Message;
import com.wellebex.core.net.channel.handler.AbstractHandler;
import com.wellebex.core.net.channel.sender.PacketSender;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.factory.PacketFactory;

import org.junit.Test;

public class SyncSenderTest {
	/**
	 * The second thread writes this field, and the main thread reads it after join(), which makes
	 * the write visible.
	 */
	private Message secondReply;

	private static Message request(int sessionCount) {
		Message message = PacketFactory.create();
		message.setIntField("11", sessionCount);
		return message;
	}

	@Test
	public void twoCallersAtOnceEachGetTheirOwnReply() throws Exception {
		// The static handler and the SyncSender state are set here and cleared in the finally
		// block, so other tests do not see them.
		NetworkManager.responseHandler = new ResponseHandler();
		SyncSender.reset();
		// Each request is answered 200 ms after it is sent, with its own field 11.
		SyncSender.init(new PacketSender() {
			public void send(final Packet packet, final AbstractHandler handler) {
				new Thread(() -> {
					try {
						Thread.sleep(200);
					} catch (InterruptedException e) {
					}
					// The reply carries the request's own field "11" value, for example 2 for the
					// second caller.
					handler.handle((Packet) request(packet.getIntField("11")));
				}).start();
			}

			public void setConnectionHandler(AbstractHandler handler) {
			}
		});
		Thread second = new Thread(() -> {
			try {
				Thread.sleep(50);
				// Exceptions are swallowed, so a failure here leaves secondReply null and the
				// final check then errors.
				secondReply = SyncSender.sendSync(request(2), 2000);
			} catch (Exception e) {
			}
		});
		try {
			second.start();
			// Sends start at about 0 ms and 50 ms, and replies come at about 200 ms and 250 ms,
			// both well inside the 2000 ms timeout.
			assertEquals(1, SyncSender.sendSync(request(1), 2000).getIntField("11"));
			second.join();
			assertEquals(2, secondReply.getIntField("11"));
		} finally {
			SyncSender.reset();
			NetworkManager.responseHandler = null;
		}
	}
}
