/*
 * OK button of the batch-success alert from BatchResultTask; it reloads the list, which also
 * empties checkStates, and unchecks the select-all box.
 */
package com.wellebex.winner.trade.query.withdraw;

import android.content.DialogInterface;

final class RefreshAfterSuccessListener implements
		DialogInterface.OnClickListener {
	final BatchResultTask task;

	RefreshAfterSuccessListener(BatchResultTask task) {
		this.task = task;
	}

	public void onClick(DialogInterface dialog, int which) {
		task.callback.page.refresh();
		task.callback.page.checkAllBox.setChecked(false);
	}
}
