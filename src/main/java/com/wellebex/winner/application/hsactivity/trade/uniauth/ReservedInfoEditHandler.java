/*
 * Result handler for the reserved message change. Finishing and success both close the progress
 * dialog. Success also saves the pending text into the cached account and shows a confirmation
 * whose button updates the screen.
 */
package com.wellebex.winner.application.hsactivity.trade.uniauth;

import android.os.Message;

import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;

class ReservedInfoEditHandler extends ResultHandler {
	final ReservedInfoEditActivity activity;
	
	ReservedInfoEditHandler(ReservedInfoEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.dismissProgressDialog();
	}

	@Override
	public void onSuccess(Message msg) {
		activity.dismissProgressDialog();
		
		activity.accountInfo.setReservedInfo(activity.pendingInfo);
		StringUtils.showAlertDialog(activity, "预留信息修改成功!", new ModifySuccessListener(this));
	}
	
	
}
