package com.wellebex.winner.application.hsactivity.setting;

import android.content.DialogInterface;
import android.widget.SeekBar;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.StringUtils;

/**
 * The text size dialog: OK stores the scale the bar stands at (its level in tenths above the
 * lowest scale), which takes effect on the next start; cancel puts the bar back.
 */
class TextSizeDialogListener implements DialogInterface.OnClickListener {
	final UserSetActivity activity;
	final float minDensity;
	final SeekBar seekBar;

	TextSizeDialogListener(UserSetActivity activity, float minDensity, SeekBar seekBar) {
		this.activity = activity;
		this.minDensity = minDensity;
		this.seekBar = seekBar;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			activity.scaledDensity = activity.roundToOneDecimal(activity.textSizeLevel / 10f + minDensity);
			AppCore.getInstance().getPreferences().setTextSize(String.valueOf(activity.scaledDensity));
			StringUtils.showToast("重启软件后生效");
		} else {
			seekBar.setProgress((int) (activity.scaledDensity * 10 - minDensity * 10));
		}
	}
}
