package com.wellebex.winner.application.hsactivity.safe;

import android.view.View;

import com.wellebex.stockwinner.dhzq.R;

/**
 * The scanner's buttons: stop ends the running scan; restart runs a scan of the same kind again.
 */
class ScanClickListener implements View.OnClickListener {
	final SafeScannerActivity activity;

	ScanClickListener(SafeScannerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ScanManager manager = ScanManager.getInstance(activity);
		if (v.getId() == R.id.safe_scanner_stop) {
			manager.stopScan();
		} else if (v.getId() == R.id.safe_scanner_restart) {
			manager.resetState();
			manager.requestScan(manager.getScanType());
		}
	}
}
