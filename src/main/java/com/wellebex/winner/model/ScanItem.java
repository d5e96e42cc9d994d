package com.wellebex.winner.model;

/**
 * An app the security scan looked at: its name, package and risk type (1 a risk found).
 */
public class ScanItem {
	public String appName;
	public String packageName;
	public int riskType;

	public ScanItem() {
	}

	public ScanItem(String appName, String packageName, int riskType) {
		this.appName = appName;
		this.packageName = packageName;
		this.riskType = riskType;
	}
}
