package com.security.scan.engine;

/**
 * Stand-in for the security-scan engine SDK (com.security.scan.engine, an engine not rebuilt): an error the engine
 * reports.
 */
public class ScanError {
	public static final ScanError ERR_UNKNOWN = new ScanError(0, "unknown");

	public final int code;
	public final String name;

	protected ScanError(int code, String name) {
		this.code = code;
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
