package com.security.scan.engine;

/**
 * Stand-in for the security-scan engine SDK (com.security.scan.engine, an engine not rebuilt): hears a signature
 * version check: a() as it starts, then the version installed and the latest version, or an error.
 */
public interface UpdateCheckListener {
	void a();

	void a(ScanError error);

	void a(SignatureVersion current);

	void b(SignatureVersion latest);
}
