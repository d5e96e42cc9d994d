package com.security.scan.engine;

/**
 * Stand-in for the security-scan engine SDK (com.security.scan.engine, an engine not rebuilt): hears a signature
 * update: onUpdateStart() as it starts, onUpdated() when it is done, then its result, or an error.
 */
public interface UpdateListener {
	void onUpdateStart();

	void onError(ScanError error);

	void onFinish(ScanResult result);

	void onUpdated();

	void c();
}
