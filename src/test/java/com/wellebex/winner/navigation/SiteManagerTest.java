/*
 * Checks that SiteManager.loadSiteList reads a site-list reply, stores its TCP and SSL addresses
 * in the AppCore preferences as comma-joined ip:port lists, and keeps them as site lists. One test
 * takes the list from a TradeQuoteServer through NetworkSender.requestServerAddress. The others
 * build SiteListPacket rows by hand, one set with an unreadable row and one with an empty first
 * row.
 */
package com.wellebex.winner.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.net.protocol.packet.biz.SiteListPacket;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.network.NetworkSender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.TradeQuoteServer;

@RunWith(RobolectricTestRunner.class)
public class SiteManagerTest {

	private static String site(String ip, int port) {
		return "{\"ip\":\"" + ip + "\",\"port\":" + port + ",\"is_connected\":true}";
	}

	@Test
	public void theServersSiteListIsStoredAsTcpAndSslAddresses() throws Exception {
		TradeQuoteServer server = TradeQuoteServer.start(0);
		final List<Packet> replies = new ArrayList<Packet>();
		try {
			assertTrue(NetworkSender.connect(server.getSite(), 1));
			// The handler runs on the main looper, so a reply is added only when the loop below
			// idles it.
			NetworkSender.requestServerAddress(new Handler(Looper.getMainLooper()) {
				@Override
				public void handleMessage(Message msg) {
					replies.add((Packet) msg.obj);
				}
			});
			for (int i = 0; i < 500 && replies.isEmpty(); i++) {
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idle();
			}
		} finally {
			NetworkSender.stopAll();
			server.close();
		}
		// The loop ends on the first reply or after about five seconds, and exactly one reply is
		// expected.
		assertEquals(1, replies.size());
		SiteManager sites = new SiteManager();
		assertTrue(sites.loadSiteList(replies.get(0).getData()));
		// The server lists its own address, so both stored lists hold that single entry.
		String address = "127.0.0.1:" + server.getPort();
		assertEquals(address, AppCore.getInstance().getPreferences().get("site_tcp_list"));
		assertEquals(address, AppCore.getInstance().getPreferences().get("site_ssl_list"));
		assertEquals(server.getPort(), sites.getTcpSites().get(0).getPort());
	}

	@Test
	public void everyRowIsReadAndABadRowIsSkipped() {
		SiteListPacket reply = new SiteListPacket();
		// The middle row's TCP field is not JSON, so the whole row is skipped, its valid SSL site
		// included, and two rows remain.
		String[][] rows = { { site("127.0.0.1", 7002), site("127.0.0.1", 7004) },
				{ "not json", site("127.0.0.9", 1) },
				{ site("127.0.0.2", 8002), site("127.0.0.2", 8004) } };
		for (String[] row : rows) {
			reply.appendRow();
			reply.setField("tcp_site", row[0]);
			reply.setField("ssl_site", row[1]);
		}
		SiteManager sites = new SiteManager();
		assertTrue(sites.loadSiteList(reply.getBody()));
		assertEquals("127.0.0.1:7002,127.0.0.2:8002", AppCore.getInstance().getPreferences().get("site_tcp_list"));
		assertEquals("127.0.0.1:7004,127.0.0.2:8004", AppCore.getInstance().getPreferences().get("site_ssl_list"));
		assertEquals(2, sites.getSslSites().size());
		// With two rows loaded, getClients(1) has one entry and getClients(2) returns null.
		assertEquals(1, sites.getClients(1).size());
		assertEquals(null, sites.getClients(2));
	}

	@Test
	public void aListWithoutAUsableFirstRowIsRefused() {
		SiteListPacket reply = new SiteListPacket();
		reply.appendRow();
		// Empty JSON objects carry no ip or port, so a first row like this makes loadSiteList
		// return false.
		reply.setField("tcp_site", "{}");
		reply.setField("ssl_site", "{}");
		assertFalse(new SiteManager().loadSiteList(reply.getBody()));
	}
}
