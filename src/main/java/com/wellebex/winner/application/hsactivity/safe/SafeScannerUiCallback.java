/*
 * Turns scan callbacks into changes on the screen of a SafeScannerActivity by writing straight
 * into its progress bar, value badge, status text, tip views, adapter and list. onScanStart resets
 * these widgets and shows the progress area. onScanProgress and onScanBatch move the bar and
 * badge, and onScanBatch and onItemFound append results. onScanEnd swaps the progress area for the
 * tips and restart button. All state lives in the activity, so every method must run on its UI
 * thread.
 */
package com.wellebex.winner.application.hsactivity.safe;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Toast;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.model.AppItem;

import java.util.List;

class SafeScannerUiCallback implements SafeScannerCallback {

	final SafeScannerActivity activity;

	SafeScannerUiCallback(SafeScannerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScanFinished() {
		if (activity.isFinishing()) {
			int scanType = ScanManager.getInstance(activity).getScanType();
			String scanning = "安全扫描";
			// scan type 1 is the full security scan, any other type the fast scan
			if (scanType != 1) {
				scanning = "快速扫描";
			}
			Toast.makeText(activity, scanning + "已完成.", Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	public void onScanStart(int size) {
		// Progress is zeroed before the new max is set, so the bar never shows the last scan's
		// position against the new size.
		activity.progressBar.setProgress(0);
		activity.valueView.setText("0");
		activity.valueView.setBackgroundResource(R.drawable.safe_icon_red_bg);
		activity.statusView.setText(R.string.safe_scanner_running);
		activity.progressLayout.setVisibility(View.VISIBLE);
		activity.tipsView.setVisibility(View.GONE);
		activity.restartButton.setVisibility(View.GONE);
		activity.progressBar.setMax(size);
	}

	@Override
	public void onScanProgress(int progress, int rate) {
		activity.progressBar.setProgress(progress);
		// A rate of 100 replaces the number with the plain safe icon. Below that the number is
		// shown, and only a rate above 20 switches the background. For example, rate 15 keeps the
		// red background from onScanStart and rate 45 switches to safe_icon_bg.
		if (rate == 100) {
			activity.valueView.setText("");
			activity.valueView.setBackgroundResource(R.drawable.safe_icon);
		} else {
			activity.valueView.setText(String.valueOf(rate));
			if (rate > 20) {
				activity.valueView.setBackgroundResource(R.drawable.safe_icon_bg);
			}
		}
		// The tip appears once, when rate first falls below progress, because isShown() stays true
		// afterwards. The scale grows it vertically from 0 to full height, and 10% wider, over
		// 1000 ms, with the pivot at twice its own height.
		if (rate < progress && !activity.listTipsView.isShown()) {
			activity.listTipsView.setVisibility(View.VISIBLE);
			Animation transLeftAnim = new ScaleAnimation(1.0f, 1.1f, 0.0f,
					1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 2.0f);
			transLeftAnim.setDuration(1000);
			activity.listTipsView.startAnimation(transLeftAnim);
		}
	}

	@Override
	public void onScanBatch(int progress, int maxProgress, int rate,
			List<AppItem> items) {
		// Max is set before progress so a batch that grows the total is not clamped to the old
		// max.
		activity.progressBar.setMax(maxProgress);
		activity.progressBar.setProgress(progress);
		if (rate == 100) {
			activity.valueView.setText("");
			activity.valueView.setBackgroundResource(R.drawable.safe_icon);
		} else {
			activity.valueView.setText(String.valueOf(rate));
			if (rate > 20) {
				activity.valueView.setBackgroundResource(R.drawable.safe_icon_bg);
			}
		}
		if (rate < progress && !activity.listTipsView.isShown()) {
			activity.listTipsView.setVisibility(View.VISIBLE);
			Animation transLeftAnim = new ScaleAnimation(1.0f, 1.1f, 0.0f,
					1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 2.0f);
			transLeftAnim.setDuration(1000);
			activity.listTipsView.startAnimation(transLeftAnim);
		}
		activity.adapter.addItems(items);
		activity.adapter.notifyDataSetChanged();
		// Scrolls to the newest row after the adapter refresh.
		activity.listView.setSelection(activity.adapter.getCount() - 1);
	}

	@Override
	public void onItemFound(AppItem item) {
		activity.adapter.addItem(item);
		activity.adapter.notifyDataSetChanged();
		activity.listView.setSelection(activity.adapter.getCount() - 1);
	}

	@Override
	public void onScanEnd() {
		activity.statusView.setText(R.string.safe_scanner_end);
		activity.progressLayout.setVisibility(View.GONE);
		activity.tipsView.setVisibility(View.VISIBLE);
		activity.restartButton.setVisibility(View.VISIBLE);
	}

}
