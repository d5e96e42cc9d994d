/*
 * Receives scan engine events and writes them into ScanManager's package fields, forwarding each
 * one to the screen listener when one is set. onStart marks the scan running, and onItemScanned
 * counts and collects matched items and recomputes the percentages. onFinish, onCancel and onError
 * all clear scanning, but only onFinish sets finished.
 */
package com.wellebex.winner.application.hsactivity.safe;

import com.wellebex.winner.model.AppItem;
import com.security.scan.engine.ScanError;
import com.security.scan.engine.ScanItem;
import com.security.scan.engine.ScanListener;
import com.security.scan.engine.ScanResult;

class ScanCallback implements ScanListener {
	final ScanManager manager;

	ScanCallback(ScanManager manager) {
		this.manager = manager;
	}

	@Override
	public void onError(ScanResult error, ScanError version) {

		manager.scanning = false;
	}

	@Override
	public void onInit() {
	}

	@Override
	public void onStart(int total) {
		manager.scanning = true;
		manager.totalPercent = 100;
		if (manager.listener != null) {
			manager.listener.onScanStart(manager.totalPercent);
			manager.listener.onScanBatch(manager.progressPercent, manager.totalPercent, manager.otherPercent, manager.results);
		}
	}

	@Override
	public void onItemScanned(ScanItem fileInfo, int checked, int total) {
		// Only items with riskType 1 are counted. They join results only while a listener is
		// attached, and an equal item is added once.
		if (fileInfo.riskType == 1) {
			manager.matchedCount++;
			if (manager.listener != null) {

				AppItem item = new AppItem(fileInfo.appName, fileInfo.packageName);
				manager.listener.onItemFound(item);
				if (!manager.results.contains(item)) {
					manager.results.add(item);
				}
			}
		}
		// Integer percentages that expect a total above zero. With 37 of 120 checked and 2
		// matched, progress is 3700/120 = 30 and other is 3500/120 = 29.
		manager.progressPercent = checked * 100 / total;
		manager.otherPercent = (checked - manager.matchedCount) * 100 / total;
		if (manager.listener != null) {
			manager.listener.onScanProgress(manager.progressPercent, manager.otherPercent);
		}
	}

	@Override
	public void onFinish(ScanResult error) {
		manager.scanning = false;
		manager.finished = true;
		if (manager.listener != null) {
			manager.listener.onScanFinished();
			manager.listener.onScanEnd();
		}
	}

	@Override
	public void onItemStart(ScanItem fileInfo, int total) {

	}

	@Override
	public void onCancel(ScanResult error) {
		manager.scanning = false;
		if (manager.listener != null) {
			manager.listener.onScanEnd();
		}
	}

	@Override
	public void onMessage(String name, String hexValue) {
	}

}
