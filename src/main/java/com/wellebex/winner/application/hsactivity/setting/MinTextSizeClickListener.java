package com.wellebex.winner.application.hsactivity.setting;

import android.view.View;
import android.widget.SeekBar;

/**
 * The "min" label of the text size dialog moves the bar to 0.
 */
class MinTextSizeClickListener implements View.OnClickListener {
	final UserSetActivity activity;
	final SeekBar seekBar;

	MinTextSizeClickListener(UserSetActivity activity, SeekBar seekBar) {
		this.activity = activity;
		this.seekBar = seekBar;
	}

	@Override
	public void onClick(View v) {
		seekBar.setProgress(0);
	}
}
