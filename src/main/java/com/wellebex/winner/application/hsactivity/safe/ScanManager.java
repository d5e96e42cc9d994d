/*
 * Process-wide holder of one scan engine and the state of its current scan, so a scan keeps
 * running while screens come and go. requestScan decides whether to start, refuse or replay, and
 * ScanCallback writes progress back into the package fields. The single listener receives both
 * live events and replays.
 */
package com.wellebex.winner.application.hsactivity.safe;

import android.content.Context;
import android.widget.Toast;

import com.wellebex.winner.model.AppItem;
import com.security.scan.engine.ScanEngine;
import com.security.scan.engine.ScanEngineFactory;
import com.security.scan.engine.ScanListener;

import java.util.ArrayList;
import java.util.List;

public class ScanManager {

	private static ScanManager instance;

	private Context context;

	private ScanEngine scanner;

	// 0 快速扫描, 1 安全扫描
	private int scanType = 0;

	boolean scanning = false;
	int matchedCount = 0;
	int progressPercent = 0;
	int totalPercent = 0;
	int otherPercent = 0;
	boolean finished = false;
	List<AppItem> results;
	SafeScannerCallback listener;

	private ScanListener scanCallback = new ScanCallback(this);

	public ScanManager(Context context) {
		this.context = context;
		this.scanner = ScanEngineFactory.create(context, scanCallback);
	}

	public static ScanManager getInstance(Context context) {
		if (instance == null) {
			// The application context is kept for the engine and for toasts.
			instance = new ScanManager(context.getApplicationContext());
		}
		return instance;
	}

	public void resetState() {
		matchedCount = 0;
		progressPercent = 0;
		totalPercent = 0;
		otherPercent = 0;
		finished = false;
		results = new ArrayList<AppItem>();
	}

	public void setListener(SafeScannerCallback listener) {
		this.listener = listener;
	}

	public void requestScan(int type) {
		// A request for the other type while scanning only shows a toast naming the running type.
		// A new scan starts when idle and either the type changes or the last scan did not finish.
		// For example, type 0 after a finished type-0 scan is not restarted but replayed in the
		// last branch.
		if (scanType != type && scanning) { // 扫描中
			Toast.makeText(context, (scanType == 1 ? "安全扫描" : "快速扫描") + "正在扫描, 请先停止.", Toast.LENGTH_SHORT).show();
		} else if (!scanning && (scanType != type || !finished)) {
			scanType = type;
			startScanning();
		} else { // 扫描结束，或重复扫描回调次数据
			// Replays the current numbers to the listener. onScanEnd follows only for a finished
			// scan, so a same-type request during a scan just resumes the progress display.
			if (listener != null) {
				listener.onScanBatch(progressPercent, totalPercent, otherPercent, results);
			}
			if (finished && listener != null) {
				listener.onScanEnd();
			}
		}
	}

	/**
	 * Does not touch scanning; in the shown code, only ScanCallback sets it back to false.
	 */
	public void stopScan() {
		resetState();
		scanner.cancelScan();
	}

	public boolean isScanning(int type) {
		return scanType == type && scanning;
	}

	public void startScanning() {
		matchedCount = 0;
		progressPercent = 0;
		totalPercent = 0;
		otherPercent = 0;
		// scanning is set before the engine starts, so a request arriving before onStart is
		// already treated as running.
		scanning = true;
		finished = false;
		results = new ArrayList<AppItem>();

		if (scanType == 1) {
			scanner.startFullScan();
		} else {
			scanner.startQuickScan();
		}
	}

	public int getScanType() {
		return scanType;
	}
}
