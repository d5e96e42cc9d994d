/*
 * On each spinner selection, takes the stock code from the selected entry. It then requests that
 * stock's vote detail for the meeting named in the launching intent.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.view.View;
import android.widget.AdapterView;

class StockNetVoteSpinnerListener implements AdapterView.OnItemSelectedListener {
    final StockNetVote vote;

    StockNetVoteSpinnerListener(StockNetVote vote) {
        this.vote = vote;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Reset so that a later submit falls back to the intent's meeting_seq, unless something
        // sets this field again.
        vote.meetingSeq = "";
        String selectCode = vote.codeSpinner.getSelectedItem()
                .toString();
        // Each entry must contain a colon, and the second piece is the code; "Name:600000" gives
        // "600000".
        String[] arr = selectCode.split(":");
        String stockCode = arr[1];
        String meetingSeq = vote.getIntent().getStringExtra("meeting_seq");

        vote.requestStockDetail(meetingSeq, stockCode);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
