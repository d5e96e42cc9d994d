/*
 * Fills the remind form from the record currently selected in resultSet: the up-price, down-price
 * and percent fields and their three check boxes. It edits views, so it runs on the UI thread. It
 * detaches the three text watchers for the whole update and re-adds them at the end, so the
 * programmatic setText calls do not trigger them.
 */
package com.wellebex.winner.application.hsactivity.remind;

import com.wellebex.winner.navigation.NumberParser;
import com.wellebex.winner.navigation.StringUtils;

class RestoreFormTask implements Runnable {
	final StockRemindActivity activity;

	RestoreFormTask(StockRemindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.riseUpEdit.removeTextChangedListener(activity.upWatcher);
		activity.riseDownEdit.removeTextChangedListener(activity.downWatcher);
		activity.risePercentEdit.removeTextChangedListener(activity.percentWatcher);

		// All three fields are reset to one fixed color before their new values go in.
		activity.riseUpEdit.setTextColor(-12237499);
		activity.riseDownEdit.setTextColor(-12237499);
		activity.risePercentEdit.setTextColor(-12237499);

		// A blank value, or one that parses to zero such as "0.00", leaves the field empty. A
		// value like "12.5" is shown with the cursor after its last character.
		if (StringUtils.isEmpty((CharSequence) activity.resultSet.getUpPrice()) || NumberParser.parseFloat(activity.resultSet.getUpPrice(), 0f) == 0) {
			activity.riseUpEdit.setText("");
		} else {
			activity.riseUpEdit.setText(activity.resultSet.getUpPrice());

			activity.riseUpEdit.setSelection(activity.riseUpEdit.getText().toString().length());
		}
		if (StringUtils.isEmpty((CharSequence) activity.resultSet.getDownPrice()) || NumberParser.parseFloat(activity.resultSet.getDownPrice(), 0f) == 0) {
			activity.riseDownEdit.setText("");
		} else {
			activity.riseDownEdit.setText(activity.resultSet.getDownPrice());
			activity.riseDownEdit.setSelection(activity.resultSet.getDownPrice().length());
		}
		if (StringUtils.isEmpty((CharSequence) activity.resultSet.getRisePercent()) || NumberParser.parseFloat(activity.resultSet.getRisePercent(), 0f) == 0) {
			activity.risePercentEdit.setText("");
		} else {
			activity.risePercentEdit.setText(activity.resultSet.getRisePercent());
			activity.risePercentEdit.setSelection(activity.resultSet.getRisePercent().length());
		}
		// A box is checked only when its flag is exactly "1"; any other flag value unchecks it.
		activity.riseUpCheck.setChecked(activity.resultSet.getUpFlag().equals("1"));
		activity.riseDownCheck.setChecked(activity.resultSet.getDownFlag().equals("1"));
		activity.percentOpenCheck.setChecked(activity.resultSet.getPercentFlag().equals("1"));

		activity.riseUpEdit.addTextChangedListener(activity.upWatcher);
		activity.riseDownEdit.addTextChangedListener(activity.downWatcher);
		activity.risePercentEdit.addTextChangedListener(activity.percentWatcher);
	}
}
