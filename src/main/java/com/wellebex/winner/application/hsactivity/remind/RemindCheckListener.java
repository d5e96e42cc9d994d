/*
 * Keeps the form in step when a reminder box changes: ticking moves focus to the paired field,
 * clearing empties that field, and submit stays enabled while any of the three boxes is ticked.
 */
package com.wellebex.winner.application.hsactivity.remind;

import android.widget.CompoundButton;
import android.widget.EditText;

import com.wellebex.stockwinner.dhzq.R;

/**
 * 涨价、跌价、涨跌幅提醒选择事件监听
 * 
 */
class RemindCheckListener implements CompoundButton.OnCheckedChangeListener {

	final StockRemindActivity activity;

	RemindCheckListener(StockRemindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		boolean commit = this.activity.riseUpCheck.isChecked()
				|| this.activity.riseDownCheck.isChecked()
				|| this.activity.percentOpenCheck.isChecked();
		EditText editView = null;
		if (buttonView == this.activity.riseUpCheck) {
			editView = this.activity.riseUpEdit;
		} else if (buttonView == this.activity.riseDownCheck) {
			editView = this.activity.riseDownEdit;
		} else {
			editView = this.activity.risePercentEdit;
		}
		if (isChecked) {
			this.activity.switchFocus(editView);
			editView.setTextColor(0xFF454545);
		} else {
			// Emptying the field fires its text watcher, which ticks a box only for non-empty
			// text, so this does not tick it again.
			editView.setText("");
		}
		this.activity.findViewById(R.id.submit_ok_button).setEnabled(commit);
	}
}
