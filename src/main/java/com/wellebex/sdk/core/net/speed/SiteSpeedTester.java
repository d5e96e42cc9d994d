package com.wellebex.sdk.core.net.speed;

import com.wellebex.sdk.comm.net.callback.NetCallback;
import com.wellebex.sdk.core.net.model.SiteInfo;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;

/**
 * Measures how long a TCP connection to each site takes and reports each site as it is tested.
 * A site's address is "host:port[:...]"; a site that cannot be reached is reported as failed.
 */
public class SiteSpeedTester {
	static final int TIMEOUT_MS = 5000;

	private SiteSpeedTester() {
	}

	/** Tests the sites one after another on the calling thread. */
	public static void testSites(List<SiteInfo> sites, NetCallback callback) {
		if (sites == null) {
			return;
		}
		for (SiteInfo site : sites) {
			long start = System.currentTimeMillis();
			boolean fail = !connect(site.getAddress());
			long time = System.currentTimeMillis() - start;
			if (callback != null) {
				callback.onSiteTested(site, time, fail);
			}
		}
	}

	static boolean connect(String address) {
		if (address == null) {
			return false;
		}
		String[] parts = address.split(":");
		if (parts.length < 2) {
			return false;
		}
		Socket socket = new Socket();
		try {
			socket.connect(new InetSocketAddress(parts[0].trim(), Integer.parseInt(parts[1].trim())), TIMEOUT_MS);
			return true;
		} catch (IOException | RuntimeException e) {
			return false;
		} finally {
			try {
				socket.close();
			} catch (IOException e) {
				// closing a socket that never connected
			}
		}
	}
}
