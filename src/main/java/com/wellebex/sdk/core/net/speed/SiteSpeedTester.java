package com.wellebex.sdk.core.net.speed;

import com.wellebex.core.comm.model.speed.SiteTester;
import com.wellebex.sdk.comm.net.callback.NetCallback;
import com.wellebex.sdk.core.net.model.SiteInfo;

import java.util.List;

/**
 * Measures how long a TCP connection to each site takes, one site after another on the calling
 * thread, and reports each site as it is tested; a site that cannot be reached is reported as
 * failed.
 */
public class SiteSpeedTester {
	private SiteSpeedTester() {
	}

	public static void testSites(List<SiteInfo> sites, NetCallback callback) {
		if (sites == null) {
			return;
		}
		for (SiteInfo site : sites) {
			long start = System.currentTimeMillis();
			boolean fail = !SiteTester.reach(site.getHost(), site.getTcpPort());
			long time = System.currentTimeMillis() - start;
			if (callback != null) {
				callback.onSiteTested(site, time, fail);
			}
		}
	}
}
