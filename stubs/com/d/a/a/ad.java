package com.d.a.a;

import com.security.scan.engine.ScanError;

/**
 * Stand-in for the security-scan engine SDK under its obfuscated names (com.d.a.a, an engine not
 * rebuilt): an error of a check or an update.
 */
public class ad extends ScanError {
	public static final ad ERR_UNKNOWN = new ad(0, "unknown");

	ad(int code, String name) {
		super(code, name);
	}
}
