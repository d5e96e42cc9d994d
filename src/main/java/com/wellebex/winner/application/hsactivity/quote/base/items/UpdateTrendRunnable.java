/*
 * Runs on the dialog's handler. It clears the chart for a non-positive date, then shows
 * selectedDate as read at run time rather than when the runnable was posted.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

class UpdateTrendRunnable implements Runnable {

    final HistoryTrendDialog trendDialog;
    final long value;

    UpdateTrendRunnable(HistoryTrendDialog historyTrendDialog, long date) {
        this.trendDialog = historyTrendDialog;
        this.value = date;
    }

    @Override
    public void run() {
        if (value <= 0) {
            trendDialog.fenshiView.clearData();
        }
        trendDialog.dateText.setText(String.valueOf(trendDialog.selectedDate));//显示在TextView上
    }
}
