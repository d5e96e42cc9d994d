package com.wellebex.winner.network.http;

/**
 * Told the outcome of a request sent through HttpManager, on the engine's worker thread.
 */
public interface HttpCallback {
	void onResponse(HttpResponse response);

	void onError(Exception e);
}
