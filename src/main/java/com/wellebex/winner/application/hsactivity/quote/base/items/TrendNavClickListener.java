/*
 * Maps the dialog's previous and next buttons to day offsets -1 and +1, sent through
 * HistoryTrendDialog.sendOffsetMessage, which first drops any queued offset.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.view.View;

import com.wellebex.stockwinner.dhzq.R;

class TrendNavClickListener implements View.OnClickListener {

    final HistoryTrendDialog trendDialog;

    TrendNavClickListener(HistoryTrendDialog trendDialog) {
        this.trendDialog = trendDialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.histroy_trend_prev://前一天
                trendDialog.sendOffsetMessage(-1);//偏移量-1
                break;

            case R.id.histroy_trend_next://下一天
                trendDialog.sendOffsetMessage(1);
                break;

            default:
                break;
        }
    }
}
