/*
 * Dispatches the three buttons of SafeActivity. Each scan button refuses to start while
 * ScanManager reports the other scan type running. Otherwise it saves today's date as yyyy-MM-dd
 * under last_sacnner_time and opens the scanner screen with a type extra of 0 or 1, which
 * SafeScannerActivity passes to requestScan.
 */
package com.wellebex.winner.application.hsactivity.safe;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.ActivityNavigator;

import java.text.SimpleDateFormat;
import java.util.Date;

class SafeActivityClickListener implements View.OnClickListener {
	final SafeActivity activity;

	SafeActivityClickListener(SafeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.safe_scanner_quick:// 快速扫描
			// A running scan of the same type is not blocked here; requestScan then replays its
			// progress instead of restarting it.
			if (ScanManager.getInstance(activity).isScanning(1)) {
				Toast.makeText(activity, "安全扫描正在扫描中, 请先停止.", Toast.LENGTH_SHORT).show();
			} else {
				// The date is saved when the scan is requested, not when it finishes.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				String time = sdf.format(new Date());
				AppCore.getInstance().getPreferences().putString("last_sacnner_time", time);

				Intent intent = new Intent();
				intent.putExtra("type", 0);
				ActivityNavigator.navigateWithIntent(activity, "1-31-1", intent);
			}
			break;
		case R.id.safe_scanner_all:// 全面扫描
			if (ScanManager.getInstance(activity).isScanning(0)) {
				Toast.makeText(activity, "快速扫描正在扫描中, 请先停止.", Toast.LENGTH_SHORT)
						.show();
			} else {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				String time = sdf.format(new Date());
				AppCore.getInstance().getPreferences().putString("last_sacnner_time", time);

				Intent intent = new Intent();
				intent.putExtra("type", 1);
				ActivityNavigator.navigateWithIntent(activity, "1-31-2", intent);
			}
			break;
		case R.id.safe_update:// 特征码更新
			ActivityNavigator.navigateTo(activity, "1-31-3");
			break;
		}

	}

}
