package com.security.scan.engine;

/**
 * Stand-in for the security-scan engine SDK (com.security.scan.engine, an engine not rebuilt): hears a signature
 * update: a() as it starts, b() when it is done, then its result, or an error.
 */
public interface UpdateListener {
	void a();

	void a(ScanError error);

	void a(ScanResult result);

	void b();

	void c();
}
