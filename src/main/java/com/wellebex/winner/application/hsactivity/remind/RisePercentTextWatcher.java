/*
 * Reacts to edits of the daily percent field: any edit closes a shown hint popup, and non-empty
 * text ticks the percent box when clear. It skips updateRemindHint, which returns early for this
 * field after its dismiss check.
 */
package com.wellebex.winner.application.hsactivity.remind;

import com.wellebex.winner.application.hsactivity.base.callback.InputWatcher;
import com.wellebex.winner.navigation.StringUtils;

/**
 * 涨跌幅输入监听
 * 
 */
class RisePercentTextWatcher implements InputWatcher {

	final StockRemindActivity activity;

	RisePercentTextWatcher(StockRemindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s) {
		if (this.activity.popupWindow2 != null
				&& this.activity.popupWindow2.isShowing()) {
			this.activity.popupWindow2.dismiss();
		}
		if (!this.activity.percentOpenCheck.isChecked()) {
			if (!StringUtils.isEmpty(s)) {
				this.activity.percentOpenCheck
						.setChecked(true);
			}
		}
	}
}
