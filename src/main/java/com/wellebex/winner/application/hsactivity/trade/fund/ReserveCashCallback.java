/*
 * Handles the two reserve-cash replies for its activity. Function id 28504 fills the amount and
 * time fields from a reserve record. Function id 28503 reports whether a new reserve setting was
 * saved, then clears the input and reloads the reserve info. Any other id only dismisses the
 * progress dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Message;

import com.wellebex.protocol.message.body.model.trade.fundetc.ReserveInfoRequest;
import com.wellebex.api.protocol.packet.business.trade.cash.ReserveSubmitRequest;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.ResultHandler;

class ReserveCashCallback extends ResultHandler {
	final FundEtcContractReserveCashActivity activity;
	
	ReserveCashCallback(FundEtcContractReserveCashActivity activity) {
		this.activity     = activity;
	}
	
	@Override
	public void onFinish() {
		activity.dismissProgressDialog();
	}
	
	@Override
	public void onSuccess(Message msg) {
		Packet packet = (Packet) msg.obj;
		int functionId = packet.getFunctionId();
		byte[] data = packet.getBody();
		activity.dismissProgressDialog();
		if (functionId == 28504) {
			ReserveInfoRequest sp = new ReserveInfoRequest(data);
			if (sp != null && sp.getRecords() != null) {
				// Rows are scanned in order and the loop stops at the first row whose cash status
				// is "0", so later matching rows are ignored; if no row matches, both fields keep
				// their previous text.
				for (int i = 0; i < sp.getRowCount(); i++) {
					sp.setIndex(i);
					
					// 取状态为0的记录显示
					String cashstatus = sp.getCashStatus();
					if (cashstatus.equals(String.valueOf(0))) {
						activity.currentMoneyEdit.setText(sp.getReserveAmount());
						activity.timeEdit.setText(sp.getSetDate() + "    " + sp.getSetTime());
						break;
					}
				}
			}
		}
		else if (functionId == 28503) { 
			ReserveSubmitRequest sp = new ReserveSubmitRequest(data);
			if (sp != null && sp.getRecords() != null) {
				activity.showToast("预留资金设置成功！");
				activity.clearInput();
				activity.loadReserveInfo();
			}
			else {
				activity.showToast("预留资金设置失败！");
			}
		}
	}
	
}
