package com.d.a.a;

import com.security.scan.engine.ScanResult;

/**
 * Stand-in for the security-scan engine SDK under its obfuscated names (com.d.a.a, an engine not
 * rebuilt): how an update ended.
 */
public class af extends ScanResult {
	public static final af OK = new af(0, "ok");

	af(int code, String name) {
		super(code, name);
	}
}
