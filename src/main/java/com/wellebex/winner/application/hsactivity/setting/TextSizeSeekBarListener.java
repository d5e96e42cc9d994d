package com.wellebex.winner.application.hsactivity.setting;

import android.widget.SeekBar;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;

/**
 * The text size bar: the label of the position reached (0, 5 or 10) turns red, and the level is
 * kept for the dialog's OK.
 */
class TextSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final UserSetActivity activity;
	final TextView min;
	final TextView mid;
	final TextView max;

	TextSizeSeekBarListener(UserSetActivity activity, TextView min, TextView mid, TextView max) {
		this.activity = activity;
		this.min = min;
		this.mid = mid;
		this.max = max;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		int white = activity.getResources().getColor(R.color.white);
		int red = activity.getResources().getColor(R.color.red);
		min.setTextColor(progress == 0 ? red : white);
		mid.setTextColor(progress == 5 ? red : white);
		max.setTextColor(progress == 10 ? red : white);
		activity.textSizeLevel = progress;
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
