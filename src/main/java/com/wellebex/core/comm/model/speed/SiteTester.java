package com.wellebex.core.comm.model.speed;

import com.wellebex.core.comm.client.event.SiteSpeedListener;
import com.wellebex.core.comm.model.site.Site;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Measures how long a TCP connection to each site takes, each on its own thread, and tells the
 * listener one result per site.
 */
public final class SiteTester {
	public static final int TIMEOUT_MS = 3000;

	private SiteTester() {
	}

	public static void test(List<Site> sites, final SiteSpeedListener listener) {
		for (final Site site : new ArrayList<Site>(sites)) {
			Thread t = new Thread(new Runnable() {
				@Override
				public void run() {
					long start = System.currentTimeMillis();
					boolean errored = !reach(site.getHost(), site.getTcpPort());
					listener.onResult(site, System.currentTimeMillis() - start, errored);
				}
			}, "site-test");
			t.setDaemon(true);
			t.start();
		}
	}

	/** True when a TCP connection to host:port can be made. */
	public static boolean reach(String host, int port) {
		Socket s = new Socket();
		try {
			s.connect(new InetSocketAddress(host, port), TIMEOUT_MS);
			return true;
		} catch (IOException e) {
			return false;
		} finally {
			try {
				s.close();
			} catch (IOException ignored) {
				// closing anyway
			}
		}
	}
}
