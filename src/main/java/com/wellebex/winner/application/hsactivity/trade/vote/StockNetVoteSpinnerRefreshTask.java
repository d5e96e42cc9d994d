/*
 * Like the fill task, loads the code spinner from the values of stockCodeMap and enables it. When
 * the map is null or empty, the spinner is disabled only if the app type equals "xsdzq". For any
 * other app type the spinner keeps its current state.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.widget.ArrayAdapter;

import com.wellebex.winner.application.base.AppCore;

class StockNetVoteSpinnerRefreshTask implements Runnable {
    final StockNetVote vote;

    StockNetVoteSpinnerRefreshTask(StockNetVote vote) {
        this.vote = vote;
    }

    public void run() {
        if (vote.stockCodeMap != null && vote.stockCodeMap.size() > 0) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(vote,
                    android.R.layout.simple_spinner_item, vote.stockCodeMap
                    .values().toArray(new String[vote.stockCodeMap.size()]));

            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // The spinner is enabled before the adapter is set, the reverse of the fill task's
            // order.
            vote.codeSpinner.setEnabled(true);
            vote.codeSpinner.setAdapter(adapter);
        } else if ("xsdzq".equals(AppCore.getInstance().getAppType())) {
            vote.codeSpinner.setEnabled(false);
        }
    }
}
