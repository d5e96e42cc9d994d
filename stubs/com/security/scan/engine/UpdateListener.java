package com.security.scan.engine;

import com.d.a.a.ad;
import com.d.a.a.af;

/**
 * Stand-in for the security-scan engine SDK (com.security.scan.engine, an engine not rebuilt): hears a signature
 * update: a() as it starts, b() when it is done, then its result, or an error.
 */
public interface UpdateListener {
	void a();

	void a(ad error);

	void a(af result);

	void b();

	void c();
}
