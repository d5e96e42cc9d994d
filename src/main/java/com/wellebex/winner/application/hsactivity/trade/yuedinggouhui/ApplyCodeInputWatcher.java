/*
 * Reacts to edits of the stock code field on the apply screen. It skips one change after a dash
 * key. Otherwise it chooses between showing suggestions and starting an exact lookup, and sends a
 * code query through the activity while text remains. It shares ignoreNextChange,
 * suppressCodeWatcher, currentStock and pendingLookup with the activity and the dash listener.
 */
package com.wellebex.winner.application.hsactivity.trade.yuedinggouhui;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.callback.InputWatcher;

class ApplyCodeInputWatcher implements InputWatcher {
	final InitApplyActivity activity;


	ApplyCodeInputWatcher(InitApplyActivity applyActivity) {
		this.activity = applyActivity;
	}

	@Override
	public void onTextChanged(CharSequence text) {
		// The flag set by the dash listener is consumed here, so exactly one change is skipped.
		if (activity.ignoreNextChange) {
			activity.ignoreNextChange = false;
		} else if ((!activity.suppressCodeWatcher)
				&& ((activity.currentStock == null)
						|| (!activity.currentStock.getCode().equals(text
								.toString())))) {
			if (text.toString().trim().length() <= activity.maxCodeLength) {
				// A full-length code, six characters with the default maximum, marks the query as
				// an exact lookup, hides the dropdown and clears the market. Shorter text keeps a
				// dropdown a quarter of the screen tall.
				if (text.length() == activity.maxCodeLength) {
					activity.pendingLookup = true;
					activity.codeEdit.setAdapter(null);
					activity.codeEdit.setDropDownHeight(0);
					activity.resetForm(false);
					activity.marketType = "";
				} else {
					activity.codeEdit.setDropDownHeight(AppCore.screenHeight / 4);
				}
				if (text.length() > 0)
					activity.requestCodeQuery(text);
				else
					activity.resetForm(false);
			}
		} else {
			// Reached while resetForm runs or when the text equals the chosen stock's code. It
			// only arms pendingLookup and hides the dropdown, sending no query.
			activity.pendingLookup = true;
			activity.codeEdit.setAdapter(null);
			activity.codeEdit.setDropDownHeight(0);
		}
	}
}
