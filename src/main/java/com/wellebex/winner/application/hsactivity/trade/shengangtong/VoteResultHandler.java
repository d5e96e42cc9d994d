/*
 * Routes the replies of the vote declaration screen by function id. onFinish and onSuccess both
 * turn the declare button back on, which VoteSubmitClickListener turned off when it sent. A 9993
 * reply is read as a declaration packet, and its request number is shown in a dialog. A 9981 reply
 * is passed to the activity's onPacketReceived. Any other id only re-enables the button.
 */
package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.content.DialogInterface;
import android.os.Message;

import com.wellebex.protocol.core.packet.business.trade.hk.HKDeclarationPacket;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.ResultHandler;

/**
 * Replies of the vote declaration: a declaration (9993) shows its request number and OK empties
 * the form; the pending list (9981) refreshes the list.
 */
class VoteResultHandler extends ResultHandler {

	final SHVoteDeclarationActivity activity;

	VoteResultHandler(SHVoteDeclarationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.declarationButton.setEnabled(true);
	}

	@Override
	public void onSuccess(Message msg) {
		activity.declarationButton.setEnabled(true);
		Packet packet = (Packet) msg.obj;
		if (9993 == packet.getFunctionId()) {
			HKDeclarationPacket declaration = new HKDeclarationPacket(packet.getData());
			activity.showConfirmDialog("提示", "申报成功,请求号为:" + declaration.getRequestNo(),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The form is cleared only when the dialog's button is pressed, not
							// when the reply arrives.
							activity.clearInputs();
							dialog.dismiss();
						}
					}, false);
		} else if (9981 == packet.getFunctionId()) {
			activity.onPacketReceived(packet);
		}
	}
}
