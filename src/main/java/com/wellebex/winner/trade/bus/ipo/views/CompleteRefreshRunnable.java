/*
 * Posted through the view's handler so the adapter redraws after handleResponse replaces its rows.
 */
package com.wellebex.winner.trade.bus.ipo.views;

class CompleteRefreshRunnable implements Runnable {

    final CompleteCalendarListView owner;

    CompleteRefreshRunnable(CompleteCalendarListView completecalendarlistview) {
        owner = completecalendarlistview;
    }

    @Override
    public void run() {
        owner.adapter.notifyDataSetChanged();
    }
}
