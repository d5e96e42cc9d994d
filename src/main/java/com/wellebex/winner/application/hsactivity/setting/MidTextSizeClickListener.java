package com.wellebex.winner.application.hsactivity.setting;

import android.view.View;
import android.widget.SeekBar;

/**
 * The "mid" label of the text size dialog moves the bar to 5.
 */
class MidTextSizeClickListener implements View.OnClickListener {
	final UserSetActivity activity;
	final SeekBar seekBar;

	MidTextSizeClickListener(UserSetActivity activity, SeekBar seekBar) {
		this.activity = activity;
		this.seekBar = seekBar;
	}

	@Override
	public void onClick(View v) {
		seekBar.setProgress(5);
	}
}
