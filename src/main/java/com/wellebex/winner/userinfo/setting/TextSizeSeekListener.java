/*
 * Keeps the text size dialog's preset labels and the activity's progress field in step with the
 * slider. On each change it sets all labels to white, marks the label for position 0, 5 or 10 in
 * red, and records the position for the confirm button.
 */
package com.wellebex.winner.userinfo.setting;

import android.widget.SeekBar;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;

class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
	final SettingSystemActivity activity;
	final TextView minText;
	final TextView midText;
	final TextView maxText;

	TextSizeSeekListener(SettingSystemActivity activity, TextView minText, TextView midText, TextView maxText) {
		this.activity = activity;
		this.minText = minText;
		this.midText = midText;
		this.maxText = maxText;
	}

	@Override
	public void onStopTrackingTouch(SeekBar arg0) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar arg0) {
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean arg2) {
		minText.setTextColor(activity.getResources().getColor(R.color.white));
		midText.setTextColor(activity.getResources().getColor(R.color.white));
		maxText.setTextColor(activity.getResources().getColor(R.color.white));
		if (progress == 0) {
			minText.setTextColor(activity.getResources().getColor(R.color.red));
		} else if (progress == 5) {
			midText.setTextColor(activity.getResources().getColor(R.color.red));
		} else if (progress == 10) {
			maxText.setTextColor(activity.getResources().getColor(R.color.red));
		}
		// Written on every change, including changes made by the preset label clicks, so confirm
		// reads the last position shown.
		activity.progress = progress;
	}
}
