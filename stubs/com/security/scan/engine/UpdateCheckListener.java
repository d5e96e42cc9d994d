package com.security.scan.engine;

/**
 * Stand-in for the security-scan engine SDK (com.security.scan.engine, an engine not rebuilt): hears a signature
 * version check: onCheckStart() as it starts, then the version installed and the latest version, or an error.
 */
public interface UpdateCheckListener {
	void onCheckStart();

	void onError(ScanError error);

	void onCurrentVersion(SignatureVersion current);

	void onLatestVersion(SignatureVersion latest);
}
