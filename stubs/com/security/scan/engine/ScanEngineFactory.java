package com.security.scan.engine;

import android.content.Context;

/**
 * Stand-in for the security-scan engine SDK (com.security.scan.engine, an engine not rebuilt): makes a scan engine
 * that reports to the listener.
 */
public class ScanEngineFactory {

	public static ScanEngine create(Context context, ScanListener listener) {
		return new ScanEngine(context, listener);
	}
}
