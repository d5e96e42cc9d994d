/*
 * Handles both buttons of the text size dialog. Cancel moves the slider back to the position of
 * the saved scale. Confirm turns the current slider position into a scale and stores it.
 */
package com.wellebex.winner.userinfo.setting;

import android.content.DialogInterface;
import android.widget.SeekBar;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.StringUtils;

class TextSizeDialogListener implements DialogInterface.OnClickListener {
	final SettingSystemActivity activity;
	final float baseScale;
	final SeekBar bar;

	TextSizeDialogListener(SettingSystemActivity activity, float baseScale, SeekBar bar) {
		this.activity = activity;
		this.baseScale = baseScale;
		this.bar = bar;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_NEGATIVE) {//取消
			int p = (int) (activity.textSizeScale * 10 - baseScale * 10);
			bar.setProgress(p);
		} else if (which == DialogInterface.BUTTON_POSITIVE) {//确定
			StringUtils.showToast("重启软件后生效");
			// Example: a base of 1.5 and progress 3 give 0.3 + 1.5 = 1.8, rounded to tenths before
			// it is kept and stored as text.
			activity.textSizeScale = activity.roundToTenth(activity.progress / 10f + baseScale);
			AppCore.getInstance().getPreferences().setTextSize(String.valueOf(activity.textSizeScale));
		}
	}
}
