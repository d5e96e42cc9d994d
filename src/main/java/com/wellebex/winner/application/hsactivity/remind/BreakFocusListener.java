/*
 * Ties each of the three reminder fields to its box on focus change: gaining focus records the
 * field in the activity's focusedView, which switchFocus reads, and ticks the box; losing focus
 * with empty text unticks it. Views with any other id are ignored.
 */
package com.wellebex.winner.application.hsactivity.remind;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.wellebex.stockwinner.dhzq.R;

/**
 * EditText 选中激活
 * 
 */
class BreakFocusListener implements View.OnFocusChangeListener {

	final StockRemindActivity activity;

	BreakFocusListener(StockRemindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		CheckBox target = null;
		if (v.getId() == R.id.rise_up_break) {
			target = this.activity.riseUpCheck;
		} else if (v.getId() == R.id.rise_down_break) {
			target = this.activity.riseDownCheck;
		} else if (v.getId() == R.id.rise_percent_break) {
			target = this.activity.percentOpenCheck;
		}
		if (target != null) {
			String value = ((EditText) v).getText().toString();
			if (hasFocus) {
				this.activity.focusedView = v;
				target.setChecked(true);
			} else if (TextUtils.isEmpty(value)) {
				target.setChecked(false);
			}
		}
	}
}
