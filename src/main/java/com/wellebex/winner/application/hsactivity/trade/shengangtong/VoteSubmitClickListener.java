/*
 * Handles the declare button in two steps. onClick checks the form through validateInput, then
 * shows a confirmation dialog whose OK calls send. send builds the declaration packet from the
 * activity's exchange type, its shareholder account and the trimmed form fields, sends it to
 * requestHandler and disables the button. VoteResultHandler enables the button again on finish or
 * on success.
 */
package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.content.DialogInterface;
import android.view.View;

import com.wellebex.protocol.core.packet.business.trade.hk.HKDeclarationPacket;
import com.wellebex.winner.network.TradeRequests;

/**
 * The declare button: a valid form is confirmed, then the vote declaration (the screen's exchange, the
 * shareholder's account, the counts for, against and abstaining) is sent; the button stays off
 * until the reply.
 */
class VoteSubmitClickListener implements View.OnClickListener {

	final SHVoteDeclarationActivity activity;

	VoteSubmitClickListener(SHVoteDeclarationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// An invalid form stops here, and no prompt is shown.
		if (!activity.validateInput()) {
			return;
		}
		activity.showConfirmDialog("提示", "确定提交投票申报?", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				send();
			}
		}, true);
	}

	final void send() {
		HKDeclarationPacket request = new HKDeclarationPacket();
		request.setExchangeType(activity.exchangeType);
		request.setStockAccount(activity.shareholderAccount);
		request.setStockCode(activity.stockCodeEdit.getText().toString().trim());
		request.setAnnouncementId(activity.announcementIdEdit.getText().toString().trim());
		request.setField("motion_id", activity.motionIdEdit.getText().toString().trim());
		request.setField("pros_amount", count(activity.prosCountEdit.getText().toString()));
		request.setField("opposition_amount", count(activity.oppositionCountEdit.getText().toString()));
		request.setField("abstaining_amount", count(activity.abstainingCountEdit.getText().toString()));
		TradeRequests.sendRequestNoCheck(request, activity.requestHandler);
		activity.declarationButton.setEnabled(false);
	}

	/**
	 * Blank counts are sent as "0". For example, "  " trims to "" and becomes "0", while " 100 "
	 * becomes "100".
	 */
	private static String count(String text) {
		String t = text.trim();
		return t.length() == 0 ? "0" : t;
	}
}
