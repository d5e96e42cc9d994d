/*
 * On confirmation, submits the collected logBuffer under the activity's meetingSeq. When
 * meetingSeq is empty, the intent's meeting_seq is used instead.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.content.DialogInterface;

import com.wellebex.winner.navigation.StringUtils;

class StockNetVoteSubmitConfirmListener implements DialogInterface.OnClickListener {
	final StockNetVoteSubmitClickListener parent;

	StockNetVoteSubmitConfirmListener(StockNetVoteSubmitClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String splitCode = parent.vote.meetingSeq;

		String branchNo = StringUtils.isEmpty((CharSequence) parent.vote.meetingSeq) ? parent.vote.getIntent().getStringExtra("meeting_seq")
				: splitCode;

		// logBuffer was filled by the submit click listener just before this dialog was shown.
		parent.vote.submitVote(branchNo, parent.vote.logBuffer.toString());
	}
}
