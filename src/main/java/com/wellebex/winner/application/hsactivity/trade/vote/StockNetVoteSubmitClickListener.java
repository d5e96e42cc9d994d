/*
 * Collects each answer view's vote result into the activity's logBuffer. If every result is valid,
 * it asks for confirmation before anything is submitted.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.winner.navigation.StringUtils;

class StockNetVoteSubmitClickListener implements View.OnClickListener {
    final StockNetVote vote;

    StockNetVoteSubmitClickListener(StockNetVote vote) {
        this.vote = vote;
    }

    @Override
    public void onClick(View v) {
        // A fresh buffer on each click keeps results from an earlier, cancelled attempt out of
        // this submission.
        vote.logBuffer = new StringBuffer();

        for (int i = 0; i < vote.choiceContainer.getChildCount(); i++) {
            View item = vote.choiceContainer.getChildAt(i);

            // Only StockNetVoteAnswerView children contribute; other children of the container are
            // skipped.
            if (item instanceof StockNetVoteAnswerView) {
                StockNetVoteAnswerView answer = (StockNetVoteAnswerView) item;
                String memo = answer.getVoteResult();

                if (StringUtils.isEmpty((CharSequence) memo)) {
                    continue;
                }

                // A result starting with "*" is vote data. Any other non-empty result is an error
                // message: it is shown as a toast and submission stops at that view.
                if (!memo.startsWith("*")) {
                    StringUtils.showToast(vote, memo);
                    return;
                }

                // The leading marker is dropped; "*A1;" appends "A1;".
                vote.logBuffer.append(memo.substring(1));
            }
        }

        // Cancel only closes the dialog; OK hands off to the confirm listener, which reads
        // logBuffer.
        new AlertDialog.Builder(vote)
                .setTitle("网络投票")
                .setMessage("确认提交?")
                .setPositiveButton(android.R.string.ok, new StockNetVoteSubmitConfirmListener(this))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
