package com.wellebex.winner.application.hsactivity.info.item;

import android.widget.RadioGroup;

/**
 * Told which button of a tab menu's radio group is now checked.
 */
public interface RadioGroupCheckListener {
	void onCheckedChanged(RadioGroup group, int checkedId);
}
