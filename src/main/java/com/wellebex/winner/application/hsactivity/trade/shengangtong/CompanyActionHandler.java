/*
 * Handles replies for the company-action declaration screen, turning the submit button back on
 * both in onFinish and in onSuccess. In onSuccess, a 9993 reply is read as a declaration result,
 * and its request number is shown in an OK-only dialog whose button clears the form. A 124 reply
 * is passed to the activity's onPacketReceived, and replies with any other function id are
 * ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.protocol.core.packet.business.trade.hk.HKDeclarationPacket;
import com.wellebex.winner.navigation.ResultHandler;

class CompanyActionHandler extends ResultHandler {
	final SHCompanyActionDeclarationActivity activity;

	CompanyActionHandler(SHCompanyActionDeclarationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		this.activity.submitButton.setEnabled(true);
	}

	@Override
	public void onSuccess(Message message) {
		this.activity.submitButton.setEnabled(true);
		Packet packet = (Packet) message.obj;
		if (9993 == packet.getFunctionId()) {
			HKDeclarationPacket declaration = new HKDeclarationPacket(packet.getData());
			this.activity.showConfirmDialog("提示", "申报成功,请求号为:"
					+ declaration.getRequestNo(), new ClearFormListener(this), false);
		} else if (124 == packet.getFunctionId()) {
			this.activity.onPacketReceived(packet);
		}
	}
}
