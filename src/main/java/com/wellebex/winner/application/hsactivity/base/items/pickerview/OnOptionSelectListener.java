package com.wellebex.winner.application.hsactivity.base.items.pickerview;

import android.view.View;

/**
 * Told which options a picker's wheels show when the user confirms.
 */
public interface OnOptionSelectListener {
	void onOptionSelect(int option1, int option2, int option3, View v);
}
