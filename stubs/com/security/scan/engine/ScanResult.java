package com.security.scan.engine;

/**
 * Stand-in for the security-scan engine SDK (com.security.scan.engine, an engine not rebuilt): how a scan or an update
 * ended.
 */
public class ScanResult {
	public static final ScanResult OK = new ScanResult(0, "ok");
	public static final ScanResult CANCELLED = new ScanResult(1, "cancelled");
	public static final ScanResult FAILED = new ScanResult(2, "failed");

	public final int code;
	public final String name;

	protected ScanResult(int code, String name) {
		this.code = code;
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
