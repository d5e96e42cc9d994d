/*
 * Click handler for the text size dialog's max label; it moves the slider to 10, the top of its 0
 * to 10 range.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;
import android.widget.SeekBar;

class SeekBarMaxClickListener implements View.OnClickListener {
	final SettingSystemActivity activity;
	final SeekBar bar;

	SeekBarMaxClickListener(SettingSystemActivity activity, SeekBar bar) {
		this.activity = activity;
		this.bar = bar;
	}

	@Override
	public void onClick(View v) {
		bar.setProgress(10);
	}
}
