package com.wellebex.winner.model;

/**
 * A risky app the scan found, as the list shows it; it is stopped once the user stops it.
 * Equal when the package is.
 */
public class AppItem extends ScanItem {

	private boolean stopped;

	public AppItem(String appName, String packageName) {
		super(appName, packageName, 1);
	}

	public String getName() {
		return appName;
	}

	public String getPackageName() {
		return packageName;
	}

	public boolean isStopped() {
		return stopped;
	}

	public void setStopped(boolean stopped) {
		this.stopped = stopped;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof AppItem && packageName != null && packageName.equals(((AppItem) o).packageName);
	}

	@Override
	public int hashCode() {
		return packageName == null ? 0 : packageName.hashCode();
	}
}
