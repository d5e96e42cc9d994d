/*
 * Checks NetworkSender against a TradeQuoteServer on a free port. Each test starts connected
 * through a site list whose first entry is bad, and a main-looper handler copies every reply
 * Message into a list. Requests go out through send or sendPacket, and the id each returns must
 * come back as the reply's what and request id. The tests also cover picking the TCP or SSL port
 * from a site string, and the error replies for an unknown function, a timeout and a dropped
 * connection.
 */
package com.wellebex.winner.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.quote.snapshot.QuotePacket;
import com.wellebex.sdk.comm.message.event.ResponseEvent;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.sdk.comm.packet.factory.PacketFactory;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.sdk.net.core.config.SdkConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.TradeQuoteServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkSenderTest {
	private TradeQuoteServer server;
	private final List<Message> replies = new ArrayList<Message>();
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// The copy is needed because the looper recycles the original Message once
			// handleMessage returns, so its fields could not be read later.
			Message copy = new Message();
			copy.copyFrom(msg);
			replies.add(copy);
		}
	};

	@Before
	public void startServer() throws Exception {
		server = TradeQuoteServer.start(0);
		// The site list is comma separated; connect returns true even though its first entry is
		// unusable, because the server's site follows it.
		assertTrue(NetworkSender.connect("bad site," + server.getSite(), 1));
	}

	@After
	public void stopServer() throws Exception {
		NetworkSender.stopAll();
		server.close();
		// Restores the timeout of 30 that the error test lowers to 1, so it does not carry over to
		// other tests.
		SdkConfig.getInstance().setTimeout(30);
	}

	/** Waits for the given number of replies, running the main looper. */
	private Packet await(int count) throws InterruptedException {
		// Up to 500 polls of 10 ms, idling the main looper each time; it fails if the count is not
		// reached and otherwise returns the packet of the last expected reply.
		for (int i = 0; i < 500 && replies.size() < count; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(count, replies.size());
		return (Packet) replies.get(count - 1).obj;
	}

	private Packet call(Packet request) throws InterruptedException {
		// The list size before sending marks the index where this request's reply will land.
		int before = replies.size();
		int id = NetworkSender.send(request, handler);
		Packet reply = await(before + 1);
		assertEquals(id, replies.get(before).what);
		assertEquals(id, reply.getRequestId());
		return reply;
	}

	@Test
	public void packetsCrossTheConnectionAndComeBackUnderTheirRequestId() throws Exception {
		assertTrue(NetworkSender.getCurrentSite().startsWith("127.0.0.1:5001:" + server.getPort()));

		TradePacket query = new TradePacket(103, 301);
		query.putParam("stock_code", "600000");
		query.putParam("entrust_bs", "1");
		Packet reply = call(query);
		assertEquals(103, reply.getSystemNo());
		assertEquals(301, reply.getFunctionId());

		// A holder's packets go out under one id; a quote request's reply comes back as a QuotePacket.
		QuotePacket quote = new QuotePacket();
		quote.setStocks(Collections.singletonList(new StockItem("600000", 0x1101)));
		quote.setFields(new byte[] { 49 });
		Packet holder = PacketFactory.create();
		holder.addBody(quote);
		holder.addBody(new TradePacket(103, 405));
		// sendPacket sends the holder's two bodies under one id, and each body's reply arrives as
		// its own message, so three replies exist after the first call's one.
		int id = NetworkSender.sendPacket(holder, handler);
		await(3);
		assertEquals(id, replies.get(1).what);
		assertEquals(id, replies.get(2).what);
		assertTrue(replies.get(1).obj instanceof QuotePacket);
		assertEquals(405, ((Packet) replies.get(2).obj).getFunctionId());
	}

	@Test
	public void theConnectTypeChoosesTheSitesTcpOrSslPort() throws Exception {
		// Binding port 0 and closing it at once yields a port number with nothing listening.
		ServerSocket closed = new ServerSocket(0);
		int closedPort = closed.getLocalPort();
		closed.close();
		// In this site string the port after 5001 is the live server and the one after 5002 is the
		// freed port. Connect type 1 reaches the live one and succeeds, type 0 fails, and text
		// with no port fails too.
		String site = "127.0.0.1:5001:" + server.getPort() + ":5002:" + closedPort + ":本机";
		assertTrue(NetworkSender.connect(site, 1));
		assertTrue(!NetworkSender.connect(site, 0));
		assertTrue(!NetworkSender.connect("no port here", 1));
	}

	@Test
	public void connectionFailuresReachTheHandlerAsErrorReplies() throws Exception {
		// An unknown function id comes back as a ResponseEvent with return code -1.
		Packet unknown = call(new TradePacket(103, 99999));
		assertEquals(-1, unknown.getReturnCode());
		assertTrue(unknown instanceof ResponseEvent);

		// No reply in time: -10500.
		ServerSocket silent = new ServerSocket(0);
		try {
			assertTrue(NetworkSender.connect("127.0.0.1:" + silent.getLocalPort(), 1));
			SdkConfig.getInstance().setTimeout(1);
			Packet timedOut = call(new TradePacket(103, 405));
			assertEquals("-10500", timedOut.getErrorNo());
			assertEquals(405, timedOut.getFunctionId());
		} finally {
			silent.close();
		}

		// The server drops the connection: -10300.
		final ServerSocket dropping = new ServerSocket(0);
		// Accepts one connection, closes it at once, then closes the listener.
		Thread dropper = new Thread() {
			@Override
			public void run() {
				try {
					dropping.accept().close();
					dropping.close();
				} catch (Exception ignored) {
					// the test fails on its own
				}
			}
		};
		dropper.start();
		try {
			assertTrue(NetworkSender.connect("127.0.0.1:" + dropping.getLocalPort(), 1));
			// Waiting up to two seconds for the thread lets the close happen before the request
			// goes out, which then fails with -10300.
			dropper.join(2000);
			Packet failed = call(new TradePacket(103, 405));
			assertEquals(-1, failed.getReturnCode());
			assertEquals("-10300", failed.getErrorNo());
		} finally {
			dropping.close();
		}
	}
}
