/*
 * Reacts to edits of the fall-to price field: the text goes to updateRemindHint for popup and
 * color, and non-empty text ticks the fall box when clear, which in turn runs RemindCheckListener.
 */
package com.wellebex.winner.application.hsactivity.remind;

import com.wellebex.winner.application.hsactivity.base.callback.InputWatcher;
import com.wellebex.winner.navigation.StringUtils;

/**
 * 跌到价格输入监听
 * 
 */
class RiseDownTextWatcher implements InputWatcher {

	final StockRemindActivity activity;

	RiseDownTextWatcher(StockRemindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s) {
		this.activity.updateRemindHint(this.activity.riseDownEdit, s.toString());
		if (!this.activity.riseDownCheck.isChecked()) {
			if (!StringUtils.isEmpty(s)) {
				this.activity.riseDownCheck.setChecked(true);
			}
		}
	}
}
