/*
 * Sorts replies by function id. The account-info reply is stored on the activity and fills two
 * fields. Function 7414 is dropped. Any other id is read as the opening's result and shown with
 * its serial number when one is present.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.os.Message;

import com.wellebex.protocol.common.business.packet.trade.query.AccountInfoRequest;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.navigation.ResultHandler;

/**
 * Replies of the account opening screen: the client's info (kept for the opening, its certificate
 * number and phone shown), the stock pool (7414, nothing to show), and the opening's result.
 */
class AccountOpenResultHandler extends ResultHandler {
	final FundEtcContractAccountOpenActivity activity;

	AccountOpenResultHandler(FundEtcContractAccountOpenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Message msg) {
		// Every successful reply clears the progress dialog, whichever branch follows.
		activity.dismissProgressDialog();
		Packet packet = (Packet) msg.obj;
		int fid = packet.getFunctionId();
		// A blank request is built only to read its function id for the comparison.
		if (fid == new AccountInfoRequest().getFunctionId()) {
			AccountInfoRequest info = new AccountInfoRequest(packet.getBody());
			// The cursor moves to the first row only when rows exist.
			if (info.getRowCount() > 0) {
				info.setIndex(0);
			}
			// The parsed reply is kept on the activity for the later opening.
			activity.accountInfo = info;
			activity.cardNoEdit.setText(info.getString("id_no"));
			activity.mobileEdit.setText(info.getString("mobile_tel"));
		} else if (fid != 7414) {
			FieldParser result = new FieldParser(packet.getBody());
			if (result.getRowCount() > 0) {
				result.setIndex(0);
			}
			String serial = result.getString("serial_no");
			// When the serial is null or empty, only the submitted text shows.
			new AlertDialog.Builder(activity).setTitle("开户结果")
					.setMessage(serial == null || serial.length() == 0 ? "开户申请已提交" : "开户申请已提交，流水号：" + serial)
					.setPositiveButton("确定", null).show();
		}
	}

	@Override
	public void onFinish() {
		// Also clears the progress dialog here, so it goes away even when onSuccess does not run.
		activity.dismissProgressDialog();
	}
}
