package com.wellebex.winner.application.hsactivity.setting;

import android.view.View;
import android.widget.SeekBar;

/**
 * The "max" label of the text size dialog moves the bar to 10.
 */
class MaxTextSizeClickListener implements View.OnClickListener {
	final UserSetActivity activity;
	final SeekBar seekBar;

	MaxTextSizeClickListener(UserSetActivity activity, SeekBar seekBar) {
		this.activity = activity;
		this.seekBar = seekBar;
	}

	@Override
	public void onClick(View v) {
		seekBar.setProgress(10);
	}
}
