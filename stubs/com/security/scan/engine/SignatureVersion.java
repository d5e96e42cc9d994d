package com.security.scan.engine;

/**
 * Stand-in for the security-scan engine SDK (com.security.scan.engine, an engine not rebuilt): a version of the risk
 * signature library; a higher code is newer.
 */
public class SignatureVersion {
	public final int code;
	private final String name;

	protected SignatureVersion(int code, String name) {
		this.code = code;
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
