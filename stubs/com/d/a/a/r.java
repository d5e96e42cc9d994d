package com.d.a.a;

import com.security.scan.engine.SignatureVersion;

/**
 * Stand-in for the security-scan engine SDK under its obfuscated names (com.d.a.a, an engine not
 * rebuilt): a signature version; a() is its name.
 */
public class r extends SignatureVersion {

	public r(int code, String name) {
		super(code, name);
	}

	public String a() {
		return getName();
	}
}
