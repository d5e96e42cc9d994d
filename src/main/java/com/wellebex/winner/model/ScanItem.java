package com.wellebex.winner.model;

/**
 * An app the security scan looked at: its name, package and risk type (1 a risk found).
 */
public class ScanItem extends com.security.scan.engine.ScanItem {
	public ScanItem() {
		super(null, null);
	}

	public ScanItem(String appName, String packageName, int riskType) {
		super(appName, packageName);
		this.riskType = riskType;
	}
}
