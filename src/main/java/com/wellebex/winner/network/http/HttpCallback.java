package com.wellebex.winner.network.http;

/**
 * Told the outcome of a request sent through HttpManager, on the engine's worker thread.
 */
public interface HttpCallback {
	void onResponse(HttpResponse2 response);

	void onError(Exception e);
}
