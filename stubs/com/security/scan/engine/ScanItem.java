package com.security.scan.engine;

/**
 * Stand-in for the security-scan engine SDK (com.security.scan.engine, an engine not rebuilt): one installed app as
 * the engine scanned it. riskType 1 marks a risky app; this engine knows no risk signatures, so it
 * is always 0.
 */
public class ScanItem {
	public String appName;
	public String packageName;
	public int riskType;

	public ScanItem(String appName, String packageName) {
		this.appName = appName;
		this.packageName = packageName;
	}
}
