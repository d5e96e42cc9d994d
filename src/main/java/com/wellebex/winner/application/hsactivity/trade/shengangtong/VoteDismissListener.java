package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.content.DialogInterface;

/** Closes the message; the vote form stays as it is. */
class VoteDismissListener implements DialogInterface.OnClickListener {

	final SHVoteDeclarationActivity activity;

	VoteDismissListener(SHVoteDeclarationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
