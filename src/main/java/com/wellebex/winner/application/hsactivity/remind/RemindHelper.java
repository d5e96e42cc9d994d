package com.wellebex.winner.application.hsactivity.remind;

/**
 * The remind form of StockRemindActivity: clear empties its three price fields after a save.
 */
class RemindHelper {
	final StockRemindActivity activity;

	RemindHelper(StockRemindActivity activity) {
		this.activity = activity;
	}

	void clear() {
		activity.riseUpEdit.setText("");
		activity.riseDownEdit.setText("");
		activity.risePercentEdit.setText("");
	}
}
