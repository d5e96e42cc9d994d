package com.wellebex.sdk.common.core.tool;

import com.wellebex.core.comm.model.speed.SiteTester;
import com.wellebex.sdk.comm.net.callback.NetCallback;
import com.wellebex.sdk.core.net.model.SiteInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Times a TCP connection to each site in turn, on the calling thread, and tells the callback
 * each site's time in milliseconds and whether it could not be reached.
 */
public class PingUtil {
	private PingUtil() {
	}

	public static void pingAll(List<SiteInfo> sites, NetCallback callback) {
		for (SiteInfo site : new ArrayList<SiteInfo>(sites)) {
			long start = System.currentTimeMillis();
			boolean error = !SiteTester.reach(site.getHost(), site.getTcpPort());
			callback.onResult(site, System.currentTimeMillis() - start, error);
		}
	}
}
