/*
 * Declares the callbacks a security scan reports through: a start with its size, progress updates,
 * batches or single found items, an end and a finish.
 */
package com.wellebex.winner.application.hsactivity.safe;

import com.wellebex.winner.model.AppItem;

import java.util.List;

interface SafeScannerCallback {

	void onScanStart(int size);

	void onScanProgress(int progress, int rate);

	void onScanBatch(int progress, int maxProgress, int rate,
			List<AppItem> items);

	void onItemFound(AppItem item);

	void onScanEnd();

	void onScanFinished();
}
