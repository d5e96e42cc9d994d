package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.content.DialogInterface;

/**
 * "关闭" on "您没有账号信息": with no account there is nothing to transfer, so the screen closes.
 */
class EmptyAccountDialogListener implements DialogInterface.OnClickListener {
	final MasterSlaveMessageTask task;

	EmptyAccountDialogListener(MasterSlaveMessageTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		task.owner.activity.finish();
	}
}
