package com.security.scan.engine;

/**
 * Stand-in for the security-scan engine SDK (com.security.scan.engine, an engine not rebuilt): the events of one scan.
 */
public interface ScanListener {
	void onInit();

	void onStart(int total);

	void onItemStart(ScanItem item, int total);

	void onItemScanned(ScanItem item, int checked, int total);

	void onFinish(ScanResult result);

	void onCancel(ScanResult result);

	void onError(ScanResult result, ScanError error);

	void onMessage(String name, String value);
}
