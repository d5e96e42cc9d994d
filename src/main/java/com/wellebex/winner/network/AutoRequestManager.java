package com.wellebex.winner.network;

import com.wellebex.common.net.quote.request.AutoRefreshRequest;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The auto-refreshing quote requests of the screens on show. A request refreshes itself once
 * made; removing it stops that.
 */
public class AutoRequestManager {
	private static final Set<AutoRefreshRequest> requests = new CopyOnWriteArraySet<AutoRefreshRequest>();

	private AutoRequestManager() {
	}

	public static void addRequest(AutoRefreshRequest request) {
		if (request != null) {
			requests.add(request);
		}
	}

	public static void removeRequest(AutoRefreshRequest request) {
		if (request != null) {
			requests.remove(request);
			request.stopAutoRefresh();
		}
	}
}
